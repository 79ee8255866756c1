/*
 * Binds one GoogleMap at a time to the shared map toolkit. Settings, callbacks and overlay specs
 * given at any time are kept in pending fields, and they are pushed to the map at once if one is
 * attached, or later by attach. attach builds a fresh adapter, cluster manager, touch manager and
 * main painter on a new render coroutine scope, and wires the map's listeners to them. It then
 * applies follow mode, picks the starting camera, applies type, style, tile and ground overlays,
 * and finally fires the ready callbacks. Map events flow through the listeners into the touch
 * manager and painters, and camera moves produce CameraSnapshots that are remembered for a later
 * restore. detach drops every per-map object but keeps the pending settings and last snapshot for
 * the next map.
 */
package lt.aldeto.libraries.map.google

import android.content.Context
import android.graphics.PointF
import android.location.Location
import android.util.DisplayMetrics
import com.aldeto.geocommons.LatLong
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lt.aldeto.libraries.basemap.MapAdapter
import lt.aldeto.libraries.basemap.MapEventListener
import lt.aldeto.libraries.basemap.MapScroller
import lt.aldeto.libraries.basemap.MapTouchManager
import lt.aldeto.libraries.basemap.camera.CameraMode
import lt.aldeto.libraries.basemap.camera.CameraSnapshot
import lt.aldeto.libraries.basemap.camera.CameraTrackingMode
import lt.aldeto.libraries.basemap.camera.CameraTrackingModeChangedListener
import lt.aldeto.libraries.basemap.camera.CameraTrackingModeListener
import lt.aldeto.libraries.basemap.camera.EngageZoomMode
import lt.aldeto.libraries.basemap.camera.MapCameraUpdate
import lt.aldeto.libraries.basemap.feature.Feature
import lt.aldeto.libraries.basemap.gesture.ToolArmMode
import lt.aldeto.libraries.basemap.gesture.ToolDragEvent
import lt.aldeto.libraries.basemap.groundoverlay.GroundOverlayController
import lt.aldeto.libraries.basemap.groundoverlay.GroundOverlaySpec
import lt.aldeto.libraries.basemap.model.Boundaries
import lt.aldeto.libraries.basemap.painter.FeaturePainter
import lt.aldeto.libraries.basemap.painter.MainPainter
import lt.aldeto.libraries.basemap.style.OverlayStyle
import lt.aldeto.libraries.basemap.tile.TileOverlayController
import lt.aldeto.libraries.basemap.tile.TileOverlaySpec
import lt.aldeto.libraries.basemap.util.transform
import lt.aldeto.libraries.map.google.adapter.GMSMarkerAdapter
import lt.aldeto.libraries.map.google.adapter.GMSPolygonAdapter
import lt.aldeto.libraries.map.google.adapter.GMSPolylineAdapter
import com.google.maps.android.clustering.ClusterManager
import lt.aldeto.libraries.map.google.gesture.ArmSchedule
import lt.aldeto.libraries.map.google.gesture.ArmScheduler
import lt.aldeto.libraries.map.google.gesture.ToolArmHost
import lt.aldeto.libraries.map.google.gesture.ToolArmStateMachine
import lt.aldeto.libraries.map.google.groundoverlay.GMSGroundOverlayAdapter
import lt.aldeto.libraries.map.google.tile.GMSTileOverlayAdapter
import lt.aldeto.libraries.map.utils.toLatLong
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.CameraUpdate

/**
 * Google Maps controller.
 * Owns the state and wiring for a single Google Map instance, bound with [attach] and released with [detach].
 */
open class GoogleMapController(context: Context) {
    /**
     * Chooses what setInitialCameraPosition does once the starting camera has already been
     * resolved: IGNORE only stores the position, and APPLY also centers the camera on it at once.
     */
    enum class LateInitialCameraPolicy {
        IGNORE,
        APPLY,
    }

    /**
     * Result of decideInitialCamera. Only RESTORE and INITIAL make resolveInitialCamera move the
     * camera; the other three leave it where attach put it.
     */
    internal enum class InitialCameraSource {
        PENDING_COMMAND,
        FOLLOW,
        RESTORE,
        INITIAL,
        NONE,
    }

    private val appContext = context.applicationContext
    /**
     * Parent of the painter and arm-timer coroutines. As a SupervisorJob, one failing child does
     * not cancel its siblings. It is cancelled and replaced on every attach by
     * recreateRenderScope, and cancelled by detach.
     */
    private var renderJob: Job = SupervisorJob()
    /**
     * Dispatchers.Main.immediate runs launched work at once when the caller is already on the main
     * thread, which Google Maps calls require.
     */
    private var renderScope: CoroutineScope = CoroutineScope(renderJob + Dispatchers.Main.immediate)
    private val cameraManager = GMSCameraManager()
    /**
     * Given to the map as its location source in attach and fed by onLocationChanged, so the map's
     * my-location layer shows the locations pushed through this controller.
     */
    private val locationSource = PushLocationSource()

