/*
 * Draws text labels for map measures (polygons, circles, POIs and polylines) as map markers and
 * keeps their visibility in step with the camera. Each render call ends in renderLabel, which
 * drops the old label marker for the measure's idKey and adds a new one via RenderingHelper. The
 * new marker is recorded in mMapLabels, and its width and current visibility are recorded in
 * mMapLabelWidths. On camera idle, a copy of mMapLabelWidths is checked on a single worker thread
 * against each shape's on-screen size, and only the resulting show/hide changes are applied on the
 * main thread. The enable flags re-render or remove labels at once only while mMap is set and
 * isScopeInitialized() is true; otherwise they take effect on the next render.
 */
package lt.aldeto.libraries.map.measure.adapter

import android.content.res.AssetManager
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.Style.FILL
import android.graphics.Paint.Style.FILL_AND_STROKE
import android.graphics.Typeface
import com.google.android.gms.maps.model.LatLng
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import lt.aldeto.libraries.map.google.hideAndRemove
import lt.aldeto.libraries.map.measure.measures.MapMeasure
import lt.aldeto.libraries.map.measure.models.CircleModelInterface
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.aldeto.libraries.map.measure.models.POIModelInterface
import lt.aldeto.libraries.map.measure.models.PolygonModelInterface
import lt.aldeto.libraries.map.measure.models.PolylineModelInterface
import lt.aldeto.libraries.map.utils.RenderingHelper
import lt.aldeto.libraries.map.utils.ReplacementBlockingQueue
import lt.aldeto.libraries.map.utils.px
import com.google.maps.android.SphericalUtil
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.VisibleRegion

/**
 * Adds labeling to the base adapter's measure rendering; assets must contain both Roboto font
 * files, since Typeface.createFromAsset throws when an asset is missing.
 */
