/*
 * Lets a user edit a field polygon's outer boundary on a map. The constructor copies the polygon,
 * applies the given history item and any pending history to the copy, and puts it in a state
 * holder together with a configured PolygonEditCropPainter. Map clicks, raw touches, overlay taps,
 * drags, vertex moves and whole coordinate lists go to that painter. After a change the holder is
 * synced, an edit snapshot is pushed to the history manager, and the UI state is rebuilt with
 * formatted area and distance, a validation message, undo and redo availability and vertex-action
 * flags. syncState runs before anything reads the polygon or builds an edit, and tapping inside a
 * ring hands control to a separate edge-edit action through the event bus dispatcher.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import android.graphics.PointF;
import android.util.Log;

import com.aldeto.geocommons.LatLong;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import lt.aldeto.libraries.basemap.Overlay;
import lt.aldeto.libraries.basemap.gesture.ToolArmMode;
import lt.aldeto.libraries.basemap.gesture.ToolDragEvent;
import lt.aldeto.libraries.basemap.painter.FeaturePainter;
import lt.aldeto.libraries.basemap.painter.MapGestures;
import lt.aldeto.libraries.basemap.painter.PolygonEditCropPainter;
import lt.aldeto.libraries.basemap.painter.PolygonEditCropPainterWithDistanceLabels;
import lt.aldeto.libraries.basemap.painter.SelectedVertex;
import lt.aldeto.libraries.basemap.style.OverlayStyle;
import lt.aldeto.libraries.map.google.GMSOverlay;
import lt.aldeto.libraries.map.measure.measures.edit.history.PolygonHistoryItem;
import lt.aldeto.libraries.map.utils.MercatorKt;
import lt.aldeto.libraries.unitslibrary.Units;

public final class FieldEditLocalMapState extends BaseMapEventListener implements MapInteractionListener, FeatureTouchListener, ListConsumer {
    public final CoroutineScopeWrapper scope;
    public final boolean sendBoundaryOnStop;
    public final MeasureFormatter measureFormatter;
    /**
     * Wraps the StateHolder3 that holds the edited polygon, the painter, the edited feature and
     * the dirty flag, along with the UI state and the area and distance unit lists read by
     * updateUiState.
     */
    public final ActionState stateHolder;
    public final MutableState uiState;
    public final UIAnalytics.Event navigationRoute;
    public final MeasurementRepository geoProvider;
    public final MapStyles dataSource;
    public final GroupSource editorConfig;
    public final Units units;
    /**
     * Taken from the edited field and passed to BoundsUtil.filterFeatures, which decides which of
     * the other map features stay visible.
     */
    public final String idKey;
    public final AnalyticsLogger navigator;
    public final AreaCalculator areaCalculator;
    public final FeatureAccess featureAccess;
    public final AppLocationProvider overlayFactory;
    /**
     * Receives an edit snapshot after each change. updateUiState treats its second and third
     * collections as the undo and redo stacks, and cancelEditing checks hasPending.
     */
    public final DataHolder2 historyManager;
    /**
     * The same painter instance the constructor stores in the holder, so calls through this field
     * and through holder.painter act on one object.
     */
    public final PolygonEditCropPainter polygonPainter;
    public final DistanceMatrix geometryHelper;
    /**
     * Its active flag sets how the drag tool arms, and it reports back through the callback the
     * constructor installs.
     */
    public final TextRecognizerDelegate dragHandler;
    /**
     * Passed to the edge and hole edit actions when they are dispatched.
     */
    public final ChangeHolder mapConfig;
    public CancelableJob endOverlay;
    public CancelableJob startOverlay;

    @Override
    public final void onShow() {
        // When the state is built with sendBoundaryOnStop, showing it publishes the current
        // boundary straight away.
        if (sendBoundaryOnStop) {
            sendBoundary();
        }
    }

    @Override
    public final void onHide() {
        // Hiding counts as a cancel request, so it logs the cancel analytics event and then either
        // closes the editor or sets the pending-changes flag.
        cancelEditing();
    }

    @Override
    public final void mapClicked(LatLong tap) {
        // Syncs first so the ring hit test below sees the latest geometry.
        StateHolder3 holder = (StateHolder3) this.stateHolder.holder;
        holder.syncState();
        Integer vertexIndex = findVertexIndex(tap);
        // A tap inside an existing ring opens an edge edit for that ring and returns without
        // passing the click to the painter.
        if (vertexIndex != null) {
            EdgeEditAction edit = new EdgeEditAction((FieldPolygon) holder.polygon, vertexIndex, null, mapConfig, 8);
            mapController.dispatcher.invoke(edit, ReplaceMode.PUSH);
            return;
        }
        // The holder is marked dirty before the painter handles the click, because the click can
        // add or select a vertex.
        holder.dirty = true;
        MapGestures mapGesturesSink = this.polygonPainter;
        if (mapGesturesSink == null) {
            mapGesturesSink = null;
        }
        if (mapGesturesSink != null) {
            mapGesturesSink.onMapClick(tap);
        }
        // Syncs again after the painter changed the geometry, so the edit built in pushHistory
        // includes the change.
        holder.syncState();
        pushHistory();
        updateUiState();
    }

    @Override
    public final ToolArmMode getToolArmMode(PointF touchPoint, LatLong mapLatLng) {
        // When the drag handler is already active the tool arms on first contact; otherwise the
        // user has to long-press.
        return dragHandler.active ? ToolArmMode.IMMEDIATE : ToolArmMode.LONG_PRESS;
    }

    @Override
    public final boolean onToolDrag(ToolDragEvent event) {
        DispatchingAction dispatchingAction = new DispatchingAction(this, (byte) 3);
        return dragHandler.handleDrag(event, dispatchingAction);
    }

    @Override
    public final FeaturePainter getPainter() {
        return this.polygonPainter;
    }

    @Override
    public final UIAnalytics.Event createController() {
        return this.navigationRoute;
    }

    @Override
    public final boolean isEditable() {
        return true;
    }

    @Override
    public final boolean isInteractive() {
        return true;
    }

    @Override
    public final List filterFeatures(List features) {
        // The hideFeatures flag in the UI state hides every other feature; otherwise the list is
        // filtered by this field's id key.
        return getUiState().hideFeatures ? Collections.emptyList() : BoundsUtil.filterFeatures(this.idKey, features);
    }

    @Override
    public final boolean overlayClicked(Overlay overlay) {
        MapGestures mapGesturesSink = this.polygonPainter;
        boolean handled = false;
        if (mapGesturesSink == null) {
            mapGesturesSink = null;
        }
        // Only overlay taps the painter reports as handled lead to a sync, a history push and a UI
        // refresh.
        handled = mapGesturesSink != null ? mapGesturesSink.onOverlayTap((GMSOverlay) overlay) : false;
        if (handled) {
            ((StateHolder3) this.stateHolder.holder).syncState();
            pushHistory();
            updateUiState();
        }
        return handled;
    }

    @Override
    public final boolean rawTouchUp(float fx, float fy) {
        Log.d("FieldEditLocalMapState", "rawTouchUp " + fx + " " + fy);
        MapGestures mapGesturesSink = this.polygonPainter;
        boolean consumed = false;
        if (mapGesturesSink == null) {
            mapGesturesSink = null;
        }
        consumed = mapGesturesSink != null ? mapGesturesSink.onTouchUp(fx, fy) : false;
        ((StateHolder3) this.stateHolder.holder).syncState();
        // pushHistory runs first and is not short-circuited, so an edit is offered to history on
        // every touch up. The UI is refreshed when history accepted the edit or when the painter
        // consumed the touch.
        if (!pushHistory() && !consumed) {
            return consumed;
        }
        updateUiState();
        return consumed;
    }

    @Override
    public final boolean rawTouchCancel(float fx, float fy) {
        Log.d("FieldEditLocalMapState", "rawTouchCancel " + fx + " " + fy);
        MapGestures mapGesturesSink = this.polygonPainter;
        boolean consumed = false;
        if (mapGesturesSink == null) {
            mapGesturesSink = null;
        }
        consumed = mapGesturesSink != null ? mapGesturesSink.onTouchCancel(fx, fy) : false;
        ((StateHolder3) this.stateHolder.holder).syncState();
        // Same rule as touch up: a cancelled gesture still offers its result to history before the
        // UI is refreshed.
        if (!pushHistory() && !consumed) {
            return consumed;
        }
        updateUiState();
        return consumed;
    }

    @Override
    public final boolean rawTouchMove(float fx, float fy) {
        Log.d("FieldEditLocalMapState", "rawTouchMove " + fx + " " + fy);
        MapGestures mapGesturesSink = this.polygonPainter;
        boolean consumed = false;
        if (mapGesturesSink == null) {
            mapGesturesSink = null;
        }
        consumed = mapGesturesSink != null ? mapGesturesSink.onTouchMove(fx, fy) : false;
        // Moves refresh the UI but do not push history, so the history push for a drag happens at
        // touch up or cancel.
        if (consumed) {
            ((StateHolder3) this.stateHolder.holder).syncState();
            updateUiState();
        }
        return consumed;
    }

    @Override
    public final boolean rawTouchDown(float fx, float fy) {
        Log.d("FieldEditLocalMapState", "rawTouchDown " + fx + " " + fy);
        MapGestures mapGesturesSink = this.polygonPainter;
        if (mapGesturesSink == null) {
            mapGesturesSink = null;
        }
        // Touch down only reaches the painter; no sync, history or UI work is done until the
        // gesture moves or ends.
        return mapGesturesSink != null ? mapGesturesSink.onTouchDown(fx, fy) : false;
    }

    @Override
    public final LatLngBounds getFeatureBounds() {
        ActionState actionState = this.stateHolder;
        // Reads the edited feature's coordinates without syncing first, unlike
        // zoomToEditedFeature, and converts each point to a Google LatLng for the bounds
        // calculation.
        Iterable coordinates = ((LatLngHolder) ((StateHolder3) actionState.holder).editedFeature).coordinates;
        ArrayList points = new ArrayList<>(CollectionUtils.sizeOrDefault(coordinates, 10));
        for (LatLong it : (Iterable<LatLong>) coordinates) {
            points.add(new LatLng(it.getLatitude(), it.getLongitude()));
        }
        LatLngBounds bounds = BoundsUtil.boundsOf(points);
        getUiState();
        return bounds;
    }

    @Override
    public final void onReset() {
        // Cancels both overlay jobs if they exist and clears the painter's drawn overlays.
        CancelableJob endJob = this.endOverlay;
        if (endJob != null) {
            endJob.cancel(null);
        }
        CancelableJob startJob = this.startOverlay;
        if (startJob != null) {
            startJob.cancel(null);
        }
        FeaturePainter featurePainter = this.polygonPainter;
        if (featurePainter != null) {
            featurePainter.clear();
        }
    }

    @Override
    public final void accept(List items) {
        ActionState actionState = this.stateHolder;
        StateHolder3 b = (StateHolder3) actionState.holder;
        StateHolder3 holder = (StateHolder3) actionState.holder;
        // Replaces the outer boundary with the given points. The holder is marked dirty, each
        // LatLng becomes a LatLong, and the list becomes the edited feature's coordinates.
        b.dirty = true;
        LatLngHolder ld = (LatLngHolder) b.editedFeature;
        ArrayList coordinates = new ArrayList<>();
        for (LatLng it : (List<LatLng>) items) {
            coordinates.add(new LatLong(it.latitude, it.longitude));
        }
        ld.coordinates = coordinates;
        ((PolygonEditCropPainter) holder.painter).setEditedFeature((LatLngHolder) holder.editedFeature);
        ((PolygonEditCropPainter) holder.painter).setEditMode(PolygonEditCropPainter.EditMode.BOUNDARY);
        ((PolygonEditCropPainter) holder.painter).paint();
        // Sync then push, so the history snapshot holds the new boundary.
        holder.syncState();
        pushHistory();
        ((FieldPolygon) holder.polygon).updateBounds();
        LatLngBounds bounds = ((FieldPolygon) holder.polygon).getBounds();
        if (bounds != null) {
            MeasureEventBus mapController = this.mapController;
            mapController.boundsFunction.invoke(bounds);
        }
        updateUiState();
    }

    @Override
    public final void onAddEdgeRequested() {
        ActionState actionState = this.stateHolder;
        ((StateHolder3) actionState.holder).syncState();
        FieldPolygon fieldPolygon = (FieldPolygon) ((StateHolder3) actionState.holder).polygon;
        // The ring count is used as the index, one past the last ring. With two rings the action
        // gets index 2.
        EdgeEditAction edit = new EdgeEditAction(fieldPolygon, fieldPolygon.rings.getRings().size(), null, mapConfig, 8);
        mapController.dispatcher.invoke(edit, ReplaceMode.PUSH);
    }

    @Override
    public final void onAddHoleRequested() {
        ActionState actionState = this.stateHolder;
        ((StateHolder3) actionState.holder).syncState();
        HoleEditAction edit = new HoleEditAction((FieldPolygon) ((StateHolder3) actionState.holder).polygon, null, mapConfig);
        // Pushed on the dispatcher, so the hole editor stacks on top of this state rather than
        // replacing it.
        mapController.dispatcher.invoke(edit, ReplaceMode.PUSH);
    }

    public final boolean hasMeasurementToolsAccess() {
        // Returns true at once with access. Without it, it emits a PhotoPickerEvent naming
        // MEASUREMENT_TOOLS through navigateFunction and returns false.
        if (featureAccess.hasAccess(FeatureId.MEASUREMENT_TOOLS)) {
            return true;
        }
        PhotoPickerEvent photoPickerEvent = new PhotoPickerEvent(CollectionUtils.listOf(FeatureId.MEASUREMENT_TOOLS));
        MeasureEventBus eventBus = this.mapController;
        UnaryFunction unaryFunction = eventBus.navigateFunction;
        unaryFunction.invoke(photoPickerEvent);
        return false;
    }

    public final Integer findVertexIndex(LatLong tap) {
        LatLng tapLatLng = MercatorKt.toLatLng(tap);
        // Scans the rings in order and returns the index of the first one containing the tap. With
        // rings [A, B] and a tap only in B the result is 1; if no ring contains it, the -1
        // sentinel becomes null.
        Iterator it = ((FieldPolygon) ((StateHolder3) this.stateHolder.holder).polygon).rings.getRings().iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            if (GeometryUtils.containsPoint(tapLatLng, (List) it.next())) {
                break;
            }
            index++;
        }
        Integer num = index;
        if (index >= 0) {
            return num;
        }
        return null;
    }

    public final boolean pushHistory() {
        // The holder builds the snapshot, so callers must sync before this. The boolean from push
        // is what the touch handlers use to decide on a UI refresh.
        PolygonEdit edit = ((StateHolder3) this.stateHolder.holder).buildEdit();
        DataHolder2 dataHolder2 = this.historyManager;
        return dataHolder2.push(edit);
    }

    public final void sendBoundary() {
        // Applies the same UI-state copy as dismissDialog, then syncs and publishes a
        // BoundaryChanged event holding a copy of the boundary coordinates.
        setUiState(FieldEditUiState.copy$default(getUiState(), null, null, null, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, false, false, 2031615));
        ActionState actionState = this.stateHolder;
        ((StateHolder3) actionState.holder).syncState();
        BoundaryChanged boundaryChanged = new BoundaryChanged(ListUtils.copyOf(((FieldPolygon) ((StateHolder3) actionState.holder).polygon).getBoundryCoordinates()));
        mapController.navigateFunction.invoke(boundaryChanged);
    }

    public final void updateMeasurements(FieldPolygon polygon) {
        // A failed area calculation is caught and leaves the field's stored area and distance as
        // they were instead of throwing.
        AreaMeasureSource target = polygon.field;
        Object result;
        try {
            result = AreaCalculator.calculate(polygon.rings);
        }
        catch (Throwable error) {
            result = new FailureResult(error);
        }
        AreaResult measurements = (AreaResult) (result instanceof FailureResult ? null : result);
        if (measurements == null) {
            return;
        }
        target.setArea(measurements.area);
        target.setDistance(measurements.distance);
    }

    public final void cancelEditing() {
        UIAnalytics.Event eventName = AnalyticsEvents.MAP_FIELD_EDIT.plus(AnalyticsEvents.CANCEL).plus(AnalyticsEvents.CLICK);
        this.navigator.log(eventName, null);
        // With no dirty flag and nothing pending in history, the back handler runs first, and
        // CloseEditDestination replaces this state only if the back handler returns false.
        if (!((StateHolder3) this.stateHolder.holder).dirty && !this.historyManager.hasPending()) {
            MeasureEventBus mapController = this.mapController;
            if (!(Boolean) mapController.backHandler.invoke()) {
                mapController.dispatcher.invoke(CloseEditDestination.INSTANCE, ReplaceMode.REPLACE);
            }
            return;
        }
        // There are unsaved changes, so a flag is set in the UI state instead of closing.
        setUiState(FieldEditUiState.copy$default(getUiState(), null, null, null, false, false, false, null, false, false, false, false, false, false, false, true, false, false, false, false, false, 2064383));
    }

    public final void setUiState(FieldEditUiState newState) {
        ActionState actionState = this.stateHolder;
        ((MutableState) actionState.uiState).setValue(newState);
    }

    public final FieldEditUiState getUiState() {
        return (FieldEditUiState) ((MutableState) this.stateHolder.uiState).getValue();
    }

    public final void zoomToEditedFeature() {
        ActionState actionState = this.stateHolder;
        ((StateHolder3) actionState.holder).syncState();
        Iterable coordinates = ((LatLngHolder) ((StateHolder3) actionState.holder).editedFeature).coordinates;
        ArrayList points = new ArrayList<>(CollectionUtils.sizeOrDefault(coordinates, 10));
        for (LatLong it : (Iterable<LatLong>) coordinates) {
            points.add(new LatLng(it.getLatitude(), it.getLongitude()));
        }
        zoomTo(points);
    }

    public final void dismissDialog() {
        setUiState(FieldEditUiState.copy$default(getUiState(), null, null, null, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, false, false, 2031615));
    }

    public final void updateUiState() {
        ActionState actionState = this.stateHolder;
        ((StateHolder3) actionState.holder).syncState();
        StateHolder3 holder = (StateHolder3) actionState.holder;
        FieldPolygon polygon = (FieldPolygon) holder.polygon;
        List boundaryCoordinates = polygon.getBoundryCoordinates();
        ItemData field = polygon.field;
        // Raw count, including a closing point that repeats the first one. It drives the
        // validation message and the location and clear flags.
        int size = boundaryCoordinates.size();
        // A closed ring repeats its first point at the end, which is not counted.
        int workingCount;
        // For [A, B, C, A] the working count is 3; for [A, B, C] it is also 3.
        if (boundaryCoordinates.size() >= 2 && Equality.areEqual(ListUtils.first(boundaryCoordinates), ListUtils.last(boundaryCoordinates))) {
            workingCount = boundaryCoordinates.size() - 1;
        } else {
            workingCount = boundaryCoordinates.size();
        }
        SelectedVertex selectedVertex = ((PolygonEditCropPainter) holder.painter).getSelectedVertex();
        Object result;
        try {
            result = AreaCalculator.calculate(polygon.rings);
        }
        catch (Throwable error) {
            result = new FailureResult(error);
        }
        AreaResult measurements = (AreaResult) (result instanceof FailureResult ? null : result);
        FieldEditUiState currentState = getUiState();
        // If the calculation failed, 0.0 is formatted so the labels still show a value.
        String formattedArea = this.measureFormatter.format(measurements != null ? measurements.area : 0.0, this.units.SQUARE_METERS, (List) actionState.areaUnits);
        String formattedDistance = this.measureFormatter.format(measurements != null ? measurements.distance : 0.0, this.units.METER, (List) actionState.distanceUnits);
        // Zero points give min_two_points. One or two points, or three points whose first equals
        // the last (only two distinct vertices), give min_three_points. Otherwise there is no
        // message. For example, [A, B, A] shows min_three_points.
        StringResource errorMessage = size == 0 ? new StringResource(R.string.min_two_points) : (size <= 2 ? new StringResource(R.string.min_three_points) : (size == 3 && Equality.areEqual(ListUtils.firstOrNull(boundaryCoordinates), ListUtils.lastOrNull(boundaryCoordinates)) ? new StringResource(R.string.min_three_points) : null));
        DataHolder2 history = this.historyManager;
        boolean canUndo = !history.second.isEmpty();
        boolean canRedo = !history.third.isEmpty();
        boolean hasVertices = workingCount > 0;
        // No selection gives NONE; a midpoint gives MID; any other selected vertex gives MAIN.
        VertexKind activeVertexType = selectedVertex == null ? VertexKind.NONE : (selectedVertex.isMid() ? VertexKind.MID : VertexKind.MAIN);
        boolean canDeleteMid = selectedVertex != null && selectedVertex.isMid();
        // Deleting a main vertex needs more than three distinct vertices. [A, B, C, D, A] has a
        // working count of 4 and allows it; a triangle does not.
        boolean canDeleteVertex = selectedVertex != null && !selectedVertex.isMid() && workingCount > 3;
        boolean canAddHole = selectedVertex != null && !selectedVertex.isMid();
        boolean canAddEdge = selectedVertex != null && !selectedVertex.isMid();
        // A location can be added only to a field whose id is zero or below, and only while it has
        // one or two raw points.
        boolean canAddLocation = field.getId() <= 0L && 1 <= size && size < 3;
        setUiState(FieldEditUiState.copy$default(currentState, formattedArea, formattedDistance, errorMessage, canUndo, canRedo, hasVertices, activeVertexType, canDeleteMid, canDeleteVertex, canAddHole, canAddEdge, canAddLocation, size > 0, false, false, false, field.getId() <= 0L, false, polygon.getBoundryCoordinates().size() > 3, false, 1425408));
    }

    @Override
    public final void onVertexDragged(LatLng latLng) {
        ActionState actionState = this.stateHolder;
        // The painter reports whether the selected vertex actually moved; only then is the holder
        // marked dirty, synced, pushed to history and the UI refreshed.
        if (((PolygonEditCropPainter) (((StateHolder3) actionState.holder).painter)).setSelectedVertexCoordinate(new LatLong(latLng.latitude, latLng.longitude))) {
            StateHolder3 holder = (StateHolder3) actionState.holder;
            holder.dirty = true;
            holder.syncState();
            pushHistory();
            updateUiState();
        }
    }

    public FieldEditLocalMapState(
            CoroutineScopeWrapper scope,
            MeasureEventBus eventBus,
            FieldPolygon field,
            PolygonHistoryItem historyItemForTask,
            boolean editMode,
            boolean sendBoundaryOnStop,
            DataHolder2 historyManager,
            ChangeHolder mapConfig,
            PreferencesViewModel preferences,
            MeasurementRepository geoProvider,
            MapStyles dataSource,
            GroupSource editorConfig,
            Units units,
            AreaCalculator areaCalculator,
            FeatureAccess featureAccess,
            AppLocationProvider overlayFactory,
            AnalyticsLogger navigator
    ) {
        super(eventBus);
        this.scope = scope;
        this.sendBoundaryOnStop = sendBoundaryOnStop;
        this.geoProvider = geoProvider;
        this.dataSource = dataSource;
        this.editorConfig = editorConfig;
        this.units = units;
        this.areaCalculator = areaCalculator;
        this.featureAccess = featureAccess;
        this.overlayFactory = overlayFactory;
        this.idKey = field.getIdKey();
        this.navigator = navigator;
        this.historyManager = historyManager;
        this.mapConfig = mapConfig;
        this.measureFormatter = new MeasureFormatter((byte) 13);
        this.navigationRoute = AnalyticsEvents.MAP_FIELD_EDIT;
        // The copy is what gets edited. The history item is applied before pending history, so
        // pending edits are layered on top of it.
        FieldPolygon stateFeature = field.copy();
        MapEventFactory.applyHistoryItem(stateFeature, historyItemForTask);
        MapEventFactory.applyPendingHistory(stateFeature, historyManager);
        PolygonEditCropPainter builder;
        // The distance-labels preference, read once here, picks the painter subclass that draws
        // edge lengths through a label callback.
        if ((Boolean) preferences.distanceLabelsEnabled.getValue()) {
            PolygonEditCropPainterWithDistanceLabels labelsPainter = new PolygonEditCropPainterWithDistanceLabels();
            builder = labelsPainter;
            labelsPainter.setDistanceLabelProvider(new EditEventCallback(this, (byte) 2));
        } else {
            builder = new PolygonEditCropPainter();
        }
        // The painter is given the holder's edited feature after the holder exists, so painter and
        // holder share one feature.
        StateHolder3 stateHolder3 = new StateHolder3(stateFeature, builder, editMode);
        this.stateHolder = new ActionState(stateHolder3);
        builder.setEditedFeature((LatLngHolder) stateHolder3.editedFeature);
        builder.setEditMode(PolygonEditCropPainter.EditMode.BOUNDARY);
        builder.setActiveHoleIndex(null);
        builder.setSuppressFillWhileDragging(true);
        // The stroke is opaque red (ARGB 0xFFFF0000); the fill and width come from the field's own
        // style.
        builder.setPolygonStyle(new OverlayStyle[]{new OverlayStyle.Anchor(0.5f, 1.0f), new OverlayStyle.ZIndex(11.0f), new OverlayStyle.FillColor(field.selectedStyle.fillColor), new OverlayStyle.StrokeColor(0xFFFF0000), new OverlayStyle.StrokeWidth(field.strokeWidth), new OverlayStyle.Visibility(true)});
        builder.setVertexMarkerIconResId(R.drawable.point_icon);
        builder.setMidMarkerIconResId(R.drawable.mid_point_icon);
        builder.setSelectedMarkerIconResId(R.drawable.circle_point_selected);
        this.polygonPainter = builder;
        this.geometryHelper = new DistanceMatrix(geoProvider);
        TextRecognizerDelegate gate = new TextRecognizerDelegate();
        gate.listener = new EditEventCallback(this, (byte) 0);
        this.dragHandler = gate;
        this.uiState = MutableStateFactory.create(Boolean.FALSE);
        // Selection changes go through a callback on this state.
        this.polygonPainter.setOnSelectionChanged(new EditEventCallback(this, (byte) 1));
        CoroutineScopeWrapper launchScope = scope;
        // Area and distance unit preferences are collected in the given scope, and a further job
        // is started on the default dispatcher.
        FlowCollectors.collectIn(new FlowCollectorWrapper(preferences.observeAreaUnit(), new EditSuspendCallback(this, null, (byte) 0), (byte) 1), launchScope);
        FlowCollectors.collectIn(new FlowCollectorWrapper(preferences.observeDistanceUnit(), new EditSuspendCallback(this, null, (byte) 1), (byte) 1), launchScope);
        CoroutineLauncher.launch(launchScope, CoroutineDispatchers.DEFAULT, null, new EditSuspendCallback(this, null, (byte) 2), 2);
        // The initial UI state is computed last, once the holder, painter and callbacks are all in
        // place.
        updateUiState();
    }
}
