/*
 * Binds a fragment and a GroupSelectionDialog at construction. Each invocation passes both, with
 * no further input, to a MeasureMultiSelectFragment2 helper and returns its result.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlin.jvm.functions.Function0

import lt.bratero.fieldsareameasure.dialogs.GroupSelectionDialog

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda29`(
    @JvmField val `f$0`: MeasureMultiSelectFragment2,
    @JvmField val `f$1`: GroupSelectionDialog
) : Function0<Any?> {
    override fun invoke(): Any? {
        return MeasureMultiSelectFragment2.`$r8$lambda$PCt8XYnbIezlpBELnEM_Bph4vxs`(`f$0`, `f$1`)
    }
}
