/*
 * Hands every click to a static FragmentSettings2 method, passing the held fragment and the view;
 * returns nothing.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.view.View

class FragmentSettings2ExternalSyntheticLambda9(
    @JvmField val fragment: FragmentSettings2
) : View.OnClickListener {
    override fun onClick(view: View) {
        FragmentSettings2.`$r8$lambda$MZMVc9Qa_BA2V4EGAKtTV0vmtJw`(fragment, view)
    }
}
