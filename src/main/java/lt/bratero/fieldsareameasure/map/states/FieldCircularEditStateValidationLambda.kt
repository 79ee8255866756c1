/*
 * Callback that makes the circular edit state cut the field to its surroundings.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldCircularEditStateValidationLambda (
    private val state: FieldCircularEditState
) : () -> Unit {

    override fun invoke() {
        state.cutFieldToSurroundings()
    }

}
