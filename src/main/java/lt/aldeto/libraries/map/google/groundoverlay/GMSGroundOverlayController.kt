/*
 * Wraps one GroundOverlay for callers of the GroundOverlayController interface, passing visibility
 * calls straight through to it.
 */
package lt.aldeto.libraries.map.google.groundoverlay


import lt.aldeto.libraries.basemap.groundoverlay.GroundOverlayController
import lt.aldeto.libraries.map.google.hideAndRemove

import com.google.android.gms.maps.model.GroundOverlay

class GMSGroundOverlayController(
    override val id: String,
    val groundOverlay: GroundOverlay,
    private val onRemove: () -> Unit,
) : GroundOverlayController {
    override fun isVisible(): Boolean = groundOverlay.isVisible

    override fun setVisibility(visible: Boolean) {
        groundOverlay.setVisible(visible)
    }

    /**
     * The onRemove callback runs after hideAndRemove, letting the owning adapter forget this id.
     */
    override fun remove() {
        groundOverlay.hideAndRemove()
        onRemove()
    }
}
