/*
 * Draws a distance label at the middle of each visible segment of the polygon ring being edited,
 * on top of the base edit painter. The base class's refresh hooks lead into a full sync or a
 * drag-only sync. Both build SegmentLabelModel values, pair each one with a bitmap from
 * labelRenderer in pendingLabels, and hand LabelKey refs plus LabelSignature values to labelPool.
 * The pool then calls labelOverlayRenderer, whose create and update read pendingLabels. So
 * pendingLabels must be filled before any pool sync and is emptied right after. syncedLabelTexts
 * carries the texts of the last full sync into drag frames, so their bitmaps are kept.
 */
package lt.aldeto.libraries.basemap.painter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import com.aldeto.geocommons.LatLong

import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

import lt.aldeto.libraries.basemap.Overlay
import lt.aldeto.libraries.basemap.feature.Feature
import lt.aldeto.libraries.basemap.feature.PointFeature
import lt.aldeto.libraries.basemap.style.OverlayStyle
import lt.aldeto.libraries.basemap.util.GeoUtil
import lt.aldeto.libraries.basemap.util.TileGenerator

/**
 * A [PolygonEditPainter] that adds centered segment distance labels on top of
 * the base polygon editing behavior.
 */
open class PolygonEditPainterWithDistanceLabels<O : Overlay> : PolygonEditPainter<O>() {
    /**
     * Converts a segment length in meters into label text.
     *
     * The default shows truncated whole meters, e.g. `"123 m"`.
     */
    var distanceLabelProvider: (Double) -> String = { distanceMeters -> "${distanceMeters.toInt()} m" }
    /** Label text size, in physical pixels. */
    var distanceLabelTextSizePx: Float = 35f
    /** Horizontal padding inside the label bitmap, in physical pixels. */
    var distanceLabelHorizontalPaddingPx: Float = 32f * 0.625f
    /** Vertical padding inside the label bitmap, in physical pixels. */
    var distanceLabelVerticalPaddingPx: Float = 32f * 0.375f
    /** Corner radius of the rendered label bitmap, in physical pixels. */
    var distanceLabelCornerRadiusPx: Float = 32f * 0.375f
    /** Vertical anchor ratio used to nudge labels above the segment. */
    var distanceLabelAnchorYOffset: Float = 1.25f
        set(value) {
            field = value
            // Rebuilds the array, swapping each Anchor for one with the same x and the new y, and
            // leaves the other styles unchanged. The new array has a new identity, so every
            // LabelSignature built afterwards differs from the old ones.
            distanceLabelMarkerStyle = distanceLabelMarkerStyle.map {
                if (it is OverlayStyle.Anchor) OverlayStyle.Anchor(it.x, value) else it
            }.toTypedArray()
        }
    /** Base marker styling shared by all label overlays. */
    var distanceLabelMarkerStyle: Array<OverlayStyle> = arrayOf(
        OverlayStyle.Anchor(anchorRatioX = 0.5f, anchorRatioY = distanceLabelAnchorYOffset),
        OverlayStyle.ZIndex(2.5f),
        OverlayStyle.Flat(flat = true),
        OverlayStyle.Visibility(visible = true)
    )

    /**
     * Bitmaps are requested by label text and style, and later pruned with retainBitmaps, which is
     * given the set of texts still in use.
     */
    private val labelRenderer = DistanceLabelRenderer()
    /**
     * Holds entries only during a pool sync. labelFeature and labelOverlayStyle use getValue on
     * it, so create or update for a key with no entry would throw.
     */
    private val pendingLabels = HashMap<LabelKey, PendingLabel>()
    /**
     * Texts shown by the last full sync. The drag path adds its own texts to these when pruning
     * bitmaps, so labels it does not touch keep their bitmaps.
     */
    private var syncedLabelTexts: Set<String> = emptySet()

    /**
     * The pool calls create and update to add or change map objects. Both take their position,
     * rotation and bitmap from the current pendingLabels entry.
     */
    private val labelOverlayRenderer = object : HandleOverlayRenderer<O, LabelKey>() {
        override fun create(ref: LabelKey): O{
            val overlay = adapter.createMapObject(
                feature = labelFeature(ref),
                overlayStyle = labelOverlayStyle(ref)
            )
            // Each new overlay is drawn straight away as a one-element set.
            adapter.draw(setOf(overlay))
            return overlay
        }

        override fun update(ref: LabelKey, overlay: O) {
            adapter.updateMapObject(
                mapObject = overlay,
                feature = labelFeature(ref),
                overlayStyle = labelOverlayStyle(ref)
            )
            adapter.draw(setOf(overlay))
        }
    }
    private val labelPool = HandleOverlayPool(labelOverlayRenderer)

