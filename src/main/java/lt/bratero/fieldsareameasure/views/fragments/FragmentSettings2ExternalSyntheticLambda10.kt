/*
 * Click listener that hands each click to a static FragmentSettings2 method, passing the fragment
 * given at construction and the clicked view.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.view.View

class FragmentSettings2ExternalSyntheticLambda10(
    @JvmField val fragment: FragmentSettings2
) : View.OnClickListener {
    override fun onClick(view: View) {
        FragmentSettings2.`$r8$lambda$sjUU1eSPolsP21uaURAzuD2cTd0`(fragment, view)
    }
}
