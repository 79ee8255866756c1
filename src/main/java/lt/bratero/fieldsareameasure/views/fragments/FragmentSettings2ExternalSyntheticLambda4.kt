/*
 * Forwards each click, with the clicked view and the fragment held here, to a static
 * FragmentSettings2 method.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.view.View

class FragmentSettings2ExternalSyntheticLambda4(
    @JvmField val fragment: FragmentSettings2
) : View.OnClickListener {
    override fun onClick(view: View) {
        FragmentSettings2.`$r8$lambda$ZLNyWXnhM7i5gqZ07LrOy1NW2Lo`(fragment, view)
    }
}
