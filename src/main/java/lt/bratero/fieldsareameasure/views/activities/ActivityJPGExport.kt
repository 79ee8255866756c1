/*
 * Draws saved fields, distances and points of interest on a map and saves them as a JPEG, with an
 * on-screen preview map and a second map view that the image is taken from. onCreate restores the
 * user's choices, sets up paints and unit renderers, loads the chosen measures from the intent by
 * type and id, and then requests both maps. ExportMapReadyCallback draws the measures and labels
 * on the preview and stores the generation map. The aspect, map type and label toggles live in
 * state flows that update the settings rows and are saved when the activity is recreated. Pressing
 * next either asks for a target document or writes to a cache file, and ExportImageTask renders,
 * snapshots, encodes and optionally shares the image before the activity finishes.
 */
package lt.bratero.fieldsareameasure.views.activities

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.core.view.WindowCompat
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.SphericalUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.Serializable
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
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
import lt.bratero.fieldsareameasure.databinding.ActivityJpgExportBinding
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory
import lt.bratero.fieldsareameasure.dialogs.CountedProgressDialog
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog
import lt.bratero.fieldsareameasure.map.CachedScaleBitmapProvider
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import lt.bratero.fieldsareameasure.models.ShapeType
import lt.bratero.fieldsareameasure.share.GeometryShareHandler
import lt.bratero.fieldsareameasure.share.MeasureShareManager
import lt.bratero.fieldsareameasure.utils.MapScaleCanvasOverlayGenerator

/**
 * Implements the ruler units interface so RenderingHelper can call back into renderArea and
 * renderDistance while it draws size labels.
 */
@AndroidEntryPoint
class ActivityJPGExport : Hilt_ActivityJPGExport(), RenderingHelper.RulerUnitsRenderInterface {
    /**
     * Registered in onCreate; a non-null result uri is handed to exportToFile.
     */
    lateinit var exportLauncher: ActivityResultLauncher<GeometryShareHandler.CreateFileContract>

    lateinit var binding: ActivityJpgExportBinding

    lateinit var mapView: MapView
    /**
     * Both maps are set only by ExportMapReadyCallback, so code that touches them first checks
     * isInitialized.
     */
    lateinit var previewMap: GoogleMap
    lateinit var generationMap: GoogleMap
    /**
     * Filled in onCreate in the order of the intent extra; both maps render from this list.
     */
    var selectedModels: List<MeasurementModelInterface> = emptyList()

    @Inject
    lateinit var dbProviderLive: RlDbProviderLive

    @Inject
    lateinit var renderersFactory: UnitsRenderersFactory

    @Inject
    lateinit var units: Units

    @Inject
    lateinit var mMeasureShareManager: MeasureShareManager

    @Inject
    lateinit var progressDialog: CountedProgressDialog

    val previewEnabled = MutableStateFlow(true)
    /**
     * Set by renderMeasures to whether any point of interest was rendered.
     */
    private val hasPoiMeasures = MutableStateFlow(false)

    /**
     * Each renderMeasures call replaces these lists, and refreshLabels builds its labels from
     * them.
     */
    var polygonMeasures: List<MapMeasure<*>> = emptyList()
    var polylineMeasures: List<MapMeasure<*>> = emptyList()
    var poiMeasures: List<MapMeasure<*>> = emptyList()

    /**
     * Created in onCreate before any map is ready, because renderMeasures passes it to every
     * PoiMapModel.
     */
    lateinit var bitmapProvider: PoiMapModel.BitmapProvider
    private val renderingHelper = RenderingHelper()

    /**
     * Label markers placed on the generation map during export, kept apart from the preview's
     * labelMarkers.
     */
    var generatedMarkers: List<Marker> = emptyList()
    /**
     * Preview label markers; refreshLabels removes all of them before adding the next set.
     */
    private var labelMarkers: List<Marker> = emptyList()
    /**
     * Box around every coordinate of the selected models, built in onCreate; it stays null when
     * the intent carries no measures.
     */
    var measuresBounds: LatLngBounds? = null

    lateinit var mapViewGenerator: MapView

    /**
     * A width and height pair, not a reduced fraction: fitAspectSize only uses first divided by
     * second.
     */
    var selectedAspect = MutableStateFlow(Pair(16f, 9f))
    var nameLabelsEnabled = MutableStateFlow(true)
    var sizeLabelsEnabled = MutableStateFlow(true)

