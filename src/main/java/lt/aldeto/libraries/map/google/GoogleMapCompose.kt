/*
 * Hosts a Google MapView inside Compose and hands its GoogleMap to a GoogleMapController, keeping
 * the controller in step with the composable's parameters. Callback parameters are wrapped with
 * rememberUpdatedState and registered in a SideEffect after each successful composition, so the
 * controller invokes the newest lambdas. Plain settings go through LaunchedEffects keyed on their
 * values, and the Flow parameters are collected while they stay the same instance. The AndroidView
 * factory ties the MapView to the host lifecycle and low-memory callbacks, parking both in the
 * view's tag so onRelease can unhook them.
 */
package lt.aldeto.libraries.map.google

import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.graphics.PointF
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.aldeto.geocommons.LatLong
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.MapStyleOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import lt.aldeto.libraries.basemap.MapEventListener
import lt.aldeto.libraries.basemap.camera.CameraSnapshot
import lt.aldeto.libraries.basemap.camera.CameraTrackingMode
import lt.aldeto.libraries.basemap.camera.EngageZoomMode
import lt.aldeto.libraries.basemap.feature.Feature
import lt.aldeto.libraries.basemap.gesture.ToolArmMode
import lt.aldeto.libraries.basemap.gesture.ToolDragEvent
import lt.aldeto.libraries.basemap.painter.FeaturePainter
import lt.aldeto.libraries.basemap.painter.MainPainter
import lt.aldeto.libraries.basemap.style.OverlayStyle
import kotlin.coroutines.resume

/**
 * Jetpack Compose entry point. Owns the [MapView] + [GoogleMapController]
 * lifecycles and forwards parameter changes to the controller.
 */
