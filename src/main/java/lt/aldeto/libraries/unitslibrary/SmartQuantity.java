/*
 * Picks display units for area, depth, distance, fluid and solid amounts, per-area amounts and
 * per-area prices from the integer the MeasurementSystemProvider returns: the value 2 selects one
 * set of units and any other value selects another. Most smart methods wrap the raw value in a
 * fixed base unit and convert it into every candidate unit of the chosen set. They then keep the
 * candidate whose absolute value is smallest while still at least 1. The provider is read again on
 * every call, so a change in its answer applies at once. The matter-state dispatchers send 2 to
 * the fluid path and 1 to the solid path, and return null for anything else.
 */
package lt.aldeto.libraries.unitslibrary;

import java.util.ArrayList;
import java.util.List;

import android.util.Log;

public class SmartQuantity {

    /**
     * Every method reads the measurement-system code from this provider at call time rather than
     * caching it.
     */
    protected MeasurementSystemProvider systemProvider;

    /**
     * The provider is stored as given and called by every unit method, so a null here surfaces as
     * a NullPointerException on the first such call.
     */
    public SmartQuantity(MeasurementSystemProvider systemProvider) {
        this.systemProvider = systemProvider;
    }

    /**
     * method which Unit to show in UI by default
     */
    public Unit getAreaUnitBySystem() {
        // Only the value 2 selects acres; every other code, including unexpected ones, falls
        // through to hectares.
        int measurementSystem = systemProvider.getMeasurementSystem();
        if (measurementSystem == 2) {
            return Units.getInstance().ACRE;
        } else {
            return Units.getInstance().HECTARES;
        }
    }


    /**
     * method which Unit to show in UI by default
     */
    public Unit getFuelDefaultSpinnerUnit() {
        // Same rule as the area default: 2 gives gallons, and any other code gives litres.
        int measurementSystem = systemProvider.getMeasurementSystem();
        if (measurementSystem == 2) {
            return Units.getInstance().GALLONS;
        } else {
            return Units.getInstance().LITRE;
        }
    }


    /**
     * @return the variable with the smallest absolute value not below 1, or the first one if there is none
     */
    public
    UnitPerUnitVariable getOptimalUnitPerUnitVariable(List<UnitPerUnitVariable> unitVariables) {
        // start with the first one
        UnitPerUnitVariable optimal = unitVariables.get(0);
        // compare every UnitVariable
        for (UnitPerUnitVariable unitVariable : unitVariables) {
            // A candidate replaces the current pick only if its magnitude is at least 1 and
            // strictly smaller, so ties keep the earlier entry. For example, values 5000, 50 and
            // 0.5 yield 50: 50 beats 5000, and 0.5 fails the lower bound.
            if (Math.abs(unitVariable.getValue()) >= 1 && Math.abs(unitVariable.getValue()) < Math.abs(optimal.getValue()) ) {
                optimal = unitVariable;
            }
        }
        // Returns one of the list's own objects. An empty list fails earlier at get(0) with
        // IndexOutOfBoundsException.
        return optimal;
    }
    /**
     * @return the variable with the smallest absolute value not below 1, or the first one if there is none
     */
    public
    UnitVariable getOptimalUnitVariable(List<UnitVariable> unitVariables) {
        // start with the first one
        UnitVariable optimal = unitVariables.get(0);
        // compare every UnitVariable
        for (UnitVariable unitVariable : unitVariables) {
            // Once the pick's magnitude is below 1 nothing can replace it, because a replacement
            // must be both at least 1 and smaller. So values 0.5 then 3 return 0.5, and zero is
            // never chosen over the first entry.
            if (Math.abs(unitVariable.getValue()) >= 1 && Math.abs(unitVariable.getValue()) < Math.abs(optimal.getValue()) ) {
                optimal = unitVariable;
            }
        }
        return optimal;
    }

