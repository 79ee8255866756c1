/*
 * Wraps one MapView created for the given activity and forwards each lifecycle callback to it
 * unchanged. The MapView lifecycle requires onCreate first and onDestroy last. The bundle filled
 * by saveInstanceState can be passed back to onCreate to restore the map's state.
 */
package lt.bratero.fieldnavigator.ui.main.map.manager

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.MapView
import com.google.android.material.color.MaterialColors

open class GoogleMapViewManager(val activity: AppCompatActivity){
    private val self: GoogleMapViewManager
        get() = this

    var mapView = MapView(activity)
    init {
        // Fills the view with the theme's colorBackground, resolved through the view's own
        // context, before any map content is drawn.
        mapView.setBackgroundColor(MaterialColors.getColor(mapView, android.R.attr.colorBackground))
    }


    fun onLowMemory(){ mapView.onLowMemory() }

    fun onStart(){
        mapView.onStart()
    }
    fun onStop(){ mapView.onStop() }
    fun onPause(){ mapView.onPause() }
    fun onResume(){ mapView.onResume() }

    fun onCreate(instanceState: Bundle?) {
        mapView.onCreate(instanceState)
    }

    fun onDestroy() {
        mapView.onDestroy()
    }

    fun saveInstanceState(outBundle: Bundle) { mapView.onSaveInstanceState(outBundle) }
}
