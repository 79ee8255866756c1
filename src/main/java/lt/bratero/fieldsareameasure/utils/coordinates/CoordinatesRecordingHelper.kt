/*
 * Thins a stream of recorded positions as each one arrives: the first point is always kept, the
 * second only once it is far enough from the first, and later ones either extend the track or
 * replace its last point when that point adds almost no shape.
 */
package lt.bratero.fieldsareameasure.utils.coordinates

import com.google.android.gms.maps.model.LatLng

open class CoordinatesRecordingHelper {
    var distanceThreshold: Double = 0.2
    var shitThreshold: Double = 0.3

    open fun addCoordinateToList(currentCoordinates: MutableList<LatLng>, contender: LatLng) {
        val lastCoordinate = currentCoordinates.getOrNull(currentCoordinates.size - 1)
        val previousCoordinate = currentCoordinates.getOrNull(currentCoordinates.size - 2)

        if (lastCoordinate == null) { // Only happens if contender is the first sample
            currentCoordinates.add(contender)
        } else if (previousCoordinate == null) {
            if (RelevantLatLng.cCalcs.distanceBetween(lastCoordinate, contender) > distanceThreshold) {
                currentCoordinates.add(contender)
            }
        } else {
            // Combines the line-to-point distance for previous, contender and last with the
            // previous-to-contender length; a last point lying on that straight segment scores 0,
            // which is not above 0.3, so it is overwritten.
            val roundFactor = RelevantLatLng.cCalcs.distanceBetweenLineAndPoint(previousCoordinate, contender, lastCoordinate)
            val roundFactor2 = RelevantLatLng.cCalcs.distanceBetween(previousCoordinate, contender)
            val shit = roundFactor * roundFactor2

            if (shit > shitThreshold) {
                currentCoordinates.add(contender)
            } else {
                currentCoordinates[currentCoordinates.size - 1] = contender
            }
        }
    }
}