    /**
     * Any geometry refresh rebuilds all labels of the active ring.
     */
    override fun onGeometryOverlaysRefreshed() {
        syncDistanceLabels()
    }

    /**
     * During a handle drag only the labels of the dragged edges are refreshed;
     * otherwise all labels are synchronized again.
     */
    override fun onDragFrameRefreshed() {
        // A false result means the drag-only path did not apply, such as no drag, no ring, fewer
        // than two vertices or no forced segments, so it falls back to a full sync.
        if (!syncDraggedEdgeLabels()) {
            onGeometryOverlaysRefreshed()
        }
    }

    override fun onOverlaysCleared() {
        clearDistanceLabelsOnly()
    }

    /**
     * Pool, bitmaps and text set are reset together, so no bitmap outlives its label.
     */
    private fun clearDistanceLabelsOnly() {
        labelPool.clear()
        labelRenderer.clear()
        syncedLabelTexts = emptySet()
    }

    private fun currentLabelStyle(): DistanceLabelRenderer.LabelStyle = DistanceLabelRenderer.LabelStyle(
        textSizePx = distanceLabelTextSizePx,
        horizontalPaddingPx = distanceLabelHorizontalPaddingPx,
        verticalPaddingPx = distanceLabelVerticalPaddingPx,
        cornerRadiusPx = distanceLabelCornerRadiusPx
    )

    /**
     * Rebuilds and synchronizes the on-map segment label overlays.
     */
    private fun syncDistanceLabels() {
        // Without an adapter nothing is changed. Without an edited feature every label is removed.
        if (adapter == null) {
            return
        }
        // Local copy so the null check smart-casts.
        val editedFeature = editedFeature
        if (editedFeature == null) {
            clearDistanceLabelsOnly()
            return
        }
        val labelStyle = currentLabelStyle()
        val labelModels = buildVisibleRingLabelModels(labelStyle)
        // Read once so that every signature in this pass shares the same array reference, which
        // LabelSignature compares by identity.
        val markerStyles = distanceLabelMarkerStyle
        pendingLabels.clear()
        labelModels.forEach { model ->
            pendingLabels[LabelKey(model.ringIndex, model.segmentIndex)] = PendingLabel(
                model = model,
                bitmap = labelRenderer.bitmap(model.text, labelStyle)
            )
        }
        // Gives the pool every key to show in this pass, with a signature built from its pending
        // entry.
        labelPool.syncAll(
            refs = pendingLabels.keys.toList(),
            styleProvider = { ref -> labelSignature(pendingLabels.getValue(ref), markerStyles) }
        )
        pendingLabels.clear()
        // Only bitmaps for texts shown now are kept. For example, if "12 m" is no longer on any
        // segment, its bitmap is dropped.
        val labelTexts = labelModels.mapTo(HashSet()) { it.text }
        syncedLabelTexts = labelTexts
        labelRenderer.retainBitmaps(labelTexts)
    }

