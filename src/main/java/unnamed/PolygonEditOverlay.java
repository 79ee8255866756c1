/*
 * Drives an interactive move, scale and rotate edit of a field polygon on the map, with a live
 * summary of its area. The constructor copies the feature and builds mutable copies of its rings
 * in a holder that the painter edits. It then starts collecting the area and distance unit
 * preferences in the given scope. Touch and click events go to the painter, and whenever the
 * painter reports a handled change, the edited rings are copied onto the feature copy and the
 * summary state is rebuilt. In move mode, the summary also shows how far the polygon's center has
 * shifted.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import android.content.res.Resources;

import com.aldeto.geocommons.LatLong;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import lt.aldeto.libraries.basemap.Overlay;
import lt.aldeto.libraries.basemap.painter.FeaturePainter;
import lt.aldeto.libraries.basemap.painter.MoveHandleMode;
import lt.aldeto.libraries.basemap.painter.PolygonMoveEditPainter;
import lt.aldeto.libraries.map.google.GMSOverlay;
import lt.aldeto.libraries.unitslibrary.Unit;
import lt.aldeto.libraries.unitslibrary.UnitVariable;
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer;
import lt.aldeto.libraries.unitslibrary.Units;

public final class PolygonEditOverlay extends BaseMapEventListener {
    public final Units units;
    public final MathHelper calculator;
    public final MeasurementRepository store;
    public final ChangeHolder listener;
    public final AnalyticsLogger navigator;
    public final String idKey;
    public final PolygonMoveEditPainter editPainter;
    /**
     * The feature exactly as passed in; all edits here go to the copy held in feature.
     */
    public final FieldPolygon featureSource;
    /**
     * Ring lists that the painter changes in place; syncBoundariesToFeature copies them onto
     * feature before any area or bounds are read.
     */
    public final LatLngHolder editedFeature;
    public final FieldPolygon feature;
    /**
     * Center of the starting bounds, fixed at construction and null when the feature has no
     * bounds; it is the origin for the moved distance in updateSummary.
     */
    public final LatLng center;
    public final WorkScope scope;
    public final StateHolder summaryState;
    /**
     * Starts as NONE; updateSummary adds a distance only while this is MOVE.
     */
    public MoveHandleMode handleMode;
    public final UIAnalytics.Event layerKey;
    public final PolygonMoveEditPainter painter;
    /**
     * Unit lists handed to the renderer in formatValue; both start as the empty list.
     */
    public List areaUnits;
    public List lengthUnits;

    public PolygonEditOverlay(WorkScope scope, MeasureEventBus mapController, FieldPolygon feature, ChangeHolder listener, PreferencesViewModel preferences, MeasurementRepository store, Units units, MathHelper mathHelper, AnalyticsLogger navigator) {
        super(mapController);
        String str = feature.getIdKey();
        this.scope = scope;
        this.units = units;
        this.calculator = mathHelper;
        this.store = store;
        this.idKey = str;
        this.navigator = navigator;
        this.listener = listener;
        this.layerKey = AnalyticsEvents.MAP_FIELD_MOVE;
        // Edits target a copy, so the caller's feature stays untouched and remains reachable
        // through featureSource.
        this.feature = feature.copy();
        this.featureSource = feature;
        String featureIdKey = this.feature.getIdKey();
        String summaryKey = this.feature.getSummaryKey();
        List outerBoundary = this.feature.getOuterBoundary();
        // Fresh outer and inner ring lists keep the painter's in-place edits from reaching the
        // feature copy until the next sync.
        ArrayList outer = new ArrayList(outerBoundary);
        List innerRings = this.feature.getInnerBoundaries();
        ArrayList innerBoundaries = new ArrayList();
        for (List ring : (List<List>) innerRings) {
            innerBoundaries.add(ListUtils.mutableCopy(ring));
        }
        this.editedFeature = new LatLngHolder(featureIdKey, summaryKey, outer, innerBoundaries);
        LatLngBounds bounds = this.feature.getBounds();
        // A null center here means updateSummary never shows a distance.
        this.center = bounds != null ? bounds.getCenter() : null;
        this.handleMode = MoveHandleMode.NONE;
        this.areaUnits = EmptyLists.INSTANCE;
        this.lengthUnits = EmptyLists.INSTANCE;
        // Placeholder summary, replaced by the updateSummary call at the end of the constructor.
        this.summaryState = LazyFactory2.newState(new FieldMoveUiState("0 m\u00b2", null, false));
        PolygonMoveEditPainter painter = new PolygonMoveEditPainter();
        painter.setEditedFeature(this.editedFeature);
        painter.setMoveMarkerIconResId(R.drawable.ic_move_marker);
        painter.setScaleMarkerIconResId(R.drawable.ic_scale_marker);
        painter.setRotateMarkerIconResId(R.drawable.ic_rotate_marker);
        painter.setMoveHandleStyle(HandleStyles.create(painter.getMoveMarkerIconResId(), "fam-move"));
        painter.setScaleHandleStyle(HandleStyles.create(painter.getScaleMarkerIconResId(), "fam-scale"));
        painter.setRotateHandleStyle(HandleStyles.create(painter.getRotateMarkerIconResId(), "fam-rotate"));
        // The 24 dp hit radius is converted to pixels, so a density of 2.0 gives 48 px.
        painter.setSelectionRadiusPx(24.0f * Resources.getSystem().getDisplayMetrics().density);
        painter.setOnFeatureChanged(new PainterCallback(this, (byte) 0));
        painter.setOnMoveModeChanged(new PainterCallback(this, (byte) 1));
        this.painter = painter;
        this.editPainter = painter;
        SuspendHandler areaUnitHandler = preferences.observeAreaUnit();
        UnitObserver areaObserver = new UnitObserver(this, null, (byte) 0);
        // Each collection runs in scope, so unit updates stop when that scope ends.
        FlowLaunch.launch(new CollectingFlow(areaUnitHandler, areaObserver, (byte) 1), scope);
        SuspendHandler distanceUnitHandler = preferences.observeDistanceUnit();
        UnitObserver distanceObserver = new UnitObserver(this, null, (byte) 1);
        FlowLaunch.launch(new CollectingFlow(distanceUnitHandler, distanceObserver, (byte) 1), scope);
        // Computes the real area right away so the first state read is not the placeholder.
        updateSummary();
    }

    /**
     * Renders value with the "#.#" pattern against the given units and returns the number, a space
     * and the unit string, normalized by Text2.
     */
    public static String formatValue(double value, Unit unit, List list) {
        ObjectHolder converted = new ObjectHolder();
        converted.value = new UnitVariable(value, unit, "#.#");
        UnitVariableRenderer renderer = new UnitVariableRenderer();
        renderer.setUnits(list);
        // The listener writes the rendered value back into the holder.
        renderer.setValueChangedListener(new UnitPatternAction(converted, (byte) 5));
        // The holder is seeded with the same value and unit, so if the listener never fires, the
        // input is formatted unconverted.
        renderer.setValue(new UnitVariable(value, unit, "#.#"));
        return Text2.normalize(UnitFormatter.format((UnitVariable) converted.value) + " " + ((UnitVariable) converted.value).getUnitString());
    }

    public final FieldMoveUiState getSummary() {
        return (FieldMoveUiState) summaryState.getValue();
    }

    /**
     * Logs a cancel click, then asks the back handler to act; only if it returns false is a no-op
     * event dispatched in REPLACE mode.
     */
    public final void openEditor() {
        UIAnalytics.Event cameraEvent = AnalyticsEvents.MAP_FIELD_MOVE.plus(AnalyticsEvents.CANCEL_MODE).plus(AnalyticsEvents.CLICK);
        this.navigator.logEvent(cameraEvent, null);
        MeasureEventBus mapController = this.mapController;
        if (!(Boolean) ((Callback0) mapController.handleBack).invoke()) {
            ((Callback2) mapController.dispatch).invoke(NoOpEvent.INSTANCE, CollectionUpdateMode.REPLACE);
        }
    }

    /**
     * Copies the outer ring and each inner ring into new lists so later painter edits to
     * editedFeature do not alias into feature.
     */
    public final void syncBoundariesToFeature() {
        List outer = this.editedFeature.outerBoundary;
        ArrayList arrayList = new ArrayList(outer);
        this.feature.setOuterBoundary(arrayList);
        List inner = this.editedFeature.innerBoundaries;
        ArrayList innerCopy = new ArrayList();
        for (List ring : (List<List>) inner) {
            innerCopy.add(ListUtils.mutableCopy(ring));
        }
        this.feature.setInnerBoundaries(innerCopy);
    }

    public final void updateSummary() {
        FieldPolygon feature = this.feature;
        // Syncing first makes the area and bounds below reflect the latest painter edits.
        syncBoundariesToFeature();
        Object polygon;
        // Any Throwable from the area computation becomes a FailureResult, which the next line
        // turns into a null area and then a shown value of 0.
        try {
            MathHelper mathHelper = this.calculator;
            PolygonData polygon2 = feature.rings;
            mathHelper.getClass();
            polygon = MathHelper.computeArea(polygon2);
        } catch (Throwable it) {
            polygon = new FailureResult(it);
        }
        AreaResult area = (AreaResult) ((polygon instanceof FailureResult) ? null : polygon);
        FieldMoveUiState summary = getSummary();
        double d = area != null ? area.area : 0.0d;
        List list = this.areaUnits;
        Unit unit = this.units.SQUARE_METERS;
        String areaText = formatValue(d, unit, list);
        String distanceText = null;
        // The distance is shown only in MOVE mode when both the starting center and the current
        // bounds exist; it is the geodesic distance between the two bounds centers, formatted
        // against lengthUnits from meters.
        if (this.handleMode == MoveHandleMode.MOVE) {
            if (this.center != null) {
                LatLngBounds bounds = feature.getBounds();
                if (bounds != null) {
                    double distance = GeoMath.distance(this.center, bounds.getCenter());
                    List list2 = this.lengthUnits;
                    Unit unit2 = this.units.METER;
                    distanceText = formatValue(distance, unit2, list2);
                }
            }
        }
        FieldMoveUiState copy = FieldMoveUiState.copyWith(summary, areaText, distanceText, false, 4);
        // getSummary reads this state, so filterFeatures and callers see the new texts at once.
        this.summaryState.setValue(copy);
    }

    @Override
    public final UIAnalytics.Event createController() {
        return this.layerKey;
    }

    @Override
    public final FeaturePainter getPainter() {
        return this.painter;
    }

    @Override
    public final boolean isEditable() {
        return true;
    }

    @Override
    public final boolean isInteractive() {
        return true;
    }

    /**
     * Camera changes move the handles on screen, so the painter is refreshed both while moving and
     * when idle.
     */
    @Override
    public final void cameraIdle() {
        super.cameraIdle();
        this.editPainter.refresh();
    }

    @Override
    public final void cameraMove() {
        this.editPainter.refresh();
    }

    /**
     * The summary is rebuilt only when the painter reports the cancel as handled; the painter's
     * result is returned unchanged.
     */
    @Override
    public final boolean rawTouchCancel(float x, float y) {
        PolygonMoveEditPainter polygonMoveEditPainter = this.painter;
        boolean onTouchCancel = polygonMoveEditPainter != null ? polygonMoveEditPainter.onTouchCancel(x, y) : false;
        if (onTouchCancel) {
            syncBoundariesToFeature();
            updateSummary();
        }
        return onTouchCancel;
    }

    @Override
    public final void mapClicked(LatLong latLong) {
        PolygonMoveEditPainter polygonMoveEditPainter = this.painter;
        if (polygonMoveEditPainter != null) {
            polygonMoveEditPainter.onMapClick(latLong);
        }
        syncBoundariesToFeature();
        updateSummary();
    }

    @Override
    public final boolean overlayClicked(Overlay overlay) {
        PolygonMoveEditPainter polygonMoveEditPainter = this.painter;
        if (polygonMoveEditPainter != null) {
            GMSOverlay gMSOverlay = (GMSOverlay) overlay;
            return polygonMoveEditPainter.onOverlayTap(gMSOverlay);
        }
        return false;
    }

    @Override
    public final boolean rawTouchDown(float x, float y) {
        PolygonMoveEditPainter polygonMoveEditPainter = this.painter;
        return polygonMoveEditPainter != null ? polygonMoveEditPainter.onTouchDown(x, y) : false;
    }

    @Override
    public final boolean rawTouchMove(float x, float y) {
        PolygonMoveEditPainter polygonMoveEditPainter = this.painter;
        boolean onTouchMove = polygonMoveEditPainter != null ? polygonMoveEditPainter.onTouchMove(x, y) : false;
        if (onTouchMove) {
            syncBoundariesToFeature();
            updateSummary();
        }
        return onTouchMove;
    }

    @Override
    public final boolean rawTouchUp(float x, float y) {
        PolygonMoveEditPainter polygonMoveEditPainter = this.painter;
        boolean onTouchUp = polygonMoveEditPainter != null ? polygonMoveEditPainter.onTouchUp(x, y) : false;
        if (onTouchUp) {
            syncBoundariesToFeature();
            updateSummary();
        }
        return onTouchUp;
    }

    @Override
    public final void onReset() {
        FeaturePainter painter = this.painter;
        if (painter != null) {
            painter.clear();
        }
    }

    @Override
    public final List filterFeatures(List list) {
        if (getSummary().hideFeatures) {
            return EmptyLists.INSTANCE;
        }
        return MapUtil.filterFeatures(this.idKey, list);
    }

    @Override
    public final void onHide() {
        openEditor();
    }

    @Override
    public final LatLngBounds getFeatureBounds() {
        LatLngBounds bounds = this.feature.getBounds();
        getSummary();
        return bounds;
    }
}
