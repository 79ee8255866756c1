package lt.bratero.fieldsareameasure.views.activities

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLngBounds
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.Serializable
import javax.inject.Inject
import kotlin.math.pow
import lt.aldeto.libraries.map.measure.measures.DefaultMapMeasuresFactory
import lt.aldeto.libraries.map.measure.measures.MapMeasure
import lt.aldeto.libraries.map.measure.measures.POIMeasure
import lt.aldeto.libraries.map.measure.measures.PolygonMeasure
import lt.aldeto.libraries.map.measure.measures.PolylineMeasure
import lt.aldeto.libraries.map.utils.RenderingHelper
import lt.aldeto.libraries.map.utils.px
import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.R
import unnamed.AreaMeasureSource
import unnamed.BaseActivity
import unnamed.BitmapProvider
import unnamed.BoundsBuilder
import unnamed.CollectionUtils
import unnamed.ComposableLambda2
import unnamed.ComposeSettingsView
import unnamed.ComposeSetupKt
import unnamed.ContextAvailableListener
import unnamed.CoroutineDispatchers
import unnamed.CoroutineLauncher
import unnamed.CoroutineRunner
import unnamed.DistanceMeasureSource
import unnamed.DrawableLoader
import unnamed.EdgeToEdgeHelper
import unnamed.ExportActionHandler
import unnamed.ExportController
import unnamed.ExportCoroutine
import unnamed.ExportEventHandler
import unnamed.ExportImageTask
import unnamed.ExportLauncherCallback
import unnamed.ExportMapReadyCallback
import unnamed.ExportScreenCallbacks
import unnamed.ExportStartupTask
import unnamed.FeatureItem
import unnamed.FieldPolygon
import unnamed.FieldWithGroupPoi
import unnamed.FieldWithGroupPolyline
import unnamed.FloatStateHolder
import unnamed.GeoDistance
import unnamed.GeometryType
import unnamed.GoogleCameraPosition
import unnamed.GoogleMapHandle
import unnamed.ImageCachePolicy
import unnamed.IntStateHolder
import unnamed.IntentExtras
import unnamed.ItemData
import unnamed.LabelMarkerOptions
import unnamed.LifecycleScopesKt
import unnamed.MapMarker
import unnamed.MapUtils
import unnamed.MeasurableModel
import unnamed.MeasurementRepository
import unnamed.MutableStateFactory
import unnamed.ParserUtils
import unnamed.PoiItemType
import unnamed.ResultLauncher
import unnamed.UnitRenderersFactory
import unnamed.ValuePair
import unnamed.WeakMarkerHelper

@AndroidEntryPoint
class ActivityJPGExport : BaseActivity(), RenderingHelper.RulerUnitsRenderInterface {
    lateinit var exportLauncher: ResultLauncher

    lateinit var mapView: MapView
    lateinit var previewMap: GoogleMapHandle
    lateinit var generationMap: GoogleMapHandle
    var selectedModels: List<MeasurableModel> = emptyList()

    @Inject
    lateinit var measurementRepository: MeasurementRepository

    @Inject
    lateinit var mapFactory: ItemData
    @Inject
    lateinit var units: Units

    lateinit var progressDialog: ComposeSettingsView

    @Inject
    lateinit var imageLoader: ImageCachePolicy

    @Inject
    lateinit var exportProcessor: ExportController

    @Inject
    lateinit var renderersFactory: UnitRenderersFactory

    val previewEnabled = MutableStateFactory.create(true)
    private val hasPoiMeasures = MutableStateFactory.create(false)

    private var polygonMeasures: List<MapMeasure> = emptyList()
    private var polylineMeasures: List<MapMeasure> = emptyList()
    private var poiMeasures: List<MapMeasure> = emptyList()

    lateinit var bitmapProvider: BitmapProvider
    private val renderingHelper = RenderingHelper()