    /**
     * Set to the display width in onCreate; together with minDialogHeight it bounds the preview's
     * size.
     */
    var previewWidth = MutableStateFlow(0)
    var minDialogHeight = 300.px

    /**
     * Display names paired with aspects for the size picker; the combine block finds the current
     * summary by comparing pairs for equality.
     */
    lateinit var options: List<Pair<String, Pair<Float, Float>>>

    lateinit var mapTypes: List<Pair<String, Int>>
    lateinit var rendererArea: UnitVariableRenderer
    lateinit var rendererDistance: UnitVariableRenderer

    /**
     * Base paints at unscaled sizes. refreshLabels copies them for each call, and the export uses
     * them as they are.
     */
    lateinit var labelPaint: RenderingHelper.PaintSet

    var selectedMapType = MutableStateFlow(GoogleMap.MAP_TYPE_HYBRID)
    /**
     * refreshLabels resets this to zero and each preview label grows it, so measureBounds pads for
     * the largest label now shown.
     */
    private val maxLabelSize = FeatureItem()

    /**
     * Read from preferences in onCreate before the maps are requested, so renderMeasures and
     * buildLabelMarkers pass the same values to setOpts.
     */
    private var areaScaleX = 1f
    private var areaScaleY = 1f
    private var lineScale = 1f

    private var poiScale = 1f

    /**
     * Multiplies the base text sizes in refreshLabels; both scales are saved and restored with the
     * instance state.
     */
    private var labelScale = MutableStateFlow(1f)
    private var markerScale = MutableStateFlow(1f)

    /**
     * From EXTRA_SHARE. When true, next writes into the app cache and the file is shared after
     * export instead of being saved through the document picker.
     */
    var shareRequested = false

    init {
        ArrayList<Any>()
    }


    /**
     * Fits the ratio into a box of width maxWidth and height maxHeight and returns (width,
     * height). The full width is kept unless the height it needs exceeds maxHeight; then the
     * height is pinned to maxHeight and the width shrinks. For example, 1080 by 300 at 16:9 needs
     * 607.5 tall, so the result is (533, 300).
     */
    fun fitAspectSize(maxWidth: Int, maxHeight: Int, ratio: Pair<Float, Float>): Pair<Int, Int> {
        // wRatio is width over height, so 9:16 gives 0.5625.
        val wRatio = ratio.first / ratio.second
        val neededHeight = maxWidth / wRatio
        // With EXPORT_SIZE for both limits, 16:9 needs 1080 and fits as (1920, 1080), while 9:16
        // needs about 3413, so the height is pinned to 1920 and the width becomes 1080.
        return if (neededHeight > maxHeight) {
            val fittedWidth = maxHeight * wRatio
            Pair(fittedWidth.roundToInt(), maxHeight)
        } else {
            Pair(maxWidth, neededHeight.roundToInt())
        }
    }

    /**
     * Reshapes only the preview view. For a 1080-pixel-wide screen and a height cap of 300, 9:16
     * needs 1920 tall, so the preview becomes 169 by 300.
     */
    fun updateMapViewSize() {
        val ratio = this.selectedAspect.value
        val newPair = fitAspectSize(previewWidth.value, minDialogHeight, ratio)
        val layoutParams = mapView.layoutParams
        layoutParams.width = newPair.first
        layoutParams.height = newPair.second
        mapView.layoutParams = layoutParams
    }

    fun getAspectRatio(): Pair<Float, Float> = this.selectedAspect.value

    fun isNameLabelsEnabled(): Boolean = this.nameLabelsEnabled.value

    fun isSizeLabelsEnabled(): Boolean = this.sizeLabelsEnabled.value

