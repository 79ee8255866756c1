/*
 * Draws a rotated text label at the midpoint of each shown edge of the polygon ring being edited,
 * giving that edge's length. Hooks from the parent painter drive it: a geometry refresh rebuilds
 * every label, a drag frame updates only the pooled labels of segments named by
 * forcedVisibleSegmentIndicesForRing, and clearing drops all labels. Each sync builds models,
 * pairs them with rendered bitmaps in pendingLabels, then lets a handle overlay pool create or
 * update markers by signature. The pool's renderer reads pendingLabels, so entries must exist
 * while a sync call runs; they are emptied right after. The renderer is then told which label
 * texts to keep bitmaps for.
 */
package lt.aldeto.libraries.basemap.painter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import com.aldeto.geocommons.LatLong

import java.util.HashMap
import java.util.HashSet

import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

import lt.aldeto.libraries.basemap.Overlay
import lt.aldeto.libraries.basemap.feature.Feature
import lt.aldeto.libraries.basemap.feature.PointFeature
import lt.aldeto.libraries.basemap.style.OverlayStyle
import lt.aldeto.libraries.basemap.util.GeoUtil
import lt.aldeto.libraries.basemap.util.TileGenerator

open class PolygonEditCropPainterWithDistanceLabels<O : Overlay> : PolygonEditCropPainter<O>() {
    /**
     * The text serves both as the label content and as the key for bitmap lookups; the default
     * truncates toward zero, so 12.9 m shows as "12 m".
     */
    var distanceLabelProvider: (Double) -> String = { metersDistance -> "${metersDistance.toInt()} m" }

    var distanceLabelTextSizePx: Float = 35f

    var distanceLabelHorizontalPaddingPx: Float = 20f

    var distanceLabelVerticalPaddingPx: Float = 12f

    var distanceLabelCornerRadiusPx: Float = 12f

    /**
     * Every Anchor in the style array is rebuilt with its old x and the new y. The result is a new
     * array, so label signatures, which compare the style array by identity, differ from the
     * stored ones.
     */
    var distanceLabelAnchorYOffset: Float = 1.25f
        set(value) {
            field = value
            distanceLabelMarkerStyle = distanceLabelMarkerStyle.map {
                if (it is OverlayStyle.Anchor) OverlayStyle.Anchor(it.x, value) else it
            }.toTypedArray()
        }

    /**
     * The anchor offset is copied into this array when it is built. A later change to
     * distanceLabelAnchorYOffset rewrites the anchor in this array.
     */
    var distanceLabelMarkerStyle: Array<OverlayStyle> = arrayOf(
        OverlayStyle.Anchor(
            0.5f,
            distanceLabelAnchorYOffset
        ), OverlayStyle.ZIndex(2.5f), OverlayStyle.Flat(true), OverlayStyle.Visibility(true)
    )

    private val labelRenderer = DistanceLabelRenderer()

    /**
     * Holds the labels of the sync now running. labelFeature and labelOverlayStyle call getValue
     * on it, so a pool callback for a key missing here throws.
     */
    private val pendingLabels = HashMap<LabelKey, PendingLabel>()

    /**
     * Texts from the last full sync; a drag sync keeps these bitmaps together with the texts it
     * updates.
     */
    private var syncedLabelTexts: Set<String> = emptySet()

    /**
     * The pool calls these to make or refresh a marker; both read the key's entry in pendingLabels
     * and draw at once.
     */
    private val labelOverlayRenderer = object : HandleOverlayRenderer<O, LabelKey> {
        override fun create(ref: LabelKey): O {
            val overlay = adapter.createMapObject(
                feature = labelFeature(ref),
                style = labelOverlayStyle(ref),
            )
            adapter.draw(listOf(overlay))
            return overlay
        }

        override fun update(ref: LabelKey, overlay: O) {
            adapter.updateMapObject(
                overlay = overlay,
                feature = labelFeature(ref),
                style = labelOverlayStyle(ref),
            )
            adapter.draw(listOf(overlay))
        }
    }

    private val labelPool = HandleOverlayPool(renderer = labelOverlayRenderer)

    private fun Bitmap.asDrawable(): BitmapDrawable = BitmapDrawable(null, this)

    override fun onGeometryOverlaysRefreshed() {
        syncDistanceLabels()
    }

    /**
     * A false result means the drag path could not run, so a full rebuild is done instead.
     */
    override fun onDragFrameRefreshed() {
        if (!syncDraggedEdgeLabels()) {
            onGeometryOverlaysRefreshed()
        }
    }

