/*
 * Records the coordinates of a GPS measuring task and, when an offset is selected, turns the
 * recorded path into a line shifted sideways by that offset. Raw points go into sourceCoordinates.
 * addCoordinate rebuilds an offset curve in mercator space from the source points since
 * baseSourceIndex, and freezes that curve into finalCoordinates whenever a straight stretch grows
 * long enough, so only the recent part is recomputed. setOffset switches between plain and offset
 * recording and clears the widths cached by getMercatorWidth. All list work runs under the
 * synchronizator lock, and each change emits copies of the combined and source lists to replaying
 * flows.
 */
package lt.bratero.fieldsareameasure.map.service

import android.os.Bundle

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

import kotlinx.coroutines.flow.MutableSharedFlow

import lt.aldeto.libraries.map.utils.toLatLng
import lt.aldeto.libraries.map.utils.toMercator
import lt.bratero.fieldsareameasure.utils.coordinates.CoordinatesRecordingHelper
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils

import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.LineString
import org.locationtech.jts.geom.impl.CoordinateArraySequence
import org.locationtech.jts.operation.buffer.OffsetCurve

import kotlin.math.absoluteValue
import kotlin.math.pow

/**
 * Coordinates recorded by a GPS measuring task, optionally shifted sideways by [selectedOffset].
 */
