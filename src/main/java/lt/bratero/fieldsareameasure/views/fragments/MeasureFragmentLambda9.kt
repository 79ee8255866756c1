/*
 * A click listener that passes each clicked view to the fragment's onSelectClick.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.view.View

class MeasureFragmentLambda9(val fragment: MeasureMultiSelectFragment2) : View.OnClickListener{
    override fun onClick(view: View): Unit = fragment.onSelectClick(view)
}
