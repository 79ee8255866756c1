/*
 * Click listener holding one FragmentSettings2; each click calls a static method on that class
 * with the fragment and the view.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.view.View

class FragmentSettings2ExternalSyntheticLambda13(
    @JvmField val fragment: FragmentSettings2
) : View.OnClickListener {
    override fun onClick(view: View) {
        FragmentSettings2.`$r8$lambda$_FCu9HIiBZRb_w1dPUxXNMFwFag`(fragment, view)
    }
}
