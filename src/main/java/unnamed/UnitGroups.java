/*
 * Supplies unit choices for length and area. System 2 selects the inch, foot, yard, acre and mile
 * family, and every other value selects the metric family. The list methods return each family in
 * a fixed order, while the id methods return a smaller subset as a HashSet of ids. All lookups
 * read the Units given at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

import lt.aldeto.libraries.unitslibrary.Unit;
import lt.aldeto.libraries.unitslibrary.Units;

public final class UnitGroups {
    public final Units units;
    /**
     * A CrsConverter built around a kind 21 AdLoadCallback that refers back to this instance; it
     * is created after units is assigned.
     */
    public final CrsConverter unitIdCache;

    public UnitGroups(Units units) {
        this.units = units;
        AdLoadCallback cacheLocator = new AdLoadCallback(this, (byte) 21);
        this.unitIdCache = new CrsConverter(cacheLocator);
    }

    /**
     * Builds a new array of twenty hex colour strings on each call, so callers can change their
     * copy without affecting later calls.
     */
    public static String[] getColorPalette() {
        return new String[]{"#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5", "#2196F3",
                "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39", "#FFEB3B",
                "#FFC107", "#FF9800", "#FF5722", "#795548", "#9E9E9E", "#607D8B", "#D6CEC3",};
    }

    public ArrayList getAreaUnits(int system) {
        ArrayList areaUnits = new ArrayList();
        if (system == 2) {
            // requireNonNull throws before add, so the list never holds a null unit.
            Objects.requireNonNull(this.units.SQUARE_INCH);
            areaUnits.add(this.units.SQUARE_INCH);
            Objects.requireNonNull(this.units.SQUARE_FOOT);
            areaUnits.add(this.units.SQUARE_FOOT);
            Objects.requireNonNull(this.units.SQUARE_YARDS);
            areaUnits.add(this.units.SQUARE_YARDS);
            Objects.requireNonNull(this.units.ACRE);
            areaUnits.add(this.units.ACRE);
            Objects.requireNonNull(this.units.SQUARE_MILES);
            areaUnits.add(this.units.SQUARE_MILES);
        } else {
            // Any system other than 2, including 0 or negative values, gets these five units.
            Objects.requireNonNull(this.units.SQUARE_CENTIMETERS);
            areaUnits.add(this.units.SQUARE_CENTIMETERS);
            Objects.requireNonNull(this.units.SQUARE_METERS);
            areaUnits.add(this.units.SQUARE_METERS);
            Objects.requireNonNull(this.units.ARES);
            areaUnits.add(this.units.ARES);
            Objects.requireNonNull(this.units.HECTARES);
            areaUnits.add(this.units.HECTARES);
            Objects.requireNonNull(this.units.SQUARE_KILOMETERS);
            areaUnits.add(this.units.SQUARE_KILOMETERS);
        }
        return areaUnits;
    }

    /**
     * Same scheme as getAreaUnits: four units for system 2, three otherwise.
     */
    public ArrayList getLengthUnits(int system) {
        ArrayList lengthUnits = new ArrayList();
        if (system == 2) {
            Objects.requireNonNull(this.units.INCH);
            lengthUnits.add(this.units.INCH);
            Objects.requireNonNull(this.units.FEET);
            lengthUnits.add(this.units.FEET);
            Objects.requireNonNull(this.units.YARD);
            lengthUnits.add(this.units.YARD);
            Objects.requireNonNull(this.units.MILE);
            lengthUnits.add(this.units.MILE);
        } else {
            Objects.requireNonNull(this.units.CENTIMETER);
            lengthUnits.add(this.units.CENTIMETER);
            Objects.requireNonNull(this.units.METER);
            lengthUnits.add(this.units.METER);
            Objects.requireNonNull(this.units.KILOMETER);
            lengthUnits.add(this.units.KILOMETER);
        }
        return lengthUnits;
    }

    public HashSet getAreaUnitIds(int i) {
        HashSet hashSet = new HashSet();
        // A subset of getAreaUnits that leaves out square inch and square yards, and square
        // centimeters in the other branch. There is no null check, so a missing unit throws
        // NullPointerException at getId.
        if (i == 2) {
            hashSet.add(this.units.SQUARE_FOOT.getId());
            hashSet.add(this.units.ACRE.getId());
            hashSet.add(this.units.SQUARE_MILES.getId());
        } else {
            hashSet.add(this.units.SQUARE_METERS.getId());
            hashSet.add(this.units.ARES.getId());
            hashSet.add(this.units.HECTARES.getId());
            hashSet.add(this.units.SQUARE_KILOMETERS.getId());
        }
        return hashSet;
    }

    public HashSet getLengthUnitIds(int i) {
        HashSet hashSet = new HashSet();
        // Two ids per system: feet and mile, or meter and kilometer.
        if (i == 2) {
            hashSet.add(this.units.FEET.getId());
            hashSet.add(this.units.MILE.getId());
        } else {
            hashSet.add(this.units.METER.getId());
            hashSet.add(this.units.KILOMETER.getId());
        }
        return hashSet;
    }
}