    /**
     * Updates labels for only the active vertex edges during drag.
     *
     * Unlike the full sync path, labels for all untouched segments must survive
     * here, so the dragged update needs bitmap-set math instead of simple
     * overwrite semantics.
     */
    private fun syncDraggedEdgeLabels(): Boolean {
        if (adapter == null || editedFeature == null || !isHandleDragInProgress) {
            return false
        }
        val ringIndex = resolveCurrentEditedRingIndex() ?: return false
        val ring = resolveRingByIndex(ringIndex) ?: return false
        val ringLogicalVertexCount = resolveLogicalVertexCount(ring)
        // A ring needs at least two distinct vertices to have a segment.
        if (ringLogicalVertexCount < 2) {
            return false
        }
        // Only the segments the base class marks as forced visible for this ring are refreshed
        // while dragging.
        val draggedSegments = forcedVisibleSegmentIndicesForRing(ringIndex, ringLogicalVertexCount)
        if (draggedSegments.isEmpty()) {
            return false
        }
        val labelStyle = currentLabelStyle()
        val markerStyles = distanceLabelMarkerStyle
        val draggedLabelTexts = HashSet<String>()

        draggedSegments.forEach { segmentIndex ->
            val key = LabelKey(ringIndex, segmentIndex)
            // Segments with no overlay yet are skipped, so a drag never adds labels; only the next
            // full sync can.
            if (labelPool.contains(key)) {
                val from = resolveLogicalPoint(ring, segmentIndex)
                val to = resolveLogicalPoint(ring, segmentIndex + 1)
                // segmentLengthPx is null, so the on-screen width check is skipped and a dragged
                // edge keeps its label however short it gets on screen.
                val labelModel = if (from != null && to != null) {
                    segmentLabelModel(
                        ringIndex = ringIndex,
                        segmentIndex = segmentIndex,
                        from = from,
                        to = to,
                        segmentLengthPx = null,
                        labelStyle = labelStyle
                    )
                } else {
                    null
                }
                // A missing endpoint or a zero-length segment removes that label.
                if (labelModel == null) {
                    labelPool.remove(key)
                } else {
                    val pendingLabel = PendingLabel(labelModel, labelRenderer.bitmap(labelModel.text, labelStyle))
                    pendingLabels[key] = pendingLabel
                    labelPool.syncOne(
                        refs = key,
                        styleSignature = labelSignature(pendingLabel, markerStyles)
                    )
                    draggedLabelTexts.add(labelModel.text)
                }
            }
        }
        pendingLabels.clear()
        // Example: the full sync showed "100 m" and "50 m", and this frame shows "103 m", so all
        // three bitmaps are kept. An earlier frame's "101 m" is dropped, because syncedLabelTexts
        // is not updated here.
        labelRenderer.retainBitmaps(syncedLabelTexts + draggedLabelTexts)
        return true
    }

    /** Returns -1 for the outer boundary, the hole index for a hole, or null. */
    private fun resolveCurrentEditedRingIndex(): Int? {
        val feature = editedFeature ?: return null
        // -1 stands for the outer boundary. A hole index outside innerBoundaries gives null, and
        // then no labels are shown.
        return when (editMode) {
            EditMode.HOLE -> activeHoleIndex?.takeIf { it in 0 until feature.innerBoundaries.size }
            EditMode.BOUNDARY -> -1
        }
    }

    /**
     * Returns the number of distinct logical vertices in a ring.
     *
     * A closed ring (last point equal to the first) does not count the closing
     * duplicate, so no zero-length closure edge is produced.
     */
    private fun resolveLogicalVertexCount(ring: List<LatLong>?): Int {
        if (ring.isNullOrEmpty()) {
            return 0
        }
        // Compares exact doubles, so the ring counts as closed only when the first and last points
        // are identical. [A,B,C,A] gives 3, and so does [A,B,C].
        val isClosedRing = ring.size >= 2 &&
            ring.first().latitude == ring.last().latitude &&
            ring.first().longitude == ring.last().longitude
        return if (isClosedRing) {
            (ring.size - 1).coerceAtLeast(0)
        } else {
            ring.size
        }
    }

    private fun resolveLogicalPoint(ring: List<LatLong>?, logicalIndex: Int): LatLong? {
        if (ring == null) {
            return null
        }
        val logicalVertexCount = resolveLogicalVertexCount(ring)
        if (logicalVertexCount == 0) {
            return null
        }
        // Wraps in both directions. With 3 vertices, index 3 maps to 0, giving the closing edge
        // from the last vertex back to the first, and -1 maps to 2.
        val normalizedIndex = ((logicalIndex % logicalVertexCount) + logicalVertexCount) % logicalVertexCount
        return ring.getOrNull(normalizedIndex)
    }

