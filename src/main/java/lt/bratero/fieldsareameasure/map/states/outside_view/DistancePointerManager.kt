/*
 * Keeps an on-screen pointer aimed at a map feature (polygon, line or single point) whenever that
 * feature is not visible in the free part of the screen, and shows the ground distance from the
 * pointer's tip to the feature. The free area is a screen-pixel rectangle between the top of
 * contentView and the top of fieldInfoCard, with child views cut out as holes and then shrunk
 * inward into a cached buffer. On every camera move, onMapCameraMoved projects the feature's
 * coordinates to screen pixels and tests them against that buffer. It then either hides the arrow
 * or runs the branch chosen by type. A ray from the screen centre crosses the buffer edge at the
 * point where the pointer is placed. The lateinit views, the providers, type, displayMetrics and
 * distRenderer must all be set before the first camera move.
 */
package lt.bratero.fieldsareameasure.map.states.outside_view

import android.graphics.Point
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.maps.android.SphericalUtil

import kotlin.math.atan2
import kotlin.reflect.KClass

import lt.aldeto.libraries.map.utils.px
import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils

import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.LineString
import org.locationtech.jts.geom.LinearRing
import org.locationtech.jts.geom.Polygon
import org.locationtech.jts.geom.TopologyException
import org.locationtech.jts.geom.impl.CoordinateArraySequence
import org.locationtech.jts.geom.util.AffineTransformation
import org.locationtech.jts.operation.buffer.BufferOp
import org.locationtech.jts.operation.distance.DistanceOp

class DistancePointerManager(val units: Units) {
    /**
     * The pointer view that is moved, rotated and toggled with arrowActive; it is also excluded
     * from the holes cut into the free area.
     */
    lateinit var outsideView: DistancePointerView
    lateinit var contentView: ViewGroup
    lateinit var fieldInfoCard: ViewGroup
    /**
     * Supplies the feature's current geographic coordinates, which are re-read and re-projected on
     * every camera move.
     */
    lateinit var coordinatesProvider: () -> List<LatLng>
    lateinit var projectionProvider: () -> Projection
    private val geometryFactory = GeometryFactory()

    /**
     * Compared by qualified name against the JTS Polygon, LineString and Point classes to pick the
     * placement branch; any other class hides the arrow.
     */
    lateinit var type: KClass<*>

    /**
     * Gives the feature's geographic extent for the visible-region test; a null provider or a null
     * result makes onMapCameraMoved return false without touching the pointer.
     */
    var boundariesProvider: (() -> RegionIntersectable?)? = null


    private var invalidateBufer = true
    /**
     * Call after the layout changes: the buffer is rebuilt on the next validateBuffer, and the
     * pointer is repositioned at once.
     */
    fun invalidateBuffer() {
        invalidateBufer = true
        onMapCameraMoved()
    }

    private var buffer: Geometry? = null

    /**
     * Builds the free area in screen pixels and then shrinks it. Direct children of contentView
     * use their own x/y, while additionalChild views use window-relative offsets from
     * getRelativePosition. Each accepted view becomes a rectangular hole in a rectangle spanning
     * the full width from contentView.y down to fieldInfoCard.y.
     */
    private fun calculateBuffer(): Geometry {
        val ignoreRect = mutableListOf<LinearRing>()
        val resources = contentView.context.resources
        val displayMetrics = resources.displayMetrics
        val yOffset = 0
        for (i in 0 until contentView.childCount) {
            val child = contentView.getChildAt(i)
            val pos = Point(child.x.toInt(), (child.y + yOffset).toInt())
            addChildToBoundaries(contentView, child, pos, ignoreRect)
        }

        for (child in additionalChild) {
            val relativePosition = getRelativePosition(child, contentView)
            addChildToBoundaries(contentView, child, relativePosition, ignoreRect)
        }

        val ext = LinearRing(
            CoordinateArraySequence(
                arrayOf(
                    Coordinate(0.0, contentView.y + 0.0),
                    Coordinate(contentView.width.toDouble(), contentView.y + 0.0),
                    Coordinate(contentView.width.toDouble(), fieldInfoCard.y.toDouble()),
                    Coordinate(0.0, fieldInfoCard.y.toDouble()),
                    Coordinate(0.0, contentView.y + 0.0)
                )
            ), geometryFactory
        )
        Polygon(ext, ignoreRect.toTypedArray(), geometryFactory)



        val polygon = Polygon(ext, ignoreRect.toTypedArray(), geometryFactory)

        // A negative buffer erodes the area inward by half the pointer's height plus 8.px, so a
        // pointer centred on the buffer edge stays clear of the edges and holes. With a pointer 48
        // px tall the shrink is 24 plus 8.px.
        val distance = -(outsideView.height / 2.0 + 8.px)

        return BufferOp.bufferOp(polygon, distance)
    }


