package lt.aldeto.libraries.basemap.groundoverlay

/**
 * Overlays are keyed by spec id; reusing an id updates instead of adding.
 */
interface GroundOverlayAdapter {
    /**
     * If [spec.id] exists: update in place (image/bounds/transparency/bearing/zIndex/visibility).
     * If not: add a new overlay and return its controller.
     */
    fun upsert(spec: GroundOverlaySpec): GroundOverlayController

    /** Remove an overlay by id. */
    fun remove(id: String)
}
