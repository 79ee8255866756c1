/*
 * Passes a MeasuresListItem?, together with the fragment captured at construction, to a
 * MeasureMultiSelectFragment2 helper. A non-null argument of another type throws
 * ClassCastException before the helper runs.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlin.jvm.functions.Function1

import lt.bratero.fieldsareameasure.db.realm.views.MeasuresListItem

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda24`(@JvmField val `f$0`: MeasureMultiSelectFragment2) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return MeasureMultiSelectFragment2.`$r8$lambda$4RvLEpGWvAm_EtLlq_RKtJZ3J9Y`(`f$0`, o as MeasuresListItem?)
    }
}
