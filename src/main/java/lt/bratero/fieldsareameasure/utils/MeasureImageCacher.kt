/*
 * Renders each queued measurement onto a transparent Google map, snapshots it and stores the
 * bitmap in an ImageCache under the measurement's thumb cache key. start() creates the map or
 * reuses the one already held, then addMeasurementOnMap draws the first queued shape and waits for
 * the tiles to load. getBitmap takes the snapshot, and showNext removes the model from the queue
 * and schedules the next one 50 ms later. A failed snapshot is retried up to
 * ThumbMapView.MAX_FAILURE_COUNT times before the model moves to failures, which onMainEnd
 * requeues and restarts after currrentFailDelay.
 */
package lt.bratero.fieldsareameasure.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import edu.mit.mobile.android.imagecache.ImageCache
import lt.aldeto.libraries.map.utils.getPx
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.models.ShapeType
import lt.bratero.fieldsareameasure.utils.aldeto_utils.ColorUtils
import lt.bratero.fieldsareameasure.utils.system.isConnected
import lt.bratero.fieldsareameasure.views.components.ThumbMapView

class MeasureImageCacher : TouchBlockingLinearLayout {

    /**
     * Work queue whose first element is always the model being drawn; showNext removes it.
     * setMessaures stores the caller's list itself, so both sides see the removals.
     */
    private var messaures: MutableList<MeasurementModelInterface> = mutableListOf()
    var mGoogleMap: GoogleMap? = null
    private var mIsGoogleMapLoading : Boolean = false
    /**
     * Counts consecutive failed snapshots for the current model only; showNext resets it to 0.
     */
    private var mFailureCount = 0
    var onImageCaced: ((MeasurementModelInterface) -> Unit)? = null
    var currrentFailDelay: Long = 0

    /**
     * Option caches keyed by thumb cache key, so a retried model reuses its already built shape
     * options.
     */
    private val mPolygonsCache: HashMap<String, PolygonOptions> = HashMap()
    private val mPolylinesCache: HashMap<String, PolylineOptions> = HashMap()
    private val mPoisCache: HashMap<String, MarkerOptions> = HashMap()
    private val failures: MutableList<MeasurementModelInterface> = mutableListOf()
    val defaultFailDelay: Long = 500

    /**
     * True only while a run started with a connection is in progress; onMainEnd sets it back to
     * false.
     */
    var isStarted: Boolean = false
        private set

    fun getMessaures(): MutableList<MeasurementModelInterface> {
        return messaures
    }

    fun setMessaures(messaures: MutableList<MeasurementModelInterface>) {
        this.messaures = messaures
    }

    fun getFailures(): MutableList<MeasurementModelInterface> {
        return failures
    }

    lateinit var imageCache: ImageCache

    lateinit var mapView: MapView
    lateinit var thumbImageView: ImageView
    lateinit var progressBar: ProgressBar

    constructor(context: Context) : super(context) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {
        init()
    }

    /**
     * Inflates the layout and binds the lateinit views; every constructor calls it, so the views
     * exist before start() touches them.
     */
    private fun init() {
        inflate(context, R.layout.thumb_map_view, this)

        imageCache = ImageCache.getInstance(context);

        mapView = findViewById(R.id.mapView)
        thumbImageView = findViewById(R.id.thumbImageView)
        progressBar = findViewById(R.id.progressBar)
    }

    fun start() {
        start(defaultFailDelay)
    }

