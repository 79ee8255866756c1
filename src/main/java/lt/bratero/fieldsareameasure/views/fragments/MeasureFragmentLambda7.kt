/*
 * A click listener that passes each clicked view to the fragment's onFilterClick.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.view.View

class MeasureFragmentLambda7(val fragment: MeasureMultiSelectFragment2) : View.OnClickListener{
    override fun onClick(view: View): Unit = fragment.onFilterClick(view)
}
