/*
 * Composable body, placed in a Box, that shows a Google map. It fills the size and applies the
 * caller's modifier lambda. In preview mode it shows only MapPreview. Otherwise it derives the
 * painter, offset and interaction flags from cameraState. It remembers the report, visibility,
 * style and selection callbacks in the composer, then hands them with the stored flows and
 * settings to GoogleMapCompose. Each argument comes from the constructor-supplied fields, so a new
 * instance is needed to change them.
 */
package unnamed;

import java.util.List;

import lt.aldeto.libraries.basemap.MapEventListener;
import lt.aldeto.libraries.basemap.camera.CameraTrackingMode;
import lt.aldeto.libraries.basemap.painter.FeaturePainter;
import lt.aldeto.libraries.map.google.GoogleMapComposeKt;
import lt.aldeto.libraries.map.google.InitialCameraPosition;

public final class MapComposable implements ComposableFunction3 {
    public final BaseMapEventListener cameraState;
    public final MapEventListener eventListener;
    public final InitialCameraPosition initialCamera;
    public final FlowSource mapProperties;
    public final Function1 onCameraMove;
    public final Function1 onMapClick;
    public final FlowSource mapStyle;
    public final boolean isMyLocationEnabled;
    public final CameraTrackingMode trackingMode;
    public final Float maxZoom;
    public final int padding;
    public final MarkersState markers;
    public final FlowSource compassState;
    public final FlowSource zoomState;
    public final ChannelSink featureVisibleState;
    public final DpValue featuresState;
    public final boolean isInteractive;
    public final Function2 modifier;

    public MapComposable(Function2 function2, BaseMapEventListener baseMapEventListener, boolean z, MapEventListener mapEventListener, InitialCameraPosition initialCameraPosition, FlowSource sharedFlow, Function1 function1, Function1 function12, FlowSource sharedFlow2, boolean z2, CameraTrackingMode cameraTrackingMode, Float f, int i, MarkersState markersState, FlowSource sharedFlow3, FlowSource sharedFlow4, ChannelSink stateFlow, DpValue stateFlow2) {
        super();
        // Parameters are stored one-to-one; the last four flow arguments become compassState,
        // zoomState, featureVisibleState and featuresState, in that order.
        this.modifier = function2;
        this.cameraState = baseMapEventListener;
        this.isInteractive = z;
        this.eventListener = mapEventListener;
        this.initialCamera = initialCameraPosition;
        this.mapProperties = sharedFlow;
        this.onCameraMove = function1;
        this.onMapClick = function12;
        this.mapStyle = sharedFlow2;
        this.isMyLocationEnabled = z2;
        this.trackingMode = cameraTrackingMode;
        this.maxZoom = f;
        this.padding = i;
        this.markers = markersState;
        this.compassState = sharedFlow3;
        this.zoomState = sharedFlow4;
        this.featureVisibleState = stateFlow;
        this.featuresState = stateFlow2;
    }

