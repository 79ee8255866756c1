/*
 * Forwards a MeasuresListItem? and a Boolean?, with the captured fragment first, to a
 * MeasureMultiSelectFragment2 helper. Either argument of the wrong non-null type fails its cast.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlin.jvm.functions.Function2

import lt.bratero.fieldsareameasure.db.realm.views.MeasuresListItem

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda34`(@JvmField val `f$0`: MeasureMultiSelectFragment2) : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        return MeasureMultiSelectFragment2.`$r8$lambda$rAcIhLUsiqmzm_4hgt1HCzvELDg`(`f$0`, o as MeasuresListItem?, o1 as Boolean?)
    }
}