    /**
     * Per-map objects from here to editPainter are non-null only between attach and detach, except
     * editPainter, which the caller owns and which survives detach.
     */
    private var attachedMap: GoogleMap? = null
    private var adapter: GMSMapAdapter? = null
    private var clusterManager: GMSCLusterManager? = null
    private var touchManager: MapTouchManager<GMSOverlay>? = null
    private var mainPainter: MainPainter<GMSOverlay>? = null
    private var editPainter: FeaturePainter<GMSOverlay>? = null
    /**
     * The pending fields hold the caller's last requested values; they are not cleared by detach
     * and are reapplied to each newly attached map.
     */
    private var pendingFollowMode: CameraTrackingMode = CameraTrackingMode.NONE
    private var pendingMapType: Int = 1
    private var pendingMyLocationEnabled: Boolean = false
    private var pendingTiltGesturesEnabled: Boolean = true
    private var pendingSingletonPassThrough: Boolean = false
    private var eventListener: MapEventListener? = null
    private var pendingMapStyle: MapStyleOptions? = null

    private var pendingTileSpecs: List<TileOverlaySpec> = emptyList()
    /**
     * Live tile overlays keyed by spec id, reconciled against pendingTileSpecs by
     * applyTileOverlays and emptied on detach.
     */
    private val tileControllers = mutableMapOf<String, TileOverlayController>()
    private var tileOverlayAdapter: GMSTileOverlayAdapter? = null

    private var pendingGroundSpecs: List<GroundOverlaySpec> = emptyList()
    /**
     * Live ground overlays keyed by spec id, reconciled by applyGroundOverlays in the same way as
     * the tile overlays.
     */
    private val groundControllers = mutableMapOf<String, GroundOverlayController>()
    private var groundOverlayAdapter: GMSGroundOverlayAdapter? = null

    /**
     * Gives the arm state machine getter-based reads of the current long-press timing, slop,
     * adapter and touch manager, so later setter calls and reattachment are seen without
     * rebuilding it. Its arm requests and drag events are routed to the caller's callbacks.
     */
    private val toolArmHost = object : ToolArmHost<GMSOverlay> {
        override val toolDragLongPressMs: Long get() = this@GoogleMapController.toolDragLongPressMs
        override val toolDragLongPressSlopDp: Float get() = this@GoogleMapController.toolDragLongPressSlopDp
        override val adapter: MapAdapter<GMSOverlay>? get() = this@GoogleMapController.adapter
        override val touchManager: MapTouchManager<GMSOverlay>? get() = this@GoogleMapController.touchManager

        override fun requestArmMode(screen: PointF, world: LatLong): ToolArmMode =
            onToolArmRequest(screen, world)

        override fun emitToolDrag(event: ToolDragEvent): Boolean =
            onToolDrag(event)
    }

    /**
     * Runs an arm action after delayMs on the render scope current at scheduling time. The
     * returned ArmSchedule cancels that coroutine, and cancelling renderJob in detach or attach
     * cancels it too.
     */
    private val armScheduler = ArmScheduler { delayMs, action ->
        val job = renderScope.launch {
            delay(delayMs)
            action()
        }
        ArmSchedule { job.cancel() }
    }

    /**
     * Built once per controller, so its state outlives attach and detach; detachRuntime notifies
     * it with onDetach.
     */
    private val toolArm = ToolArmStateMachine(toolArmHost, armScheduler)

    val googleMap: GoogleMap?
        get() = attachedMap

    private var featureProvider: () -> List<Feature> = { emptyList() }

    private var featureStyleProvider: (Feature) -> Array<OverlayStyle>? = { null }

    /**
     * Given to the main painter on attach and on each setOnPaintError call.
     */
    private var onPaintError: (Feature?, Throwable) -> Unit = MainPainter.logPaintError

    /**
     * The default rejects every drag event by returning false.
     */
    private var onToolDrag: (ToolDragEvent) -> Boolean = { false }
    fun setOnToolDrag(onToolDrag: (ToolDragEvent) -> Boolean) {
        this.onToolDrag = onToolDrag
    }

    /**
     * The default never arms a tool.
     */
    private var onToolArmRequest: (PointF, LatLong) -> ToolArmMode = { _, _ ->
        ToolArmMode.NONE
    }
    fun setOnToolArmRequest(onToolArmRequest: (PointF, LatLong) -> ToolArmMode) {
        this.onToolArmRequest = onToolArmRequest
    }

    /**
     * Read through the arm host on each use, so a new value takes effect without reattaching.
     */
    private var toolDragLongPressMs: Long = 300L
    fun setToolDragLongPressMs(toolDragLongPressMs: Long) {
        this.toolDragLongPressMs = toolDragLongPressMs
    }