    public
    UnitVariable getSmartArea(double rawValue) {
        // Each candidate starts as a fresh hectare-based UnitVariable with pattern "#.###" and is
        // then converted. List order matters because the first entry is the fallback when none
        // reaches 1, and it also wins ties.
        List<UnitVariable> unitVariables = new ArrayList<>();
        int measurementSystem = systemProvider.getMeasurementSystem();
        if (measurementSystem == 2) {
            unitVariables.add(new UnitVariable(rawValue, Units.getInstance().HECTARES, "#.###").convertTo(Units.getInstance().SQUARE_FOOT));
            unitVariables.add(new UnitVariable(rawValue, Units.getInstance().HECTARES, "#.###").convertTo(Units.getInstance().ACRE));
            unitVariables.add(new UnitVariable(rawValue, Units.getInstance().HECTARES, "#.###").convertTo(Units.getInstance().SQUARE_MILES));
        } else {
            unitVariables.add(new UnitVariable(rawValue, Units.getInstance().HECTARES, "#.###").convertTo(Units.getInstance().SQUARE_METERS));
            unitVariables.add(new UnitVariable(rawValue, Units.getInstance().HECTARES, "#.###").convertTo(Units.getInstance().ARES));
            unitVariables.add(new UnitVariable(rawValue, Units.getInstance().HECTARES, "#.###").convertTo(Units.getInstance().HECTARES));
        }
        // For example, a raw value of 2 hectares with a code other than 2 gives about 20000 square
        // metres, 200 ares and 2 hectares; 2 is the smallest value at least 1, so the hectare
        // entry is returned.
        return getOptimalUnitVariable(unitVariables);
    }


    public
    UnitVariable getSmartDepth(double rawValue) {
        int measurementSystem = systemProvider.getMeasurementSystem();
        // No candidate list here: the centimetre value is converted to inches only for code 2 and
        // is otherwise returned in centimetres as given.
        if (measurementSystem == 2) {
            return new UnitVariable(rawValue, Units.getInstance().CENTIMETER, "#.###").convertTo(Units.getInstance().INCH);
        } else {
            return new UnitVariable(rawValue, Units.getInstance().CENTIMETER, "#.###");
        }
    }


    public
    UnitVariable getSmartDistance(double rawValue) {
        List<UnitVariable> unitVariables = new ArrayList<>();
        int measurementSystem = systemProvider.getMeasurementSystem();
        if (measurementSystem == 2) {
            unitVariables.add(new UnitVariable(rawValue, Units.getInstance().METER, "#.###").convertTo(Units.getInstance().FEET));
            unitVariables.add(new UnitVariable(rawValue, Units.getInstance().METER, "#.###").convertTo(Units.getInstance().MILE));
        } else {
            unitVariables.add(new UnitVariable(rawValue, Units.getInstance().METER, "#.###").convertTo(Units.getInstance().METER));
            unitVariables.add(new UnitVariable(rawValue, Units.getInstance().METER, "#.###").convertTo(Units.getInstance().KILOMETER));
        }
        // Input is in metres. For example, 1500 gives 1500 m and 1.5 km, and 1.5 wins; 800 gives
        // 800 and 0.8, so the metre entry stays.
        return getOptimalUnitVariable(unitVariables);
    }


    /**
     * @return in Volume per hectare for fluids and weight per hectare for solids
     */
    public
    UnitPerUnitVariable getSmartPerAreaQuantity(double rawValue, int fluidOrSolid) {
        // Dispatches on matter state: 2 goes to the fluid path and 1 to the solid path.
        switch (fluidOrSolid) {
            case 2:
                return getSmartPerAreaQuantityFluid(rawValue);
            case 1:
                return getSmartPerAreaQuantitySolid(rawValue);
            default:
                // Any other code is logged under the tag SmartQuantity and yields null, so callers
                // must check the result before use.
                Log.e("SmartQuantity", "Provided wrong matter state " + fluidOrSolid);
                return null;
        }
    }


