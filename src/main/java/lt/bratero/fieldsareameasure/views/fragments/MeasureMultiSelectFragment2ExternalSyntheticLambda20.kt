/*
 * Forwards a list argument, with the captured fragment, to a MeasureMultiSelectFragment2 helper.
 * The List cast is unchecked for elements, so wrong element types are not caught here.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlin.jvm.functions.Function1

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda20`(@JvmField val `f$0`: MeasureMultiSelectFragment2) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return MeasureMultiSelectFragment2.`$r8$lambda$BRw1vZKhMWZ5XbEkDr7dqlMtiAY`(`f$0`, o as List<Nothing>?)
    }
}
