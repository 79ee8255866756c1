/*
 * Captures both the fragment and a DragSelectTouchListener at construction. On each call it
 * forwards them, with a MeasuresListItem? and an Int?, to a MeasureMultiSelectFragment2 helper and
 * returns its result.
 */
package lt.bratero.fieldsareameasure.views.fragments

import com.michaelflisar.dragselectrecyclerview.DragSelectTouchListener

import kotlin.jvm.functions.Function2

import lt.bratero.fieldsareameasure.db.realm.views.MeasuresListItem

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda25`(
    @JvmField val `f$0`: MeasureMultiSelectFragment2,
    @JvmField val `f$1`: DragSelectTouchListener
) : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        return MeasureMultiSelectFragment2.`$r8$lambda$p35nm5i7yo_pUf2MJvbI3AvB_hE`(`f$0`, `f$1`, o as MeasuresListItem?, o1 as Int?)
    }
}
