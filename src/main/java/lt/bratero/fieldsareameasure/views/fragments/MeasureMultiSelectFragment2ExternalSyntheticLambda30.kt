/*
 * Casts its argument to Boolean? and forwards it, with the captured fragment, to a
 * MeasureMultiSelectFragment2 helper, returning whatever that helper returns.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlin.jvm.functions.Function1

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda30`(@JvmField val `f$0`: MeasureMultiSelectFragment2) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return MeasureMultiSelectFragment2.`$r8$lambda$w04jwq2uEO2s5f9LlzM5tSa1iuQ`(`f$0`, o as Boolean?)
    }
}
