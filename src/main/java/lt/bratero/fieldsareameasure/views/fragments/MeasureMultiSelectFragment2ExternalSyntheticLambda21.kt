/*
 * Stateless no-argument function that returns whatever a MeasureMultiSelectFragment2 class-level
 * helper returns when invoked.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlin.jvm.functions.Function0

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda21` : Function0<Any?> {
    override fun invoke(): Any? {
        return MeasureMultiSelectFragment2.`$r8$lambda$cGBhSsYJHdkjRE123myI81iRn4s`()
    }
}
