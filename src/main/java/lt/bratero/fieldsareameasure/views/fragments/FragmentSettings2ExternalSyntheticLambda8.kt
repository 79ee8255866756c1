/*
 * Click listener whose single job is calling a static FragmentSettings2 method with its fragment
 * and the clicked view.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.view.View

class FragmentSettings2ExternalSyntheticLambda8(
    @JvmField val fragment: FragmentSettings2
) : View.OnClickListener {
    override fun onClick(view: View) {
        FragmentSettings2.`$r8$lambda$R23IEVTmYbfWxizdxV_ZB9nnEK4`(fragment, view)
    }
}
