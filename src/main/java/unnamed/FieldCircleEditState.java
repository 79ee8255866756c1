/*
 * Drives a map screen where the user places and resizes a circle for a field. The circle lives in
 * one CircleDrawPainter, seeded in priority order from a circle already held in the draft store, a
 * history item, or a circle fitted to the model's outer ring. Map clicks, raw touches and point
 * selections are passed to that painter. After each change, updateUi recomputes area (πr²),
 * circumference (2πr) and radius text in the chosen units and stores a new FieldCircleUiState.
 * applyCircleToModel turns the circle into polygon points on the copied model for saving, and
 * onReset cancels pendingJob and sets destroyed.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import android.util.Log;

import com.aldeto.geocommons.LatLong;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lt.aldeto.libraries.basemap.Overlay;
import lt.aldeto.libraries.basemap.painter.FeaturePainter;
import lt.aldeto.libraries.basemap.painter.MapGestures;
import lt.aldeto.libraries.map.google.GMSOverlay;
import lt.aldeto.libraries.map.measure.measures.edit.history.CircleHistoryItem;
import lt.aldeto.libraries.map.measure.measures.edit.history.PolygonHistoryItem;
import lt.aldeto.libraries.map.utils.CalculationsHelper;
import lt.aldeto.libraries.unitslibrary.Unit;
import lt.aldeto.libraries.unitslibrary.UnitVariable;
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer;
import lt.aldeto.libraries.unitslibrary.Units;

/**
 * Map state for drawing and editing a circular field.
 */
public final class FieldCircleEditState extends BaseMapEventListener implements MapInteractionListener, FeatureTouchListener {
    private static final String TAG = "FieldCircleEditState";

    /**
     * Cancelled by onReset if set.
     */
    public ScopedJob pendingJob;
    public boolean destroyed;
    public final CoroutineScopeWrapper scope;
    public final PreferencesViewModel viewModel;
    public final MeasurementRepository measurementRepository;
    public final MapStyles mapStyles;
    public final GroupSource groupSource;
    public final Units units;
    public final MathHelper mathHelper;
    public final FeatureAccess featureAccess;
    public final AppLocationProvider locationProvider;
    public final String idKey;
    public final AnalyticsLogger analyticsLogger;
    public final DraftStore draftStore;
    public final EditNavigator navigator;
    public final AnalyticsEvent mapRoot;
    /**
     * A copy of the constructor's model; applyCircleToModel and updateAreaAndDistance rewrite this
     * copy's rings, coordinates, area and distance.
     */
    public final FieldPolygon circleModel;
    public final CircleDrawPainter circleState;
    public final DistanceMatrix overlayManager;
    /**
     * Set by map clicks and placePoint; together with draftStore.hasPending it decides whether
     * cancel leaves at once or changes the UI state instead.
     */
    public boolean modified;
    /**
     * Both lists start empty and are handed to the renderer in formatMeasure as the units it may
     * choose from.
     */
    public List areaUnitList;
    public List lengthUnitList;
    public final StateHolder uiStateHolder;
    /**
     * The same object as circleState, exposed as the painter and as the target for gestures.
     */
    public final CircleDrawPainter gestures;

