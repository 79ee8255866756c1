/*
 * Smooths the camera bearing by measuring it from an anchor point and recomputing it only after
 * the device has moved well beyond its usual step, using fixes from roughly the last 30 seconds.
 * getAppropriateBearing drives each call: it drops aged entries, chooses a bearing, then records
 * the location. addLocation and removeOutdated keep accumulativeDistance equal to the summed gaps
 * between consecutive history entries. previouslyBearingAdjusted (the anchor) and lastBearing
 * carry state from one call to the next.
 */
package lt.bratero.fieldsareameasure.map.manager.camera

import android.location.Location
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils

open class CameraBearingController {

    /**
     * time is the wall-clock time when the entry was added, not the fix time, and removeOutdated
     * ages entries by it.
     */
    data class LocationHistoryItem(val location: Location, val time: Long)

    /**
     * Anchor point that the next recomputed bearing is measured from.
     */
    var previouslyBearingAdjusted: Location? = null

    var lastBearing: Float? = null

    var locationsHistory: MutableList<LocationHistoryItem> = mutableListOf()
    /**
     * Sum of metres between consecutive history entries; divided by the entry count it gives the
     * average step used as a movement threshold.
     */
    var accumulativeDistance: Double = 0.0

    /**
     * Multiplier on the average step: with an average of 2 m and breakPoint 3, the anchor must be
     * more than 6 m away before the bearing is recomputed.
     */
    var breakPoint = MIN_REFERENCE_COORDINATES_COUNT

    companion object {
        const val REFERENCE_COORDINATES_AGE_LIMIT = 30000
        const val MIN_REFERENCE_COORDINATES_COUNT = 3
        const val SAME_COORDINATE_THRESHOLD = 0.00001
    }

    open fun getAppropriateBearing(location: Location): Float {
        removeOutdated()

        // A fix closer than SAME_COORDINATE_THRESHOLD metres to the newest entry leaves the anchor
        // and history untouched.
        if (locationsHistory.lastOrNull()
                ?.let { location.distanceTo(it.location) < SAME_COORDINATE_THRESHOLD } == true
        ) {
            //same location, no bearing change
            return getFallBackBearing(location)
        }

        var result: Float
        if (locationsHistory.isEmpty()) {
            result = getFallBackBearing(location)
            previouslyBearingAdjusted = location
        } else if (locationsHistory.size < MIN_REFERENCE_COORDINATES_COUNT) {
            result = getFallBackBearing(location)
            previouslyBearingAdjusted = location
        } else {
            val averageDistance = accumulativeDistance / locationsHistory.size
            if (!averageDistance.isFinite()) {
                // the location is not added to the history in this case
                return locationsHistory.last().location.bearingTo(location)
            } else {
                if (previouslyBearingAdjusted != null) {
                    // Until the device moves far enough, the anchor stays fixed, so the distance
                    // keeps growing across calls until it passes the threshold.
                    if (previouslyBearingAdjusted!!.distanceTo(location) > averageDistance * breakPoint) {
                        result = previouslyBearingAdjusted!!.bearingTo(location)
                        if (lastBearing != null) {
                            // A change under 7 degrees keeps the old bearing while still moving
                            // the anchor forward; with lastBearing 90 and a new 95, the call
                            // returns 90.
                            if (MyGeoUtils.getBearingDifference(lastBearing!!.toDouble(), result.toDouble()) < 7) {
                                result = lastBearing!!
                                previouslyBearingAdjusted = location
                            } else {
                                previouslyBearingAdjusted = location
                                lastBearing = result
                            }
                        } else {
                            previouslyBearingAdjusted = location
                            lastBearing = result
                        }
                    } else {
                        result = getFallBackBearing(location)
                    }
                } else {
                    result = getFallBackBearing(location)
                    previouslyBearingAdjusted = location
                }
            }
        }

        // The fix is recorded only after the bearing is chosen, so it does not count toward its
        // own average step.
        addLocation(location)

        return result
    }

    protected open fun addLocation(location: Location) {
        val currentTime = System.currentTimeMillis()
        val previousLocationItem = locationsHistory.lastOrNull()
        if (previousLocationItem != null) {
            val distance = location.distanceTo(previousLocationItem.location)
            locationsHistory.add(LocationHistoryItem(location, currentTime))
            accumulativeDistance += distance
        } else {
            accumulativeDistance = 0.0
            locationsHistory.add(LocationHistoryItem(location, currentTime))
        }
    }

    /**
     * Prefers the last chosen bearing, then the fix's own bearing, and otherwise 0.
     */
    private fun getFallBackBearing(location: Location): Float {
        return lastBearing ?: (if (location.hasBearing()) location.bearing else 0.0f)
    }

    private fun removeOutdated() {
        val currentTime = System.currentTimeMillis()
        // Each removal subtracts the gap between the removed entry and the new first entry, so the
        // sum keeps matching the list; it is reset to 0 once the list is empty.
        while (locationsHistory.isNotEmpty() && currentTime - locationsHistory.first().time > REFERENCE_COORDINATES_AGE_LIMIT) {
            val removed = locationsHistory.removeAt(0)
            val first = locationsHistory.firstOrNull()
            if (first != null) {
                val distance = removed.location.distanceTo(first.location)
                accumulativeDistance -= distance
            } else {
                accumulativeDistance = 0.0
            }
        }
    }

}
