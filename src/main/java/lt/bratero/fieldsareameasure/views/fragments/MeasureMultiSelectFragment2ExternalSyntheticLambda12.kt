/*
 * Passes a String? argument and the captured fragment to a MeasureMultiSelectFragment2 helper and
 * returns its result. A non-null non-String value throws ClassCastException.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlin.jvm.functions.Function1

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda12`(@JvmField val `f$0`: MeasureMultiSelectFragment2) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return MeasureMultiSelectFragment2.`$r8$lambda$qp38PidIRetRzlagK08YQlNii_4`(`f$0`, o as String?)
    }
}
