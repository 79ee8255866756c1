/*
 * Forwards a nullable Pair, cast without checking its component types, and the captured fragment
 * to a MeasureMultiSelectFragment2 helper, returning that helper's result.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlin.Pair
import kotlin.jvm.functions.Function1

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda32`(@JvmField val `f$0`: MeasureMultiSelectFragment2) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return MeasureMultiSelectFragment2.`$r8$lambda$cCnO8TMZpetWzyOJEDcLpeF4hZo`(`f$0`, o as Pair<Nothing, Nothing>?)
    }
}
