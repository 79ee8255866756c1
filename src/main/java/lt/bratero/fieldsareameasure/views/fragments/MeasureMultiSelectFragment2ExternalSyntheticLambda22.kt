/*
 * Takes no input and keeps no fragment. Each invocation just returns a MeasureMultiSelectFragment2
 * helper's result.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlin.jvm.functions.Function0

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda22` : Function0<Any?> {
    override fun invoke(): Any? {
        return MeasureMultiSelectFragment2.`$r8$lambda$C33KUYIwUunRlbCZFQfBNcKTYME`()
    }
}