    /**
     * Appends the child's bounding box as a closed five-point ring to holes. Children are skipped
     * when they are not VISIBLE, are the pointer itself, have no width, span the root's full width
     * or full height, or appear in childIgnoreList.
     */
    private fun addChildToBoundaries(
        root: View,
        child: View,
        childLocation: Point,
        holes: MutableList<LinearRing>
    ) {
        if (child.visibility != View.VISIBLE || outsideView == child) {
            return
        }
        if (child.width <= 0 || child.width == root.width || child.height == root.height) {
            return
        }
        // Uses identity comparison, so only the exact view instances in the list are skipped.
        for (ignored in childIgnoreList) {
            if (ignored === child) {
                return
            }
        }

        val point1 = Coordinate(childLocation.x.toDouble(), childLocation.y.toDouble())
        val point2 = Coordinate(
            (childLocation.x + child.width).toDouble(),
            (childLocation.y + child.height).toDouble()
        )

        holes.add(
            LinearRing(
                CoordinateArraySequence(
                    arrayOf(
                        Coordinate(point1.x, point1.y),
                        Coordinate(point2.x, point1.y),
                        Coordinate(point2.x, point2.y),
                        Coordinate(point1.x, point2.y),
                        Coordinate(point1.x, point1.y)
                    )
                ), geometryFactory
            )
        )
    }

    /**
     * Computes the offset from the two window locations. A child at (120, 300) in the window under
     * an ancestor at (0, 80) gives (120, 220), so this also works for views that are not direct
     * children.
     */
    fun getRelativePosition(child: View, ancestor: View): Point {
        val childPosition = IntArray(2)
        val ancestorPosition = IntArray(2)

        child.getLocationInWindow(childPosition)
        ancestor.getLocationInWindow(ancestorPosition)

        return Point(
            childPosition[0] - ancestorPosition[0],
            childPosition[1] - ancestorPosition[1]
        )
    }

    lateinit var displayMetrics: DisplayMetrics

    lateinit var distRenderer: UnitVariableRenderer


    /**
     * Views that must never be cut out of the free area even when visible and sized.
     */
    var childIgnoreList: List<View> = ArrayList()

    /**
     * Views outside contentView's direct children that are still cut out of the free area, placed
     * via getRelativePosition.
     */
    var additionalChild: List<View> = ArrayList()

    /**
     * Answers whether a feature's geographic extent overlaps the map's current visible region.
     */
    interface RegionIntersectable {
        fun intersectsWith(region: VisibleRegion): Boolean
    }

    /**
     * Uses a bounding-box overlap test, so it can report overlap even when the feature itself lies
     * just outside the visible area.
     */
    class BoundsWrapper(val bounds: LatLngBounds) : RegionIntersectable {
        override fun intersectsWith(region: VisibleRegion): Boolean {
            return MyGeoUtils.boundingBoxesIntersect(region.latLngBounds, bounds)
        }
    }

    class LatLngWrapper(val point: LatLng) : RegionIntersectable {
        override fun intersectsWith(region: VisibleRegion): Boolean {
            return region.latLngBounds.contains(point)
        }
    }

    /**
     * Setting this re-runs placement immediately, so turning it off hides the arrow without
     * waiting for a camera move.
     */
    var directionArrowEnabled = true
        set(value) {
            field = value
            onMapCameraMoved()
        }


