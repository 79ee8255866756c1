package lt.aldeto.libraries.map.google

import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.util.ArrayList
import java.util.LinkedList
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.sign
import lt.aldeto.libraries.basemap.camera.BearingSmoother
import lt.aldeto.libraries.basemap.camera.CameraManagerInterface
import lt.aldeto.libraries.basemap.camera.CameraMode
import lt.aldeto.libraries.basemap.camera.CameraTrackingModeChangedListener
import lt.aldeto.libraries.basemap.camera.CameraUpdateQueue
import lt.aldeto.libraries.basemap.camera.EngageZoomMode
import lt.aldeto.libraries.basemap.camera.MapCameraUpdate
import com.google.android.gms.maps.GoogleMap.CancelableCallback
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import androidx.core.math.MathUtils

/**
 * Google-Map implementation of [CameraManagerInterface].
 *
 * Follows incoming locations with the camera according to the engaged [CameraMode] and runs
 * camera updates one at a time through a queue.
 */
class GMSCameraManager : CameraManagerInterface<CameraPosition, CameraUpdate> {
    /**
     * A handler posting the queued camera updates on the main thread.
     */
    val mHandler = Handler(Objects.requireNonNull(Looper.getMainLooper()))
    /**
     * The attached map, or null while no map is attached.
     */
    var mMap: GoogleMap? = null
    /**
     * The mode presented to listeners: [CameraMode.UNAVAILABLE] while no location is available,
     * otherwise the engaged mode.
     */
    override val mode: CameraMode get() = presentedMode
    override val engagedMode: CameraMode get() = currentMode
    /**
     * Direction the camera follows, taken from the (possibly smoothed) bearings of incoming locations. <br></br>
     * While null, the bearing of the last location is used.
     */
    override val followBearing: Float? get() = bearing
    /**
     * Zoom applied when following is engaged through [follow]; null leaves the zoom unchanged.
     */
    override var followEngageZoom: Float? = null
    /**
     * Whether a new bearing defined by the library should override any possible manual bearing adjustments by the user
     * on new GPS coordinate updates. `true` by default.
     */
    override var followReassertsBearing: Boolean = true
    /**
     * Whether a new tilt defined by the library should override any possible manual tilt adjustments by the user
     * on new GPS coordinate updates. `true` by default.
     */
    override var followReassertsTilt: Boolean = true
    /**
     * The preset tilt-angle used while the camera follows with tilt (45° by default). <br></br>
     * Changing it while following with tilt queues a follow update.
     */
    override var followTiltAngle: Float = DEFAULT_FOLLOW_TILT
        set(value) {
            field = value
            // Only an active tilted follow needs re-centring. Otherwise the new angle takes effect
            // on the next engage or tilt switch.
            if (followTilt && isFollowing) {
                animateFollow(FollowTrigger.TILT_ANGLE_CHANGE)
            }
        }
    /**
     * Indicates whether the current location is accessible or not. <br></br>
     * While `false`, [mode] presents [CameraMode.UNAVAILABLE]; a change notifies the listeners.
     */
    override var locationAvailable: Boolean = true
        set(value) {
            // Listeners are notified only on an actual change, with UNAVAILABLE when the value
            // turns false.
            if (field != value) {
                field = value
                onModeChanged(presentedMode)
            }
        }
    /**
     * Gets and sets the instance of a smoother to be used for the followed bearing. <br></br>
     * Defaults as null, which means no smoothing whatsoever.
     */
    override var bearingSmoother: BearingSmoother? = null
    private val trackingStateListeners: ArrayList<CameraTrackingModeChangedListener> = ArrayList()
    private var bearing: Float? = null
    private var followWithBearing: Boolean = false
    private var followTilt: Boolean = false
    private var currentMode: CameraMode = CameraMode.NOT_FOLLOWING
    private var pendingCameraUpdate: MapCameraUpdate<CameraPosition, CameraUpdate>? = null
    private var pendingEngageZoom: Float? = null
    private var pendingEngageZoomMode: EngageZoomMode = EngageZoomMode.FLOOR
    /**
     * True from tryStartingQueue until the queue drains or cancelQueue runs. It keeps a single
     * RunnableCameraUpdate chain active at a time.
     */
    private val queueRunning = AtomicBoolean(false)
    /**
     * Incremented by cancelQueue; animation callbacks of an earlier chain no longer advance the queue.
     */
    private var queueGeneration = 0
    private var pendingUpdate = CameraUpdateQueue<CameraPosition, CameraUpdate>(1)