    /**
     * Needs a draft store whose savedCircle is either null or a CircleSnapshot, since a stored
     * value is cast without a check.
     */
    public FieldCircleEditState(CoroutineScopeWrapper scope, MeasureEventBus mapController, FieldPolygon model,
            CircleHistoryItem historyItem, boolean modified, DraftStore draftStore, EditNavigator navigator,
            PreferencesViewModel viewModel, MeasurementRepository measurementRepository, MapStyles mapStyles,
            GroupSource groupSource, Units units, MathHelper mathHelper, FeatureAccess featureAccess,
            AppLocationProvider locationProvider, AnalyticsLogger analyticsLogger) {
        super(mapController);
        String idKey = model.getIdKey();
        this.scope = scope;
        this.viewModel = viewModel;
        this.measurementRepository = measurementRepository;
        this.mapStyles = mapStyles;
        this.groupSource = groupSource;
        this.units = units;
        this.mathHelper = mathHelper;
        this.featureAccess = featureAccess;
        this.locationProvider = locationProvider;
        this.idKey = idKey;
        this.analyticsLogger = analyticsLogger;
        this.draftStore = draftStore;
        this.navigator = navigator;
        this.mapRoot = AnalyticsEvents.MAP_CIRCLE_EDIT;
        circleModel = model.copy();
        circleState = new CircleDrawPainter();
        overlayManager = new DistanceMatrix(measurementRepository);
        this.modified = modified;
        // Until these lists are replaced, formatMeasure gets an empty unit list.
        lengthUnitList = areaUnitList = EmptyLists.EMPTY;
        // Placeholder texts shown only until the updateUi call at the end of the constructor
        // replaces them.
        uiStateHolder = StateHolders.create(new FieldCircleUiState("0 m\u00b2", "0 m", "0 m", null, false, false, false,
                false, false, false, false, true, false, false));
        LatLng coordinates;
        Double radius;
        // A history item's center and radius take priority over refitting the circle from the
        // outer ring.
        if (historyItem != null) {
            coordinates = historyItem.getCoordinates();
            radius = historyItem.getRadius();
        } else {
            Object circle;
            try {
                circle = new CalculationsHelper().getCircle(model.rings.getOuterRing(), 0.98);
            } catch (Throwable e) {
                circle = new FailureResult(e);
            }
            ValuePair pair = (ValuePair) (circle instanceof FailureResult ? null : circle);
            coordinates = pair != null ? (LatLng) pair.first : null;
            radius = pair != null ? (Double) pair.second : null;
        }
        DraftStore store = this.draftStore;
        // A missing, zero or negative radius is stored as null, so a radius of 0.0 becomes null
        // while 12.5 is kept.
        Double validRadius = radius == null || !(radius.doubleValue() > 0.0) ? null : radius;
        Object stored = new CircleSnapshot(coordinates, validRadius);
        Object saved = store.savedCircle;
        // The first circle is kept in the store so that later states start from it
        if (saved == null) {
            store.savedCircle = stored;
        } else {
            stored = saved;
        }
        CircleSnapshot snapshot = (CircleSnapshot) stored;
        // Whichever snapshot won, the stored one or the new one, becomes the painter's circle.
        circleState.setCircle(snapshot.center, snapshot.radius);
        // The same callback class serves both hooks, and the byte tag tells them apart.
        circleState.onHistoryChanged = new CircleStateCallback(this, (byte) 0);
        circleState.onCircleChanged = new CircleStateCallback(this, (byte) 1);
        circleState.stateListener = new PainterStateCallback(this, (byte) 0);
        gestures = circleState;
        ValueStream areaUnits = this.viewModel.observeAreaUnit();
        CircleEditCoroutine areaUnitsCollector = new CircleEditCoroutine(this, null, (byte) 0);
        // Each unit stream is collected on this state's scope, so the collection is tied to that
        // scope.
        StreamLaunch.launchIn(new OnEachStream(areaUnits, areaUnitsCollector, (byte) 1), this.scope);
        ValueStream distanceUnits = this.viewModel.observeDistanceUnit();
        CircleEditCoroutine distanceUnitsCollector = new CircleEditCoroutine(this, null, (byte) 1);
        StreamLaunch.launchIn(new OnEachStream(distanceUnits, distanceUnitsCollector, (byte) 1), this.scope);
        // A third coroutine, tagged 2, is started on the main dispatcher.
        CoroutineLaunch.launch(this.scope, CoroutineDispatchers.Main, null, new CircleEditCoroutine(this, null, (byte) 2), 2);
        // Fills the texts and flags from the restored circle right away.
        updateUi();
    }

