/*
 * Rasterises styled polygons, line strings and point markers into square PNG tiles, and answers
 * hit tests against the same features. createSnapshot filters and orders the input once. hashTile,
 * renderTile, renderedHits and snapshotSignature then read the snapshot's renderedFeatures list.
 * Each tile call recomputes which features reach the tile from padded bounds in TileGenerator's
 * world-pixel space, then draws or hashes them in snapshot order. Hashes feed tile settings,
 * coordinate text and a style description into SHA-256, so identical content yields identical
 * keys. The renderer keeps no mutable fields of its own, and icons are resolved again on every
 * call that needs them.
 */
package lt.aldeto.libraries.basemap.tile

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable

import com.aldeto.geocommons.LatLong

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

import lt.aldeto.libraries.basemap.feature.Feature
import lt.aldeto.libraries.basemap.feature.FeatureWithZIndex
import lt.aldeto.libraries.basemap.feature.LineStringFeature
import lt.aldeto.libraries.basemap.feature.PointFeature
import lt.aldeto.libraries.basemap.feature.PolygonFeature
import lt.aldeto.libraries.basemap.style.OverlayStyle
import lt.aldeto.libraries.basemap.util.GeoUtil
import lt.aldeto.libraries.basemap.util.TileGenerator

/**
 * tileSize sets both the bitmap edge and the world-pixel scale through mapSize. minRenderablePx is
 * the smallest projected width or height a polygon or line may have. iconResolver turns
 * IconProvider sources into bitmaps; its default returns null, so provider-styled markers then
 * draw the fallback circle.
 */