    /**
     * With an empty queue or no connection, this only resets the views and returns, leaving
     * isStarted false.
     */
    fun start(failDelay: Long) {
        currrentFailDelay = failDelay
        progressBar.visibility = GONE
        progressBar.visibility = GONE

        mapView.setOnTouchListener(null)
        mapView.visibility = View.VISIBLE
        // Transparent but VISIBLE, so the map keeps rendering tiles for snapshots without being
        // seen.
        mapView.alpha = 0F

        if (messaures.isNotEmpty()) {

            if (isConnected(context)) {
                isStarted = true
                val callback = OnMapReadyCallback { map ->
                    if (messaures.isNotEmpty()) {

                        // The queue is checked again because this callback can run after an
                        // asynchronous map load, when the queue may already be empty.
                        mGoogleMap = map
                        mapView.onResume()

                        map.uiSettings.isMapToolbarEnabled = false

                        map.setOnMapClickListener { }
                        map.setOnMapLongClickListener { }

                        map.uiSettings.setAllGesturesEnabled(false)

                        addMeasurementOnMap(messaures.first(), map, mapView, false)

                        mapView.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE
                    }
                }
                mIsGoogleMapLoading = true

                mapView.onCreate(null)

                // Later starts, such as the retry from onMainEnd, reuse the held map and skip
                // getMapAsync and the hybrid map type; mIsGoogleMapLoading is cleared only on the
                // asynchronous path.
                if  (mGoogleMap == null)
                    mapView.getMapAsync { googleMap ->
                        googleMap.mapType = GoogleMap.MAP_TYPE_HYBRID
                        callback.onMapReady(googleMap)
                        mIsGoogleMapLoading = false
                    }
                else
                    callback.onMapReady(mGoogleMap!!)


                mapView.onResume()
            }
        }
    }

    private fun addMeasurementOnMap(model: MeasurementModelInterface, googleMap:GoogleMap, mapView: View, isPreLoaded: Boolean) {
        val thumbCacheKey = model.getThumbCacheKey()
        // A cache hit draws nothing and counts as success, moving straight to showNext.
        val cachedImage = imageCache.get(thumbCacheKey)

        if (cachedImage == null) {
            // Removes the previous model's shape so that each snapshot shows one measurement.
            googleMap.clear()

                // Snapshot the map once the shape has been drawn and the tiles are loaded
                googleMap.setOnMapLoadedCallback {

                    // The load callback is registered before the shape is drawn, so the tile load
                    // caused by the new shape and camera move triggers the snapshot.
                    getBitmap(googleMap, { onMapLoadedListened ->

                                imageCache.put(thumbCacheKey, onMapLoadedListened)
                                googleMap.clear()

                                showNext(model, googleMap, mapView, true)

                        },
                        {
                            // Pre-increment: with a MAX_FAILURE_COUNT of 3, the first and second
                            // failures redraw the model and the third sends it to failures.
                            if (++mFailureCount < ThumbMapView.MAX_FAILURE_COUNT) {
                                addMeasurementOnMap(model, googleMap, mapView, isPreLoaded)
                            } else {
                                failures.add(model)
                                showNext(model, googleMap, mapView, false)
                            }
                        })
                }

                // PLACE and COORDINATE are never drawn; they count as success with no image
                // stored, so onImageCaced still fires for them.
                when (model.getType()) {
                    ShapeType.AREA -> addPolygon(mapView.context, googleMap, model)
                    ShapeType.DISTANCE -> addPolyline(mapView.context, googleMap, model)
                    ShapeType.POI -> addPoi(googleMap, model)
                    ShapeType.PLACE -> {
                        showNext(model, googleMap, mapView, true)
                    }
                    ShapeType.COORDINATE -> {
                        showNext(model, googleMap, mapView, true)
                    }
                }
        } else {
            showNext(model, googleMap, mapView, true)
        }
    }

   /**
    * Reports success through onImageCaced, then drops the model whether or not it succeeded;
    * remove deletes the first element equal to it.
    */
   fun showNext(previousModel:MeasurementModelInterface, googleMap: GoogleMap, mapView: View, success: Boolean) {

       if (success)
           this.onImageCaced?.let {
            it(previousModel)
           }

       messaures.remove(previousModel)
        mFailureCount = 0

        // The next model is drawn from a posted task 50 ms later rather than inside the current
        // snapshot callback.
        postDelayed({
            if (messaures.isNotEmpty()) {
                addMeasurementOnMap(messaures.first(), googleMap, mapView, false)
            } else {
                onMainEnd()
            }
        }, 50)
    }

    /**
     * Ends a pass; with no failures nothing more is scheduled.
     */
    fun onMainEnd() {
        isStarted = false
        if (this.failures.isNotEmpty()) {

            // Retry the failed measurements after a delay
            postDelayed({
                messaures.addAll(failures)
                failures.clear()
                // Integer division rounds the delay down to a multiple of 500: 1200 gives 1000,
                // and any value below 500 gives 0.
                start(currrentFailDelay / defaultFailDelay * defaultFailDelay)
            }, currrentFailDelay)
        }
    }