    /**
     * Returns false when the arrow is disabled, when no extent is available, when the buffer is
     * empty or when the point marker misses the buffer. Otherwise the result comes from the chosen
     * branch; an unrecognised type hides the arrow and returns true.
     */
    fun onMapCameraMoved(): Boolean {
        // The arrow is suppressed when the info card's top sits in the upper 40% of the screen.
        // For example, with heightPixels 2000 the threshold is 800, so any card y at or below 800
        // hides it.
        if (!directionArrowEnabled || displayMetrics.heightPixels * 0.4 >= fieldInfoCard.y) {
            outsideView.arrowActive(false, 1f)
            return false
        }


        boundariesProvider?.invoke()?.let {
            validateBuffer()
            // An empty buffer means the holes and margin consumed the whole area; the flag is set
            // again so the next move retries the computation.
            if (buffer == null || buffer!!.isEmpty) {
                invalidateBufer = true
                return false
            }


            val projection = projectionProvider.invoke()
            val visibleRegion = projection.visibleRegion
            // When the feature's extent is off the visible region, the screen-space tests in the
            // branches are skipped and the arrow is shown.
            val intersect = intersects(visibleRegion, it)


            when (type.qualifiedName) {
                Polygon::class.qualifiedName -> {
                    // A null result means too few points to form a ring; the arrow was already
                    // hidden by polygon().
                    val (polygon, polyintersects) = polygon(projection, intersect) ?: return false
                    return cameraMovePolygon(projection, polygon, polyintersects)
                }

                LineString::class.qualifiedName -> {
                    val (line, lineIntersects) = distance(projection, intersect)
                    return cameraMoveDistance(projection, line, lineIntersects)
                }

                org.locationtech.jts.geom.Point::class.qualifiedName -> {
                    val (line, poiIntersects) = pointOfInterest(projection, intersect)
                    return cameraMovedPOI(projection, line, poiIntersects)
                }
            }
            outsideView.arrowActive(false, 1f)
            return true
        }
        return false
    }

    private fun polygon(
        projection: Projection,
        intersect: Boolean
    ): Pair<Polygon, Boolean>? {
        // Projects every geographic vertex to screen pixels so it can be compared with the
        // pixel-space buffer.
        var points = MyGeoUtils.transform(coordinatesProvider.invoke()) {
            val point = projection.toScreenLocation(it)
            Coordinate(point.x.toDouble(), point.y.toDouble())
        }.toMutableList()


        // Appends the first point to close the ring. An empty list or a single point is left as is
        // and then rejected by the size check below.
        if (points.size > 2 || points.lastOrNull() != points.firstOrNull()) {
            points.add(points.first())
        }

        if (points.size < 3) {
            outsideView.arrowActive(false, 1f)
            return null
        }
        //convert to list of coordinate wrapped in Polygon
        val polygon = Polygon(
            LinearRing(
                CoordinateArraySequence(
                    points.toTypedArray()
                ), geometryFactory
            ), emptyArray(), geometryFactory
        )
        var polyintersects = intersect
        if (polyintersects) {
            try {
                // True means part of the on-screen polygon touches the free area, so no pointer is
                // needed.
                polyintersects = polygon.intersects(buffer)
            } catch (e: TopologyException) {
                // A topology failure is reported and then treated as intersecting, which hides the
                // arrow instead of placing it from a broken geometry.
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                polyintersects = true
            }
        }
        return Pair(polygon, polyintersects)
    }

    private fun distance(
        projection: Projection,
        intersect: Boolean
    ): Pair<LineString, Boolean> {
        // Same pixel projection as polygon(), but the points stay an open line.
        var points = MyGeoUtils.transform(coordinatesProvider.invoke()) {
            val point = projection.toScreenLocation(it)
            Coordinate(point.x.toDouble(), point.y.toDouble())
        }

        // A single placed point is repeated so the line has the two coordinates it needs.
        val polygon = LineString(
            CoordinateArraySequence(
                (if (points.size == 1) points + points else points).toTypedArray()
            ), geometryFactory
        )

        var lineIntersects = intersect
        if (lineIntersects) {
            try {
                // On a TopologyException the line is treated as intersecting, so the arrow stays
                // hidden.
                lineIntersects = polygon.intersects(buffer)
            } catch (e: TopologyException) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                lineIntersects = true
            }
        }