    /**
     * Movement allowance for the long press, in dp, also read live by the arm host.
     */
    private var toolDragLongPressSlopDp: Float = 6f
    fun setToolDragLongPressSlopDp(toolDragLongPressSlopDp: Float) {
        this.toolDragLongPressSlopDp = toolDragLongPressSlopDp
    }

    /**
     * Exposes the arm machine's own scroller, whose strip sizes setToolDragScrollStripsDp edits.
     */
    val toolDragMapScroller: MapScroller get() = toolArm.mapScroller

    val isToolDragArmed: Boolean get() = toolArm.armed

    private var onCameraChanged: (CameraSnapshot) -> Unit = {}
    fun setOnCameraChanged(onCameraChanged: (CameraSnapshot) -> Unit) {
        this.onCameraChanged = onCameraChanged
    }

    private var onTrackingModeChanged: (CameraTrackingMode) -> Unit = {}
    private val trackingModeListeners = mutableListOf<CameraTrackingModeListener>()
    /**
     * Bridges camera manager mode changes into dispatchTrackingMode. init registers it for the
     * controller's whole life, and detach does not remove it.
     */
    private val trackingModeListener = object : CameraTrackingModeChangedListener {
        override fun onChangedOperationMode(mode: CameraMode) {
            dispatchTrackingMode(mode)
        }
    }

    /**
     * A listener already present is not added again, so it is told once per change.
     */
    open fun addCameraTrackingModeChangedListener(listener: CameraTrackingModeListener) {
        if (listener !in trackingModeListeners) {
            trackingModeListeners.add(listener)
        }
    }

    open fun removeCameraTrackingModeChangedListener(listener: CameraTrackingModeListener) {
        trackingModeListeners.remove(listener)
    }

    fun setOnTrackingModeChanged(onTrackingModeChanged: (CameraTrackingMode) -> Unit) {
        this.onTrackingModeChanged = onTrackingModeChanged
    }

    /**
     * Called at the end of attach, after every pending setting has been applied.
     */
    private var onMapReady: () -> Unit = {}
    fun setOnMapReady(onMapReady: () -> Unit) {
        this.onMapReady = onMapReady
    }

    private var onGoogleMapReady: (GoogleMap) -> Unit = {}
    fun setOnGoogleMapReady(onGoogleMapReady: (GoogleMap) -> Unit) {
        this.onGoogleMapReady = onGoogleMapReady
    }

    open val isLocationAvailable: Boolean
        get() = cameraManager.locationAvailable

    init {
        cameraManager.addCameraTrackingModeChangedListener(trackingModeListener)
    }

    /**
     * Stores the specs and applies them if a map is attached; otherwise they wait until attach.
     */
    fun syncTileOverlays(specs: List<TileOverlaySpec>) {
        pendingTileSpecs = specs
        applyTileOverlays()
    }

    fun syncGroundOverlays(specs: List<GroundOverlaySpec>) {
        pendingGroundSpecs = specs
        applyGroundOverlays()
    }

    open fun setInitialCameraPosition(
        position: InitialCameraPosition?,
        whenLate: LateInitialCameraPolicy,
    ) {
        // Stored even when late, so a later attach can still choose it as the INITIAL source.
        pendingInitialCameraPosition = position
        // Moves the camera only after resolveInitialCamera has run. That flag stays true after
        // detach, so APPLY also acts between maps.
        if (position != null && whenLate == LateInitialCameraPolicy.APPLY && initialCameraResolved) {
            cameraManager.center(toInstantUpdate(position))
        }
    }

    open fun setInitialCameraPosition(position: InitialCameraPosition?) {
        setInitialCameraPosition(position, LateInitialCameraPolicy.IGNORE)
    }

    /**
     * Sets the navigation/follow mode.
     * Modes are specified using [CameraTrackingMode].
     *
     * @param mode Mode to follow. Use [CameraTrackingMode.NONE] to cancel following.
     * @return Returns true if the camera follow mode has been set, false otherwise.
     */
    open fun engageFollowMode(mode: CameraTrackingMode): Boolean {
        // UNAVAILABLE is refused and leaves the stored request unchanged.
        if (mode == CameraTrackingMode.UNAVAILABLE) return false
        pendingFollowMode = mode
        // Returns false when no map is attached; the request stays pending and attach applies it.
        return applyFollowMode()
    }

    open fun getRequestedFollowMode(): CameraTrackingMode = pendingFollowMode

    open fun getTrackingMode(): CameraTrackingMode {
        return toTrackingMode(cameraManager.mode)
    }

    open fun switchTilt(tilted: Boolean) {
        cameraManager.switchTilt(tilted)
    }

    open fun setFollowTiltAngle(degrees: Float) {
        cameraManager.followTiltAngle = degrees
    }