    override var followEngageZoomMode: EngageZoomMode = EngageZoomMode.FLOOR
    private val presentedMode: CameraMode
        get() = if (locationAvailable) currentMode else CameraMode.UNAVAILABLE

    private val isFollowing: Boolean
        get() = currentMode == CameraMode.FOLLOWING_NORTH ||
            currentMode == CameraMode.FOLLOWING_2D ||
            currentMode == CameraMode.FOLLOWING_3D

    override fun addCameraTrackingModeChangedListener(listener: CameraTrackingModeChangedListener) {
        // A listener already added is not added twice.
        if (!trackingStateListeners.contains(listener)) {
            trackingStateListeners.add(listener)
        }
    }

    fun attachMap(map: GoogleMap) {
        mMap = map
        // An update kept while detached is queued ahead of anything offered later, then the queue
        // is started.
        val pending = pendingCameraUpdate
        if (pending != null) {
            pendingCameraUpdate = null
            pendingUpdate.offer(pending)
        }
        tryStartingQueue()
    }

    /**
     * Checks whether [resolveZoomStep] allows a zoom change of [step] from the map's current zoom.
     * Without an attached map the check fails (returns `false`).
     */
    private fun hasZoomHeadroom(step: Float): Boolean {
        // Without a map no zoom is possible.
        val map = mMap ?: return false
        return resolveZoomStep(map.cameraPosition().zoom, map.minZoom(), map.maxZoom(), step) != null
    }

    /**
     * The sign is forced so that canZoomIn only checks upward steps and canZoomOut only downward
     * ones, whatever sign the caller passes.
     */
    override fun canZoomIn(step: Float): Boolean = hasZoomHeadroom(step.absoluteValue)

    override fun canZoomOut(step: Float): Boolean = hasZoomHeadroom(-step.absoluteValue)

    override fun cancelFollowing() {
        // Listeners are notified only when the mode actually changes.
        if (currentMode != CameraMode.NOT_FOLLOWING) {
            currentMode = CameraMode.NOT_FOLLOWING
            onModeChanged(presentedMode)
        }
    }

    fun cancelQueue() {
        pendingUpdate.clear()
        // Passing null removes every posted callback, so updates already posted but not yet run
        // are dropped as well.
        mHandler.removeCallbacksAndMessages(null)
        queueGeneration++
        queueRunning.set(false)
    }

    /**
     * Queues [mapUpdate] for execution on the main thread. Without an attached map it is kept as the
     * pending update instead, unless a more important update is already pending.
     *
     * @param mapUpdate camera-updating algorithm of implementation [MapCameraUpdate]
     */
    override fun center(mapUpdate: MapCameraUpdate<CameraPosition, CameraUpdate>) {
        if (mMap == null) {
            val pending = pendingCameraUpdate
            // Equal importance replaces the kept update, so among equals the newest wins; a lower
            // one is discarded.
            if (pending == null || pending.importance <= mapUpdate.importance) {
                pendingCameraUpdate = mapUpdate
            }
        } else {
            pendingUpdate.offer(mapUpdate)
            tryStartingQueue()
        }
    }

    fun continueQueue() {
        val runnableUpdate: MapCameraUpdate<CameraPosition, CameraUpdate>? = pendingUpdate.poll()
        if (runnableUpdate != null) {
            mHandler.post(RunnableCameraUpdate(runnableUpdate))
        } else {
            // The queue is empty, so the next tryStartingQueue may start a new chain.
            queueRunning.set(false)
        }
    }

    private fun onUpdateFinished() {
        continueQueue()
    }