        return Pair(polygon, lineIntersects)
    }

    private fun pointOfInterest(
        projection: Projection,
        intersect: Boolean
    ): Pair<org.locationtech.jts.geom.Point, Boolean> {
        // Only the first coordinate is used, so the provider must return at least one point here.
        val point = projection.toScreenLocation(coordinatesProvider.invoke().first())

        val pt = org.locationtech.jts.geom.Point(
            CoordinateArraySequence(
                arrayOf(
                    Coordinate(point.x.toDouble(), point.y.toDouble())
                )
            ), geometryFactory
        )


        // The marker counts as visible only if it lies inside the buffer, not merely if the
        // visible region contains it.
        return Pair(pt, intersect && buffer?.contains(pt) == true)
    }

    private fun cameraMovePolygon(
        projection: Projection,
        poly: Polygon,
        intersect: Boolean
    ): Boolean {

        // Shared pattern of the three camera-move branches: a feature in the free area hides the
        // arrow, otherwise the arrow is shown and placed along a ray from the centre of the
        // pointer's parent.
        if (intersect) {
            outsideView.arrowActive(false, 1f)
            return true
        }
        outsideView.arrowActive(true, 1f)
        val parent = outsideView.parent as ViewGroup
        val screenCenter = Coordinate(parent.width / 2.0, parent.height / 2.0)

        //Draw a line from the center of the screen to the
        //centroid of the polygon. Its last intersection with
        //the buffer is where the pointer goes, its first
        //intersection with the polygon is the target point
        val screenToPolyNearestPointLine = LineString(
            CoordinateArraySequence(
                arrayOf(
                    screenCenter,
                    poly.centroid.coordinate
                )
            ), geometryFactory
        )

        // If the ray misses the buffer or the polygon, last() or first() throws on the empty
        // coordinate array. The catch then leaves the pointer at its previous position while the
        // method still returns true.
        try {
            var bufferPt = screenToPolyNearestPointLine.intersection(buffer).coordinates
                .last()

            val polyPt =
                screenToPolyNearestPointLine.intersection(poly).coordinates
                    .first()
            setOutsideViewPosition(bufferPt, polyPt, projection)
        } catch (e: Exception) {
            e.printStackTrace()
        }


        return true
    }


    private fun cameraMoveDistance(
        projection: Projection,
        poly: LineString,
        intersect: Boolean
    ): Boolean {
        if (intersect) {
            outsideView.arrowActive(false, 1f)
            return true
        }
        outsideView.arrowActive(true, 1f)
        val parent = outsideView.parent as ViewGroup
        val screenCenter = Coordinate(parent.width / 2.0, parent.height / 2.0)

        //Draw a line from the center of the screen to the
        //centroid of the line. If it misses the line or the
        //buffer, fall back to the nearest points between the
        //buffer and the line
        val screenToPolyNearestPointLine = LineString(
            CoordinateArraySequence(
                arrayOf(
                    screenCenter,
                    poly.centroid.coordinate
                )
            ), geometryFactory
        )

        // Both ends fall back to DistanceOp.nearestPoints, which returns the closest point on the
        // buffer first and the closest point on the line second, matching the argument order.
        var bufferPt: Coordinate? = null
        var polyPt: Coordinate? = null
        try {
            polyPt = screenToPolyNearestPointLine.intersection(poly).coordinates
                .firstOrNull()

            if (polyPt != null) {
                bufferPt = screenToPolyNearestPointLine.intersection(buffer).coordinates
                    .lastOrNull()

                if (bufferPt == null) {
                    val nearestPointsToBuffer = DistanceOp.nearestPoints(buffer, poly)
                    bufferPt = nearestPointsToBuffer[0]
                    polyPt = nearestPointsToBuffer[1]
                }
            } else {
                val nearestPointsToBuffer = DistanceOp.nearestPoints(buffer, poly)
                bufferPt = nearestPointsToBuffer[0]
                polyPt = nearestPointsToBuffer[1]
            }
        } catch (e: TopologyException) {
            val nearestPointsToBuffer = DistanceOp.nearestPoints(buffer, poly)
            bufferPt = nearestPointsToBuffer[0]
            polyPt = nearestPointsToBuffer[1]
        }

        // Every path above assigns both points, so the non-null assertions hold unless
        // nearestPoints itself fails.
        setOutsideViewPosition(bufferPt!!, polyPt!!, projection)




        return true
    }

    private fun cameraMovedPOI(
        projection: Projection,
        mapPixelMarker: org.locationtech.jts.geom.Point,
        intersect: Boolean
    ): Boolean {
        if (intersect) {
            outsideView.arrowActive(false, 1f)
            return true
        }
        outsideView.arrowActive(true, 1f)
        val parent = outsideView.parent as ViewGroup
        val screenCenter = Coordinate(parent.width / 2.0, parent.height / 2.0)

        //Draw a line from the center of the screen to the
        //marker. Its last intersection with the buffer is
        //where the pointer goes
        val screenToPolyNearestPointLine = LineString(
            CoordinateArraySequence(
                arrayOf(
                    screenCenter,
                    mapPixelMarker.coordinate
                )
            ), geometryFactory
        )

        // A ray that never crosses the buffer hides the arrow and returns false instead of placing
        // it.
        val bufferPt = screenToPolyNearestPointLine.intersection(buffer).coordinates
            .lastOrNull() ?: run {
            outsideView.arrowActive(false, 1f)
            return false
        }
        setOutsideViewPosition(bufferPt, mapPixelMarker.coordinate, projection)


        return true
    }

    /**
     * Recomputes the buffer only when none exists yet or after invalidateBuffer, so layout
     * geometry is not rebuilt on every camera move.
     */
    private fun validateBuffer() {
        if (buffer != null && !invalidateBufer) {
            return
        }
        buffer = calculateBuffer()
        invalidateBufer = false
    }

    /**
     * Rotates and places the pointer so it faces from the buffer point toward the target point,
     * then publishes the ground distance from the arrow tip to the target.
     */
    private fun setOutsideViewPosition(
        bufferPt: Coordinate,
        polyPtPt: Coordinate,
        projection: Projection
    ) {
        val buffer_to_poly_distance = bufferPt.distance(polyPtPt)


        val angle1 = atan2(bufferPt.y - polyPtPt.y, bufferPt.x - polyPtPt.x);
        // Get the angle of the vertical axis at the buffer point:
        val angle2 = atan2(bufferPt.y, 0.0 - 0.0);
        // Worked example: buffer point (100, 200) and target (100, 300) give angle1 = atan2(-100,
        // 0) = -π/2 and angle2 = π/2. Their difference is -π, which is normalised to π, a 180°
        // rotation.
        var angle = angle1 - angle2;
        if (angle < 0) {
            // Angle must be positive. Normalize it by adding 360 degrees:
            angle += 2 * Math.PI
        }



        try {

            // When the target is closer than half the pointer's width, the pointer hangs from its
            // top centre at the target itself, and the arrow is scaled by distance over
            // half-width. A width of 100 with a distance of 20 passes 0.4. Otherwise the pointer
            // is centred on the buffer point at full scale.
            val transformation = if (buffer_to_poly_distance < outsideView.width / 2f) {

                outsideView.rotation = Math.toDegrees(angle).toFloat()
                outsideView.pivotX = outsideView.width / 2f
                outsideView.pivotY = 0f
                outsideView.x = polyPtPt.x.toFloat() - outsideView.width / 2f
                outsideView.y = polyPtPt.y.toFloat()
                outsideView.arrowActive(true, buffer_to_poly_distance.toFloat() / (outsideView.width / 2f))


                // Mirrors the view's rotation and pivot, so the tip position computed below
                // matches what is drawn on screen.
                val transformation = AffineTransformation.rotationInstance(
                    angle,
                    outsideView.width / 2.0,
                    0.0
                )
                transformation
            } else {
                outsideView.rotation = Math.toDegrees(angle).toFloat()
                outsideView.pivotX = outsideView.width / 2f
                outsideView.pivotY = outsideView.height / 2f
                outsideView.x = bufferPt.x.toFloat() - outsideView.width / 2f
                outsideView.y = bufferPt.y.toFloat() - outsideView.height / 2f
                outsideView.arrowActive(true, 1f)
                AffineTransformation.rotationInstance(
                    angle,
                    outsideView.width / 2.0,
                    outsideView.height / 2.0
                )
            }

            // The tip is the top centre of the unrotated view, rotated about the same pivot and
            // then offset by the view's x/y to get a screen pixel.
            val arrow = Coordinate()
            transformation.transform(
                Coordinate(
                    outsideView.width / 2.0,
                    0.0
                ), arrow
            )

            val arrow1latLng = projection.fromScreenLocation(
                Point((outsideView.x + arrow.x).toInt(), (outsideView.y + arrow.y).toInt())
            )

            val arrow2latLng = projection.fromScreenLocation(
                Point(polyPtPt.x.toInt(), polyPtPt.y.toInt())
            )

            // A great-circle distance in meters between the tip and the target, handed to
            // distRenderer as a meter value for display.
            val meter = SphericalUtil.computeDistanceBetween(arrow1latLng, arrow2latLng)
            distRenderer.value = UnitVariable(meter, units.METER)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Delegates to the feature's own extent test; the type parameter only restricts the argument
     * to RegionIntersectable.
     */
    fun <T : RegionIntersectable> intersects(region: VisibleRegion, coordinate: T): Boolean {
        return coordinate.intersectsWith(region)
    }
}
