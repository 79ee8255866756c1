/*
 * Holds a polygon as a list of rings of map points, where the first ring is the outer boundary and
 * the rest are holes. It can be parsed from a string, closed ring by ring, and written to a parcel
 * as a ring count followed by each ring's size and points.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PolygonData implements Parcelable, Serializable
{
    public static final Parcelable.Creator<PolygonData> CREATOR;
    public final ArrayList rings;

    static {
        CREATOR = (Parcelable.Creator)new IndexedCreator((byte)25);
    }

    /**
     * Parsing is delegated to the ring parser, and its list is stored directly.
     */
    public PolygonData(final String s) {
        final ArrayList parsed = PolygonParser.parseRings(s);
        this.rings = parsed;
    }

    public PolygonData(final ArrayList rings) {
        this.rings = rings;
    }

    // Closes every ring by repeating its first point; rings with fewer than four points are dropped
    public final PolygonData closeRings() {
        final ArrayList rings = new ArrayList();
        final ArrayList<List> rings2 = this.rings;
        final Collection firstRing = (Collection)ListUtils.firstOrNull((List)rings2);
        // If the first ring is missing or empty, the result has no rings at all, even when later
        // rings hold points.
        if (firstRing != null) {
            if (!firstRing.isEmpty()) {
                for (final List<LatLng> list2 : rings2) {
                    if (!list2.isEmpty()) {
                        final ArrayList list3 = new ArrayList(list2.size() + 1);
                        list3.addAll((Collection)list2);
                        final LatLng latLng = (LatLng)ListUtils.first((List)list2);
                        final LatLng latLng2 = (LatLng)ListUtils.last((List)list2);
                        final double a = latLng.a;
                        final double b = latLng.b;
                        // Example: ring A, B, C gets A appended, giving four points, so it is
                        // kept; ring A, B, A is already closed and stays at three, so it is
                        // dropped. Empty rings further on are skipped.
                        if (a != latLng2.a || b != latLng2.b) {
                            list3.add(new LatLng(a, b));
                        }
                        if (list3.size() >= 4) {
                            rings.add(list3);
                        }
                    }
                }
                return new PolygonData(rings);
            }
        }
        return new PolygonData(rings);
    }

    /**
     * Returns every ring after the first; the counter check throws only if the index overflows.
     */
    public final ArrayList getHoles() {
        final ArrayList list = new ArrayList();
        final ArrayList rings = this.rings;
        final Iterator iterator = rings.iterator();
        int n = 0;
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            if (n < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            final List list2 = (List)next;
            if (n > 0) {
                list.add(list2);
            }
            ++n;
        }
        return list;
    }

    /**
     * Gives the first ring, or a fresh empty list when there are no rings, so callers never
     * receive null.
     */
    public final List getOuterRing() {
        final List list = (List)ListUtils.getOrNull(0, this.rings);
        if (list == null) {
            return new ArrayList();
        }
        return list;
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Equal only when the other object is exactly this class and the ring lists are equal element
     * by element, which matches hashCode below.
     */
    public final boolean equals(final Object o) {
        if (this != o) {
            Class<?> clazz;
            if (o != null) {
                clazz = o.getClass();
            }
            else {
                clazz = null;
            }
            if (PolygonData.class.equals(clazz)) {
                if (this.rings.equals(((PolygonData)o).rings)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.rings.hashCode();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final ArrayList rings = this.rings;
        // Layout is ring count, then per ring its point count followed by each point as a
        // parcelable; anything reading the parcel must consume values in this same order.
        parcel.writeInt(rings.size());
        final Iterator iterator = rings.iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            parcel.writeInt(((List) next).size());
            final Iterator iterator2 = ((List) next).iterator();
            while (iterator2.hasNext()) {
                parcel.writeParcelable((Parcelable)iterator2.next(), n);
            }
        }
    }
}
