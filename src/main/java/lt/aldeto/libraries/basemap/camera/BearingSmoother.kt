package lt.aldeto.libraries.basemap.camera

import android.location.Location

/**
 * Implementations may keep samples between calls. reset() discards them, for example when tracking
 * restarts.
 */
interface BearingSmoother {

    /**
     * Processes one raw location update and returns a stabilized target bearing.
     *
     * @param location latest raw location update
     * @param rawBearing computed raw device/track bearing in degrees
     * @param history recent location history, oldest to newest, including [location]
     * @param previousBearing current smoothed camera target bearing in degrees
     */
    fun smooth(
        location: Location,
        rawBearing: Float,
        history: List<Location>,
        previousBearing: Float?,
    ): Float

    /**
     * Clears stateful smoother samples.
     */
    fun reset() {}
}
