/*
 * Merges fixes from Google's fused provider and an external GPS receiver into one stream for map
 * location sources. startFree or startMeasuring sets a status that activate reads to choose how
 * often the fused provider is polled. While the external receiver is connected, fused updates are
 * switched off instead. Every fix goes through onLocationChanged, which drops points at 0,0, clips
 * coordinates and forwards them to the registered sources.
 */
package lt.bratero.fieldsareameasure.external_gps

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.LocationProvider
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.LocationSource
import lt.aldeto.libraries.externalgps.ExternalGPS
import lt.aldeto.libraries.externalgps.ExternalGPSThread
import lt.aldeto.libraries.externalgps.GPSLocation
import lt.aldeto.libraries.externalgps.transport.Status
import lt.aldeto.libraries.shape_import_android.models.LatLngAlt
import lt.aldeto.libraries.shape_import_android.utils.CoordinatesClipper
import kotlin.math.abs

class AppLocationProvider(private val context: Context, refRate: Double) : LocationCallback(), LocationListener, ExternalGPSThread.StatusListener, ExternalGPSThread.LocationUpdateListener {

    /**
     * Starts INACTIVE, in which activate requests no fused updates but still replays the last
     * known fix.
     */
    private var status: Int = STATUS_INACTIVE

    fun getCurrentStatus(): Int = status

    private val fusedProvider: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * external GPS callbacks are run on that thread.
     */
    private var uiThreadRunner = Handler()

    /**
     * Registration with the ExternalGPS singleton happens at construction, so receiver status
     * changes and fixes reach this object even before activate is called.
     */
    init {
        ExternalGPS.getInstance().statusListeners.add(this)
        ExternalGPS.getInstance().locationListeners.add(this)


    }

    fun isExternalConnected(): Boolean {
        return ExternalGPS.getInstance().externalGPSState == Status.CONNECTED;
    }