    fun detach() {
        // The map is cleared before the queue is cancelled, so a runnable still reaching run()
        // finds no map and only advances the queue.
        mMap = null
        bearingSmoother?.reset()
        cancelQueue()
    }

    /**
     * Engages following with the configured [followEngageZoom] and [followEngageZoomMode].
     */
    override fun follow(withBearing: Boolean, tilt: Boolean): Boolean = engageFollow(
        withBearing,
        tilt,
        followEngageZoom,
        followEngageZoomMode
    )

    override fun followIgnoreZoom(withBearing: Boolean, tilt: Boolean): Boolean = engageFollow(
        withBearing,
        tilt,
        null,
        EngageZoomMode.FLOOR
    )

    /**
     * Queues a follow update centred on the last relevant location.
     *
     * @param trigger which kind of follow update is being run
     * @return `true` if the follow update was queued, `false` without a map or a location
     */
    private fun animateFollow(trigger: FollowTrigger): Boolean {
        if (mMap == null) {
            return false
        }
        val current: Location? = lastRelevantCoordinates.lastOrNull()
        return if (current != null) {
            val isFix = (trigger == FollowTrigger.FIX)
            val latitude = current.latitude
            val longitude = current.longitude
            val engageZoom = pendingEngageZoom
            val engageZoomMode = pendingEngageZoomMode
            // On a fix, bearing and tilt are only applied while reasserting them is enabled; when applied,
            // a switched-off bearing or tilt is set to 0.
            val targetBearing = if (isFix && !followReassertsBearing) null
            else if (followWithBearing) bearing ?: current.bearing else 0.0f
            // A null tilt keeps the map's current tilt. A tilt of 0 flattens the camera when tilt
            // following is off.
            val followWithTilt = if (isFix && !followReassertsTilt) null
            else if (followTilt) followTiltAngle else 0.0f
            // Fix updates get a lower queue importance than engage and tilt-angle updates.
            val importance = if (trigger == FollowTrigger.FIX) FOLLOW_FIX_IMPORTANCE else FOLLOW_ENGAGE_IMPORTANCE
            pendingUpdate.offer(
                FollowCameraUpdate(
                    latitude,
                    longitude,
                    engageZoom,
                    engageZoomMode,
                    targetBearing,
                    followWithTilt,
                    importance
                )
            )
            // The engage zoom applies once; later follow updates keep the map's current zoom.
            pendingEngageZoom = null
            tryStartingQueue()
            true
        } else false
    }

    /**
     * Stores the follow settings, switches the mode accordingly and queues an engaging follow update.
     * Returns `false` while no map is attached.
     */
    private fun engageFollow(
        withBearing: Boolean,
        tilt: Boolean,
        engageZoom: Float?,
        engageZoomMode: EngageZoomMode
    ): Boolean {
        // Without a map no follow setting or mode changes.
        if (mMap == null) {
            return false
        }
        followWithBearing = withBearing
        followTilt = tilt
        pendingEngageZoom = engageZoom
        pendingEngageZoomMode = engageZoomMode
        // Without bearing the mode is FOLLOWING_NORTH even if tilt is requested. followTilt is
        // still stored, so follow updates apply followTiltAngle in this mode too.
        currentMode = if (!withBearing) {
            CameraMode.FOLLOWING_NORTH
        } else if (tilt) {
            CameraMode.FOLLOWING_3D
        } else {
            CameraMode.FOLLOWING_2D
        }
        // Listeners see the new mode before any update is queued. The mode stays switched even
        // when animateFollow returns false for lack of a location.
        onModeChanged(presentedMode)
        return animateFollow(FollowTrigger.ENGAGE)
    }

    /**
     * Refers only to the update kept while no map was attached, not to queued updates.
     */
    fun hasPendingUpdate(): Boolean = pendingCameraUpdate != null

    override fun mapZoomIn() {
        mMap?.animateCamera(CameraUpdateFactory.zoomIn())
    }

