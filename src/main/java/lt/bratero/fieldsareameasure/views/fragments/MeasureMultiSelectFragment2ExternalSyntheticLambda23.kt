/*
 * Stateless relay that casts its argument to a nullable Pair, without checking the component
 * types, and returns a MeasureMultiSelectFragment2 helper's result for it.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlin.Pair
import kotlin.jvm.functions.Function1

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda23` : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return MeasureMultiSelectFragment2.`$r8$lambda$3_XH9W1LXCsrGlUI41E8T_KS7i0`(o as Pair<Nothing, Nothing>?)
    }
}