public open class MapMeasuresAdapterLabeled(
    assets: AssetManager,
    public val unitRenderer: RenderingHelper.RulerUnitsRenderInterface
) : MapMeasuresAdapter() {

    /**
     * Set as the tag of every label marker; width holds the first value returned by the
     * RenderingHelper label call, which renderLabel copies into LabelPair and onCameraIdle
     * compares against the shape's pixel span.
     */
    public class LabelTag(public val width: Int, public val measure: MapModelInterface)
    /**
     * visible is the last visibility decided for this label, so onCameraIdle can queue only real
     * show/hide transitions instead of touching every marker.
     */
    public class LabelPair(
        public val marker: Marker,
        public val width: Int,
        public var visible: Boolean
    ) {
        /**
         * Equality and hash use the marker alone; width and visible are ignored, so two pairs for
         * the same marker are equal even if their state differs.
         */
        override fun equals(other: Any?): Boolean {
            if (other == null || (other !is LabelPair)) return false
            else return marker == other.marker
        }

        override fun hashCode(): Int = marker.hashCode()
    }

    /**
     * Master switch: turning it off removes every label, turning it on rebuilds them; each
     * per-kind flag below only matters while this is true.
     */
    public var labelEnabled: Boolean = true
        set(value) {
            // Compared before field is assigned so the check sees the old value; setting the same
            // value again does no work.
            val alter = !(value == field)
            field = value
            if (mMap != null && isScopeInitialized()) {
                if (alter) {
                    if (!value) removeLabels()
                    else renderLabels()
                }
            }
        }
    public var polygonLabelEnabled: Boolean = true
        set(value) {
            val alter = !(value == field)
            field = value
            if (mMap != null && isScopeInitialized()) {
                if (alter) {
                    // renderLabels is called whether the flag went on or off, because renderLabel
                    // first removes each existing label and then re-adds only the kinds whose
                    // flags are on.
                    renderLabels()
                }
            }
        }
    public var circleLabelEnabled: Boolean = true
        set(value) {
            val alter = !(value == field)
            field = value
            if (mMap != null && isScopeInitialized()) {
                if (alter) {
                    renderLabels()
                }
            }
        }
    public var poiLabelEnabled: Boolean = true
        set(value) {
            val alter = !(value == field)
            field = value
            if (mMap != null && isScopeInitialized()) {
                if (alter) {
                    renderLabels()
                }
            }
        }
    public var polylineLabelEnabled: Boolean = true
        set(value) {
            val alter = !(value == field)
            field = value
            if (mMap != null && isScopeInitialized()) {
                if (alter) {
                    renderLabels()
                }
            }
        }

    /**
     * At most one label marker per measure, keyed by the model's idKey; every removal path also
     * clears the matching mMapLabelWidths entry.
     */
    var mMapLabels: HashMap<String, Marker> = HashMap()
    /**
     * Holds only labels that were actually added; onCameraIdle copies this map and iterates the
     * copy, not mMapLabels.
     */
    var mMapLabelWidths: HashMap<String, LabelPair> = HashMap()
    val labelPaint: RenderingHelper.PaintSet

    // Single worker; the replacement queue keeps only the latest pending task
    var asyncDispatcher: ExecutorCoroutineDispatcher =
        ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, ReplacementBlockingQueue<Runnable>())
            .asCoroutineDispatcher()
    // Renderer
    var renderingHelper = RenderingHelper()

    /**
     * Builds the PaintSet passed to every label render in the order natural, stroke, small
     * natural, small stroke; the pairs differ in fill versus fill-and-stroke, white versus black,
     * stroke width 3 versus 8, and font weight and size.
     */
    init {
        val labelNatural = Paint()
        val labelStroke = Paint()
        val labelNaturalSmall = Paint()
        val labelStrokeSmall = Paint()
        val roboto400 =
            Typeface.createFromAsset(assets, "fonts/roboto_400_regular.ttf")
        val roboto500 =
            Typeface.createFromAsset(assets, "fonts/roboto_500_medium.ttf")
        val roboto18 = 16.px.toFloat()
        val roboto12 = 13.px.toFloat()
        labelNatural.style = FILL
        labelNatural.strokeWidth = 3f
        labelNatural.color = Color.WHITE
        labelNatural.textSize = roboto18
        labelNatural.typeface = roboto500
        labelStroke.style = FILL_AND_STROKE
        labelStroke.strokeWidth = 8f
        labelStroke.color = Color.BLACK
        labelStroke.textSize = roboto18
        labelStroke.typeface = roboto500
        labelNaturalSmall.style = FILL
        labelNaturalSmall.strokeWidth = 3f
        labelNaturalSmall.color = Color.WHITE
        labelNaturalSmall.textSize = roboto12
        labelNaturalSmall.typeface = roboto400
        labelStrokeSmall.style = FILL_AND_STROKE
        labelStrokeSmall.strokeWidth = 8f
        labelStrokeSmall.color = Color.BLACK
        labelStrokeSmall.textSize = roboto12
        labelStrokeSmall.typeface = roboto400
        labelPaint = RenderingHelper.PaintSet(
            labelNatural, labelStroke,
            labelNaturalSmall, labelStrokeSmall
        )
    }

    /**
     * Returns null, and records nothing, when the model has no bounds or mMap is null.
     */
    fun addLabelCircle(
        isFieldVisible: Boolean,
        zoomLevel: Float, measure: MapMeasure<out CircleModelInterface>
    ): Marker? {
        var marker: Marker? = null
        measure.mMapModel.bounds
            ?.let {
                // Area passed as radius squared times PI, or 0.0 when the radius is null; a radius
                // of 10 gives about 314.16.
                val (anchorPoint, labelBitmap) =
                    renderingHelper.getCircleLabelOptions(
                        zoomLevel, measure.mMapModel.bounds!!, measure.mMapModel.labelName,
                        (measure.mMapModel.radius
                            ?.let { y -> y.pow(2) } ?: 0.0) * PI, measure.position, unitRenderer,
                        labelPaint
                    )
                // Off-screen shapes still get a marker, created hidden, so onCameraIdle can show
                // it later without rebuilding it.
                if (!isFieldVisible) {
                    labelBitmap.visible(false)
                }
                labelBitmap
                    .zIndex(2f)
                // zIndex 2 is set on the options before the marker is created.
                marker = mMap?.addMarker(
                    labelBitmap
                )
                marker?.tag = LabelTag(
                    anchorPoint, measure.mMapModel
                )
            }
        return marker
    }

    fun addLabelPoi(
        isFieldVisible: Boolean,
        zoomLevel: Float, measure: MapMeasure<out POIModelInterface>
    ): Marker? {
        // Like the other label kinds, a POI without bounds gets no label and null is returned.
        val bounds = measure.mMapModel.bounds ?: return null
        // Unlike the other kinds, no measured value and no unitRenderer are passed; only the name
        // and position are used.
        val (anchorPoint, labelBitmap) =
            renderingHelper.getPoiLabelOptions(
                zoomLevel, bounds,
                measure.mMapModel.labelName, measure.position, labelPaint
            )
        if (!isFieldVisible) {
            labelBitmap.visible(false)
        }
        labelBitmap
            .zIndex(2f)
        val marker = mMap?.addMarker(
            labelBitmap
        )
        marker?.tag = LabelTag(
            anchorPoint, measure.mMapModel
        )
        return marker
    }

    fun addLabelPolygon(
        isFieldVisible: Boolean,
        zoomLevel: Float, measure: MapMeasure<out PolygonModelInterface>
    ): Marker? {
        var marker: Marker? = null
        measure.mMapModel.bounds
            ?.let {
                // The model's area is passed as the measured value for polygon labels.
                val (anchorPoint, labelBitmap) =
                    renderingHelper.getFieldLabelOptions(
                        zoomLevel, measure.mMapModel.bounds!!, measure.mMapModel.labelName,
                        measure.mMapModel.area, measure.position, unitRenderer, labelPaint
                    )
                if (!isFieldVisible) {
                    labelBitmap.visible(false)
                }
                labelBitmap
                    .zIndex(2f)
                marker = mMap?.addMarker(
                    labelBitmap
                )
                marker?.tag = LabelTag(
                    anchorPoint, measure.mMapModel
                )
            }
        return marker
    }

    fun addLabelPolyline(
        isFieldVisible: Boolean,
        zoomLevel: Float, measure: MapMeasure<out PolylineModelInterface>
    ): Marker? {
        var marker: Marker? = null
        measure.mMapModel.bounds
            ?.let {
                // Place the label on the vertex closest to the bounds center
                var labelLatLng: LatLng = measure.mMapModel.polylineCoordinates[0]
                // Because of the strict comparison, ties keep the earlier vertex; with vertices 50
                // m, 20 m and 20 m from the center, the second one is chosen. polylineCoordinates
                // must not be empty, since index 0 is read first.
                var labelDistance = Double.MAX_VALUE
                measure.mMapModel.polylineCoordinates.forEach { latLng ->
                    val dist = SphericalUtil.computeDistanceBetween(latLng, it.center)
                    if (labelDistance > dist) {
                        labelDistance = dist
                        labelLatLng = latLng
                    }
                }
                // The label is placed at the chosen vertex rather than at measure.position, and
                // lineDistance is passed as the measured value.
                val (anchorPoint, labelBitmap) =
                    renderingHelper.getPolylineLabelOptions(
                        zoomLevel, measure.mMapModel.bounds!!,
                        measure.mMapModel.labelName,
                        measure.mMapModel.lineDistance, labelLatLng, unitRenderer, labelPaint
                    )
                if (!isFieldVisible) {
                    labelBitmap.visible(false)
                }
                labelBitmap
                    .zIndex(2f)
                marker = mMap?.addMarker(
                    labelBitmap
                )
                marker?.tag = LabelTag(
                    anchorPoint, measure.mMapModel
                )
            }
        return marker
    }


    /**
     * Null when the model was never rendered or has since been removed.
     */
    fun getMeasure(mapModel: MapModelInterface): MapMeasure<*>? {
        return mMapMeasures[mapModel.idKey]
    }


    override fun onCameraIdle() {
        super.onCameraIdle()
        // Copied on the main thread so the worker iterates a fixed set; the LabelPair objects
        // themselves are shared, and the worker updates their visible flag.
        val labelsCheck = mMapLabelWidths.toMap(LinkedHashMap())
        // Zoom falls back to 20 when there is no map; without a projection, every shape counts as
        // on-screen.
        val cameraZoom = mMap?.cameraPosition?.zoom ?: 20f
        val fProjection = mMap?.projection
        val region = fProjection?.visibleRegion

        // Runs on the single-thread dispatcher, so checks never overlap; entries whose measure is
        // missing from mMapMeasures or has no bounds keep their current state.
        scope.launch(asyncDispatcher) {

            val changes = LinkedHashMap<Marker, Boolean>()
            labelsCheck.forEach {
                val measure = mMapMeasures[it.key]
                if (measure != null) {
                    val isFieldVisible =
                        if (fProjection != null && region != null) isFieldVisible(
                            measure.mMapModel,
                            fProjection,
                            fProjection.visibleRegion
                        ) else true
                    measure.mMapModel
                        .bounds?.let { bounds ->
                            // Show the label only when the shape is wide enough on screen
                            val changeLabel = (renderingHelper.getPixelDistance(
                                cameraZoom,
                                bounds.northeast,
                                bounds.southwest
                            ) * 1.5) > it.value.width

                            // Off-screen always queues a hide, even if the label is already
                            // hidden. On-screen, a change is queued only on a transition: for
                            // example, a 100 px span gives 150, which beats a width of 120 and
                            // shows a hidden label, while a width of 160 hides a shown one.
                            if (!isFieldVisible) {
                                changes[it.value.marker] = false
                                it.value.visible = false
                            } else if (it.value.visible && !changeLabel) {

                                changes[it.value.marker] = false
                                it.value.visible = false
                            } else if (!it.value.visible && changeLabel) {
                                changes[it.value.marker] = true
                                it.value.visible = true
                            }
                        }
                }

            }
            // Marker visibility is set only on the main thread, in a child launched after every
            // decision is made.
            launch(Dispatchers.Main) {
                changes.forEach {
                    it.key.isVisible = it.value
                }
            }
        }
    }

    /**
     * Removes the label and its width entry before the base class removes the measure itself.
     */
    override fun removeFromMap(item: MapMeasure<*>) {
        mMapLabels[item.mMapModel.idKey]?.let { marker ->
            marker.hideAndRemove()
            mMapLabelWidths.remove(item.mMapModel.idKey)
        }
        mMapLabels.remove(item.mMapModel.idKey)
        super.removeFromMap(item)
    }

    /**
     * Only labels are removed; measures stay on the map and in mMapMeasures.
     */
    fun removeLabels() {
        mMapLabels.forEach {
            it.value.hideAndRemove()
        }
        mMapLabels.clear()
        mMapLabelWidths.clear()
    }


    /**
     * Removing the old marker first keeps a single label per idKey even when a measure is rendered
     * repeatedly.
     */
    fun renderLabel(
        isFieldVisible: Boolean,
        cameraZoom: Float,
        mapMeasure: MapMeasure<*>
    ) {
        mMapLabels[mapMeasure.mMapModel.idKey]?.let { label ->
            label.hideAndRemove()
        }
        mMapLabels.remove(
            mapMeasure.mMapModel.idKey
        )
        mMapLabelWidths.remove(
            mapMeasure.mMapModel.idKey
        )
        // Checks run in the order polygon, circle, POI, polyline, and the first matching kind
        // whose flags are on wins; otherwise no label is added and the old one stays removed.
        val labelMarker = if (mapMeasure.mMapModel is PolygonModelInterface && labelEnabled && polygonLabelEnabled) {
            addLabelPolygon(
                isFieldVisible,
                cameraZoom, mapMeasure as MapMeasure<PolygonModelInterface>
            )
        } else if (mapMeasure.mMapModel is CircleModelInterface && labelEnabled && circleLabelEnabled) {
            addLabelCircle(
                isFieldVisible,
                cameraZoom, mapMeasure as MapMeasure<CircleModelInterface>
            )
        } else if (mapMeasure.mMapModel is POIModelInterface && labelEnabled && poiLabelEnabled) {
            addLabelPoi(
                isFieldVisible,
                cameraZoom, mapMeasure as MapMeasure<POIModelInterface>
            )
        } else if (mapMeasure.mMapModel is PolylineModelInterface && labelEnabled && polylineLabelEnabled) {
            addLabelPolyline(
                isFieldVisible,
                cameraZoom, mapMeasure as MapMeasure<PolylineModelInterface>
            )
        } else null
        // LabelPair starts with the marker's own visibility, which is false when the shape was
        // off-screen; the cast holds because each add function sets a LabelTag.
        if (labelMarker != null) {
            mMapLabels[mapMeasure.mMapModel.idKey] = labelMarker
            mMapLabelWidths[mapMeasure.mMapModel.idKey] =
                LabelPair(
                    labelMarker,
                    (labelMarker.tag as LabelTag).width,
                    labelMarker.isVisible
                )
        }
    }

    /**
     * Rebuilds labels only, using a measure from the factory for each model and skipping models it
     * returns null for. It needs mMap to be set, since the projection and camera are dereferenced
     * with !!.
     */
    fun renderLabels() {
        val measures = mMeasureModels
        if (measures != null) {
            val projection = mMap?.projection
            val region = projection!!.visibleRegion
            val cameraZoom = mMap!!.cameraPosition.zoom

            measures.forEach {

                val mapMeasure = mMapMeasureFactory.getNewMapMeasureInstance(it) ?: return@forEach
                val isFieldVisible = isFieldVisible(it, projection, region)
                renderLabel(isFieldVisible, cameraZoom, mapMeasure)
            }
        }

    }

    /**
     * Stores the measure under idKey before its label is made; at zoom 12.0 the shape is hidden
     * and, with bounds, given to the manager, while at 12.5 it is shown if on-screen.
     */
    override fun renderMeasure(
        projection: Projection, visibleRegion: VisibleRegion, cameraZoom: Float,
        mapModel: MapModelInterface, selected: Boolean
    ) {
        val mapMeasure = mMapMeasureFactory.getNewMapMeasureInstance(mapModel) ?: return
        mapMeasure.setSelected(selected)
        mapMeasure.render(mMap!!, fieldsActive)
        val isFieldVisible = isFieldVisible(mapModel, projection, visibleRegion)
        // The label is still rendered below zoom 12, with its own on-screen visibility, even
        // though the shape itself is hidden.
        mapMeasure.setVisible(cameraZoom > 12f && isFieldVisible)
        mMapMeasures[mapModel.idKey] = mapMeasure
        // At zoom 12 or below, a shape that has bounds is handed to the manager instead.
        if (cameraZoom <= 12f && mapMeasure.mMapModel.bounds != null) {
            manager?.addItem(mapMeasure)
        }
        renderLabel(isFieldVisible, cameraZoom, mapMeasure)
    }

    /**
     * Clears the manager first and calls cluster() only after all models are added, so the manager
     * is rebuilt once per pass; unlike renderMeasure, selection state is not set here.
     */
    override fun renderMeasures() {
        val measures = mMeasureModels
        if (measures != null) {
            val projection = mMap?.projection
            val region = projection!!.visibleRegion
            manager?.clearItems()
            val cameraZoom = mMap!!.cameraPosition.zoom
            measures.forEach {
                val mapMeasure = mMapMeasureFactory.getNewMapMeasureInstance(it) ?: return@forEach
                mapMeasure.render(mMap!!, fieldsActive)
                val isFieldVisible = isFieldVisible(it, projection, region)
                mapMeasure.setVisible(cameraZoom > 12f && isFieldVisible)
                mMapMeasures[it.idKey] = mapMeasure
                if (cameraZoom <= 12f && mapMeasure.mMapModel.bounds != null) {
                    manager?.addItem(mapMeasure)
                }
                renderLabel(isFieldVisible, cameraZoom, mapMeasure)
            }
            manager?.cluster()
        }

    }

    override fun setMeasures(measureModels: MutableList<MapModelInterface>) {
        super.setMeasures(measureModels)

    }

    /**
     * Same cleanup as the MapMeasure overload, but keyed by the model directly.
     */
    override fun removeFromMap(measure: MapModelInterface) {
        mMapLabels[measure.idKey]?.let { marker ->
            marker.hideAndRemove()
            mMapLabelWidths.remove(measure.idKey)
        }
        mMapLabels.remove(measure.idKey)
        super.removeFromMap(measure)
    }
}
