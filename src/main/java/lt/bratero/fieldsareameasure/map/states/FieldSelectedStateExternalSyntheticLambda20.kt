/*
 * A single-Int callback that forwards the number and the captured FieldSelectedState to a static
 * handler, returning its result.
 */
package lt.bratero.fieldsareameasure.map.states

class `FieldSelectedState$$ExternalSyntheticLambda20`(@JvmField val `f$0`: FieldSelectedState) : Function1<Int, Any?> {
    override fun invoke(number: Int): Any? {
        return FieldSelectedState.`$r8$lambda$oLFKwrdokhSHfzlCw7zN0aWTQWg`(this.`f$0`, number)
    }
}
