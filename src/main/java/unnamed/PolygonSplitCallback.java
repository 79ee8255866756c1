/*
 * Callback with two roles picked by kind. Kind 0 turns an area in square meters into a text label.
 * Any other kind reacts to a changed list by pushing a new SplitState to the host.
 */
package unnamed;

import java.util.List;

import lt.aldeto.libraries.basemap.painter.PolygonSplitEditPainter;
import lt.aldeto.libraries.unitslibrary.Unit;
import lt.aldeto.libraries.unitslibrary.UnitVariable;
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer;

public final class PolygonSplitCallback implements UnaryFunction {
    public final byte kind;

    public final GridSplitHost owner;

    public PolygonSplitCallback(GridSplitHost gridSplitHost, byte b) {
        super();
        this.kind = b;
        this.owner = gridSplitHost;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        GridSplitHost hostActivity = this.owner;
        switch (kind) {
            case 0:
                double areaResultDerived = (Double) value;

                Unit unit = hostActivity.units.SQUARE_METERS;
                List units = hostActivity.selectedIds;
                ValueHolder holder = new ValueHolder();
                // The value is formatted with the "#.#" pattern, so 1234.56 shows one decimal.
                holder.value = new UnitVariable(areaResultDerived, unit, "#.#");
                UnitVariableRenderer renderer = new UnitVariableRenderer();
                renderer.setUnits(units);
                renderer.setValueChangedListener(new ValueHolderListener(holder, (byte) 7));
                // holder.value is read only after setValue, so whatever the listener has stored in
                // holder by then is what gets formatted; otherwise it keeps the square-meter value
                // set above.
                renderer.setValue(new UnitVariable(areaResultDerived, unit, "#.#"));

                String numberString = UnitFormatter.formatValue((UnitVariable) holder.value);
                String unitString = ((UnitVariable) holder.value).getUnitString();

                // Number and unit are joined by one space.
                return Text2.of(numberString + " " + unitString);

            default:

                List list = (List) value;
                // A null list fails here with a NullPointerException, before the state changes.
                list.getClass();
                PolygonSplitEditPainter splitEditPainter = hostActivity.splitEditPainter;

                // The list size sets the flag: two or more entries give true, one or none give
                // false. Undo and redo availability are read from the split painter at this
                // moment.
                SplitState newState = SplitState.of(hostActivity.getState3(), list.size() >= 2, splitEditPainter.canUndo(), splitEditPainter.canRedo(), false, false, 24);
                hostActivity.setState(newState);

                return Unit2.INSTANCE;
        }
    }
}
