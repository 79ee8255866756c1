/*
 * Merges location fixes from Android's GPS provider, the fused location client and an external GPS
 * device into one filtered stream, then fans each accepted fix out to a main map LocationSource
 * and to keyed subscriber sources. activate() clears the platform subscriptions and picks a source
 * in this order: the external device if connected, else the GPS provider at a rate scaled by the
 * task level, else the fused client. Every input ends in onLocationChanged(location, oldLocation),
 * which filters the fix, fixes its bearing, stores it and calls pushLocation. External GPS
 * callbacks are moved to the main thread through a Handler, and availability is published through
 * a StateFlow.
 */
package lt.bratero.fieldsareameasure.core.gps

import android.Manifest
import android.annotation.SuppressLint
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
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.LocationSource

import kotlin.math.abs

import kotlinx.coroutines.flow.MutableStateFlow

import lt.aldeto.libraries.externalgps.ExternalGPS
import lt.aldeto.libraries.externalgps.ExternalGPSThread
import lt.aldeto.libraries.externalgps.GPSLocation
import lt.aldeto.libraries.externalgps.transport.Status
import lt.bratero.fieldsareameasure.data.PreferencesManager

/**
 * It has location sources that subscribe to location provider
 */
class AppLocationProvider(
    private val context: Context,
    val externalGPS: ExternalGPS,
    val preferencesManager: PreferencesManager
) : LocationCallback(), LocationListener, ExternalGPSThread.StatusListener,
    ExternalGPSThread.LocationUpdateListener {

    companion object {
        const val TAG = "AppLocationProvider"
        const val EXTERNAL_GPS_PROVIDER: String = "external_gps_provider"
        /**
         * In milliseconds: a fix closer than 0.5 m to the last one is dropped until this much time
         * has passed since the last stored fix.
         */
        const val FORCED_UPDATE_TIME = 10000

        /**
         * The order of these levels matters, because activate() picks the GPS interval with "<"
         * comparisons against them.
         */
        const val STATUS_INACTIVE = 0
        const val STATUS_FREE = 1
        const val STATUS_MEASURING = 2
        const val STATUS_NAVIGATING = 3
    }

    /**
     * Only the start* methods set this, and getCurrentStatus() returns it; currentLevel is the
     * level that activate() reuses when it reacts to provider events.
     */
    private var status: Int = STATUS_INACTIVE

    /**
     *  Subscribers can be added or removed dynamically
     */
    val locationSources: MutableMap<String, AppCustomLocationSource> = mutableMapOf()

    /**
     * Used for observing if location is available from gps, network or external gps provider
     */
    val locationAvailabilityState = MutableStateFlow(false)

    private val fusedProvider: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * The reason it is used is because provider callbacks might be called
     * on different thread than UI thread
     * so it needs to leave the current thread and post Runnable to UI thread stack
     */
    private var uiThreadRunner: Handler = Handler(Looper.getMainLooper())

    val mainLocationSource = AppCustomLocationSource()

    /**
     * Set to false while navigating, so fixes reach only the keyed sources and not
     * mainLocationSource.
     */
    var mainLocationSourceEnabled = true

    /**
     * While true, a fix skips both the spike check and the near-duplicate filter in
     * onLocationChanged.
     */
    var nextCoordinateIsForced: Boolean = false


    /**
     * Interval in ms is 1000 / refreshRate scaled by level; with 3.0 the free level gives 1000 ms,
     * measuring 1000/(3/1.5) = 500 ms and navigating 333 ms.
     */
    private var refreshRate = 3.0

    private var currentLevel: Int = STATUS_FREE//default state is free at start up

    /**
     * Starts from the value saved in preferences, and each non-null assignment is saved again;
     * setting null is not persisted.
     */
    var lastLocation: Location? = preferencesManager.getLastKnownLocation_2()
        private set(value) {
            field = value
            if (value != null)
                preferencesManager.saveLastKnownLocation(value)
        }
    /**
     * Starts at 0, so for a location restored from preferences the elapsed time is huge and the
     * duplicate filter cannot drop the first fix.
     */
    private var lastLocationTime: Long = 0L

    private var bearingChangeCounter: Int = 0
    private var lastBearing: Double = 0.0

    var spikeDetector: LocationSpikeDetector = LocationSpikeDetector()

    /**
     * Used for observing location availability changes
     */
    val locationAvailabilityReceiver: AvailabilityBroadcastReceiver

    /**
     * Compares enum constants by identity.
     */
    val isExternalConnected: Boolean
        get() = externalGPS.externalGPSState === Status.CONNECTED

    /**
     * Location updates start here only if both permissions are already granted; otherwise nothing
     * is requested until a start* method or a provider event calls activate().
     */
    init {
        locationAvailabilityReceiver =
            AvailabilityBroadcastReceiver.registerReceiver(context) { updateLocationAvailability() }
        externalGPS.statusListeners.add(this)
        externalGPS.locationListeners.add(this)
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            activate(currentLevel) //launches with selected currentLevel
        }

        updateLocationAvailability()
    }

    private fun activate(taskIntensity: Int) {
        Log.d(TAG, "ACTIVATE GPS CALLED")
        currentLevel = taskIntensity
        spikeDetector.spikeReset()
        manager.removeUpdates(this)
        fusedProvider.removeLocationUpdates(this)
        nextCoordinateIsForced = true// accept the next coordinate even if the spike detector rejects it
        // With the device connected, only its sampling rate is set; the platform updates removed
        // above stay off, and fixes come in through onLocationUpdate.
        if (isExternalConnected) {
            externalGPS.setSamplingRate(refreshRate)
            return
        }
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            when {
                taskIntensity < STATUS_MEASURING -> {
                    manager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        (1000 / (refreshRate / 3)).toLong(),
                        0f,
                        this
                    )
                }

                taskIntensity < STATUS_NAVIGATING -> {
                    manager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        (1000 / (refreshRate / 1.5)).toLong(),
                        0f,
                        this
                    )
                }

                else -> {
                    manager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        (1000 / refreshRate).toLong(),
                        0f,
                        this
                    )
                }
            }
            // Subscribers get a point right away instead of waiting for the first live fix.
            pushLastLocation()
            return
        }

        // This path is used when the GPS provider is disabled; the interval and the fastest
        // interval are both 1000 / refreshRate, so 333 ms at the default rate, and callbacks
        // arrive on the main looper.
        val mLocationRequest = LocationRequest.create()
        mLocationRequest.interval = (1000 / refreshRate).toLong()
        mLocationRequest.fastestInterval = (1000 / refreshRate).toLong()
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        fusedProvider.requestLocationUpdates(mLocationRequest, this, Looper.getMainLooper())
        pushLastLocation()
    }

    /**
     * Pushes the stored last location, or the fused provider's last location if none is stored
     */
    private fun pushLastLocation() {
        // A stored location is passed as cached (true), so it is not saved again and the forced
        // flag stays set; a fused result is passed as fresh (false), so it becomes lastLocation.
        val lastLoc = lastLocation
        if (lastLoc == null) {
            getLastLocation { onLocationChanged(it, false) }
        } else {
            onLocationChanged(lastLoc, true)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)
        // Only the newest fix of a batched result is used.
        locationResult.lastLocation?.let { onLocationChanged(it) }
    }

    /**
     * Keyed sources still receive fixes while the main source is disabled.
     */
    fun startNavigation() {
        status = STATUS_NAVIGATING
        mainLocationSourceEnabled = false
        activate(STATUS_NAVIGATING)
    }

    fun startMeasuring() {
        status = STATUS_MEASURING
        mainLocationSourceEnabled = true
        activate(STATUS_MEASURING)
    }

    fun startFree() {
        status = STATUS_FREE
        mainLocationSourceEnabled = true
        activate(STATUS_FREE)
    }

    /**
     * The callback runs only when a location was actually obtained.
     */
    fun getLastLocation(onLocation: (Location) -> Unit) {
        getLastLocationOrNull {
            it?.let { onLocation(it) }
        }
    }

    /**
     * Returns null when either permission is missing, the task fails, or the provider has no last
     * location; otherwise the result arrives in the task's completion listener.
     */
    fun getLastLocationOrNull(onLocation: (Location?) -> Unit) {
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            fusedProvider.lastLocation
                .addOnCompleteListener { task ->
                    if (task.isSuccessful && task.result != null) {
                        val result = task.result
                        onLocation(result)
                    } else {
                        onLocation(null)
                    }
                }
        } else {
            onLocation(null)
        }
    }

    fun getCurrentStatus(): Int {
        return status
    }

    /**
     * Posts straight to the main source, with no spike or duplicate filtering; a location fetched
     * from the fused client is also stored as lastLocation.
     */
    fun forceMainLocationUpdate() {
        val lastLoc = lastLocation
        if (lastLoc != null) {
            if (lastLoc != null) {
                if (mainLocationSourceEnabled) {
                    mainLocationSource.postCoordinates(lastLoc)
                }
            }
        } else {
            getLastLocation {
                lastLocation = it
                lastLocationTime = System.currentTimeMillis()
                if (mainLocationSourceEnabled) {
                    mainLocationSource.postCoordinates(it)
                }
            }
        }
    }

    /**
     * Resets the spike detector and forces acceptance, so the stored or fetched location goes
     * through the normal pipeline to every subscriber.
     */
    fun forceLocationUpdate() {
        spikeDetector.spikeReset()
        val lastLoc = lastLocation
        if (lastLoc != null) {
            nextCoordinateIsForced = true
            onLocationChanged(lastLoc, true)
        } else {
            getLastLocation {
                nextCoordinateIsForced = true
                onLocationChanged(it, false)
            }
        }
    }


    override fun onLocationChanged(location: Location) {
        onLocationChanged(location, false)
    }

    /**
     * @param oldLocation true when the location is a cached one,
     * so it won't be set as last known location
     */
    fun onLocationChanged(location: Location, oldLocation: Boolean) {
        // A fix at exactly (0, 0) within 1E-9 degrees is treated as invalid and ignored.
        if (abs(location.latitude) < 1E-9 && abs(location.longitude) < 1E-9) {
            return
        }
        // validateCoordinate runs for every fix; its result is ignored only while the forced flag
        // is set.
        if (!spikeDetector.validateCoordinate(location) && !nextCoordinateIsForced) {
            return
        }
        // The bearing from the previous fix to this one replaces the device's bearing; the device
        // value is used only when there is no previous fix, and the location object is changed
        // even if the next check drops it.
        var calculatedBearing: Double? = lastLocation?.bearingTo(location)?.toDouble()
        if (calculatedBearing == null && location.hasBearing()) {
            calculatedBearing = location.bearing.toDouble()
        }

        if (calculatedBearing != null) {
            location.bearing = calculatedBearing.toFloat()
        }

        // Example: the last fix was stored at T and a new fix is 0.3 m away; at T+4000 ms it is
        // dropped, and at T+12000 ms it passes because 10000 ms have elapsed.
        if (lastLocation != null && (lastLocation!!.distanceTo(location) < 0.5) && (System.currentTimeMillis() - lastLocationTime) < FORCED_UPDATE_TIME && !nextCoordinateIsForced) {
            return
        }

        // Cached locations neither replace the stored fix nor reset the timer.
        if (!oldLocation) {
            lastLocation = location
            lastLocationTime = System.currentTimeMillis()
        }

        pushLocation(location)

        // A live fix clears the forced flag; a cached one leaves it set, so the next live fix also
        // bypasses the filters.
        nextCoordinateIsForced = oldLocation
    }

    /**
     * Keyed sources receive a fix only while a map has activated them.
     */
    fun pushLocation(location: Location) {
        if (mainLocationSourceEnabled) {
            mainLocationSource.postCoordinates(location)
        }
        for (key in locationSources.keys) {
            val mapEntry = locationSources[key]
            if (mapEntry != null && mapEntry.active) {
                mapEntry.postCoordinates(location)
            }
        }
    }


    /**
     * Reacts to an outage by resubscribing at the current level.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        if (LocationManager.GPS_PROVIDER == provider) {
            when (status) {
                LocationProvider.OUT_OF_SERVICE,
                LocationProvider.TEMPORARILY_UNAVAILABLE -> {
                    activate(currentLevel)
                }
            }
        }
    }

    /**
     * Reactivating switches from fused updates back to the GPS provider; it is skipped while the
     * external device supplies fixes.
     */
    override fun onProviderEnabled(provider: String) {
        if (LocationManager.GPS_PROVIDER == provider) {
            if (!isExternalConnected) {
                activate(currentLevel)
            }
        }
    }

    override fun onProviderDisabled(provider: String) {
        if (LocationManager.GPS_PROVIDER == provider) {
            if (!isExternalConnected) {
                activate(currentLevel)
            }
        }
        // Reached from the external status handler below after a disconnect, so updates fall back
        // to the platform providers.
        if (EXTERNAL_GPS_PROVIDER == provider) {
            activate(currentLevel)
        }
    }

    /**
     * Runs on the external GPS thread, so state changes are posted to the main thread;
     * updateLocationAvailability runs directly on the calling thread.
     */
    override fun onStatusChanged(status: Status) {
        if (status == Status.DISCONNECTED || status == Status.IO_EXCEPTION || status == Status.CONNECTING_FAILED) {
            uiThreadRunner.post {
                // Clears the device's last fix so the next platform fix is not compared against it
                // for bearing or duplicates.
                lastLocation = null
                onProviderDisabled(EXTERNAL_GPS_PROVIDER)
            }
        }
        if (status == Status.CONNECTED) {
            uiThreadRunner.post { activate(currentLevel) }
        }
        Exception().printStackTrace()
        uiThreadRunner.post { Log.d(TAG, "ACTIVATE GPS CALLED $status") }
        updateLocationAvailability()
    }

    /**
     * Builds a platform Location on the main thread; accuracy carries the device's dilution value,
     * and extras record the fix quality and an external-source flag.
     */
    override fun onLocationUpdate(location: GPSLocation) {
        uiThreadRunner.post(Runnable {
            val loc = Location(EXTERNAL_GPS_PROVIDER)
            loc.accuracy = location.dilution //in external gps it uses there dilution
            loc.altitude = location.altitude.toDouble()
            loc.latitude = location.lat.toDouble()
            loc.longitude = location.lon.toDouble()
            loc.speed = location.velocity
            loc.time = location.time

            val b = Bundle()
            b.putInt("quality", location.quality)
            b.putBoolean("isExternalGPS", true)
            loc.extras = b

            onLocationChanged(loc)
        })
    }

    /**
     * Changes refresh rate and reactivates location updates immediately
     *
     * @param refRate new refresh rate
     */
    @Deprecated("This shouldn't be used since this provider subscribes to rate change updates form datastore")
    fun setRefreshRate(refRate: Float) {
        // Takes effect at once by resubscribing at the current level.
        refreshRate = refRate.toDouble()
        activate(currentLevel)
    }

    /**
     * Location counts as available when system location is enabled or the external device is
     * connected.
     */
    private fun updateLocationAvailability() {
        val externalGps = externalGPS.externalGPSState === Status.CONNECTED
        val locationAvailable = LocationManagerCompat.isLocationEnabled(manager) || externalGps

        if (locationAvailabilityState.value != locationAvailable) { // push to state flow only if data changes to avoid unnecessary subscriber events
            locationAvailabilityState.tryEmit(locationAvailable)
        }
    }

    /**
     * Map LocationSource that remembers the last posted fix, so a listener attached later by
     * activate() gets it immediately; postCoordinates stores the fix even when no listener is
     * attached.
     */
    class AppCustomLocationSource : LocationSource {
        var active: Boolean = false

        private var locationListener: LocationSource.OnLocationChangedListener? = null
        var lastPostedLoc: Location? = null

        fun postCoordinates(location: Location) {
            lastPostedLoc = location
            locationListener?.onLocationChanged(location)
        }

        override fun deactivate() {
            active = false
            locationListener = null
        }

        override fun activate(listener: LocationSource.OnLocationChangedListener) {
            active = true
            locationListener = listener
            lastPostedLoc?.let { listener.onLocationChanged(it) }
        }
    }
}
