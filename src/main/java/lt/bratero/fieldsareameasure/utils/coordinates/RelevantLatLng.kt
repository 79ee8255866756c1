/*
 * Turns an ordered coordinate list into one RelevantLatLng per input point, in the same order.
 * Each inner point gets its deviation from a line running from a moving start point to its next
 * neighbour. The first and last points get the fixed values 90, 1000 and 1000.
 */
package lt.bratero.fieldsareameasure.utils.coordinates

import com.google.android.gms.maps.model.LatLng

import lt.bratero.fieldsareameasure.utils.CCalcs

class RelevantLatLng(val coordinates: LatLng, val angle: Float, val deviation: Float, val distance: Float) {
    companion object {
        val cCalcs = CCalcs()

        fun constructRelevantList(coordinates: List<LatLng>): List<RelevantLatLng> {
            var outputList: ArrayList<RelevantLatLng> = arrayListOf()
            var startPoint: LatLng? = null

            // Empty input gives an empty list, and with one or two points every point is an
            // endpoint.
            coordinates.forEachIndexed { index, latLng ->
                if (index != 0 && index != coordinates.size - 1) {
                    // Set only once, to coordinates[0], at index 1; after that it only moves
                    // forward.
                    if (startPoint == null) {
                        startPoint = coordinates[index - 1]
                    }
                    // Get deviation from straight line
                    val endPoint = coordinates[index + 1]
                    val deviation = cCalcs.distanceBetweenLineAndPoint(
                        startPoint!!, endPoint, latLng
                    )
                    val distance = cCalcs.distanceBetween(startPoint!!, endPoint)
                    val angle = 45f

                    outputList.add(RelevantLatLng(latLng, angle, deviation.toFloat(), distance.toFloat()))

                    // Change start point line
                    if (deviation * distance > 0.3) {
                        // A point whose deviation times distance exceeds 0.3 becomes the new start
                        // for later points, e.g. 0.5 × 1.0 = 0.5 moves it, 0.2 × 1.0 does not.
                        startPoint = latLng
                    }
                } else {
                    // add point with highest relevancy
                    outputList.add(RelevantLatLng(latLng, 90F, 1000F, 1000F))
                }
            }

            return outputList
        }
    }
}