    /**
     * Builds one ring of points by offsetting the center by the radius at bearings 0, 4, 8 and so
     * on up to 360 degrees.
     */
    public static PolygonData createCirclePoints(LatLng center, double radius) {
        IntStepRange bearings = RangeSteps.step(4, new IntSpan(0, 360, 1));
        ArrayList points = new ArrayList<>();
        Iterator iterator = bearings.iterator();
        while (true) {
            IntStepIterator steps = (IntStepIterator) iterator;
            // The ring is complete once the bearing iterator runs out.
            if (!steps.hasNextValue) {
                return new PolygonData(CollectionUtils.mutableListOfValues(new List[]{points}));
            }
            points.add(GeoMath.offset(center, radius, steps.nextInt()));
        }
    }

    /**
     * Formats a value with at most the digits the "#.#" pattern allows, in a unit the renderer may
     * pick from unitList.
     */
    public static String formatMeasure(double value, Unit unit, List unitList) {
        // result starts holding the raw value in the given unit; the listener can replace it when
        // the renderer reports a new value.
        ValueRef result = new ValueRef();
        result.value = new UnitVariable(value, unit, "#.#");
        UnitVariableRenderer renderer = new UnitVariableRenderer();
        renderer.setUnits(unitList);
        renderer.setValueChangedListener(new RefUpdatingListener(result, (byte) 2));
        renderer.setValue(new UnitVariable(value, unit, "#.#"));
        // The text comes from whatever result holds after setValue, which is either the renderer's
        // choice or the original value.
        String number = UnitFormatter.format((UnitVariable) result.value);
        String unitString = ((UnitVariable) result.value).getUnitString();
        // Number and unit string are joined with a space, then normalized.
        return TextNormalizer.normalize(new StringBuilder(number).append(" ").append(unitString).toString());
    }

    public final FieldCircleUiState getUiState() {
        return (FieldCircleUiState) uiStateHolder.getValue();
    }

    /**
     * Logs the cancel click before deciding how to leave.
     */
    public final void onCancelClicked() {
        AnalyticsEvent event = AnalyticsEvents.MAP_CIRCLE_EDIT.plus(AnalyticsEvents.CANCEL).plus(AnalyticsEvents.CLICK);
        analyticsLogger.log(event, null);
        // With no local changes and no pending draft there is nothing to lose, so the screen is
        // replaced by a no-op event unless the controller is locked.
        if (!modified && !draftStore.hasPending()) {
            MeasureEventBus controller = this.mapController;
            if (!(Boolean) ((ValueProducer) controller.isLocked).invoke()) {
                ((BiCallback) controller.eventSink).invoke(NoOpEvent.INSTANCE, CollectionUpdateMode.REPLACE);
            }
            return;
        }
        // 15871 is 0x3FFF with only bit 9 (512) clear, so only the tenth field changes, to true.
        setUiState(FieldCircleUiState.copy(getUiState(), null, null, null, null, false, false, false, false, false, true,
                false, false, false, false, 15871));
    }

    public final void dismissPrompt() {
        // 15359 is 0x3FFF with only bit 10 (1024) clear, so only the eleventh field changes, to
        // false.
        setUiState(FieldCircleUiState.copy(getUiState(), null, null, null, null, false, false, false, false, false, false,
                false, false, false, false, 15359));
    }