    var generatedMarkers: List<MapMarker> = emptyList()
    private var labelMarkers: List<MapMarker> = emptyList()
    var measuresBounds: LatLngBounds? = null

    lateinit var mapViewGenerator: MapView

    var selectedAspect = MutableStateFactory.create(ValuePair(16f, 9f))
    var nameLabelsEnabled = MutableStateFactory.create(true)
    var sizeLabelsEnabled = MutableStateFactory.create(true)

    var previewWidth = IntStateHolder(0)
    var minDialogHeight = 300.px

    lateinit var options: List<ValuePair<String, ValuePair<Float, Float>>>

    lateinit var mapTypes: List<ValuePair<String, Int>>
    lateinit var rendererArea: UnitVariableRenderer
    lateinit var rendererDistance: UnitVariableRenderer

    lateinit var labelPaint: RenderingHelper.PaintSet

    var selectedMapType: IntStateHolder = IntStateHolder(GoogleMap.MAP_TYPE_HYBRID)
    private val maxLabelSize = FeatureItem(2)

    private var areaScaleX = 1f
    private var areaScaleY = 1f
    private var lineScale = 1f

    private var poiScale = 1f

    private var labelScale = FloatStateHolder(1f)
    private var markerScale = FloatStateHolder(1f)

    var shareRequested = false

    init {
        ArrayList<Any>()
    }

    val screenCallbacks = ExportScreenCallbacks(
        ExportEventHandler(this, 2),
        ExportActionHandler(this, 1),
        ExportActionHandler(this, 2),
        ExportEventHandler(this, 3),
        ExportEventHandler(this, 4),
        ExportActionHandler(this, 3),
        ExportActionHandler(this, 0),
        ExportEventHandler(this, 0),
        ExportEventHandler(this, 1),
        ExportCoroutine(this, 0)
    )

    /**
     * Fits the ratio into a box of width i and height i2 and returns (width, height). The full
     * width is kept unless the height it needs exceeds i2; then the height is pinned to i2 and the
     * width shrinks. For example, 1080 by 300 at 16:9 needs 607.5 tall, so the result is (533,
     * 300).
     */
    fun fitAspectSize(i: Int, i2: Int, ratio: ValuePair<Float, Float>): ValuePair<Int, Int> {
        val wRatio = ratio.first / ratio.second
        val d2 = i / wRatio
        return if (d2 > i2) {
            val d3 = i2 * wRatio
            ValuePair(MapUtils.roundToInt(d3), i2)
        } else {
            ValuePair(i, MapUtils.roundToInt(d2))
        }
    }

    fun updateMapViewSize() {
        val ratio = this.selectedAspect.getValue()
        val newPair = fitAspectSize(previewWidth.get(), minDialogHeight, ratio)
        val layoutParams = mapView.layoutParams
        layoutParams.width = newPair.first
        layoutParams.height = newPair.second
        mapView.layoutParams = layoutParams
    }

    fun getAspectRatio(): ValuePair<Float, Float> = this.selectedAspect.getValue()

    fun isNameLabelsEnabled(): Boolean = this.nameLabelsEnabled.getValue() as Boolean

    fun isSizeLabelsEnabled(): Boolean = this.sizeLabelsEnabled.getValue() as Boolean

