/*
 * Runs one of thirty UI actions against the receiver held by the function-reference base, choosing
 * the action by the caseId byte fixed at construction. Each branch casts the receiver to the type
 * it expects, so a caseId paired with the wrong receiver fails with a ClassCastException. Most
 * branches log an analytics event, change view-model or editor state or post an event through a
 * MeasureEventBus's effects, navigator or back functions, and return Unit2.INSTANCE. Case 4
 * returns an AutofillHelper or null, cases 6 to 8 return a Boolean and case 11 returns what its
 * source loads. Cases 12 to 28 and the default all drive a MapTool line editor.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import lt.aldeto.libraries.basemap.painter.LineEditPainter;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;
import lt.bratero.fieldsareameasure.views.activities.ActivityImageFullScreen;

// Bound function reference whose action is selected by caseId.
public final class ActionDispatcher extends FunctionReferenceBase implements ActionFunction {
    /**
     * Selects the branch in invoke; any value outside 0 to 28 reaches the default branch, which
     * treats the receiver as a MapTool.
     */
    public final byte caseId;

    /**
     * Hands the reference metadata to the base class unchanged; the receiver given here is the
     * object every branch later casts.
     */
    public ActionDispatcher(int arity, Object receiver, Class definingClass, String functionName, String descriptor, int nativeAbstractMethods, byte caseId) {
        super(arity, receiver, definingClass, functionName, descriptor, nativeAbstractMethods);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        byte index = caseId;
        // These values are read before the switch so branches can share them: the no-op event is
        // sent in cases 1 and 21, the empty group list seeds the new features in cases 3 and 28,
        // and PUSH is the mode for most navigator calls.
        NoOpEvent noOpEvent = NoOpEvent.INSTANCE;
        EmptyGroupList emptyList = EmptyGroupList.INSTANCE;
        CollectionUpdateMode mode = CollectionUpdateMode.PUSH;

        // Stays null unless case 4 finds a content-capture session, so null is what case 4 returns
        // otherwise.
        AutofillHelper helper = null;

        Unit2 unit = Unit2.INSTANCE;

        switch (index) {
            case 0:
                {
                    ActivityImageFullScreen activity = (ActivityImageFullScreen) this.receiver;
                    int i = ActivityImageFullScreen.stable;
                    AutofillHelper autofillHelper = activity.mImageSaver;

                    // mImageSaver is set after construction; reaching this branch before it is set
                    // throws instead of saving.
                    if (autofillHelper == null) {
                        ObjectEquality.throwUninitialized("mImageSaver");
                        throw null;
                    }

                    // On API 28 and below, writing the image needs the storage permission, and a
                    // nonzero check result means it is not granted, so a request with code 1111 is
                    // issued instead of saving. From API 29 on, saveImage runs without the check.
                    if (Build.VERSION.SDK_INT <= 28
                            && PlatformCompat.checkSelfPermission((ActivityImageFullScreen) autofillHelper.host, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        activity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1111);
                    }
                    else {
                        activity.saveImage();
                    }
                    return unit;
                }
            case 1:
                {
                    AreaProfileViewModel viewModel = (AreaProfileViewModel) this.receiver;

                    UIAnalytics.Event event = AnalyticsEvents.CLOSE;
                    // The profile close click is logged before the no-op event goes out on the
                    // view model's bus.
                    viewModel.analytics.log(AnalyticsEvents.PROFILE.plus(event).plus(AnalyticsEvents.CLICK), null);

                    MeasureEventBus.send(viewModel.eventBus, noOpEvent);
                    return unit;
                }
            case 2:
                {
                    AreaProfileViewModel event = (AreaProfileViewModel) this.receiver;

                    LocationState shape = event.state;
                    LatLng location = shape.getLatLng();
                    // Without a location nothing is logged or sent; with one, the navigate click
                    // is logged and a NavigateEvent carrying that location goes to the bus
                    // effects.
                    if (location == null) return unit;

                    UIAnalytics.Event event2 = AnalyticsEvents.PROFILE.plus(AnalyticsEvents.NAVIGATE).plus(AnalyticsEvents.CLICK);
                    event.analytics.log(event2, null);

                    MeasureEventBus bus = event.eventBus;
                    NavigateEvent action = new NavigateEvent(location);
                    ((UnaryAction) bus.effects).invoke(action);
                    return unit;
                }
            case 3:
                {
                    AreaProfileViewModel event = (AreaProfileViewModel) this.receiver;

                    LocationState state = event.state;
                    LatLng location = state.getLatLng();
                    // As in case 2, a missing location skips both the analytics log and the POI
                    // creation.
                    if (location == null) {
                        return unit;
                    }

                    UIAnalytics.Event event2 = AnalyticsEvents.PROFILE.plus(AnalyticsEvents.SAVE.plus(AnalyticsEvents.POI)).plus(AnalyticsEvents.CLICK);
                    event.analytics.log(event2, null);

                    event.repository.getClass();

                    // Builds an unsaved POI from the profile state, stamped with the current time
                    // in milliseconds.
                    RlPoiModel poiModel = new RlPoiModel();
                    String name = state.name;

                    // A null name becomes empty so the length check below cannot fail.
                    if (name == null) {
                        name = "";
                    }

                    // Names are capped at 79 characters: a 100-character name keeps characters 0
                    // to 78, while a 10-character name is kept whole.
                    poiModel.setNameString(name.length() > 79 ? name.substring(0, 79) : name);
                    poiModel.setDescription(null);
                    poiModel.setLatLng(location);
                    poiModel.setItemCreationDate(System.currentTimeMillis());

                    // Wrapping the POI with an empty group list yields the geometry whose position
                    // is formatted as a POINT string; when that geometry is null, the point string
                    // is stored as null.
                    FieldWithGroupPoi request = new FieldWithGroupPoi(poiModel, emptyList);
                    PointGeometry destination = request.geometry;

                    String id = null;
                    if (destination != null) {
                        LatLng latLng = destination.position;

                        latLng.getClass();
                        id = PolygonRealmUtils.formatGeometry("POINT ", CollectionUtils.listOf(CollectionUtils.listOf(latLng)), false);
                    }

                    poiModel.setPointString(id);

                    // The POI is turned into a ShapeInfo and opened through the navigator with
                    // PUSH.
                    ShapeInfo shapeInfo = ComposeUiHelpers.toItemModel(poiModel);

                    MeasureEventBus bus = event.eventBus;
                    OpenShapeEvent action = new OpenShapeEvent(shapeInfo, null, 6);
                    ((BiAction) bus.navigator).invoke(action, mode);

                    return unit;
                }
            case 4:
                {
                    View view = (View) this.receiver;

                    // On API 30 and up the view is prepared for content capture before the session
                    // is read.
                    int api = Build.VERSION.SDK_INT;
                    if (api >= 30) {
                        RectUtils.prepareContentCapture(view);
                    }
                    // Below API 29, or when the view has no session, helper stays null and null is
                    // returned.
                    if (api >= 29) {
                        ContentCaptureSession session;
                        if ((session = PlatformCompat.getContentCaptureSession(view)) != null) {
                            helper = new AutofillHelper(session, view);
                        }
                    }
                    return helper;
                }
            case 5:
                {
                    CoordinateInputPanel panel = (CoordinateInputPanel) this.receiver;
                    panel.getClass();
                    // A parsed coordinate saves the chosen location format and, if a CRS is
                    // selected, its code into preferences, then finishes the panel with a deferred
                    // action carrying the coordinate.
                    try {
                        LatLng coordinate = panel.parseLatLng();

                        if (coordinate != null) {
                            PreferencesViewModel viewModel = panel.settings;

                            viewModel.locationFormat.set(panel.getFormatMode());

                            CrsEntry crsEntry = (CrsEntry) panel.selectedCrs.getValue();

                            if (crsEntry != null) {
                                viewModel.locationProjection.set(crsEntry.code);
                            }

                            DeferredAction action = new DeferredAction(panel, coordinate, (byte) 18);
                            panel.finish(action);
                            return unit;
                        }
                        
                        // A null parse result cancels any toast still showing and stores a new
                        // long toast, so repeated failures replace one another instead of
                        // stacking.
                        Toast toast = panel.toast;
                        if (toast != null) toast.cancel();

                        Context context = panel.getContext();
                        panel.toast = Toast.makeText(context, 2132017542, Toast.LENGTH_LONG);

                        Toast toast2 = panel.toast;
                        if (toast2 != null) toast2.show();
                        return unit;
                    } catch (NumberFormatException e) {
                        // A NumberFormatException while parsing shows the same message, but this
                        // toast is not stored in panel.toast, so a later failure cannot cancel it.
                        Toast.makeText(panel.getContext(), 2132017542, Toast.LENGTH_LONG).show();
                    }
                    return unit;
                }
            case 6:
                {
                    ThreadChecks kicker = (ThreadChecks) this.receiver;
                    kicker.getClass();

                    Thread thread = Thread.currentThread();
                    String name = thread.getName();

                    name.getClass();
                    // Yields true only when the current thread's name starts with this prefix;
                    // cases 6 and 7 differ only in the prefix.
                    return StringUtils.startsWith(name, "Firebase Background Thread #", false);
                }
            case 7:
                {
                    ThreadChecks loader = (ThreadChecks) this.receiver;
                    loader.getClass();

                    Thread thread = Thread.currentThread();

                    String name = thread.getName();
                    name.getClass();
                    return StringUtils.startsWith(name, "Firebase Blocking Thread #", false);
                }
            case 8:
                {
                    ThreadChecks task = (ThreadChecks) this.receiver;
                    task.getClass();

                    // True on any thread other than the main looper thread.
                    return !Looper.getMainLooper().isCurrentThread();
                }
            case 9:
                {
                    FormStateView view = (FormStateView) this.receiver;
                    view.dismiss();
                    return unit;
                }
            case 10:
                {
                    FormStateView context = (FormStateView) this.receiver;
                    // Text shorter than 2 characters shows the helper prompt instead of
                    // submitting: "a" prompts, "ab" goes on to submit.
                    boolean shouldPrompt = ((String) context.textState.getValue()).length() < 2;

                    if (shouldPrompt) {
                        String prompt = context.getContext().getString(2132018295);
                        context.helperState.setValue(prompt);
                    } 
                    else if (!context.pendingReset) {
                        FormSubmitter sheetDialog = context.sheet;

                        if (sheetDialog == null) {
                            // With no sheet attached there is nothing to submit to, and the form
                            // closes with null.
                            context.close(null);
                        } else {
                            context.pendingReset = true;
                            sheetDialog.submit((String) context.textState.getValue(), context.themeState.current(), new FormCallback(context, (byte) 2));
                        }
                    }
                    return unit;
                }
            case 11:
                {
                    ContextMenuDataSource source = (ContextMenuDataSource) this.receiver;
                    return source.load();
                }

            case 12:
                {
                    MapTool tool = (MapTool) this.receiver;
                    tool.showOptions();
                    return unit;
                }
            case 13:
                {
                    MapTool tool = (MapTool) this.receiver;

                    EditorUiState state = tool.getUiState();
                    // Cases 13 and 21 replace the UI state with the same copy of the current
                    // state, built from the same arguments.
                    EditorUiState ensemble = EditorUiState.copy(state, null, null, false, false, false, null, false, false, false, false, false, false, false, false, false, 28671);

                    tool.setUiState(ensemble);
                    return unit;
                }
            case 14:
                {
                    MapTool tool = (MapTool) this.receiver;

                    MeasureEventBus bus = tool.eventBus;

                    UIAnalytics.Event event = AnalyticsEvents.LINE_EDITOR.plus(AnalyticsEvents.DONE).plus(AnalyticsEvents.CLICK);
                    tool.analytics.log(event, null);
                    
                    // Geometry is synced first so the line's coordinates include the latest edits
                    // before the point count and distance are read.
                    tool.syncGeometry();

                    FieldWithGroupPolyline drawing = tool.line;
                    LineCoordinates payload = drawing.lineCoordinates;
                    DistanceItemType feature = drawing.item;

                    // A line needs at least 2 points; with 0 or 1 an alert event is sent through
                    // the bus effects and nothing is saved or opened.
                    if (payload.points.size() >= 2) {
                        Object reason;

                        // Any throwable from the calculation becomes a FailureResult, which maps
                        // to null so the item's distance keeps its old value instead of the action
                        // failing.
                        try {
                            AreaCalculator calculator = tool.calculator;

                            ArrayList geom = drawing.lineCoordinates.points;
                            calculator.getClass();

                            reason = AreaCalculator.calculate(geom).value;
                        } catch (Throwable err) {
                            reason = new FailureResult(err);
                        }
                        Double area = (Double) (reason instanceof FailureResult ? null : reason);

                        if (area != null) {
                            feature.setDistance(area);
                        }

                        drawing.syncCoordinates();

                        // An id above 0 means the item already exists, so an EditorTask runs on
                        // the worker dispatcher in the tool's scope; otherwise the item is opened
                        // as a shape with the tool's origin and PUSH.
                        if (feature.getId() > (long) 0) {
                            TaskScope booster = tool.scope;
                            TaskContext pathway = DispatcherHolder.context;

                            AnalyticsHolder.launch(booster, CoroutineDispatchers.worker, null, new EditorTask(tool, drawing, null, (byte) 3), 2);
                        }
                        else {
                            
                            ShapeInfo entity = ComposeUiHelpers.toItemModel(feature);

                            OpenShapeEvent noun = new OpenShapeEvent(entity, tool.origin, 4);
                            ((BiAction) bus.navigator).invoke(noun, mode);
                        }
                    }
                    else {
                        AlertMessage message = new AlertMessage(2132017571);
                        AlertEvent event4 = new AlertEvent(message);
                        ((UnaryAction) bus.effects).invoke(event4);
                    }
                    return unit;
                }
            case 15:
                {
                    MapTool tool = (MapTool) this.receiver;
                    UIAnalytics.Event name0 = AnalyticsEvents.LINE_EDITOR.plus(AnalyticsEvents.UNDO).plus(AnalyticsEvents.CLICK);
                    tool.analytics.log(name0, null);

                    // undo yields the earlier line snapshot, or null when there is nothing to
                    // undo, in which case only the controls are refreshed.
                    LineGeometry2 outlineModel = (LineGeometry2) tool.history.undo();
                    if (outlineModel != null) {
                        EditableLine outline = tool.editedLine;
                        List points = outlineModel.points;

                        // The snapshot's points are copied into a new list so later edits to the
                        // edited line do not change the entry kept in history.
                        ArrayList list = new ArrayList(points);

                        outline.getClass();

                        outline.points = list;

                        LineEditPainter painter = tool.painter;
                        painter.setEditedFeature(outline);
                        // Repainting and syncing geometry after the swap keeps the map drawing and
                        // the stored line in step with the restored points.
                        painter.paint();
                        tool.syncGeometry();
                    }
                    // Controls are refreshed even when undo yields nothing, so their enabled
                    // states track the history.
                    tool.refreshControls();
                    return unit;
                }
            case 16:
                {
                    MapTool surface = (MapTool) this.receiver;
                    UIAnalytics.Event name1 = AnalyticsEvents.LINE_EDITOR.plus(AnalyticsEvents.REDO).plus(AnalyticsEvents.CLICK);

                    surface.analytics.log(name1, null);

                    // Mirrors case 15 with redo: a null result leaves the line untouched, and a
                    // snapshot's points are copied before being assigned and repainted.
                    LineGeometry2 border = (LineGeometry2) surface.history.redo();

                    if (border != null) {
                        EditableLine line = surface.editedLine;
                        List vertices = border.points;

                        ArrayList list2 = new ArrayList(vertices);

                        line.getClass();

                        line.points = list2;

                        LineEditPainter panel = surface.painter;

                        panel.setEditedFeature(line);
                        panel.paint();
                        surface.syncGeometry();
                    }
                    surface.refreshControls();
                    return unit;
                }
            case 17:
                {
                    MapTool tool = (MapTool) this.receiver;

                    UIAnalytics.Event event = AnalyticsEvents.LINE_EDITOR.plus(AnalyticsEvents.PREVIOUS_POINT).plus(AnalyticsEvents.CLICK);

                    tool.analytics.log(event, null);
                    // Only the vertex selection moves, so the geometry is not synced; the controls
                    // are refreshed to match the new selection.
                    tool.painter.selectPreviousVertex();

                    tool.refreshControls();
                    return unit;
                }
            case 18:
                {
                    MapTool region = (MapTool) this.receiver;

                    UIAnalytics.Event event = AnalyticsEvents.LINE_EDITOR.plus(AnalyticsEvents.NEXT_POINT).plus(AnalyticsEvents.CLICK);
                    region.analytics.log(event, null);

                    region.painter.selectNextVertex();
                    region.refreshControls();
                    return unit;
                }
            case 19:
                {
                    MapTool tool = (MapTool) this.receiver;
                    UIAnalytics.Event event = AnalyticsEvents.LINE_EDITOR.plus(AnalyticsEvents.ADD_POINT).plus(AnalyticsEvents.CLICK);
                    tool.analytics.log(event, null);

                    LineEditPainter panel = tool.painter;

                    // Geometry is synced and change listeners notified only when the painter
                    // reports that a mid point actually became a vertex.
                    if (panel.promoteSelectedMidToVertex()) {
                        tool.syncGeometry();
                        tool.onGeometryChanged();
                        tool.refreshControls();
                    }
                    return unit;
                }
            case 20:
                {
                    MapTool event = (MapTool) this.receiver;
                    UIAnalytics.Event event0 = AnalyticsEvents.LINE_EDITOR.plus(AnalyticsEvents.REMOVE_POINT).plus(AnalyticsEvents.CLICK);

                    event.analytics.log(event0, null);
                    LineEditPainter pane = event.painter;

                    // As in case 19, nothing is synced or refreshed unless the painter reports
                    // that a vertex was removed.
                    if (pane.removeSelectedVertex()) {
                        event.syncGeometry();
                        event.onGeometryChanged();
                        event.refreshControls();
                    }
                    return unit;
                }
            case 21:
                {
                    MapTool drawing = (MapTool) this.receiver;

                    EditorUiState draw = drawing.getUiState();
                    EditorUiState model = EditorUiState.copy(draw, null, null, false, false, false, null, false, false, false, false, false, false, false, false, false, 28671);

                    drawing.setUiState(model);

                    MeasureEventBus bus = drawing.eventBus;

                    // When the bus's back function returns false, the no-op event is sent to the
                    // navigator with REPLACE.
                    if (!(Boolean) ((ActionFunction) bus.back).invoke()) {
                        ((BiAction) bus.navigator).invoke(noOpEvent, CollectionUpdateMode.REPLACE);
                    }
                    return unit;
                }
            case 22:
                {
                    MapTool dispatcher = (MapTool) this.receiver;
                    dispatcher.locateUser();
                    return unit;
                }
            case 23:
                {
                    MapTool tool = (MapTool) this.receiver;

                    EditorUiState drawing = tool.getUiState();

                    // Passes the negation of the current infoVisible to copy, so each call flips
                    // it: false becomes true and true becomes false.
                    boolean active = !drawing.infoVisible;
                    EditorUiState draw = EditorUiState.copy(drawing, null, null, false, false, false, null, false, false, false, false, false, active, false, false, false, 30719);

                    tool.setUiState(draw);
                    return unit;
                }
            case 24:
                {
                    MapTool drawing = (MapTool) this.receiver;

                    EditorUiState draw = drawing.getUiState();
                    EditorUiState ensemble = EditorUiState.copy(draw, null, null, false, false, false, null, false, false, false, false, false, false, false, true, false, 24575);

                    drawing.setUiState(ensemble);
                    return unit;
                }
            case 25:
                {
                    MapTool drawing = (MapTool) this.receiver;
                    drawing.dismissOptions();
                    return unit;
                }
            case 26:
                {
                    MapTool drawing = (MapTool) this.receiver;

                    drawing.shareLine();
                    return unit;
                }
            case 27:
                {
                    MapTool tool = (MapTool) this.receiver;

                    MeasureEventBus bus = tool.eventBus;
                    FieldWithGroupPolyline drawing = tool.line;

                    UIAnalytics.Event event = AnalyticsEvents.LINE_EDITOR.plus(AnalyticsEvents.EDIT).plus(AnalyticsEvents.CLICK);
                    tool.analytics.log(event, null);

                    tool.dismissOptions();

                    // Nothing happens unless validate passes; a saved item (id above 0) syncs
                    // geometry and opens the line editor on it, while an unsaved one gets an
                    // alert.
                    if (tool.validate()) {
                        if (drawing.item.getId() > (long) 0) {
                            tool.syncGeometry();
                            EditLineEvent noun = new EditLineEvent(drawing);

                            ((BiAction) bus.navigator).invoke(noun, mode);
                        } else {
                            AlertMessage message = new AlertMessage(2132018884);
                            AlertEvent action = new AlertEvent(message);
                            ((UnaryAction) bus.effects).invoke(action);
                        }
                    }
                    return unit;
                }
            case 28:
                {
                    MapTool tool = (MapTool) this.receiver;

                    MeasureEventBus bus = tool.eventBus;
                    FieldWithGroupPolyline drawing = tool.line;

                    UIAnalytics.Event event = AnalyticsEvents.LINE_EDITOR.plus(AnalyticsEvents.COPY).plus(AnalyticsEvents.CLICK);
                    tool.analytics.log(event, null);

                    tool.dismissOptions();

                    if (tool.validate()) {
                        // The copy path uses the same guard: an unsaved item only gets the alert.
                        if (drawing.item.getId() <= (long) 0) {
                            AlertMessage message = new AlertMessage(2132018884);
                            AlertEvent alert = new AlertEvent(message);
                            ((UnaryAction) bus.effects).invoke(alert);
                        } else {
                            // The copy takes its coordinates from the copied item, falling back to
                            // "LINESTRING EMPTY" when they are null, and is opened in the line
                            // editor with no groups.
                            DistanceItemType toolbar = drawing.item.makeCopy();
                            String derived = toolbar.getCoordinates();

                            if (derived == null) derived = "LINESTRING EMPTY";

                            LineCoordinates line = new LineCoordinates(derived);
                            FieldWithGroupPolyline feature = new FieldWithGroupPolyline(toolbar, emptyList, line);

                            EditLineEvent action = new EditLineEvent(feature);
                            ((BiAction) bus.navigator).invoke(action, mode);
                        }
                    }
                    return unit;
                }
            default:
                {
                    MapTool surface = (MapTool) this.receiver;
                    // Flips the busy flag, e.g. false becomes true.
                    boolean active = !((Boolean) surface.busyFlow.getValue());

                    StateHolder busy = surface.busyFlow;
                    busy.setValue(active);

                    TextRecognizerDelegate renderer = surface.dragHandler;

                    // The drag handler's active flag mirrors the value read back from the flow,
                    // and the handler is reset whenever that value is false.
                    active = ((Boolean) busy.getValue()).booleanValue();
                    if (!(renderer.active = active)) {
                        renderer.reset();
                    }
                    return unit;
                }
        }
    }
}