    /**
     * Animates a zoom change of [subIntegerChange], clamped by [resolveZoomStep]; does nothing if no change
     * is possible.
     *
     * @param subIntegerChange the zoom change to execute
     * @param duration         the animation-duration with which the zoom change is to be applied
     */
    override fun mapZoomInstantChange(subIntegerChange: Float, duration: Int) {
        // Clamping uses the current position, and a null result means no animation is issued.
        mMap?.let { map ->
            resolveZoomStep(map.cameraPosition().zoom, map.minZoom(), map.maxZoom(), subIntegerChange)?.let { clamped ->
                map.animateCamera(CameraUpdateFactory.zoomBy(clamped), duration, null)
            }
        }
    }

    override fun mapZoomOut() {
        mMap?.animateCamera(CameraUpdateFactory.zoomOut())
    }

    /**
     * Records [location], updates the followed bearing from it and, while following, queues a follow update.
     */
    fun onLocationChanged(location: Location) {
        lastRelevantCoordinates.add(location)
        // A location without a bearing leaves the stored bearing as it was.
        if (location.hasBearing()) {
            val bearing = location.bearing
            val smoother = bearingSmoother
            this.bearing = if (smoother != null) {
                // The smoother receives the list already containing this location, plus the
                // previous smoothed bearing (null before the first).
                smoother.smooth(location, bearing, lastRelevantCoordinates, this.bearing)
            } else {
                bearing
            }
        }
        // Follow updates from fixes are queued only while in a following mode; otherwise the
        // location is only recorded.
        if (isFollowing) {
            animateFollow(FollowTrigger.FIX)
        }
    }

    /**
     * Notifies the listeners added via [addCameraTrackingModeChangedListener] of [mode].
     */
    fun onModeChanged(mode: CameraMode) {
        for (listener in trackingStateListeners) {
            listener.onChangedOperationMode(mode)
        }
    }

    override fun removeCameraTrackingModeChangedListener(listener: CameraTrackingModeChangedListener) {
        trackingStateListeners.remove(listener)
    }

    override fun scrollBy(distanceX: Float, distanceY: Float) {
        mMap?.animateCamera(CameraUpdateFactory.scrollBy(distanceX, distanceY))
    }