    /**
     * A spread below 5.0 means a single point or near-coincident points, and fitting bounds to it
     * would zoom in without limit. It is shown centred at zoom 16 instead.
     */
    fun measureBounds(bounds: LatLngBounds): GoogleCameraPosition {
        val maxDistance: Double = GeoDistance.distanceBetween(bounds.b, bounds.a)
        if (maxDistance < 5.0) {
            return MapUtils.newLatLngZoom(bounds.center, 16f)
        }

        val lock = 20.px
        // Reads the layout size set by updateMapViewSize, so the aspect must be applied before the
        // camera is computed.
        val canvasX = mapView.layoutParams.width
        val canvasY = mapView.layoutParams.height
        // Filled by refreshLabels with the largest label bitmap. Labels must be built before this
        // call, or the padding falls back to the 20px floor.
        val catalog = maxLabelSize

        val largestLabel = maxOf(catalog.width, catalog.height)
        val paddingFromLabel = (largestLabel + 1) / 2

        val paddingFromCanvas = (minOf(canvasX, canvasY) * 0.4f)

        // Half the largest label, rounded up, but at least 20px and at most 40% of the shorter
        // canvas side. The cap itself never drops below 20px. On a 533x300 canvas the cap is 120,
        // so a 300px label gives 120 and a 10px label gives 20.
        val screenPadding = paddingFromLabel.coerceAtLeast(lock).coerceAtMost(paddingFromCanvas.toInt().coerceAtLeast(lock))

        return MapUtils.newLatLngBounds(bounds, screenPadding)
    }

    /**
     * Splits models into polygon, polyline and POI measures and draws each on the given map at
     * once. A model goes only into the first branch it matches; models of any other type are
     * ignored.
     */
    fun renderMeasures(ci: GoogleMapHandle, models: List<MeasurableModel>) {
        val mutableList: MutableList<MapMeasure> = CollectionUtils.newSizedList(models)
        val list2: MutableList<MapMeasure> = ArrayList()
        val list3: MutableList<MapMeasure> = ArrayList()
        for (model in models) {
            if (model is AreaMeasureSource) {
                val fieldPolygon = FieldPolygon(model, emptyList())
                fieldPolygon.applyStyle(areaScaleX, areaScaleY)

                val polygonMeasure = PolygonMeasure(fieldPolygon)
                mutableList.add(polygonMeasure)
                polygonMeasure.render(ci, 1)
            } else if (model is DistanceMeasureSource) {
                val fieldWithGroup = FieldWithGroupPolyline(model, emptyList())
                val polylineMeasure = PolylineMeasure(fieldWithGroup)
                fieldWithGroup.applyStyle(lineScale, 0.0f)

                list2.add(polylineMeasure)
                polylineMeasure.render(ci, 1)
            } else if (model is PoiItemType) {
                val to = FieldWithGroupPoi(bitmapProvider, model, emptyList())
                to.setAlpha(poiScale)
                val polymarkerMeasure = POIMeasure(to)

                list3.add(polymarkerMeasure)
                polymarkerMeasure.render(ci, 1)
            }
        }
        polygonMeasures = mutableList
        polylineMeasures = list2
        poiMeasures = list3
        // Only POI measures set this flag, and it is replaced on every call.
        hasPoiMeasures.setValue(list3.size > 0)
    }

    fun exportToFile(uri: Uri) {
        // Both maps arrive asynchronously, and neither is set if onCreate returned early on
        // missing extras. Until then the request is dropped silently.
        if (!::previewMap.isInitialized || !::generationMap.isInitialized) return

        progressDialog.message.setValue(this.getString(R.string.share_jpg))
        // The dialog cannot be dismissed, so it stays up for the whole background export.
        this.progressDialog.cancelable = false
        progressDialog.cancelOnTouchOutside = false
        progressDialog.show()

        val scope = LifecycleScopesKt.getLifecycleScope(this)
        CoroutineLauncher.launch(scope, CoroutineDispatchers.background, null, ExportImageTask(this, uri, null, 0), 2)
    }

