/*
 * A two-argument callback taking an Int and a Boolean and forwarding both, with the captured
 * FieldSelectedState, to a static handler whose result it returns.
 */
package lt.bratero.fieldsareameasure.map.states

class `FieldSelectedState$$ExternalSyntheticLambda2`(@JvmField val `f$0`: FieldSelectedState) : Function2<Int, Boolean, Any?> {
    override fun invoke(number: Int, flag: Boolean): Any? {
        return FieldSelectedState.`$r8$lambda$Ak_bZq1wQTZzNtg4YaUl7Q7dfWQ`(this.`f$0`, number, flag)
    }
}
