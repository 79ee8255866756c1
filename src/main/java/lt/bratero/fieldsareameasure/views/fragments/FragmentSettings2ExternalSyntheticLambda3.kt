/*
 * Click listener that calls a static FragmentSettings2 method with the fragment given at
 * construction and the view clicked.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.view.View

class FragmentSettings2ExternalSyntheticLambda3(
    @JvmField val fragment: FragmentSettings2
) : View.OnClickListener {
    override fun onClick(view: View) {
        FragmentSettings2.`$r8$lambda$3gzUVBpQQ4UvKJkkB48GUMFsvVg`(fragment, view)
    }
}