    override fun onOverlaysCleared() {
        clearDistanceLabelsOnly()
    }

    private fun clearDistanceLabelsOnly() {
        labelPool.clear()
        labelRenderer.clear()
        syncedLabelTexts = emptySet()
    }

    /**
     * Segment i runs from logical vertex i to i+1, and the last wraps to vertex 0. A closed ring
     * of 5 points has 4 vertices, so segments 0 to 3, with segment 3 going from vertex 3 to vertex
     * 0. Forced segments skip the viewport and width checks.
     */
    private fun buildVisibleRingLabelModels(
        labelStyle: DistanceLabelRenderer.LabelStyle,
    ): List<SegmentLabelModel> {
        val (ringIndex, ring) = resolveCurrentEditableRingForOverlays() ?: return emptyList()
        val vertexCount = resolveLogicalVertexCount(ring)
        if (vertexCount < 2) return emptyList()

        val forcedVisibleSegments = forcedVisibleSegmentIndicesForRing(ringIndex, vertexCount)
        val zoom = adapter.zoom
        val density = adapter.mapViewDimensions.density
        val minimumSegmentWidthPx = labelRenderer.minimumWidthPx(labelStyle)
        return buildList {
            for (segmentIndex in 0 until vertexCount) {
                val from = resolveLogicalPoint(ring, segmentIndex) ?: continue
                val to = resolveLogicalPoint(ring, segmentIndex + 1) ?: continue
                val forceShow = segmentIndex in forcedVisibleSegments
                if (!forceShow && !isInHandleViewport(
                        (from.latitude + to.latitude) / 2.0,
                        (from.longitude + to.longitude) / 2.0,
                    )
                ) {
                    continue
                }

                // A null length tells segmentLabelModel to skip its text width test. Other
                // segments are dropped when zero or narrower than the smallest possible label.
                val segmentLengthPx = if (forceShow) {
                    null
                } else {
                    getPixelDistance(zoom, density.toDouble(), from, to).toFloat()
                        .takeUnless { it <= 0f || it < minimumSegmentWidthPx }
                        ?: continue
                }

                segmentLabelModel(
                    ringIndex = ringIndex,
                    segmentIndex = segmentIndex,
                    from = from,
                    to = to,
                    segmentLengthPx = segmentLengthPx,
                    labelStyle = labelStyle,
                )?.let(::add)
            }
        }
    }

    private fun currentLabelStyle() = DistanceLabelRenderer.LabelStyle(
        textSizePx = distanceLabelTextSizePx,
        horizontalPaddingPx = distanceLabelHorizontalPaddingPx,
        verticalPaddingPx = distanceLabelVerticalPaddingPx,
        cornerRadiusPx = distanceLabelCornerRadiusPx,
    )

    private fun segmentLabelModel(
        ringIndex: Int,
        segmentIndex: Int,
        from: LatLong,
        to: LatLong,
        segmentLengthPx: Float?,
        labelStyle: DistanceLabelRenderer.LabelStyle,
    ): SegmentLabelModel? {
        val distance = GeoUtil.computeDistanceBetween(from, to)
        // Two vertices at the same place give no label.
        if (distance <= 0.0) return null

        val heading = GeoUtil.computeHeading(from, to)
        val text = distanceLabelProvider(distance)
        // The second width check uses this text's own width, so a segment wide enough for the
        // smallest label can still be too short for this one.
        if (segmentLengthPx != null && segmentLengthPx < labelRenderer.requiredWidthPx(text, labelStyle)) {
            return null
        }
        return SegmentLabelModel(
            ringIndex = ringIndex,
            segmentIndex = segmentIndex,
            coordinate = GeoUtil.interpolate(from, to, 0.5),
            angleDeg = normalizeReadableRotationFromHeading(heading),
            text = text,
        )
    }

