/*
 * Draws a distance label at the midpoint of each segment of the line being edited, with one map
 * overlay per segment index. After the base painter refreshes its geometry, syncDistanceLabels
 * builds label models, removes overlays for segments that no longer get a label, and creates or
 * updates the rest. A LabelSignature stored per key lets an unchanged, still-rendered label skip
 * the update. Clearing the overlays drops labels, signatures and renderer state together.
 */
package lt.aldeto.libraries.basemap.painter

import android.graphics.Bitmap

import com.aldeto.geocommons.LatLong

import lt.aldeto.libraries.basemap.Overlay
import lt.aldeto.libraries.basemap.feature.Feature
import lt.aldeto.libraries.basemap.feature.PointFeature
import lt.aldeto.libraries.basemap.style.OverlayStyle
import lt.aldeto.libraries.basemap.util.GeoUtil
import lt.aldeto.libraries.basemap.util.TileGenerator

import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Segment distance labels at edge midpoints for a feature whose edits use [LineEditPainter].
 */
open class LineEditPainterWithDistanceLabels<O : Overlay> : LineEditPainter<O>() {

    /**
     * Receives the segment length in meters; the default truncates, so 12.9 becomes "12 m". The
     * returned text is measured for fit and is also the set passed to retainBitmaps.
     */
    var distanceLabelProvider: (Double) -> String = { meters ->
        "${meters.toInt()} m"
    }

    var distanceLabelTextSizePx: Float = 35f
    var distanceLabelHorizontalPaddingPx: Float = 20f
    var distanceLabelVerticalPaddingPx: Float = 12f
    var distanceLabelCornerRadiusPx: Float = 12f

    /**
     * The setter assigns a new array instead of changing the old one. Every stored signature then
     * fails its identity check on markerStyle, so the next sync updates every label. Only Anchor
     * entries change, and each keeps its x.
     */
    var distanceLabelAnchorYOffset: Float = 1.25f
        set(value) {
            field = value
            distanceLabelMarkerStyle = distanceLabelMarkerStyle.map {
                if (it is OverlayStyle.Anchor) OverlayStyle.Anchor(it.x, value) else it
            }.toTypedArray()
        }
    /**
     * The anchor takes distanceLabelAnchorYOffset at construction; a later change to the offset
     * rewrites the anchor in this array.
     */
    var distanceLabelMarkerStyle: Array<OverlayStyle> = arrayOf(
        OverlayStyle.Anchor(0.5f, distanceLabelAnchorYOffset),
        OverlayStyle.ZIndex(2.5f),
        OverlayStyle.Flat(true),
        OverlayStyle.Visibility(true)
    )

    /**
     * Keyed by segment index as a string; distanceLabelSignatures uses the same keys, and both are
     * pruned together.
     */
    private val distanceLabelOverlays = mutableMapOf<String, O>()
    private val distanceLabelSignatures = mutableMapOf<String, LabelSignature>()
    private val labelRenderer = DistanceLabelRenderer()

    override fun onGeometryOverlaysRefreshed() {
        syncDistanceLabels()
    }

    override fun onOverlaysCleared() {
        clearDistanceLabelsOnly()
    }

    private fun currentLabelStyle(): DistanceLabelRenderer.LabelStyle = DistanceLabelRenderer.LabelStyle(
        textSizePx = distanceLabelTextSizePx,
        horizontalPaddingPx = distanceLabelHorizontalPaddingPx,
        verticalPaddingPx = distanceLabelVerticalPaddingPx,
        cornerRadiusPx = distanceLabelCornerRadiusPx
    )

    /**
     * Returns an empty list when there is no edited feature, no line string, or fewer than two
     * points.
     */
    private fun buildLabelModels(labelStyle: DistanceLabelRenderer.LabelStyle): List<SegmentLabelModel> {
        val feature = editedFeature ?: return emptyList()
        val lineString = feature.lineString ?: return emptyList()
        if (lineString.size < 2) {
            return emptyList()
        }

        val zoom = adapter.zoom
        val density = adapter.mapViewDimensions.density
        val minimumWidth = labelRenderer.minimumWidthPx(labelStyle)
        val labelModels = mutableListOf<SegmentLabelModel>()

        // A line of n points gives n - 1 segments, from point i to point i + 1.
        for (segmentIndex in 0 until lineString.lastIndex) {
            val start = lineString[segmentIndex]
            val end = lineString[segmentIndex + 1]

            val heading = GeoUtil.computeHeading(start, end)
            val geographicDistance = GeoUtil.computeDistanceBetween(start, end)
            if (geographicDistance <= 0.0) {
                continue
            }

            val pixelDistance = getPixelDistance(zoom, density.toDouble(), start, end).toFloat()
            // The minimum width is checked before the text is formatted, so segments that are too
            // short on screen for any label skip that work.
            if (pixelDistance <= 0f || pixelDistance < minimumWidth) {
                continue
            }

            val labelText = distanceLabelProvider(geographicDistance)
            val requiredWidthPx = labelRenderer.requiredWidthPx(labelText, labelStyle)
            // A label is drawn only if its rendered width fits along the segment's on-screen
            // length.
            if (pixelDistance < requiredWidthPx) {
                continue
            }

            labelModels += SegmentLabelModel(
                segmentIndex = segmentIndex,
                coordinate = GeoUtil.interpolate(start, end, 0.5),
                angleDeg = normalizeReadableRotationFromHeading(heading),
                text = labelText
            )
        }

        return labelModels
    }