    /**
     * Applies a tapped point to the circle, depending on which drag handle, if any, is active.
     */
    public final void placePoint(LatLng point, boolean forceZoom) {
        modified = true;
        CircleDrawPainter painter = this.circleState;
        DragHandle handle = painter.dragHandle;
        placed: {
            if (handle != null) {
                switch (handle) {
                    // Moving the center keeps the radius, so the circle shifts without changing
                    // size.
                    case CENTER:
                        painter.center = point;
                        break;
                    case RADIUS:
                        LatLng center = painter.center;
                        // With no center there is nothing to measure from, so the break skips
                        // history, notification and repaint.
                        if (center == null) {
                            break placed;
                        }
                        // Example: a point 100 m due north of the center sets a radius of 100 and
                        // a start bearing of 0; a point on the center gives 0 and leaves both
                        // unchanged.
                        double radius = GeoMath.distance(center, point);
                        if (radius > 0.0) {
                            painter.radiusMeters = radius;
                            painter.startBearing = GeoMath.heading(center, point);
                        }
                        break;
                    default:
                        Exhaustive.fail();
                        return;
                }
                painter.pushHistory();
                CircleStateCallback listener = painter.onCircleChanged;
                if (listener != null) {
                    listener.invoke(painter.center, painter.radiusMeters);
                }
                painter.paint();
            } else {
                // With no handle active the point becomes the center, and a circle without a
                // radius gets the default radius.
                painter.center = point;
                if (painter.radiusMeters == null) {
                    painter.radiusMeters = painter.defaultRadius;
                }
                painter.pushHistory();
                CircleStateCallback listener = painter.onCircleChanged;
                if (listener != null) {
                    listener.invoke(painter.center, painter.radiusMeters);
                }
                painter.paint();
            }
        }
        // Zooms to the whole circle when asked to, or when the point lies outside the area
        // isOutside checks.
        if (forceZoom || isOutside(point)) {
            LatLngBounds bounds = computeBounds();
            if (bounds != null) {
                MeasureEventBus controller = this.mapController;
                ((SingleCallback) controller.zoomTo).invoke(bounds);
            }
        }
        updateUi();
    }

    /**
     * Recomputes the measurements and copies them, along with the undo, redo and handle flags,
     * into a new UI state.
     */
    public final void updateUi() {
        CircleDrawPainter painter = this.circleState;
        LatLng center = painter.center;
        Double radius = painter.radiusMeters;
        boolean hasValidCircle;
        // A circle counts as valid only when it has a center and a positive radius.
        if (center != null && (radius != null ? radius.doubleValue() : 0.0) > 0.0) {
            hasValidCircle = true;
        } else {
            hasValidCircle = false;
        }
        AreaResult computed;
        if (hasValidCircle) {
            Object result;
            try {
                // Example: a radius of 10 gives an area of about 314.16 and a circumference of
                // about 62.83.
                double area = Math.abs(Math.pow(radius.doubleValue(), 2.0) * 3.141592653589793);
                double distance = 2.0 * (radius * 3.141592653589793);
                result = new AreaResult(area, distance);
            } catch (Throwable e) {
                result = new FailureResult(e);
            }
            computed = (AreaResult) (result instanceof FailureResult ? null : result);
        } else {
            computed = null;
        }
        FieldCircleUiState current = getUiState();
        // An invalid circle shows 0 for area and distance.
        double area = computed != null ? computed.area : 0.0;
        Units units = this.units;
        Unit areaUnit = units.SQUARE_METERS;
        String areaText = formatMeasure(area, areaUnit, areaUnitList);
        double distance = computed != null ? computed.distance : 0.0;
        Unit distanceUnit = units.METER;
        String distanceText = formatMeasure(distance, distanceUnit, lengthUnitList);
        // With no radius yet, the radius text shows the painter's default radius.
        double radiusValue = radius != null ? radius.doubleValue() : painter.defaultRadius;
        Unit radiusUnit = units.METER;
        String radiusText = formatMeasure(radiusValue, radiusUnit, lengthUnitList);
        // The resource text is shown only while there is no valid circle.
        StringResourceText toast = hasValidCircle ? null : new StringResourceText(2132018098);
        // By the rule in the comment below, 5888 is 4096 + 1024 + 512 + 256, so fields 8, 9, 10
        // and 12 keep their current values and the false passed for them is ignored.
        DraftStore store = this.draftStore;
        // Set bits of the last argument keep the current value of that field
        setUiState(FieldCircleUiState.copy(current, areaText, distanceText, radiusText, toast, hasValidCircle,
                !((HistoryStack) store.undoStack).isEmpty(), !((HistoryStack) store.redoStack).isEmpty(),
                painter.dragHandle != null, false, false, false, circleModel.field.getId() <= 0L, false, hasValidCircle,
                5888));
    }