    /**
     * Switches tilt on or off for following and animates the camera straight to the matching tilt,
     * keeping its target, zoom and bearing.
     *
     * @param tilted whether to start tilting or to stop
     */
    override fun switchTilt(tilted: Boolean) {
        // The flag is stored even without a map, so a later follow update uses it.
        followTilt = tilted
        val map = mMap ?: return
        val position = map.cameraPosition()
        val target = position.target
        val zoom = position.zoom
        val bearing = position.bearing
        val tiltAngle = if (tilted) followTiltAngle else 0.0f
        // The CameraPosition argument order is target, zoom, tilt, bearing.
        map.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(target, zoom, tiltAngle, bearing)))
    }

    fun tryStartingQueue() {
        // Starts a chain only when none is running. The chain keeps itself going through
        // onUpdateFinished and continueQueue until poll returns null.
        if (!queueRunning.get()) {
            queueRunning.set(true)
            continueQueue()
        }
    }

    /**
     * Applies one queued camera update on the main thread and continues the queue once it is done.
     */
    inner class RunnableCameraUpdate(val cameraUpdate: MapCameraUpdate<CameraPosition, CameraUpdate>) :
        Runnable {
        private val generation = queueGeneration

        override fun run() {
            val map = mMap
            if (map == null) {
                // Without a map the update is dropped, but the chain still continues so the
                // running flag can be released.
                onUpdateFinished()
                return
            }
            try {
                // The update is built against the map's position when it runs, not when it was
                // queued.
                val update = cameraUpdate.modifyCameraUpdate(map.cameraPosition(), lastRelevantCoordinates, false)
                if (cameraUpdate.isInstant) {
                    map.moveCamera(update)
                    onUpdateFinished()
                } else {
                    // Both callbacks continue the queue. An animation cancelled by a gesture or a
                    // newer animation therefore does not stall later updates, and queueRunning is
                    // released once the queue is empty.
                    map.animateCamera(update, 150, object : CancelableCallback {
                        override fun onCancel() {
                            if (generation == queueGeneration) {
                                onUpdateFinished()
                            }
                        }

                        override fun onFinish() {
                            if (generation == queueGeneration) {
                                onUpdateFinished()
                            }
                        }
                    })
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                onUpdateFinished()
            }
        }
    }

    /**
     * The last few (at most three) received locations, passed to the bearing smoother and to the camera updates.
     */
    private var lastRelevantCoordinates: LinkedList<Location> = object : LinkedList<Location>() {
        // Every add is routed through addLast, so the list never holds more than three locations.
        // With [a, b, c], adding d trims to [b, c] and then appends, giving [b, c, d].
        override fun add(element: Location): Boolean {
            addLast(element)
            return true
        }

        override fun addLast(e: Location) {
            // Trimming to two before appending is what caps the size at three. Only add and
            // addLast are capped this way.
            while (size > 2) {
                removeFirst()
            }
            super.addLast(e)
        }
    }

    /**
     * Follow update centring the camera on a location, with zoom, bearing and tilt resolved by
     * [resolveFollowSpec] against the current camera position.
     *
     * @param importance impact of the update on the camera
     */
    class FollowCameraUpdate(
        private val latitude: Double,
        private val longitude: Double,
        private val engageZoom: Float?,
        private val engageZoomMode: EngageZoomMode,
        private val bearing: Float?,
        private val tilt: Float?,
        override val importance: Int
    ) : MapCameraUpdate<CameraPosition, CameraUpdate> {
        /**
         * Centers camera to the given coordinate with a bearing and tilt defined by arguments to the constructor
         * and with zoom possibly engaged to the argument point.
         */
        override fun modifyCameraUpdate(
            cameraPosition: CameraPosition,
            previousCoordinates: LinkedList<Location>,
            allowTilt: Boolean
        ): CameraUpdate = CameraUpdateFactory.newCameraPosition(
            resolveFollowSpec(
                cameraPosition.zoom,
                cameraPosition.bearing,
                cameraPosition.tilt,
                engageZoom,
                engageZoomMode,
                bearing,
                tilt
            ).let { (zoom, camBearing, camTilt) -> CameraPosition(LatLng(latitude, longitude), zoom, camTilt, camBearing) }
        )

        /**
         * Follow updates always animate, so the queue continues from the animation callbacks.
         */
        override val isInstant: Boolean get() = false
    }

    /**
     * Zoom, bearing and tilt resolved by [resolveFollowSpec].
     */
    internal data class FollowCameraSpec(val zoom: Float, val bearing: Float, val tilt: Float)

    internal companion object {
        /** Queue importance of follow updates caused by a location fix. */
        const val FOLLOW_FIX_IMPORTANCE: Int = -1

        /**
         * Queue importance of engage and tilt-angle follow updates; higher than [FOLLOW_FIX_IMPORTANCE].
         */
        const val FOLLOW_ENGAGE_IMPORTANCE: Int = 3

        /** Default pointer-tilt angle while following. */
        private const val DEFAULT_FOLLOW_TILT: Float = 45.0f

        /**
         * Smallest zoom-change worth dispatching; anything below resolves to `null` so the camera
         * does not issue a pointless animation at the map's zoom limit.
         */
        const val ZOOM_STEP_EPSILON: Float = 0.001f

        /**
         * The effective zoom a follow-update targets: without a finite engage zoom the map's current level
         * wins; with one it is either held as-is ([EngageZoomMode.SET]) or protected as a minimum
         * ([EngageZoomMode.FLOOR]) so an engage zoom can never zoom the user out. A non-finite current zoom
         * gives the engage zoom as-is.
         */
        internal fun resolveEngageZoom(
            currentZoom: Float,
            engageZoom: Float?,
            engageZoomMode: EngageZoomMode
        ): Float {
            // Example: current 15, engage 12: FLOOR gives 15 and SET gives 12. An engage zoom of
            // NaN gives 15.
            val engaged = engageZoom
            if (engaged == null || !engaged.isFinite()) {
                return currentZoom
            }
            if (!currentZoom.isFinite()) {
                return engaged
            }
            return when (engageZoomMode) {
                EngageZoomMode.SET -> engaged
                EngageZoomMode.FLOOR -> max(currentZoom, engaged)
            }
        }

        /**
         * The complete camera spec a follow-update applies: zoom resolved via [resolveEngageZoom]; a `null`
         * [bearing] or [tilt] falls back to the map's current finite value ([currentBearing], [currentTilt]),
         * otherwise to zero.
         *
         * @param currentBearing the map's current bearing
         * @param currentTilt    the map's current tilt angle
         * @param bearing        the bearing to apply, or null to reassert nothing
         * @param tilt           the tilt angle to apply, or null to reassert nothing
         */
        internal fun resolveFollowSpec(
            currentZoom: Float,
            currentBearing: Float,
            currentTilt: Float,
            engageZoom: Float?,
            engageZoomMode: EngageZoomMode,
            bearing: Float?,
            tilt: Float?
        ): FollowCameraSpec {
            // A non-finite current bearing or tilt is not carried over; the value falls back to 0.
            val sanitizedBearing = currentBearing.takeIf { it.isFinite() }
            val sanitizedTilt = currentTilt.takeIf { it.isFinite() }
            return FollowCameraSpec(
                zoom = resolveEngageZoom(currentZoom, engageZoom, engageZoomMode),
                bearing = bearing ?: sanitizedBearing ?: 0.0f,
                tilt = tilt ?: sanitizedTilt ?: 0.0f
            )
        }

        /**
         * Clamps [step] so the resulting absolute zoom stays inside `[minZoom, maxZoom]`.
         *
         * Returns `null` for no valid movement: a non-finite or sub-[ZOOM_STEP_EPSILON] request, a clamp that
         * would move against the requested direction, or because the map is already at the relevant
         * limit (zoom change would be less than [ZOOM_STEP_EPSILON]). When only part of the requested
         * change fits, the returned value is the clamped remainder.
         *
         * Non-finite zoom values or a range with `minZoom >= maxZoom` give [step] unchanged.
         */
        internal fun resolveZoomStep(currentZoom: Float, minZoom: Float, maxZoom: Float, step: Float): Float? {
            if (!step.isFinite()) {
                return null // NaN and infinite steps are ignored.
            }
            // Steps below 0.001 in either direction are treated as no change.
            if (step.absoluteValue < ZOOM_STEP_EPSILON) {
                return null
            }
            // Can't clamp against non-finite values; request the zoom and let the map decide.
            if (!currentZoom.isFinite() || !minZoom.isFinite() || !maxZoom.isFinite()) {
                return step
            }
            // A degenerate range cannot be clamped against either.
            if (minZoom >= maxZoom) {
                return step
            }
            // Example with range [2, 21] and step 1: from 20.5 the target is 21, so 0.5 is
            // returned. From 21 the delta is 0, giving null.
            val targetZoom = MathUtils.clamp(currentZoom + step, minZoom, maxZoom)
            val actualDelta = targetZoom - currentZoom
            if (actualDelta.absoluteValue < ZOOM_STEP_EPSILON) {
                return null // Already at the limit zoom.
            }
            // The current zoom lies outside the range, so clamping would move the other way.
            if (actualDelta.sign != step.sign) {
                return null
            }
            // Example: from 1 with min 2 and step 0.5 the clamp would move by 1, so only 0.5 is
            // returned.
            return if (actualDelta.absoluteValue > step.absoluteValue) {
                // Never move further than requested.
                step
            } else {
                actualDelta
            }
        }
    }

    /**
     * Reason a [FollowCameraUpdate] is being queued; decides whether bearing and tilt get reasserted.
     */
    enum class FollowTrigger {
        /** Following is being engaged — bearing and tilt are always applied. */
        ENGAGE,

        /** A new location fix — bearing and tilt are applied only while reasserting them is enabled. */
        FIX,

        /** The preset tilt-angle changed — bearing and tilt are always applied. */
        TILT_ANGLE_CHANGE
    }
}
