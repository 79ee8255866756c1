/*
 * Builds an A4 PDF from saved measurements, one page per area, distance or point of interest, each
 * holding a map snapshot and the fields the user ticks. onCreate loads the measurements into
 * pdfModelList, and changePage previews each one on the MapView while keeping a camera position
 * for each page. Export needs a destination Uri first: a cache file exposed through FileProvider
 * for sharing, or a document picked in the system save dialog. recursive then draws each
 * measurement, waits for the map to settle, snapshots it into an inflated layout and writes that
 * layout as a page, with a per-page TimeOutRunnable guarding each wait.
 */
package lt.bratero.fieldsareameasure.views.activities

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.print.PrintAttributes
import android.print.pdf.PrintedPdfDocument
import android.provider.DocumentsContract
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf

import com.github.pengrad.mapscaleview.MapScaleView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Random

import javax.inject.Inject

import kotlin.concurrent.thread
import kotlin.math.min
import kotlin.math.roundToInt

import lt.aldeto.libraries.map.utils.px
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.analytics.UIAnalytics.PDFExportWindow
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.measurement_import.share.ShareIntentLauncher
import lt.bratero.fieldsareameasure.models.PdfDocumentModel
import lt.bratero.fieldsareameasure.models.ShapeType
import lt.bratero.fieldsareameasure.utils.Camera
import lt.bratero.fieldsareameasure.utils.MapScaleCanvasOverlayGenerator
import lt.bratero.fieldsareameasure.utils.ScreenHelper
import lt.bratero.fieldsareameasure.utils.Utils
import lt.bratero.fieldsareameasure.utils.aldeto_utils.ColorUtils
import lt.bratero.fieldsareameasure.utils.system.isConnected

@AndroidEntryPoint
class ActivityPdfGenerator : Hilt_ActivityPdfGenerator() {

    @Inject
    lateinit var dbProviderLive: RlDbProviderLive

    @Inject
    lateinit var mUIAnalytics: UIAnalytics

    lateinit var map_card: CardView
    lateinit var map_layout: ConstraintLayout
    lateinit var mapView: MapView
    lateinit var doneView: ImageView
    lateinit var progressBar: ProgressBar
    lateinit var previousButton: Button
    lateinit var itemNumber: TextView
    lateinit var nextButton: Button
    lateinit var scrollView: ScrollView
    lateinit var objectTitleView: CheckBox
    lateinit var objectGroup: CheckBox
    lateinit var fieldArea: CheckBox
    lateinit var perimeter: CheckBox
    lateinit var distanceView: CheckBox
    lateinit var coordinates: CheckBox
    lateinit var pictures: CheckBox
    lateinit var exportingProgressBar: ProgressBar
    lateinit var savePdfButton: Button

    /**
     * Rebuilt on every initPdfLayout call; each pair links a row of the inflated export layout to
     * whether its matching checkbox on screen was ticked.
     */
    private lateinit var checkBoxList: ArrayList<Pair<View, Boolean>>
    /**
     * Kept so progressBar can hide the map-layer menu while an export is running.
     */
    private lateinit var layersMenuItem: MenuItem
    /**
     * Destination of the PDF. In share mode it is a FileProvider Uri for a file in cacheDir;
     * otherwise it is the document Uri returned by the save dialog. Cancelling deletes the
     * document at this Uri.
     */
    private var chosenDir: Uri? = null
    /**
     * Index into pdfModelList of the page shown or being exported. addPolygon, addPolyline and
     * addPoi read it to decide whether to auto-center the camera.
     */
    private var currentPage = 0
    /**
     * Stays null until the MapView's first async map arrives; setUpMapView uses null to decide
     * whether it must start loading the map.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Set from the cancel dialog; recursive checks it when it starts each page and again after
     * each page is finished.
     */
    private var isCanceling = false
    /**
     * Once true, the back button opens the cancel dialog instead of closing the screen.
     */
    private var isExporting = false
    /**
     * While true, later setUpMapView calls queue their callbacks in onMapReadyCallbackList instead
     * of requesting a second map.
     */
    private var isGoogleMapLoading = false
    private var isShare: Boolean = false

    /**
     * Callbacks queued while the first map is loading; they run in order right after the loading
     * callback and then the list is cleared.
     */
    private val onMapReadyCallbackList = ArrayList<OnMapReadyCallback>()

    /**
     * Shape options cached by measurement id, so moving back and forth between pages reuses the
     * already styled options instead of building them again.
     */
    private val polygonsCache: HashMap<Long, PolygonOptions> = hashMapOf()
    private val polylinesCache: HashMap<Long, PolylineOptions> = hashMapOf()
    private val poisCache: HashMap<Long, MarkerOptions> = hashMapOf()

    private val pdfModelList = ArrayList<PdfDocumentModel>()

    // Timer
    private var timeOutHandler = Handler()
    /**
     * Reset with setCurrentTarget before every post, so it always refers to the page most recently
     * started in recursive.
     */
    private var timeOutRunnable = TimeOutRunnable()