    open fun setFollowEngageZoom(zoom: Float?) {
        cameraManager.followEngageZoom = zoom
    }

    open fun setFollowEngageZoom(zoom: Float?, mode: EngageZoomMode) {
        cameraManager.followEngageZoom = zoom
        cameraManager.followEngageZoomMode = mode
    }

    open fun cancelFollowing() {
        // Clears the stored request as well, so the next attach does not engage following again.
        pendingFollowMode = CameraTrackingMode.NONE
        applyFollowMode()
    }

    open fun setLocationAvailable(available: Boolean) {
        cameraManager.locationAvailable = available
    }

    open fun setFollowMode(mode: CameraTrackingMode) {
        engageFollowMode(mode)
    }

    /**
     * Both zoom checks default to one zoom step.
     */
    open fun canZoomIn(step: Float = 1f): Boolean = cameraManager.canZoomIn(step)

    open fun canZoomOut(step: Float = 1f): Boolean = cameraManager.canZoomOut(step)

    open fun mapZoomIn() {
        cameraManager.mapZoomIn()
    }

    open fun mapZoomOut() {
        cameraManager.mapZoomOut()
    }

    open fun mapZoomInstantChange(subIntegerChange: Float, duration: Int) {
        cameraManager.mapZoomInstantChange(subIntegerChange, duration)
    }

    open fun moveCamera(update: MapCameraUpdate<CameraPosition, CameraUpdate>) {
        cameraManager.center(update)
    }

    open fun scrollBy(xPx: Float, yPx: Float) {
        cameraManager.scrollBy(xPx, yPx)
    }

    /**
     * The pointer methods below forward raw screen coordinates to the tool arm state machine
     * unchanged.
     */
    fun onPendingArmInvalidated() {
        toolArm.onPendingArmInvalidated()
    }

    fun onPointerDown(x: Float, y: Float): Boolean =
        toolArm.onPointerDown(x, y)

    fun onPointerMove(x: Float, y: Float) {
        toolArm.onPointerMove(x, y)
    }

    fun onPointerSample(x: Float, y: Float) {
        toolArm.onPointerSample(x, y)
    }

    fun onPointerCancel(x: Float, y: Float) {
        toolArm.onPointerCancel(x, y)
    }

    fun onPointerUp(x: Float, y: Float) {
        toolArm.onPointerUp(x, y)
    }

    open fun setMapStyle(style: MapStyleOptions?) {
        pendingMapStyle = style
        applyMapStyle()
    }

    open fun setMyLocationEnabled(enabled: Boolean) {
        pendingMyLocationEnabled = enabled
        applyMyLocationEnabled()
    }

    /**
     * The flag is set first, so setInitialCameraPosition with APPLY acts immediately from now on.
     * Example: no command was queued before attach, following did not move the camera, and a
     * snapshot from the previous map exists. The result is RESTORE, and the camera jumps to the
     * old target, zoom, tilt and bearing.
     */
    internal fun resolveInitialCamera(hadPendingCommand: Boolean, followMoved: Boolean) {
        initialCameraResolved = true
        when (decideInitialCamera(
            hadPendingCommand = hadPendingCommand,
            followMoved = followMoved,
            hasRestore = lastCameraSnapshot != null,
            hasInitial = pendingInitialCameraPosition != null,
        )) {
            InitialCameraSource.PENDING_COMMAND,
            InitialCameraSource.FOLLOW,
            InitialCameraSource.NONE -> Unit
            // The non-null assertions hold because RESTORE and INITIAL are chosen only when the
            // matching value was non-null.
            InitialCameraSource.RESTORE -> cameraManager.center(toInstantRestore(lastCameraSnapshot!!))
            InitialCameraSource.INITIAL -> cameraManager.center(toInstantUpdate(pendingInitialCameraPosition!!))
        }
    }

    /**
     * The single callback is called before the listeners. The listener list is copied, so a
     * listener may add or remove listeners during the call without a
     * ConcurrentModificationException.
     */
    internal fun dispatchTrackingMode(mode: CameraMode) {
        val trackingMode = toTrackingMode(mode)
        onTrackingModeChanged(trackingMode)
        trackingModeListeners.toList().forEach { listener ->
            listener.onChanged(trackingMode)
        }
    }

    fun getCameraManager(): GMSCameraManager = cameraManager

    fun getEventListener(): MapEventListener? = eventListener

    /**
     * Also updates the current touch manager; attach passes the stored value to each new one.
     */
    fun setEventListener(value: MapEventListener?) {
        eventListener = value
        touchManager?.mapEventListener = value
    }

    fun getFeatureProvider(): () -> List<Feature> = featureProvider

    fun setFeatureProvider(featureProvider: () -> List<Feature>) {
        this.featureProvider = featureProvider
    }