    /**
     * When access is missing, a feature request for MEASUREMENT_TOOLS is sent to the controller
     * and the caller gets false.
     */
    public final boolean checkFeatureAccess() {
        FeatureAccess featureAccess = this.featureAccess;
        FeatureId feature = FeatureId.MEASUREMENT_TOOLS;
        if (featureAccess.hasAccess(feature)) {
            return true;
        }
        PhotoPickerEvent event = new PhotoPickerEvent(CollectionUtils.listOfSingle(feature));
        MeasureEventBus controller = this.mapController;
        ((SingleCallback) controller.featureRequest).invoke(event);
        return false;
    }

    public final void setUiState(FieldCircleUiState uiState) {
        uiStateHolder.setValue(uiState);
    }

    /**
     * Applies the current circle to the polygon data for saving.
     * Returns true if the circle is valid and was applied.
     */
    public final boolean applyCircleToModel() {
        CircleDrawPainter painter = this.circleState;
        LatLng center = painter.center;
        Double radius = painter.radiusMeters;
        // Uses the same validity rule as updateUi, so the model is touched only for a circle with
        // a center and a positive radius.
        if (center != null && (radius != null ? radius.doubleValue() : 0.0) > 0.0) {
            PolygonData polygon = createCirclePoints(center, radius);
            FieldPolygon model = this.circleModel;
            // The rings are replaced first because the coordinates, the measurements and
            // updateBounds all read the new polygon.
            model.rings = polygon;
            model.field.setCoordinates(CoordinateConverter.toLatLongs(polygon.rings));
            updateAreaAndDistance(radius);
            model.updateBounds();
            return true;
        }
        return false;
    }

    /**
     * Writes area and circumference to the model's field; example: a radius of 50 gives an area of
     * about 7853.98 and a distance of about 314.16.
     */
    public final void updateAreaAndDistance(double radius) {
        Object result;
        try {
            double area = Math.abs(Math.pow(radius, 2.0) * 3.141592653589793);
            result = new AreaResult(area, radius * 3.141592653589793 * 2.0);
        } catch (Throwable e) {
            result = new FailureResult(e);
        }
        AreaResult computed = (AreaResult) (result instanceof FailureResult ? null : result);
        // If the calculation failed, the field keeps its earlier area and distance.
        if (computed == null) {
            return;
        }
        FieldPolygon model = this.circleModel;
        model.field.setArea(computed.area);
        model.field.setDistance(computed.distance);
    }

    @Override
    public final void onMapPointSelected(LatLng point) {
        // A selected point always forces a zoom to the circle.
        placePoint(point, true);
    }

    /**
     * Pushes a history event that holds the model and a snapshot of its outer and inner rings.
     */
    @Override
    public final void onHistoryPush() {
        FieldPolygon model = this.circleModel;
        List outerRing = model.rings.getOuterRing();
        ArrayList innerRings = model.rings.getInnerRings();
        PolygonHistoryItem item = new PolygonHistoryItem(outerRing, innerRings);
        EditNavigator navigator = this.navigator;
        LatLongsEditHistoryEvent event = new LatLongsEditHistoryEvent(model, item, navigator);
        ((BiCallback) mapController.eventSink).invoke(event, CollectionUpdateMode.PUSH);
    }

    @Override
    public final void onEditAction() {
        // Pushes a polygon selection event carrying the model, its inner ring count and a ring
        // snapshot.
        FieldPolygon model;
        PolygonSelectEvent event = new PolygonSelectEvent(model = this.circleModel, model.rings.getInnerRings().size(),
                new PolygonHistoryItem(model.rings.getOuterRing(), model.rings.getInnerRings()), navigator, 8);
        ((BiCallback) mapController.eventSink).invoke(event, CollectionUpdateMode.PUSH);
    }

    @Override
    public final void onReset() {
        CancelableJob job = this.pendingJob;
        if (job != null) {
            job.cancel(null);
        }
        destroyed = true;
    }

    @Override
    public final LatLngBounds getFeatureBounds() {
        LatLngBounds bounds = computeBounds();
        getUiState();
        return bounds;
    }