    /**
     * The cast of the serializable extra cannot be checked at run time, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_generator)
        mUIAnalytics.logScreen(TAG)

        // Views must be found before init runs, because init calls changePage, which writes to
        // itemNumber and the buttons.
        map_card = findViewById(R.id.map_card)
        map_layout = findViewById(R.id.map_layout)
        mapView = findViewById(R.id.mapView)

        doneView = findViewById(R.id.doneView)
        progressBar = findViewById(R.id.progressBar)
        previousButton = findViewById(R.id.previousButton)
        itemNumber = findViewById(R.id.itemNumber)
        nextButton = findViewById(R.id.nextButton)
        scrollView = findViewById(R.id.scrollView)
        objectTitleView = findViewById(R.id.objectTitleView)
        objectGroup = findViewById(R.id.objectGroup)
        fieldArea = findViewById(R.id.fieldArea)
        perimeter = findViewById(R.id.perimeter)
        distanceView = findViewById(R.id.distanceView)
        coordinates = findViewById(R.id.coordinates)
        pictures = findViewById(R.id.pictures)
        exportingProgressBar = findViewById(R.id.exportingProgressBar)
        savePdfButton = findViewById(R.id.savePdfButton)

        // If share -> the pdf is saved to the cache folder
        isShare = intent.getBooleanExtra("isShare", false)

        setTitle(R.string.pdf_export)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        thread(start = true, block = {
            //Cleanup cached pdf files that are older than 2min
            cacheDir?.listFiles()?.forEach { file ->
                if (file.name.startsWith(prefix = "GFAM-", ignoreCase = true)
                    && file.name.endsWith(suffix = ".pdf", ignoreCase = true)) {
                    val lastModified = file.lastModified()
                    //if more than 2 min old
                    val diff = System.currentTimeMillis() - lastModified
                    // 1000 * 60 * 2 = 120000 ms; a cached PDF last modified more than two minutes
                    // ago is deleted.
                    val doDelete = diff > 1000 * 60 * 2
                    if (doDelete) {
                        file.delete()
                    }
                }
            }
        })

        savePdfButton.setBackgroundResource(R.drawable.button_ripple_full_gold)

        // Pairs of Int and measurement id, as put into the intent by start; the same key must be
        // used in both places.
        val modelsId = intent.getSerializableExtra("object_id_list") as ArrayList<Pair<Int, Long>>

        // Loads the measurements for the ids and builds the pages; the preview shows page 0 first.
        init(dbProviderLive.getMeasurementListById(modelsId))

        savePdfButton.text = getString(if (isShare) R.string.share else R.string.save_to_device_pdf)
        // Share mode generates right away into a cache file. Save mode first opens the system save
        // dialog, and generation only starts later in onActivityResult.
        savePdfButton.setOnClickListener {
            if (isShare) {
                val filename = generateFileName()
                val cacheFile = File(cacheDir, "$filename.pdf")
                chosenDir = FileProvider.getUriForFile(
                    this,
                    "lt.bratero.fieldsareameasure.provider",
                    cacheFile
                )
                // Stores the camera of the page on screen before export, so that page is exported
                // exactly as framed.
                savePdfSettings(currentPage)
                progressBar()
                generatePdf(chosenDir)
            } else {
                mUIAnalytics.logUiEvent(PDFExportWindow.SAVE_PDF_CLICKED)
                saveFile(generateFileName())
            }
        }
        // Sets the buttons from currentPage and the page count; changePage disables them again
        // until the map has drawn.
        updatePageButton(false)
        nextButton.setOnClickListener {
            mUIAnalytics.logUiEvent(PDFExportWindow.NEXT_PAGE_CLICKED)
            changePage(currentPage + 1)
        }

        previousButton.setOnClickListener {
            mUIAnalytics.logUiEvent(PDFExportWindow.PREVIOUS_PAGE_CLICKED)
            changePage(currentPage - 1)
        }
    }

    /**
     * Reuses the map screen's menu but hides the entries not used here, leaving the layer choices.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.map_menu, menu)
        layersMenuItem = menu.findItem(R.id.bar_layers)
        menu.findItem(R.id.popup_distances).isVisible = false
        menu.findItem(R.id.popup_areas).isVisible = false
        menu.findItem(R.id.popup_pois).isVisible = false
        menu.findItem(R.id.popup_groups).isVisible = false

        return true
    }

    /**
     * Each layer choice logs the event and sets the map type; if the map has not loaded yet, the
     * safe call skips the change.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.popup_normal -> {
                mUIAnalytics.logUiEvent(
                    PDFExportWindow.LAYER_CHANGED,
                    bundleOf("layer" to "MAP_TYPE_NORMAL")
                )
                googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
                return true
            }
            R.id.popup_satellite -> {
                mUIAnalytics.logUiEvent(
                    PDFExportWindow.LAYER_CHANGED,
                    bundleOf("layer" to "MAP_TYPE_SATELLITE")
                )
                googleMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
                return true
            }
            // The terrain entry sets and logs the hybrid map type.
            R.id.popup_terrain -> {
                mUIAnalytics.logUiEvent(
                    PDFExportWindow.LAYER_CHANGED,
                    bundleOf("layer" to "MAP_TYPE_HYBRID")
                )
                googleMap?.mapType = GoogleMap.MAP_TYPE_HYBRID
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds one PdfDocumentModel per area, distance or POI, in list order. Each model needs a
     * non-null name and at least one coordinate; a null name or an empty coordinate list throws.
     * Other types get no page, but their group still counts for isAnyGroup.
     */
    private fun init(objectDataList: List<MeasurementModelInterface>) {
        var isAnyGroup = false
        var isAnyArea = false
        var isAnyDistance = false

        objectDataList.forEach {
            when (it.type) {
                // All three branches store the first coordinate, which is later printed as Lat/Lng
                // on the page, and a null camera position, so each page is auto-centered the first
                // time it is drawn.
                ShapeType.AREA -> {
                    pdfModelList.add(
                        PdfDocumentModel(
                            it,
                            title = it.nameString!!,
                            group = it.groupModel?.name,
                            area = null,
                            distance = null,
                            perimeter = null,
                            coordinate = LatLng(
                                it.coordinateList[0].latitude,
                                it.coordinateList[0].longitude
                            ),
                            type = it.type,
                            cameraPosition = null
                        )
                    )
                    isAnyArea = true
                }
                ShapeType.DISTANCE -> {
                    pdfModelList.add(
                        PdfDocumentModel(
                            it,
                            title = it.nameString!!,
                            group = it.groupModel?.name,
                            area = null,
                            distance = null,
                            perimeter = null,
                            coordinate = LatLng(
                                it.coordinateList[0].latitude,
                                it.coordinateList[0].longitude
                            ),
                            type = it.type,
                            cameraPosition = null
                        )
                    )
                    isAnyDistance = true
                }
                ShapeType.POI -> {
                    pdfModelList.add(
                        PdfDocumentModel(
                            it,
                            title = it.nameString!!,
                            group = it.groupModel?.name,
                            area = null,
                            distance = null,
                            perimeter = null,
                            coordinate = LatLng(
                                it.coordinateList[0].latitude,
                                it.coordinateList[0].longitude
                            ),
                            type = it.type,
                            cameraPosition = null
                        )
                    )
                }
                else -> {} // Not supported
            }
            if(it.groupModel != null) {
                isAnyGroup = true
            }
        }

        // The flags show the group, area/perimeter and distance checkboxes only if at least one
        // measurement can use them.
        setUpObjectView(isAnyGroup, isAnyArea, isAnyDistance)
        // An empty pdfModelList makes changePage throw, because it indexes page 0.
        changePage(currentPage)
    }