    /**
     * @return in Volume per hectare for fluids
     */
    public
    UnitPerUnitVariable getSmartPerAreaQuantityFluid(double rawValue) {
        List<UnitPerUnitVariable> unitVariables = new ArrayList<>();
        int measurementSystem = systemProvider.getMeasurementSystem();
        // Input is litres per hectare. With code 2 both the volume unit and the area unit change,
        // so every candidate is per acre; otherwise the area stays hectares and only the volume
        // unit varies.
        if (measurementSystem == 2) {
            unitVariables.add(new UnitPerUnitVariable(rawValue, Units.getInstance().LITRE, Units.getInstance().HECTARES, "#.###").convertTo(Units.getInstance().FLUID_OUNCES, Units.getInstance().ACRE));
            unitVariables.add(new UnitPerUnitVariable(rawValue, Units.getInstance().LITRE, Units.getInstance().HECTARES, "#.###").convertTo(Units.getInstance().PINTS, Units.getInstance().ACRE));
            unitVariables.add(new UnitPerUnitVariable(rawValue, Units.getInstance().LITRE, Units.getInstance().HECTARES, "#.###").convertTo(Units.getInstance().QUARTS, Units.getInstance().ACRE));
            unitVariables.add(new UnitPerUnitVariable(rawValue, Units.getInstance().LITRE, Units.getInstance().HECTARES, "#.###").convertTo(Units.getInstance().GALLONS, Units.getInstance().ACRE));
        } else {
            unitVariables.add(new UnitPerUnitVariable(rawValue, Units.getInstance().LITRE, Units.getInstance().HECTARES, "#.###").convertTo(Units.getInstance().MILLILITERS, Units.getInstance().HECTARES));
            unitVariables.add(new UnitPerUnitVariable(rawValue, Units.getInstance().LITRE, Units.getInstance().HECTARES, "#.###").convertTo(Units.getInstance().LITRE, Units.getInstance().HECTARES));
            unitVariables.add(new UnitPerUnitVariable(rawValue, Units.getInstance().LITRE, Units.getInstance().HECTARES, "#.###").convertTo(Units.getInstance().CUBIC_METERS, Units.getInstance().HECTARES));
        }

        // Repeats the rule of getOptimalUnitPerUnitVariable inline, so any change to that rule has
        // to be mirrored here and in the solid variant.
        UnitPerUnitVariable optimal = unitVariables.get(0);
        for (UnitPerUnitVariable unitVariable : unitVariables) {
            if (Math.abs(unitVariable.getValue()) >= 1 && Math.abs(unitVariable.getValue()) < Math.abs(optimal.getValue()) ) {
                optimal = unitVariable;
            }
        }
        return optimal;
    }


    /**
     * @return in weight per hectare for solids
     */
    public
    UnitPerUnitVariable getSmartPerAreaQuantitySolid(double rawValue) {
        List<UnitPerUnitVariable> unitVariables = new ArrayList<>();
        int measurementSystem = systemProvider.getMeasurementSystem();
        // Input is kilograms per hectare, with the same layout as the fluid variant but mass units
        // in place of volume units.
        if (measurementSystem == 2) {
            unitVariables.add(new UnitPerUnitVariable(rawValue, Units.getInstance().KILOGRAM, Units.getInstance().HECTARES, "#.###").convertTo(Units.getInstance().OUNCE, Units.getInstance().ACRE));
            unitVariables.add(new UnitPerUnitVariable(rawValue, Units.getInstance().KILOGRAM, Units.getInstance().HECTARES, "#.###").convertTo(Units.getInstance().POUND, Units.getInstance().ACRE));
            unitVariables.add(new UnitPerUnitVariable(rawValue, Units.getInstance().KILOGRAM, Units.getInstance().HECTARES, "#.###").convertTo(Units.getInstance().QUARTER, Units.getInstance().ACRE));
            unitVariables.add(new UnitPerUnitVariable(rawValue, Units.getInstance().KILOGRAM, Units.getInstance().HECTARES, "#.###").convertTo(Units.getInstance().HUNDREDWEIGHT_UK, Units.getInstance().ACRE));
            unitVariables.add(new UnitPerUnitVariable(rawValue, Units.getInstance().KILOGRAM, Units.getInstance().HECTARES, "#.###").convertTo(Units.getInstance().TON_US, Units.getInstance().ACRE));
        } else {
            unitVariables.add(new UnitPerUnitVariable(rawValue, Units.getInstance().KILOGRAM, Units.getInstance().HECTARES, "#.###").convertTo(Units.getInstance().GRAM, Units.getInstance().HECTARES));
            unitVariables.add(new UnitPerUnitVariable(rawValue, Units.getInstance().KILOGRAM, Units.getInstance().HECTARES, "#.###").convertTo(Units.getInstance().KILOGRAM, Units.getInstance().HECTARES));
            unitVariables.add(new UnitPerUnitVariable(rawValue, Units.getInstance().KILOGRAM, Units.getInstance().HECTARES, "#.###").convertTo(Units.getInstance().METRIC_TONNE, Units.getInstance().HECTARES));
        }

        // Inline copy of the same selection: the first candidate is the fallback and wins ties.
        UnitPerUnitVariable optimal = unitVariables.get(0);
        for (UnitPerUnitVariable unitVariable : unitVariables) {
            if (Math.abs(unitVariable.getValue()) >= 1 && Math.abs(unitVariable.getValue()) < Math.abs(optimal.getValue()) ) {
                optimal = unitVariable;
            }
        }
        return optimal;
    }

