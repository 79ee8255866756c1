/*
 * Forwards an Int? and a Boolean?, with the captured fragment, to a MeasureMultiSelectFragment2
 * helper. A non-null argument of another type fails its cast with ClassCastException.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlin.jvm.functions.Function2

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda13`(@JvmField val `f$0`: MeasureMultiSelectFragment2) : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        return MeasureMultiSelectFragment2.`$r8$lambda$33_sDc6QHRBloMarsfjxTXJBi_A`(`f$0`, o as Int?, o1 as Boolean?)
    }
}