    @Override
    public final AnalyticsEvent getMapRoot() {
        return mapRoot;
    }

    @Override
    public final void mapClicked(LatLong point) {
        // A map click counts as a change even when there is no gesture handler.
        modified = true;
        MapGestures gestures = this.gestures;
        if (gestures != null) {
            gestures.onMapClick(point);
        }
        updateUi();
    }

    @Override
    public final boolean isEditable() {
        return true;
    }

    @Override
    public final boolean overlayClicked(Overlay overlay) {
        MapGestures gestures = this.gestures;
        if (gestures != null) {
            // The overlay must be a GMSOverlay, because it is cast without a check.
            return gestures.onOverlayTap((GMSOverlay) overlay);
        }
        return false;
    }

    @Override
    public final FeaturePainter getPainter() {
        return gestures;
    }

    @Override
    public final boolean isInteractive() {
        return true;
    }

    @Override
    public final boolean rawTouchCancel(float rawX, float rawY) {
        Log.d(TAG, "rawTouchCancel " + rawX + " " + rawY);
        MapGestures gestures = this.gestures;
        boolean handled;
        if (gestures != null) {
            // The UI is refreshed only when the gesture handler consumed the event.
            handled = gestures.onTouchCancel(rawX, rawY);
        } else {
            handled = false;
        }
        if (handled) {
            updateUi();
        }
        return handled;
    }

    @Override
    public final boolean rawTouchDown(float rawX, float rawY) {
        Log.d(TAG, "rawTouchDown " + rawX + " " + rawY);
        MapGestures gestures = this.gestures;
        if (gestures != null) {
            // Unlike cancel, move and up, a touch down does not refresh the UI.
            return gestures.onTouchDown(rawX, rawY);
        }
        return false;
    }

    @Override
    public final boolean rawTouchMove(float x, float y) {
        Log.d(TAG, "rawTouchMove " + x + " " + y);
        MapGestures gestures = this.gestures;
        boolean handled;
        if (gestures != null) {
            handled = gestures.onTouchMove(x, y);
        } else {
            handled = false;
        }
        if (handled) {
            updateUi();
        }
        return handled;
    }

    @Override
    public final boolean rawTouchUp(float x, float y) {
        Log.d(TAG, "rawTouchUp " + x + " " + y);
        MapGestures gestures = this.gestures;
        boolean handled;
        if (gestures != null) {
            handled = gestures.onTouchUp(x, y);
        } else {
            handled = false;
        }
        if (handled) {
            updateUi();
        }
        return handled;
    }

    @Override
    public final void onShow() {}

    @Override
    public final void onHide() {
        // Hiding behaves like a cancel, including the analytics event and the possible change to
        // the UI state.
        onCancelClicked();
    }

    @Override
    public final List filterFeatures(List features) {
        // In update mode no features are shown; otherwise only those matching this field's id key
        // are kept.
        if (getUiState().isUpdateMode) {
            return EmptyLists.EMPTY;
        }
        return FeatureFilters.filterByIdKey(idKey, features);
    }

    /**
     * Returns the box around the circle, or null when there is no center or the radius is missing
     * or not positive.
     */
    public final LatLngBounds computeBounds() {
        CircleDrawPainter painter = this.circleState;
        LatLng center = painter.center;
        if (center != null) {
            Double radius = painter.radiusMeters;
            if (radius != null) {
                double radiusValue = radius;
                if (!(radiusValue <= 0.0)) {
                    BoundsBuilder builder = new BoundsBuilder();
                    // The four compass points cover the circle's extent; for a radius of 100 the
                    // box spans 100 m north, east, south and west of the center.
                    Iterator iterator = CollectionUtils.listOfValues(new Double[]{0.0, 90.0, 180.0, 270.0}).iterator();
                    while (iterator.hasNext()) {
                        builder.include(GeoMath.offset(center, radiusValue, ((Number) iterator.next()).doubleValue()));
                    }
                    return builder.build();
                }
            }
        }
        return null;
    }
}
