/*
 * Toolbar menu listener that sends the tapped MenuItem and the captured FieldSelectedState to a
 * static handler, whose Boolean reports whether the click was handled.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

class `FieldSelectedState$$ExternalSyntheticLambda25`(@JvmField val `f$0`: FieldSelectedState) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        return FieldSelectedState.`$r8$lambda$j9sC6WyCXOcgS5tJtjzpOeov6_g`(this.`f$0`, menuItem)
    }
}