class FeatureTileRenderer(
    private val tileSize: Int = 256,
    private val minRenderablePx: Float = 8f,
    private val iconResolver: (OverlayStyle.IconSource) -> Bitmap? = { null }
) {
    // Every style lookup in this class takes the first entry of a given kind, so when an array
    // holds duplicates of one kind only the first one takes effect.
    data class StyledFeature(
        val feature: Feature,
        val style: Array<out OverlayStyle>
    )

    // features keeps the full input. renderedFeatures holds only the visible, renderable features
    // in ascending draw order, and it is the only list the renderer's methods read.
    data class Snapshot(
        val features: List<StyledFeature>,
        val renderedFeatures: List<StyledFeature>,
        val zoom: Int,
        val tileSize: Int,
        val minRenderablePx: Float
    ) {
        companion object {
            /**
             * With no features, the tile methods return null or an empty result, and
             * snapshotSignature returns its readable "empty|zoom=0|..." text.
             */
            fun empty(tileSize: Int, minRenderablePx: Float): Snapshot {
                return Snapshot(emptyList(), emptyList(), 0, tileSize, minRenderablePx)
            }
        }
    }

    // A polygon or line is kept when no Visibility style hides it and its projected bounds at this
    // zoom reach minRenderablePx in width or height. Points pass whenever they are visible.
    fun createSnapshot(features: List<StyledFeature>, zoom: Int): Snapshot {
        // Keep features that are visible and large enough to render at this zoom
        val visibleFeatures = mutableListOf<StyledFeature>()
        for (feature in features) {
            if (!isVisible(feature)) {
                continue
            }
            if (!isRenderableAtZoom(feature.feature, zoom)) {
                continue
            }

            visibleFeatures.add(feature)
        }

        // The sort is ascending so later entries paint over earlier ones; for example z-indices 2,
        // 0, 0 become 0, 0, 2, and the two zeros are put in id order so ties come out the same on
        // every call.
        val renderedFeatures = visibleFeatures.sortedWith(
            compareBy<StyledFeature> { zIndex(it) }.thenBy { it.feature.id }
        )

        return Snapshot(
            features = features,
            renderedFeatures = renderedFeatures,
            zoom = zoom,
            tileSize = tileSize,
            minRenderablePx = minRenderablePx
        )
    }

    // Returns EMPTY_TILE_HASH when no feature reaches the tile. The zoom argument drives the
    // intersection test, while the header text uses the renderer's own tileSize and
    // minRenderablePx rather than the snapshot's copies.
    fun hashTile(snapshot: Snapshot, x: Int, y: Int, zoom: Int): String {
        val rect = tileRect(x, y)
        // Filter for features that actually intersect this tile
        val intersectingFeatures = snapshot.renderedFeatures.filter { intersectsTile(it, rect, zoom) }

        if (intersectingFeatures.isEmpty()) {
            return EMPTY_TILE_HASH
        }

        // A new digest instance is created per call, so concurrent calls do not share digest
        // state.
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(
            "tileSize=$tileSize|min=$minRenderablePx|zoom=$zoom|"
                .toByteArray(Charsets.UTF_8)
        )

        // Features are fed in render order, so the same features in a different order produce a
        // different hash.
        intersectingFeatures.forEach { styledFeature ->
            // Include feature geometry and style signature
            digest.update(tileHashGeometry(styledFeature.feature).toByteArray(Charsets.UTF_8))
            digest.update(styleSignature(styledFeature.style, iconResolver).toByteArray(Charsets.UTF_8))
        }

        // Each byte becomes two lowercase hex digits, so the 32-byte SHA-256 result is a
        // 64-character string.
        return digest.digest().joinToString(separator = "") { byte -> "%02x".format(byte) }
    }

    // Returns null when nothing reaches the tile, so callers can skip it. Subtracting the origin
    // converts world pixels to tile-local pixels; with tileSize 256 and x = 3, originX is 768, and
    // a point at world x 800 is drawn at 32.
    fun renderTile(snapshot: Snapshot, x: Int, y: Int, zoom: Int): RasterTile? {
        if (snapshot.renderedFeatures.isEmpty()) return null

        // Filter and prepare features that actually intersect this tile
        val rect = tileRect(x, y)
        val tileRenderedFeatures = snapshot.renderedFeatures.filter { intersectsTile(it, rect, zoom) }
        if (tileRenderedFeatures.isEmpty()) return null

        val bitmap = Bitmap.createBitmap(tileSize, tileSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val originX = x * tileSize.toDouble()
        val originY = y * tileSize.toDouble()

        tileRenderedFeatures.forEach { styledFeature ->
            when (val feature = styledFeature.feature) {
                is PolygonFeature -> drawPolygon(canvas, feature, styledFeature.style, originX, originY, zoom)
                is LineStringFeature -> drawLineString(canvas, feature, styledFeature.style, originX, originY, zoom)
                is PointFeature -> drawMarker(canvas, feature, styledFeature.style, originX, originY, zoom)
            }
        }

        // PNG is lossless, so the quality value of 100 has no effect on the output.
        val bytes = ByteArrayOutputStream().use { stream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.toByteArray()
        }
        // Only the encoded bytes leave this method, so the bitmap is released here and must not be
        // touched afterwards.
        bitmap.recycle()
        return RasterTile(tileSize, tileSize, bytes)
    }

    // The fractional zoom is rounded and clamped at 0, so 12.6 is tested at zoom 13. Polygons are
    // hit by containment, lines within a distance tolerance, and markers within the icon radius.
    // Results are ordered topmost first: descending z-index, with ties broken by ascending id.
    fun renderedHits(snapshot: Snapshot, latLong: LatLong, zoom: Float): List<Feature> {
        if (snapshot.renderedFeatures.isEmpty()) return emptyList()

        val zoomLevel = zoom.roundToInt().coerceAtLeast(0)
        val mapSize = mapSize(zoomLevel)

        val worldPoint = worldPoint(latLong, mapSize)
        // The ground resolution at the tap's latitude is multiplied by HIT_TOLERANCE_PX, so the
        // line tolerance is about 8 pixels wide at this zoom.
        val toleranceMeters = TileGenerator.calculateGroundResolution(latLong.latitude, mapSize) * HIT_TOLERANCE_PX
        return snapshot.renderedFeatures
            .filter { styledFeature ->
                when (val feature = styledFeature.feature) {
                    is PolygonFeature ->
                        containsPolygon(feature, latLong)
                    is LineStringFeature ->
                        isNearLineString(feature, latLong, toleranceMeters)
                    is PointFeature ->
                        isNearMarker(feature, worldPoint, zoomLevel, styledFeature.style)
                    else -> false
                }
            }
            .sortedWith(
                compareByDescending<StyledFeature> {
                    zIndex(it)
                }.thenBy { it.feature.id }
            )
            .map { it.feature }
    }

    // Describes the whole snapshot rather than one tile, using the snapshot's own zoom, tileSize
    // and minimum size. Features are re-sorted by id and then z-index before hashing, and an empty
    // snapshot yields a readable string instead of a digest.
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun snapshotSignature(snapshot: Snapshot): String {
        if (snapshot.renderedFeatures.isEmpty()) {
            return "empty|zoom=${snapshot.zoom}|tile=${snapshot.tileSize}|min=${snapshot.minRenderablePx}"
        }

        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(
            "zoom=${snapshot.zoom}|tile=${snapshot.tileSize}|min=${snapshot.minRenderablePx}|"
                .toByteArray(Charsets.UTF_8)
        )

        snapshot.renderedFeatures
            .sortedWith(compareBy<StyledFeature> { it.feature.id }.thenBy { zIndex(it) })
            .forEach { styledFeature ->
                digest.update(tileHashGeometry(styledFeature.feature).toByteArray(Charsets.UTF_8))
                digest.update(styleSignature(styledFeature.style, iconResolver).toByteArray(Charsets.UTF_8))
            }

        return digest.digest().joinToString(separator = "") { byte -> "%02x".format(byte) }
    }

    private fun drawPolygon(
        canvas: Canvas,
        feature: PolygonFeature,
        style: Array<out OverlayStyle>,
        originX: Double,
        originY: Double,
        zoom: Int
    ) {
        // An empty outer ring draws nothing. The defaults are a red fill at alpha 120 and an
        // opaque red 2-pixel stroke.
        val outerPath = path(feature.outerBoundary, originX, originY, zoom) ?: return

        val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = fillColor(style, Color.argb(120, 255, 0, 0))
            this.style = Paint.Style.FILL
        }

        val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = strokeColor(style, Color.argb(255, 255, 0, 0))
            strokeWidth = strokeWidth(style, 2f)
            this.style = Paint.Style.STROKE
        }

        // The holes are added to a copy of the outer path under EVEN_ODD, so areas inside holes
        // stay unfilled. The stroke then outlines the outer ring and every inner ring; empty inner
        // rings are skipped.
        val fullPath = Path(outerPath).apply {
            fillType = Path.FillType.EVEN_ODD
            feature.innerBoundaries.forEach { inner ->
                path(inner, originX, originY, zoom)?.let { addPath(it) }
            }
        }

        canvas.drawPath(fullPath, fillPaint)
        canvas.drawPath(fullPath, strokePaint)
    }

    private fun drawLineString(
        canvas: Canvas,
        feature: LineStringFeature,
        style: Array<out OverlayStyle>,
        originX: Double,
        originY: Double,
        zoom: Int
    ) {
        // The path is left open so the last point is not joined back to the first, and round caps
        // and joins smooth the line's ends and corners.
        val linePath = path(feature.lineString, originX, originY, zoom, closePath = false) ?: return
        val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = strokeColor(style, Color.argb(255, 255, 0, 0))
            strokeWidth = strokeWidth(style, 2f)
            this.style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
        canvas.drawPath(linePath, strokePaint)
    }

    private fun drawMarker(
        canvas: Canvas,
        feature: PointFeature,
        style: Array<out OverlayStyle>,
        originX: Double,
        originY: Double,
        zoom: Int
    ) {
        val point = tilePoint(feature.coordinate, originX, originY, zoom)
        // The default anchor (0.5, 1) puts the icon's bottom centre on the coordinate; a 32x48
        // icon at (100, 200) is drawn with its top-left corner at (84, 152).
        val anchor = anchor(style, anchorX = 0.5f, anchorY = 1f)
        val bitmap = markerBitmap(style, iconResolver)

        if (bitmap != null) {
            val left = point.x - bitmap.width * anchor.x
            val top = point.y - bitmap.height * anchor.y
            canvas.drawBitmap(bitmap, left, top, null)
            return
        }

        // Without an icon, an 8-pixel circle is centred on the point. Its stroke is always 2
        // pixels wide, and both Anchor and StrokeWidth are ignored.
        val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = fillColor(style, Color.argb(180, 255, 0, 0))
            this.style = Paint.Style.FILL
        }
        val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = strokeColor(style, Color.WHITE)
            strokeWidth = 2f
            this.style = Paint.Style.STROKE
        }

        canvas.drawCircle(point.x, point.y, FALLBACK_MARKER_RADIUS_PX, fillPaint)
        canvas.drawCircle(point.x, point.y, FALLBACK_MARKER_RADIUS_PX, strokePaint)
    }

    private fun markerBitmap(
        styles: Array<out OverlayStyle>,
        iconResolver: (OverlayStyle.IconSource) -> Bitmap?
    ): Bitmap? {
        // The order of precedence is IconBitmap, then IconProvider, then Icon. The first kind
        // present decides the result even when it yields null, so a provider that resolves to null
        // hides any later Icon.
        styles.asSequence().filterIsInstance<OverlayStyle.IconBitmap>().firstOrNull()?.let {
            return it.bitmap
        }
        styles.asSequence().filterIsInstance<OverlayStyle.IconProvider>().firstOrNull()?.let {
            return iconResolver(it.provider())
        }
        styles.asSequence().filterIsInstance<OverlayStyle.Icon>().firstOrNull()?.let {
            // An Icon drawable is rasterised into a new bitmap on every call.
            return it.bitmap.toBitmap()
        }
        return null
    }

    private fun markerApproximateRadiusPx(featureStyle: Array<out OverlayStyle>?): Float {
        val bitmap = featureStyle?.let { markerBitmap(it, iconResolver) }
        // The radius is half the larger icon side, so a 32x48 icon gives 24. With no style or no
        // bitmap, the radius is FALLBACK_MARKER_RADIUS_PX.
        return bitmap?.let { max(it.width, it.height) / 2f } ?: FALLBACK_MARKER_RADIUS_PX
    }

    private fun Drawable.toBitmap(): Bitmap? {
        // A drawable with no intrinsic size cannot be rasterised and yields null. Otherwise the
        // drawable's bounds are changed to the bitmap size before drawing.
        if (intrinsicWidth <= 0 || intrinsicHeight <= 0) return null
        val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
        return bitmap
    }

    private fun isVisible(feature: StyledFeature): Boolean {
        return isVisible(feature.style)
    }

    private fun isVisible(styles: Array<out OverlayStyle>): Boolean {
        // The first Visibility entry decides; without one, the feature counts as visible.
        return styles.filterIsInstance<OverlayStyle.Visibility>().firstOrNull()?.visible ?: true
    }

    private fun isRenderableAtZoom(feature: Feature, zoom: Int): Boolean {
        return when (feature) {
            is PolygonFeature -> {
                // A polygon is measured by its outer ring only. Empty geometry yields null bounds,
                // which drops the feature, and any other feature type is dropped as well.
                val bounds = projectedBounds(feature.outerBoundary, zoom)
                bounds != null && isAtLeast(bounds, minRenderablePx)
            }

            is LineStringFeature -> {
                val bounds = projectedBounds(feature.lineString, zoom)
                bounds != null && isAtLeast(bounds, minRenderablePx)
            }

            is PointFeature -> true
            else -> false
        }
    }

    private fun isAtLeast(rect: RectF, thresholdPx: Float): Boolean {
        // Either dimension is enough, so a horizontal line with zero height still passes when it
        // is wide enough.
        return rect.width() >= thresholdPx || rect.height() >= thresholdPx
    }

    // Gives the world-pixel bounding box at this zoom. A single point gives a zero-size rectangle,
    // and an empty list gives null.
    private fun projectedBounds(points: List<LatLong>, zoom: Int): RectF? {
        if (points.isEmpty()) return null

        val mapSize = mapSize(zoom)
        var left = Float.POSITIVE_INFINITY
        var top = Float.POSITIVE_INFINITY
        var right = Float.NEGATIVE_INFINITY
        var bottom = Float.NEGATIVE_INFINITY

        points.forEach { point ->
            val worldPoint = worldPoint(point, mapSize)
            left = min(left, worldPoint.x)
            top = min(top, worldPoint.y)
            right = max(right, worldPoint.x)
            bottom = max(bottom, worldPoint.y)
        }

        return RectF(left, top, right, bottom)
    }

    private fun path(
        points: List<LatLong>,
        originX: Double,
        originY: Double,
        zoom: Int,
        closePath: Boolean = true
    ): Path? {
        // The first point starts the path and each later point extends it; a single point produces
        // a path with only a moveTo and no visible segment.
        if (points.isEmpty()) return null

        val path = Path()
        points.forEachIndexed { index, point ->
            val tilePoint = tilePoint(point, originX, originY, zoom)
            if (index == 0) {
                path.moveTo(tilePoint.x, tilePoint.y)
            } else {
                path.lineTo(tilePoint.x, tilePoint.y)
            }
        }
        if (closePath) {
            path.close()
        }
        return path
    }

    private fun tilePoint(
        latLong: LatLong,
        originX: Double,
        originY: Double,
        zoom: Int
    ): PointF {
        val worldPoint = worldPoint(latLong, mapSize(zoom))
        return PointF(
            (worldPoint.x - originX).toFloat(),
            (worldPoint.y - originY).toFloat()
        )
    }

    private fun worldPoint(latLong: LatLong, mapSize: Long): PointF {
        return PointF(
            TileGenerator.longitudeToPixelX(latLong.longitude, mapSize).toFloat(),
            TileGenerator.latitudeToPixelY(latLong.latitude, mapSize).toFloat()
        )
    }

    // Tile (2, 1) at tileSize 256 spans (512, 256) to (768, 512) in world pixels.
    private fun tileRect(x: Int, y: Int): RectF {
        return RectF(
            x * tileSize.toFloat(),
            y * tileSize.toFloat(),
            (x + 1) * tileSize.toFloat(),
            (y + 1) * tileSize.toFloat()
        )
    }

    private fun mapSize(zoom: Int): Long {
        // The zoom is passed to TileGenerator.getMapSize as a Byte, together with tileSize.
        return TileGenerator.getMapSize(zoom.toByte(), tileSize)
    }

    // Moves the anchored point to the icon's visual centre; with the default anchor and a
    // 48-pixel-tall icon, the centre lies 24 pixels above the coordinate. Without a bitmap, the
    // point itself is the centre, matching the fallback circle.
    private fun markerCentre(point: PointF, styles: Array<out OverlayStyle>): PointF {
        val bitmap = markerBitmap(styles, iconResolver) ?: return point
        val anchor = anchor(styles, anchorX = 0.5f, anchorY = 1f)
        return PointF(point.x + bitmap.width * (0.5f - anchor.x), point.y + bitmap.height * (0.5f - anchor.y))
    }

    // A point is tested with a square of side twice the icon radius around its icon centre, so an
    // icon crossing a tile edge is also drawn in the neighbouring tile. Other feature kinds use
    // the bounds-based overload.
    private fun intersectsTile(styledFeature: StyledFeature, tileRect: RectF, zoom: Int): Boolean {
        val feature = styledFeature.feature as? PointFeature
            ?: return intersectsTile(styledFeature.feature, tileRect, zoom)
        val centre = markerCentre(worldPoint(feature.coordinate, mapSize(zoom)), styledFeature.style)
        val radiusPx = markerApproximateRadiusPx(styledFeature.style)
        return RectF.intersects(inflate(RectF(centre.x, centre.y, centre.x, centre.y), radiusPx), tileRect)
    }

    private fun intersectsTile(feature: Feature, tileRect: RectF, zoom: Int): Boolean {
        // The bounds are padded, by 16 pixels for lines and 2 pixels for polygons, so that strokes
        // reaching just past the geometry still count for adjacent tiles.
        val paddingPx = when (feature) {
            is PointFeature -> markerApproximateRadiusPx(null)
            is LineStringFeature -> 16f
            else -> 2f
        }

        val featureRect = when (feature) {
            is PolygonFeature -> projectedBounds(feature.outerBoundary, zoom)?.let { inflate(it, paddingPx) }
            is LineStringFeature -> projectedBounds(feature.lineString, zoom)?.let { inflate(it, paddingPx) }
            is PointFeature -> {
                val pointRect = projectedBounds(listOf(feature.coordinate), zoom)
                pointRect?.let { inflate(it, paddingPx) }
            }

            else -> return false
        }

        // RectF.intersects requires overlap with positive area, so bounds that only touch the tile
        // edge do not count.
        return featureRect != null && RectF.intersects(featureRect, tileRect)
    }

    private fun inflate(rect: RectF, amount: Float): RectF {
        return RectF(rect.left - amount, rect.top - amount, rect.right + amount, rect.bottom + amount)
    }

    private fun fillColor(styles: Array<out OverlayStyle>, default: Int): Int {
        return styles.filterIsInstance<OverlayStyle.FillColor>().firstOrNull()?.color ?: default
    }

    private fun strokeColor(styles: Array<out OverlayStyle>, default: Int): Int {
        return styles.filterIsInstance<OverlayStyle.StrokeColor>().firstOrNull()?.color ?: default
    }

    private fun strokeWidth(styles: Array<out OverlayStyle>, default: Float): Float {
        return styles.filterIsInstance<OverlayStyle.StrokeWidth>().firstOrNull()?.width ?: default
    }

    // A ZIndex style overrides the feature's own zIndex, and a feature with neither sorts at 0.
    private fun zIndex(styledFeature: StyledFeature): Float {
        return styledFeature.style.filterIsInstance<OverlayStyle.ZIndex>()
            .firstOrNull()?.zIndex
            ?: (styledFeature.feature as? FeatureWithZIndex)?.zIndex?.toFloat()
            ?: 0f
    }

    // Anchor values are fractions of the icon size, and each axis falls back to the default given
    // by the caller.
    private fun anchor(styles: Array<out OverlayStyle>, anchorX: Float, anchorY: Float): PointF {
        val anchor = styles.filterIsInstance<OverlayStyle.Anchor>().firstOrNull()
        return PointF(anchor?.x ?: anchorX, anchor?.y ?: anchorY)
    }

    private fun styleSignature(
        styles: Array<out OverlayStyle>,
        iconResolver: (OverlayStyle.IconSource) -> Bitmap?
    ): String {
        // Entries are joined in array order, so reordering the same styles changes the tile hash.
        return styles.joinToString("|") { style ->
            when (style) {
                is OverlayStyle.FillColor -> "fill:${style.color}"
                is OverlayStyle.StrokeColor -> "stroke:${style.color}"
                is OverlayStyle.StrokeWidth -> "width:${style.width}"
                is OverlayStyle.ZIndex -> "z:${style.zIndex}"
                is OverlayStyle.Anchor -> "anchor:${style.x},${style.y}"
                is OverlayStyle.Visibility -> "visible:${style.visible}"
                is OverlayStyle.Rotation -> "rotation:${style.rotation}"
                is OverlayStyle.Flat -> "flat:${style.flat}"
                is OverlayStyle.Icon -> {
                    val drawable = style.bitmap
                    val width = drawable.intrinsicWidth
                    val height = drawable.intrinsicHeight
                    // Drawables sharing a constant state are treated as the same icon
                    val identity = System.identityHashCode(drawable.constantState ?: drawable)
                    "icon:${width}x$height:$identity"
                }

                is OverlayStyle.IconBitmap -> {
                    // The bitmap's generationId is part of the text, so modifying its pixels
                    // changes the signature.
                    val bitmap = style.bitmap
                    "bitmap:${bitmap.width}x${bitmap.height}:${bitmap.generationId}"
                }

                is OverlayStyle.IconProvider -> {
                    // The provider and iconResolver are called during hashing as well as during
                    // drawing.
                    val source = style.provider()
                    val bitmap = iconResolver(source)
                    "provider:${style.key}:${source.iconKey()}:${bitmap?.width}x${bitmap?.height}:${bitmap?.generationId}"
                }
            }
        }
    }

    // The text is built from the id, the summary, a type tag and coordinates at 7 decimals.
    // Coordinate changes below 1e-7 degrees therefore leave the hash unchanged.
    private fun tileHashGeometry(feature: Feature): String {
        val builder = StringBuilder()
        builder.append(feature.id)
        builder.append('|')
        builder.append(feature.summary)
        builder.append('|')
        when (feature) {
            is PolygonFeature -> {
                builder.append("polygon|")
                builder.append(geometrySignature(feature.outerBoundary))
                for (inner in feature.innerBoundaries) {
                    builder.append("|hole:")
                    builder.append(geometrySignature(inner))
                }
            }

            is LineStringFeature -> {
                builder.append("line|")
                builder.append(geometrySignature(feature.lineString))
            }

            is PointFeature -> {
                builder.append("point|")
                builder.append(coordinateSignature(feature.coordinate))
            }
        }
        return builder.toString()
    }

    private fun geometrySignature(points: List<LatLong>): String {
        return points.joinToString(";") { coordinateSignature(it) }
    }

    private fun coordinateSignature(latLong: LatLong): String {
        // Locale.US keeps '.' as the decimal separator whatever the device locale, so 54.6872,
        // 25.2797 always becomes "54.6872000,25.2797000".
        return String.format(Locale.US, "%.7f,%.7f", latLong.latitude, latLong.longitude)
    }

    private fun containsPolygon(feature: PolygonFeature, point: LatLong): Boolean {
        // A point inside the outer ring still misses the polygon when it also lies inside any
        // hole.
        return containsRing(feature.outerBoundary, point) &&
                feature.innerBoundaries.none { containsRing(it, point) }
    }

    // Ray casting: counts edge crossings along the point's longitude
    private fun containsRing(ring: List<LatLong>, point: LatLong): Boolean {
        // Starting previous at the last vertex closes the ring implicitly. For the square with
        // corners (0,0), (0,2), (2,2) and (2,0) as (lat, lon), the point (1, 1) crosses only the
        // edge at latitude 2, so it toggles once and counts as inside.
        if (ring.size < 3) return false

        var previous = ring.last()
        var inside = false
        for (current in ring) {
            if ((current.longitude > point.longitude) != (previous.longitude > point.longitude)) {
                val deltaLongitude = previous.longitude - current.longitude
                if (deltaLongitude != 0.0) {
                    val deltaLatitude = previous.latitude - current.latitude
                    val crossingLatitude =
                        current.latitude + (point.longitude - current.longitude) * deltaLatitude / deltaLongitude
                    if (point.latitude < crossingLatitude) {
                        inside = !inside
                    }
                }
            }
            previous = current
        }
        return inside
    }

    private fun isNearMarker(
        feature: PointFeature,
        clickPoint: PointF,
        zoom: Int,
        featureStyle: Array<out OverlayStyle>
    ): Boolean {
        // The click and the marker centre are compared in world pixels at the same rounded zoom,
        // using straight-line distance.
        val mapSize = mapSize(zoom)
        val markerWorldPoint = markerCentre(worldPoint(feature.coordinate, mapSize), featureStyle)

        val radiusPx = markerApproximateRadiusPx(featureStyle)
        val deltaX = (markerWorldPoint.x - clickPoint.x).toDouble()
        val deltaY = (markerWorldPoint.y - clickPoint.y).toDouble()
        return sqrt(deltaY.pow(2.0) + deltaX.pow(2.0)) <= radiusPx
    }

    private fun isNearLineString(
        feature: LineStringFeature,
        point: LatLong,
        toleranceMeters: Double
    ): Boolean {
        val lineString = feature.lineString
        // Fewer than two points form no segment and never hit. Each consecutive pair is tested by
        // its two endpoint distances first, then by its distance to the segment.
        if (lineString.size < 2) return false

        return lineString.zipWithNext().any { (from, to) ->
            GeoUtil.computeDistanceBetween(from, point) <= toleranceMeters ||
                    GeoUtil.computeDistanceBetween(to, point) <= toleranceMeters ||
                    lineToPointDistance(from, to, point) <= toleranceMeters
        }
    }

    private fun lineToPointDistance(from: LatLong, to: LatLong, point: LatLong): Double {
        // The triangle height, 2 * area / base, gives the distance to the segment's line. A
        // zero-length segment falls back to the plain distance from its start.
        val area = GeoUtil.computeArea(listOf(from, to, point))
        val base = GeoUtil.computeDistanceBetween(from, to)
        if (base == 0.0) {
            return GeoUtil.computeDistanceBetween(from, point)
        }
        val fromDistance = GeoUtil.computeDistanceBetween(from, point)
        val toDistance = GeoUtil.computeDistanceBetween(to, point)
        // When the angle at one endpoint is right or obtuse, the perpendicular foot lies outside
        // the segment, so the nearer endpoint is used instead. For example, base 3, fromDistance 5
        // and toDistance 4 satisfy 25 >= 16 + 9, so the result is 4.
        if (fromDistance.pow(2.0) >= toDistance.pow(2.0) + base.pow(2.0) ||
            toDistance.pow(2.0) >= fromDistance.pow(2.0) + base.pow(2.0)
        ) {
            return min(fromDistance, toDistance)
        }
        return abs(2.0 * area / base)
    }

    companion object {
        /**
         * Because this value is not 64 hex characters, it cannot equal any digest that hashTile
         * produces.
         */
        const val EMPTY_TILE_HASH = "empty"

        private const val FALLBACK_MARKER_RADIUS_PX = 8f

        private const val HIT_TOLERANCE_PX = 8.0

        /**
         * Returns a per-overlay subdirectory under cacheDir. It only builds the File path and does
         * not create the directory.
         */
        fun defaultCacheDirectory(cacheDir: File, overlayId: String): File {
            return File(cacheDir, "basemap_tile_painter/$overlayId")
        }
    }
}