    /**
     * Builds a camera update that frames bounds on the preview and leaves room at the edges for
     * the largest label.
     */
    fun measureBounds(bounds: LatLngBounds): CameraUpdate {
        val maxDistance: Double = SphericalUtil.computeDistanceBetween(bounds.northeast, bounds.southwest)
        // A single point, or a box less than 5 metres corner to corner, is too small to fit, so
        // the camera centres on it at zoom 16 instead.
        if (maxDistance < 5.0) {
            return CameraUpdateFactory.newLatLngZoom(bounds.center, 16f)
        }

        val lock = 20.px
        // Reads the preview view's layout size, also when the export frames the generation map.
        val canvasX = mapView.layoutParams.width
        val canvasY = mapView.layoutParams.height
        val catalog = maxLabelSize

        val largestLabel = maxOf(catalog.width, catalog.height)
        // Half the larger label side, rounded up by integer division: a 151 px label gives 76.
        val paddingFromLabel = (largestLabel + 1) / 2

        // At most 40 percent of the shorter canvas side, so the measures keep most of the view: a
        // 533 by 300 canvas allows 120.
        val paddingFromCanvas = (minOf(canvasX, canvasY) * 0.4f)

        // The label padding is raised to lock and then capped by the canvas limit, which is itself
        // never below lock. With names off, maxLabelSize is 0, so the padding is lock. On the
        // canvas above, and with lock below 76, a padding of 76 stays 76 and 200 is cut to 120.
        val screenPadding = paddingFromLabel.coerceAtLeast(lock).coerceAtMost(paddingFromCanvas.toInt().coerceAtLeast(lock))

        return CameraUpdateFactory.newLatLngBounds(bounds, screenPadding)
    }

    /**
     * Builds one measure per model and renders it on googleMap; models of any other type are
     * skipped. Field polygons get setOpts before their measure is built and distance lines after,
     * but both get it before render.
     */
    fun renderMeasures(googleMap: GoogleMap, models: List<MeasurementModelInterface>) {
        val polygonList: MutableList<MapMeasure<*>> = ArrayList(models.size)
        val polylineList: MutableList<MapMeasure<*>> = ArrayList()
        val poiList: MutableList<MapMeasure<*>> = ArrayList()
        for (model in models) {
            if (model is RlFieldModel) {
                val fieldPolygon = FieldMapModel(model, emptyList())
                fieldPolygon.setOpts(areaScaleX, areaScaleY)

                val polygonMeasure = PolygonMeasure(fieldPolygon)
                polygonList.add(polygonMeasure)
                polygonMeasure.render(googleMap, 1)
            } else if (model is RlDistanceModel) {
                val distanceModel = DistanceMapModel(model, emptyList())
                val polylineMeasure = PolylineMeasure(distanceModel)
                distanceModel.setOpts(lineScale, 0.0f)

                polylineList.add(polylineMeasure)
                polylineMeasure.render(googleMap, 1)
            } else if (model is RlPoiModel) {
                val poiModel = PoiMapModel(bitmapProvider, model, emptyList())
                val polymarkerMeasure = POIMeasure(poiModel)

                poiList.add(polymarkerMeasure)
                polymarkerMeasure.render(googleMap, 1)
            }
        }
        // Assigned only after the loop. The export call on the generation map replaces the lists
        // the preview filled.
        polygonMeasures = polygonList
        polylineMeasures = polylineList
        poiMeasures = poiList
        hasPoiMeasures.value = poiList.size > 0
    }

    /**
     * Does nothing until both maps have been delivered. The dialog cannot be closed by the user;
     * ExportImageTask dismisses it when it is done.
     */
    fun exportToFile(uri: Uri) {
        if (!::previewMap.isInitialized || !::generationMap.isInitialized) return

        progressDialog.dialogMessage = this.getString(R.string.share_jpg)
        this.progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.show()

        val scope = lifecycleScope
        // Starts off the main thread; ExportImageTask switches to Main for all map and view work
        // and to IO for the write.
        scope.launch(Dispatchers.Default) { ExportImageTask(this@ActivityJPGExport, uri).invoke() }
    }

