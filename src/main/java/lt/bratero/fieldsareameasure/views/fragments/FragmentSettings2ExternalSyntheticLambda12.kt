/*
 * Forwards every click to a static FragmentSettings2 method along with the fragment this listener
 * was built with; nothing is returned.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.view.View

class FragmentSettings2ExternalSyntheticLambda12(
    @JvmField val fragment: FragmentSettings2
) : View.OnClickListener {
    override fun onClick(view: View) {
        FragmentSettings2.`$r8$lambda$_rXq9vgycPZOStTr87WlYzAw1D0`(fragment, view)
    }
}
