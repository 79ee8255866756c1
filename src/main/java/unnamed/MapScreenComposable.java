/*
 * Builds a map screen as a two-argument callable that receives a ComposerImpl and an Integer of
 * flags, and returns Unit2.instance on both paths. The constructor only stores its arguments.
 * invoke reads them and hands them to MapScaffoldKt.MapScaffold as a modifier, three composable
 * lambdas, two optional ones, the camera's Dp value and a list of overlay content. The two
 * optional lambdas are built only when mapSource, or mapStateHolder.listener, is a
 * FieldMeasureToolController. Callback objects keyed on mapState with locationSource, on
 * mapStateHolder and on the listener are kept in the composer's remembered slot and rebuilt only
 * when their key changes.
 */
package unnamed;

import lt.aldeto.libraries.basemap.MapEventListener;
import lt.aldeto.libraries.basemap.camera.CameraTrackingMode;
import lt.aldeto.libraries.map.google.InitialCameraPosition;

public final class MapScreenComposable implements Function2 {

    public final boolean isTrackingEnabled;
    public final boolean isReadOnly;
    public final float minZoom;
    public final float maxZoom;
    public final CameraTrackingMode cameraTrackingMode;
    public final boolean isInteractive;
    public final int paddingTop;
    public final boolean isCompassEnabled;
    public final MapEventListener mapEventListener;
    public final InitialCameraPosition initialCameraPosition;
    public final Float zoomLevel;
    public final MapConfig mapConfig;
    /**
     * Typed as a BaseMapEventListener. invoke tests it against FieldMeasureToolController to
     * decide whether the measure-tool lambda exists, and also hands it to MapComposable and
     * SelectionToolbarContent.
     */
    public final BaseMapEventListener mapSource;
    public final MapStyle mapStyle;
    public final MarkerProvider markerProvider;
    public final PolygonProvider polygonProvider;
    public final MapLayers mapLayers;
    public final ValueProducer onMapClick;
    public final ChannelSink locationSource;
    public final FlowSource overlayContent;
    public final FlowSource topContent;
    public final Function1 onStartDraw;
    public final Function1 onStopDraw;
    public final FlowSource centerContent;
    public final DpValue fabContent;
    public final ChannelSink sideContent;
    public final FlowSource bottomContent;
    public final ToolbarStyle mapPadding;
    public final Arrangement mapState;
    /**
     * Read on every invoke for its listener and controller. It is also the key for the remembered
     * TaggedLambda, so replacing the holder rebuilds that callback.
     */
    public final MapStateHolder mapStateHolder;
    public final ValueProducer onMapLongClick;
    public final ValueProducer onCameraMove;
    public final ValueProducer onCameraIdle;
    public final ValueProducer onMarkerClick;
    public final ValueProducer onMarkerDrag;
    public final Function2 onLoaded;
    public final ValueProducer onPolylineClick;
    public final ValueProducer onPolygonClick;
    public final ValueProducer onInfoWindowClick;
    public final MapOverlays mapOverlays;
    public final Function2 onMapReady;
    public final ValueProducer onMarkerInfo;
    public final DpValue onMeasureTap;
    public final Function2 onGestureEnd;
    public final ValueProducer onPolygonEdit;
    public final ValueProducer onPolylineEdit;
    /**
     * invoke reads its current Dp once per call for MapScaffold's float argument, while
     * SelectionToolbarContent receives the holder itself.
     */
    public final DpValue cameraPositionState;

    public final DpValue toolbarContent;