    /**
     * showNames enables name labels and showSizes adds the size text. When showNames is false,
     * the result is empty even if showSizes is true. Every label bitmap grows catalog to the
     * largest width and height seen.
     */
    fun buildLabelMarkers(googleMap: GoogleMap, showNames: Boolean, showSizes: Boolean, list: List<MapMeasure<*>>, set: RenderingHelper.PaintSet, catalog: FeatureItem?): MutableList<Marker> {
        val markers: MutableList<Marker> = ArrayList(list.size)
        // Only build markers if labels are enabled
        if (showNames) for (mapMeasure in list) {
            val iMapModel = mapMeasure.mMapModel

            val bounds = mapMeasure.mMapModel.bounds
            // A model without bounds gets no label, points of interest included, even though those
            // are placed at their location.
            if(bounds == null) continue

            var area: Double?
            var markerOptions2: MarkerOptions? = null
            if (iMapModel is FieldMapModel) {
                // Calculate area text if size labels are enabled
                area = if (showSizes) iMapModel.field.area else null
                // Applies the same options renderMeasures used before the label is made.
                iMapModel.setOpts(areaScaleX, areaScaleY)
                val name = iMapModel.labelName
                val center = bounds.center
                // Draw text onto bitmap
                val decodeResource: Bitmap = if (area != null) {
                    // generateTextBitmapArea may return null; the name-only bitmap is used then,
                    // so every field with bounds still gets a label.
                    renderingHelper.generateTextBitmapArea(name, area, this, set) ?: renderingHelper.generateTextBitmapLabel(name, set)
                } else {
                    renderingHelper.generateTextBitmapLabel(name, set)
                }
                // catalog is null during export, so only preview labels affect the camera padding.
                if (catalog != null) {
                    catalog.width = maxOf(catalog.width, decodeResource.width)
                    catalog.height = maxOf(catalog.height, decodeResource.height)
                }

                // All three label kinds share a centred anchor, zIndex 40 and no dragging.
                markerOptions2 = MarkerOptions()
                markerOptions2.position(center)
                markerOptions2.icon(BitmapDescriptorFactory.fromBitmap(decodeResource))
                markerOptions2.anchor(0.5f, 0.5f)
                markerOptions2.zIndex(40f)
                markerOptions2.draggable(false)
            } else if (iMapModel is DistanceMapModel) {
                // The distance value is passed as the size, and is null when sizes are off.
                area = if (showSizes) iMapModel.distance.distance else null
                iMapModel.setOpts(lineScale, 0.0f)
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

                markerOptions2 = MarkerOptions()
                markerOptions2.position(center)
                markerOptions2.icon(BitmapDescriptorFactory.fromBitmap(decodeResource))
                markerOptions2.anchor(0.5f, 0.5f)
                markerOptions2.zIndex(40f)
                markerOptions2.draggable(false)
            } else if(iMapModel is PoiMapModel) {
                val to = iMapModel
                // Calculate name text if labels are enabled
                val name = to.labelName
                val pos = to.location
                // Draw text onto bitmap
                val decodeResource = renderingHelper.generateTextBitmapLabel(name, set)
                if (catalog != null) {
                    catalog.width = maxOf(catalog.width, decodeResource.width)
                    catalog.height = maxOf(catalog.height, decodeResource.height)
                }

                markerOptions2 = MarkerOptions()
                markerOptions2.position(pos)
                markerOptions2.icon(BitmapDescriptorFactory.fromBitmap(decodeResource))
                markerOptions2.anchor(0.5f, 0.5f)
                markerOptions2.zIndex(40f)
                markerOptions2.draggable(false)
            }

            // Create the marker and add if composed
            if (markerOptions2 != null) {
                // addMarker can return null; such labels are left out of the result.
                val marker = googleMap.addMarker(markerOptions2)
                if (marker != null) {
                    markers.add(marker)
                }
            }
        }
        return markers
    }

    /**
     * Rebuilds every preview label from the current toggles and labelScale. It runs when the
     * preview map is ready and on each label toggle.
     */
    fun refreshLabels() {
        if (!::previewMap.isInitialized) return

        val basePaint1 = labelPaint.paintMainInner
        val basePaint2 = labelPaint.paintMainOuter
        val basePaint3 = labelPaint.paintSubInner
        val basePaint4 = labelPaint.paintSubOuter

        // Copies the base paints so that scaling here never changes labelPaint. A labelScale of
        // 1.5 turns the 10.px main text into 15.px.
        val paintSet = RenderingHelper.PaintSet(
            Paint(basePaint1).apply { textSize = basePaint1.textSize * labelScale.value },
            Paint(basePaint2).apply { textSize = basePaint2.textSize * labelScale.value },
            Paint(basePaint3).apply { textSize = basePaint3.textSize * labelScale.value },
            Paint(basePaint4).apply { textSize = basePaint4.textSize * labelScale.value }
        )


        // Old labels go first; otherwise each toggle would stack a second set on the map.
        for (marker in this.labelMarkers) {
            marker.remove()
        }

        val newMarkers: MutableList<Marker> = ArrayList()
        // The reset lets the padding shrink when labels are turned off or become smaller.
        this.maxLabelSize.width = 0
        this.maxLabelSize.height = 0
        // Polygons, then polylines, then POIs; the same catalog grows across all three calls.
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
        labelMarkers = newMarkers
    }