    fun getFeatureStyleProvider(): (Feature) -> Array<OverlayStyle>? = featureStyleProvider

    fun setFeatureStyleProvider(value: (Feature) -> Array<OverlayStyle>?) {
        featureStyleProvider = value
        // The current main painter gets the new provider at once; attach copies it to later
        // painters.
        mainPainter?.styleProvider = value
    }

    fun getOnPaintError(): (Feature?, Throwable) -> Unit = onPaintError

    fun setOnPaintError(value: (Feature?, Throwable) -> Unit) {
        onPaintError = value
        mainPainter?.onPaintError = value
    }

    fun getOnToolDrag(): (ToolDragEvent) -> Boolean = onToolDrag

    fun getOnToolArmRequest(): (PointF, LatLong) -> ToolArmMode = onToolArmRequest

    fun getToolDragLongPressMs(): Long = toolDragLongPressMs

    fun getToolDragLongPressSlopDp(): Float = toolDragLongPressSlopDp

    fun getOnCameraChanged(): (CameraSnapshot) -> Unit = onCameraChanged

    fun getOnTrackingModeChanged(): (CameraTrackingMode) -> Unit = onTrackingModeChanged

    fun getOnMapReady(): () -> Unit = onMapReady

    fun getOnGoogleMapReady(): (GoogleMap) -> Unit = onGoogleMapReady

    /**
     * The defaults reuse the current strip sizes, so setToolDragScrollStripsDp(top = 48f) changes
     * only the top strip and leaves left, right and bottom as they are.
     */
    fun setToolDragScrollStripsDp(
        top: Float = toolDragMapScroller.scrollStripTopDp,
        left: Float = toolDragMapScroller.scrollStripLeftDp,
        right: Float = toolDragMapScroller.scrollStripRightDp,
        bottom: Float = toolDragMapScroller.scrollStripBottomDp,
    ) {
        toolDragMapScroller.scrollStripTopDp = top
        toolDragMapScroller.scrollStripLeftDp = left
        toolDragMapScroller.scrollStripRightDp = right
        toolDragMapScroller.scrollStripBottomDp = bottom
    }

    open fun setTiltGesturesEnabled(enabled: Boolean) {
        pendingTiltGesturesEnabled = enabled
        // Applied to the current adapter now; attach copies the pending value to each new adapter.
        adapter?.tiltGesturesAllowed = enabled
    }

    open fun setMultiselectSingletonPassThrough(enabled: Boolean) {
        pendingSingletonPassThrough = enabled
        // Applied to the current cluster manager now, and copied to each new one in attach.
        clusterManager?.singletonPassThrough = enabled
    }

    /**
     * The camera manager sees the fix before the map's location source does.
     */
    open fun onLocationChanged(location: Location) {
        cameraManager.onLocationChanged(location)
        locationSource.push(location)
    }

    open fun setMapType(type: Int) {
        pendingMapType = type
        applyMapType()
    }

    /**
     * The identity check keeps the same painter from being cleared and repainted. Otherwise the
     * old painter's clear is called before it is dropped, the new one is bound to the current
     * adapter, and everything is repainted.
     */
    fun setEditPainter(newPainter: FeaturePainter<GMSOverlay>?) {
        if (newPainter === editPainter) return

        editPainter?.clear()
        editPainter = newPainter
        adapter?.let { newPainter?.adapter = it }
        invalidate()
    }

    /**
     * Called from the camera idle listener to repaint the main painter.
     */
    open fun onMainPainterIdleUpdate() {
        mainPainter?.paint()
    }

    /**
     * Does nothing before attach. The edit painter paints first, and the features it returns are
     * removed from what the main painter draws, so a feature is not drawn by both. Example: the
     * provider returns A, B and C and the edit painter returns B, so the main painter paints A and
     * C. The lambda captures this call's list until the next invalidate.
     */
    open fun invalidate() {
        val mapAdapter = adapter ?: return
        val features = featureProvider()

        editPainter?.adapter = mapAdapter
        val editFeatures = editPainter?.paint() ?: emptyList()
        val excluded = editFeatures.toSet()

        mainPainter?.let { painter ->
            painter.adapter = mapAdapter
            painter.featuresProvider = { features - excluded }
            painter.paint()
        }
    }

