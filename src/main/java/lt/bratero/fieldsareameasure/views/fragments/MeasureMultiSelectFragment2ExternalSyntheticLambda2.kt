/*
 * Routes toolbar menu-item clicks, with the captured fragment, to a MeasureMultiSelectFragment2
 * helper. The helper's Boolean becomes the listener's answer on whether the click was handled.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda2`(@JvmField val `f$0`: MeasureMultiSelectFragment2) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return MeasureMultiSelectFragment2.`$r8$lambda$wXnccY64Dow4kwt6KKZRKzf1e5Y`(`f$0`, item)
    }
}
