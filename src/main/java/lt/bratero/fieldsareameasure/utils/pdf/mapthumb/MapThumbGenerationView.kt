/*
 * Wraps a lite-mode MapView with gestures and controls off, draws a FocusTarget on it and hands
 * back a bitmap through callbacks tagged with a cache key. The MapView is created and driven
 * through onCreate, onStart and onResume in the constructor; detaching from the window destroys it
 * and attaching again rebuilds it. displayTarget parks a request in pendigPair until getMapAsync
 * delivers the map, then redraws and snapshots once the map reports it has loaded. A 4-second
 * failRunnable reports onSnapshotFailed unless a snapshot is delivered first.
 */
package lt.bratero.fieldsareameasure.utils.pdf.mapthumb

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.util.UUID
import lt.bratero.fieldsareameasure.utils.TouchBlockingLinearLayout
import lt.bratero.fieldsareameasure.utils.UtilsK
import lt.bratero.fieldsareameasure.utils.pdf.mapthumb.target.FocusTarget

class MapThumbGenerationView : TouchBlockingLinearLayout {


    val mapView: MapView
    var map: GoogleMap? = null


    constructor (context: Context) : super(context) {
        mapView = MapView(context, getOptions())
        attachMapView()
    }

    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mapView = MapView(context, getOptions())
        attachMapView()
    }

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mapView = MapView(context, getOptions())
        attachMapView()
    }

    /**
     * Holds only the latest request made before the map is ready; a second early call replaces the
     * first.
     */
    var pendigPair: Pair<String, FocusTarget>? = null

    var onSnapshotReady: ((view: MapThumbGenerationView, key: String, bitmap: Bitmap) -> Unit)? = null
    var onSnapshotFailed: ((view: MapThumbGenerationView, key: String) -> Unit)? = null
    /**
     * Timeout posted by displayTarget; it is removed when a snapshot is delivered, and run at once
     * when the snapshot bitmap is null.
     */
    var failRunnable: LocalRunnable? = null

    /**
     * Set when a target is drawn and cleared to null when its bitmap is delivered.
     */
    var taskStartedAt: Long? = null

    fun getOptions(): GoogleMapOptions {
        return GoogleMapOptions().mapType(mapType)
            .camera(CameraPosition.fromLatLngZoom(LatLng(0.0,0.0), 10f))
            .mapToolbarEnabled(false)
            .compassEnabled(false)
            .tiltGesturesEnabled(false)
            .zoomControlsEnabled(false)
            .zoomGesturesEnabled(false)
            .scrollGesturesEnabled(false)
            .rotateGesturesEnabled(false)
            .liteMode(true)
    }

    fun attachMapView() {
        mapView.contentDescription = UUID.randomUUID().toString()
        addView(mapView)
        mapView.onCreate(null)
        mapView.onStart()
        mapView.onResume()
        prepareMap()
    }

    /**
     * Set when onDetachedFromWindow destroyed the map view, so onAttachedToWindow recreates it.
     */
    private var mapViewDestroyed = false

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
    }

    /**
     * After the map arrives, this reapplies mapType, turns off gestures and compass, and replays
     * any parked request.
     */
    fun prepareMap() {
        mapView.getMapAsync { googleMap ->
            map = googleMap
            googleMap?.mapType = mapType
            googleMap.uiSettings.setAllGesturesEnabled(false)
            googleMap.uiSettings.isCompassEnabled = false
            pendigPair?.let { (key, target) ->
                displayTarget(key, target)
            }
        }
    }

    var mapType = GoogleMap.MAP_TYPE_HYBRID
        set(value) {
            field = value
            map?.mapType = value
        }

    /**
     * No timeout is posted while the view is not attached, because handler is then null.
     */
    fun displayTarget(cacheKey: String, target: FocusTarget) {

        if (map == null) {
            pendigPair = Pair(cacheKey, target)
            return
        }

        taskStartedAt = System.currentTimeMillis()
        pendigPair = null

        map?.clear()
        map?.let { target.addToMap(it) }
        map?.moveCamera(target.getCameraPosition())
        map?.setOnMapLoadedCallback {
            getSnapShot(cacheKey)
        }
        failRunnable = LocalRunnable(cacheKey) {onSnapshotFailed?.invoke(this, it)}
        this.handler?.postDelayed(failRunnable!!, 4000)
    }

    /**
     * A bitmap with brightness at most 10 is taken again after 150 ms; retry goes 0, 1, 2, 3, so
     * at most four snapshots are taken and the fourth is delivered however dark it is.
     */
    fun getSnapShot(cacheKey: String, retry: Int = 0) {
        map?.snapshot { bitmap ->
            if (bitmap != null) {
                if (UtilsK.brightness(bitmap) <= 10 && retry <= 2) {
                    this@MapThumbGenerationView.handler?.postDelayed({ getSnapShot(cacheKey, retry + 1) }, 150)
                } else {
                    taskStartedAt = null
                    failRunnable?.let {
                        this.handler?.removeCallbacks(it)
                    }
                    onSnapshotReady?.invoke(this, cacheKey, bitmap)
                }
            } else {
                failRunnable?.let {
                    this.handler?.removeCallbacks(it)
                    it.run()
                }
            }
        }
    }

    /**
     * Carries the cache key, so a failure reports the key of the request the timeout was posted
     * for.
     */
    class LocalRunnable(var cacheKey: String, val failed: (String) -> Unit) : Runnable {
        override fun run() {
            failed.invoke(cacheKey)
        }

    }

}
