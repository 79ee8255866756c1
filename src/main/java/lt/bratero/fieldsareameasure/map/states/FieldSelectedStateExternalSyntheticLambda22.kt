/*
 * A Runnable that calls a static FieldSelectedState handler with the captured state whenever it is
 * run.
 */
package lt.bratero.fieldsareameasure.map.states

class `FieldSelectedState$$ExternalSyntheticLambda22`(@JvmField val `f$0`: FieldSelectedState) : Runnable {
    override fun run() {
        FieldSelectedState.`$r8$lambda$KW365SOqIQEls0kpRoJCnxP2Rb4`(this.`f$0`)
    }
}
