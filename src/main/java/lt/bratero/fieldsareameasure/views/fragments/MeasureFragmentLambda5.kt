/*
 * Adapts the fragment's onToggle into a one-argument Boolean function returning Unit.
 */
package lt.bratero.fieldsareameasure.views.fragments

class MeasureFragmentLambda5(val fragment: MeasureMultiSelectFragment2) : Function1<Boolean, Unit>{
    override operator fun invoke(value: Boolean): Unit = fragment.onToggle(value)
}