    /**
     * The order matters: state is restored, views and paints are set up, renderers get their
     * units, then models and bounds are loaded, and only then are the maps requested, so
     * ExportMapReadyCallback finds everything in place.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        previewWidth.value = resources.displayMetrics.widthPixels
        // Keys missing from the bundle keep the current defaults; the aspect is restored only when
        // its width key is present.
        if (bundle != null) {
            if(bundle.containsKey("STATE_ASPECT_W")) {
                val savedWidth = bundle.getFloat("STATE_ASPECT_W")
                val savedHeight = bundle.getFloat("STATE_ASPECT_H")
                selectedAspect.value = Pair(savedWidth, savedHeight)
            }
            selectedMapType.value = bundle.getInt("STATE_MAP_TYPE", selectedMapType.value)
            nameLabelsEnabled.value = bundle.getBoolean("STATE_NAME_LABELS", isNameLabelsEnabled())
            sizeLabelsEnabled.value = bundle.getBoolean("STATE_SIZE_LABELS", isSizeLabelsEnabled())
            labelScale.value = bundle.getFloat("STATE_LABEL_SCALE", labelScale.value)
            markerScale.value = bundle.getFloat("STATE_MARKER_SCALE", markerScale.value)
        }

        shareRequested = intent.getBooleanExtra("EXTRA_SHARE", false)
        // The same folder the next button uses for its FileProvider uri; mkdirs returns false
        // without error when the folder already exists.
        val cachePath = cacheDir.path + File.separator + "export_cache"
        File(cachePath).mkdirs()

        // A null uri, as when the picker is dismissed, starts no export.
        exportLauncher = registerForActivityResult(GeometryShareHandler.CreateFile()) { uri -> uri?.let { exportToFile(it) } }

        binding = ActivityJpgExportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mapView = binding.mapview
        // Both views start 408.px square. updateMapViewSize reshapes the preview once its map is
        // ready, and the export task resizes the generator.
        mapView.layoutParams = mapView.layoutParams.apply { width = 408.px; height = 408.px }
        mapViewGenerator = binding.mapviewGenerator
        mapViewGenerator.layoutParams = mapViewGenerator.layoutParams.apply { width = 408.px; height = 408.px }

        bitmapProvider = CachedScaleBitmapProvider()

        binding.toolbar.root.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Recentres the preview on all measures, but only after the preview map has arrived.
        binding.focusMeasures.setOnClickListener { measuresBounds?.let { if (::previewMap.isInitialized) previewMap.moveCamera(measureBounds(it)) } }
        binding.nameLabel.setOnClickListener { nameLabelsEnabled.value = !isNameLabelsEnabled(); refreshLabels() }
        binding.sizeLabel.setOnClickListener { sizeLabelsEnabled.value = !isSizeLabelsEnabled(); refreshLabels() }
        binding.nextButton.setOnClickListener {
            // Both paths use the same generated name with a .jpg suffix.
            val fileName = mMeasureShareManager.generateFileNameWithoutExtension() + ".jpg"
            if (shareRequested) {
                exportToFile(FileProvider.getUriForFile(this, "$packageName.provider", File(cachePath, fileName)))
            } else {
                exportLauncher.launch(GeometryShareHandler.CreateFileContract("image/jpeg", fileName))
            }
        }

        val mainInnerPaint = Paint()
        val mainOuterPaint = Paint()
        val subInnerPaint = Paint()
        val subOuterPaint = Paint()
        val typefaceRegular = (Typeface.createFromAsset(this.assets, "fonts/roboto_400_regular.ttf"))
        val typefaceMedium = (Typeface.createFromAsset(this.assets, "fonts/roboto_500_medium.ttf"))
        val textSize1 = 10.px
        val textSize2 = 6.px

        mainInnerPaint.style = Paint.Style.FILL
        mainInnerPaint.strokeWidth = 3.0f
        mainInnerPaint.color = Color.WHITE
        mainInnerPaint.textSize = textSize1.toFloat()
        mainInnerPaint.typeface = (typefaceMedium)

        mainOuterPaint.style = Paint.Style.FILL_AND_STROKE
        mainOuterPaint.strokeWidth = 8.0f
        mainOuterPaint.color = Color.BLACK
        mainOuterPaint.textSize = textSize1.toFloat()
        mainOuterPaint.typeface = (typefaceMedium)

        subInnerPaint.style = Paint.Style.FILL
        subInnerPaint.strokeWidth = 3.0f
        subInnerPaint.color = Color.WHITE
        subInnerPaint.textSize = textSize2.toFloat()
        subInnerPaint.typeface = (typefaceRegular)

        subOuterPaint.style = Paint.Style.FILL_AND_STROKE
        subOuterPaint.strokeWidth = 8.0f
        subOuterPaint.color = Color.BLACK
        subOuterPaint.textSize = textSize2.toFloat()
        subOuterPaint.typeface = (typefaceRegular)

        this.labelPaint = RenderingHelper.PaintSet(mainInnerPaint, mainOuterPaint, subInnerPaint, subOuterPaint)

        DefaultMapMeasuresFactory()

        this.mapView.onCreate(bundle)
        mapViewGenerator.onCreate(bundle)

        // The two A-paper entries use the square root of two for one side, giving about 1.414 to 1
        // or 1 to 1.414.
        options = listOf(*
            arrayOf(
            Pair(getString(R.string.aspect_16_9), Pair(16f, 9f)),
            Pair(getString(R.string.aspect_9_16), Pair(9f, 16f)),
            Pair(getString(R.string.aspect_4_3), Pair(4f, 3f)),
            Pair(getString(R.string.aspect_1_1), Pair(1f, 1f)),
            Pair(getString(R.string.aspect_10_16), Pair(10f, 16f)),
            Pair(getString(R.string.aspect_a_portrait), Pair(2.0.pow(0.5).toFloat(), 1f)),
            Pair(getString(R.string.aspect_a_landscape), Pair(1f, 2.0.pow(0.5).toFloat()))
        ))


        mapTypes = listOf(*
            arrayOf(
            Pair(getString(R.string.map_type_hybrid), GoogleMap.MAP_TYPE_HYBRID),
            Pair(getString(R.string.map_type_satellite), GoogleMap.MAP_TYPE_SATELLITE),
            Pair(getString(R.string.map_type_normal), GoogleMap.MAP_TYPE_NORMAL),
            Pair(getString(R.string.map_type_terrain), GoogleMap.MAP_TYPE_TERRAIN),
            Pair(getString(R.string.map_type_none), GoogleMap.MAP_TYPE_NONE)
        ))

        binding.nameLabel.setBooleanField(true)
        binding.sizeLabel.setBooleanField(true)
        // Only updates the settings rows; what a change does elsewhere happens in the click
        // handlers.
        combine(nameLabelsEnabled, sizeLabelsEnabled, selectedAspect, selectedMapType) { name, size, aspect, type ->
            binding.nameLabel.setBooleanValue(name)
            binding.sizeLabel.setBooleanValue(size)
            // Compares float pairs for equality; an aspect that matches no option leaves a null
            // summary.
            binding.imageSize.setSummary(options.firstOrNull { it.second == aspect }?.first)
            binding.mapType.setSummary(mapTypes.firstOrNull { it.second == type }?.first)
        }.launchIn(lifecycleScope)
        // The aspect resizes the preview and refits the camera to it; the map type goes to both maps.
        binding.imageSize.setOnClickListener {
            // choose reports an index into the shown names, which matches options because the
            // names are mapped in the same order.
            choose(options.map { it.first }) { i ->
                selectedAspect.value = options[i].second
                updateMapViewSize()
                // doOnLayout waits until the resize has been laid out, because measureBounds and
                // newLatLngBounds need the new size.
                measuresBounds?.let { if (::previewMap.isInitialized) mapView.doOnLayout { _ -> previewMap.moveCamera(measureBounds(it)) } }
            }
        }
        binding.mapType.setOnClickListener {
            choose(mapTypes.map { it.first }) { i ->
                selectedMapType.value = mapTypes[i].second
                // Applied to each map only if it has been delivered; a map that arrives later
                // picks up the type in onMapReady.
                if (::previewMap.isInitialized) previewMap.mapType = selectedMapType.value
                if (::generationMap.isInitialized) generationMap.mapType = selectedMapType.value
            }
        }

        // The renderers may only be created once the factory has been injected
        this.rendererArea = renderersFactory.newInstanceOfUnitRenderer()
        this.rendererDistance = renderersFactory.newInstanceOfUnitRenderer()

        // Blocks until each units preference emits its first value, so the renderers have units
        // before any label is drawn.
        runBlocking { ExportStartupTask(this@ActivityJPGExport, 0).invoke() }
        runBlocking { ExportStartupTask(this@ActivityJPGExport, 1).invoke() }

        // These preference values become the setOpts arguments for fields and distance lines.
        areaScaleX = (mPreferencesManager.fieldStrokeWidth.updated as Number).toFloat()
        areaScaleY = (mPreferencesManager.fieldTransparency.updated as Number).toFloat()
        lineScale = (mPreferencesManager.distanceStrokeWidth.updated as Number).toFloat()

        // From API 34 the typed getSerializableExtra is used; older versions check the type by
        // hand.
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 34) {
            intent.getSerializableExtra("EXTRA_MEASURES", ArrayList::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("EXTRA_MEASURES").takeIf { ArrayList::class.java.isInstance(it) }
        }
        // Without the extra, onCreate stops here. No models, bounds or maps are set up, so
        // exportToFile and refreshLabels return early.
        val extra = serializable as? ArrayList<*> ?: return

        val measureRepository: RlDbProviderLive = dbProviderLive
        val arrayList = ArrayList<MeasurementModelInterface>()
        // Each entry pairs a shape numeral with a record id, and either may be any Number type. A
        // lookup that returns null throws at !!.
        for (entry in extra) {
            val pair = entry as Pair<*, *>
            val longValue = (pair.second as Number).toLong()
            val geometryType = ShapeType.numeralToShapeType((pair.first as Number).toInt())
            if (geometryType == ShapeType.AREA) {
                arrayList.add(measureRepository.getField(longValue)!!)
            }
            if (geometryType == ShapeType.POI) {
                arrayList.add(measureRepository.getPoi(longValue)!!)
            }
            if (geometryType == ShapeType.DISTANCE) {
                arrayList.add(measureRepository.getDistance(longValue)!!)
            }
        }

        this.selectedModels = arrayList
        // The bounds cover every coordinate of every selected model and are used for all camera
        // moves.
        val bounds = LatLngBounds.Builder()
        for (mapModelInterface in arrayList) {
            for (latLng in mapModelInterface.coordinateList) {
                bounds.include(latLng)
            }
        }

        this.measuresBounds = bounds.build()

        // Index 0 becomes the preview map and index 1 the generation map.
        mapView.getMapAsync(ExportMapReadyCallback(this, 0))
        mapViewGenerator.getMapAsync(ExportMapReadyCallback(this, 1))
    }

    /**
     * Shows the names as options in a dialog and passes the position of the chosen one to
     * onChosen.
     */
    private fun choose(names: List<String>, onChosen: (Int) -> Unit) {
        val dialog = MultiOptionalDialog(this)
        dialog.setOptionsList(names.mapIndexed { i, name -> MultiOptionalDialog.OptionItem(name, null) { onChosen(i) } })
        dialog.show()
    }

