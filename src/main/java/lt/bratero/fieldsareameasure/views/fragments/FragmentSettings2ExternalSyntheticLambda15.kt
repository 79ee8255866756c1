/*
 * Lets the held FragmentSettings2 handle window insets: each dispatch passes the fragment, the
 * view and the insets to a static method, and the insets it returns go back to the caller
 * unchanged by this class.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class FragmentSettings2ExternalSyntheticLambda15(
    @JvmField val fragment: FragmentSettings2
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        return FragmentSettings2.`$r8$lambda$LPI8oUu6Bf4aVvNZ9BN0GRu4qno`(fragment, view, compat)
    }
}