    private fun buildVisibleRingLabelModels(
        labelStyle: DistanceLabelRenderer.LabelStyle
    ): List<SegmentLabelModel> {
        val ringIndex = resolveCurrentEditedRingIndex() ?: return emptyList()
        val ring = resolveRingByIndex(ringIndex) ?: return emptyList()
        val ringLogicalVertexCount = resolveLogicalVertexCount(ring)
        if (ringLogicalVertexCount < 2) {
            return emptyList()
        }
        val forcedSegments = forcedVisibleSegmentIndicesForRing(ringIndex, ringLogicalVertexCount)
        val zoom = adapter.zoom.toFloat()
        val density = adapter.mapViewDimensions.density
        // Segments narrower than this minimum are dropped before their text is measured.
        // segmentLabelModel then checks the exact width the text needs.
        val minimumSegmentPx = labelRenderer.minimumWidthPx(labelStyle)
        val labels = ArrayList<SegmentLabelModel>()
        for (segmentIndex in 0 until ringLogicalVertexCount) {
            val from = resolveLogicalPoint(ring, segmentIndex) ?: continue
            val to = resolveLogicalPoint(ring, segmentIndex + 1) ?: continue
            // Forced segments skip both the viewport test and the pixel-width tests.
            val isForced = segmentIndex in forcedSegments
            if (!isForced) {
                // The midpoint is a plain average of latitude and longitude, used only for this
                // viewport test.
                if (!isInHandleViewport(
                        (from.latitude + to.latitude) / 2.0,
                        (from.longitude + to.longitude) / 2.0
                    )
                ) {
                    continue
                }
            }
            val segmentPx = if (isForced) {
                null
            } else {
                val measuredSegmentPx = getPixelDistance(
                    zoom = zoom,
                    density = density,
                    f1 = from,
                    f2 = to
                ).toFloat()
                // A result of 0.0 from getPixelDistance, for a non-finite zoom, also drops the
                // segment here.
                if (measuredSegmentPx <= 0f || measuredSegmentPx < minimumSegmentPx) {
                    continue
                }
                measuredSegmentPx
            }
            segmentLabelModel(
                ringIndex = ringIndex,
                segmentIndex = segmentIndex,
                from = from,
                to = to,
                segmentLengthPx = segmentPx,
                labelStyle = labelStyle
            )?.let(labels::add)
        }
        return labels
    }

    private fun resolveRingByIndex(ringIndex: Int): List<LatLong>? {
        val feature = editedFeature ?: return null
        // Any negative index selects the outer boundary.
        return if (ringIndex < 0) feature.outerBoundary else feature.innerBoundaries.getOrNull(ringIndex)
    }

    private fun segmentLabelModel(
        ringIndex: Int,
        segmentIndex: Int,
        from: LatLong,
        to: LatLong,
        segmentLengthPx: Float?,
        labelStyle: DistanceLabelRenderer.LabelStyle
    ): SegmentLabelModel? {
        val distanceMeters = GeoUtil.computeDistanceBetween(from, to)
        // Consecutive duplicate points give zero distance, and no label is made for them.
        if (distanceMeters <= 0.0) {
            return null
        }
        val bearing = GeoUtil.computeHeading(from, to)
        val text = distanceLabelProvider(distanceMeters)
        // The label is dropped if its measured text would not fit along the segment on screen.
        if (segmentLengthPx != null && segmentLengthPx < labelRenderer.requiredWidthPx(text, labelStyle)) {
            return null
        }
        return SegmentLabelModel(
            ringIndex = ringIndex,
            segmentIndex = segmentIndex,
            coordinate = GeoUtil.interpolate(from, to, 0.5),
            angleDeg = normalizeReadableRotationFromHeading(bearing),
            text = text
        )
    }

    /**
     * Adds 90 to the heading and folds the result into [-90, 90], so opposite directions get the
     * same rotation. Headings 30 and -150 both give -60, and heading 100 gives 190, then 10.
     */
    private fun normalizeReadableRotationFromHeading(angleDeg: Double): Float {
        var normalized = angleDeg.toFloat() + 90f
        if (normalized > 90f) {
            normalized -= 180f
        }
        if (normalized < -90f) {
            normalized += 180f
        }
        return normalized
    }

    /**
     * The id combines the polygon id, ring and segment, so each segment has its own overlay id.
     */
    private fun labelFeature(ref: LabelKey): SegmentLabelFeature = SegmentLabelFeature(
        id = "${resolvePainterPolygonId()}-label-r-${ref.ringIndex}-s-${ref.segmentIndex}",
        summary = "polygon segment label ring=${ref.ringIndex} segment=${ref.segmentIndex}",
        coordinate = pendingLabels.getValue(ref).model.coordinate
    )

    private fun labelOverlayStyle(ref: LabelKey): Array<OverlayStyle> {
        val pendingLabel = pendingLabels.getValue(ref)
        // The per-label rotation and bitmap come after the shared marker styles.
        return distanceLabelMarkerStyle + arrayOf<OverlayStyle>(
            OverlayStyle.Rotation(rotation = pendingLabel.model.angleDeg),
            OverlayStyle.IconBitmap(pendingLabel.bitmap)
        )
    }