    /**
     * Both map views get every lifecycle call that they need forwarded from the activity.
     */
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

    /**
     * The keys match those read in onCreate; the aspect is stored as two floats.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        bundle.putFloat("STATE_ASPECT_W", getAspectRatio().first)
        bundle.putFloat("STATE_ASPECT_H", getAspectRatio().second)
        bundle.putInt("STATE_MAP_TYPE", selectedMapType.value)
        bundle.putBoolean("STATE_NAME_LABELS", isNameLabelsEnabled())
        bundle.putBoolean("STATE_SIZE_LABELS", isSizeLabelsEnabled())
        bundle.putFloat("STATE_LABEL_SCALE", labelScale.value)
        bundle.putFloat("STATE_MARKER_SCALE", markerScale.value)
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
     * RenderingHelper calls this for field labels. The area in square metres is converted to the
     * best fitting of the user's area units and shown as the rounded value and the unit name.
     */
    override fun renderArea(area: Double): String {
        val assignedUnits = units.SQUARE_METERS
        val a = UnitVariable(area, assignedUnits)
        val best = rendererArea.getOptimalUnitVariable(a, rendererArea.units)
        return "${best.roundedValue} ${best.unit.name}"
    }

    /**
     * The same as renderArea for distance labels, starting from metres and using the distance
     * renderer's units.
     */
    override fun renderDistance(distance: Double): String {
        val assignedUnits = units.METER
        val a = UnitVariable(distance, assignedUnits)
        val best = rendererDistance.getOptimalUnitVariable(a, rendererDistance.units)
        return "${best.roundedValue} ${best.unit.name}"
    }
}

