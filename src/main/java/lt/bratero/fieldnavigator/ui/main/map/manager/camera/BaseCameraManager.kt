/*
 * Keeps a Google Map camera in step with device locations from a registered location source, and
 * reports a follow mode to registered listeners. Incoming locations are stored in a history list,
 * turned into a bearing, and, depending on the mode, wrapped as camera updates. Every queued
 * update goes through one pipeline: enqueueUpdate offers it, tryStartingQueue starts draining only
 * when a map is attached, and each update is posted to the main-thread handler. The finish
 * callback of each animation pulls the next update. A location-availability flow drives the
 * UNAVAILABLE mode, and attachMap and detachMap start and tear down the pipeline.
 */
package lt.bratero.fieldnavigator.ui.main.map.manager.camera

import android.location.Location
import android.os.Handler
import android.os.Looper

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asStateFlow

import lt.bratero.fieldnavigator.ui.main.map.manager.camera.BaseCameraManager.Mode.*
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider
import lt.bratero.fieldsareameasure.map.manager.camera.CameraBearingController
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManagerInterface

/**
 * The sourceKey is used only as the map key under which the provider is registered with the
 * location provider.
 */
open class BaseCameraManager(
    val appLocationProvider: AppLocationProvider,
    val provider: AppLocationProvider.AppCustomLocationSource,
    sourceKey: String
) : CameraManagerInterface {

    /**
     * Every queued camera update is posted here, so map calls run on the main thread; cancelQueue
     * clears this handler completely.
     */
    private val _mHandler = Handler(Looper.getMainLooper())

    /**
     * When false, follow and followIgnoreZoom force north-up, flat following, and the flag is
     * passed to every modifyCameraUpdate call.
     */
    private var mIsTiltAllowed: Boolean = true
    private var mLastBearing: Double? = null
    var mMap: GoogleMap? = null

    /**
     * History of received locations; the last entry seeds follow and feeds the bearing controller.
     * It is cleared only by detachMap.
     */
    private var lastRelevantCoordinates: LinkedList<Location> = object : LinkedList<Location>() {}

    var bearingController: CameraBearingController = CameraBearingController()
    /**
     * Latest bearing from the controller; null falls back to the raw location bearing wherever it
     * is read.
     */
    private var bearing: Float? = null

    var scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    internal var mode: Mode = NOT_FOLLOWING
        private set

    var locationAvailable: Boolean = false

    init {

        // Property initializers and init blocks run in source order, so fields declared further
        // down (listeners, queue, callback) are not yet set inside this block. The block works
        // only because mode is still NOT_FOLLOWING, so onLocationChanged enqueues nothing if
        // activate delivers a location at once.
        appLocationProvider.locationSources[sourceKey] = provider

        appLocationProvider.getLastLocation {
            lastRelevantCoordinates.add(it)
            bearing = it.bearing
        }


        provider.activate {
            onLocationChanged(it)

        }

        // The flow is collected off the main thread, but mode changes are sent back to Main so
        // listeners and queued updates are handled on the UI thread.
        scope.launch(Dispatchers.IO) {
            appLocationProvider.locationAvailabilityState.asStateFlow().collect {
                locationAvailable = it

                this.launch(Dispatchers.Main) {
                    if (it) {
                        // Regaining availability only moves out of UNAVAILABLE; an active follow
                        // mode is left as it is, and following is never resumed automatically.
                        if (mode == UNAVAILABLE) {
                            setMode(
                                NOT_FOLLOWING
                            )
                        }

                    } else {
                        setMode(
                            UNAVAILABLE
                        )
                    }
                }
            }
        }

    }


    fun getMHandler(): Handler {
        return _mHandler;
    }

    fun setTiltAllowed(tiltAllowed: Boolean) {
        this.mIsTiltAllowed = tiltAllowed
    }

    fun getTiltAllowed() : Boolean {
        return mIsTiltAllowed
    }

    fun setLastBearing(bearing: Double?) {
        mLastBearing = bearing
    }

    fun getLastBearing()  : Double? {
        return mLastBearing
    }

    /**
     * Listeners are notified on every call, even when the mode does not change.
     */
    internal fun setMode(mode: Mode) {
        this.mode = mode
        onModeChanged(mode)
    }

    fun attachMap(map: GoogleMap) {
        this.mMap = map

        // Updates queued while no map was attached begin draining now.
        tryStartingQueue()
        appLocationProvider.getLastLocation {
            lastRelevantCoordinates.add(it)
            bearing = it.bearing
        }
    }

    fun detachMap() {
        // cancelFollowing must run before the map is cleared so listeners see the mode change;
        // cancelQueue then drops pending and posted updates.
        cancelFollowing()
        cancelQueue()

        this.mMap = null
        lastRelevantCoordinates.clear()

        bearing = null
    }

    open override fun getMode() : Mode {
        return mode
    }

    protected fun onModeChanged(mode: Mode) {
        trackingStateListeners.forEach{
            it.onChangedOperationMode(mode)
        }
    }

    private val trackingStateListeners: MutableList<CameraTrackingModeChangedListener> = mutableListOf()

    open override fun addCameraTrackingModeChangedListener(listener: CameraTrackingModeChangedListener) {
        trackingStateListeners.add(listener)
    }

    open override fun removeCameraTrackingModeChangedListener(listener: CameraTrackingModeChangedListener) {
        trackingStateListeners.remove(listener)
    }

    override fun center(mapUpdate: MapCameraUpdate) {
        // Dropping to NOT_FOLLOWING stops later locations from queuing updates that would pull the
        // camera away from the centered spot.
        enqueueUpdate(mapUpdate)
        setMode(NOT_FOLLOWING)
    }

    /**
     * Returns false, leaving mode unchanged, when location is unavailable or no location has been
     * received yet. Example: tilt allowed, withBearing=false, tilt=true falls to the last branch
     * and gives FOLLOWING_3D.
     */
    override fun follow(
        withBearing: Boolean,
        tilt: Boolean
    ) : Boolean {

        if (!locationAvailable) {
            return false
        }

        if (!getTiltAllowed()) {
            // Without tilt permission both bearing and tilt are dropped
            initialAnimateCamera(false, false, lastRelevantCoordinates.lastOrNull() ?: return false)

            setMode(FOLLOWING_NORTH)
        } else {
            initialAnimateCamera(withBearing, tilt, lastRelevantCoordinates.lastOrNull() ?: return false)

            setMode(
                if (!withBearing && !tilt) {
                    FOLLOWING_NORTH
                } else if (withBearing && !tilt) {
                    FOLLOWING_2D
                } else if (withBearing && tilt) {
                    FOLLOWING_3D
                } else FOLLOWING_3D
            )
        }
        return true
    }

    /**
     * Same mode selection and failure cases as follow, but the initial camera move keeps the
     * current zoom.
     */
    override fun followIgnoreZoom(
        withBearing: Boolean,
        tilt: Boolean
    ) : Boolean {
        if (!locationAvailable) {
            return false
        }

        if (!getTiltAllowed()) {
            // Without tilt permission both bearing and tilt are dropped
            initialAnimateCameraIgnoreZoom(false, false, lastRelevantCoordinates.lastOrNull() ?: return false)

            setMode(FOLLOWING_NORTH)
        } else {
            initialAnimateCameraIgnoreZoom(withBearing, tilt, lastRelevantCoordinates.lastOrNull() ?: return false)

            setMode(
                if (!withBearing && !tilt) {
                    FOLLOWING_NORTH
                } else if (withBearing && !tilt) {
                    FOLLOWING_2D
                } else if (withBearing && tilt) {
                    FOLLOWING_3D
                } else FOLLOWING_3D
            )
        }

        return true
    }

    override fun cancelFollowing() {
        // Used by detachMap as well, so detaching reports UNAVAILABLE or NOT_FOLLOWING depending
        // on the availability flag.
        if (!locationAvailable) {
            setMode(UNAVAILABLE)
        } else {
            setMode(NOT_FOLLOWING)
        }
    }

    override fun mapZoomIn() {
        mMap?.animateCamera(CameraUpdateFactory.zoomIn())
    }

    override fun mapZoomOut() {
        mMap?.animateCamera(CameraUpdateFactory.zoomOut())
    }

    /**
     * Adjusts zoom by a fraction directly, outside the update queue.
     */
    override fun mapZoomInstantChange(subIntegerChange: Float, duration: Int) {
        mMap?.let {
            // Example: zoom 15.5 with change 0.3 gives 15.8.
            val newZoomLevel = it.cameraPosition.zoom + subIntegerChange;

            // Reaching a limit exactly also aborts. With max zoom 21, a computed 21.0 returns
            // without moving.
            if (it.maxZoomLevel <= newZoomLevel || it.minZoomLevel >= newZoomLevel) {
                // return when exceeds or reaches the zoom limits
                return
            }

            val position = CameraPosition.Builder(it.cameraPosition)
                .zoom(newZoomLevel)
                .build()

            // A zero or negative duration jumps instantly instead of animating.
            if (duration > 0) {
                mMap?.animateCamera(
                    CameraUpdateFactory.newCameraPosition(position),
                    duration,
                    object : GoogleMap.CancelableCallback {
                        override fun onCancel() {
                        }

                        override fun onFinish() {
                        }
                    }
                )
            } else {
                mMap?.moveCamera(CameraUpdateFactory.newCameraPosition(position))
            }
        }
    }

    /**
     * Builds the first camera position for following and queues it as an InitFollowCameraUpdate;
     * nothing happens while no map is attached.
     */
    fun initialAnimateCamera(withBearing: Boolean, tilt: Boolean, location: Location) {

        mMap?.apply {
            val cameraPose = cameraPosition

            // Zoom is raised to at least 17: a current zoom of 12 becomes 17, while 18 stays 18.
            val zoomLevel =
                if (cameraPose.zoom < 17f)
                    17f
                else
                    cameraPose.zoom

            val bearingSetLocation = bearing ?: location.bearing
            val finalLatLng = LatLng(location.latitude, location.longitude)

            val cameraPoseBuilder = CameraPosition.builder()
                .bearing(cameraPose.bearing)
                .zoom(zoomLevel)
                .target(finalLatLng)

            when {
                withBearing -> {
                    // The built position is discarded; the lines below rewrite the builder, so
                    // following with bearing always starts at zoom 19 with the tracked bearing.
                    cameraPoseBuilder.build().also {
                        cameraPoseBuilder.zoom(19f)
                        cameraPoseBuilder.bearing(bearingSetLocation)
                    }
                }
            }
            when {
                // Tilt is set in both branches, so any earlier tilt is reset to 0 when tilt is
                // false.
                tilt -> cameraPoseBuilder.tilt(60f)
                else -> cameraPoseBuilder.tilt(0f)
            }
            val cameraUpdate = CameraUpdateFactory
                .newCameraPosition(cameraPoseBuilder.build())
            enqueueUpdate(
                InitFollowCameraUpdate(
                    cameraUpdate
                )
            )

        }
    }

    /**
     * Same as initialAnimateCamera except the current zoom is always kept, including the case with
     * bearing.
     */
    fun initialAnimateCameraIgnoreZoom(
        withBearing: Boolean,
        tilt: Boolean,
        location: Location
    ) {

        mMap?.apply {
            val cameraPose = cameraPosition

            val zoomLevel = cameraPose.zoom

            val bearingSetLocation = bearing ?: location.bearing
            val finalLatLng = LatLng(location.latitude, location.longitude)

            val cameraPoseBuilder = CameraPosition.builder()
                .bearing(cameraPose.bearing)
                .zoom(zoomLevel)
                .target(finalLatLng)

            when {
                withBearing -> {
                    cameraPoseBuilder.build().also {
                        cameraPoseBuilder.zoom(zoomLevel)
                        cameraPoseBuilder.bearing(bearingSetLocation)
                    }
                }
            }
            when {
                tilt -> cameraPoseBuilder.tilt(60f)
                else -> cameraPoseBuilder.tilt(0f)
            }
            val cameraUpdate = CameraUpdateFactory
                .newCameraPosition(cameraPoseBuilder.build())

            enqueueUpdate(
                InitFollowCameraUpdate(
                    cameraUpdate
                )
            )

        }
    }

    /**
     * Applies an update without queuing it, but its finish still calls continueQueue through
     * updateCallback, which polls the next queued update.
     */
    fun moveAnimateCamera(cameraUpdate: MapCameraUpdate) {
        mMap?.apply {
            val currentPose = cameraPosition

            if (!cameraUpdate.isInstant()) {
                animateCamera(
                    cameraUpdate.modifyCameraUpdate(
                        currentPose,
                        lastRelevantCoordinates,
                        getTiltAllowed()
                    ), 100, updateCallback
                )
            } else {
                // An instant move has no animation callback, so onFinish is called by hand to keep
                // the queue moving.
                moveCamera(
                    cameraUpdate.modifyCameraUpdate(
                        currentPose,
                        lastRelevantCoordinates,
                        getTiltAllowed()
                    )
                )
                updateCallback.onFinish()
            }
        }
    }

    /**
     * Links animations to the queue: finishing pulls the next update, while cancelling (for
     * example by a gesture or another camera call) drops everything pending.
     */
    var updateCallback: GoogleMap.CancelableCallback =
        object : GoogleMap.CancelableCallback {
            override fun onCancel() {
                cancelQueue()
            }

            override fun onFinish() {
                continueQueue()
            }
        }

    private var pendingUpdate: CameraUpdateQueue = CameraUpdateQueue(1)

    /**
     * True from the moment draining starts until the queue is found empty, cancelled, or the map
     * is missing at run time. It stops a second drain from starting.
     */
    private val queueRunning: AtomicBoolean = AtomicBoolean(false)

    @Synchronized
    protected fun enqueueUpdate(update: MapCameraUpdate) {
        pendingUpdate.offer(update)
        tryStartingQueue()
    }

    protected fun tryStartingQueue() {
        // Without a map, updates stay queued until attachMap calls this again.
        if (mMap != null && !queueRunning.get()) {
            queueRunning.set(true)
            continueQueue()
        }
    }

    /**
     * Called once to start and then after each finished update. Each call posts at most one
     * update, so updates run one after another.
     */
    protected fun continueQueue() {
        val cameraUpdate = pendingUpdate.poll()

        if (cameraUpdate != null) {
            _mHandler.post(RunnableCameraUpdate(cameraUpdate))

        } else {
            queueRunning.set(false)
        }
    }

    protected fun cancelQueue() {
        pendingUpdate.clear()
        // A null token removes every pending callback and message on this handler, including
        // RunnableCameraUpdate posts not yet run.
        _mHandler.removeCallbacksAndMessages(null)
        queueRunning.set(false)
    }


    /**
     * Every location is stored and the bearing recomputed whatever the mode; camera updates are
     * queued only in the three following modes.
     */
    open fun onLocationChanged(location: Location) {
        // Always log the updated location
        lastRelevantCoordinates.add(location)

        // Update bearing always
        bearing = getRelevantBearing()
        when (mode) {
            FOLLOWING_3D -> {
                enqueueUpdate(LocationCameraUpdate(location, bearing ?: location.bearing))
            }
            FOLLOWING_2D -> {
                enqueueUpdate(LocationCameraUpdate(location, bearing ?: location.bearing))
            }
            FOLLOWING_NORTH -> {
                // Null bearing is passed for north-up following.
                enqueueUpdate(LocationCameraUpdate(location, null))
            }
            NOT_FOLLOWING, UNAVAILABLE -> {
                // If we are not following or location sources are not active, take care at the point of transitioning into following
            }
        }
    }

    /**
     * Runs one queued update on the main thread with a 150 ms animation; completion or
     * cancellation goes through updateCallback.
     */
    inner class RunnableCameraUpdate(val cameraUpdate: MapCameraUpdate) :
        Runnable {
        override fun run() {

            try {
                mMap?.apply {
                    val currentPose = cameraPosition

                    if (!cameraUpdate.isInstant()) {
                        animateCamera(
                            cameraUpdate.modifyCameraUpdate(
                                currentPose,
                                lastRelevantCoordinates,
                                getTiltAllowed()
                            ), 150, updateCallback
                        )
                    } else {
                        moveCamera(
                            cameraUpdate.modifyCameraUpdate(
                                currentPose,
                                lastRelevantCoordinates,
                                getTiltAllowed()
                            )
                        )
                        updateCallback.onFinish()
                    }
                } ?: queueRunning.set(false)
            } catch (e: Throwable) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                // After a failure the queue still advances, so one bad update does not stop the
                // others.
                updateCallback.onFinish()
            }
        }
    }

    /**
     * Returns null until at least one location has been stored; otherwise the controller picks a
     * bearing from the latest location.
     */
    fun getRelevantBearing(): Float? {
        val location = lastRelevantCoordinates.lastOrNull() ?: return null

        return bearingController.getAppropriateBearing(location)
    }

    override fun switchTilt(tilted: Boolean) {
        // Sets the mode before queuing, so the following state is set to 3D or 2D even if the map
        // was not following.
        setMode(if (tilted) FOLLOWING_3D else FOLLOWING_2D)
        enqueueUpdate(
            TiltCameraUpdate(tilted),
        )
    }


    /**
     * Moves at once, outside the queue, to north-up and flat, keeping the current target and zoom.
     */
    fun resetBearingAndTiltHard() {
        mMap?.moveCamera(
            CameraUpdateFactory
                .newCameraPosition(
                    CameraPosition.builder()
                        .target(mMap!!.cameraPosition.target)
                        .zoom(mMap!!.cameraPosition.zoom)
                        .tilt(0f)
                        .bearing(0f)
                        .build()
                )
        )
    }

    /**
     * Animates over 200 ms to flat tilt, keeping target, zoom and bearing, outside the queue.
     */
    fun resetTiltHard() {
        mMap?.animateCamera(
            CameraUpdateFactory
                .newCameraPosition(
                    CameraPosition.builder()
                        .target(mMap!!.cameraPosition.target)
                        .zoom(mMap!!.cameraPosition.zoom)
                        .tilt(0f)
                        .bearing(mMap!!.cameraPosition.bearing)
                        .build()
                ), 200, object : GoogleMap.CancelableCallback {
                override fun onCancel() {
                }

                override fun onFinish() {
                }
            }
        )
    }

    /**
     * FOLLOWING_NORTH follows without bearing, FOLLOWING_2D with bearing and no tilt, FOLLOWING_3D
     * with tilt. UNAVAILABLE is set from the availability flow.
     */
    enum class Mode {
        FOLLOWING_NORTH,
        FOLLOWING_2D,
        FOLLOWING_3D,
        NOT_FOLLOWING,
        UNAVAILABLE
    }

    interface CameraTrackingModeChangedListener {
        fun onChangedOperationMode(mode: Mode)
    }

}
