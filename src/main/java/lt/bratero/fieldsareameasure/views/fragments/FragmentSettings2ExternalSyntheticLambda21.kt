/*
 * Click listener that forwards the stored fragment and the clicked view to a static method of
 * FragmentSettings2.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.view.View

class FragmentSettings2ExternalSyntheticLambda21(
    @JvmField val fragment: FragmentSettings2
) : View.OnClickListener {
    override fun onClick(view: View) {
        FragmentSettings2.`$r8$lambda$6A9bAlMwTD6aeMXSyUDLDfgIxNY`(fragment, view)
    }
}
