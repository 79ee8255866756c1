/*
 * Casts its single argument to String? and hands it, with the captured fragment, to a
 * MeasureMultiSelectFragment2 helper, returning that helper's result.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlin.jvm.functions.Function1

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda15`(@JvmField val `f$0`: MeasureMultiSelectFragment2) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return MeasureMultiSelectFragment2.`$r8$lambda$TeN19SpzAANLephS_NM07S_sBa4`(`f$0`, o as String?)
    }
}