    private fun labelSignature(
        pendingLabel: PendingLabel,
        markerStyles: Array<out OverlayStyle>
    ) = LabelSignature(
        latitude = pendingLabel.model.coordinate.latitude,
        longitude = pendingLabel.model.coordinate.longitude,
        angleDeg = pendingLabel.model.angleDeg,
        bitmap = pendingLabel.bitmap,
        markerStyle = markerStyles
    )

    private fun asDrawable(bitmap: Bitmap): BitmapDrawable = BitmapDrawable(null, bitmap)

    /**
     * Falls back to "polygon-edit" when there is no edited feature or it is not a Feature.
     */
    private fun resolvePainterPolygonId(): String = editedFeature?.let { feature ->
        (feature as? Feature)?.id ?: "polygon-edit"
    } ?: "polygon-edit"

    /**
     * Screen distance in pixels between two points at the given zoom, taking the
     * shorter horizontal way around the world.
     */
    private fun getPixelDistance(
        zoom: Float,
        density: Double,
        f1: LatLong,
        f2: LatLong
    ): Double {
        // A non-finite zoom or scale returns 0.0.
        if (zoom.isFinite()) {
            val scale = 2.0.pow(zoom.toDouble())
            if (scale.isFinite() && scale > 0.0) {
                // The world is 256 * 2^zoom pixels wide, so 262144 at zoom 10. If dx exceeds half
                // of that, as for longitudes 179 and -179, the shorter way around is used.
                val worldSizePx = 256.0 * scale
                val fromPx = TileGenerator.getPixelWithScaleFactor(f1, scale, 256)
                val toPx = TileGenerator.getPixelWithScaleFactor(f2, scale, 256)
                var dx = abs(toPx.x - fromPx.x)
                if (dx > worldSizePx / 2.0) {
                    dx = worldSizePx - dx
                }
                val dy = toPx.y - fromPx.y
                // Multiplying by density gives physical pixels, the unit the label sizes use.
                return sqrt(dy * dy + dx * dx) * density
            }
        }
        return 0.0
    }

    /**
     * Overload that takes its density from the adapter's map view.
     */
    fun getPixelDistance(
        zoom: Float,
        f1: LatLong,
        f2: LatLong
    ): Double = getPixelDistance(
        zoom = zoom,
        density = adapter.mapViewDimensions.density,
        f1 = f1,
        f2 = f2
    )

    /**
     * coordinate is the segment midpoint, and angleDeg is already folded into [-90, 90].
     */
    data class SegmentLabelModel(
        val ringIndex: Int,
        val segmentIndex: Int,
        val coordinate: LatLong,
        val angleDeg: Float,
        val text: String
    )

    /**
     * ringIndex is -1 for the outer boundary, otherwise the hole index.
     */
    data class LabelKey(
        val ringIndex: Int,
        val segmentIndex: Int
    )

    /**
     * Pairs a model with the bitmap drawn for its text in the current style.
     */
    class PendingLabel(
        val model: SegmentLabelModel,
        val bitmap: Bitmap
    )

    /** Equality uses bitmap and marker style identity so changed labels are detected. */
    class LabelSignature(
        val latitude: Double,
        val longitude: Double,
        val angleDeg: Float,
        val bitmap: Bitmap,
        val markerStyle: Array<out OverlayStyle>
    ) {
        // Because of the identity comparisons, equal signatures need the same cached bitmap and
        // the same marker-style array.
        override fun equals(other: Any?): Boolean =
            other is LabelSignature &&
                latitude == other.latitude &&
                longitude == other.longitude &&
                angleDeg == other.angleDeg &&
                bitmap === other.bitmap &&
                markerStyle === other.markerStyle

        // Leaves out markerStyle. This still matches equals, since equal signatures also agree on
        // every field used here.
        override fun hashCode(): Int {
            var result = latitude.hashCode()
            result = 31 * result + longitude.hashCode()
            result = 31 * result + angleDeg.hashCode()
            result = 31 * result + System.identityHashCode(bitmap)
            return result
        }
    }

    /**
     * Point feature placing one label overlay at a segment midpoint.
     */
    data class SegmentLabelFeature(
        override val id: String,
        override val summary: String,
        override val coordinate: LatLong
    ) : Feature, PointFeature
}
