/*
 * Handle to one overlay by id: show, hide, query visibility or remove.
 */
package lt.aldeto.libraries.basemap.groundoverlay

interface GroundOverlayController {
    val id: String
    fun setVisibility(visible: Boolean)
    fun isVisible(): Boolean
    fun remove()
}
