/*
 * Collects location fixes from the fused location provider or an external GPS receiver and passes
 * them to Google Maps location sources. The constructor registers the instance with the
 * ExternalGPS singleton for status and location callbacks. activate() chooses the source. If the
 * external receiver is connected, it sets that receiver's sampling rate. Otherwise it requests
 * fused updates at a rate set by the current status, so startMeasuring/startFree must set status
 * before they call it. Both paths end in onLocationChanged, which filters and clips each fix and
 * hands it to mainLocationSource and to the active entries of locationsources.
 */
package lt.bratero.fieldsareameasure.external_gps

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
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
import com.google.android.gms.maps.LocationSource.OnLocationChangedListener
import com.google.android.gms.tasks.OnCompleteListener

import kotlin.math.abs

import lt.aldeto.libraries.externalgps.ExternalGPS
import lt.aldeto.libraries.externalgps.ExternalGPSThread
import lt.aldeto.libraries.externalgps.GPSLocation
import lt.aldeto.libraries.externalgps.transport.Status
import lt.aldeto.libraries.shape_import_android.models.LatLngAlt
import lt.aldeto.libraries.shape_import_android.utils.CoordinatesClipper

class AppLocationProviderOld :LocationCallback, LocationListener, ExternalGPSThread.StatusListener, ExternalGPSThread.LocationUpdateListener{
    companion object {
        const val EXTERNAL_GPS_PROVIDER = "external_gps_provider"
        const val STATUS_INACTIVE = 0
        const val STATUS_FREE = 1
        const val STATUS_MEASURING = 2
        const val STATUS_NAVIGATING = 3
    }
    /**
     * Starts as STATUS_INACTIVE, for which activate() requests no fused updates and only replays
     * the last known location.
     */
    private var status: Int = 0
    val locationsources: MutableList<AppCustomLocationSource> = ArrayList()
    private val fusedProvider: FusedLocationProviderClient
    private val context: Context
    val isExternalConnected: Boolean
        get() = ExternalGPS.getInstance().externalGPSState === Status.CONNECTED
    /**
     * A Handler built without a looper binds to the thread that constructs this object, so posted
     * external-GPS work runs on that thread.
     */
    private var uiThreadRunner = Handler()
    val mainLocationSource: AppCustomLocationSource = AppCustomLocationSource()
    var mainLocationSourceEnabled = true
    private var minRefreshDistance = 1.0f

