/*
 * A Runnable that, each time it runs, calls a static FieldSelectedState handler with the captured
 * state.
 */
package lt.bratero.fieldsareameasure.map.states

class `FieldSelectedState$$ExternalSyntheticLambda18`(@JvmField val `f$0`: FieldSelectedState) : Runnable {
    override fun run() {
        FieldSelectedState.`$r8$lambda$IUUNxS3xZSfKCarkTRzquJkpF_A`(this.`f$0`)
    }
}
