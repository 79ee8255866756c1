/*
 * Replaces the unit list of rendererDistance with the given distance units.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.aldeto.libraries.unitslibrary.Unit

internal fun FieldMoveState.applyDistanceUnits (distanceUnits: List<Unit>) { rendererDistance.units = distanceUnits }
