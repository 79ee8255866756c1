/*
 * Holds no state: invoking it casts the argument to MeasuresListItem? and returns whatever a
 * MeasureMultiSelectFragment2 class-level helper returns for that item.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlin.jvm.functions.Function1

import lt.bratero.fieldsareameasure.db.realm.views.MeasuresListItem

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda11` : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return MeasureMultiSelectFragment2.`$r8$lambda$Qc9HQ1nSLX46pIEBZ9lTKEbgcxc`(o as MeasuresListItem?)
    }
}
