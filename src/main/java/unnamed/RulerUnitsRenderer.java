/*
 * Formats ruler measurements for a polygon editor: distances arrive in meters and areas in square
 * meters, each is wrapped in a UnitVariable with a "#.##" pattern, and a dedicated renderer picks
 * the most suitable of its units before the text is built as value, space, unit. If a renderer has
 * no units, the result is an empty string. A static helper compares unit lists by id and position.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

import lt.aldeto.libraries.map.measure.measures.edit.MapPolygonEditorRulered;
import lt.aldeto.libraries.unitslibrary.Unit;
import lt.aldeto.libraries.unitslibrary.UnitVariable;
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer;
import lt.aldeto.libraries.unitslibrary.Units;

public final class RulerUnitsRenderer implements MapPolygonEditorRulered.RulerUnitsRenderInterface {
    public final PreferencesViewModel rulerHost;
    public final Units units;
    public RulerListener listener;
    /**
     * Each renderer is reused across calls and its value replaced on every render, so distance and
     * area formatting never share state.
     */
    public final UnitVariableRenderer distanceRenderer;
    public final UnitVariableRenderer areaRenderer;

    /**
     * The getClass calls throw NullPointerException at once when rulerHost or units is null.
     */
    public RulerUnitsRenderer(UtilsUntrusted utilsUntrusted, PreferencesViewModel rulerHost, Units units) {
        rulerHost.getClass();
        units.getClass();
        this.rulerHost = rulerHost;
        this.units = units;
        this.distanceRenderer = new UnitVariableRenderer();
        this.areaRenderer = new UnitVariableRenderer();
    }

    @Override
    public final String renderDistance(double d) {
        UnitVariable unitVariable = new UnitVariable(d, Objects.requireNonNull(this.units.METER), "#.##");
        UnitVariableRenderer unitVariableRenderer = this.distanceRenderer;
        // The value must be set first, because getValue below reads back what is stored here to
        // choose the optimal unit.
        unitVariableRenderer.setValue(unitVariable);
        if (!unitVariableRenderer.getUnits().isEmpty()) {
            UnitVariable value = unitVariableRenderer.getValue();
            value.getClass();
            UnitVariable optimalUnitVariable = unitVariableRenderer.getOptimalUnitVariable(value, unitVariableRenderer.getUnits());
            return StringConcat.concat(UnitFormatter.formatValue(optimalUnitVariable), " ", optimalUnitVariable.getUnitString());
        }
        return "";
    }

    @Override
    public final String renderArea(double d) {
        UnitVariable unitVariable = new UnitVariable(d, Objects.requireNonNull(this.units.SQUARE_METERS), "#.##");
        UnitVariableRenderer unitVariableRenderer = this.areaRenderer;
        unitVariableRenderer.setValue(unitVariable);
        if (!unitVariableRenderer.getUnits().isEmpty()) {
            UnitVariable value = unitVariableRenderer.getValue();
            value.getClass();
            UnitVariable optimalUnitVariable = unitVariableRenderer.getOptimalUnitVariable(value, unitVariableRenderer.getUnits());
            return StringConcat.concat(UnitFormatter.formatValue(optimalUnitVariable), " ", optimalUnitVariable.getUnitString());
        }
        return "";
    }

    /**
     * Order matters: lists are equal only when they have the same size and the ids at each index
     * match, so [meter, kilometer] and [kilometer, meter] compare false while two empty lists
     * compare true; a null list throws through getClass.
     */
    public static boolean areUnitListsEqual(List<? extends Unit> list, List<? extends Unit> list2) {
        list.getClass();
        list2.getClass();
        if (list.size() != list2.size()) {
            return false;
        }
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            if (!ObjectEquality.areEqual(list.get(i2).getId(), list2.get(i2).getId())) {
                return false;
            }
        }
        return true;
    }
}
