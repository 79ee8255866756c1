/*
 * On click, calls a static method of FragmentSettings2 with the fragment given at construction and
 * the clicked view.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.view.View

class FragmentSettings2ExternalSyntheticLambda6(
    @JvmField val fragment: FragmentSettings2
) : View.OnClickListener {
    override fun onClick(view: View) {
        FragmentSettings2.`$r8$lambda$1BU9I7vPXaXSKl45B3CrDyuu_0M`(fragment, view)
    }
}
