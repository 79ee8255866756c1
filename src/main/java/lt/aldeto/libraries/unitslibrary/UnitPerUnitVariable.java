package lt.aldeto.libraries.unitslibrary;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Secondary helper class that should be used on Unit to Quantity relationships. for example l/ha or kg/ha, also should be used on values that have 2 composition units
 */
public class UnitPerUnitVariable {

    private double value;
    private Unit unitOne;
    //usually it is base unit like hectares, but it is it is possible to create relationships with any units.
    private Unit unitTwo;

    public UnitPerUnitVariable(double value, Unit unitOne, Unit unitTwo) {
        this.value = value;
        this.unitOne = unitOne;
        this.unitTwo = unitTwo;
    }


    /**
     * convert current unit pair to another pair with the same bases
     *
     * @return an value that is converted to a new unit pair
     */
    public UnitPerUnitVariable convertTo(Unit newUnitOne, Unit newUnitTwo) {
        // Both the numerator and the denominator must share bases with their targets; otherwise
        // IllegalArgumentException is thrown.
        if (unitOne.getBaseUnit().contentEquals(newUnitOne.getBaseUnit()) && unitTwo.getBaseUnit().contentEquals(newUnitTwo.getBaseUnit())) {
            // The numerator's factor multiplies and the denominator's factor divides, so area
            // units enter inverted. Take kilogram as 1, and hectare 10000 and are 100 in a
            // square-metre base: 10 kg/ha gives 10 × 1 / 10000 / 1 × 100 = 0.1 kg/a.
            double baseValue = value * unitOne.getValue() / unitTwo.getValue() / newUnitOne.getValue() * newUnitTwo.getValue();
            return new UnitPerUnitVariable(baseValue, newUnitOne, newUnitTwo);
        } else {
            //there is an missconfiguration of units!
            throw new IllegalArgumentException("cannot convert units wih different bases. tried to convert {" + unitOne.baseUnit + ", " + unitTwo.baseUnit + "}  to {" + newUnitOne.baseUnit + ", " + newUnitTwo.baseUnit + "}");
        }
    }


    public String getCompositeUnitName() {
        return unitOne.getName() + "/" + unitTwo.getName();
    }

    /**
     * value rounded up to at most three decimals, as a string.
     */
    public String getRoundedValue() {
        // Locale.US fixes '.' as the separator whatever the device locale. CEILING rounds towards
        // positive infinity, so negatives move towards zero: 1.2341 gives "1.235" and -1.2349
        // gives "-1.234". Because the integer part is "#", 0.5 prints as ".5".
        DecimalFormat formatter = new DecimalFormat("#.###");

        formatter.setDecimalFormatSymbols(
                new DecimalFormatSymbols(Locale.US));
        formatter.setRoundingMode(RoundingMode.CEILING);

        return formatter.format(value);
    }

    public Unit getUnitOne() {
        return unitOne;
    }

    public Unit getUnitTwo() {
        return unitTwo;
    }

    public double getValue() {
        return value;
    }

    public void setUnitOne(Unit unitOne) {
        this.unitOne = unitOne;
    }

    public void setUnitTwo(Unit unitTwo) {
        this.unitTwo = unitTwo;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
