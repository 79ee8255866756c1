/*
 * Click listener whose only work is passing the held fragment and the clicked view to a static
 * FragmentSettings2 method.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.view.View

class FragmentSettings2ExternalSyntheticLambda19(
    @JvmField val fragment: FragmentSettings2
) : View.OnClickListener {
    override fun onClick(view: View) {
        FragmentSettings2.`$r8$lambda$VgfeEPz4RkECH7P_jRWQ3vpZ72Y`(fragment, view)
    }
}