@Composable
public fun GoogleMapCompose(
    modifier: Modifier = Modifier,
    features: List<Feature>,
    activeEditPainter: FeaturePainter<GMSOverlay>?,
    listener: MapEventListener,
    initialCameraPosition: InitialCameraPosition? = null,
    cameraCommands: Flow<GoogleMapHandle> = emptyFlow(),
    onCameraChanged: (CameraSnapshot) -> Unit = {},
    onMapReady: () -> Unit = {},
    onGoogleMapReady: (GoogleMap) -> Unit = {},
    onTrackingModeChanged: (CameraTrackingMode) -> Unit = {},
    locationUpdates: Flow<GoogleMapHandle> = emptyFlow(),
    showMyLocationDot: Boolean = false,
    followMode: CameraTrackingMode = CameraTrackingMode.NONE,
    locationAvailable: Boolean = true,
    followTiltDegrees: Float = 45f,
    followEngageZoom: Float? = null,
    followEngageZoomMode: EngageZoomMode = EngageZoomMode.FLOOR,
    mapType: Int = GoogleMap.MAP_TYPE_NORMAL,
    mapStyleOptions: MapStyleOptions? = null,
    onToolDrag: (ToolDragEvent) -> Boolean = { false },
    onToolArmRequest: (PointF, LatLong) -> ToolArmMode = { _, _ -> ToolArmMode.NONE },
    /** Press-and-hold trigger for the active tool's drag mode. See
     *  [GoogleMapController.setToolDragLongPressMs]. Defaults to 300 ms. */
    toolDragLongPressMs: Long = 300L,
    /** Maximum movement (dp) that still counts as a stationary press for
     *  the tool-drag hold detector. See
     *  [GoogleMapController.setToolDragLongPressSlopDp]. Defaults to 6 dp. */
    toolDragLongPressSlopDp: Float = 6f,
    tileOverlays: Flow<GoogleMapHandle> = emptyFlow(),
    groundOverlays: Flow<GoogleMapHandle> = emptyFlow(),
    featureStyleProvider: (Feature) -> Array<OverlayStyle>? = { null },
    styleInvalidationKey: Any? = null,
    tiltGesturesEnabled: Boolean = true,
    multiselectSingletonPassThrough: Boolean = false,
    /** Painter-error sink. Forwarded to
     *  [GoogleMapController.setOnPaintError] so callers can route painter
     *  failures to their own logger / crash reporter. Defaults to
     *  `MainPainter.logPaintError`. */
    onPaintError: (Feature?, Throwable) -> Unit = MainPainter.logPaintError,
) {
    val context = LocalContext.current
    // Remembered with no keys, so the same MapView survives every recomposition for as long as
    // this call stays in the composition.
    val mapView = remember { MapView(context) }
    // Keyed on mapView, which never changes here, so one controller exists per MapView.
    val controller = remember(mapView) { GoogleMapController(context) }

    // Each delegate returns the argument from the most recent composition, so lambdas handed to
    // the controller never read a stale value.
    val currentFeatures by rememberUpdatedState(features)
    val currentOnCameraChanged by rememberUpdatedState(onCameraChanged)
    val currentOnTrackingModeChanged by rememberUpdatedState(onTrackingModeChanged)
    val currentOnToolDrag by rememberUpdatedState(onToolDrag)
    val currentOnToolArmRequest by rememberUpdatedState(onToolArmRequest)
    val currentFeatureStyleProvider by rememberUpdatedState(featureStyleProvider)
    val currentOnPaintError by rememberUpdatedState(onPaintError)
    val currentOnMapReady by rememberUpdatedState(onMapReady)
    val currentOnGoogleMapReady by rememberUpdatedState(onGoogleMapReady)

    // Callbacks read the latest parameter values through the updated states.
    SideEffect {
        // The listener is passed as is rather than through an updated state, so a new listener
        // instance replaces the old one after the next composition.
        controller.setEventListener(listener)
        controller.setFeatureProvider { currentFeatures }
        controller.setOnCameraChanged { currentOnCameraChanged(it) }
        controller.setOnTrackingModeChanged { currentOnTrackingModeChanged(it) }
        controller.setOnToolDrag { currentOnToolDrag(it) }
        controller.setOnToolArmRequest { point, latLong -> currentOnToolArmRequest(point, latLong) }
        // The hold duration and slop are plain values, so they are re-sent after every
        // composition, not only when they change.
        controller.setToolDragLongPressMs(toolDragLongPressMs)
        controller.setToolDragLongPressSlopDp(toolDragLongPressSlopDp)
        controller.setFeatureStyleProvider { currentFeatureStyleProvider(it) }
        controller.setOnPaintError { feature, throwable -> currentOnPaintError(feature, throwable) }
        controller.setOnMapReady { currentOnMapReady() }
        controller.setOnGoogleMapReady { currentOnGoogleMapReady(it) }
    }

    // Attach the controller once the map is ready, unless the effect was
    // already disposed by then.
    DisposableEffect(mapView) {
        // Guards against getMapAsync delivering the map after onDispose; without it the controller
        // would be attached after its detach and never detached again.
        var disposed = false
        mapView.getMapAsync { googleMap ->
            if (!disposed) {
                controller.attach(googleMap, mapView.resources.displayMetrics)
            }
        }
        onDispose {
            disposed = true
            // onRelease also calls detach, so detach can run twice for the same controller.
            controller.detach()
        }
    }

    LaunchedEffect(activeEditPainter) { controller.setEditPainter(activeEditPainter) }
    // LaunchedEffect compares keys with equals, so a new list with equal contents does not trigger
    // an invalidate. The controller reads the list itself through the feature provider.
    LaunchedEffect(features) {
        controller.invalidate()
    }
    LaunchedEffect(styleInvalidationKey) {
        // A null key skips invalidating, including on first composition and when the key changes
        // back to null. A change from 1 to 2 invalidates once.
        if (styleInvalidationKey != null) {
            controller.invalidate()
        }
    }
    LaunchedEffect(multiselectSingletonPassThrough) {
        controller.setMultiselectSingletonPassThrough(multiselectSingletonPassThrough)
    }
    // Forwarded on every change, including a change to null.
    LaunchedEffect(initialCameraPosition) {
        controller.setInitialCameraPosition(initialCameraPosition)
    }
    // Camera commands wait until the map view has a size.
    LaunchedEffect(cameraCommands) {
        // Commands are handled one at a time in emission order. While one waits for layout,
        // collection is suspended, so later commands are not handled until it finishes.
        cameraCommands.collect { handle ->
            mapView.awaitLayout()
            controller.handle(handle)
        }
    }
    LaunchedEffect(locationUpdates) {
        // Unlike camera commands, location updates are handled without waiting for the view to
        // have a size.
        locationUpdates.collect { handle -> controller.handleLocation(handle) }
    }
    LaunchedEffect(showMyLocationDot) {
        controller.setMyLocationEnabled(showMyLocationDot)
    }
    LaunchedEffect(followTiltDegrees) {
        controller.setFollowTiltAngle(followTiltDegrees)
    }
    LaunchedEffect(followEngageZoom, followEngageZoomMode) {
        // A change to either key re-sends both values together.
        controller.setFollowEngageZoom(followEngageZoom, followEngageZoomMode)
    }
    LaunchedEffect(followMode) { controller.setFollowMode(followMode) }
    LaunchedEffect(locationAvailable) { controller.setLocationAvailable(locationAvailable) }
    LaunchedEffect(tiltGesturesEnabled) { controller.setTiltGesturesEnabled(tiltGesturesEnabled) }
    LaunchedEffect(mapType) { controller.setMapType(mapType) }
    LaunchedEffect(mapStyleOptions) { controller.setMapStyle(mapStyleOptions) }
    // Caller-owned raster tile overlays.
    LaunchedEffect(tileOverlays) {
        // Each emitted handle goes straight to the controller; collection restarts only if a
        // different Flow instance is passed.
        tileOverlays.collect { handle -> controller.handleTile(handle) }
    }
    // Caller-owned ground (image) overlays.
    LaunchedEffect(groundOverlays) {
        groundOverlays.collect { handle -> controller.handleGround(handle) }
    }

    // onRelease reverses the factory's setup: it detaches the controller, unregisters the
    // component callbacks read back from the tag, and drives the lifecycle observer to its
    // destroyed state.
    AndroidView(
        factory = { ctx ->
            val componentCallbacks = object : ComponentCallbacks {
                // Configuration changes are deliberately ignored; only low-memory signals reach
                // the MapView.
                override fun onConfigurationChanged(newConfig: Configuration) {}

                override fun onLowMemory() {
                    mapView.onLowMemory()
                }
            }
            ctx.registerComponentCallbacks(componentCallbacks)
            val observer = MapLifecycleEventObserver(mapView)
            mapView.tag = MapTagData(componentCallbacks, observer)
            val onAttachStateListener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The lifecycle owner is looked up in the view tree, which is only reachable
                    // once the view is in a window, so the observer is added on attach. It is
                    // added again after a later re-attach.
                    v.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(observer)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Removing the observer on detach keeps the owner's lifecycle from driving a
                    // MapView that is off-screen.
                    v.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(observer)
                }
            }
            mapView.addOnAttachStateChangeListener(onAttachStateListener)
            mapView
        },
        modifier = modifier.pointerInput(controller) {
            // Each gesture is handed to the controller along with the map view. pointerInput is
            // keyed on the controller, so gesture handling restarts only when the controller
            // changes.
            awaitEachGesture {
                controller.handleToolGesture(this, mapView)
            }
        },
        onReset = { },
        onRelease = { view ->
            controller.detach()
            val (callbacks, observer) = view.tagData
            view.context.unregisterComponentCallbacks(callbacks)
            observer.moveToDestroyedState()
            // Nullify the tag so the view no longer references the
            // callbacks or the observer.
            view.tag = null
        },
        update = { },
    )
}


// ─── Helpers ──────────────────────────────────────────────────────────────

private val MapView.tagData: MapTagData
    get() = tag as MapTagData

/**
 * Suspends until the view reports a non-zero size. The awaiting listener is
 * removed on cancellation.
 */
private suspend fun View.awaitLayout() {
    // If the view is already sized, this returns without suspending.
    if (width > 0 && height > 0) return
    suspendCancellableCoroutine { cont ->
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Global layout fires on every layout pass, so zero-size passes leave the listener
                // registered until both dimensions are positive.
                if (width > 0 && height > 0) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // isActive prevents resuming a continuation that was already cancelled.
                    if (cont.isActive) cont.resume(Unit)
                }
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(listener)
        // On cancellation, such as the collecting effect leaving the composition, the listener is
        // removed so it does not keep referencing the view tree observer.
        cont.invokeOnCancellation {
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
}
