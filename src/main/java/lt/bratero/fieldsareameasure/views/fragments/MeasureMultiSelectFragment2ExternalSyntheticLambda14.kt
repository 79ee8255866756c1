/*
 * Casts its single argument to Int? and forwards it, with the captured fragment, to a
 * MeasureMultiSelectFragment2 helper, returning that helper's result.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlin.jvm.functions.Function1

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda14`(@JvmField val `f$0`: MeasureMultiSelectFragment2) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return MeasureMultiSelectFragment2.`$r8$lambda$i_ucE0fYQRikEmnh8wSMGxeODi0`(`f$0`, o as Int?)
    }
}
