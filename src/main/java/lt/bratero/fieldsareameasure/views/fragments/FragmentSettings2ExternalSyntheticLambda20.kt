/*
 * Each click is handed, together with the fragment held since construction, to a static
 * FragmentSettings2 method; nothing is returned.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.view.View

class FragmentSettings2ExternalSyntheticLambda20(
    @JvmField val fragment: FragmentSettings2
) : View.OnClickListener {
    override fun onClick(view: View) {
        FragmentSettings2.`$r8$lambda$E20z6rslsPvmv97H5CMfVadXrUw`(fragment, view)
    }
}