/** The largest label bitmap seen so far, which sets the camera padding in measureBounds. */
class FeatureItem(var width: Int = 0, var height: Int = 0)

/** Index 0 is the preview map, 1 the map the image is generated from; each gets the measures once it is ready. */
class ExportMapReadyCallback(val activity: ActivityJPGExport, val index: Int) : OnMapReadyCallback {
    /**
     * Applies the current map type first, so a choice made before the map arrived still takes
     * effect.
     */
    override fun onMapReady(map: GoogleMap): Unit = with(activity) {
        map.mapType = selectedMapType.value
        if (index == 0) {
            previewMap = map
            updateMapViewSize()
            renderMeasures(map, selectedModels)
            refreshLabels()
            // The camera move waits for layout, so it uses the size that updateMapViewSize set.
            measuresBounds?.let { bounds -> mapView.doOnLayout { map.moveCamera(measureBounds(bounds)) } }
        } else {
            // The generation map stays empty until an export draws on it.
            generationMap = map
        }
    }
}

/** Reads the user's units into the renderers before the labels are drawn: 0 the area units, 1 the distance units. */
class ExportStartupTask(val activity: ActivityJPGExport, val index: Int) {
    /**
     * Each call takes only the first emitted value; later preference changes do not reach the
     * renderers.
     */
    suspend operator fun invoke() {
        if (index == 0) {
            activity.rendererArea.units = activity.mPreferencesManager.getSelectedAreaUnits().first()
        } else {
            activity.rendererDistance.units = activity.mPreferencesManager.getSelectedDistanceUnits().first()
        }
    }
}

