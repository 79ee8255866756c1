/*
 * Each click goes to a static FragmentSettings2 method, together with the fragment this listener
 * was created with.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.view.View

class FragmentSettings2ExternalSyntheticLambda7(
    @JvmField val fragment: FragmentSettings2
) : View.OnClickListener {
    override fun onClick(view: View) {
        FragmentSettings2.`$r8$lambda$Ai_W95vBNIOTSl58VnOu_FQob2Q`(fragment, view)
    }
}
