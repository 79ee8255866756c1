/*
 * Casts its argument to a nullable List and forwards it, with the captured fragment, to a
 * MeasureMultiSelectFragment2 helper. The cast never checks element types.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlin.jvm.functions.Function1

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda18`(@JvmField val `f$0`: MeasureMultiSelectFragment2) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return MeasureMultiSelectFragment2.`$r8$lambda$zqQmlzm_jMayh__fwiHg4mCYKIk`(`f$0`, o as List<Nothing>?)
    }
}