    /**
     * Order matters: the camera is saved to currentPage, the page being left, before currentPage
     * becomes the new page, and the saved camera of the new page is then applied. The buttons stay
     * disabled until addMeasurementOnMap's map-loaded callback enables them again, which stops
     * page switches while a shape is still being drawn.
     */
    private fun changePage(page: Int) {
        updatePageButton(true)
        val newPage = page
        // Shown one-based, e.g. index 0 of 3 pages reads "1/3".
        itemNumber.text = "${newPage + 1}/${pdfModelList.size}"

        // Set new object
        setUpMapView(pdfModelList[newPage].model)

        // Save pdf settings
        savePdfSettings(currentPage)

        // Load pdf settings
        loadPdfSettings(newPage)

        // Show new page
        currentPage = newPage
    }

    /**
     * previous is enabled unless on page 0, next unless on the last page, and both are off when
     * disableAll is set. With 3 pages and currentPage 2: previous is enabled and next is disabled,
     * since 3 <= 2 + 1.
     */
    private fun updatePageButton(disableAll: Boolean) {
        previousButton.isEnabled = !(currentPage == 0 || disableAll)
        nextButton.isEnabled = !(pdfModelList.size <= currentPage + 1 || disableAll)

        if (previousButton.isEnabled && !disableAll) {
            previousButton.setTextColor(ContextCompat.getColor(this, R.color.accent))
        } else {
            previousButton.setTextColor(ContextCompat.getColor(this, R.color.grey))
        }

        if (nextButton.isEnabled && !disableAll) {
            nextButton.setTextColor(ContextCompat.getColor(this, R.color.accent))
        } else {
            nextButton.setTextColor(ContextCompat.getColor(this, R.color.grey))
        }
    }

    /**
     * Does nothing until the map exists; otherwise copies target, zoom, tilt and bearing of the
     * live camera into the page model.
     */
    private fun savePdfSettings(pageNumber: Int) {
        googleMap?.let {
            val pdf = pdfModelList[pageNumber]
            pdf.setCameraPostion(
                it.cameraPosition.target, it.cameraPosition.zoom,
                it.cameraPosition.tilt, it.cameraPosition.bearing
            )
        }
    }

    /**
     * Pages never framed by the user have no stored position and keep whatever camera the draw
     * step chooses.
     */
    private fun loadPdfSettings(pageNumber: Int) {
        googleMap?.let { map ->
            pdfModelList[pageNumber].cameraPosition?.let { position ->
                map.moveCamera(CameraUpdateFactory.newCameraPosition(position))
            }
        }
    }

