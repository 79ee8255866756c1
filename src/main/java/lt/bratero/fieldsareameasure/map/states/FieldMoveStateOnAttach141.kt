/*
 * Gives both areaRenderer and rendererArea the same list of area units.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.aldeto.libraries.unitslibrary.Unit

internal fun FieldMoveState.applyAreaUnits (areaUnits: List<Unit>) {
        areaRenderer.units = areaUnits
        rendererArea.units = areaUnits
    }