    /**
     * Stores each argument without checks. invoke dereferences mapStateHolder on every run and
     * cameraPositionState whenever content is built, so both must be non-null. The other values,
     * including the nullable zoomLevel, are passed on as given.
     */
    public MapScreenComposable(Arrangement mapState, BaseMapEventListener mapSource, MapStateHolder mapStateHolder, ChannelSink locationSource, DpValue cameraPositionState, MapConfig mapConfig, boolean isInteractive, ValueProducer onMapClick, ValueProducer onMapLongClick, ValueProducer onCameraMove, ValueProducer onCameraIdle, MapStyle mapStyle, MarkerProvider markerProvider, PolygonProvider polygonProvider, ValueProducer onMarkerClick, ValueProducer onMarkerDrag, ValueProducer onPolylineClick, ValueProducer onPolygonClick, ValueProducer onInfoWindowClick, Function2 onLoaded, boolean isTrackingEnabled, MapEventListener mapEventListener, InitialCameraPosition initialCameraPosition, FlowSource overlayContent, Function1 onStartDraw, Function1 onStopDraw, FlowSource bottomContent, boolean isCompassEnabled, CameraTrackingMode cameraTrackingMode, Float zoomLevel, int paddingTop, MapLayers mapLayers, FlowSource topContent, FlowSource centerContent, ChannelSink sideContent, DpValue fabContent, float minZoom, float maxZoom, Function2 onMapReady, ValueProducer onMarkerInfo, MapOverlays mapOverlays, Function2 onGestureEnd, ValueProducer onPolygonEdit, ValueProducer onPolylineEdit, DpValue onMeasureTap, boolean isReadOnly, ToolbarStyle mapPadding, DpValue toolbarContent) {
        this.mapState = mapState;
        this.mapSource = mapSource;
        this.mapStateHolder = mapStateHolder;
        this.locationSource = locationSource;
        this.cameraPositionState = cameraPositionState;
        this.mapConfig = mapConfig;
        this.isInteractive = isInteractive;
        this.onMapClick = onMapClick;
        this.onMapLongClick = onMapLongClick;
        this.onCameraMove = onCameraMove;
        this.onCameraIdle = onCameraIdle;
        this.mapStyle = mapStyle;
        this.markerProvider = markerProvider;
        this.polygonProvider = polygonProvider;
        this.onMarkerClick = onMarkerClick;
        this.onMarkerDrag = onMarkerDrag;
        this.onPolylineClick = onPolylineClick;
        this.onPolygonClick = onPolygonClick;
        this.onInfoWindowClick = onInfoWindowClick;
        this.onLoaded = onLoaded;
        this.isTrackingEnabled = isTrackingEnabled;
        this.mapEventListener = mapEventListener;
        this.initialCameraPosition = initialCameraPosition;
        this.overlayContent = overlayContent;
        this.onStartDraw = onStartDraw;
        this.onStopDraw = onStopDraw;
        this.bottomContent = bottomContent;
        this.isCompassEnabled = isCompassEnabled;
        this.cameraTrackingMode = cameraTrackingMode;
        this.zoomLevel = zoomLevel;
        this.paddingTop = paddingTop;
        this.mapLayers = mapLayers;
        this.topContent = topContent;
        this.centerContent = centerContent;
        this.sideContent = sideContent;
        this.fabContent = fabContent;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.onMapReady = onMapReady;
        this.onMarkerInfo = onMarkerInfo;
        this.mapOverlays = mapOverlays;
        this.onGestureEnd = onGestureEnd;
        this.onPolygonEdit = onPolygonEdit;
        this.onPolylineEdit = onPolylineEdit;
        this.onMeasureTap = onMeasureTap;
        this.isReadOnly = isReadOnly;
        this.mapPadding = mapPadding;
        this.toolbarContent = toolbarContent;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        MapStateHolder mapStateHolder = this.mapStateHolder;
        // Read once, so the same listener instance drives both the section lambda and the second
        // overlay batch below.
        BaseMapEventListener listener = mapStateHolder.listener;
        Composer composer = (Composer) arg;
        // Both casts are unchecked: arg must be a ComposerImpl and arg2 an Integer, or a
        // ClassCastException is thrown before anything is composed.
        int intValue = ((Integer) arg2).intValue();
        ComposerImpl composer2 = (ComposerImpl) composer;
        // The flag int is split before the check: P gets its lowest bit and whether its two lowest
        // bits differ from 2. For intValue 2 that is 0 and false, and for 3 it is 1 and true. When
        // P returns false, nothing is built and the else branch runs.
        if (composer2.P(intValue & 1, (intValue & 3) != 2)) {

            DefaultShape shape = SizeModifiers.defaultShape;
            Arrangement mapState = this.mapState;
            // Remember pattern. MapStateAction is rebuilt only when mapState or locationSource
            // changed or nothing is stored yet (the ComposeDefaults.empty sentinel). Otherwise the
            // stored instance is reused, so the modifier gets the same lambda across recompositions.
            boolean z = composer2.changed(mapState) | composer2.changed(this.locationSource);
            Object next = composer2.rememberedValue();
            EmptyMarker2 composableLambdaN = ComposeDefaults.empty;
            if (z || next == composableLambdaN) {
                next = new MapStateAction(mapState, this.locationSource, (byte) 0);
                composer2.updateRememberedValue(next);
            }
            // The modifier combines the shared default shape with the remembered MapStateAction,
            // so it keeps receiving the same function object until mapState or locationSource
            // changes.
            Modifier2 localTransform = ModifierFactory.create(shape, (Function1) next);

            DpValue cameraPositionState = this.cameraPositionState;
            // MapScaffold gets this float snapshot taken during this run, not the DpValue holder.
            float f = ((Dp) cameraPositionState.getValue()).value;
            BaseMapEventListener mapSource = this.mapSource;
            MapConfig mapConfig = this.mapConfig;
            boolean z2 = this.isInteractive;
            ValueProducer valueProducer = this.onMapClick;
            ValueProducer valueProducer2 = this.onMapLongClick;
            ValueProducer valueProducer3 = this.onCameraMove;
            ValueProducer valueProducer4 = this.onCameraIdle;
            // Stays null unless the listener branch below builds the section lambda. Likewise
            // lambdaExpression is null when mapSource is not a FieldMeasureToolController, and
            // MapScaffold receives both exactly as they end up.
            ComposableBlock composableLambda = null;
            ComposableBlock lambdaExpression;

            // Each branch opens a replaceable group with its own key and calls q(false), so both
            // paths make the same calls with different keys even when nothing is created.
            if (mapSource instanceof FieldMeasureToolController) {
                composer2.startReplaceableGroup(-921791809);

                // MeasureToolContent captures the config, the interactivity flag, the four map
                // callbacks and mapSource.
                lambdaExpression = ComposableLambdas.composableLambda(-1936354099, new MeasureToolContent(mapConfig, z2, valueProducer, valueProducer2, valueProducer3, valueProducer4, this.mapSource), composer2);
                composer2.q(false);
            } else {
                composer2.startReplaceableGroup(-921089970);
                composer2.q(false);
                lambdaExpression = null;
            }

            // A null listener, or one of another type, gives null here and leaves composableLambda
            // null.
            FieldMeasureToolController fieldMeasureToolController = listener instanceof FieldMeasureToolController ? (FieldMeasureToolController) listener : null;
            if (fieldMeasureToolController == null) {
                composer2.startReplaceableGroup(-920799159);
                composer2.q(false);
            } else {
                composer2.startReplaceableGroup(-920799158);
                // SectionContent takes the same flag and callbacks as MeasureToolContent but no
                // mapConfig, and it uses the cast listener rather than mapSource.
                composableLambda = ComposableLambdas.composableLambda(-1647337083, new SectionContent(z2, valueProducer, valueProducer2, valueProducer3, valueProducer4, fieldMeasureToolController), composer2);
                composer2.q(false);
            }

            // Overlays of the controller and, when present, of the listener
            composer2.startReplaceableGroup(-1415153660);
            // The controller's content is added to this builder before the listener's.
            ArrayBuilder listBuilder = CollectionUtils.newBuilder();
            BaseMapEventListener controller = mapStateHolder.controller;
            // Uses the same remember check as for MapStateAction, keyed on the holder through
            // changed, while the listener below is keyed through changedInstance.
            boolean holderChanged = composer2.changed(mapStateHolder);
            Object holderValue = composer2.rememberedValue();
            if (holderChanged || holderValue == composableLambdaN) {
                holderValue = new TaggedLambda(mapStateHolder, (byte) 16);
                composer2.updateRememberedValue(holderValue);
            }
            Function1 holderCallback = (Function1) holderValue;
            // The controller batch uses this screen's mapConfig and mapStyle with 3.0f, and the
            // remembered TaggedLambda as its callback.
            MapContentBuilder.addOverlayContent(listBuilder, controller, mapConfig, 3.0f, holderCallback, this.mapStyle, this.markerProvider, this.polygonProvider, this.onMarkerClick, this.onMarkerDrag, this.onPolylineClick, this.onPolygonClick, this.onInfoWindowClick);
            if (listener == null) {
                composer2.startReplaceableGroup(1121836411);
                composer2.q(false);
            } else {
                composer2.startReplaceableGroup(1121836412);
                boolean listenerChanged = composer2.changedInstance(listener);
                Object listenerValue = composer2.rememberedValue();
                if (listenerChanged || listenerValue == composableLambdaN) {
                    // StyleFeatureFunction wrapping the listener is rebuilt only when the listener
                    // instance changes or the slot still holds the empty sentinel.
                    listenerValue = new StyleFeatureFunction(listener, (byte) 0);
                    composer2.updateRememberedValue(listenerValue);
                }
                Function1 listenerCallback = (Function1) listenerValue;
                // The listener batch swaps in MapConfig.defaultConfig, 100.0f and a null style. It
                // shares the marker and polygon providers and all five click and drag callbacks
                // with the controller batch.
                MapContentBuilder.addOverlayContent(listBuilder, listener, MapConfig.defaultConfig, 100.0f, listenerCallback, (MapStyle) null, this.markerProvider, this.polygonProvider, this.onMarkerClick, this.onMarkerDrag, this.onPolylineClick, this.onPolygonClick, this.onInfoWindowClick);
                composer2.q(false);
            }
            // Built after both batches, so overlayList holds what the controller and, when
            // present, the listener contributed.
            ArrayBuilder overlayList = CollectionUtils.build(listBuilder);
            composer2.q(false);

            // MapScaffold receives, in order: the modifier, the main map lambda built from the
            // tracking, camera and content-slot fields, and the two optional measure-tool lambdas.
            // Then come the camera Dp snapshot, the overlay lambda with zoom bounds and map-ready
            // callbacks, the toolbar lambda with the edit callbacks and camera holder, then
            // overlayList and the composer.
            MapScaffoldKt.MapScaffold(localTransform, ComposableLambdas.composableLambda(-712383374, new MapComposable(this.onLoaded, this.mapSource, this.isTrackingEnabled, this.mapEventListener, this.initialCameraPosition, this.overlayContent, this.onStartDraw, this.onStopDraw, this.bottomContent, this.isCompassEnabled, this.cameraTrackingMode, this.zoomLevel, this.paddingTop, this.mapLayers, this.topContent, this.centerContent, this.sideContent, this.fabContent), composer2), lambdaExpression, composableLambda, f, ComposableLambdas.composableLambda(596868463, new MapOverlayContent(this.minZoom, this.maxZoom, this.onMapReady, this.onMarkerInfo, this.mapOverlays, this.onGestureEnd), composer2), ComposableLambdas.composableLambda(-2103765200, new SelectionToolbarContent(mapSource, this.onPolygonEdit, this.onPolylineEdit, this.onMeasureTap, this.isReadOnly, this.mapPadding, this.onMapReady, this.cameraPositionState, this.toolbarContent), composer2), overlayList, composer2, 1769520);

        } else {
            // Reached when P returns false: no remembered callback or lambda is read or replaced
            // on this run.
            composer2.skipToGroupEnd();
        }
        return Unit2.instance;
    }
}