    /**
     * Without a connection, the screen shows a toast and closes. On the first call the map is
     * created, and calls made while it loads are queued; later calls reuse the map and draw
     * straight away.
     */
    private fun setUpMapView(item: MeasurementModelInterface) {
        if (isConnected()) {
            googleMap.let { map ->
                if (map == null) {
                    // Runs once per queued or first request; each one draws its own item, so the
                    // last queued request decides what stays on the map.
                    val mapCallback = OnMapReadyCallback {
                        googleMap = it
                        mapView.onResume()
                        it.uiSettings.isMapToolbarEnabled = false
                        googleMap!!.mapType = GoogleMap.MAP_TYPE_SATELLITE
                        addMeasurementOnMap(item, it, mapView, false)

                        mapView.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE
                    }

                    if (isGoogleMapLoading) {
                        onMapReadyCallbackList.add(mapCallback)
                        return
                    }
                    isGoogleMapLoading = true

                    // A null bundle is passed, so no map state is restored.
                    mapView.onCreate(null)
                    // Runs the first callback, then the queued ones, then clears the queue and the
                    // loading flag, so a later call takes the reuse branch.
                    mapView.getMapAsync { innerMap ->
                        mapCallback.onMapReady(innerMap)
                        onMapReadyCallbackList.forEach {
                            it.onMapReady(innerMap)
                        }
                        onMapReadyCallbackList.clear()
                        isGoogleMapLoading = false
                    }

                    mapView.onResume()
                } else {
                    mapView.onResume()
                    addMeasurementOnMap(item, googleMap!!, mapView, true)
                    progressBar.visibility = View.GONE
                    mapView.visibility = View.VISIBLE

                }
            }
        } else {
            Toast.makeText(this, R.string.connection_failed, Toast.LENGTH_LONG).show()
            finish()
        }
    }

    /**
     * The title and coordinates checkboxes are shown for every export; the others appear only if
     * the matching flag is set.
     */
    private fun setUpObjectView(isGroup: Boolean, isArea: Boolean, isDistance: Boolean) {
        val objectTitle = getString(R.string.title)
        val objectGrp = getString(R.string.measure_group)
        val coord = getString(R.string.g_coordinates_label)
        val area = getString(R.string.g_area_label)
        val distance = getString(R.string.g_distance_label)
        val perim = getString(R.string.g_perimeter_label)

        objectTitleView.text = objectTitle
        if (isGroup) {
            objectGroup.visibility = View.VISIBLE
            objectGroup.text = objectGrp
        }
        if (isArea) {
            fieldArea.visibility = View.VISIBLE
            perimeter.visibility = View.VISIBLE
            fieldArea.text = area
            perimeter.text = perim
        }
        if (isDistance) {
            distanceView.visibility = View.VISIBLE
            distanceView.text = distance
        }
        coordinates.visibility = View.VISIBLE
        coordinates.text = coord
    }

    /**
     * Posted to the main looper so the fade and drawing run on the UI thread after the caller
     * returns. By the time the map-loaded callback draws the shape, changePage has already set
     * currentPage to the new page, so the camera check inside addPolygon and the others reads the
     * right page.
     */
    private fun addMeasurementOnMap(
        model: MeasurementModelInterface,
        googleMap: GoogleMap,
        mapView: View,
        isPreLoaded: Boolean
    ) {
        Handler(Looper.getMainLooper()).post {
            // The first load fades the map in; a map that is already loaded is made fully opaque
            // at once.
            if (isPreLoaded) {
                mapView.alpha = 1f
            } else {
                mapView.animate().alpha(1f).start()
            }
            googleMap.clear()

            googleMap.setOnMapLoadedCallback {
                when (model.type) {
                    ShapeType.POI -> {
                        addPoi(googleMap, model)
                    }
                    ShapeType.DISTANCE -> {
                        addPolyline(mapView.context, googleMap, model)
                    }
                    ShapeType.AREA -> {
                        addPolygon(mapView.context, googleMap, model)
                    }
                    else -> {}
                }
                // Re-enables the page buttons that changePage disabled, now that the shape is
                // drawn.
                updatePageButton(false)
            }
        }
    }

    /**
     * Clears the map and adds one polygon, built once per measurement id and then cached. Fill
     * uses the measurement color at 0.3 alpha, and the stroke is lightened by 0.4 and is 2 dp
     * wide.
     */
    private fun addPolygon(
        context: Context,
        map: GoogleMap,
        field: MeasurementModelInterface,
    ) {
        map.clear()
        val fieldColor = field.color
        val key: Long = field.id
        var polygonOptions: PolygonOptions
        if (polygonsCache.containsKey(key)) {
            polygonOptions = polygonsCache[key]!!
        } else {
            // create polygon top layer
            polygonOptions = PolygonOptions()
            polygonOptions.addAll(field.coordinateList)
            polygonOptions.fillColor(ColorUtils.addAlpha(fieldColor, 0.3f))
            polygonOptions.strokeColor(ColorUtils.addWhite(fieldColor, 0.4f))
            polygonOptions.strokeWidth(ScreenHelper.dpToPx(2.0, context).toFloat())
            polygonOptions.geodesic(true)

            // save it to cache
            polygonsCache[key] = polygonOptions
        }
        map.addPolygon(polygonOptions)
        // Auto-centering only happens while the page has no saved camera, so a framing the user
        // saved survives redraws and export.
        if(pdfModelList[currentPage].cameraPosition == null) {
            Camera.centerMeasurementInstant(map, field.coordinateList, 4.px)
        }
    }

