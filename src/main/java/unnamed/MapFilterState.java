/*
 * Immutable value holding filter settings: selected types, groups, three int settings, two range
 * filters, start and end dates with fallbacks, a match count and a loading flag. equals, hashCode
 * and toString cover all thirteen fields. The mask constructor fills defaults for chosen
 * arguments, and copyWith builds a changed copy. hasDates, hasGlobalGroup and getActiveGroups read
 * the current values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class MapFilterState {
    public final Set selectedTypes;
    public final List groups;
    public final int description;
    public final int photos;
    public final int notes;
    public final RangeFilter area;
    public final RangeFilter distance;
    /**
     * Dates use -1 for unset: the mask constructor defaults all four to -1, and hasDates counts
     * only values above -1.
     */
    public final long startDate;
    public final long endDate;
    public final long fallbackStartDate;
    public final long fallbackEndDate;
    public final long matchCount;
    public final boolean loading;
    
    /**
     * The set, the list and both range filters are null-checked through getClass(), so a null
     * throws NullPointerException; the ints, longs and flag take any value.
     */
    public MapFilterState(Set set, List list, int i, int i2, int i3, RangeFilter h47, RangeFilter h472, long j, long j2, long j3, long j4, long j5, boolean z) {
        set.getClass();
        list.getClass();
        h47.getClass();
        h472.getClass();
        this.selectedTypes = set;
        this.groups = list;
        this.description = i;
        this.photos = i2;
        this.notes = i3;
        this.area = h47;
        this.distance = h472;
        this.startDate = j;
        this.endDate = j2;
        this.fallbackStartDate = j3;
        this.fallbackEndDate = j4;
        this.matchCount = j5;
        this.loading = z;
    }
    
    /**
     * Compares fields in declaration order and stops at the first difference: objects through
     * ObjectEquality.areEqual, primitives through !=.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapFilterState)) {
            return false;
        }
        MapFilterState fVar2 = (MapFilterState) obj;
        if (!ObjectEquality.areEqual(this.selectedTypes, fVar2.selectedTypes)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.groups, fVar2.groups)) {
            return false;
        }
        if (this.description != fVar2.description) {
            return false;
        }
        if (this.photos != fVar2.photos) {
            return false;
        }
        if (this.notes != fVar2.notes) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.area, fVar2.area)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.distance, fVar2.distance)) {
            return false;
        }
        if (this.startDate != fVar2.startDate) {
            return false;
        }
        if (this.endDate != fVar2.endDate) {
            return false;
        }
        if (this.fallbackStartDate != fVar2.fallbackStartDate) {
            return false;
        }
        if (this.fallbackEndDate != fVar2.fallbackEndDate) {
            return false;
        }
        if (this.matchCount != fVar2.matchCount) {
            return false;
        }
        if (this.loading != fVar2.loading) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Folds the same thirteen fields that equals compares, using multiplier 31 from
        // selectedTypes first to loading last, so equal states hash alike.
        return Boolean.hashCode(this.loading) + LongHashHelpers.hashLong(LongHashHelpers.hashLong(LongHashHelpers.hashLong(LongHashHelpers.hashLong(LongHashHelpers.hashLong((this.distance.hashCode() + ((this.area.hashCode() + DataClassHelpers.hashInt(this.notes, DataClassHelpers.hashInt(this.photos, DataClassHelpers.hashInt(this.description, KotlinHelpers.hashObject(this.selectedTypes.hashCode() * 31, 31, this.groups), 31), 31), 31)) * 31)) * 31, this.startDate, 31), this.endDate, 31), this.fallbackStartDate, 31), this.fallbackEndDate, 31), this.matchCount, 31);
    }
    
    /**
     * Each set bit in the last argument replaces the matching argument with a default: bit 1 gives
     * an empty set, 2 an empty list, 4, 8 and 16 the value 3, 32 and 64 a new RangeFilter(0, 0, 0,
     * 63, false), and 128 to 1024 the dates -1. matchCount and loading have no argument: bit 2048
     * gives 0 and otherwise 7, and loading is true only when bit 4096 is set. Example: mask 2176
     * (128 + 2048) keeps every argument except startDate, which becomes -1, and gives matchCount 0
     * and loading false.
     */
    public MapFilterState(Set set, List list, int i, int i2, int i3, RangeFilter h47, RangeFilter h472, long j, long j2, long j3, long j4, int i4) {
        this((i4 & 1) != 0 ? EmptySet.INSTANCE : set,
                (i4 & 2) != 0 ? EmptyList.INSTANCE : list,
                (i4 & 4) != 0 ? 3 : i,
                (i4 & 8) != 0 ? 3 : i2,
                (i4 & 16) != 0 ? 3 : i3,
                (i4 & 32) != 0 ? new RangeFilter(0.0f, 0.0f, 0.0f, 63, false) : h47,
                (i4 & 64) != 0 ? new RangeFilter(0.0f, 0.0f, 0.0f, 63, false) : h472,
                (i4 & 128) != 0 ? -1L : j,
                (i4 & 256) != 0 ? -1L : j2,
                (i4 & 512) != 0 ? -1L : j3,
                (i4 & 0x400) != 0 ? -1L : j4,
                (i4 & 2048) != 0 ? 0L : 7L,
                (i4 & 4096) != 0);
    }
    
    /**
     * True when either bound is set: with both at their default -1 it is false, and 0 already
     * counts as set.
     */
    public final boolean hasDates() {
        return this.startDate > -1 || this.endDate > -1;
    }
    
    /**
     * groups is never null after the constructor, so an empty list returns false at once;
     * otherwise any selected group with id -1 makes it true.
     */
    public final boolean hasGlobalGroup() {
        List list = this.groups;
        if (list != null && list.isEmpty()) {
            return false;
        }
        Iterator it = ((Iterable) list).iterator();
        while (true) {
            if (!it.hasNext()) {
                return false;
            }
            FilterGroup group = (FilterGroup) it.next();
            if (group.id == -1 && group.selected) {
                return true;
            }
        }
    }
    
    public final ArrayList getActiveGroups() {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.groups.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            FilterGroup group = (FilterGroup) next;
            boolean z = group.selected;
            // The test reduces to selected and id not -1, so the -1 group is left out even when
            // selected; order is kept, and each call builds a new list.
            if (!(!z || group.id == -1 || !z)) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }
    
    @Override
    public final String toString() {
        // The label reads MapFilterUiState, not the class name, followed by name=value pairs in
        // declaration order.
        StringBuilder sb = new StringBuilder("MapFilterUiState(selectedTypes=");
        sb.append(this.selectedTypes);
        sb.append(", groups=");
        sb.append(this.groups);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", photos=");
        sb.append(this.photos);
        sb.append(", notes=");
        sb.append(this.notes);
        sb.append(", area=");
        sb.append(this.area);
        sb.append(", distance=");
        sb.append(this.distance);
        sb.append(", startDate=");
        sb.append(this.startDate);
        DataClassHelpers.appendLong(this.endDate, ", endDate=", ", fallbackStartDate=", sb);
        sb.append(this.fallbackStartDate);
        DataClassHelpers.appendLong(this.fallbackEndDate, ", fallbackEndDate=", ", matchCount=", sb);
        return sb.append(this.matchCount).append(", loading=").append(this.loading).append(")").toString();
    }
    
    /**
     * Works the opposite way to the mask constructor: a set bit keeps copyFrom's value and a
     * cleared bit takes the argument, with bit 2048 choosing matchCount from j3.
     * fallbackStartDate, fallbackEndDate and loading are always copied, and bits 512, 1024 and
     * 4096 have no effect. Example: 4091 (every bit up to 2048 except 4) replaces only description
     * with i.
     */
    public static MapFilterState copyWith(MapFilterState copyFrom, Set set, ArrayList arrayList, int i, int i2, int i3, RangeFilter h47, RangeFilter h472, long j, long j2, long j3, int i4) {
        return new MapFilterState(
                (i4 & 1) != 0 ? copyFrom.selectedTypes : set,
                (i4 & 2) != 0 ? copyFrom.groups : arrayList,
                (i4 & 4) != 0 ? copyFrom.description : i,
                (i4 & 8) != 0 ? copyFrom.photos : i2,
                (i4 & 16) != 0 ? copyFrom.notes : i3,
                (i4 & 32) != 0 ? copyFrom.area : h47,
                (i4 & 64) != 0 ? copyFrom.distance : h472,
                (i4 & 128) != 0 ? copyFrom.startDate : j,
                (i4 & 256) != 0 ? copyFrom.endDate : j2,
                copyFrom.fallbackStartDate,
                copyFrom.fallbackEndDate,
                (i4 & 2048) != 0 ? copyFrom.matchCount : j3,
                copyFrom.loading);
    }
}
