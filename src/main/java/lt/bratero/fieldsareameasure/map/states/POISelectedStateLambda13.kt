/*
 * Forwards toolbar menu clicks with the held state to a POISelectedState static method, whose
 * Boolean becomes the listener's handled result.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

class POISelectedStateLambda13(val state: POISelectedState) :
    Toolbar.OnMenuItemClickListener {
  override fun onMenuItemClick(item: MenuItem): Boolean =
      POISelectedState.`$r8$lambda$u1s0BbHxFoZk1dP0MaQkvgrCMu8`(state, item)
}
