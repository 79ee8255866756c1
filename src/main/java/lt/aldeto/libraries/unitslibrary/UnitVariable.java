package lt.aldeto.libraries.unitslibrary;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * basic class that represents Unit as value. good example is hectare, or l
 */
public class UnitVariable
{
    private double value;
    private Unit unit;

    public UnitVariable(double value, Unit unit) {
        this.value = value;
        this.unit = unit;
    }

    /**
     * convert current value to another unit with the same base
     * @return an value that is converted to new Unit
     */
    public UnitVariable convertTo(Unit newUnit)
    {
        // Units convert only when their base names match by content; otherwise
        // IllegalArgumentException is thrown.
        if(unit.getBaseUnit().contentEquals(newUnit.getBaseUnit()))
        {
            //get current part unit value
            double baseValue = value;
            // getValue is the unit's size in its base. Multiplying gives the amount in base units,
            // and dividing by the target's size gives the new amount. With kilometre 1000 and
            // metre 1, 2 km becomes 2 × 1000 / 1 = 2000 m.
            baseValue *= unit.getValue();
            return new UnitVariable(baseValue/newUnit.getValue(),newUnit);
        }
        else
        {
            //there is an miss configuration of units!
            throw new IllegalArgumentException("cannot convert units wih different bases");
        }
    }

    /**
     * value rounded up to at most three decimals, as a string.
     */
    public String getRoundedValue() {
        // Same formatting as UnitPerUnitVariable.getRoundedValue: '.' separator, rounding towards
        // positive infinity, no trailing zeros.
        DecimalFormat formatter = new DecimalFormat("#.###");

        formatter.setDecimalFormatSymbols(
                new DecimalFormatSymbols(Locale.US));
        formatter.setRoundingMode(RoundingMode.CEILING);

        return formatter.format(value);
    }


    public Unit getUnit() {
        return unit;
    }

    public double getValue() {
        return value;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }

    public void setValue(double value) {
        this.value = value;
    }

}