    open fun attach(gMap: GoogleMap, displayMetrics: DisplayMetrics) {
        // Attaching the same map again while it is attached does nothing; any other call tears
        // down the previous map first.
        if (attachedMap === gMap && adapter != null) return
        detachRuntime()

        attachedMap = gMap
        // Switch off the map's own my-location button and map toolbar.
        gMap.getUiSettings().setMyLocationButtonEnabled(false)
        gMap.getUiSettings().setMapToolbarEnabled(false)
        gMap.getUiSettings().B()

        // The old scope's coroutines are cancelled before the new main painter is built on the new
        // scope.
        val scope = recreateRenderScope()
        val newAdapter = GMSMapAdapter(
            listOf(
                GMSPolygonAdapter(),
                GMSMarkerAdapter(appContext),
                GMSPolylineAdapter(),
            ),
            gMap,
            displayMetrics,
        )
        // The cluster manager wraps a library ClusterManager on the same map and takes the pending
        // singleton pass-through flag.
        val newClusterManager = GMSCLusterManager(newAdapter).also { manager ->
            manager.initializeClusterManager(ClusterManager(appContext, gMap))
            manager.singletonPassThrough = pendingSingletonPassThrough
        }
        val newTouchManager = MapTouchManager<GMSOverlay>(newAdapter).also { touch ->
            touch.mapEventListener = eventListener
        }
        val newMainPainter = MainPainter<GMSOverlay>(newClusterManager, scope).also { painter ->
            painter.adapter = newAdapter
            painter.styleProvider = featureStyleProvider
            painter.onPaintError = onPaintError
        }

        adapter = newAdapter
        newAdapter.tiltGesturesAllowed = pendingTiltGesturesEnabled
        clusterManager = newClusterManager
        touchManager = newTouchManager
        mainPainter = newMainPainter
        // An edit painter set before attach is moved onto the new adapter.
        editPainter?.adapter = newAdapter

        // Read before attachMap so it reflects camera commands issued while no map was attached;
        // resolveInitialCamera then keeps those over a restore or initial position.
        val hadCameraCommandBeforeAttach = cameraManager.hasPendingUpdate()
        cameraManager.attachMap(gMap)
        gMap.setLocationSource(locationSource)
        wireListeners(gMap, newClusterManager, newTouchManager, newMainPainter)
        invalidate()
        // Repaints again once the map reports that it has finished loading.
        gMap.setOnMapLoadedCallback { invalidate() }
        applyMyLocationEnabled()
        // The follow result is passed as followMoved, so an engaged follow mode takes priority
        // over the restore and initial positions.
        val followRequested = applyFollowMode()
        resolveInitialCamera(
            hadPendingCommand = hadCameraCommandBeforeAttach,
            followMoved = followRequested,
        )
        // Map type, style and overlays are applied after the camera is settled.
        applyMapType()
        applyMapStyle()
        applyTileOverlays()
        applyGroundOverlays()
        // The ready callbacks run last, once every pending setting is on the map.
        onMapReady()
        onGoogleMapReady(gMap)
    }

    fun detach() {
        detachRuntime()
    }

    /**
     * The arm machine is stopped first. Painters and clusters are cleared while their adapter
     * still exists, then the map's listeners and location source are unset, the camera manager is
     * detached and the render coroutines are cancelled. References are dropped last. Pending
     * fields and lastCameraSnapshot are kept for the next attach.
     */
    private fun detachRuntime() {
        toolArm.onDetach()

        editPainter?.clear()
        mainPainter?.clear()
        clusterManager?.clearAll()
        attachedMap?.apply {
            setOnMarkerClickListener(null)
            setOnMapClickListener(null)
            setOnMapLongClickListener(null)
            setOnCameraMoveStartedListener(null)
            setOnCameraMoveListener(null)
            setOnCameraMoveCanceledListener(null)
            setOnCameraIdleListener(null)
            setOnMapLoadedCallback(null)
            setOnPolygonClickListener(null)
            setOnPolylineClickListener(null)
            setLocationSource(null)
            // setMyLocationEnabled throws SecurityException when location permission is not
            // granted; teardown continues anyway.
            try {
                setMyLocationEnabled(false)
            } catch (e: SecurityException) {
                // Ignored.
            }
        }

        cameraManager.detach()
        // Cancels pending arm timers and painter coroutines; no new scope exists until the next
        // attach.
        renderJob.cancel()

        // Dropping these adapters makes the next apply call create new ones bound to the newly
        // attached map.
        tileControllers.clear()
        tileOverlayAdapter = null
        groundControllers.clear()
        groundOverlayAdapter = null

        adapter = null
        clusterManager = null
        touchManager = null
        mainPainter = null
        attachedMap = null
    }

    private fun recreateRenderScope(): CoroutineScope {
        renderJob.cancel()
        renderJob = SupervisorJob()
        renderScope = CoroutineScope(renderJob + Dispatchers.Main.immediate)
        return renderScope
    }

    /**
     * Reconciles by id. Example: live ids a and b with specs b and c give a removed, b upserted
     * and c added. If two specs share an id, the later one ends up in the map. Without an attached
     * map the specs just wait.
     */
    private fun applyTileOverlays() {
        val map = attachedMap ?: return
        // The adapter is created lazily for the attached map and reused until detach.
        val adapter = tileOverlayAdapter ?: GMSTileOverlayAdapter(map).also { tileOverlayAdapter = it }
        val nextIds = pendingTileSpecs.mapTo(HashSet()) { it.id }
        (tileControllers.keys - nextIds).toList().forEach { id ->
            tileControllers.remove(id)?.remove()
        }
        pendingTileSpecs.forEach { spec ->
            tileControllers[spec.id] = adapter.upsertTileOverlay(spec.id, spec.provider, spec.zIndex)
        }
    }

