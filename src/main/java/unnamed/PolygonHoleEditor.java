/*
 * Edits one hole of a field polygon on a Google map. It works on a copy of the input polygon, with
 * a history item and the validator's history applied to that copy. The copy is held in a
 * StateHolder3 together with a crop painter locked to HOLE mode. Taps, touches and drags are
 * passed to the painter, then usually followed by markState, isHoleValid and refreshUi. refreshUi
 * recomputes the area and distance texts and the button flags held in uiState. Leaving the editor
 * happens by switching to another hole, by tapping another hole, or by committing through
 * onDoneClicked or onBackPressed.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import com.aldeto.geocommons.LatLong;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lt.aldeto.libraries.basemap.Overlay;
import lt.aldeto.libraries.basemap.gesture.ToolArmMode;
import lt.aldeto.libraries.basemap.gesture.ToolDragEvent;
import lt.aldeto.libraries.basemap.painter.FeaturePainter;
import lt.aldeto.libraries.basemap.painter.MapGestures;
import lt.aldeto.libraries.basemap.painter.PolygonEditCropPainter;
import lt.aldeto.libraries.basemap.painter.SelectedVertex;
import lt.aldeto.libraries.basemap.style.OverlayStyle;
import lt.aldeto.libraries.map.google.GMSOverlay;
import lt.aldeto.libraries.map.measure.measures.edit.history.PolygonHistoryItem;
import lt.aldeto.libraries.map.utils.MercatorKt;
import lt.aldeto.libraries.unitslibrary.Unit;
import lt.aldeto.libraries.unitslibrary.Units;

// Map controller that edits a single hole of a field polygon.
public final class PolygonHoleEditor extends GoogleMapController implements GoogleMapFeatureController {
    public final int initialHoleIndex;
    public final Units units;
    public final MathHelper areaCalculator;
    public final AppLocationProvider dataSource;
    public final String idKey;
    public final AnalyticsLogger analytics;
    public final HasErrorFlag holeValidator;
    public final ChangeHolder changeSource;
    public final ValueFormatter formatter;
    public final AnalyticsKey screenId;
    public final StateHolder3 editState;
    /**
     * This is the ring count of the editable feature at construction. Later code compares against
     * it to tell whether a ring has been appended since.
     */
    public final int connectedHolesCount;
    // Null when the requested index is out of range, i.e. a new hole is being added.
    public final Integer activeHoleIndex;
    /**
     * This is true exactly when no valid hole index was given. commitEdit then drops a trailing
     * hole that was added beyond connectedHolesCount.
     */
    public final boolean discardNewHole;
    /**
     * The flow collectors replace these label lists. refreshUi passes them to the formatter with
     * each value.
     */
    public List areaLabels;
    public List distanceLabels;
    public final ValueState uiState;
    public final PolygonEditCropPainter painter;
    public final IndependentJointTouchGesture dragGesture;
    public final ValueState busy;

    public PolygonHoleEditor(CoroutineScope3 screenModel, MeasureEventBus mapController, FieldPolygon inputPolygon,
            int initialHoleIndex, PolygonHistoryItem historyItem, HasErrorFlag commitValidator2,
            ChangeHolder changeSource, HoleViewModel viewModel, Units units, MathHelper areaCalculator,
            AppLocationProvider dataSource, AnalyticsLogger analytics) {
        super(mapController);
        String idKey = inputPolygon.getIdKey();
        this.initialHoleIndex = initialHoleIndex;
        this.units = units;
        this.areaCalculator = areaCalculator;
        this.dataSource = dataSource;
        this.idKey = idKey;
        this.analytics = analytics;
        this.holeValidator = commitValidator2;
        this.changeSource = changeSource;
        this.formatter = new ValueFormatter((byte) 13);
        this.screenId = AnalyticsEvents.MAP_HOLE_EDIT;
        // All edits are made on the object returned by copy(). The history item and the
        // validator's state are applied to that object, not to the input polygon.
        FieldPolygon polygonCopy = inputPolygon.copy();
        ReflectionUtils.applyHistoryItem(polygonCopy, historyItem);
        ReflectionUtils.applyHistoryState(polygonCopy, commitValidator2);
        PolygonEditCropPainter cropPainter;
        // The view model's flag chooses a painter that draws distance labels, supplied by callback
        // kind 2, or a plain painter.
        if ((Boolean) viewModel.distanceLabelsEnabled.getValue()) {
            DistanceLabelPainter labelPainter = new DistanceLabelPainter();
            cropPainter = labelPainter;
            labelPainter.setDistanceLabelProvider(new HoleEditorCallback(this, (byte) 2));
        } else {
            cropPainter = new PlainHolePainter();
        }
        StateHolder3 state = new StateHolder3(polygonCopy, cropPainter, false);
        EditableFeature feature = (EditableFeature) state.latLngHolder;
        this.editState = state;
        this.connectedHolesCount = feature.rings.size();
        // The index must lie within the feature's rings. For example, with 3 rings, index 1 gives
        // 1, while index 3 or -1 gives null, which means a new hole is being added.
        this.activeHoleIndex = initialHoleIndex < 0 || initialHoleIndex >= connectedHolesCount
                ? null
                : Integer.valueOf(initialHoleIndex);
        this.discardNewHole = activeHoleIndex == null;
        this.areaLabels = EmptyLists.EMPTY;
        this.distanceLabels = EmptyLists.EMPTY;
        // These are placeholder texts. refreshUi at the end of the constructor replaces them with
        // measured values.
        this.uiState = ValueStates.create(new PolygonEditState("0 m\u00b2", "0 m", true, false, false, false, false,
                false, false, false, false, false, false, false, false));

        cropPainter.setEditedFeature(feature);
        cropPainter.setEditMode(PolygonEditCropPainter.EditMode.HOLE);
        cropPainter.setActiveHoleIndex(activeHoleIndex);
        // Tapping outside the outer boundary does not switch to boundary editing, and the edit
        // mode is locked. This keeps the painter on the hole for the editor's whole life.
        cropPainter.setSwitchToBoundaryWhenTapOutsideOuterBoundary(false);
        cropPainter.setLockEditMode(true);
        cropPainter.setSuppressFillWhileDragging(true);
        cropPainter.setPolygonStyle(new OverlayStyle[]{
                new OverlayStyle.Anchor(0.5F, 1.0F),
                new OverlayStyle.ZIndex(11.0F),
                new OverlayStyle.FillColor(Color.argb(70, 255, 100, 100)),
                new OverlayStyle.StrokeColor(Color.argb(255, 0, 180, 0)),
                new OverlayStyle.StrokeWidth(6.0F),
                new OverlayStyle.Visibility(true),
        });
        cropPainter.setVertexMarkerIconResId(R.drawable.marker_vertex);
        cropPainter.setMidMarkerIconResId(R.drawable.marker_vertex_midpoint);
        cropPainter.setSelectedMarkerIconResId(R.drawable.marker_vertex_selected);
        this.painter = cropPainter;

        IndependentJointTouchGesture gesture = new IndependentJointTouchGesture();
        // Callback kind 0 receives gesture updates, and kind 1, set below, receives painter
        // selection changes.
        gesture.onUpdate = new HoleEditorCallback(this, (byte) 0);
        this.dragGesture = gesture;
        this.busy = ValueStates.create(Boolean.FALSE);
        this.painter.setOnSelectionChanged(new HoleEditorCallback(this, (byte) 1));

        // Both label flows are collected in the screen model's scope. Their collectors (kinds 0
        // and 1) store the area labels and the distance labels used when formatting.
        Flows.launchIn(new OnEachFlow(viewModel.areaLabelFlow(), new HoleEditorCollector(this, null, (byte) 0),
                (byte) 1), screenModel);
        Flows.launchIn(new OnEachFlow(viewModel.distanceLabelFlow(), new HoleEditorCollector(this, null, (byte) 1),
                (byte) 1), screenModel);

        // Refreshing here makes uiState reflect the prepared copy before any user input arrives.
        refreshUi();
    }

    /**
     * Scans the polygon's holes in order and takes the first hole whose points contain the tapped
     * coordinate. The result is null when no hole contains it or when that hole is the active one.
     * For example, if the point lies in the hole at index 1, the result is 1 when no hole is
     * active and null when hole 1 is active.
     */
    public final Integer findHoleIndexAtOrNull(LatLong coordinate) {
        LatLng point = MercatorKt.toLatLng(coordinate);
        Iterator iterator = ((FieldPolygon) editState.polygon).rings.holes().iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (PolygonMath.containsPoint(point, (List) iterator.next())) {
                break;
            }
            index++;
        }
        if (index >= 0 && (activeHoleIndex == null || index != activeHoleIndex.intValue())) {
            return index;
        }
        return null;
    }

    public final PolygonEditState getUiState() {
        return (PolygonEditState) uiState.getValue();
    }

    // True while an unfinished hole has one or two distinct points and nothing else has changed.
    public final boolean isHoleDegenerate() {
        StateHolder3 editState = this.editState;
        PolygonEditCropPainter cropPainter = (PolygonEditCropPainter) editState.painter;
        List pending = null;
        // Pending points are read only from painters that implement PendingPointsSource. Other
        // painters never report a degenerate hole.
        if (cropPainter instanceof PendingPointsSource) {
            pending = ((PendingPointsSource) cropPainter).pendingPoints();
        }
        if (pending != null) {
            int pointCount;
            // A closing point that repeats the first point is not counted. For example, [p, q, p]
            // counts as 2 points, which is degenerate if the snapshot still equals the validator's
            // initial one.
            if (pending.size() >= 2 && Equality.areEqual(ListUtils.first(pending), ListUtils.last(pending))) {
                pointCount = pending.size() - 1;
            } else {
                pointCount = pending.size();
            }
            if (1 <= pointCount && pointCount < 3 && editState.snapshot().equals(holeValidator.initialSnapshot)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Restores a saved snapshot and chooses which ring the painter should mark active before
     * painting again.
     */
    public final void repaintWith(EditSnapshot snapshot) {
        StateHolder3 editState = this.editState;
        editState.restore(snapshot);
        PolygonEditCropPainter cropPainter = (PolygonEditCropPainter) editState.painter;
        cropPainter.setEditMode(PolygonEditCropPainter.EditMode.HOLE);
        Integer holeIndex = null;
        // The active index is cleared first. A restored state with no appended ring therefore ends
        // up with no active hole.
        cropPainter.setActiveHoleIndex(null);
        if (activeHoleIndex == null) {
            // A new hole is marked active only if a ring exists beyond the original count. For
            // example, with 2 original rings: 3 rings now gives index 2, while 2 rings now gives
            // lastIndex 1 and no active hole.
            int lastIndex = ((EditableFeature) editState.latLngHolder).rings.size() - 1;
            if (lastIndex >= connectedHolesCount) {
                holeIndex = lastIndex;
            }
        } else {
            holeIndex = activeHoleIndex;
        }
        if (holeIndex != null) {
            cropPainter.setActiveHoleIndex(holeIndex);
        }
        cropPainter.paint();
    }

    /**
     * This is true if the edit state has been marked dirty or the validator reports changes.
     */
    public final boolean isDirty() {
        return editState.dirty || holeValidator.hasChanges();
    }

    public final void onDoneClicked() {
        // The logged key combines MAP_HOLE_EDIT with CANCEL and CLICK, for both done and back.
        AnalyticsKey key = AnalyticsEvents.MAP_HOLE_EDIT.plus(AnalyticsEvents.CANCEL).plus(AnalyticsEvents.CLICK);
        analytics.log(key, null);
        // When there are changes, nothing is committed. Only uiState is replaced by a copy whose
        // final flag is true.
        if (isDirty()) {
            uiState.setValue(PolygonEditState.copy(getUiState(), null, null, false, false, false, false, false, false,
                    false, false, false, false, false, false, true, 16383));
            return;
        }
        commitEdit();
    }

    public final void updateMapPolygon() {
        editState.markState();
        Iterable ring = activeRing();
        // Capacity comes from the ring's size, or 10 when sizeOrDefault cannot tell it. Each
        // LatLong becomes a map LatLng.
        ArrayList<LatLng> points = new ArrayList<>(CollectionUtils.sizeOrDefault(ring, 10));
        for (LatLong coordinate : (Iterable<LatLong>) ring) {
            points.add(new LatLng(coordinate.getLatitude(), coordinate.getLongitude()));
        }
        setMapPolygonPoints(points);
    }

    public final boolean isHoleValid() {
        EditSnapshot snapshot = editState.snapshot();
        // Returns whatever the validator's record gives for the current snapshot. The touch
        // handlers skip a refresh when this is false and the painter did not handle the event.
        return holeValidator.record(snapshot);
    }

    public final void refreshUi() {
        StateHolder3 editState = this.editState;
        editState.markState();
        FieldPolygon polygon = (FieldPolygon) editState.polygon;
        AreaMeasurement measurement;
        try {
            // A measurement that throws is treated as zero area and zero distance, rather than
            // failing the refresh.
            measurement = MathHelper.measure(polygon.rings);
        } catch (Throwable e) {
            measurement = null;
        }
        List ring = activeRing();
        // The distinct point count excludes a closing duplicate. For example, a ring of 5 entries
        // whose first and last are equal counts as 4 points.
        int pointCount = ring.size() >= 2 && Equality.areEqual(ListUtils.first(ring), ListUtils.last(ring))
                ? ring.size() - 1
                : ring.size();
        SelectedVertex selectedVertex = ((PolygonEditCropPainter) editState.painter).getSelectedVertex();
        PolygonEditState state = getUiState();
        double area = measurement != null ? measurement.area : 0.0;
        Unit areaUnit = units.SQUARE_METERS;
        String areaText = formatter.format(area, areaUnit, areaLabels);
        double distance = measurement != null ? measurement.distance : 0.0;
        Unit distanceUnit = units.METER;
        String distanceText = formatter.format(distance, distanceUnit, distanceLabels);
        // The first flag is true only when isDirty() is false.
        boolean doneEnabled = !isDirty();
        HasErrorFlag holeValidator = this.holeValidator;
        // The undo flag is also true for a degenerate unfinished hole. The hole-switching flag
        // needs more than one hole. One flag needs a selected non-mid vertex with more than 3
        // distinct points.
        PolygonEditState updated = PolygonEditState.copy(state, areaText, distanceText, doneEnabled,
                !((HistoryStack) holeValidator.undoStack).isEmpty() || isHoleDegenerate(),
                !((HistoryStack) holeValidator.redoStack).isEmpty(), polygon.rings.holes().size() > 1,
                selectedVertex != null, selectedVertex != null || !ring.isEmpty(),
                selectedVertex != null && selectedVertex.isMid(),
                selectedVertex != null && !selectedVertex.isMid() && pointCount > 3,
                selectedVertex != null && !selectedVertex.isMid(), selectedVertex != null && !selectedVertex.isMid(),
                !ring.isEmpty(), false, false, 24576);
        uiState.setValue(updated);
    }

    public final void switchHole(int direction) {
        StateHolder3 editState = this.editState;
        ((PolygonEditCropPainter) editState.painter).finalizeCropEdit();
        editState.markState();
        FieldPolygon polygon = (FieldPolygon) editState.polygon;
        int holeCount = polygon.rings.holes().size();
        // With fewer than two holes there is nothing to switch to, so the call has no further
        // effect.
        if (holeCount <= 1) {
            return;
        }
        // A new hole counts as the last index. The modulo is applied twice so that negative steps
        // wrap. For example, with 3 holes, current 0 and direction -1: (-1 % 3 + 3) % 3 = 2.
        int currentIndex = activeHoleIndex != null ? activeHoleIndex.intValue() : holeCount - 1;
        int targetIndex = ((currentIndex + direction) % holeCount + holeCount) % holeCount;
        updateAreaAndDistance(polygon);
        polygon.syncLegacyCoordinateBridge();
        // The edited polygon and the target hole index are sent to the navigator, which replaces
        // this editor.
        PolygonSelectEvent event = new PolygonSelectEvent(polygon, targetIndex, null, this.changeSource, 8);
        ((Navigator) eventBus.navigator).invoke(event, NavigationMode.REPLACE);
    }

    /**
     * Writes the measured area and distance into the polygon's summary. If measurement throws, the
     * summary keeps its previous values.
     */
    public final void updateAreaAndDistance(FieldPolygon polygon) {
        FieldSummary summary = polygon.summary;
        AreaMeasurement measurement;
        try {
            measurement = MathHelper.measure(polygon.rings);
        } catch (Throwable e) {
            measurement = null;
        }
        if (measurement == null) {
            return;
        }
        summary.setArea(measurement.area);
        summary.setDistance(measurement.distance);
    }

    @Override
    public final void moveSelectedVertex(LatLng position) {
        StateHolder3 editState = this.editState;
        // The edit only counts when the painter accepts the new coordinate for the selected
        // vertex. Otherwise no state changes and nothing is refreshed.
        if (((PolygonEditCropPainter) editState.painter).setSelectedVertexCoordinate(
                new LatLong(position.latitude, position.longitude))) {
            editState.dirty = true;
            editState.markState();
            isHoleValid();
            refreshUi();
        }
    }

    @Override
    public final LatLngBounds getBounds() {
        Iterable ring = activeRing();
        ArrayList<LatLng> points = new ArrayList<>(CollectionUtils.sizeOrDefault(ring, 10));
        for (LatLong coordinate : (Iterable<LatLong>) ring) {
            points.add(new LatLng(coordinate.getLatitude(), coordinate.getLongitude()));
        }
        LatLngBounds bounds = MapGeometry.boundsOf(points);
        getUiState();
        return bounds;
    }

    @Override
    public final AnalyticsKey getScreenId() {
        return screenId;
    }

    @Override
    public final void mapClicked(LatLong coordinate) {
        StateHolder3 editState = this.editState;
        editState.markState();
        Integer tappedHoleIndex = findHoleIndexAtOrNull(coordinate);
        // A tap inside a different hole keeps the current edits and opens that hole, using the
        // same finalize, measure and navigate steps as switchHole.
        if (tappedHoleIndex != null) {
            ((PolygonEditCropPainter) editState.painter).finalizeCropEdit();
            editState.markState();
            updateAreaAndDistance((FieldPolygon) editState.polygon);
            ((FieldPolygon) editState.polygon).syncLegacyCoordinateBridge();
            PolygonSelectEvent event = new PolygonSelectEvent((FieldPolygon) editState.polygon, tappedHoleIndex, null,
                    changeSource, 8);
            ((Navigator) eventBus.navigator).invoke(event, NavigationMode.REPLACE);
            return;
        }
        // The state is marked dirty before the painter sees the click, whatever the painter does
        // with it.
        editState.dirty = true;
        MapGestures gestures = this.painter;
        if (gestures != null) {
            gestures.onMapClick(coordinate);
        }
        editState.markState();
        isHoleValid();
        refreshUi();
    }

    @Override
    public final boolean isEditing() {
        return true;
    }

    @Override
    public final boolean overlayClicked(Overlay overlay) {
        MapGestures gestures = this.painter;
        boolean consumed;
        if (gestures != null) {
            consumed = gestures.onOverlayTap((GMSOverlay) overlay);
        } else {
            consumed = false;
        }
        // A tap the painter does not consume leaves the state and the UI untouched.
        if (consumed) {
            editState.markState();
            isHoleValid();
            refreshUi();
        }
        return consumed;
    }

    @Override
    public final FeaturePainter getFeaturePainter() {
        return painter;
    }

    @Override
    public final boolean isInteractive() {
        return true;
    }

    @Override
    public final boolean rawTouchCancel(float x, float y) {
        MapGestures gestures = this.painter;
        boolean cancelled;
        if (gestures != null) {
            cancelled = gestures.onTouchCancel(x, y);
        } else {
            cancelled = false;
        }
        editState.markState();
        // The UI is refreshed when the validator accepted the snapshot or the painter handled the
        // cancel. In every case the painter's own result is returned.
        if (!isHoleValid() && !cancelled) {
            return cancelled;
        }
        refreshUi();
        return cancelled;
    }

    @Override
    public final boolean rawTouchDown(float x, float y) {
        MapGestures gestures = this.painter;
        if (gestures != null) {
            return gestures.onTouchDown(x, y);
        }
        return false;
    }

    @Override
    public final boolean rawTouchMove(float x, float y) {
        MapGestures gestures = this.painter;
        boolean moved;
        if (gestures != null) {
            moved = gestures.onTouchMove(x, y);
        } else {
            moved = false;
        }
        // A move is not validated. Only the UI is refreshed, so the texts can follow a drag;
        // validation waits for touch up or cancel.
        if (moved) {
            editState.markState();
            refreshUi();
        }
        return moved;
    }

    @Override
    public final boolean rawTouchUp(float x, float y) {
        MapGestures gestures = this.painter;
        boolean released;
        if (gestures != null) {
            released = gestures.onTouchUp(x, y);
        } else {
            released = false;
        }
        editState.markState();
        // As with cancel, a refresh happens if either the validator or the painter accepted the
        // release, and the painter's result is returned.
        if (!isHoleValid() && !released) {
            return released;
        }
        refreshUi();
        return released;
    }

    @Override
    public final void onBackPressed() {
        onDoneClicked();
    }

    @Override
    public final ToolArmMode toolArmMode(PointF screenPosition, LatLong mapPosition) {
        // While a drag gesture is already active, the tool arms immediately. Otherwise it waits
        // for a long press.
        if (dragGesture.active) {
            return ToolArmMode.IMMEDIATE;
        }
        return ToolArmMode.LONG_PRESS;
    }

    @Override
    public final boolean onToolDrag(ToolDragEvent event) {
        EditorDragAction action = new EditorDragAction(this, (byte) 4);
        // The drag event goes to the independent joint gesture, with an EditorDragAction of kind 4
        // bound to this editor.
        return dragGesture.onDragEvent(event, action);
    }

    @Override
    public final List filterFeatures(List features) {
        // When the UI state hides features, no features are shown. Otherwise the list is filtered
        // using this polygon's id key.
        if (getUiState().hideFeatures) {
            return EmptyLists.EMPTY;
        }
        return MapGeometry.filterFeatures(idKey, features);
    }

    // The ring being edited: the active hole, or the last ring when a new hole is added.
    public final List activeRing() {
        List rings = ((EditableFeature) editState.latLngHolder).rings;
        Integer holeIndex = this.activeHoleIndex;
        if (holeIndex != null) {
            int size = rings.size();
            int index = holeIndex;
            // An index outside the current rings also falls back to the last ring. When there are
            // no rings, the result is an empty list.
            if (index >= 0 && index < size) {
                return (List) rings.get(index);
            }
        }
        if (!rings.isEmpty()) {
            return (List) ListUtils.last(rings);
        }
        return EmptyLists.EMPTY;
    }

    public final void commitEdit() {
        StateHolder3 editState = this.editState;
        ((PolygonEditCropPainter) editState.painter).finalizeCropEdit();
        editState.markState();
        FieldPolygon polygon = (FieldPolygon) editState.polygon;
        ArrayList holes = polygon.rings.holes();
        int size = holes.size();
        MeasureEventBus bus = this.eventBus;
        // The polygon is sent back to the calling editor only when it has more than one hole. With
        // zero or one hole, the back handler is tried instead.
        if (size > 1) {
            // When a new hole was being added and the hole count exceeds the original ring count,
            // the last hole is dropped. For example, an original count of 2 with 3 holes now keeps
            // the first 2.
            if (this.discardNewHole && holes.size() > connectedHolesCount) {
                ArrayList keptHoles = new ArrayList<>(holes);
                keptHoles.remove(keptHoles.size() - 1);
                polygon.setHoles(keptHoles);
            }
            updateAreaAndDistance(polygon);
            polygon.syncLegacyCoordinateBridge();
            PolygonEditorEvent event = ReflectionUtils.editorEvent(polygon, changeSource);
            ((Navigator) bus.navigator).invoke(event, NavigationMode.REPLACE_CALLER);
            return;
        }
        // If the back handler reports that it did not handle the action, navigation replaces the
        // screen with a no-op event.
        if (!(Boolean) ((BackAction) bus.backHandler).invoke()) {
            ((Navigator) bus.navigator).invoke(NoOpEvent.INSTANCE, NavigationMode.REPLACE);
        }
    }
}
