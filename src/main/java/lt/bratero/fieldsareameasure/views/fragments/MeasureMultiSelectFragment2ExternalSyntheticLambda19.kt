/*
 * Forwards a nullable List argument and the captured fragment to a MeasureMultiSelectFragment2
 * helper. The suppressed unchecked cast verifies only that the value is a List.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlin.jvm.functions.Function1

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda19`(@JvmField val `f$0`: MeasureMultiSelectFragment2) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return MeasureMultiSelectFragment2.`$r8$lambda$LfX1IxTaZMveAT_S1f8_hZYEwPc`(`f$0`, o as List<Nothing>?)
    }
}