    /**
     * Same reconciliation as the tile overlays, except that removal goes through the adapter by
     * id.
     */
    private fun applyGroundOverlays() {
        val map = attachedMap ?: return
        val adapter = groundOverlayAdapter ?: GMSGroundOverlayAdapter(map).also { groundOverlayAdapter = it }
        val nextIds = pendingGroundSpecs.mapTo(HashSet()) { it.id }
        (groundControllers.keys - nextIds).toList().forEach { id ->
            groundControllers.remove(id)
            adapter.remove(id)
        }
        pendingGroundSpecs.forEach { spec ->
            groundControllers[spec.id] = adapter.upsert(spec)
        }
    }

    /**
     * A missing location permission makes the call throw SecurityException; it is ignored and the
     * pending value is kept for the next attempt.
     */
    private fun applyMyLocationEnabled() {
        val map = attachedMap ?: return
        try {
            map.setMyLocationEnabled(pendingMyLocationEnabled)
        } catch (e: SecurityException) {
            // Ignored.
        }
    }

    private fun applyMapType() {
        val map = attachedMap ?: return
        // Reads the current map type from the map.
        val currentType = map.getMapType()
        // The map type is set only when it differs from the map's current type.
        if (currentType != pendingMapType) {
            map.setMapType(pendingMapType)
        }
    }

    private fun applyMapStyle() {
        val map = attachedMap ?: return
        val style = pendingMapStyle
        // Sends the style to the map; the returned flag is not used.
        map.setMapStyle(style)
    }

    /**
     * Returns false without a map and for NONE or UNAVAILABLE. The follow modes return the camera
     * manager's follow result and differ only in the bearing and tilt flags.
     */
    private fun applyFollowMode(): Boolean {
        if (attachedMap == null) return false
        return when (pendingFollowMode) {
            CameraTrackingMode.NONE -> {
                cameraManager.cancelFollowing()
                false
            }
            CameraTrackingMode.FOLLOW -> cameraManager.follow(false, false)
            CameraTrackingMode.FOLLOW_WITH_BEARING -> cameraManager.follow(true, false)
            CameraTrackingMode.FOLLOW_WITH_BEARING_TILTED -> cameraManager.follow(true, true)
            CameraTrackingMode.UNAVAILABLE -> false
        }
    }

    /**
     * Runs on every camera move frame; the snapshot is also kept as the restore source.
     */
    private fun emitCameraSnapshot(gMap: GoogleMap) {
        val snapshot = snapshotOf(gMap)
        lastCameraSnapshot = snapshot
        onCameraChanged(snapshot)
    }

    /**
     * Updated on each camera move and idle and not cleared by detach, so it is the RESTORE source
     * for the next attached map.
     */
    private var lastCameraSnapshot: CameraSnapshot? = null
    private var pendingInitialCameraPosition: InitialCameraPosition? = null
    /**
     * Set by resolveInitialCamera and never cleared here.
     */
    private var initialCameraResolved = false

