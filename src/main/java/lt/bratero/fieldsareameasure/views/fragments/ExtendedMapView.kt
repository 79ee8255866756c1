/*
 * Hosts a single Google Maps MapView inside a MapWrapperLayout, forwards the host's lifecycle
 * calls to it and caches the GoogleMap once it is ready. Every constructor builds the child
 * through inflate. getMapAsync hands out the cached map at once, or waits for the MapView to
 * deliver it. onDestroy clears the cache, so later requests go back to the MapView.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import lt.aldeto.libraries.map.utils.MapWrapperLayout

class ExtendedMapView : MapWrapperLayout {

    lateinit var mapView: MapView
    var map: GoogleMap? = null

    constructor(context: Context) : super(context) {
        inflate(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, null)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        inflate(context, null)
    }

    /**
     * Existing children are removed first, so the new MapView becomes the only child. The
     * constructors always pass null attributes, so XML attributes never reach the MapView.
     */
    fun inflate(context: Context, attrs: AttributeSet?) {
        removeAllViews()
        mapView = MapView(context, attrs)
        this.addView(mapView)
    }

    /**
     * MapView needs these lifecycle callbacks forwarded from the owning activity or fragment,
     * starting with onCreate.
     */
    fun onCreate(savedInstanceState: Bundle?) {
        mapView.onCreate(savedInstanceState)
    }

    fun onResume() {
        mapView.onResume()
    }

    fun onPause() {
        mapView.onPause()
    }

    fun onStart() {
        mapView.onStart()
    }

    fun onStop() {
        mapView.onStop()
    }

    fun onDestroy() {
        map = null
        mapView.onDestroy()
    }

    fun onLowMemory() {
        mapView.onLowMemory()
    }

    fun onSaveInstanceState(outState: Bundle) {
        mapView.onSaveInstanceState(outState)
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        map.let {
            if (it == null) {
                mapView.getMapAsync { map: GoogleMap ->
                    this.map = map

                    callback.onMapReady(map)
                }
            } else {
                callback.onMapReady(map!!)
            }
        }

    }
}