    private fun getBitmap(map: GoogleMap, listener: (Bitmap) -> Unit, failed: () -> Unit) {
        // A zoom of 0 after drawing or a missing bitmap counts as a failed snapshot; otherwise the
        // bitmap is passed to the listener.
        map.snapshot { bitmap ->
            val zoom = map.cameraPosition.zoom
            // Brightness is adjusted inside the snapshot callback, before the result is handed to
            // the main looper.
            if (bitmap != null)
                UtilsK.brightness(bitmap)
            Handler(Looper.getMainLooper()).post {

                mapView.visibility = View.INVISIBLE

                if (zoom > 0F && bitmap != null)
                    listener(bitmap)
                else
                    failed()
            }
        }
    }

    private fun addPolygon(context: Context, map: GoogleMap, field: MeasurementModelInterface) {
        val color = field.getColor()
        val thumbCacheKey = field.getThumbCacheKey()
        // Options are built once per cache key; later calls add the stored instance again.
        val options = if (mPolygonsCache.containsKey(thumbCacheKey))
            mPolygonsCache[thumbCacheKey]!!
        else {
            val polygonOptions = PolygonOptions()
                    .addAll(field.getCoordinateList())
                    .fillColor(ColorUtils.addAlpha(color, 0.3f))
                    .strokeColor(ColorUtils.addWhite(color, 0.4f))
                    .strokeWidth(ScreenHelper.dpToPx(2.0, context))
                    .geodesic(true)
            mPolygonsCache.put(thumbCacheKey, polygonOptions)
            polygonOptions
        }

        // A shape with one point or none is neither drawn nor centred on.
        if (options.points.size > 1) {
            map.addPolygon(options)
            Camera.centerMeasurementInstant(map, field.getCoordinateList(), getPx(4))
        }
    }

    private fun addPolyline(context: Context, map: GoogleMap, measurement: MeasurementModelInterface) {
        val color = measurement.getColor()
        val thumbCacheKey = measurement.getThumbCacheKey()
        val polylineOptions = if (mPolylinesCache.containsKey(thumbCacheKey))
            mPolylinesCache[thumbCacheKey]!!
        else {
            val polyline = PolylineOptions()
                    .addAll(measurement.getCoordinateList())
                    .color(ColorUtils.addAlpha(ColorUtils.addWhite(color, 0.4f), 0.95f))
                    .width(ScreenHelper.dpToPx(2.0, context))
                    .geodesic(true)
            mPolylinesCache.put(thumbCacheKey, polyline)
            polyline
        }
        map.addPolyline(polylineOptions)

        // Centres the camera on the line's coordinates with a padding of getPx(4).
        Camera.centerMeasurementInstant(map, measurement.getCoordinateList(), getPx(4))
    }

    private fun addPoi(map: GoogleMap, poi: MeasurementModelInterface) {
        val color = poi.getColor()
        val thumbCacheKey = poi.getThumbCacheKey()
        val options = if (mPoisCache.containsKey(thumbCacheKey))
            mPoisCache[thumbCacheKey]!!
        else {
            val markerOpts = MarkerOptions()
            // Uses only the first coordinate; Kotlin's first() throws NoSuchElementException if
            // the list is empty.
            markerOpts.position(poi.getCoordinateList().first())
            // The icon is decoded and recoloured once per cache key, with alpha 0.8 applied to the
            // measurement colour.
            val poiIcon = BitmapFactory.decodeResource(context.resources, R.drawable.poi_icon)
            markerOpts.icon(BitmapDescriptorFactory.fromBitmap(Utils.changeBitmapColor(poiIcon, ColorUtils.addAlpha(color, 0.8f))))
            mPoisCache.put(thumbCacheKey, markerOpts)
            markerOpts
        }

        map.addMarker(options)
        Camera.toPoint(map, poi.getCoordinateList().first(), 1, 14)
    }
}
