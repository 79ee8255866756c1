/*
 * Function used by an area-measurement overlay; depending on mode, it either turns an area in
 * square meters into display text or updates the overlay's state from an integer.
 */
package unnamed;

import java.util.List;

import lt.aldeto.libraries.unitslibrary.Unit;
import lt.aldeto.libraries.unitslibrary.UnitVariable;
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer;

public final class UnitFormatter2 implements Function1 {
    public final AreaMeasureOverlay owner;
    public final byte mode;

    public UnitFormatter2(AreaMeasureOverlay owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object result) {
        switch (mode) {
            case 0:
                // The result must be a Double holding the area in square meters, which is the unit
                // the value is tagged with below.
                double area = (Double) result;

                Unit inputUnit = owner.units.SQUARE_METERS;

                // Fails with a NullPointerException if the owner's units have no square-meter
                // unit, before any formatting work.
                inputUnit.getClass();

                List variables = owner.selectedFeatures;
                // Mutable holder shared with the listener below; the text is read from it after
                // setValue, so it uses whatever value the holder has at that point.
                ValueRef convertedArea = new ValueRef();
                convertedArea.value = new UnitVariable(area, inputUnit, "#.#");

                UnitVariableRenderer variableDisplay = new UnitVariableRenderer();
                variableDisplay.setUnits(variables);
                variableDisplay.setValueChangedListener(new UnitPatternAction(convertedArea, (byte) 3));

                variableDisplay.setValue(new UnitVariable(area, inputUnit, "#.#"));

                String formattedValue = UnitFormatter.format((UnitVariable) convertedArea.value);

                String unitSuffix = ((UnitVariable) convertedArea.value).getUnitString();

                // The output is the formatted number, one space, then the unit string of the same
                // variable.
                return Text2.of("" + formattedValue + " " + unitSuffix);
            default:
                // The result must be an Integer; the copied state gets true in this flag for 2 or
                // more and false below that, so 2 gives true and 1 gives false.
                owner.setState(PresenterStateCopier.copy(owner.getState2(), null, 0, 0, null, null, false, false, null, null, null, false, null, (Integer) result >= 2, false, false, false, null, null, 258047));
                return Unit2.INSTANCE;
        }
    }
}
