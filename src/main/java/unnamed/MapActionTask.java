/*
 * Carries out one map editing or measuring action, chosen by the byte passed at construction, on
 * the receiver held by the superclass. The switch casts that receiver to a different owner per
 * range of cases: DistanceEditLocalMapState for 0 and 1, MoveHandleOwner for 2 to 5,
 * MapMeasureViewModel for 6 to 14, FieldsRepository for 15 and FieldCircleEditState from 16 on.
 * Most cases log an analytics click, check a precondition, then either raise an AlertMessage or
 * change state, navigate or move the camera. Each case returns the unit value, except case 15,
 * which returns a count, and the unsupported branch of case 8, which returns null.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import lt.aldeto.libraries.basemap.painter.SelectedVertex;
import lt.aldeto.libraries.map.utils.MercatorKt;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;

/**
 * The first six constructor arguments go unchanged to hc3, which supplies the receiver field that
 * invoke() casts; the last byte picks the action.
 */
public final class MapActionTask extends hc3 implements xa3 {
    /**
     * Values 0 to 28 select a named case; any other byte, negatives included, runs the default
     * circle split branch.
     */
    public final byte actionId;

    public MapActionTask(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.actionId = b;
    }

    @Override
    public final Object invoke() {
        // Shared locals: noOpEvent is the navigation target of cases 10 and 21, PUSH is the mode
        // of the pushes in cases 3, 17 and 28, and result stays null unless case 9 adds a point.
        NoOpEvent noOpEvent = NoOpEvent.INSTANCE;
        CollectionUpdateMode collectionUpdateMode = CollectionUpdateMode.PUSH;
        mc9 result = null;
        mc9 unit = mc9.a;
        switch (this.actionId) {
            case 0:
                final DistanceEditLocalMapState distanceEditLocalMapState = (DistanceEditLocalMapState) this.receiver;
                MeasureEventBus measureEventBus = distanceEditLocalMapState.eventBus;
                distanceEditLocalMapState.navigator.logEvent(AnalyticsEvents.MAP_DISTANCE_EDIT.plus(AnalyticsEvents.EDIT_COORDINATE).plus(AnalyticsEvents.CLICK), null);
                SelectedVertex selectedVertex = distanceEditLocalMapState.linePainter.getSelectedVertex();
                // Only a real vertex can be zoomed to: no selection or a midpoint vertex raises
                // the alert, otherwise the vertex coordinate goes through MercatorKt.toLatLng and
                // is sent as a ZoomToVertex event.
                if (selectedVertex == null || selectedVertex.isMid()) {
                    ((ab3) measureEventBus.onEvent).invoke(new AlertMessage(new TextResource(2132018289)));
                } else {
                    ((ab3) measureEventBus.onEvent).invoke(new ZoomToVertex(MercatorKt.toLatLng(selectedVertex.getCoordinate())));
                }
                return unit;
            case 1:
                DistanceEditLocalMapState distanceEditLocalMapState2 = (DistanceEditLocalMapState) this.receiver;
                distanceEditLocalMapState2.navigator.logEvent(AnalyticsEvents.MAP_DISTANCE_EDIT.plus(AnalyticsEvents.SNAP_TO_LOCATION).plus(AnalyticsEvents.CLICK), null);
                SelectedVertex selectedVertex2 = distanceEditLocalMapState2.linePainter.getSelectedVertex();
                // Same selection guard and alert as case 0; the snapping itself is not done here
                // but handed to a SnapCallback with tag 3 posted on changeHolder.
                if (selectedVertex2 == null || selectedVertex2.isMid()) {
                    ((ab3) distanceEditLocalMapState2.eventBus.onEvent).invoke(new AlertMessage(new TextResource(2132018289)));
                } else {
                    distanceEditLocalMapState2.changeHolder.post(new SnapCallback(distanceEditLocalMapState2, (byte) 3));
                }
                return unit;
            case 2:
                ((MoveHandleOwner) this.receiver).pushCoordinates();
                return unit;
            case 3:
                MoveHandleOwner moveHandleOwner = (MoveHandleOwner) this.receiver;
                FieldWithGroupPolyline fieldWithGroupPolyline = moveHandleOwner.polyline;
                moveHandleOwner.analytics.logEvent(AnalyticsEvents.MAP_DISTANCE_MOVE.plus(AnalyticsEvents.SAVE).plus(AnalyticsEvents.CLICK), null);
                // The selection is cleared before the draft is measured and synced; polyline,
                // separate from draft, is only overwritten on the branch for items without a
                // positive id.
                moveHandleOwner.clearSelection();
                final FieldWithGroupPolyline fieldWithGroupPolyline2 = moveHandleOwner.draft;
                // A failed measurement leaves the stored distance unchanged
                Object measuredDistance;
                try {
                    measuredDistance = DistanceCalculator.measure(fieldWithGroupPolyline2.path.points).distance;
                } catch (Throwable th) {
                    measuredDistance = new rk7(th);
                }
                // The type test keeps only a value produced by the try block; the object made in
                // the catch maps to null, which skips setDistance.
                Double distanceValue = (Double) (measuredDistance instanceof rk7 ? null : measuredDistance);
                if (distanceValue != null) {
                    fieldWithGroupPolyline2.model.setDistance(distanceValue.doubleValue());
                }
                // Runs whether or not the distance was updated, so both branches below work with a
                // synced draft.
                fieldWithGroupPolyline2.syncCoordinates();
                DistanceItem distanceItem = fieldWithGroupPolyline2.model;
                // A positive id hands the owner and draft to hu.c on moveScope inside an
                // EditCoroutineLambda with tag 4; an id of 0 or below instead copies the draft
                // points into polyline, re-syncs it and pushes a ShapeUpdateEvent carrying the
                // item and the move history.
                if (distanceItem.getId() > 0L) {
                    wx0 moveScope = moveHandleOwner.scope;
                    lv1 defaultDispatcher = a52.a;
                    hu.c(moveScope, qu1.c, null, new EditCoroutineLambda(moveHandleOwner, fieldWithGroupPolyline2, null, (byte) 4), 2);
                } else {
                    fieldWithGroupPolyline.setPolylineCoordinates(zz0.g0(fieldWithGroupPolyline2.path.points));
                    fieldWithGroupPolyline.syncCoordinates();
                    ((lb3) moveHandleOwner.eventBus.onNavigate).invoke(new ShapeUpdateEvent(ComposeUiHelpers.toItemModel(distanceItem), moveHandleOwner.history, 4), collectionUpdateMode);
                }
                return unit;
            case 4:
                MoveHandleOwner moveHandleOwner2 = (MoveHandleOwner) this.receiver;
                LatLngBounds bounds = moveHandleOwner2.draft.getBounds();
                // getBounds can be null, and then the action does nothing rather than passing null
                // to onShowBounds.
                if (bounds != null) {
                    ((ab3) moveHandleOwner2.eventBus.onShowBounds).invoke(bounds);
                }
                return unit;
            case 5:
                MoveHandleOwner moveHandleOwner3 = (MoveHandleOwner) this.receiver;
                // Reads the edit state twice, once as the base of the copy and once for the flag,
                // and publishes the copy with detailsVisible flipped, e.g. true becomes false.
                moveHandleOwner3.stateFlow.setValue(EditUiState.copy(moveHandleOwner3.getEditState(), null, null, !moveHandleOwner3.getEditState().detailsVisible, 3));
                return unit;
            case 6:
                ((MapMeasureViewModel) this.receiver).pauseMeasurement();
                return unit;
            case 7:
                MapMeasureViewModel mapMeasureViewModel = (MapMeasureViewModel) this.receiver;
                MeasureEventBus measureEventBus2 = mapMeasureViewModel.eventBus;
                mapMeasureViewModel.dispatcher.logEvent(AnalyticsEvents.MAP_DISTANCE_RECORD.plus(AnalyticsEvents.NEXT).plus(AnalyticsEvents.CLICK), null);
                List list = mapMeasureViewModel.features;
                // A distance needs at least two recorded points, so 0 or 1 features raise an
                // alert; with 2 or more, tracking stops before a polyline on a fresh
                // RlDistanceModel is built and sent in a DistanceTrackEvent.
                if (list.size() < 2) {
                    ((ab3) measureEventBus2.onEvent).invoke(new AlertMessage(new TextResource(2132017579)));
                } else {
                    mapMeasureViewModel.stopTracking();
                    FieldWithGroupPolyline fieldWithGroupPolyline3 = new FieldWithGroupPolyline(new RlDistanceModel(), of2.a);
                    // The features go into a new ArrayList so the polyline does not share the view
                    // model's list; coordinates are synced and bounds computed before navigating.
                    fieldWithGroupPolyline3.setPolylineCoordinates(new ArrayList(list));
                    fieldWithGroupPolyline3.syncCoordinates();
                    fieldWithGroupPolyline3.updateBounds();
                    MeasureEventBus.navigate(measureEventBus2, new DistanceTrackEvent(fieldWithGroupPolyline3, null, false, false, 60));
                }
                return unit;
            case 8:
                MapMeasureViewModel mapMeasureViewModel2 = (MapMeasureViewModel) this.receiver;
                MeasureEventBus measureEventBus3 = mapMeasureViewModel2.eventBus;
                AnalyticsLogger analyticsLogger = mapMeasureViewModel2.dispatcher;
                // Maps the trackingStatus ordinal: 0 and 2 start or resume, 1 pauses; ordinals
                // follow the enum's declaration order, so reordering its constants changes which
                // branch runs.
                int ordinal = mapMeasureViewModel2.currentState().trackingStatus.ordinal();
                if (ordinal == 0 || ordinal == 2) {
                    analyticsLogger.logEvent(AnalyticsEvents.MAP_DISTANCE_RECORD.plus(AnalyticsEvents.START).plus(AnalyticsEvents.CLICK), null);
                    // With isStarted set the request goes out as a ServiceAction event; otherwise
                    // the static TrackingSession.current, when present, has its state set and
                    // emitted directly, and a null session leaves the click with only its
                    // analytics log.
                    if (mapMeasureViewModel2.isStarted) {
                        ((ab3) measureEventBus3.onEvent).invoke(new ServiceAction(TrackingMode.RESUME));
                    } else {
                        TrackingSession trackingSession = TrackingSession.current;
                        if (trackingSession != null) {
                            trackingSession.state = SessionState.RUNNING;
                            trackingSession.stateFlow.emitState(SessionState.RUNNING);
                        }
                    }
                } else {
                    // Any other ordinal calls throwUnsupported, and if that returns, invoke
                    // returns null instead of unit.
                    if (ordinal != 1) {
                        MixedRoleAdapter.throwUnsupported();
                        return null;
                    }
                    analyticsLogger.logEvent(AnalyticsEvents.MAP_DISTANCE_RECORD.plus(AnalyticsEvents.END).plus(AnalyticsEvents.CLICK), null);
                    // Mirrors the start branch, sending PAUSE to the service or setting PAUSED on
                    // the current session.
                    if (mapMeasureViewModel2.isStarted) {
                        ((ab3) measureEventBus3.onEvent).invoke(new ServiceAction(TrackingMode.PAUSE));
                    } else {
                        TrackingSession trackingSession2 = TrackingSession.current;
                        if (trackingSession2 != null) {
                            trackingSession2.state = SessionState.PAUSED;
                            trackingSession2.stateFlow.emitState(SessionState.PAUSED);
                        }
                    }
                }
                return unit;
            case 9:
                MapMeasureViewModel mapMeasureViewModel3 = (MapMeasureViewModel) this.receiver;
                MeasureEventBus measureEventBus4 = mapMeasureViewModel3.eventBus;
                mapMeasureViewModel3.dispatcher.logEvent(AnalyticsEvents.MAP_DISTANCE_RECORD.plus(AnalyticsEvents.ADD_POINT).plus(AnalyticsEvents.CLICK), null);
                if (mapMeasureViewModel3.isStarted) {
                    ((ab3) measureEventBus4.onEvent).invoke(new ServiceAction(TrackingMode.ADD_SINGLE_COORDINATE));
                } else {
                    // Without a started service the point comes from currentLocation; the alert
                    // below is shown when that location is null or no session exists.
                    Location location = mapMeasureViewModel3.currentLocation;
                    if (location != null) {
                        TrackingSession trackingSession3 = TrackingSession.current;
                        if (trackingSession3 != null) {
                            LatLng pointLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                            location.getBearing();
                            trackingSession3.addCoordinate(pointLatLng);
                            // Marks that the coordinate was added; it stays null when
                            // TrackingSession.current is null, so control falls through to the
                            // alert.
                            result = unit;
                        }
                        if (result != null) {
                            return unit;
                        }
                    }
                    ((ab3) measureEventBus4.onEvent).invoke(new AlertMessage(new TextResource(2132017920)));
                }
                return unit;
            case 10:
                MapMeasureViewModel mapMeasureViewModel4 = (MapMeasureViewModel) this.receiver;
                // Publishes a state copy built from these fixed arguments, then stops tracking and
                // navigates to noOpEvent; case 11 publishes the same copy without stopping
                // tracking or navigating.
                mapMeasureViewModel4.publishState(MeasureUiState.copy(mapMeasureViewModel4.currentState(), null, null, 0, false, false, 0.0d, false, 111));
                mapMeasureViewModel4.stopTracking();
                MeasureEventBus.navigate(mapMeasureViewModel4.eventBus, noOpEvent);
                return unit;
            case 11:
                MapMeasureViewModel mapMeasureViewModel5 = (MapMeasureViewModel) this.receiver;
                mapMeasureViewModel5.publishState(MeasureUiState.copy(mapMeasureViewModel5.currentState(), null, null, 0, false, false, 0.0d, false, 111));
                return unit;
            case 12:
                MapMeasureViewModel mapMeasureViewModel6 = (MapMeasureViewModel) this.receiver;
                LatLngBounds featureBounds = mapMeasureViewModel6.getFeatureBounds();
                MeasureEventBus measureEventBus5 = mapMeasureViewModel6.eventBus;
                // A null result from getFeatureBounds raises the same alert resource as the
                // too-few-points alert of case 7; otherwise the bounds go to onShowBounds.
                if (featureBounds == null) {
                    ((ab3) measureEventBus5.onEvent).invoke(new AlertMessage(new TextResource(2132017579)));
                } else {
                    ((ab3) measureEventBus5.onShowBounds).invoke(featureBounds);
                }
                return unit;
            case 13:
                MapMeasureViewModel mapMeasureViewModel7 = (MapMeasureViewModel) this.receiver;
                // Flips optionsExpanded, e.g. false to true, reading currentState() a second time
                // for the flag.
                mapMeasureViewModel7.publishState(MeasureUiState.copy(mapMeasureViewModel7.currentState(), null, null, 0, false, false, 0.0d, !mapMeasureViewModel7.currentState().optionsExpanded, 63));
                return unit;
            case 14:
                // Sends the current measuredValue as an AreaChangedEvent without changing any
                // state.
                MapMeasureViewModel mapMeasureViewModel8 = (MapMeasureViewModel) this.receiver;
                ((ab3) mapMeasureViewModel8.eventBus.onEvent).invoke(new AreaChangedEvent(mapMeasureViewModel8.currentState().measuredValue));
                return unit;
            case 15:
                FieldsRepository fieldsRepository = (FieldsRepository) this.receiver;
                boolean syncEnabled = fieldsRepository.settings.isSyncEnabled();
                CountSource countSource = fieldsRepository.counter;
                long count;
                // With sync enabled the total is the sum of both counts from getCounts, e.g. 3 and
                // 4 give 7; otherwise countAll is read from the repository that repositoryProvider
                // returns.
                if (syncEnabled) {
                    CountPair counts = countSource.getCounts();
                    count = counts.first + counts.second;
                } else {
                    count = ((RealmSyncRepository) countSource.repositoryProvider.get()).countAll();
                }
                return Long.valueOf(count);
            case 16:
                ((FieldCircleEditState) this.receiver).onCancelClicked();
                return unit;
            case 17:
                FieldCircleEditState fieldCircleEditState = (FieldCircleEditState) this.receiver;
                MeasureEventBus measureEventBus6 = fieldCircleEditState.eventBus;
                FieldPolygon fieldPolygon = fieldCircleEditState.circleModel;
                fieldCircleEditState.navigator.logEvent(AnalyticsEvents.MAP_CIRCLE_EDIT.plus(AnalyticsEvents.DONE).plus(AnalyticsEvents.CLICK), null);
                CircleDrawPainter circleDrawPainter = fieldCircleEditState.circleState;
                LatLng latLng = circleDrawPainter.center;
                Double d = circleDrawPainter.radiusMeters;
                // A missing center or a radius that is null, zero or negative is rejected: null is
                // read as 0.0 for the test, so a null or 0.0 radius alerts while 25.0 goes on to
                // build the rings.
                if (latLng == null || !((d != null ? d.doubleValue() : 0.0d) > 0.0d)) {
                    ((ab3) measureEventBus6.onEvent).invoke(new AlertMessage(new TextResource(2132017571)));
                } else {
                    // The new rings are stored on the model, their coordinates copied into the
                    // field and the radius applied, and the bounds are recomputed only after the
                    // rings are in place.
                    RlPolygonData rlPolygonData = FieldCircleEditState.buildCircleRings(latLng, d);
                    AreaMeasureSource areaMeasureSource = fieldPolygon.field;
                    fieldPolygon.rings = rlPolygonData;
                    areaMeasureSource.setCoordinates(PolygonRealmUtils.toCoordinates(rlPolygonData.rings));
                    fieldCircleEditState.applyRadius(d);
                    fieldPolygon.updateBounds();
                    // A positive field id hands a ShapeSaveLambda with tag 3 to hu.c on
                    // circleScope; otherwise a ShapeUpdateEvent carrying the edit history is
                    // pushed.
                    if (areaMeasureSource.getId() > 0L) {
                        wx0 circleScope = fieldCircleEditState.scope;
                        lv1 defaultDispatcher2 = a52.a;
                        hu.c(circleScope, qu1.c, null, new ShapeSaveLambda(fieldCircleEditState, null, (byte) 3), 2);
                    } else {
                        ((lb3) measureEventBus6.onNavigate).invoke(new ShapeUpdateEvent(ComposeUiHelpers.toItemModel(areaMeasureSource), fieldCircleEditState.history, 4), collectionUpdateMode);
                    }
                }
                return unit;
            case 18:
                FieldCircleEditState fieldCircleEditState3 = (FieldCircleEditState) this.receiver;
                fieldCircleEditState3.navigator.logEvent(AnalyticsEvents.MAP_CIRCLE_EDIT.plus(AnalyticsEvents.ENTER_RADIUS).plus(AnalyticsEvents.CLICK), null);
                CircleDrawPainter circleDrawPainter2 = fieldCircleEditState3.circleState;
                // Sends the current radius, or defaultRadius when none is set, as a
                // RadiusChangedEvent.
                Double d2 = circleDrawPainter2.radiusMeters;
                ((ab3) fieldCircleEditState3.eventBus.onEvent).invoke(new RadiusChangedEvent(d2 != null ? d2.doubleValue() : circleDrawPainter2.defaultRadius));
                return unit;
            case 19:
                FieldCircleEditState fieldCircleEditState4 = (FieldCircleEditState) this.receiver;
                fieldCircleEditState4.navigator.logEvent(AnalyticsEvents.MAP_CIRCLE_EDIT.plus(AnalyticsEvents.UNDO).plus(AnalyticsEvents.CLICK), null);
                HistoryEntry historyEntry = (HistoryEntry) fieldCircleEditState4.draftStore.undo();
                // A null entry from undo() leaves the circle untouched, but updateUi still runs
                // either way.
                if (historyEntry != null) {
                    CircleDrawPainter circleDrawPainter3 = fieldCircleEditState4.circleState;
                    circleDrawPainter3.setCircle(historyEntry.center, historyEntry.radius);
                    circleDrawPainter3.paint();
                }
                fieldCircleEditState4.updateUi();
                return unit;
            case 20:
                FieldCircleEditState fieldCircleEditState5 = (FieldCircleEditState) this.receiver;
                fieldCircleEditState5.navigator.logEvent(AnalyticsEvents.MAP_CIRCLE_EDIT.plus(AnalyticsEvents.REDO).plus(AnalyticsEvents.CLICK), null);
                HistoryEntry historyEntry2 = (HistoryEntry) fieldCircleEditState5.draftStore.redo();
                // Same handling as undo, using the entry from redo().
                if (historyEntry2 != null) {
                    CircleDrawPainter circleDrawPainter4 = fieldCircleEditState5.circleState;
                    circleDrawPainter4.setCircle(historyEntry2.center, historyEntry2.radius);
                    circleDrawPainter4.paint();
                }
                fieldCircleEditState5.updateUi();
                return unit;
            case 21:
                final FieldCircleEditState fieldCircleEditState6 = (FieldCircleEditState) this.receiver;
                // Publishes a UI copy with every flag argument false, then pops the back stack;
                // only when popBackStack reports false does it navigate to noOpEvent in REPLACE
                // mode.
                fieldCircleEditState6.setUiState(FieldCircleUiState.copy(fieldCircleEditState6.getUiState(), null, null, null, null, false, false, false, false, false, false, false, false, false, false, 15871));
                final MeasureEventBus measureEventBus7 = fieldCircleEditState6.eventBus;
                if (!(Boolean) ((xa3) measureEventBus7.popBackStack).invoke()) {
                    ((lb3) measureEventBus7.onNavigate).invoke(noOpEvent, CollectionUpdateMode.REPLACE);
                }
                return unit;
            case 22:
                FieldCircleEditState fieldCircleEditState7 = (FieldCircleEditState) this.receiver;
                // Same UI copy as case 21, without any back navigation.
                fieldCircleEditState7.setUiState(FieldCircleUiState.copy(fieldCircleEditState7.getUiState(), null, null, null, null, false, false, false, false, false, false, false, false, false, false, 15871));
                return unit;
            case 23:
                FieldCircleEditState fieldCircleEditState8 = (FieldCircleEditState) this.receiver;
                LatLngBounds polylineBounds = fieldCircleEditState8.getCircleBounds();
                // Null circle bounds make this a no-op instead of sending null to onShowBounds.
                if (polylineBounds != null) {
                    ((ab3) fieldCircleEditState8.eventBus.onShowBounds).invoke(polylineBounds);
                }
                return unit;
            case 24:
                FieldCircleEditState fieldCircleEditState9 = (FieldCircleEditState) this.receiver;
                // Flips optionsVisible while every other flag argument is false.
                fieldCircleEditState9.setUiState(FieldCircleUiState.copy(fieldCircleEditState9.getUiState(), null, null, null, null, false, false, false, false, !fieldCircleEditState9.getUiState().optionsVisible, false, false, false, false, false, 16127));
                return unit;
            case 25:
                FieldCircleEditState fieldCircleEditState10 = (FieldCircleEditState) this.receiver;
                // Publishes a copy in which one boolean argument is true and the rest are false.
                fieldCircleEditState10.setUiState(FieldCircleUiState.copy(fieldCircleEditState10.getUiState(), null, null, null, null, false, false, false, false, false, false, true, false, false, false, 15359));
                return unit;
            case 26:
                ((FieldCircleEditState) this.receiver).resetUiState();
                return unit;
            case 27:
                FieldCircleEditState fieldCircleEditState11 = (FieldCircleEditState) this.receiver;
                MeasureEventBus measureEventBus8 = fieldCircleEditState11.eventBus;
                fieldCircleEditState11.navigator.logEvent(AnalyticsEvents.MAP_CIRCLE_EDIT.plus(AnalyticsEvents.MOVE_POLYGON).plus(AnalyticsEvents.CLICK), null);
                // The click is logged and the UI reset before the access check, so both happen
                // even without access, and then nothing else follows.
                fieldCircleEditState11.resetUiState();
                if (fieldCircleEditState11.hasFeatureAccess()) {
                    CircleDrawPainter circleDrawPainter5 = fieldCircleEditState11.circleState;
                    // Moving needs both a center and a radius, otherwise the invalid-circle alert
                    // of case 17 is shown; with both, the CENTER handle is selected and an
                    // informational alert follows.
                    if (circleDrawPainter5.center == null || circleDrawPainter5.radiusMeters == null) {
                        ((ab3) measureEventBus8.onEvent).invoke(new AlertMessage(new TextResource(2132017571)));
                    } else {
                        circleDrawPainter5.moveManager.updateSelection(DragHandle.CENTER);
                        ((ab3) measureEventBus8.onEvent).invoke(new AlertMessage(new TextResource(2132018122)));
                    }
                }
                return unit;
            case 28:
                FieldCircleEditState fieldCircleEditState12 = (FieldCircleEditState) this.receiver;
                MeasureEventBus measureEventBus9 = fieldCircleEditState12.eventBus;
                fieldCircleEditState12.navigator.logEvent(AnalyticsEvents.MAP_CIRCLE_EDIT.plus(AnalyticsEvents.MERGE).plus(AnalyticsEvents.CLICK), null);
                fieldCircleEditState12.resetUiState();
                if (fieldCircleEditState12.hasFeatureAccess()) {
                    // A locked shape is refused first, then an invalid circle; a valid unlocked
                    // circle pushes a PolygonSelectionEvent with the polygon and a01.j of it.
                    if (fieldCircleEditState12.getUiState().locked) {
                        ((ab3) measureEventBus9.onEvent).invoke(new AlertMessage(new TextResource(2132018884)));
                    } else if (fieldCircleEditState12.isCircleValid()) {
                        FieldPolygon fieldPolygon2 = fieldCircleEditState12.circleModel;
                        ((lb3) measureEventBus9.onNavigate).invoke(new PolygonSelectionEvent(fieldPolygon2, a01.j(fieldPolygon2)), collectionUpdateMode);
                    } else {
                        ((ab3) measureEventBus9.onEvent).invoke(new AlertMessage(new TextResource(2132017571)));
                    }
                }
                return unit;
            default:
                FieldCircleEditState fieldCircleEditState13 = (FieldCircleEditState) this.receiver;
                MeasureEventBus measureEventBus10 = fieldCircleEditState13.eventBus;
                fieldCircleEditState13.navigator.logEvent(AnalyticsEvents.MAP_CIRCLE_EDIT.plus(AnalyticsEvents.SPLIT).plus(AnalyticsEvents.CLICK), null);
                fieldCircleEditState13.resetUiState();
                // Split uses the same access, lock and validity checks as merge but has its own
                // locked alert; a valid circle hands a ShapeSaveLambda with tag 4 to hu.c on the
                // circle scope.
                if (fieldCircleEditState13.hasFeatureAccess()) {
                    if (fieldCircleEditState13.getUiState().locked) {
                        ((ab3) measureEventBus10.onEvent).invoke(new AlertMessage(new TextResource(2132018772)));
                    } else if (fieldCircleEditState13.isCircleValid()) {
                        wx0 splitScope = fieldCircleEditState13.scope;
                        lv1 defaultDispatcher3 = a52.a;
                        hu.c(splitScope, qu1.c, null, new ShapeSaveLambda(fieldCircleEditState13, null, (byte) 4), 2);
                    } else {
                        ((ab3) measureEventBus10.onEvent).invoke(new AlertMessage(new TextResource(2132017571)));
                    }
                }
                return unit;
        }
    }
}