    /**
     * Projects both ends into a world that is 256 * 2^zoom pixels wide, so zoom 10 gives 262144,
     * then scales by density. A non-finite zoom or scale returns 0, and the caller skips the
     * segment.
     */
    private fun getPixelDistance(zoom: Float, density: Double, start: LatLong, end: LatLong): Double {
        if (!zoom.isFinite()) {
            return 0.0
        }
        val scaleFactor = 2.0.pow(zoom.toDouble())
        if (!scaleFactor.isFinite() || scaleFactor <= 0.0) {
            return 0.0
        }
        val worldSize = 256.0 * scaleFactor
        val startPixel = TileGenerator.getPixelWithScaleFactor(start, scaleFactor, 256)
        val endPixel = TileGenerator.getPixelWithScaleFactor(end, scaleFactor, 256)

        // Account for horizontal wrap-around: use the shorter path across the antimeridian.
        var dx = abs(endPixel.x - startPixel.x)
        // With a world width of 1024 and dx = 900, the path across the antimeridian is 124 pixels.
        if (dx > worldSize / 2) {
            dx = worldSize - dx
        }
        val dy = endPixel.y - startPixel.y
        return sqrt(dx * dx + dy * dy) * density
    }

    /**
     * Turns the heading into a rotation in [-90, 90] so the text is never upside down; heading 120
     * gives 210, which becomes 30.
     */
    private fun normalizeReadableRotationFromHeading(heading: Double): Float {
        var rotation = (heading.toFloat() + 90f)
        if (rotation > 90f) {
            rotation -= 180f
        }
        if (rotation < -90f) {
            rotation += 180f
        }
        return rotation
    }

    private fun labelKey(segmentIndex: Int): String = segmentIndex.toString()

    /**
     * Label ids are built from the feature id, or from "line-edit" when the edited object is not a
     * Feature.
     */
    private fun resolvePainterLineId(): String =
        (editedFeature as? Feature)?.id ?: "line-edit"

    private fun clearDistanceLabelsOnly() {
        distanceLabelOverlays.values.forEach { it.remove() }
        distanceLabelOverlays.clear()
        distanceLabelSignatures.clear()
        labelRenderer.clear()
    }

    private fun syncDistanceLabels() {
        if (adapter == null) {
            return
        }

        val editedFeature = editedFeature
        // No edited feature means no segments to label, so every existing label is removed.
        if (editedFeature == null) {
            clearDistanceLabelsOnly()
            return
        }

        val labelStyle = currentLabelStyle()
        val labelModels = buildLabelModels(labelStyle)
        val activeKeys = labelModels.map { labelKey(it.segmentIndex) }.toSet()
        // Overlays for segments that are no longer labeled are removed before any label is created
        // or updated.
        val removedKeys = distanceLabelOverlays.keys.filter { it !in activeKeys }
        removedKeys.forEach { key ->
            distanceLabelOverlays.remove(key)?.let { it.remove() }
            distanceLabelSignatures.remove(key)
        }

        labelModels.forEach { model ->
            val key = labelKey(model.segmentIndex)
            // A signature matches only if the renderer returns the same Bitmap instance as the
            // last sync, because bitmaps are compared by reference.
            val bitmap = labelRenderer.bitmap(model.text, labelStyle)
            val signature = LabelSignature(
                latitude = model.coordinate.latitude,
                longitude = model.coordinate.longitude,
                angleDeg = model.angleDeg,
                bitmap = bitmap,
                markerStyle = distanceLabelMarkerStyle
            )

            val existingOverlay = distanceLabelOverlays[key]
            val existingSignature = distanceLabelSignatures[key]
            // Even if the signature is unchanged, an overlay that is no longer rendered is updated
            // and drawn again.
            if (existingOverlay != null &&
                existingOverlay.isRendered &&
                existingSignature != null &&
                existingSignature.matches(signature)
            ) {
                return@forEach
            }

            val labelFeature = SegmentLabelFeature(
                id = "${resolvePainterLineId()}-label-s-${model.segmentIndex}",
                summary = "line segment label segment=${model.segmentIndex}",
                coordinate = model.coordinate
            )
            // Rotation and IconBitmap are added to a new array, so the shared base style array is
            // left as it is and stays identical for the signature check.
            val markerStyle = distanceLabelMarkerStyle + arrayOf(
                OverlayStyle.Rotation(model.angleDeg),
                OverlayStyle.IconBitmap(bitmap)
            )

            if (existingOverlay != null) {
                adapter.updateMapObject(
                    existingOverlay,
                    labelFeature,
                    markerStyle
                )
                adapter.draw(listOf(existingOverlay))
            } else {
                val label = adapter.createMapObject(labelFeature, markerStyle)
                distanceLabelOverlays[key] = label
                adapter.draw(listOf(label))
            }

            // The signature is stored only after the update or creation has been issued, so the
            // next sync compares against what was last sent to the map.
            distanceLabelSignatures[key] = signature
        }

        // Only the texts still in use are passed on, so the renderer can drop bitmaps for labels
        // that are gone.
        labelRenderer.retainBitmaps(labelModels.map { it.text }.toSet())
    }

    data class SegmentLabelModel(
        val segmentIndex: Int,
        val coordinate: LatLong,
        val angleDeg: Float,
        val text: String
    )

    data class SegmentLabelFeature(
        override val id: String,
        override val summary: String,
        override val coordinate: LatLong
    ) : Feature, PointFeature

    class LabelSignature(
        val latitude: Double,
        val longitude: Double,
        val angleDeg: Float,
        val bitmap: Bitmap,
        val markerStyle: Array<OverlayStyle>
    ) {
        /**
         * Coordinates and angle must be exactly equal; the bitmap and the style array must be the
         * very same objects.
         */
        fun matches(other: LabelSignature): Boolean =
            latitude == other.latitude &&
                longitude == other.longitude &&
                angleDeg == other.angleDeg &&
                bitmap === other.bitmap &&
                markerStyle === other.markerStyle
    }
}
