/*
 * Passes each click, with the view and the fragment held since construction, to a static
 * FragmentSettings2 method.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.view.View

class FragmentSettings2ExternalSyntheticLambda23(
    @JvmField val fragment: FragmentSettings2
) : View.OnClickListener {
    override fun onClick(view: View) {
        FragmentSettings2.`$r8$lambda$4p3k7Rt7Ofm8JaDynGKS_Z0bZJQ`(fragment, view)
    }
}