    /**
     * Like addPolygon for lines: the color is lightened by 0.4, then given 0.95 alpha, with a 2 dp
     * geodesic width, cached by measurement id.
     */
    private fun addPolyline(
        context: Context,
        map: GoogleMap,
        line: MeasurementModelInterface,
    ) {
        map.clear()
        val color = line.color
        val key: Long = line.id
        var polyLineOPts: PolylineOptions

        if (polylinesCache.containsKey(key)) {
            polyLineOPts = polylinesCache[key]!!
        } else {
            polyLineOPts = PolylineOptions()
            polyLineOPts.addAll(line.coordinateList)
            polyLineOPts.color(ColorUtils.addAlpha(ColorUtils.addWhite(color, 0.4f),0.95f))
            polyLineOPts.width(ScreenHelper.dpToPx(2.0,  context).toFloat())
            polyLineOPts.geodesic(true)

            polylinesCache[line.id] = polyLineOPts
        }
        map.addPolyline(polyLineOPts)
        if(pdfModelList[currentPage].cameraPosition == null) {
            Camera.centerMeasurementInstant(map, line.coordinateList, 4.px)
        }
    }

    /**
     * Clears the map and adds one marker at the first coordinate, using poi_icon tinted with the
     * measurement color at 0.8 alpha; the marker options are cached by id, so the bitmap is
     * decoded only once per point.
     */
    private fun addPoi(googleMap: GoogleMap, poi: MeasurementModelInterface) {
        googleMap.clear()
        val poiKey: Long = poi.id
        val poiColor = poi.color
        var markerOptions: MarkerOptions

        if (poisCache.containsKey(poiKey)) {
            markerOptions = poisCache[poiKey]!!
        } else {
            markerOptions = MarkerOptions()
            markerOptions.position(poi.coordinateList.first())
            markerOptions.icon(
                BitmapDescriptorFactory.fromBitmap(
                    Utils.changeBitmapColor(
                        BitmapFactory.decodeResource(resources, R.drawable.poi_icon),
                        ColorUtils.addAlpha(poiColor, 0.8f)
                    )
                )
            )
            poisCache[poiKey] = markerOptions
        }
        googleMap.addMarker(markerOptions)
        if(pdfModelList[currentPage].cameraPosition == null) {
            // Only used while the page has no saved camera.
            Camera.toPoint(googleMap, poi.coordinateList.first(), 1, 14)
        }
    }


    /**
     * Locks the export settings: it sets isExporting so back asks to cancel, hides the layer menu
     * and save button, disables the field checkboxes and both page buttons, and shows the export
     * spinner.
     */
    private fun progressBar() {
        // Lock the settings while exporting
        isExporting = true
        exportingProgressBar.visibility = View.VISIBLE
        layersMenuItem.isVisible = false
        objectTitleView.isEnabled = false
        objectGroup.isEnabled = false
        fieldArea.isEnabled = false
        perimeter.isEnabled = false
        distanceView.isEnabled = false
        coordinates.isEnabled = false

        updatePageButton(true)
        savePdfButton.visibility = View.GONE
    }

    /**
     * Appends .pdf unless the name already ends with it in any case, e.g. "GFAM-…-1234" becomes
     * "GFAM-…-1234.pdf". The system dialog lets the user choose where the document goes, and its
     * result comes back in onActivityResult.
     */
    private fun saveFile(filename: String) {
        val name = if (filename.endsWith(".pdf", ignoreCase = true)) {
            filename
        } else {
            "$filename.pdf"
        }
        val saveIntent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        saveIntent.addCategory(Intent.CATEGORY_OPENABLE)
        saveIntent.type = "application/pdf"
        saveIntent.putExtra(Intent.EXTRA_TITLE, name)
        startActivityForResult(
            saveIntent,
            Configs.IntentRequestCode.SELECT_SAVE_DIRECTORY_REQUEST.code
        )

        // Generation now will start after user selects directory
    }

    /**
     * Opens the destination, sets up an A4 color document at 300×300 dpi with no margins, and
     * starts the export on page number 1 with measurement 0. A null Uri or stream ends the screen
     * with a toast.
     */
    private fun generatePdf(chosenDir: Uri?) {
        if (chosenDir == null) {
            Toast.makeText(this, "directory not chosen", Toast.LENGTH_LONG).show()
            finish()
            return
        }

        val outputStream = contentResolver.openOutputStream(chosenDir)
        val printAttributes = PrintAttributes.Builder()
            .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            .setResolution(PrintAttributes.Resolution("fam", Context.PRINT_SERVICE, 300, 300))
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build()
        @Suppress("DEPRECATION")
        val document = PrintedPdfDocument(this, printAttributes)

        if (outputStream == null) {
            Toast.makeText(this, "Failed to open output stream", Toast.LENGTH_LONG).show()
            finish()
            return
        }

        recursive(1, 0, document, outputStream)
    }

