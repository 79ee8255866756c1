package lt.bratero.fieldsareameasure.utils.thumbster

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import lt.bratero.fieldsareameasure.utils.TouchBlockingLinearLayout
import lt.bratero.fieldsareameasure.utils.thumbster.content.ContentLayer

class ThumbMapView : TouchBlockingLinearLayout {
    constructor(context: Context) : super(context) {
        // options is a computed getter with no backing field, so it can be read here before
        // mapView is assigned.
        mapView = MapView(context, options)
        attachMapView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mapView = MapView(context, options)
        attachMapView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mapView = MapView(context, options)
        attachMapView()
    }


    /*********************************************************************************************
     *** PROPERTIES
     ********************************************************************************************/
    /**
     * Google maps map view
     */
    val mapView: MapView

    /**
     * Google maps controller
     */
    lateinit var map: GoogleMap

    /**
     * Indicates is the generator ready to create a screenshot or not
     */
    var mapIsPrepared = false

    /**
     * Callback for observing the when map observer is ready to create screenshot
     */
    var onMapGeneratorPrepared: ((generator: ThumbMapView) -> Unit)? = null

    /**
     * Indicates the map view was destroyed on detach and must be recreated on attach
     */
    private var mapViewDestroyed = false

    /*********************************************************************************************
     *** Map view configuration
     ********************************************************************************************/
    /**
     * Google maps map view configuration properties
     */
    val options: GoogleMapOptions
        get() = GoogleMapOptions()
            .mapType(GoogleMap.MAP_TYPE_SATELLITE)
            .camera(
                CameraPosition.fromLatLngZoom(
                    LatLng(
                        0.0, 0.0
                    ), 10f
                )
            )
            .mapToolbarEnabled(false)
            .compassEnabled(false)
            .tiltGesturesEnabled(false)
            .zoomControlsEnabled(false)
            .zoomGesturesEnabled(false)
            .scrollGesturesEnabled(false)
            .rotateGesturesEnabled(false)
            .liteMode(true)

    /*********************************************************************************************
     *** Map view management fun
     ********************************************************************************************/
    /**
     * Initialise the map view
     */
    fun attachMapView() {
        mapView.contentDescription = UUID.randomUUID().toString()
        this.addView(mapView)
        // This view drives the MapView lifecycle itself and brings it straight to the resumed
        // state. onDetachedFromWindow undoes it in reverse order.
        mapView.onCreate(null);
        mapView.onStart()
        mapView.onResume()
        prepareMap()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mapViewDestroyed) {
            mapViewDestroyed = false
            mapView.onCreate(null)
            mapView.onStart()
            mapView.onResume()
            prepareMap()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        mapView.onPause()
        mapView.onStop()
        mapView.onDestroy()
        mapViewDestroyed = true
        // After onDestroy the map is unusable, though map stays initialised and makeAScreenshot
        // will not reject it.
        mapIsPrepared = false
    }

    /**
     * Prepare the map surfer to create screenshots
     */
    fun prepareMap() {
        mapView.getMapAsync {
            // map is assigned before mapIsPrepared and the listener, so the listener can already
            // take screenshots.
            map = it
            it.uiSettings.setAllGesturesEnabled(false)
            it.uiSettings.isCompassEnabled = false
            mapIsPrepared = true
            onMapGeneratorPrepared?.invoke(this)
        }
    }


    /*********************************************************************************************
     *** Map view observers to create screenshots
     ********************************************************************************************/
    /**
     * Public main method: to make a screen shot of the map
     *
     * @return bitmap snapshot
     * @param scope: Coroutine scope to run map screen actions on main thread
     * @param target: The content layer from wich the thumbnail will be created
     */
    fun makeAScreenshot(scope: CoroutineScope, target: ContentLayer): Bitmap? {
        // map is assigned only in the getMapAsync callback, so calling this before
        // onMapGeneratorPrepared fires fails here.
        if (!this::map.isInitialized) throw IllegalStateException("this map instance is not yet prepared")

        Log.e("THUMBSTER", "Thumbster Thumbsting: " +target.getThumbCacheFileName())

        // Wait for map to rearrange the thumb snapshot
        var prepareFieldResult: Boolean? = false
        // Blocks the calling thread while the map work is dispatched to Dispatchers.Main. Calling
        // this from the main thread would leave those tasks unable to run, so it must be called
        // off the main thread.
        runBlocking {
            // Try to add the self to map
            prepareFieldResult = scope.async(Dispatchers.Main) {
                // Make sure map is cleaner
                map.clear()
                target.addSelfToMapAndFocus(map)
                // Wait for the map to finish loading
                suspendCoroutineWithTimeout(3000) { continuation ->
                    map.setOnMapLoadedCallback {
                        continuation.resume(true)
                    }
                }
            }.await()

            // Try alternative method
            if (prepareFieldResult == null) {
                prepareFieldResult = scope.async(Dispatchers.Main) {
                    // Clears whatever the first attempt drew before the backup layout is applied.
                    map.clear()
                    target.addSelfToMapAndFocusBackup(map)
                    suspendCoroutineWithTimeout(1000) { continuation ->
                        map.setOnMapLoadedCallback {
                            continuation.resume(true)
                        }
                    }
                }.await()
            }
        }
        // prepareFieldResult is only ever true or null here. Null means both attempts timed out:
        // 3000 ms on the first and 1000 ms on the backup.
        if (prepareFieldResult == null) {
            Log.e("Thumbster", "Field loading failed")
            return null
        }

        // Take the bitmap picture him self
        return runBlocking {
            return@runBlocking scope.async(Dispatchers.Main) { getSnapShot() }.await()
        }
    }

    /**
     * Recursion fun for getting snapshot
     *
     * @param retry: How many retries have already been made
     */
    private suspend fun getSnapShot(retry: Int = 0): Bitmap? {
        var retryThis = false
        val bitmap = suspendCoroutineWithTimeout<Bitmap?>(3000) { continuation ->
            // Fetch the snapshot from google map
            map.snapshot {
                // Sometime google map fail to create the screenshot.
                // We need avoid getting black images
                if (it != null && it.height > 0 && it.width > 0) {
                    continuation.resume(it)
                } else {
                    retryThis = true
                    continuation.resume(null)
                }
            }
        }

        // Try to retry the snapshot
        return if (retryThis && retry < 2) {
            getSnapShot(retry + 1)
        } else bitmap
    }

    /**
     * Returns null when the block has not resumed within timeoutMs. A null that the block resumes
     * with looks the same to the caller.
     */
    suspend fun <T> suspendCoroutineWithTimeout(
        timeoutMs: Long,
        block: (cont: Continuation<T>) -> Unit
    ): T? = withTimeoutOrNull(timeoutMs) { suspendCancellableCoroutine(block) }
}
