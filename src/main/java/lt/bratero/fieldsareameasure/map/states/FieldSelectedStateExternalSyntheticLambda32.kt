/*
 * A no-argument function that forwards the captured FieldSelectedState to a static handler and
 * returns that handler's result.
 */
package lt.bratero.fieldsareameasure.map.states

class `FieldSelectedState$$ExternalSyntheticLambda32`(@JvmField val `f$0`: FieldSelectedState) : Function0<Any?> {
    override fun invoke(): Any? {
        return FieldSelectedState.`$r8$lambda$JMcw3oYIAW7VM3jdG_WUQ_8GsPU`(this.`f$0`)
    }
}
