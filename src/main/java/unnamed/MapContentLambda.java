/*
 * Captures every argument of one MapScreen call so that the call can be run again later as a
 * two-argument function. The constructor stores each value in a final field without checking it.
 * invoke passes the stored values back in the same order, adding the Composer it receives and a
 * flag value derived from changedFlags. No field changes after construction, so each invocation
 * repeats the map call with identical inputs.
 */
package unnamed;

import java.util.List;

import lt.aldeto.libraries.basemap.MapEventListener;
import lt.aldeto.libraries.basemap.camera.CameraTrackingMode;
import lt.aldeto.libraries.map.google.InitialCameraPosition;

/**
 * Implements Function2, so callers supply a Composer as the first argument and an Integer as the
 * second.
 */
public final class MapContentLambda implements Function2 {
    public final BaseMapEventListener baseMapEventListener;
    /**
     * Kept as a raw List and assigned by reference, so later changes the caller makes to this list
     * are seen on the next invoke.
     */
    public final List features;
    public final MapEventListener mapEventListener;
    public final InitialCameraPosition initialCameraPosition;
    public final FlowSource centerFlow;
    public final FlowSource zoomFlow;
    public final FlowSource rotationFlow;
    public final Function1 onCameraMove;
    /**
     * minZoom and maxZoom are passed through unchanged; nothing here checks that minZoom is not
     * greater than maxZoom.
     */
    public final float minZoom;
    public final float maxZoom;
    /**
     * Boxed types such as this Float and the Double below can hold null, unlike the primitive
     * minZoom and maxZoom.
     */
    public final Float zoomOverride;
    public final Double bearing;
    public final int mapType;
    public final MapOptions mapOptions;
    public final boolean scrollEnabled;
    public final FlowSource selectedFlow;
    public final boolean compassEnabled;
    public final CameraTrackingMode cameraTrackingMode;
    public final Float tiltOverride;
    public final Function1 onMapClick;
    public final OverlayConfig overlayConfig;
    public final ValueProducer overlayContent;
    public final boolean locationEnabled;
    public final ValueProducer onLocationClick;
    public final ValueProducer onSelect;
    public final ValueProducer onDismiss;
    public final Function1 onCameraIdle;
    public final Function2 onMarkerDrag;
    public final boolean clusteringEnabled;
    public final MarkerStyle markerStyle;
    public final Function2 onFeatureDrag;
    /**
     * The eleven action producers share one type and differ only by position, so swapping two of
     * them compiles but routes each handler to the wrong slot.
     */
    public final ValueProducer action1;
    public final ValueProducer action2;
    public final ValueProducer action3;
    public final ValueProducer action4;
    public final ValueProducer action5;
    public final ValueProducer action6;
    public final ValueProducer action7;
    public final ValueProducer action8;
    public final ValueProducer action9;
    public final ValueProducer action10;
    public final ValueProducer action11;
    public final Function2 onPhotoClick;
    /**
     * Read only in invoke, where it is combined with 1 before being passed on.
     */
    public final int changedFlags;