    /**
     * z enables name labels and z2 adds the size text. When z is false, the result is empty even
     * if z2 is true. Every label bitmap grows catalog to the largest width and height seen.
     */
    fun buildLabelMarkers(ci: GoogleMapHandle, z: Boolean, z2: Boolean, list: List<MapMeasure>, set: RenderingHelper.PaintSet, catalog: FeatureItem?): MutableList<MapMarker> {
        val list2: MutableList<MapMarker> = CollectionUtils.newSizedList(list)
        // Only build markers if labels are enabled
        if (z) for (mapMeasure in list) {
            val iMapModel = mapMeasure.MMapModel

            val bounds = mapMeasure.MMapModel.getBounds()
            // Measures without bounds get no label.
            if(bounds == null) continue

            var area: Double?
            var markerOptions2: LabelMarkerOptions? = null
            if (iMapModel is FieldPolygon) {
                // Calculate area text if size labels are enabled
                area = if (z2) iMapModel.source.getArea() else null
                // Reapplies the current scale preferences to the model on every refresh.
                iMapModel.applyStyle(areaScaleX, areaScaleY)
                val name = iMapModel.labelName
                val center = bounds.center
                // Draw text onto bitmap
                val decodeResource: Bitmap = if (area != null) {
                    // When the area text cannot be rendered, falls back to a name-only label.
                    renderingHelper.generateTextBitmapArea(name, area, this, set) ?: renderingHelper.generateTextBitmapLabel(name, set)
                } else {
                    renderingHelper.generateTextBitmapLabel(name, set)
                }
                if (catalog != null) {
                    catalog.width = maxOf(catalog.width, decodeResource.width)
                    catalog.height = maxOf(catalog.height, decodeResource.height)
                }

                markerOptions2 = LabelMarkerOptions()
                markerOptions2.position = center
                markerOptions2.icon = DrawableLoader.fromBitmap(decodeResource)
                // A 0.5/0.5 anchor centres the bitmap on the point. A z-index of 40 draws it over
                // objects with a lower z-index.
                markerOptions2.anchorX = 0.5f
                markerOptions2.anchorY = 0.5f
                markerOptions2.zIndex = 40f
                markerOptions2.draggable = false
            } else if (iMapModel is FieldWithGroupPolyline) {
                // For polylines the size text is the distance, in the same variable.
                area = if (z2) iMapModel.source.getDistance() else null
                iMapModel.applyStyle(lineScale, 0.0f)
                // Calculate name text if labels are enabled
                val name = iMapModel.labelName
                val center = bounds.center
                // Draw text onto bitmap
                val decodeResource: Bitmap = if (area != null) {
                    renderingHelper.generateTextBitmapDistance(name, area, this, set) ?: renderingHelper.generateTextBitmapLabel(name, set)
                } else {
                    renderingHelper.generateTextBitmapLabel(name, set)
                }
                if (catalog != null) {
                    catalog.width = maxOf(catalog.width, decodeResource.width)
                    catalog.height = maxOf(catalog.height, decodeResource.height)
                }

                markerOptions2 = LabelMarkerOptions()
                markerOptions2.position = center
                markerOptions2.icon = DrawableLoader.fromBitmap(decodeResource)
                markerOptions2.anchorX = 0.5f
                markerOptions2.anchorY = 0.5f
                markerOptions2.zIndex = 40f
                markerOptions2.draggable = false
            } else if(iMapModel is FieldWithGroupPoi) {
                val to = iMapModel
                to.alpha = poiScale
                // Calculate name text if labels are enabled
                val name = to.labelName
                // POI labels never carry a size and sit on the POI's own position, not on a bounds
                // centre.
                val pos = to.source.getLatLng()
                // Draw text onto bitmap
                val decodeResource = renderingHelper.generateTextBitmapLabel(name, set)
                if (catalog != null) {
                    catalog.width = maxOf(catalog.width, decodeResource.width)
                    catalog.height = maxOf(catalog.height, decodeResource.height)
                }

                markerOptions2 = LabelMarkerOptions()
                markerOptions2.position = pos
                markerOptions2.icon = DrawableLoader.fromBitmap(decodeResource)
                markerOptions2.anchorX = 0.5f
                markerOptions2.anchorY = 0.5f
                markerOptions2.zIndex = 40f
                markerOptions2.draggable = false
            }

            // Create the marker and add if composed
            if (markerOptions2 != null) {
                val zf = ci.addMarker(markerOptions2)
                // A marker the map did not return is left out of the list.
                if (zf != null) {
                    list2.add(zf)
                }
            }
        }
        return list2
    }

