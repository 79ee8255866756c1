package lt.aldeto.libraries.basemap.groundoverlay

import lt.aldeto.libraries.basemap.model.Boundaries

/**
 * Only id, image and bounds are required; the rest default, with visible true.
 */
data class GroundOverlaySpec(
    val id: String,
    val image: BitmapDescriptorSource,
    /**
     * Anchored to the map. Will scroll with the map.
     */
    val bounds: Boundaries.LatLongBounds,
    val transparency: Float = 0f,
    val bearing: Float = 0f,
    val zIndex: Float = 0f,
    val visible: Boolean = true,
)