/**
 * Makes the image on the generation map at the chosen aspect: measures, labels and camera, then the
 * map's snapshot with the ruler drawn over it, written as a JPEG to uri; shared when the screen was opened
 * for sharing.
 */
class ExportImageTask(val activity: ActivityJPGExport, val uri: Uri) {
    /**
     * Map and view work runs on Main, the file write on IO, and the dismiss, share and finish on
     * Main again.
     */
    suspend operator fun invoke() {
        val map = activity.generationMap
        val image = withContext(Dispatchers.Main) {
            // The longer side becomes EXPORT_SIZE, and the shorter side follows the aspect.
            val size = activity.fitAspectSize(EXPORT_SIZE, EXPORT_SIZE, activity.getAspectRatio())
            val view = activity.mapViewGenerator
            view.layoutParams = view.layoutParams.apply { width = size.first; height = size.second }
            // Setting the layout params requests a layout, so this resumes only once the view has
            // its export size.
            suspendCancellableCoroutine { cont -> view.doOnLayout { cont.resume(Unit) } }
            activity.renderMeasures(map, activity.selectedModels)
            // Labels are built one measure at a time with the unscaled paints and no catalog, so
            // the padding still comes from the preview's labels.
            activity.generatedMarkers = activity.polygonMeasures.plus(activity.polylineMeasures).plus(activity.poiMeasures).flatMap {
                activity.buildLabelMarkers(map, activity.isNameLabelsEnabled(), activity.isSizeLabelsEnabled(), listOf(it), activity.labelPaint, null)
            }
            activity.measuresBounds?.let { map.moveCamera(activity.measureBounds(it)) }
            // snapshot delivers its bitmap through a callback; a null bitmap throws here.
            val snapshot = suspendCancellableCoroutine<Bitmap?> { cont -> map.snapshot { cont.resume(it) } }!!
            // A mutable ARGB_8888 copy lets the scale overlay draw onto the image.
            val result = snapshot.copy(Bitmap.Config.ARGB_8888, true)
            MapScaleCanvasOverlayGenerator().gneretate(activity, map, result)
        }
        withContext(Dispatchers.IO) {
            // JPEG at quality 95; a null stream from openOutputStream throws.
            activity.contentResolver.openOutputStream(uri)!!.use { image.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        }
        withContext(Dispatchers.Main) {
            activity.progressDialog.dismiss()
            // Only the share path shares the file; both paths close the activity.
            if (activity.shareRequested) activity.mMeasureShareManager.shareFile(uri)
            activity.finish()
        }
    }

    companion object {
        /** The longer side of the image, in pixels. */
        const val EXPORT_SIZE = 1920
    }
}
