/*
 * Forwards an RlGroupModel?, with the captured fragment, to a MeasureMultiSelectFragment2 helper
 * and returns its result. A non-null value of another type throws ClassCastException.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlin.jvm.functions.Function1

import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda28`(@JvmField val `f$0`: MeasureMultiSelectFragment2) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return MeasureMultiSelectFragment2.`$r8$lambda$eLbOtdHfbeW0gPa41ymHWR3knxo`(`f$0`, o as RlGroupModel?)
    }
}
