/*
 * Map state for moving one point of interest. The constructor works on a new FieldWithGroupPoi
 * built from the caller's field and pictures. It sets up a SelectionPainter with an icon,
 * listeners and a fresh history seeded with the starting point, subscribes to the location-format
 * and projection preference flows, and may ask for the device location. Map clicks and touch
 * gestures go through the painter. After each handled change, syncPosition copies the marker
 * coordinate into the poi and updateState publishes a new PoiEditUiState through stateFlow.
 * hasUnsavedChanges combines userMoved with the painter history, and onHide calls save.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import android.graphics.Bitmap;
import android.util.Log;

import com.aldeto.geocommons.LatLong;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import lt.aldeto.libraries.basemap.Overlay;
import lt.aldeto.libraries.basemap.painter.FeatureHistory;
import lt.aldeto.libraries.basemap.painter.FeaturePainter;
import lt.aldeto.libraries.basemap.painter.MapGestures;
import lt.aldeto.libraries.basemap.painter.MarkerMoveManager;
import lt.aldeto.libraries.map.google.GMSOverlay;

public final class PoiEditLocalMapState extends BaseMapEventListener implements FeatureTouchListener {

    /**
     * Taken from the poi argument, and used in filterFeatures to pick which other features stay
     * visible.
     */
    public final String idKey;
    /**
     * Holds the constructor's showNavigateButton argument, not its refreshOnStart argument; when
     * true, onShow zooms the map to the point.
     */
    public final boolean refreshOnStart;

    public final FieldWithGroupPoi poi;
    public final CoroutineScope3 scope;
    public final ChangeHolder host;
    public final MeasurementRepository listener;
    public final AppLocationProvider eventBus;
    public final AnalyticsLogger navigator;
    public final ReviewViewModel formatChooser;

    public final UIAnalytics.Event rootKey = AnalyticsEvents.MAP_POI_EDIT;

    public final qi6 stateFlow;
    public final SelectionPainter featureLayer;
    public final SelectionPainter painter;

    /**
     * Format code passed to CoordinateFormatter.format in updateState; starts at 1.
     */
    public int locationFormat = 1;
    /**
     * Null until assigned; passed to the formatter together with locationFormat.
     */
    public ProjectionWrapper projection;
    /**
     * Once true, hasUnsavedChanges returns true whatever the history holds. It is set by clicks
     * and seeded from locationEnabled.
     */
    public boolean userMoved;
    /**
     * updateState reports this flag only while the poi has a position, so with no position the
     * published value is false.
     */
    public boolean changed;

    public PoiEditLocalMapState(
            CoroutineScope3 scope,
            MeasureEventBus mapController,
            FieldWithGroupPoi poi,
            LatLng initialLocation,
            boolean locationEnabled,
            boolean refreshOnStart,
            boolean showNavigateButton,
            ChangeHolder host,
            PreferencesViewModel prefsViewModel,
            MeasurementRepository listener,
            AppLocationProvider eventBus,
            IconRenderer iconRenderer,
            AnalyticsLogger navigator) {
        super(mapController);

        String idKey = poi.getIdKey();

        this.scope = scope;
        this.refreshOnStart = showNavigateButton;
        this.listener = listener;
        this.eventBus = eventBus;
        this.navigator = navigator;
        this.idKey = idKey;
        this.host = host;

        // Location changes below are applied to this new object, not to the poi argument.
        FieldWithGroupPoi copy = new FieldWithGroupPoi(poi.field, poi.pictures);
        copy.bitmapProvider = iconRenderer;
        if (initialLocation != null) {
            copy.setLocation(initialLocation);
        }
        // Bounds are recomputed after the optional initial location is set, so getBounds reflects
        // that location.
        copy.updateBounds();
        this.poi = copy;

        featureLayer = new SelectionPainter();
        // A state created with locationEnabled true reports unsaved changes before any edit.
        this.userMoved = locationEnabled;

        // The format chooser gets a callback bound to this object's logLocationFormatChoice.
        formatChooser = new ReviewViewModel(
                prefsViewModel,
                new ReceiverDispatchFunction(1, this, PoiEditLocalMapState.class, "logLocationFormatChoice", "logLocationFormatChoice(I)V", 0, (byte) 15));

        stateFlow = LazyFactory2.create(new PoiEditUiState(null, true, true, false, false, false));

        NetworkCalls networkCalls = copy.getBitmapProvider();
        FieldWithGroupPoi providerPoi = copy;
        Integer style = providerPoi.activeStyle.iconStyle;
        // The marker icon is drawn with the renderer's error colour and halo width and the poi's
        // active icon style.
        Bitmap defaultIcon = networkCalls.createIcon(providerPoi, style, IconRenderer.ERROR_COLOR, IconRenderer.HALO_WIDTH);
        featureLayer.icon = defaultIcon;
        // Repaints only if the painter already holds a selection; selected is assigned only
        // further down.
        if (featureLayer.selected != null) {
            featureLayer.paint();
        }

        SelectionListener selectionListener = new SelectionListener(this, (byte) 16);
        featureLayer.selectionListener = selectionListener;

        DataSource helper = new DataSource(this, (byte) 0);
        featureLayer.helper = helper;

        LatLng location = providerPoi.getLocation();
        // root is the poi only when it has a location. Otherwise featureType and featureName keep
        // the painter's current values and selected becomes null.
        FieldWithGroupPoi root = location != null ? providerPoi : null;

        FieldWithGroupPoi featurePoi = root != null ? root : null;
        String featureType = featurePoi != null ? featurePoi.getIdKey() : featureLayer.featureType;
        featureLayer.featureType = featureType;

        FieldWithGroupPoi summaryPoi = root != null ? root : null;
        String featureName = summaryPoi != null ? summaryPoi.getSummaryKey() : featureLayer.featureName;
        featureLayer.featureName = featureName;
        if (root != null) {
            featureLayer.selected = new MapPoint(featureLayer.featureType, featureName, root.getCoordinate());
        } else {
            featureLayer.selected = null;
        }

        // Clears overlays, any pending tap point and offset, and replaces the history, so no
        // earlier state carries into this session.
        featureLayer.removeOverlays();
        featureLayer.pending = null;
        featureLayer.pendingX = 0.0f;
        featureLayer.pendingY = 0.0f;
        featureLayer.history = new FeatureHistory();

        MarkerMoveManager moveManager = featureLayer.moveManager;
        moveManager.reset(true);

        featureLayer.showSelected = false;

        MapPoint selected = featureLayer.selected;
        // The starting point enters the new history only when a selection exists.
        if (selected != null) {
            featureLayer.history.addToHistory(selected);
        }

        SelectionListener updateListener = featureLayer.selectionListener;
        if (updateListener != null) {
            // The listener receives the undo and redo counts straight after the history is seeded.
            updateListener.invoke(featureLayer.history.getUndoList().size(), featureLayer.history.getRedoList().size());
        }

        MapPoint currentSelected = featureLayer.selected;
        if (currentSelected != null) {
            moveManager.updateSelection(Unit2.INSTANCE);
        }

        // painter and featureLayer refer to the same object, so the gesture methods and the
        // constructor act on one painter.
        this.painter = featureLayer;

        SuspendHandler formatFlow = prefsViewModel.locationFormat.asFlow();
        LocationFormatCollector formatCollector = new LocationFormatCollector(this, null, (byte) 6);
        // Both preference collectors are launched in scope and run for as long as that scope does.
        FlowLauncher.launch(new OnEachFlow(formatFlow, formatCollector, (byte) 1), scope);

        SuspendHandler projectionFlow = prefsViewModel.locationProjection.asFlow();
        SuspendTaskContinuation task = new SuspendTaskContinuation(this, null, (byte) 15);
        FlowLauncher.launch(new OnEachFlow(projectionFlow, task, (byte) 1), scope);

        // Ask for the device location when the point has no position yet
        if (refreshOnStart && copy.getLocation() == null) {
            // Uses the refreshOnStart parameter, not the field; the request starts only for a poi
            // without a location.
            AppLocationProvider appLocationProvider = this.eventBus;
            CallbackDispatcher callback = new CallbackDispatcher(mapController, this, (byte) 27);
            appLocationProvider.withLocationPermission(callback);
        }

        // Publishes the first UI state, with the formatted coordinate when a location exists.
        updateState();
    }

    public final void navigateToLocation() {
        UIAnalytics.Event heatmapName = AnalyticsEvents.MAP_POI_EDIT.plus(AnalyticsEvents.EDIT_COORDINATE).plus(AnalyticsEvents.CLICK);
        this.navigator.logEvent(heatmapName, null);
        LatLng currentLocation = this.poi.getLocation();
        // The current location may be null here when no position has been set.
        ZoomToVertex zoomEvent = new ZoomToVertex(currentLocation);
        MeasureEventBus holder = this.mapController;
        // getClass() raises a NullPointerException at once when mapController is null.
        holder.getClass();
        ((ab3) holder.eventHandler).invoke(zoomEvent);
    }

    /**
     * Marks the point as moved, converts the Maps LatLng to a LatLong for the painter, then
     * refreshes the poi and the UI state.
     */
    public final void handleMapClick(LatLng position) {
        userMoved = true;
        LatLong point = new LatLong(position.latitude, position.longitude);
        featureLayer.onMapClick(point);
        syncPosition();
        updateState();
    }

    public final boolean hasUnsavedChanges() {
        if (userMoved) {
            return true;
        }
        SelectionPainter painter = featureLayer;
        // Any entry in either undo or redo counts as a change.
        if (!painter.history.getUndoList().isEmpty() || !painter.history.getRedoList().isEmpty()) {
            return true;
        }
        return false;
    }

    public final PoiEditUiState currentState() {
        return (PoiEditUiState) stateFlow.getValue();
    }

    public final void save() {
        UIAnalytics.Event optionName = AnalyticsEvents.MAP_POI_EDIT.plus(AnalyticsEvents.CANCEL).plus(AnalyticsEvents.CLICK);
        navigator.logEvent(optionName, null);
        // With changes, a copy of the current state with its fifth boolean set is published and
        // nothing is sent. Without changes, a NoOpEvent goes to the map controller.
        if (hasUnsavedChanges()) {
            stateFlow.setValue(PoiEditUiState.copy(currentState(), null, false, false, false, true, false, 95));
        } else {
            MeasureEventBus.sendEvent(mapController, NoOpEvent.INSTANCE);
        }
    }

    /**
     * With no selection, the poi keeps its previous position.
     */
    public final void syncPosition() {
        MapPoint markerLocation = featureLayer.selected;
        LatLong position = markerLocation != null ? markerLocation.coordinate : null;
        if (position != null) {
            poi.setPosition(position);
        }
    }

    public final void updateState() {
        syncPosition();
        LatLng currentPosition = poi.getLocation();
        vb9 formattedCoordinate = null;
        if (currentPosition != null) {
            Object formattedCoordinate2;
            // Any Throwable from formatting becomes a FailureResult, which leaves
            // formattedCoordinate null instead of propagating the error.
            try {
                formattedCoordinate2 = CoordinateFormatter.format(locationFormat, currentPosition, projection);
            } catch (Throwable e) {
                formattedCoordinate2 = new FailureResult(e);
            }
            if (!(formattedCoordinate2 instanceof FailureResult)) {
                formattedCoordinate = (vb9) formattedCoordinate2;
            }
        }

        // Example: a poi whose field id is 0 and which has no location publishes a null
        // coordinate, true for the second and third flags, and false for the fourth.
        stateFlow.setValue(PoiEditUiState.copy(currentState(), formattedCoordinate,
                poi.field.getId() <= 0,
                currentPosition == null,
                changed && currentPosition != null,
                false, false, 112));
    }

    @Override
    public void onLocationSelected(LatLng position) {
        // After the click is applied, the poi's bounds, when not null, are passed to the
        // controller's boundsHandler.
        handleMapClick(position);
        LatLngBounds bounds = poi.getBounds();
        if (bounds != null) {
            MeasureEventBus holder = this.mapController;
            holder.getClass();
            ((ab3) holder.boundsHandler).invoke(bounds);
        }
    }

    @Override
    public void onReset() {
        featureLayer.clear();
    }

    @Override
    public LatLngBounds getFeatureBounds() {
        LatLngBounds bounds = poi.getBounds();
        // The bounds come only from the poi; the state read does not change the result.
        currentState();
        return bounds;
    }

    @Override
    public UIAnalytics.Event createController() {
        return rootKey;
    }

    @Override
    public void mapClicked(LatLong position) {
        // Same path as handleMapClick, except it takes a LatLong and skips the painter when none
        // is set.
        userMoved = true;
        MapGestures painter = this.painter;
        if (painter == null) {
            painter = null;
        }
        if (painter != null) {
            painter.onMapClick(position);
        }
        syncPosition();
        updateState();
    }

    @Override
    public boolean isInteractive() {
        return true;
    }

    @Override
    public boolean overlayClicked(Overlay overlay) {
        MapGestures painter = this.painter;
        if (painter == null) {
            painter = null;
        }
        if (painter != null) {
            // A non-GMSOverlay argument would raise a ClassCastException here.
            return painter.onOverlayTap((GMSOverlay) overlay);
        }
        return false;
    }

    @Override
    public FeaturePainter getPainter() {
        return this.painter;
    }

    @Override
    public List filterFeatures(List result) {
        // While the state hides features, no other features are shown
        if (currentState().hideFeatures) return EmptyFeatureList.INSTANCE;
        // Otherwise MapUtil filters the list using this poi's idKey.
        return MapUtil.filterFeatures(idKey, result);
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public boolean rawTouchCancel(float x, float y) {
        Log.d("PoiEditLocalMapState", "rawTouchCancel " + x + " " + y);
        MapGestures painter = this.painter;
        if (painter == null) painter = null;
        // The poi and UI state are refreshed only when the painter handled the cancel.
        boolean handled = painter != null && painter.onTouchCancel(x, y);
        if (handled) {
            syncPosition();
            updateState();
        }
        return handled;
    }

    @Override
    public boolean rawTouchDown(float x, float y) {
        Log.d("PoiEditLocalMapState", "rawTouchDown " + x + " " + y);
        MapGestures painter = this.painter;
        if (painter == null) painter = null;
        // A touch-down only reports whether the painter took it; neither the poi nor the UI state
        // is refreshed.
        return painter != null && painter.onTouchDown(x, y);
    }

    @Override
    public boolean rawTouchMove(float x, float y) {
        Log.d("PoiEditLocalMapState", "rawTouchMove " + x + " " + y);
        MapGestures painter = this.painter;
        if (painter == null) painter = null;
        // Each handled drag step writes the marker position to the poi and republishes the state,
        // so the shown coordinate follows the drag.
        boolean handled = painter != null && painter.onTouchMove(x, y);
        if (handled) {
            syncPosition();
            updateState();
        }
        return handled;
    }

    @Override
    public boolean rawTouchUp(float x, float y) {
        Log.d("PoiEditLocalMapState", "rawTouchUp " + x + " " + y);
        MapGestures painter = this.painter;
        if (painter == null) painter = null;
        // A handled release does the same refresh as a move.
        boolean handled = painter != null && painter.onTouchUp(x, y);
        if (handled) {
            syncPosition();
            updateState();
        }
        return handled;
    }

    @Override
    public void onShow() {
        // Zooms only when the field holding the showNavigateButton argument is true.
        if (refreshOnStart) {
            navigateToLocation();
        }
    }

    @Override
    public void onHide() {
        // Hiding always goes through save, which either sends a NoOpEvent or publishes a changed
        // state.
        save();
    }
}
