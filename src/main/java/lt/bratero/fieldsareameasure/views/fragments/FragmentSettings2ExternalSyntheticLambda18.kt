/*
 * On click, calls a static FragmentSettings2 method with the fragment captured at construction and
 * the clicked view; returns nothing.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.view.View

class FragmentSettings2ExternalSyntheticLambda18(
    @JvmField val fragment: FragmentSettings2
) : View.OnClickListener {
    override fun onClick(view: View) {
        FragmentSettings2.`$r8$lambda$JV_cErS04g8628CJGliYOV0dZr0`(fragment, view)
    }
}
