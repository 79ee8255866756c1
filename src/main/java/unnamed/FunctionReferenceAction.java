/*
 * Runs one of many editor UI actions, chosen by the kind byte fixed at construction, on the
 * receiver kept by the superclass. Kinds 0 to 6 treat the receiver as an AreaMeasureOverlay, kinds
 * 7 to 24 as a PolygonHoleEditor, and 25 and every other value as a SliderState; a receiver of the
 * wrong type makes the cast throw ClassCastException. Branches usually log analytics, replace the
 * receiver's state with a copy, and talk to its MeasureEventBus. On that bus, dispatcher carries
 * alerts and zoom events, modeDispatcher switches the editing mode with REPLACE or REPLACE_CALLER,
 * and boundsDispatcher carries map bounds. Most branches return the shared mc9.a value.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import lt.aldeto.libraries.basemap.painter.PolygonEditCropPainter;
import lt.aldeto.libraries.basemap.painter.SelectedVertex;
import lt.aldeto.libraries.map.utils.MercatorKt;

public final class FunctionReferenceAction extends hc3 implements xa3 {
    /**
     * Chosen once in the constructor, this is the only input that decides which branch invoke
     * runs.
     */
    public final byte kind;

    /**
     * All arguments except kind go to the superclass unchanged; receiver is the object every
     * branch casts and acts on.
     */
    public FunctionReferenceAction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        
        this.kind = kind;
    }

    /**
     * Takes no arguments, so the result depends only on kind and on the receiver's current state.
     * The constants set up before the switch are shared by several branches.
     */
    public final Object invoke() {
        final byte kind = this.kind;
        final CollectionUpdateMode callerMode = CollectionUpdateMode.REPLACE_CALLER;
        final CollectionUpdateMode replaceMode = CollectionUpdateMode.REPLACE;
        final NoOpEvent noOpEvent = NoOpEvent.INSTANCE;
        final mc9 unit = mc9.a;
        switch (kind) {
            case 0: {
                final AreaMeasureOverlay areaMeasureOverlay = (AreaMeasureOverlay) this.receiver;
                // Only a grid mode other than BY_COUNT gets the state copy that sets one flag to
                // true; in BY_COUNT mode the call changes nothing.
                if (areaMeasureOverlay.gridMode != GridMode.BY_COUNT) {
                    areaMeasureOverlay.setState(PresenterStateCopier.copy$default(areaMeasureOverlay.getState2(), null, 0, 0, null, null, false, false, null, null, null, true, null, false, false, false, false, null, null, 261119));
                }
                return unit;
            }
            case 1: {
                final AreaMeasureOverlay areaMeasureOverlay2 = (AreaMeasureOverlay) this.receiver;
                // Kind 1 passes false in the same argument position where kind 0 passes true, with
                // the same mask. The renderer update comes first, and both steps run only for a
                // valid grid, so an invalid grid leaves state and renderer untouched.
                if (areaMeasureOverlay2.isGridValid()) {
                    areaMeasureOverlay2.updateRenderer();
                    areaMeasureOverlay2.setState(PresenterStateCopier.copy$default(areaMeasureOverlay2.getState2(), null, 0, 0, null, null, false, false, null, null, null, false, null, false, false, false, false, null, null, 261119));
                }
                return unit;
            }
            case 2: {
                final AreaMeasureOverlay areaMeasureOverlay3 = (AreaMeasureOverlay) this.receiver;
                // The save click is logged before the point check, so rejected attempts are logged
                // as well.
                areaMeasureOverlay3.callbacks.log(AnalyticsEvents.MAP_FIELD_SPLIT.plus(AnalyticsEvents.SAVE).plus(AnalyticsEvents.CLICK), null);
                final List<LatLng> copy = areaMeasureOverlay3.renderer.items;
                // Needs at least two items: with zero or one, only the warning alert is sent and
                // the state is left as it was.
                if (copy.size() < 2) {
                    final MeasureEventBus eventBus = areaMeasureOverlay3.eventBus;
                    eventBus.dispatcher.invoke(new AlertEvent(new AlertMessage(R.string.warn_grid_less_than_two_points)));
                    return unit;
                }
                // Sets a different flag, with mask 253951, and then hands a CoroutineTask built
                // over the same renderer items list to hu.c together with the overlay's scope.
                areaMeasureOverlay3.setState(PresenterStateCopier.copy$default(areaMeasureOverlay3.getState2(), null, 0, 0, null, null, false, false, null, null, null, false, null, false, true, false, false, null, null, 253951));
                hu.c(areaMeasureOverlay3.scope, null, null, new CoroutineTask(areaMeasureOverlay3, copy, null, (byte) 29), 3);
                return unit;
            }
            case 3: {
                final AreaMeasureOverlay areaMeasureOverlay4 = (AreaMeasureOverlay) this.receiver;
                areaMeasureOverlay4.setState(PresenterStateCopier.copy$default(areaMeasureOverlay4.getState2(), null, 0, 0, null, null, false, false, null, null, null, false, null, false, false, false, false, null, null, 245759));
                return unit;
            }
            case 4: {
                final AreaMeasureOverlay areaMeasureOverlay5 = (AreaMeasureOverlay) this.receiver;
                // Kinds 4 and 5 apply the same state copy; only kind 4 then goes on to leave the
                // current mode.
                areaMeasureOverlay5.setState(PresenterStateCopier.copy$default(areaMeasureOverlay5.getState2(), null, 0, 0, null, null, false, false, null, null, null, false, null, false, false, false, false, null, null, 229375));
                final MeasureEventBus eventBus2 = areaMeasureOverlay5.eventBus;
                // busyCheck guards the switch: while it returns true, the mode is kept and only
                // the state copy takes effect.
                if (!(boolean) eventBus2.busyCheck.invoke()) {
                    eventBus2.modeDispatcher.invoke(noOpEvent, replaceMode);
                }
                return unit;
            }
            case 5: {
                final AreaMeasureOverlay areaMeasureOverlay6 = (AreaMeasureOverlay) this.receiver;
                areaMeasureOverlay6.setState(PresenterStateCopier.copy$default(areaMeasureOverlay6.getState2(), null, 0, 0, null, null, false, false, null, null, null, false, null, false, false, false, false, null, null, 229375));
                return unit;
            }
            case 6: {
                final AreaMeasureOverlay areaMeasureOverlay7 = (AreaMeasureOverlay) this.receiver;
                // A null bounds value sends nothing; otherwise the overlay area's bounds are
                // passed to boundsDispatcher.
                final LatLngBounds bounds = areaMeasureOverlay7.area.getBounds();
                if (bounds != null) {
                    final MeasureEventBus eventBus3 = areaMeasureOverlay7.eventBus;
                    eventBus3.boundsDispatcher.invoke(bounds);
                }
                return unit;
            }
            case 7: {
                ((PolygonHoleEditor) this.receiver).onDoneClicked();
                return unit;
            }
            case 8: {
                final PolygonHoleEditor polygonHoleEditor = (PolygonHoleEditor) this.receiver;
                // The midpoint is promoted only if the painter reports success. Flush, validation
                // and UI refresh follow only in that case, so a failed promotion leaves the edit
                // state unflushed and the UI as it was.
                polygonHoleEditor.analytics.log(AnalyticsEvents.MAP_HOLE_EDIT.plus(AnalyticsEvents.ADD_POINT).plus(AnalyticsEvents.CLICK), null);
                final StateHolder3 editState = polygonHoleEditor.editState;
                if (((PolygonEditCropPainter) editState.painter).promoteSelectedMidToVertex()) {
                    editState.flush();
                    polygonHoleEditor.isHoleValid();
                    polygonHoleEditor.refreshUi();
                }
                return unit;
            }
            case 9: {
                final PolygonHoleEditor polygonHoleEditor2 = (PolygonHoleEditor) this.receiver;
                polygonHoleEditor2.analytics.log(AnalyticsEvents.MAP_HOLE_EDIT.plus(AnalyticsEvents.REMOVE_POINT).plus(AnalyticsEvents.CLICK), null);
                final StateHolder3 editState2 = polygonHoleEditor2.editState;
                // Same pattern as kind 8: flush, validation and refresh run only when the painter
                // actually removed the selected vertex.
                if (((PolygonEditCropPainter) editState2.painter).removeSelectedVertex()) {
                    editState2.flush();
                    polygonHoleEditor2.isHoleValid();
                    polygonHoleEditor2.refreshUi();
                }
                return unit;
            }
            case 10: {
                final PolygonHoleEditor polygonHoleEditor3 = (PolygonHoleEditor) this.receiver;
                // Kinds 10 and 11 write the same uiState copy; only kind 10 then calls commitEdit.
                polygonHoleEditor3.uiState.setValue(PolygonEditState.copy$default(polygonHoleEditor3.getUiState(), null, null, false, false, false, false, false, false, false, false, false, false, false, false, false, 16383));
                polygonHoleEditor3.commitEdit();
                return unit;
            }
            case 11: {
                final PolygonHoleEditor polygonHoleEditor4 = (PolygonHoleEditor) this.receiver;
                polygonHoleEditor4.uiState.setValue(PolygonEditState.copy$default(polygonHoleEditor4.getUiState(), null, null, false, false, false, false, false, false, false, false, false, false, false, false, false, 16383));
                return unit;
            }
            case 12: {
                final PolygonHoleEditor polygonHoleEditor5 = (PolygonHoleEditor) this.receiver;
                final MeasureEventBus eventBus4 = polygonHoleEditor5.eventBus;
                polygonHoleEditor5.analytics.log(AnalyticsEvents.MAP_HOLE_EDIT.plus(AnalyticsEvents.DONE).plus(AnalyticsEvents.CLICK), null);
                // finalizeCropEdit and flush must come before field is read, so the boundary check
                // and the area update see the finished edit.
                final StateHolder3 editState3 = polygonHoleEditor5.editState;
                ((PolygonEditCropPainter) editState3.painter).finalizeCropEdit();
                editState3.flush();
                final FieldPolygon field = (FieldPolygon) editState3.field;
                // At least four boundary coordinates are required. Area and distance are updated
                // before updateCoordinates, then a success alert is sent and control passes to a
                // new polygon editor with REPLACE_CALLER. With fewer coordinates, only the alert
                // is sent and the mode stays.
                if (field.getBoundryCoordinates().size() >= 4) {
                    polygonHoleEditor5.updateAreaAndDistance(field);
                    field.updateCoordinates();
                    eventBus4.dispatcher.invoke(new AlertEvent(new AlertMessage(R.string.warning_field_edited_successfully)));
                    final MeasureHistoryAction polygonEditor = ReflectionUtils.newPolygonEditor(field, polygonHoleEditor5.callbacks);
                    eventBus4.modeDispatcher.invoke(polygonEditor, callerMode);
                } else {
                    eventBus4.dispatcher.invoke(new AlertEvent(new AlertMessage(R.string.alert_not_less_than_3_points_is_needed)));
                }
                return unit;
            }
            case 13: {
                final PolygonHoleEditor polygonHoleEditor6 = (PolygonHoleEditor) this.receiver;
                polygonHoleEditor6.analytics.log(AnalyticsEvents.MAP_HOLE_EDIT.plus(AnalyticsEvents.PREVIOUS_HOLE).plus(AnalyticsEvents.CLICK), null);
                // switchHole receives -1 here and 1 in kind 14, stepping backward or forward
                // through the holes.
                polygonHoleEditor6.switchHole(-1);
                return unit;
            }
            case 14: {
                final PolygonHoleEditor polygonHoleEditor7 = (PolygonHoleEditor) this.receiver;
                polygonHoleEditor7.analytics.log(AnalyticsEvents.MAP_HOLE_EDIT.plus(AnalyticsEvents.NEXT_HOLE).plus(AnalyticsEvents.CLICK), null);
                polygonHoleEditor7.switchHole(1);
                return unit;
            }
            case 15: {
                final PolygonHoleEditor polygonHoleEditor8 = (PolygonHoleEditor) this.receiver;
                final MeasureEventBus eventBus5 = polygonHoleEditor8.eventBus;
                polygonHoleEditor8.analytics.log(AnalyticsEvents.MAP_HOLE_EDIT.plus(AnalyticsEvents.DELETE_HOLE).plus(AnalyticsEvents.CLICK), null);
                // The crop edit is finalized and flushed first, so the hole list read below
                // reflects the latest geometry.
                final StateHolder3 editState4 = polygonHoleEditor8.editState;
                ((PolygonEditCropPainter) editState4.painter).finalizeCropEdit();
                editState4.flush();
                final FieldPolygon field2 = (FieldPolygon) editState4.field;
                final ArrayList holes = field2.rings.getHoles();
                // Removal happens on this new ArrayList, not on the list returned by getHoles;
                // setHoles stores the result only when an index is actually removed.
                final ArrayList<List<LatLng>> list = new ArrayList<List<LatLng>>(holes);
                final Integer activeHoleIndex = polygonHoleEditor8.activeHoleIndex;
                // A null or out-of-range activeHoleIndex skips the deletion entirely and falls
                // through to leaving the mode at the end of this branch.
                if (activeHoleIndex != null) {
                    final int size = list.size();
                    final int intValue = activeHoleIndex;
                    if (intValue >= 0 && intValue < size) {
                        list.remove(activeHoleIndex.intValue());
                        field2.setHoles(list);
                        polygonHoleEditor8.updateAreaAndDistance(field2);
                        field2.updateCoordinates();
                        // With no holes left, control returns to a polygon editor with
                        // REPLACE_CALLER. Otherwise the same index stays selected, clamped to the
                        // new last index: deleting index 2 of three holes leaves two, lastIndex is
                        // 1, so hole 1 is selected. Deleting index 0 selects the hole that shifted
                        // into slot 0.
                        if (list.isEmpty()) {
                            final MeasureHistoryAction polygonEditor2 = ReflectionUtils.newPolygonEditor(field2, polygonHoleEditor8.callbacks);
                            eventBus5.modeDispatcher.invoke(polygonEditor2, callerMode);
                        } else {
                            int index = activeHoleIndex;
                            final int lastIndex = list.size() - 1;
                            if (index > lastIndex) {
                                index = lastIndex;
                            }
                            final PolygonSelectEvent polygonSelectEvent = new PolygonSelectEvent(field2, index, null, polygonHoleEditor8.callbacks, 8);
                            eventBus5.modeDispatcher.invoke(polygonSelectEvent, replaceMode);
                        }
                        return unit;
                    }
                }
                final MeasureEventBus eventBus6 = polygonHoleEditor8.eventBus;
                if (!(boolean) eventBus6.busyCheck.invoke()) {
                    eventBus6.modeDispatcher.invoke(noOpEvent, replaceMode);
                }
                return unit;
            }
            case 16: {
                final PolygonHoleEditor polygonHoleEditor9 = (PolygonHoleEditor) this.receiver;
                polygonHoleEditor9.analytics.log(AnalyticsEvents.MAP_HOLE_EDIT.plus(AnalyticsEvents.UNDO).plus(AnalyticsEvents.CLICK), null);
                // A degenerate hole is not stepped back through history; undo restores
                // holeValidator.first instead. Either source may yield null, in which case nothing
                // is repainted but refreshUi still runs.
                final boolean degenerate = polygonHoleEditor9.isHoleDegenerate();
                final DataHolder2 holeValidator = polygonHoleEditor9.holeValidator;
                final PolygonEdit polygonEdit;
                if (degenerate) {
                    polygonEdit = (PolygonEdit) holeValidator.first;
                } else {
                    polygonEdit = (PolygonEdit) holeValidator.undo();
                }
                if (polygonEdit != null) {
                    polygonHoleEditor9.repaintWith(polygonEdit);
                }
                polygonHoleEditor9.refreshUi();
                return unit;
            }
            case 17: {
                final PolygonHoleEditor polygonHoleEditor10 = (PolygonHoleEditor) this.receiver;
                polygonHoleEditor10.analytics.log(AnalyticsEvents.MAP_HOLE_EDIT.plus(AnalyticsEvents.REDO).plus(AnalyticsEvents.CLICK), null);
                // pop supplies the redo target; null means there is nothing to redo, and refreshUi
                // runs either way.
                final PolygonEdit item2 = (PolygonEdit) polygonHoleEditor10.holeValidator.pop();
                if (item2 != null) {
                    polygonHoleEditor10.repaintWith(item2);
                }
                polygonHoleEditor10.refreshUi();
                return unit;
            }
            case 18: {
                final PolygonHoleEditor polygonHoleEditor11 = (PolygonHoleEditor) this.receiver;
                polygonHoleEditor11.analytics.log(AnalyticsEvents.MAP_HOLE_EDIT.plus(AnalyticsEvents.PREVIOUS_POINT).plus(AnalyticsEvents.CLICK), null);
                ((PolygonEditCropPainter) polygonHoleEditor11.editState.painter).selectPreviousVertex();
                // The UI is refreshed after the painter moves its selection, here and in kind 19,
                // so the shown selection follows the painter.
                polygonHoleEditor11.refreshUi();
                return unit;
            }
            case 19: {
                final PolygonHoleEditor polygonHoleEditor12 = (PolygonHoleEditor) this.receiver;
                polygonHoleEditor12.analytics.log(AnalyticsEvents.MAP_HOLE_EDIT.plus(AnalyticsEvents.NEXT_POINT).plus(AnalyticsEvents.CLICK), null);
                ((PolygonEditCropPainter) polygonHoleEditor12.editState.painter).selectNextVertex();
                polygonHoleEditor12.refreshUi();
                return unit;
            }
            case 20: {
                ((PolygonHoleEditor) this.receiver).updateMapPolygon();
                return unit;
            }
            case 21: {
                final PolygonHoleEditor polygonHoleEditor13 = (PolygonHoleEditor) this.receiver;
                // Only optionsExpanded is computed, as the negation of its current value, so
                // repeated calls toggle the options panel open and closed.
                polygonHoleEditor13.uiState.setValue(PolygonEditState.copy$default(polygonHoleEditor13.getUiState(), null, null, false, false, false, false, false, false, false, false, false, false, false, !polygonHoleEditor13.getUiState().optionsExpanded, false, 24575));
                return unit;
            }
            case 22: {
                final PolygonHoleEditor polygonHoleEditor14 = (PolygonHoleEditor) this.receiver;
                // busy is flipped and then read back. dragGesture.active mirrors the new value,
                // and turning it off also calls reset on the gesture.
                polygonHoleEditor14.busy.setValue(!(boolean) polygonHoleEditor14.busy.getValue());
                final TextRecognizerDelegate dragGesture = polygonHoleEditor14.dragGesture;
                boolean busy = (boolean) polygonHoleEditor14.busy.getValue();
                dragGesture.active = busy;
                if (!busy) {
                    dragGesture.reset();
                }
                return unit;
            }
            case 23: {
                final PolygonHoleEditor polygonHoleEditor15 = (PolygonHoleEditor) this.receiver;
                final MeasureEventBus eventBus7 = polygonHoleEditor15.eventBus;
                polygonHoleEditor15.analytics.log(AnalyticsEvents.MAP_HOLE_EDIT.plus(AnalyticsEvents.EDIT_COORDINATE).plus(AnalyticsEvents.CLICK), null);
                final SelectedVertex selectedVertex = ((PolygonEditCropPainter) polygonHoleEditor15.editState.painter).getSelectedVertex();
                // A missing selection or a selected midpoint is rejected with an alert. Only a
                // real vertex is zoomed to, after its coordinate is converted with
                // MercatorKt.toLatLng.
                if (selectedVertex == null || selectedVertex.isMid()) {
                    eventBus7.dispatcher.invoke(new AlertEvent(new AlertMessage(R.string.gps_location_manual_invalid_selected_vertex)));
                } else {
                    eventBus7.dispatcher.invoke(new ZoomToVertex(MercatorKt.toLatLng(selectedVertex.getCoordinate())));
                }
                return unit;
            }
            case 24: {
                final PolygonHoleEditor polygonHoleEditor16 = (PolygonHoleEditor) this.receiver;
                final SelectedVertex selectedVertex2 = ((PolygonEditCropPainter) polygonHoleEditor16.editState.painter).getSelectedVertex();
                // Uses the same vertex check as kind 23; only a real selected vertex leads to a
                // PauseCallback being registered with dataSource.
                if (selectedVertex2 == null || selectedVertex2.isMid()) {
                    final MeasureEventBus eventBus8 = polygonHoleEditor16.eventBus;
                    eventBus8.dispatcher.invoke(new AlertEvent(new AlertMessage(R.string.gps_location_manual_invalid_selected_vertex)));
                } else {
                    polygonHoleEditor16.dataSource.register(new PauseCallback(polygonHoleEditor16, (byte) 3));
                }
                return unit;
            }
            case 25: {
                ((SliderState) this.receiver).refresh();
                return unit;
            }
            case 26: {
                final SliderState sliderState = (SliderState) this.receiver;
                final MeasureEventBus eventBus9 = sliderState.eventBus;
                // The click is logged before the point count is checked.
                sliderState.analytics.log(AnalyticsEvents.MAP_HOLE_RECORD.plus(AnalyticsEvents.DONE).plus(AnalyticsEvents.CLICK), null);
                final List<LatLng> copy2 = sliderState.points;
                // Needs at least three recorded points; with fewer, only the alert is sent and
                // reset is not called.
                if (copy2.size() < 3) {
                    eventBus9.dispatcher.invoke(new AlertEvent(new AlertMessage(R.string.warning_field_edit_needs_at_least_3_points)));
                } else {
                    // reset runs before polygonSource is read, and the recorded points list stays
                    // referenced through copy2.
                    sliderState.reset();
                    final FieldPolygon value = sliderState.polygonSource.get();
                    final AreaMeasureSource field3 = value.field;
                    // the recorded hole is closed by repeating its first point
                    final ArrayList<LatLng> list2 = new ArrayList<LatLng>(copy2);
                    list2.add((LatLng) zz0.D(list2));
                    // The closed ring is appended to the holes list from rings and written back
                    // with setHoles before the area is recomputed, so AreaCalculator includes the
                    // new hole.
                    final ArrayList holes2 = value.rings.getHoles();
                    holes2.add(list2);
                    value.setHoles(holes2);
                    Object calculated;
                    try {
                        calculated = AreaCalculator.calculate(value.rings);
                    } catch (Throwable e) {
                        calculated = new rk7(e);
                    }
                    final AreaResult areaResult = (AreaResult) (!(calculated instanceof rk7) ? calculated : null);
                    if (areaResult != null) {
                        field3.setArea(areaResult.area);
                        field3.setDistance(areaResult.distance);
                    }
                    value.updateCoordinates();
                    final MeasureHistoryAction polygonEditor3 = ReflectionUtils.newPolygonEditor(value, sliderState.callbacks);
                    eventBus9.modeDispatcher.invoke(polygonEditor3, callerMode);
                }
                return unit;
            }
            case 27: {
                final SliderState sliderState2 = (SliderState) this.receiver;
                final MeasureEventBus eventBus10 = sliderState2.eventBus;
                final FallbackAnalytics analytics = sliderState2.analytics;
                // Branches on the ordinal of the current tracking mode: ordinal 1 pauses, and
                // ordinals 0 and 2 start or resume.
                switch (sliderState2.getState().mode.ordinal()) {
                    default: {
                        wa1.d();
                        return null;
                    }
                    case 1: {
                        analytics.log(AnalyticsEvents.MAP_HOLE_RECORD.plus(AnalyticsEvents.PAUSE).plus(AnalyticsEvents.CLICK), null);
                        // Without a bound service, the static current TrackingSession is changed
                        // directly: its state is set to PAUSED and the same value is emitted on
                        // stateUpdates. With no current session, nothing happens; with a bound
                        // service, a PAUSE ServiceAction is dispatched instead.
                        if (!sliderState2.serviceBound) {
                            final TrackingSession current = TrackingSession.current;
                            if (current != null) {
                                final SessionState2 paused = SessionState2.PAUSED;
                                current.sessionState = paused;
                                current.stateUpdates.emit(paused);
                            }
                            return unit;
                        }
                        eventBus10.dispatcher.invoke(new ServiceAction(TrackingMode.PAUSE));
                        return unit;
                    }
                    case 0:
                    case 2: {
                        analytics.log(AnalyticsEvents.MAP_HOLE_RECORD.plus(AnalyticsEvents.START).plus(AnalyticsEvents.CLICK), null);
                        // Mirrors the pause path: an unbound session is set to RUNNING and the
                        // value emitted, and a bound service receives RESUME.
                        if (!sliderState2.serviceBound) {
                            final TrackingSession current2 = TrackingSession.current;
                            if (current2 != null) {
                                final SessionState2 running = SessionState2.RUNNING;
                                current2.sessionState = running;
                                current2.stateUpdates.emit(running);
                            }
                        }
                        else {
                            eventBus10.dispatcher.invoke(new ServiceAction(TrackingMode.RESUME));
                        }
                        return unit;
                    }
                }
            }
            case 28: {
                final SliderState sliderState3 = (SliderState) this.receiver;
                final MeasureEventBus eventBus11 = sliderState3.eventBus;
                sliderState3.analytics.log(AnalyticsEvents.MAP_HOLE_RECORD.plus(AnalyticsEvents.ADD_POINT).plus(AnalyticsEvents.CLICK), null);
                // Unbound: adding a point needs both a last location and a current session, and
                // the point is built from latitude and longitude only. If either is null, the
                // fallback alert is sent. Bound: the service is asked to add a single coordinate.
                if (!sliderState3.serviceBound) {
                    final Location lastLocation = sliderState3.lastLocation;
                    if (lastLocation != null) {
                        final TrackingSession current3 = TrackingSession.current;
                        if (current3 != null) {
                            final LatLng point = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                            lastLocation.getBearing();
                            current3.addPoint(point);
                            return unit;
                        }
                    }
                    eventBus11.dispatcher.invoke(new AlertEvent(new AlertMessage(R.string.fallback_gps_translation_notice)));
                }
                else {
                    eventBus11.dispatcher.invoke(new ServiceAction(TrackingMode.ADD_SINGLE_COORDINATE));
                }
                return unit;
            }
            default: {
                final SliderState sliderState4 = (SliderState) this.receiver;
                // Any kind not matched above lands here, including negative byte values. The
                // tracking state is replaced by a copy with mask 111, reset runs, and then the
                // no-op mode is entered unless busyCheck returns true.
                sliderState4.setTrackingState(TrackingState.copy$default(sliderState4.getState(), null, null, 0, false, false, 0.0, false, 111));
                sliderState4.reset();
                final MeasureEventBus eventBus12 = sliderState4.eventBus;
                if (!(boolean) eventBus12.busyCheck.invoke()) {
                    eventBus12.modeDispatcher.invoke(noOpEvent, replaceMode);
                }
                return unit;
            }
        }
    }
}