class StartedTaskInfo(
    val type: GpsRecordType,
    val coordinatesRecordingHelper: CoordinatesRecordingHelper
) {
    enum class GpsRecordType {
        FIELD, DISTANCE, HOLE
    }

    enum class State {
        NOT_STARTED, PAUSED, RUNNING
    }

    /**
     * Holds the combined path; a replay of one hands the latest list to each new collector.
     */
    val latestCoordinates: MutableSharedFlow<List<LatLng>> = MutableSharedFlow(replay = 1)
    val sourceCoordinatesFlow: MutableSharedFlow<List<LatLng>> = MutableSharedFlow(replay = 1)
    /**
     * Every assignment is emitted to [stateFlow].
     */
    var state: State = State.NOT_STARTED
        set(value) {
            field = value
            stateFlow.tryEmit(value)
        }
    val stateFlow = MutableSharedFlow<State>(replay = 1)

    val isRunning: Boolean get() = state == State.RUNNING

    /**
     * you cannot use coordinates list elsewhere without synchronization block
     */
    var synchronizator: Any = Any()

    /**
     * Points as passed to addCoordinate, before any offset; baseSourceIndex counts into this list.
     */
    protected val sourceCoordinates = mutableListOf<LatLng>()

    /**
     * Passed to SphericalUtil.computeOffset as a distance; null, or below 1e-8 in absolute value,
     * means points are recorded unshifted.
     */
    var selectedOffset: Double? = null
    /**
     * Cached by getMercatorWidth and cleared by setOffset, so it is recomputed at the next
     * location after the offset changes.
     */
    private var mercatorWidth: Double? = null
    /**
     * The width times the square root of two, e.g. 14.14 for a width of 10; addCoordinate compares
     * the straight-stretch length against it.
     */
    private var mercatorTriangleSide: Double? = null
        private set
    var additional: Bundle? = null

    /**
     * Heading of the first segment of the straight stretch being tracked; null when no stretch is
     * tracked.
     */
    private var initialBearing: Double? = null
    var currentBearingLength = 0.0
    private val bearingList = mutableListOf<LatLng>()


    /**
     * Offset points that are no longer recomputed; they grow when a stretch is frozen, when the
     * offset is switched off, or directly while no offset is set.
     */
    private val finalCoordinates = mutableListOf<LatLng>()
    /**
     * Offset curve of the source points since [baseSourceIndex], rebuilt on each added coordinate
     */
    private val currentCoordinates = mutableListOf<LatLng>()
    /**
     * First source index used for the current curve: set to size - 1 when the offset is switched
     * on and to size - 2 when a stretch is frozen.
     */
    var baseSourceIndex = 0
    var previousCurve: LineString? = null
    var offsetReplacementIndex = 0
    var offsetCurrentIndex = 0
    /**
     * Final and current coordinates combined; copies are emitted to [latestCoordinates]
     */
    protected val coordinates =
        mutableListOf<LatLng>()

    fun addCoordinate(latLng: LatLng, bearing: Float) {
        synchronized(synchronizator) {
            coordinatesRecordingHelper.addCoordinateToList(sourceCoordinates, latLng)
            val offset = selectedOffset
            // Without a usable offset the point goes straight into both the combined and the final
            // list, so a later offset starts after these points.
            if (offset == null || offset.absoluteValue < 1e-8) {
                coordinatesRecordingHelper.addCoordinateToList(coordinates, latLng)
                coordinatesRecordingHelper.addCoordinateToList(finalCoordinates, latLng)
                latestCoordinates.tryEmit(coordinates.toList())
                sourceCoordinatesFlow.tryEmit(sourceCoordinates.toList())
                return
            }
            // This call also fills mercatorTriangleSide, which the next line reads.
            val width = getMercatorWidth(latLng, selectedOffset!!)
            val triangle = mercatorTriangleSide!!
            // The straight-stretch check runs only when more than RECALCULATION_COUNT source
            // points exist since baseSourceIndex, e.g. 11 points with base 0; this also leaves at
            // least three points for the indices below.
            if (sourceCoordinates.size - baseSourceIndex > RECALCULATION_COUNT) {
                val last3 = sourceCoordinates[sourceCoordinates.lastIndex - 2]
                val last2 = sourceCoordinates[sourceCoordinates.lastIndex - 1]
                val lastHeading = sourceCoordinates[sourceCoordinates.lastIndex]
                val firstBearing = SphericalUtil.computeHeading(last3, last2)
                val secondBearing =SphericalUtil.computeHeading(last2, lastHeading)
                val difference = MyGeoUtils.getBearingDifference(firstBearing, secondBearing)
                // A turn of 30 or more between the last two segments leaves the stretch state
                // unchanged.
                if (difference < 30) {
                    if (initialBearing == null) {
                        initialBearing = firstBearing
                    }
                    bearingList.add(lastHeading)
                    val lasSegmentLength = SphericalUtil.computeDistanceBetween(last2, lastHeading)
                    currentBearingLength += lasSegmentLength
                    // The stretch's starting heading is compared with the earlier of the two
                    // latest headings; drifting more than 30 from it drops the stretch and starts
                    // counting again.
                    val difference2 = MyGeoUtils.getBearingDifference(initialBearing!!, firstBearing)
                    if (difference2 > 30) {
                        initialBearing = null
                        currentBearingLength = 0.0
                        bearingList.clear()
                    } else if (currentBearingLength > triangle) {
                        // a straight stretch is long enough: freeze the curve built so far
                        baseSourceIndex = sourceCoordinates.size - 2
                        finalCoordinates.addAll(currentCoordinates)
                        currentCoordinates.clear()
                        // The last frozen point moves back into the current part; with the base
                        // now two below the size, the block below rebuilds the current part from
                        // the last two source points in this same call.
                        currentCoordinates.add(finalCoordinates.removeAt(finalCoordinates.lastIndex))
                        initialBearing = null
                        currentBearingLength = 0.0
                        bearingList.clear()
                    }
                }
            }
            // Source points from baseSourceIndex on, e.g. indices 4 to 14 when there are 15 points
            // and the base is 4.
            val sourceThreshold = sourceCoordinates.takeLast(sourceCoordinates.size - baseSourceIndex)
            // A single point gives no line, so the previous current part is kept.
            if (sourceThreshold.size > 1) {
                val mercatorLatLng: List<Coordinate> =
                    sourceThreshold.map { it.toMercator() }
                val lineStringMercator =
                    LineString(CoordinateArraySequence(mercatorLatLng.toTypedArray()), GeometryFactory())
                // In JTS a negative distance puts the offset curve on the right side of the line's
                // direction.
                val curve = OffsetCurve.getCurve(lineStringMercator, -width)
                currentCoordinates.clear()
                currentCoordinates.addAll(curve.coordinates.map { it.toLatLng() })
            }
            // The combined list is rebuilt from both parts on each call, and the emitted copies do
            // not change when these lists change later.
            coordinates.clear()
            coordinates.addAll(finalCoordinates)
            coordinates.addAll(currentCoordinates)
            latestCoordinates.tryEmit(coordinates.toList())
            sourceCoordinatesFlow.tryEmit(sourceCoordinates.toList())
        }
    }

    fun setOffset(offset: Double?) {
        synchronized(synchronizator) {
            // Switching the offset on starts the curve at the latest source point and shows only
            // the frozen points until more points arrive.
            if (selectedOffset == null && offset != null) {
                baseSourceIndex = sourceCoordinates.size - 1
                currentCoordinates.clear()
                initialBearing = null
                currentBearingLength = 0.0
                bearingList.clear()
                coordinates.clear()
                coordinates.addAll(finalCoordinates)
                coordinates.addAll(currentCoordinates)
                latestCoordinates.tryEmit(coordinates.toList())
                sourceCoordinatesFlow.tryEmit(sourceCoordinates.toList())
            }
            // Switching the offset off freezes the current curve, so plain points are appended
            // after it.
            if (selectedOffset != null && offset == null) {
                finalCoordinates.addAll(currentCoordinates)
                currentCoordinates.clear()
            }
            selectedOffset = offset
            // Any change, even between two non-null offsets, clears the cached widths so the next
            // addCoordinate recomputes them.
            mercatorWidth = null
            mercatorTriangleSide = null
        }
    }

    /**
     * Offset width in mercator units, measured at [location] and cached until the offset changes.
     * Also caches the diagonal of a square with that side.
     */
    fun getMercatorWidth(location: LatLng, selectedOffset: Double): Double {
        if (mercatorWidth == null) {
            // Measures the offset northward from location, using heading 0, and takes the mercator
            // distance between the two points as the width.
            val additionalPoint = SphericalUtil.computeOffset(location, selectedOffset, 0.0)
            mercatorWidth = location.toMercator().distance(additionalPoint.toMercator())
            mercatorTriangleSide = (mercatorWidth!!.pow(2) + mercatorWidth!!.pow(2)).pow(0.5)
        }
        return mercatorWidth!!
    }

    companion object {
        const val RECALCULATION_COUNT = 10

        /**
         * Holds the task that isRunning reports on; when it is null, isRunning returns false.
         */
        var sStartedTaskInfo: StartedTaskInfo? = null

        fun isRunning(): Boolean {
            return sStartedTaskInfo?.isRunning == true
        }
    }
}
