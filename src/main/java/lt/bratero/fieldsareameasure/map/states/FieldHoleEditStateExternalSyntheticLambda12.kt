/*
 * Passes its argument, cast to a nullable List, to handleUnitsList; a non-List argument throws
 * ClassCastException.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldHoleEditStateExternalSyntheticLambda12(
    @JvmField val state: FieldHoleEditState
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return state.handleUnitsList(value as List<*>?)
    }
}
