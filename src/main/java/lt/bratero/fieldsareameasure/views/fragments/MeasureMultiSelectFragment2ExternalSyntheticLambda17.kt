/*
 * Forwards a MeasuresListItem?, with the captured fragment, to a MeasureMultiSelectFragment2
 * helper and returns its result. The fragment instance is kept in f$0, so each call reaches that
 * same fragment.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlin.jvm.functions.Function1

import lt.bratero.fieldsareameasure.db.realm.views.MeasuresListItem

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda17`(@JvmField val `f$0`: MeasureMultiSelectFragment2) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return MeasureMultiSelectFragment2.`$r8$lambda$YnPNUUH_TD1Gck_u__ER5L6aXfA`(`f$0`, o as MeasuresListItem?)
    }
}
