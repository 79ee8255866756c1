/*
 * No-argument function bound to one fragment instance. Invoking it returns a
 * MeasureMultiSelectFragment2 helper's result for that fragment.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlin.jvm.functions.Function0

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda26`(@JvmField val `f$0`: MeasureMultiSelectFragment2) : Function0<Any?> {
    override fun invoke(): Any? {
        return MeasureMultiSelectFragment2.`$r8$lambda$h2tovtYLO9txihvXB_5pyoo17s8`(`f$0`)
    }
}
