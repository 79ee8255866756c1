package lt.aldeto.libraries.basemap

/**
 * Overlay variants.
 */
enum class OverlayType {
    /**
     * The overlay renders a map marker.
     */
    MARKER,

    /**
     * The overlay renders a polyline.
     */
    POLYLINE,

    /**
     * The overlay renders a polygon.
     */
    POLYGON
}