    /**
     * Parameter order matches both the field order and the MapScreen argument order, which keeps
     * the constructor call and the replay in step.
     */
    public MapContentLambda(BaseMapEventListener baseMapEventListener, List features,
                     MapEventListener mapEventListener,
                     InitialCameraPosition initialCameraPosition,
                     FlowSource centerFlow, FlowSource zoomFlow,
                     FlowSource rotationFlow,
                     Function1 onCameraMove,
                     float minZoom,
                     float maxZoom,
                     Float zoomOverride,
                     Double bearing,
                     int mapType,
                     MapOptions mapOptions,
                     boolean scrollEnabled,
                     FlowSource selectedFlow,
                     boolean compassEnabled,
                     CameraTrackingMode cameraTrackingMode,
                     Float tiltOverride,
                     Function1 onMapClick,
                     OverlayConfig overlayConfig,
                     ValueProducer overlayContent,
                     boolean locationEnabled,
                     ValueProducer onLocationClick,
                     ValueProducer onSelect,
                     ValueProducer onDismiss,
                     Function1 onCameraIdle,
                     Function2 onMarkerDrag,
                     boolean clusteringEnabled,
                     MarkerStyle markerStyle,
                     Function2 onFeatureDrag,
                     ValueProducer action1,
                     ValueProducer action2,
                     ValueProducer action3,
                     ValueProducer action4,
                     ValueProducer action5,
                     ValueProducer action6,
                     ValueProducer action7,
                     ValueProducer action8,
                     ValueProducer action9,
                     ValueProducer action10,
                     ValueProducer action11,
                     Function2 onPhotoClick,
                     int changedFlags) {
        // Each assignment stores the reference as given, with no copies and no null checks.
        this.baseMapEventListener = baseMapEventListener;
        this.features = features;
        this.mapEventListener = mapEventListener;
        this.initialCameraPosition = initialCameraPosition;
        this.centerFlow = centerFlow;
        this.zoomFlow = zoomFlow;
        this.rotationFlow = rotationFlow;
        this.onCameraMove = onCameraMove;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.zoomOverride = zoomOverride;
        this.bearing = bearing;
        this.mapType = mapType;
        this.mapOptions = mapOptions;
        this.scrollEnabled = scrollEnabled;
        this.selectedFlow = selectedFlow;
        this.compassEnabled = compassEnabled;
        this.cameraTrackingMode = cameraTrackingMode;
        this.tiltOverride = tiltOverride;
        this.onMapClick = onMapClick;
        this.overlayConfig = overlayConfig;
        this.overlayContent = overlayContent;
        this.locationEnabled = locationEnabled;
        this.onLocationClick = onLocationClick;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onCameraIdle = onCameraIdle;
        this.onMarkerDrag = onMarkerDrag;
        this.clusteringEnabled = clusteringEnabled;
        this.markerStyle = markerStyle;
        this.onFeatureDrag = onFeatureDrag;
        this.action1 = action1;
        this.action2 = action2;
        this.action3 = action3;
        this.action4 = action4;
        this.action5 = action5;
        this.action6 = action6;
        this.action7 = action7;
        this.action8 = action8;
        this.action9 = action9;
        this.action10 = action10;
        this.action11 = action11;
        this.onPhotoClick = onPhotoClick;
        this.changedFlags = changedFlags;
    }

    // Re-runs the map screen with the captured arguments and the given composer.
    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Arguments must follow MapScreen's parameter list exactly; several neighbours share a
        // type (three FlowSource values, many ValueProducer and Function2 values), so a reordering
        // would still compile but misroute data. The Composer comes from the first invoke
        // argument, and the final argument sets the lowest bit of changedFlags before normalizing
        // it: 0 becomes 1, 6 becomes 7, and 5 stays 5.
        MapScreenKt.MapScreen(
                baseMapEventListener,
                features,
                mapEventListener,
                initialCameraPosition,
                centerFlow,
                zoomFlow,
                rotationFlow,
                onCameraMove,
                minZoom,
                maxZoom,
                zoomOverride,
                bearing,
                mapType,
                mapOptions,
                scrollEnabled,
                selectedFlow,
                compassEnabled,
                cameraTrackingMode,
                tiltOverride,
                onMapClick,
                overlayConfig,
                overlayContent,
                locationEnabled,
                onLocationClick,
                onSelect,
                onDismiss,
                onCameraIdle,
                onMarkerDrag,
                clusteringEnabled,
                markerStyle,
                onFeatureDrag,
                action1,
                action2,
                action3,
                action4,
                action5,
                action6,
                action7,
                action8,
                action9,
                action10,
                action11,
                onPhotoClick,
                (Composer) obj,
                BitUtil.normalize(changedFlags | 1)
        );
        // The result is always the shared Unit2 instance, so callers get nothing back beyond the
        // side effects of MapScreen.
        return Unit2.INSTANCE;
    }
}
