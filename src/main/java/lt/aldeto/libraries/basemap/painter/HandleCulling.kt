/*
 * Mutable culling settings; disabled by default, and HandleViewport.capture checks enabled first.
 */
package lt.aldeto.libraries.basemap.painter

class HandleCulling {
    var enabled: Boolean = false
    var viewportPadding: Double = 0.25
    var thinningThreshold: Int = 300
    var thinningSpacingDp: Float = 24.0f
}
