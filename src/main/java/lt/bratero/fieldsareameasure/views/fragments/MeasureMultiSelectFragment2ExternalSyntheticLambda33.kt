/*
 * Relays a Boolean? argument and the captured fragment to a MeasureMultiSelectFragment2 helper. A
 * non-null argument that is not a Boolean throws ClassCastException.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlin.jvm.functions.Function1

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda33`(@JvmField val `f$0`: MeasureMultiSelectFragment2) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return MeasureMultiSelectFragment2.`$r8$lambda$OZZy7ZaxQeEc7uLjvwK7Oe96j2s`(`f$0`, o as Boolean?)
    }
}
