/*
 * Passes the given unit list to the area renderer and replaces its previous units.
 */
package lt.bratero.fieldsareameasure.map.states

internal fun FieldSplitState.applyUnits(units: List<lt.aldeto.libraries.unitslibrary.Unit>) {
    areaRenderer.units = units
}