    /**
     * Fused provider callback: only the newest fix in a batch is forwarded, and earlier ones in
     * the same result are dropped.
     */
    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)
        val lastLocation = locationResult.lastLocation
        if (lastLocation != null) {
            onLocationChanged(lastLocation)
        }
    }

    constructor(ctx: Context , refRate : Double) {
        this.context = ctx
        this.fusedProvider = LocationServices.getFusedLocationProviderClient(ctx)
        ExternalGPS.getInstance().statusListeners.add(this)
        ExternalGPS.getInstance().locationListeners.add(this)
    }

    /**
     * Fused updates are removed first so that a status change or a switch to the external receiver
     * replaces the old request rather than keeping it running alongside.
     */
    fun activate() {
        Log.d("AppLocationProvider", "ACTIVATE GPS CALLED")
        this.fusedProvider.removeLocationUpdates(this)
        // With the external receiver connected this returns early, so no fused request is made and
        // the last-location replay below is skipped.
        if (isExternalConnected) {
            ExternalGPS.getInstance().setSamplingRate(2.5)
            return
        }
        if (status == STATUS_FREE) {
            val request: LocationRequest = LocationRequest.create();
            // Free mode polls about every 3 s, while measuring and navigating ask for 500 ms with
            // a 400 ms floor.
            request.interval = 3030
            request.fastestInterval = 3030
            request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            this.fusedProvider.requestLocationUpdates(request, this, Looper.getMainLooper());
        }
        if (status == STATUS_MEASURING) {

            val request: LocationRequest = LocationRequest.create();
            request.interval = 500
            request.fastestInterval = 400
            request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            this.fusedProvider.requestLocationUpdates(request, this, Looper.getMainLooper());
        }
        if (status == STATUS_NAVIGATING) {
            val request: LocationRequest = LocationRequest.create();
            request.interval = 500
            request.fastestInterval = 400
            request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            this.fusedProvider.requestLocationUpdates(request, this, Looper.getMainLooper());
        }
        // Pushes the last known fix through the normal path so listeners get a position before the
        // first new update arrives.
        getLastLocation { onLocationChanged(it) }
    }

    fun deactivate() {
        this.fusedProvider.removeLocationUpdates(this)
    }

    fun startMeasuring() {
        status = STATUS_MEASURING
        mainLocationSourceEnabled = true;
        activate()
    }

    fun startFree() {
        status = STATUS_FREE
        mainLocationSourceEnabled = true;
        activate()
    }

    /**
     * Needs both fine and coarse permission; if either is missing, or the lookup fails or returns
     * null, the callback is never called.
     */
    fun getLastLocation(onLocation: (Location)->Unit) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {}
        else {
            return
        }
        fusedProvider.getLastLocation()
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful || null == task.result) {
                    return@OnCompleteListener
                }
                onLocation(task.result!!)
            })
    }

    /**
     * Unlike getLastLocation, this always reports an outcome: null for missing permission, failure
     * or cancellation, and a successful lookup with no cached fix also passes null.
     */
    fun getLastLocationNullable(onLocation: (Location?)->Unit) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
            || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            onLocation(null);
            return
        }
        // The task is kept in a variable so that three separate listeners can attach to it; on
        // failure the complete listener skips its call, so onLocation runs once.
        val lookup = fusedProvider.getLastLocation()
        lookup
            .addOnCompleteListener(OnCompleteListener { task ->
                if (task.isSuccessful) {
                    onLocation(task.result);
                }
            })
        lookup
            .addOnFailureListener(){
                onLocation(null);
            }
        lookup
            .addOnCanceledListener() {
                onLocation(null);
            }
    }

    val currentStatus: Int
        get() = status

    override fun onLocationChanged(location: Location) {
        // Both coordinates must be near zero to drop a fix: (0, 0) is ignored, but (0, 0.001)
        // passes.
        if ((abs(location.latitude) < 1.0E-9) && (abs(location.longitude) < 1.0E-9)) {
            // locations at 0,0 are ignored
        } else {
            // The clipped latitude and longitude are written back into the same Location object,
            // so the caller's instance is modified; altitude is not copied back.
            val clippedCoordinate = CoordinatesClipper().clipCoordinatesTo85(LatLngAlt(location.latitude, location.longitude, location.altitude));
            location.latitude = clippedCoordinate.latitude
            location.longitude = clippedCoordinate.longitude
            // mainLocationSource is gated by mainLocationSourceEnabled rather than by its own
            // active flag.
            if (mainLocationSourceEnabled) {
                mainLocationSource.locationListener?.onLocationChanged(location);
            }
            // Only sources that a map has activated, and so hold a listener, receive the fix.
            for (source in locationsources) {
                if (source.active) {
                    source.locationListener?.onLocationChanged(location)
                }
            }
        }
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        if (LocationManager.GPS_PROVIDER == provider) {
            // A fused GPS that reports itself out of service or temporarily unavailable triggers a
            // fresh activate() to re-request updates.
            if (status == LocationProvider.OUT_OF_SERVICE || status == LocationProvider.TEMPORARILY_UNAVAILABLE) {
                activate()
            }
        }
    }

    override fun onProviderEnabled(provider: String) {
        if (LocationManager.GPS_PROVIDER == provider) {
            if (!isExternalConnected) {
                activate()
            }
        }
    }

    /**
     * When the external provider goes away, activate() falls back to fused updates unless the
     * external state still reads CONNECTED.
     */
    override fun onProviderDisabled(provider: String) {
        if (LocationManager.GPS_PROVIDER == provider) {
            if (!isExternalConnected) {
                activate()
            }
        }
        if (EXTERNAL_GPS_PROVIDER == provider) {
            activate()
        }
    }

    /**
     * External status callbacks come from the GPS library's thread, so the reaction is posted to
     * the handler's thread.
     */
    override fun onStatusChanged(status: Status) {
        if (status === Status.DISCONNECTED || status === Status.IO_EXCEPTION) {
            uiThreadRunner.post { onProviderDisabled(EXTERNAL_GPS_PROVIDER) }
        }
        if (status === Status.CONNECTED) {
            uiThreadRunner.post { activate() }
        }
        Exception().printStackTrace()
        uiThreadRunner.post { Log.d("AppLocationProvider", "ACTIVATE GPS CALLED $status") }
    }

    /**
     * Converts the receiver's fix into an android Location tagged with EXTERNAL_GPS_PROVIDER. The
     * dilution value is stored in the accuracy field, and the object is built inside the posted
     * block, so onLocationChanged runs on the handler's thread.
     */
    override fun onLocationUpdate(location: GPSLocation) {
        uiThreadRunner.post {
            val loc: Location = Location(EXTERNAL_GPS_PROVIDER)
            loc.accuracy = location.dilution
            loc.altitude = location.altitude.toDouble()
            loc.latitude = location.lat.toDouble()
            loc.longitude = location.lon.toDouble()
            loc.speed = location.velocity
            loc.time = location.time
            onLocationChanged(loc)
        }
    }

    /**
     * Adapter for the Maps LocationSource contract: the map calls activate with its listener and
     * deactivate to release it, and onLocationChanged reads active and locationListener to decide
     * whether to deliver.
     */
    class AppCustomLocationSource : LocationSource {
        var active: Boolean = false
        var locationListener: OnLocationChangedListener? = null

        override fun deactivate() {
            active = false
            locationListener = null
        }

        override fun activate(
            listener: OnLocationChangedListener
        ) {
            active = true
            locationListener = listener
        }
    }
}