    private fun wireListeners(
        gMap: GoogleMap,
        clusterManager: GMSCLusterManager,
        touchManager: MapTouchManager<GMSOverlay>,
        mainPainter: MainPainter<GMSOverlay>,
    ) {
        // The cluster manager handles the click first. Otherwise the marker's GMSOverlay tag is
        // mapped to the painter's feature if one is indexed, or reported as a plain overlay click.
        // Returning true stops the map's default marker behaviour.
        gMap.setOnMarkerClickListener { marker ->
            val handledByCluster = clusterManager.clusterManager?.onMarkerClick(marker) == true
            if (handledByCluster) true
            else {
                (marker.getTag() as? GMSOverlay)?.let { overlay ->
                    mainPainter.featureIndex[overlay.id]?.let { feature ->
                        touchManager.onFeatureClicked(feature)
                    } ?: touchManager.onOverlayClicked(overlay)
                }
                true
            }
        }
        // A null cluster is reported as an empty list of features.
        clusterManager.clusterManager?.setOnClusterClickListener { cluster ->
            touchManager.onClusterClicked(
                cluster?.items?.let { items -> items.toList().transform { feature } } ?: emptyList()
            )
            true
        }

        clusterManager.clusterManager?.setOnClusterItemClickListener { item ->
            item?.feature?.let(touchManager::onFeatureClicked)
            true
        }

        gMap.setOnMapClickListener { latLng ->
            touchManager.onMapClick(latLng.toLatLong())
        }

        // Skipped while the arm machine asks for it, so a press that arms a tool is not also
        // handled as a map long press.
        gMap.setOnMapLongClickListener { latLng ->
            if (!toolArm.suppressMapLongClick) {
                touchManager.onMapLongClick(latLng.toLatLong())
            }
        }

        gMap.setOnCameraMoveStartedListener { reason ->
            touchManager.onCameraMoveStarted(reason == 1)
        }

        // Each move frame reaches the touch manager first, then produces a snapshot for
        // onCameraChanged.
        gMap.setOnCameraMoveListener {
            touchManager.onCameraMove()
            emitCameraSnapshot(gMap)
        }

        gMap.setOnCameraMoveCanceledListener {
            touchManager.onCameraMoveCanceled()
        }

        // On idle the main painter repaints and the snapshot is stored without calling
        // onCameraChanged.
        gMap.setOnCameraIdleListener {
            touchManager.onCameraIdle()
            onMainPainterIdleUpdate()
            lastCameraSnapshot = snapshotOf(gMap)
        }

        // Polygons and polylines use the same feature-or-overlay lookup as markers, but the
        // listeners return no consumed flag.
        gMap.setOnPolygonClickListener { polygon ->
            (polygon.getTag() as? GMSOverlay)?.let { overlay ->
                mainPainter.featureIndex[overlay.id]?.let { feature ->
                    touchManager.onFeatureClicked(feature)
                } ?: touchManager.onOverlayClicked(overlay)
            }
        }

        gMap.setOnPolylineClickListener { polyline ->
            (polyline.getTag() as? GMSOverlay)?.let { overlay ->
                mainPainter.featureIndex[overlay.id]?.let { feature ->
                    touchManager.onFeatureClicked(feature)
                } ?: touchManager.onOverlayClicked(overlay)
            }
        }
    }

    /**
     * Priority order, first match wins. Example: a queued command beats everything, so with
     * hadPendingCommand true and a snapshot present the result is PENDING_COMMAND. With everything
     * false the result is NONE.
     */
    companion object {
        internal fun decideInitialCamera(
            hadPendingCommand: Boolean,
            followMoved: Boolean,
            hasRestore: Boolean,
            hasInitial: Boolean,
        ): InitialCameraSource = when {
            hadPendingCommand -> InitialCameraSource.PENDING_COMMAND
            followMoved -> InitialCameraSource.FOLLOW
            hasRestore -> InitialCameraSource.RESTORE
            hasInitial -> InitialCameraSource.INITIAL
            else -> InitialCameraSource.NONE
        }
    }

    /**
     * Maps each camera manager mode onto the public tracking mode that is reported to listeners
     * and callers.
     */
    private fun toTrackingMode(mode: CameraMode): CameraTrackingMode = when (mode) {
        CameraMode.NOT_FOLLOWING -> CameraTrackingMode.NONE
        CameraMode.FOLLOWING_NORTH -> CameraTrackingMode.FOLLOW
        CameraMode.FOLLOWING_2D -> CameraTrackingMode.FOLLOW_WITH_BEARING
        CameraMode.FOLLOWING_3D -> CameraTrackingMode.FOLLOW_WITH_BEARING_TILTED
        CameraMode.UNAVAILABLE -> CameraTrackingMode.UNAVAILABLE
    }

    /**
     * Builds bounds from the visible region's northeast and southwest corners, in that order.
     */
    private fun snapshotOf(gMap: GoogleMap): CameraSnapshot {
        val position = gMap.getCameraPosition()
        val bounds = gMap.getProjection().getVisibleRegion().latLngBounds
        return CameraSnapshot(
            position.target.toLatLong(),
            position.zoom,
            position.bearing,
            position.tilt,
            Boundaries.LatLongBounds(
                LatLong(bounds.northeast.latitude, bounds.northeast.longitude),
                LatLong(bounds.southwest.latitude, bounds.southwest.longitude),
            ),
        )
    }

    /**
     * CameraPosition takes tilt before bearing, so the snapshot's bearing and tilt are swapped
     * into that order here.
     */
    private fun toInstantRestore(snapshot: CameraSnapshot) = CameraPositionUpdate(
        CameraPosition(
            LatLng(snapshot.target.latitude, snapshot.target.longitude),
            snapshot.zoom,
            snapshot.tilt,
            snapshot.bearing,
        ),
        true,
        0,
    )

    /**
     * Builds the camera update that resolveInitialCamera and late APPLY calls pass to center,
     * keeping the same tilt-before-bearing order as the restore update.
     */
    private fun toInstantUpdate(position: InitialCameraPosition) = CameraPositionUpdate(
        CameraPosition(
            LatLng(position.latitude, position.longitude),
            position.zoom,
            position.tilt,
            position.bearing,
        ),
        true,
        0,
    )
}
