/*
 * Click listener that passes the stored fragment and the clicked view to a static
 * FragmentSettings2 method; nothing returned.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.view.View

class FragmentSettings2ExternalSyntheticLambda5(
    @JvmField val fragment: FragmentSettings2
) : View.OnClickListener {
    override fun onClick(view: View) {
        FragmentSettings2.`$r8$lambda$_er2wqov2ggEL2D96dCYj5Hqlqc`(fragment, view)
    }
}
