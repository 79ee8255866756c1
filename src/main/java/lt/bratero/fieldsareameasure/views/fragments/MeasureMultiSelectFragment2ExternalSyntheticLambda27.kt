/*
 * Runnable that, when run, calls a MeasureMultiSelectFragment2 helper with the fragment captured
 * at construction.
 */
package lt.bratero.fieldsareameasure.views.fragments

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda27`(@JvmField val `f$0`: MeasureMultiSelectFragment2) : Runnable {
    override fun run() {
        MeasureMultiSelectFragment2.`$r8$lambda$wnDZAUfDpF_pk8BnlINS0ZWaRaM`(`f$0`)
    }
}