    @Override
    public final Object invoke(Object boxScopeInstance, Object composer, Object $dirty) {
        BoxScope boxScope = (BoxScope) boxScopeInstance;
        Composer composer2 = (Composer) composer;
        int dirtyFlags = (Integer) $dirty;
        boxScope.getClass();
        // needsCompose is false when bits 0x11 of the dirty flags equal exactly 16. The body runs
        // only when shouldExecute accepts it; otherwise skipToGroupEnd keeps the earlier output.
        boolean needsCompose = (dirtyFlags & 0x11) != 16;
        int changedBit = dirtyFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer2;
        if (composerImpl.shouldExecute(changedBit, needsCompose)) {
            SizeModifier fillMaxSize = SizeModifiers.fillMaxSize;
            Function2 modifier = this.modifier;
            // The modifier lambda is rebuilt only when the modifier changed or no value is
            // remembered yet; it is then layered onto fillMaxSize.
            boolean modifierChanged = composerImpl.changed(modifier);
            Object obj = composerImpl.rememberedValue();
            EmptyMarker2 emptyMarker = ComposeDefaults.EMPTY;
            if (modifierChanged || obj == emptyMarker) {
                obj = new ModifierCallbackLambda(modifier, (byte) 0);
                composerImpl.updateRememberedValue(obj);
            }
            Modifier2 modifier2 = ModifierUtils.withLambda(fillMaxSize, (Function1) obj);
            // The two branches use different group keys, so switching preview mode does not mix
            // their remembered slots.
            if ((Boolean) composerImpl.consume(PreviewModeLocal.KEY)) {
                composerImpl.startReplaceGroup(-1179486493);
                MapContentKt.MapPreview(modifier2, composerImpl, 0);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-1179268780);
                BaseMapEventListener cameraState = this.cameraState;
                FeaturePainter painter = cameraState.getPainter();
                ChannelSink featureVisibleState = this.featureVisibleState;
                // The painter is passed only while featureVisibleState holds true; otherwise
                // GoogleMapCompose gets null.
                FeaturePainter visiblePainter = !((Boolean) featureVisibleState.getValue()).booleanValue() ? null : painter;
                List features = (List) this.featuresState.getValue();
                // Editable states get no map offset and others get 60; notEditable is passed along
                // as well.
                float mapOffset = cameraState.isEditable() ? 0.0F : 60.0F;
                boolean notEditable = !cameraState.isEditable();
                boolean interactive;
                MapStateConfig stateConfig = new MapStateConfig(cameraState, cameraState.getState(), interactive = this.isInteractive);
                // Measure interaction is on only for a MeasureTool state when the composable is
                // interactive.
                boolean interactiveMeasure = cameraState instanceof MeasureTool && interactive;
                ErrorReporter instance = ErrorReporter.INSTANCE;

                // The report callback bound to ErrorReporter.report and the visibility producer
                // are created only when their slot is empty, so they survive recomposition.
                Object obj5 = composerImpl.rememberedValue();
                if (obj5 == emptyMarker) {
                    obj5 = new MultiActionHandler(2, instance, ErrorReporter.class, "report", "report(Llt/aldeto/libraries/basemap/feature/Feature;Ljava/lang/Throwable;)V", 0, (byte)3);
                    composerImpl.updateRememberedValue(obj5);
                }
                ReportFunction reportFunction = (ReportFunction) obj5;

                Object obj2 = composerImpl.rememberedValue();
                if (obj2 == emptyMarker) {
                    obj2 = new ContentLambda(featureVisibleState, (byte) 4);
                    composerImpl.updateRememberedValue(obj2);
                }
                ValueProducer visibilityProducer = (ValueProducer) obj2;

                // Both style functions and the selection listener are rebuilt when cameraState is
                // a different instance. The remember calls must keep this order on every
                // composition because the composer matches them by position.
                boolean stateChanged = composerImpl.changedInstance(cameraState);
                Object obj6 = composerImpl.rememberedValue();
                if (stateChanged || obj6 == emptyMarker) {
                    obj6 = new StyleFeatureFunction(cameraState, (byte) 1);
                    composerImpl.updateRememberedValue(obj6);
                }
                Function1 styleFunction = (Function1) obj6;

                boolean stateChanged2 = composerImpl.changedInstance(cameraState);
                Object obj7 = composerImpl.rememberedValue();
                if (stateChanged2 || obj7 == emptyMarker) {
                    obj7 = new SelectionListener(cameraState, (byte) 5);
                    composerImpl.updateRememberedValue(obj7);
                }
                Function2 selectionListener = (Function2) obj7;

                boolean stateChanged3 = composerImpl.changedInstance(cameraState);
                Object obj8 = composerImpl.rememberedValue();
                if (stateChanged3 || obj8 == emptyMarker) {
                    obj8 = new StyleFeatureFunction(cameraState, (byte) 2);
                    composerImpl.updateRememberedValue(obj8);
                }
                Function1 styleFunction2 = (Function1) obj8;

                Function2 reportCallback = (Function2) reportFunction;
                // changedFlags combines InitialCameraPosition.$stable shifted left by 12 with
                // 0xc00000; it and the trailing integers go straight to GoogleMapCompose.
                int changedFlags = InitialCameraPosition.$stable << 12 | 0xc00000;
                GoogleMapComposeKt.GoogleMapCompose(modifier2, features, visiblePainter, eventListener, this.initialCamera, mapProperties, onCameraMove, visibilityProducer, null, onMapClick, mapStyle, isMyLocationEnabled, trackingMode, false, mapOffset, maxZoom, null, this.padding, markers, styleFunction, selectionListener, 0L, 0.0F, compassState, zoomState, styleFunction2, stateConfig, notEditable, interactiveMeasure, reportCallback, composerImpl, changedFlags, 0, 0, 6365440);
                composerImpl.endGroup(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Unit is returned whether the body was skipped or drawn.
        return Unit2.INSTANCE;
    }
}