    fun activate() {
        Log.d("AppLocationProvider", "ACTIVATE GPS CALLED")
        // Clearing the fused request first means each call leaves exactly one request for the
        // current status, or none when the external receiver is connected.
        fusedProvider.removeLocationUpdates(this)
        // When the external receiver is connected, the method returns early: fixes then arrive
        // through onLocationUpdate, and no fused fix is replayed.
        if (isExternalConnected()) {
            ExternalGPS.getInstance().setSamplingRate(2.5);
            return
        }
        if (status == STATUS_FREE) {
            // Free mode polls every 3030 ms. Measuring and navigating use 500 ms with a 400 ms
            // fastest interval. All requests are high accuracy and delivered on the main looper.
            val locationRequest: LocationRequest = LocationRequest.create().apply {
                interval = 3030
                fastestInterval = 3030
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
            fusedProvider.requestLocationUpdates(locationRequest,
                    this,
                    Looper.getMainLooper())
        }

        if (status == STATUS_MEASURING) {
            val locationRequest: LocationRequest = LocationRequest.create().apply {
                interval = 500
                fastestInterval = 400
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
            fusedProvider.requestLocationUpdates(locationRequest,
                    this,
                    Looper.getMainLooper())
        }
        if (status == STATUS_NAVIGATING) {
            val locationRequest: LocationRequest = LocationRequest.create().apply {
                interval = 500
                fastestInterval = 400
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
            fusedProvider.requestLocationUpdates(locationRequest,
                    this,
                    Looper.getMainLooper())
        }
        // Replays the last known fused fix so listeners get a position before the first new
        // update.
        getLastLocation { onLocationChanged(it) };
    }

    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)
        locationResult.lastLocation?.let {
            onLocationChanged(it)
        }
    }

    fun deactivate() {
        // Stops only fused updates. Status and the external GPS registration are kept, so external
        // fixes still flow.
        fusedProvider.removeLocationUpdates(this)
    }


    fun startMeasuring() {
        // Status is set before activate because activate reads it to pick the request rate.
        // Setting the flag also lets the main source receive fixes again.
        status = STATUS_MEASURING
        mainLocationSourceEnabled = true
        activate()
    }

    fun startFree() {
        status = STATUS_FREE
        mainLocationSourceEnabled = true
        activate()
    }

    val locationsources: List<AppLocationProvider.AppCustomLocationSource> = mutableListOf()
    @SuppressLint("MissingPermission")
    fun getLastLocation(unit: (Location) -> Unit) {
        // Both fine and coarse permission are required. Without them, or when no last fix exists,
        // the callback is never called.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PERMISSION_GRANTED) {
            fusedProvider.lastLocation.addOnCompleteListener {
                if (it.isSuccessful && it.result != null) {
                    unit.invoke(it.result!!)
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun getLastLocationNullable(unit: (Location?) -> Unit) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PERMISSION_GRANTED) {

            val lastLocationTask = fusedProvider.lastLocation
            lastLocationTask.addOnCompleteListener {
                if (it.isSuccessful) {
                    unit.invoke(it.result)
                }

            }
            lastLocationTask.addOnFailureListener {
                unit.invoke(null)
            }
            lastLocationTask.addOnCanceledListener {
                unit.invoke(null)
            }
        } else {
            unit.invoke(null)
        }
    }


    override fun onLocationChanged(location: Location) {
        location.let {

            // A fix within 1e-9 degrees of 0,0 on both axes is dropped before it reaches any
            // listener.
            if (abs(it.latitude) < 0.000000001 && abs(it.longitude) < 0.000000001) {
                return
            }


            val clipper = CoordinatesClipper()
            // manipulating location params
            val clippedCoordinate = clipper.clipCoordinatesTo85(LatLngAlt(it.latitude, it.longitude, it.altitude))

            // The clipped values overwrite the Location in place, so the same mutated object goes
            // to the main source and to every active extra source.
            it.latitude = clippedCoordinate.latitude
            it.longitude = clippedCoordinate.longitude


            // The main source is gated only by mainLocationSourceEnabled and a non-null listener,
            // not by its active flag.
            if (mainLocationSourceEnabled)
                mainLocationSource.locationListener?.onLocationChanged(it)
            locationsources.forEach { source ->
                if (source.active) {
                    source.locationListener?.onLocationChanged(location)
                }
            }
        }
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        if (LocationManager.GPS_PROVIDER == provider) {
            if (status == LocationProvider.OUT_OF_SERVICE || status == LocationProvider.TEMPORARILY_UNAVAILABLE) {
                activate()
            }
        }
    }

    override fun onProviderEnabled(provider: String) {

        if (LocationManager.GPS_PROVIDER == provider && !isExternalConnected()) {
            activate()
        }
    }

    override fun onProviderDisabled(provider: String) {
        if (LocationManager.GPS_PROVIDER == provider && !isExternalConnected()) {
            activate()
        }
        // onStatusChanged(Status) uses this provider name to report a lost receiver. Once
        // isExternalConnected is false, activate restarts fused updates at the current status
        // rate.
        if (EXTERNAL_GPS_PROVIDER == provider) {
            activate()
        }
    }

    override fun onStatusChanged(status: Status) {
        // Receiver callbacks are posted to the handler. A disconnect or IO error goes through
        // onProviderDisabled, and a connect makes activate switch fused updates off.
        if (status == Status.DISCONNECTED || status == Status.IO_EXCEPTION) {
            uiThreadRunner.post { onProviderDisabled(EXTERNAL_GPS_PROVIDER); }
        }
        if (status == Status.CONNECTED) {
            uiThreadRunner.post {
                activate()
            }
        }
        Exception().printStackTrace()
        uiThreadRunner.post { Log.d("AppLocationProvider", "ACTIVATE GPS CALLED " + status) }
    }

    override fun onLocationUpdate(location: GPSLocation) {
        uiThreadRunner.post {
            // The external fix becomes a Location tagged EXTERNAL_GPS_PROVIDER, with the
            // receiver's dilution stored as accuracy. It then follows the same path as fused
            // fixes.
            val tempLocation = Location(EXTERNAL_GPS_PROVIDER)
            tempLocation.accuracy = location.dilution
            tempLocation.altitude = location.altitude.toDouble()
            tempLocation.latitude = location.lat.toDouble()
            tempLocation.longitude = location.lon.toDouble()
            tempLocation.speed = location.velocity

            tempLocation.time = location.time
            onLocationChanged(tempLocation)
        }
    }


    val mainLocationSource: AppCustomLocationSource = AppCustomLocationSource()
    var mainLocationSourceEnabled: Boolean = true

    class AppCustomLocationSource : LocationSource {
        var active: Boolean = false
        var locationListener: LocationSource.OnLocationChangedListener? = null
        /**
         * Clearing the listener is what stops delivery to the main source, since onLocationChanged
         * checks it for null.
         */
        override fun deactivate() {
            this.active = false
            this.locationListener = null
        }

        override fun activate(listener: LocationSource.OnLocationChangedListener) {
            this.active = true
            this.locationListener = listener
        }
    }

    private var minRefreshDistance: Float = 1f

    companion object {
        const val STATUS_INACTIVE: Int = 0
        const val STATUS_FREE: Int = 1
        const val STATUS_MEASURING: Int = 2
        const val STATUS_NAVIGATING: Int = 3
        const val EXTERNAL_GPS_PROVIDER: String = "external_gps_provider"
    }

}
