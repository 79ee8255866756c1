/*
 * Routes toolbar menu-item clicks, with the captured fragment, to a MeasureMultiSelectFragment2
 * helper. The helper's Boolean result is returned as the listener's handled flag.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda4`(@JvmField val `f$0`: MeasureMultiSelectFragment2) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return MeasureMultiSelectFragment2.`$r8$lambda$o8sn7avx68Q_2FCBoFcVV8WQENI`(`f$0`, item)
    }
}