    fun refreshLabels() {
        if (!::previewMap.isInitialized) return

        val basePaint1 = labelPaint.paintMainInner
        val basePaint2 = labelPaint.paintMainOuter
        val basePaint3 = labelPaint.paintSubInner
        val basePaint4 = labelPaint.paintSubOuter

        // Paints are copied, so the scale never compounds on the base labelPaint. A 10px base at
        // scale 1.5 gives 15px here and stays 10px in the base.
        val paintSet = RenderingHelper.PaintSet(
            Paint(basePaint1).apply { textSize = basePaint1.textSize * labelScale.get() },
            Paint(basePaint2).apply { textSize = basePaint2.textSize * labelScale.get() },
            Paint(basePaint3).apply { textSize = basePaint3.textSize * labelScale.get() },
            Paint(basePaint4).apply { textSize = basePaint4.textSize * labelScale.get() }
        )


        // Old labels are removed first, so a refresh never leaves duplicates on the preview.
        for (marker in this.labelMarkers) {
            WeakMarkerHelper.remove(marker)
        }

        val newMarkers: MutableList<MapMarker> = ArrayList()
        // Reset so the padding in measureBounds can also shrink when labels get smaller.
        this.maxLabelSize.width = 0
        this.maxLabelSize.height = 0
        newMarkers.addAll(
            buildLabelMarkers(
                previewMap,
                isNameLabelsEnabled(),
                isSizeLabelsEnabled(),
                polygonMeasures, paintSet, maxLabelSize
            )
        )
        newMarkers.addAll(
            buildLabelMarkers(
                previewMap,
                isNameLabelsEnabled(),
                isSizeLabelsEnabled(),
                polylineMeasures, paintSet, maxLabelSize
            )
        )
        newMarkers.addAll(
            buildLabelMarkers(
                previewMap,
                isNameLabelsEnabled(),
                isSizeLabelsEnabled(),
                poiMeasures, paintSet, maxLabelSize
            )
        )
        // Only previewMap gets these markers.
        labelMarkers = newMarkers
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        EdgeToEdgeHelper.setDecorFitsSystemWindows(window, false)

        // The preview starts at full screen width. Height is capped by minDialogHeight in
        // updateMapViewSize.
        previewWidth.set(resources.displayMetrics.widthPixels)
        if (bundle != null) {
            // Width and height are saved together, so the presence of one key is enough.
            if(bundle.containsKey("STATE_ASPECT_W")) {
                val savedWidth = bundle.getFloat("STATE_ASPECT_W")
                val savedHeight = bundle.getFloat("STATE_ASPECT_H")
                selectedAspect.setValue(ValuePair(savedWidth, savedHeight))
            }
            // Each fallback is the current value, so a missing key keeps the default.
            selectedMapType.set(bundle.getInt("STATE_MAP_TYPE", selectedMapType.get()))
            nameLabelsEnabled.setValue(bundle.getBoolean("STATE_NAME_LABELS", isNameLabelsEnabled()))
            sizeLabelsEnabled.setValue(bundle.getBoolean("STATE_SIZE_LABELS", isSizeLabelsEnabled()))
            labelScale.set(bundle.getFloat("STATE_LABEL_SCALE", labelScale.get()))
            markerScale.set(bundle.getFloat("STATE_MARKER_SCALE", markerScale.get()))
        }

        shareRequested = intent.getBooleanExtra("EXTRA_SHARE", false)
        // mkdirs does nothing if the folder already exists.
        val cachePath = cacheDir.path + File.separator + "export_cache"
        File(cachePath).mkdirs()

        exportLauncher = registerForActivityResult(ContextAvailableListener(6), ExportLauncherCallback(this))

        mapView = MapView(this)
        // Both views start as 408px squares until updateMapViewSize resizes the preview.
        mapView.layoutParams = ViewGroup.LayoutParams(408.px, 408.px)
        mapViewGenerator = MapView(this)
        mapViewGenerator.layoutParams = ViewGroup.LayoutParams(408.px, 408.px)

        bitmapProvider = BitmapProvider(this@ActivityJPGExport, imageLoader)

        ComposeSetupKt.setContent(this, ComposableLambda2(-1357672809, true, ExportCoroutine(this, 2)))

        // Paints are passed to PaintSet as main inner, main outer, sub inner, sub outer. The inner
        // paints are white fills with a 3px stroke. The outer paints are black fill-and-stroke at
        // 8px with the same size and face.
        val json = Paint()
        val json2 = Paint()
        val json3 = Paint()
        val json4 = Paint()
        val typefaceMedium = (Typeface.createFromAsset(this.assets, "fonts/roboto_400_regular.ttf"))
        val typefaceMedium2 = (Typeface.createFromAsset(this.assets, "fonts/roboto_500_medium.ttf"))
        // Main text is 10px in the medium face; sub text is 6px in the regular face.
        val textSize1 = 10.px
        val textSize2 = 6.px

        json.style = Paint.Style.FILL
        json.strokeWidth = 3.0f
        json.color = Color.WHITE
        json.textSize = textSize1.toFloat()
        json.typeface = (typefaceMedium2)

        json2.style = Paint.Style.FILL_AND_STROKE
        json2.strokeWidth = 8.0f
        json2.color = Color.BLACK
        json2.textSize = textSize1.toFloat()
        json2.typeface = (typefaceMedium2)

        json3.style = Paint.Style.FILL
        json3.strokeWidth = 3.0f
        json3.color = Color.WHITE
        json3.textSize = textSize2.toFloat()
        json3.typeface = (typefaceMedium)

        json4.style = Paint.Style.FILL_AND_STROKE
        json4.strokeWidth = 8.0f
        json4.color = Color.BLACK
        json4.textSize = textSize2.toFloat()
        json4.typeface = (typefaceMedium)

        this.labelPaint = RenderingHelper.PaintSet(json, json2, json3, json4)

        DefaultMapMeasuresFactory()

        // Both map views receive the saved state. Each one needs every lifecycle call forwarded,
        // as done below.
        this.mapView.onCreate(bundle)
        mapViewGenerator.onCreate(bundle)

        options = ParserUtils.listOf(*
            arrayOf(
            ValuePair(getString(R.string.aspect_16_9), ValuePair(16f, 9f)),
            ValuePair(getString(R.string.aspect_9_16), ValuePair(9f, 16f)),
            ValuePair(getString(R.string.aspect_4_3), ValuePair(4f, 3f)),
            ValuePair(getString(R.string.aspect_1_1), ValuePair(1f, 1f)),
            ValuePair(getString(R.string.aspect_10_16), ValuePair(10f, 16f)),
            ValuePair(getString(R.string.aspect_a_portrait), ValuePair(2.0.pow(0.5).toFloat(), 1f)),
            ValuePair(getString(R.string.aspect_a_landscape), ValuePair(1f, 2.0.pow(0.5).toFloat()))
        ))


        mapTypes = ParserUtils.listOf(*
            arrayOf(
            ValuePair(getString(R.string.map_type_hybrid), GoogleMap.MAP_TYPE_HYBRID),
            ValuePair(getString(R.string.map_type_satellite), GoogleMap.MAP_TYPE_SATELLITE),
            ValuePair(getString(R.string.map_type_normal), GoogleMap.MAP_TYPE_NORMAL),
            ValuePair(getString(R.string.map_type_terrain), GoogleMap.MAP_TYPE_TERRAIN),
            ValuePair(getString(R.string.map_type_none), GoogleMap.MAP_TYPE_NONE)
        ))

        // The renderers may only be created once the factory has been injected
        this.rendererArea = renderersFactory.run { UnitVariableRenderer() }
        this.rendererDistance = renderersFactory.run { UnitVariableRenderer() }

        // Both tasks block the main thread and finish before the scale preferences are read and
        // the models are loaded.
        CoroutineRunner.runBlocking(ExportStartupTask(this, null, 0))
        CoroutineRunner.runBlocking(ExportStartupTask(this, null, 1))

        areaScaleX = (prefs.areaScaleXPreference.get() as Number).toFloat()
        areaScaleY = (prefs.areaScaleYPreference.get() as Number).toFloat()
        lineScale = (prefs.lineScalePreference.get() as Number).toFloat()
        poiScale = (prefs.poiScalePreference.get() as Number).toFloat()

        // API 34 and later use the typed extra lookup. Older versions use the deprecated call and
        // accept only an ArrayList.
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 34) {
            IntentExtras.getMeasuresSerializable(intent)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("EXTRA_MEASURES").takeIf { ArrayList::class.java.isInstance(it) }
        }
        // Without a list the activity ends setup here. No map is requested, so selectedModels
        // stays empty.
        val extra = serializable as? ArrayList<*> ?: return

