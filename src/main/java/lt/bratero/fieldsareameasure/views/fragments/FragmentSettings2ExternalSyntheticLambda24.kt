/*
 * On every click calls a static FragmentSettings2 method with this listener's fragment and the
 * clicked view; no result.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.view.View

class FragmentSettings2ExternalSyntheticLambda24(
    @JvmField val fragment: FragmentSettings2
) : View.OnClickListener {
    override fun onClick(view: View) {
        FragmentSettings2.`$r8$lambda$_yg3uwpf8Z3aswD35GrmQKTIyPk`(fragment, view)
    }
}
