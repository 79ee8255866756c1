/*
 * Forwards a FeatureGuard.FAM_FEATURE? value, with the captured fragment, to a
 * MeasureMultiSelectFragment2 helper. Null passes the cast, while values of other types throw
 * ClassCastException.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlin.jvm.functions.Function1

import lt.bratero.fieldsareameasure.FeatureGuard

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda16`(@JvmField val `f$0`: MeasureMultiSelectFragment2) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return MeasureMultiSelectFragment2.`$r8$lambda$8yxxc61vx_WDD65jUgcDuN3Ky9A`(`f$0`, o as FeatureGuard.FAM_FEATURE?)
    }
}
