/*
 * Routes each click to a static FragmentSettings2 method, giving it the stored fragment and the
 * view that was clicked.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.view.View

class FragmentSettings2ExternalSyntheticLambda17(
    @JvmField val fragment: FragmentSettings2
) : View.OnClickListener {
    override fun onClick(view: View) {
        FragmentSettings2.`$r8$lambda$_SaisGICW3eoCDnMrBd9Qom_Tc8`(fragment, view)
    }
}
