package lt.bratero.fieldsareameasure.core.gps

import android.location.Location

/**
 * This will identify and record sudden jumps in provided coordinates.
 * To identify which coordinate is a jump we get average distance between coordinates in the provided set (array of up to [REFERENCE_COORDINATES_COUNT] coordinates).
 * If the newly calculated distance from last coordinate in the set is [spikeCutOffRatio] times greater then the average distance,
 * then it is considered as spike.
 */
open class LocationSpikeDetector {

    /**
     * REFERENCE_COORDINATES_COUNT is the history window size, SAME_COORDINATE_THRESHOLD is in
     * metres (distanceTo returns metres), and RESET_TIME is in milliseconds: 2 * 60 * 1000 =
     * 120000, two minutes.
     */
    companion object {
        const val REFERENCE_COORDINATES_COUNT = 6
        const val SAME_COORDINATE_THRESHOLD = 0.00001
        const val RESET_TIME = 2 * 60 * 1000
    }

    var spikeCutOffRatio: Int = 3
    var locationsHistory: MutableList<Location> = mutableListOf()
    var accumulativeDistance: Double = 0.0
    var lastAddedAt: Long = 0L

    fun spikeReset() {
        locationsHistory.clear()
        accumulativeDistance = 0.0
        lastAddedAt = 0
    }

    /**
     * Will validate provided input location.
     * While history is not full, location is added to coordinates set and treated as correct.
     * If point does great distance then average, then this point will be treated as jump; it is still added to the set.
     */
    open fun validateCoordinate(location: Location): Boolean {
        val now = System.currentTimeMillis()
        // History older than two minutes says nothing about current movement, so it is dropped.
        // lastAddedAt starts at 0, so the first call always clears.
        if (now - lastAddedAt > RESET_TIME) {
            locationsHistory.clear()
            accumulativeDistance = 0.0
        }

        //If history is not enough, we can't validate coordinate so it is fine;
        if (locationsHistory.size < REFERENCE_COORDINATES_COUNT) {
            addLocation(location)
            return true
        }

        //Get reference location (the latest in the history).
        val referenceLocation = locationsHistory.lastOrNull() ?: run {
            addLocation(location)
            return true
        }

        //Get distance between last location in the array and provided next one.
        val locationsDistance = location.distanceTo(referenceLocation)

        //Get cut off value
        val cutOffValue = (accumulativeDistance / REFERENCE_COORDINATES_COUNT) * spikeCutOffRatio

        //Check how distance measures with cut off
        //We consider location to be value if distance to it is smaller then threshold.
        return when {
            // With six points the sum holds five gaps but is divided by six. For example, five 12
            // m gaps sum to 60 m, giving 60 / 6 * 3 = 30 m. An unusable sum decides the result:
            // NaN accepts the point, infinity rejects it, and both still record it.
            cutOffValue.isNaN() -> {
                addLocation(location)
                true
            }

            cutOffValue.isInfinite() -> {
                addLocation(location)
                false
            }

            // A rejected point is still stored, so the next point is measured from it. A distance
            // equal to the cut-off counts as valid.
            locationsDistance > cutOffValue -> {
                addLocation(location)
                false
            }

            else -> {
                addLocation(location)
                true
            }
        }
    }

    /**
     * Will add location to the history without spike checks.
     *
     * This method will prevent same coordinate saving sequentially.
     */
    protected open fun addLocation(location: Location) {
        // The first point has no predecessor, so it adds no distance.
        if (locationsHistory.isEmpty()) {
            locationsHistory.add(location)
            lastAddedAt = System.currentTimeMillis()
            return
        }

        val lastSavedLocation = locationsHistory.lastOrNull() ?: return

        //Save only coordinates what are not near to previous location.
        val distance = location.distanceTo(lastSavedLocation)
        // Points within 0.00001 m of the previous one are skipped, so a standing device does not
        // fill the history with copies.
        val valuableDistance = distance > SAME_COORDINATE_THRESHOLD
        if (valuableDistance) {
            locationsHistory.add(location)
            lastAddedAt = System.currentTimeMillis()
            accumulativeDistance += distance
            // Keeps at most six points. Subtracting the gap from the dropped point to the new
            // first point keeps accumulativeDistance equal to the sum of gaps between stored
            // points.
            if (locationsHistory.size > REFERENCE_COORDINATES_COUNT) {
                val removedLocation = locationsHistory.removeAt(0)
                val neighbourLocation = locationsHistory[0]
                val removedLocationDistance = removedLocation.distanceTo(neighbourLocation)
                accumulativeDistance -= removedLocationDistance
            }
        }
    }

}