    /**
     * Unlike most smart methods there is no candidate list; the unit pair depends only on the
     * system code, and the pattern is "#.###" in both branches.
     */
    public
    UnitPerUnitVariable getSmartPricePerArea(double rawValue) {
        // prices per unit are always in euros
        int measurementSystem = systemProvider.getMeasurementSystem();
        if (measurementSystem == 2) {
            // convert from HA to AC
            return new UnitPerUnitVariable(rawValue, Units.getInstance().EUROS, Units.getInstance().HECTARES, "#.###").convertTo(Units.getInstance().EUROS, Units.getInstance().ACRE);
        } else {
            // don't convert anything
            return new UnitPerUnitVariable(rawValue, Units.getInstance().EUROS, Units.getInstance().HECTARES, "#.###");
        }
    }


    public
    UnitVariable getSmartQuantity(double rawValue, int fluidOrSolid) {
        // Same dispatch as the per-area version: 2 goes to fluid and 1 to solid.
        switch (fluidOrSolid) {
            case 2:
                return getSmartQuantityFluid(rawValue);
            case 1:
                return getSmartQuantitySolid(rawValue);
            default:
                // Unknown codes log an error and return null rather than throwing.
                Log.e("SmartQuantity", "Provided wrong matter state " + fluidOrSolid);
                return null;
        }
    }


    public
    UnitVariable getSmartQuantityFluid(double rawValue) {
        List<UnitVariable> unitVariables = new ArrayList<>();
        int measurementSystem = systemProvider.getMeasurementSystem();
        if (measurementSystem == 2) {
            unitVariables.add(new UnitVariable(rawValue, Units.getInstance().LITRE, "#.###").convertTo(Units.getInstance().FLUID_OUNCES));
            unitVariables.add(new UnitVariable(rawValue, Units.getInstance().LITRE, "#.###").convertTo(Units.getInstance().PINTS));
            unitVariables.add(new UnitVariable(rawValue, Units.getInstance().LITRE, "#.###").convertTo(Units.getInstance().QUARTS));
            unitVariables.add(new UnitVariable(rawValue, Units.getInstance().LITRE, "#.###").convertTo(Units.getInstance().GALLONS));
        } else {
            unitVariables.add(new UnitVariable(rawValue, Units.getInstance().LITRE, "#.###").convertTo(Units.getInstance().MILLILITERS));
            unitVariables.add(new UnitVariable(rawValue, Units.getInstance().LITRE, "#.###").convertTo(Units.getInstance().LITRE));
            unitVariables.add(new UnitVariable(rawValue, Units.getInstance().LITRE, "#.###").convertTo(Units.getInstance().CUBIC_METERS));
        }
        // For example, 0.5 litres with a code other than 2 gives 500 ml, 0.5 l and 0.0005 cubic
        // metres; only 500 reaches 1, so millilitres is returned. Likewise, 2500 litres gives 2.5
        // cubic metres.
        return getOptimalUnitVariable(unitVariables);
    }


    public
    UnitVariable getSmartQuantitySolid(double rawValue) {
        List<UnitVariable> unitVariables = new ArrayList<>();
        int measurementSystem = systemProvider.getMeasurementSystem();
        if (measurementSystem == 2) {
            unitVariables.add(new UnitVariable(rawValue, Units.getInstance().KILOGRAM, "#.###").convertTo(Units.getInstance().OUNCE));
            unitVariables.add(new UnitVariable(rawValue, Units.getInstance().KILOGRAM, "#.###").convertTo(Units.getInstance().POUND));
            unitVariables.add(new UnitVariable(rawValue, Units.getInstance().KILOGRAM, "#.###").convertTo(Units.getInstance().QUARTER));
            unitVariables.add(new UnitVariable(rawValue, Units.getInstance().KILOGRAM, "#.###").convertTo(Units.getInstance().HUNDREDWEIGHT_UK));
            unitVariables.add(new UnitVariable(rawValue, Units.getInstance().KILOGRAM, "#.###").convertTo(Units.getInstance().TON_US));
        } else {
            unitVariables.add(new UnitVariable(rawValue, Units.getInstance().KILOGRAM, "#.###").convertTo(Units.getInstance().GRAM));
            unitVariables.add(new UnitVariable(rawValue, Units.getInstance().KILOGRAM, "#.###").convertTo(Units.getInstance().KILOGRAM));
            unitVariables.add(new UnitVariable(rawValue, Units.getInstance().KILOGRAM, "#.###").convertTo(Units.getInstance().METRIC_TONNE));
        }
        // For example, 3 kg with a code other than 2 gives 3000 g, 3 kg and 0.003 t; 3 is at least
        // 1 and smaller than 3000, so kilograms wins.
        return getOptimalUnitVariable(unitVariables);
    }


}