    private fun syncDistanceLabels() {
        adapter ?: return
        if (getEditedFeature() == null) {
            clearDistanceLabelsOnly()
            return
        }
        val style = currentLabelStyle()
        val desired = buildVisibleRingLabelModels(style)
        val markerStyle = distanceLabelMarkerStyle
        // Clearing before filling makes sure only this pass's labels can be read by the pool
        // callbacks.
        pendingLabels.clear()
        desired.forEach { model ->
            pendingLabels[LabelKey(model.ringIndex, model.segmentIndex)] =
                PendingLabel(model = model, bitmap = labelRenderer.bitmap(model.text, style))
        }
        labelPool.syncAll(pendingLabels.keys.toList()) { key ->
            labelSignature(pendingLabels.getValue(key), markerStyle)
        }
        pendingLabels.clear()
        // Recorded so later drag syncs do not drop bitmaps of labels they leave untouched.
        syncedLabelTexts = desired.mapTo(HashSet()) { it.text }
        labelRenderer.retainBitmaps(syncedLabelTexts)
    }

    /**
     * Updates only segments that already have a pooled label; it never adds new ones. Returns true
     * once it has handled the frame, even if no label changed.
     */
    private fun syncDraggedEdgeLabels(): Boolean {
        adapter ?: return false
        if (getEditedFeature() == null || !isHandleDragInProgress()) return false
        val (ringIndex, ring) = resolveCurrentEditableRingForOverlays() ?: return false
        val vertexCount = resolveLogicalVertexCount(ring)
        if (vertexCount < 2) return false

        val affectedSegments = forcedVisibleSegmentIndicesForRing(ringIndex, vertexCount)
        // With no affected segments the caller falls back to a full sync.
        if (affectedSegments.isEmpty()) return false

        val style = currentLabelStyle()
        val markerStyle = distanceLabelMarkerStyle
        val updatedTexts = HashSet<String>()
        for (segmentIndex in affectedSegments) {
            val key = LabelKey(ringIndex, segmentIndex)
            if (!labelPool.contains(key)) continue
            val model = run {
                val from = resolveLogicalPoint(ring, segmentIndex) ?: return@run null
                val to = resolveLogicalPoint(ring, segmentIndex + 1) ?: return@run null
                segmentLabelModel(
                    ringIndex = ringIndex,
                    segmentIndex = segmentIndex,
                    from = from,
                    to = to,
                    segmentLengthPx = null,
                    labelStyle = style,
                )
            }
            // A segment that shrank to zero length loses its label.
            if (model == null) {
                labelPool.remove(key)
                continue
            }
            val pending = PendingLabel(model = model, bitmap = labelRenderer.bitmap(model.text, style))
            pendingLabels[key] = pending
            labelPool.syncOne(key, labelSignature(pending, markerStyle))
            updatedTexts.add(model.text)
        }
        pendingLabels.clear()
        // The union keeps bitmaps of labels this pass did not touch along with the updated ones.
        labelRenderer.retainBitmaps(syncedLabelTexts + updatedTexts)
        return true
    }

    private fun resolvePainterPolygonId(): String {
        // Used only as an id prefix; an edited object that is not a Feature gets a fixed prefix.
        return getEditedFeature().let { it as? Feature }?.id ?: "polygon-edit"
    }

    private fun labelFeature(key: LabelKey): SegmentLabelFeature {
        val pendingLabel = pendingLabels.getValue(key)
        // The id depends only on polygon, ring and segment, so it stays the same across syncs.
        return SegmentLabelFeature(
            id = "${resolvePainterPolygonId()}-label-r-${key.ringIndex}-s-${key.segmentIndex}",
            summary = "polygon segment label ring=${key.ringIndex} segment=${key.segmentIndex}",
            coordinate = pendingLabel.model.coordinate,
        )
    }

    private fun labelOverlayStyle(key: LabelKey): Array<OverlayStyle> {
        val pendingLabel = pendingLabels.getValue(key)
        // Per-label rotation and bitmap are added after the shared marker style.
        return distanceLabelMarkerStyle + arrayOf(
            OverlayStyle.Rotation(pendingLabel.model.angleDeg),
            OverlayStyle.IconBitmap(pendingLabel.bitmap),
        )
    }

    private fun labelSignature(
        pendingLabel: PendingLabel,
        markerStyle: Array<OverlayStyle>,
    ): LabelSignature {
        return LabelSignature(
            latitude = pendingLabel.model.coordinate.latitude,
            longitude = pendingLabel.model.coordinate.longitude,
            angleDeg = pendingLabel.model.angleDeg,
            bitmap = pendingLabel.bitmap,
            markerStyle = markerStyle,
        )
    }

    // A closed ring repeats its first vertex at the end; that copy is not counted.
    private fun resolveLogicalVertexCount(ring: List<LatLong>?): Int {
        if (ring.isNullOrEmpty()) return 0
        val isClosed = ring.size >= 2 &&
                ring.first().latitude == ring.last().latitude &&
                ring.first().longitude == ring.last().longitude
        // A ring of 5 points whose first and last match counts as 4 vertices.
        return if (isClosed) (ring.size - 1).coerceAtLeast(0) else ring.size
    }

