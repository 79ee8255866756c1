/*
 * Turns an emitted set of unit names into a sorted list of Unit objects looked up in
 * preferences.units and emits that list downstream to usage. Type 0 sorts with AREA_UNIT_ORDER and
 * any other type with UNIT_ORDER. Names whose lookup gives null are skipped, so an empty or fully
 * unknown set emits an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

import lt.aldeto.libraries.unitslibrary.Unit;
import lt.aldeto.libraries.unitslibrary.Units;

public final class UnitFilterEmitter implements a23 {
    public final byte type;
    public final ViewObject preferences;
    public final a23 usage;

    public UnitFilterEmitter(a23 usage, ViewObject preferences, byte type) {
        this.type = type;
        this.preferences = preferences;
        this.usage = usage;
    }

    @Override
    public final Object emit(Object value, oc1 continuation) {
        final byte type = this.type;
        final Object done = mc9.a;
        final xg1 suspended = xg1.COROUTINE_SUSPENDED;
        final ViewObject preferences = this.preferences;
        final a23 usage = this.usage;
        switch (type) {
            case 0: {
                final Set set = (Set) value;
                final ArrayList list = new ArrayList<>();
                // The set's iteration order does not matter, because the list is sorted before it
                // is emitted.
                for (String name : (Set<String>) set) {
                    final Units units = preferences.units;
                    Unit unit = units.getUnit(name);
                    // an equal unit is replaced by the shared square meters instance
                    if (l54.b(unit, units.SQUARE_METERS)) {
                        unit = units.SQUARE_METERS;
                    }
                    // An unknown area unit name is dropped here, as in the default branch.
                    if (unit != null) {
                        list.add(unit);
                    }
                }
                // Sorts the list in place before emitting it, so downstream always receives the
                // units in comparator order whatever order the names arrived in.
                d01.t(list, SharedComparators.AREA_UNIT_ORDER);
                final Object result = usage.emit(list, continuation);
                // Passing COROUTINE_SUSPENDED back unchanged lets the caller suspend until
                // downstream resumes; any other result is reported as mc9.a.
                return result == suspended ? result : done;
            }
            default: {
                final Set set = (Set) value;
                final ArrayList list = new ArrayList<>();
                for (String name : (Set<String>) set) {
                    final Unit unit = preferences.units.getUnit(name);
                    if (unit != null) {
                        list.add(unit);
                    }
                }
                d01.t(list, SharedComparators.UNIT_ORDER);
                final Object result = usage.emit(list, continuation);
                return result == suspended ? result : done;
            }
        }
    }
}
