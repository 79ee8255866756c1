/*
 * Calls milesOnly on the scale view for unitType 2 and metersOnly for any other value.
 */
package lt.bratero.fieldsareameasure.map.states

fun FieldEditState.applyScaleUnits(unitType: Int) {
    if (unitType == 2) {
        scaleView.milesOnly()
    } else {
        scaleView.metersOnly()
    }
}
