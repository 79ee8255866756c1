/*
 * Function1 that converts a fixed UnitVariable to the Unit it is given and sets the result's unit
 * pattern to #.##.
 */
package unnamed;

import lt.aldeto.libraries.unitslibrary.Unit;
import lt.aldeto.libraries.unitslibrary.UnitVariable;
import kotlin.jvm.functions.Function1;

public final class UnitVariableConverter implements Function1 {

    /**
     * Mode 0 and every other mode run the same steps, so the result does not depend on this value.
     */
    public final byte mode;

    public final UnitVariable variable;

    public UnitVariableConverter(UnitVariable source, byte mode) {
        this.mode = mode;
        this.variable = source;
    }

    @Override
    public final Object invoke(Object targetUnit) {

        // The argument must be a Unit; anything else throws ClassCastException. The returned
        // object is whatever convertTo produced, with its pattern set before it is handed back.
        switch (mode) {

            case 0 : {
                Unit unit = (Unit) targetUnit;
                UnitVariable out = variable.convertTo(unit);
                out.setUnitPattern("#.##");
                return out;
            }

            default : {
                Unit unit = (Unit) targetUnit;
                UnitVariable out = variable.convertTo(unit);
                out.setUnitPattern("#.##");
                return out;
            }
        }
    }
}