        val measureRepository: MeasurementRepository = measurementRepository
        val arrayList = ArrayList<MeasurableModel>()
        for (entry in extra) {
            // Each entry is a pair of geometry type and numeric id. Entries of any other type add
            // nothing.
            val pair = entry as ValuePair<*, *>
            val longValue = (pair.second as Number).toLong()
            val geometryType = pair.first
            if (geometryType == GeometryType.AREA) {
                arrayList.add(measureRepository.getField(longValue))
            }
            if (geometryType == GeometryType.POI) {
                arrayList.add(measureRepository.getPoi(longValue))
            }
            if (geometryType == GeometryType.DISTANCE) {
                arrayList.add(measureRepository.getDistance(longValue))
            }
        }

        this.selectedModels = arrayList
        val bounds = BoundsBuilder()
        // The bounds cover every coordinate of every loaded model. They are built before either
        // map is requested.
        for (mapModelInterface in arrayList) {
            for (latLng in mapModelInterface.coordinateList) {
                bounds.include(latLng)
            }
        }

        this.measuresBounds = bounds.build()

        // Index 0 is the preview view and index 1 the generation view, matching the order of the
        // two MapViews.
        mapView.getMapAsync(ExportMapReadyCallback(this, 0))
        mapViewGenerator.getMapAsync(ExportMapReadyCallback(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
        mapViewGenerator.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
        mapViewGenerator.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
        mapViewGenerator.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
        mapViewGenerator.onResume()
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // These keys must match the ones read in onCreate.
        bundle.putFloat("STATE_ASPECT_W", getAspectRatio().first)
        bundle.putFloat("STATE_ASPECT_H", getAspectRatio().second)
        bundle.putInt("STATE_MAP_TYPE", selectedMapType.get())
        bundle.putBoolean("STATE_NAME_LABELS", isNameLabelsEnabled())
        bundle.putBoolean("STATE_SIZE_LABELS", isSizeLabelsEnabled())
        bundle.putFloat("STATE_LABEL_SCALE", labelScale.get())
        bundle.putFloat("STATE_MARKER_SCALE", markerScale.get())
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
        mapViewGenerator.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
        mapViewGenerator.onStop()
    }

    /**
     * The input is in square metres and is shown in whichever of rendererArea's units suits the
     * value best.
     */
    override fun renderArea(d: Double): String {
        val assignedUnits = units.SQUARE_METERS
        val a = UnitVariable(d, assignedUnits)
        val best = rendererArea.getOptimalUnitVariable(a, rendererArea.units)
        return "${best.roundedValue} ${best.unit.name}"
    }

    /**
     * The input is in metres and is shown in the best of rendererDistance's units.
     */
    override fun renderDistance(d: Double): String {
        val assignedUnits = units.METER
        val a = UnitVariable(d, assignedUnits)
        val best = rendererDistance.getOptimalUnitVariable(a, rendererDistance.units)
        return "${best.roundedValue} ${best.unit.name}"
    }
}
