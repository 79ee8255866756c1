/*
 * Connects a map view to the app's location handling. It hands back the GoogleMap once the view
 * loads it asynchronously, checks the location permissions, and turns on the my-location layer
 * using the app's location provider.
 */
package lt.bratero.fieldsareameasure.controllers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider
import lt.aldeto.libraries.map.utils.MapWrapperLayout
import lt.bratero.fieldsareameasure.views.fragments.ExtendedMapView

class MapController(val locationProvider: AppLocationProvider) {

    fun getGoogleMap(fragmentMap: ExtendedMapView, callback : (googleMap: GoogleMap) -> Unit) {
        fragmentMap.getMapAsync {
            callback(it)
        }
    }

    fun setupMap(mapTouchListener: MapWrapperLayout.OnMapTouchListener,callback: () -> Unit) = Unit

    /**
     * Returns true only when both fine and coarse location are granted; coarse alone gives false.
     */
    fun checkPermissions(context : Context) : Boolean {
        return ContextCompat.checkSelfPermission(context,
            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Sets the provider's source before enabling the layer, so the position dot follows that
     * source. Enabling without permission throws SecurityException, so call checkPermissions
     * first. Passing false does not stop the provider.
     */
    fun setMyLocationEnabled(map: GoogleMap, enabled: Boolean) {
        map.setLocationSource(locationProvider.mainLocationSource)
        map.isMyLocationEnabled = enabled
        if (enabled) locationProvider.startFree()
    }

}