    /**
     * Exports measurement position as page pageNr, then calls itself for the next one. It first
     * registers the camera-idle listener, then moves the camera and draws the shape, so the idle
     * event caused by that move is caught. The listener waits for the map to load, snapshots it,
     * renders the layout to a page, and then either continues or writes the file. TimeOutRunnable
     * covers a snapshot that never arrives.
     */
    fun recursive(
        pageNr: Int, position: Int,
        document: PrintedPdfDocument, outStream: OutputStream
    ) {
        // Check if export is cancelled by cancel dialog
        if (isCanceling) {
            // Cancel path: stops the timeout, closes stream and document, deletes the partly
            // written destination, and closes the screen; any error from the delete is only
            // printed.
            timeOutHandler.removeCallbacks(timeOutRunnable)
            doneView.visibility = View.VISIBLE
            outStream.close()
            document.close()
            chosenDir?.let {
                try {
                    DocumentsContract.deleteDocument(contentResolver, it)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            finish()
            return
        } else {
            googleMap?.let { googleMap ->
                // Start listening map position change (done after move map)
                googleMap.setOnCameraIdleListener {
                    if (googleMap != null) {
                        // Wait map render
                        googleMap.setOnMapLoadedCallback {
                            // The snapshot arriving means the page can be produced, so the pending
                            // timeout is removed first.
                            googleMap.snapshot { bitmap ->
                                timeOutHandler.removeCallbacks(timeOutRunnable)
                                val cameraPosition = googleMap.cameraPosition!!
                                val view: View =
                                    initPdfLayout(pdfModelList[position], bitmap!!, cameraPosition)
                                // 595×842 is A4 in PDF points; pageNr becomes the page number.
                                val pageInfo =
                                    PdfDocument.PageInfo.Builder(595, 842, pageNr).create()
                                val page = document.startPage(pageInfo)
                                val myRect = RectF(page.info.contentRect)
                                val matrix = Matrix()
                                val bitmap = bitmapFromView(view)
                                // The rendered layout is scaled to 650 px wide, keeping its
                                // aspect; e.g. a 1000×1500 view gives ratio 1.5 and a 650×975
                                // bitmap.
                                val bitmapRatio = bitmap.height.toDouble() / bitmap.width.toDouble()
                                val scaledToWidth = Bitmap.createScaledBitmap(
                                    bitmapFromView(view), 650, (650 * bitmapRatio).roundToInt(), true
                                )
                                // Fits the bitmap into the page content rect without distortion.
                                // For 650×975 on a 595×842 rect: min(0.915, 0.864) = 0.864, giving
                                // about 561 pt width.
                                val scale = min(
                                    myRect.width() / scaledToWidth.width,
                                    myRect.height() / scaledToWidth.height
                                )
                                matrix.postScale(scale, scale)
                                // Centers horizontally and keeps the top edge; with the numbers
                                // above the x offset is (595 − 561) / 2 ≈ 17 pt.
                                matrix.postTranslate(
                                    (myRect.width() - scale * scaledToWidth.width) / 2, 0f
                                )
                                page.canvas.drawBitmap(scaledToWidth, matrix, null)
                                document.finishPage(page)

                                // A cancel requested while this page was being made is handled
                                // here, after the page is already finished, by discarding the
                                // whole file.
                                if (isCanceling) {
                                    outStream.close()
                                    document.close()
                                    scaledToWidth.recycle()
                                    //Clean the output directory if the file was generated
                                    chosenDir?.let {
                                        try {
                                            DocumentsContract.deleteDocument(
                                                contentResolver,
                                                it
                                            )
                                        } catch (e: Throwable) {
                                            e.printStackTrace()
                                        }

                                    }

                                    finish()
                                    timeOutHandler.removeCallbacks(timeOutRunnable)
                                } else {
                                    scaledToWidth.recycle()
                                    // If more measurements remain, the next page starts; after the
                                    // last one the document is written, the streams are closed,
                                    // and the done view is shown before share or finish.
                                    if (position + 1 < pdfModelList.size) {
                                        recursive(pageNr + 1, position + 1, document, outStream)
                                    } else {
                                        document.writeTo(outStream)
                                        document.close()
                                        outStream.close()
                                        mapView.visibility = View.GONE
                                        doneView.visibility = View.VISIBLE
                                        timeOutHandler.removeCallbacks(timeOutRunnable)
                                        generationFinishedAFterAnimation()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // move if needed
        pdfModelList[position].cameraPosition?.let {
            googleMap?.moveCamera(CameraUpdateFactory.newCameraPosition(it))
        }

        // Set before drawing so the add* methods check the saved camera of this page.
        currentPage = position
        itemNumber.text = "${position + 1}/${pdfModelList.size}"
        // Draw the measurement and start the timeout for this page
        when (pdfModelList[position].type) {
            ShapeType.AREA -> {
                addPolygon(this, googleMap!!, pdfModelList[position].model)
                timeOutRunnable.setCurrentTarget(pageNr, position, document, outStream)
                timeOutHandler.postDelayed(timeOutRunnable, TIMEOUT_LIMIT)
            }
            ShapeType.POI -> {
                addPoi(googleMap!!, pdfModelList[position].model)
                timeOutRunnable.setCurrentTarget(pageNr, position, document, outStream)
                timeOutHandler.postDelayed(timeOutRunnable, TIMEOUT_LIMIT)
            }
            ShapeType.DISTANCE -> {
                addPolyline(this, googleMap!!, pdfModelList[position].model)
                timeOutRunnable.setCurrentTarget(pageNr, position, document, outStream)
                timeOutHandler.postDelayed(timeOutRunnable, TIMEOUT_LIMIT)
            }
            else -> {
                timeOutRunnable.setCurrentTarget(pageNr, position, document, outStream)
                timeOutHandler.postDelayed(timeOutRunnable, TIMEOUT_LIMIT)
            }
        }
    }

    /**
     * Fallback for a page whose snapshot never arrives. It holds the target of the page most
     * recently started and, when it fires, either moves to the next measurement or closes the
     * document with the pages finished so far.
     */
    inner class TimeOutRunnable() : Runnable {
        private var position: Int? = null
        private var document: PrintedPdfDocument? = null
        private var outStream: OutputStream? = null
        /**
         * Starts at 1 to match the first page number that generatePdf passes.
         */
        private var pageNr = 1

        fun setCurrentTarget(
            pageNr: Int, position: Int,
            document: PrintedPdfDocument, outStream: OutputStream
        ) {
            this.position = position
            this.document = document
            this.outStream = outStream
            this.pageNr = pageNr
        }

        /**
         * If this was not the last measurement, export continues at position + 1 and a toast says
         * a measurement could not be exported; the measurement that timed out gets no page.
         * Otherwise the pages already finished are written and the screen closes.
         */
        override fun run() {
            if (this.position!! + 1 < pdfModelList.size) {
                recursive(
                    this.pageNr, this.position!! + 1, this.document!!,
                    this.outStream!!
                )
                Toast.makeText(
                    this@ActivityPdfGenerator,
                    this@ActivityPdfGenerator.getString(R.string.measurement_couldnt_be_exported),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                this.document!!.writeTo(this.outStream)
                this.document!!.close()
                this.outStream!!.close()
                mapView.visibility = View.GONE
                doneView.visibility = View.VISIBLE
                generationFinishedAFterAnimation()
            }
        }
    }

    /**
     * In share mode the finished cache file is handed to the share sheet through its FileProvider
     * Uri; both modes then close the screen.
     */
    private fun generationFinishedAFterAnimation() {
        if (isShare){
            chosenDir?.let {
                ShareIntentLauncher.shareFile(this, it)
            }
        }
        finish()
    }

    /**
     * Delegates to MapScaleCanvasOverlayGenerator with this activity, the map and the image.
     */
    private fun drawDocumentPDf(mapImage: Bitmap, map: GoogleMap): Bitmap {
        val mapGenerator = MapScaleCanvasOverlayGenerator()
        return mapGenerator.gneretate(this, map, mapImage)
    }

    // Generate filename "GFAM-yyyyMMdd-NNNN"
    private fun generateFileName(): String {
        val rand = Random()
        val formatter = SimpleDateFormat("yyyyMMdd")
        val date = formatter.format(Calendar.getInstance().time)
        val number = rand.nextInt(9000 - 1) + 1000
        var fileName = "GFAM"
        fileName += "-$date"
        fileName += "-$number"
        return fileName
    }

    /**
     * Draws an already measured and laid out view into a new ARGB_8888 bitmap of the same size; a
     * view with zero measured width or height makes createBitmap throw.
     */
    private fun bitmapFromView(v: View): Bitmap {
        val bitmap = Bitmap.createBitmap(
            v.measuredWidth, v.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        v.draw(canvas)
        return bitmap
    }

    /**
     * Inflates the page layout with a throwaway parent, only so the layout params resolve; the
     * view is never attached. Rows are hidden when their checkbox is unticked, and type-specific
     * rows are hidden for shapes they do not fit. The view is then measured with no size limit and
     * laid out at its natural size, so bitmapFromView can draw it.
     */
    private fun initPdfLayout(
        model: PdfDocumentModel,
        bitmap: Bitmap,
        position: CameraPosition
    ): View {
        val rootView =
            LayoutInflater.from(this).inflate(
                R.layout.pdf_export_layout,
                ConstraintLayout(this),
                false
            )

        var valueAreaText = ""
        var valueDistanceText = ""

        val valueObjectTitle = getString(R.string.title_colon)
        val valueObjectGroup = getString(R.string.measure_group_colon)
        val valueObjectCoordinates = getString(R.string.coordinates_colon)
        val valueObjectArea = getString(R.string.area_colon)
        val valueObjectDistance = getString(R.string.distance_colon)
        val valueObjectPerimeter = getString(R.string.perimeter_colon)

        // Order is fixed: each layout row is paired with the checkbox for the same field, read at
        // the moment this page is built.
        checkBoxList = arrayListOf(
            Pair(rootView.findViewById<View>(R.id.object_title_field), objectTitleView.isChecked),
            Pair(rootView.findViewById<View>(R.id.object_group_field), objectGroup.isChecked),
            Pair(rootView.findViewById<View>(R.id.field_area_field), fieldArea.isChecked),
            Pair(rootView.findViewById<View>(R.id.perimeter_field), perimeter.isChecked),
            Pair(rootView.findViewById<View>(R.id.distance_text_layout_field), distanceView.isChecked),
            Pair(rootView.findViewById<View>(R.id.coordinates_field), coordinates.isChecked)
        )

        for ((view, isChecked) in checkBoxList) {
            if (!isChecked) {
                view.visibility = View.GONE
            }
        }
        // Kept above the map image so it stays visible, and updated from the snapshot's zoom and
        // latitude, since map scale depends on both.
        rootView.findViewById<MapScaleView>(R.id.scaleView).bringToFront()

        rootView.findViewById<MapScaleView>(R.id.scaleView)
            .update(position.zoom, position.target.latitude)

        rootView.findViewById<ImageView>(R.id.mapView).setImageBitmap(bitmap)
        rootView.findViewById<TextView>(R.id.object_title_text).text =
            "$valueObjectTitle ${model.title}"
        rootView.findViewById<TextView>(R.id.coordinates_text).text = valueObjectCoordinates
        rootView.findViewById<TextView>(R.id.coordinates_lat).let {
            it.text = "Lat: ${model.coordinate.latitude}"
        }
        rootView.findViewById<TextView>(R.id.coordinates_lng)
            .let {
                it.text = "Lng: ${model.coordinate.longitude}"
            }
        // The group row is hidden when the measurement has no group, even if its checkbox is
        // ticked.
        if (model.group != null) {
            rootView.findViewById<TextView>(R.id.object_group_text)
                .text = "$valueObjectGroup ${model.group}"
        } else {
            rootView.findViewById<View>(R.id.object_group_field).visibility = View.GONE
        }
        when (model.type) {
            ShapeType.AREA -> {
                // Text is built from the model's rounded value and unit name.
                valueAreaText = model.area?.roundedValue +
                        " " + model.area?.unit?.name
                rootView.findViewById<TextView>(R.id.field_area_text).text =
                    "$valueObjectArea $valueAreaText"
                val valuePerimeterText = model.perimeter?.roundedValue +
                        " " + model.perimeter?.unit?.name
                rootView.findViewById<TextView>(R.id.perimeter_text).text =
                    "$valueObjectPerimeter $valuePerimeterText"
                rootView.findViewById<View>(R.id.distance_text_layout_field).visibility = View.GONE
            }
            ShapeType.DISTANCE -> {
                rootView.findViewById<View>(R.id.field_area_field).visibility = View.GONE
                rootView.findViewById<View>(R.id.perimeter_field).visibility = View.GONE
                valueDistanceText = "${model.distance?.roundedValue} ${model.distance?.unit?.name}"
                rootView.findViewById<TextView>(R.id.distance_text).text =
                    "$valueObjectDistance $valueDistanceText"
            }
            ShapeType.POI -> {
                rootView.findViewById<View>(R.id.distance_text_layout_field).visibility = View.GONE
                rootView.findViewById<View>(R.id.field_area_field).visibility = View.GONE
                rootView.findViewById<View>(R.id.perimeter_field).visibility = View.GONE
            }
            else -> {}
        }

        // UNSPECIFIED lets the layout take its own wrap size, which later sets the bitmap size and
        // so the scale on the page.
        rootView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        rootView.layout(0, 0, rootView.measuredWidth, rootView.measuredHeight)

        return rootView
    }

    /**
     * During export, back opens the cancel dialog instead of leaving, so an export is never left
     * half written by this button.
     */
    override fun onBackPressed() {
        mUIAnalytics.logUiEvent(PDFExportWindow.BACK_CLICKED)

        if (isExporting) {
            cancelDialog()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Removes a pending timeout so it cannot run recursive or write the file after the screen is
     * gone.
     */
    override fun onDestroy() {
        timeOutHandler.removeCallbacks(timeOutRunnable)
        mapView.onDestroy()
        super.onDestroy()
    }

    /**
     * "Continue" maps to yes and only clears the flag, so export goes on; "Cancel" maps to no and
     * sets isCanceling, which recursive acts on at its next check.
     */
    private fun cancelDialog() {
        val dialogYesNo =
            YesNoDialog(this)
        dialogYesNo.dialogTitle = getString(R.string.pdf_export)
        dialogYesNo.dialogMessage = getString(R.string.pdf_export_cancel_message)
        dialogYesNo.dialogYesOverride = getString(R.string.g_continue_btn)
        dialogYesNo.dialogNoOverride = getString(R.string.g_cancel_btn)
        dialogYesNo.onYesClicked = {
            isCanceling = false
        }
        dialogYesNo.onNoClicked = {
            isCanceling = true
        }
        dialogYesNo.show()
    }

    /**
     * Only a successful save-dialog result starts export: the current page's camera is saved, the
     * UI locked, and generation started on the picked document. A cancelled dialog leaves the
     * screen as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            Configs.IntentRequestCode.SELECT_SAVE_DIRECTORY_REQUEST.code -> if (resultCode == RESULT_OK) {
                chosenDir = data!!.data!!
                savePdfSettings(currentPage)
                progressBar()
                generatePdf(chosenDir)
            }
        }
    }

    companion object {
        const val TAG = "ActivityPdfGenerator"
        /**
         * Per-page wait in milliseconds (20 s) before TimeOutRunnable skips a measurement.
         */
        const val TIMEOUT_LIMIT = 20000L

        /**
         * Entry point for callers; the extra keys must match those read in onCreate, and isShare
         * chooses between sharing a cache file and saving through the system dialog.
         */
        fun start(
            context: Context,
            modelsId: ArrayList<Pair<Int, Long>>,
            isShare: Boolean,
        ) {
            val intent = Intent(context, ActivityPdfGenerator::class.java)
            intent.putExtra("object_id_list", modelsId)
            intent.putExtra("isShare", isShare)
            context.startActivity(intent)
        }
    }
}
