/*
 * Forwards a two-argument call, with the captured fragment, to a MeasureMultiSelectFragment2
 * helper, casting the arguments to Int? and String?.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlin.jvm.functions.Function2

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda0`(@JvmField val `f$0`: MeasureMultiSelectFragment2) : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        return MeasureMultiSelectFragment2.`$r8$lambda$gki5_1ds9KnM7izYwBFvhhQsyj8`(`f$0`, o as Int?, o1 as String?)
    }
}