    private fun resolveLogicalPoint(
        ring: List<LatLong>?,
        logicalIndex: Int,
    ): LatLong? {
        if (ring == null) return null
        val logicalVertexCount = resolveLogicalVertexCount(ring)
        if (logicalVertexCount == 0) return null
        // Wraps any index into range: with 4 vertices, index 4 maps to 0 and -1 maps to 3. The
        // repeated closing point is never reached.
        val normalizedIndex = ((logicalIndex % logicalVertexCount) + logicalVertexCount) % logicalVertexCount
        return ring.elementAt(normalizedIndex)
    }

    private fun getPixelDistance(
        zoom: Float,
        density: Double,
        from: LatLong,
        to: LatLong,
    ): Double {
        // A zero result makes a non-forced segment count as too short, so it gets no label.
        if (!zoom.isFinite()) return 0.0
        val scale = 2.0.pow(zoom.toDouble())
        if (!scale.isFinite() || scale <= 0.0) return 0.0
        // The world is 256 px wide at zoom 0 and doubles per zoom level; zoom 10 gives 262144 px.
        val worldSize = 256.0 * scale
        val fromPixel = TileGenerator.getPixelWithScaleFactor(from, scale, 256)
        val toPixel = TileGenerator.getPixelWithScaleFactor(to, scale, 256)
        // The horizontal distance takes the shorter way around the wrapped world.
        val dx = abs(toPixel.x - fromPixel.x).let { direct ->
            if (direct > worldSize / 2.0) worldSize - direct else direct
        }
        val dy = toPixel.y - fromPixel.y
        // Scaled by screen density so it can be compared with label widths in pixels.
        return sqrt(dx * dx + dy * dy) * density
    }

    /**
     * Public form that reads the density from the map view.
     */
    fun getPixelDistance(zoom: Float, from: LatLong, to: LatLong): Double {
        return getPixelDistance(zoom, adapter.mapViewDimensions.density.toDouble(), from, to)
    }

    // Keeps label text upright by folding the rotation into [-90, 90].
    private fun normalizeReadableRotationFromHeading(heading: Double): Float {
        // Turns the heading into a rotation along the segment. A heading of 120 gives 210, folded
        // to 30; a heading of 0 gives 90 and is kept.
        var rotation = heading.toFloat() + 90f
        if (rotation > 90f) rotation -= 180f
        if (rotation < -90f) rotation += 180f
        return rotation
    }

    data class SegmentLabelModel(
        val ringIndex: Int,
        val segmentIndex: Int,
        val coordinate: LatLong,
        val angleDeg: Float,
        val text: String,
    )

    /**
     * Key of one label in the pool and in pendingLabels.
     */
    data class LabelKey(
        val ringIndex: Int,
        val segmentIndex: Int,
    )

    /**
     * Pairs a model with the bitmap rendered for its text under the current style.
     */
    class PendingLabel(
        val model: SegmentLabelModel,
        val bitmap: Bitmap,
    )

    /**
     * Point feature placed at the segment midpoint, used to place the marker.
     */
    data class SegmentLabelFeature(
        override val id: String,
        override val summary: String,
        override val coordinate: LatLong,
    ) : Feature, PointFeature

    /**
     * Compared against the stored signature to decide whether a marker needs updating.
     */
    class LabelSignature(
        val latitude: Double,
        val longitude: Double,
        val angleDeg: Float,
        val bitmap: Bitmap,
        val markerStyle: Array<OverlayStyle>,
    ) {
        // Bitmap and style array are compared by identity.
        override fun equals(other: Any?): Boolean {
            return other is LabelSignature &&
                    latitude == other.latitude &&
                    longitude == other.longitude &&
                    angleDeg == other.angleDeg &&
                    bitmap === other.bitmap &&
                    markerStyle === other.markerStyle
        }

        override fun hashCode(): Int {
            // The style array is left out of the hash; equal signatures share the same array, so
            // the hash stays consistent with equals.
            var result = latitude.hashCode()
            result = 31 * result + longitude.hashCode()
            result = 31 * result + angleDeg.hashCode()
            result = 31 * result + System.identityHashCode(bitmap)
            return result
        }
    }
}
