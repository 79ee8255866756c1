/*
 * One-argument function whose variant selects the job. Variant 0 sets the stored flag on the
 * editable groups of a MapFilterState; any other variant applies the flag to a ToggleTarget.
 */
package unnamed;

import java.util.ArrayList;

public final class CollectionTransform implements UnaryFunction {
    public final byte variant;
    public final boolean value;

    public CollectionTransform(byte variant, boolean value) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.variant;
        boolean z = this.value;
        switch (b) {
            case 0:
                MapFilterState mapFilterState = (MapFilterState) obj;
                Iterable<FilterGroup> iterable = mapFilterState.groups;
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                for (FilterGroup group : iterable) {
                    // Fixed groups and groups with id -1 are kept as they are. For example, with
                    // groups fixed A, id -1 B and id 3 C, only C is copied with the new value.
                    if (!group.fixed && group.id != -1) {
                        group = FilterGroup.copyWithValue(group, z);
                    }
                    arrayList.add(group);
                }
                return MapFilterState.copyWith$default(mapFilterState, null, arrayList, 0, 0, 0, null, null, 0L, 0L, 0L, 8189);
            default:
                ToggleSupport.setEnabled((ToggleTarget) obj, z);
                return Unit2.INSTANCE;
        }
    }
}
