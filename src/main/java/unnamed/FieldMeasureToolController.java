/*
 * Turns map long presses, tool drags and feature clicks into measurement events posted to the map
 * controller. The constructor starts collecting settings.events on its own scope, and onReset
 * cancels that scope, which ends the collection. Gestures act on the tool mode read from
 * preferences at the time of each call. Mode 7 routes drags to drag selection, and modes 0 to 6
 * each start a different kind of new measure after logging an analytics event and resetting the
 * tool.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import android.graphics.PointF;

import com.aldeto.geocommons.LatLong;
import com.google.android.gms.maps.model.LatLng;

import lt.aldeto.libraries.basemap.feature.Feature;
import lt.aldeto.libraries.basemap.gesture.ToolArmMode;
import lt.aldeto.libraries.basemap.gesture.ToolDragEvent;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;

public final class FieldMeasureToolController extends BaseMapEventListener {

    public final MapScreenDispatcher state;
    public final PreferencesViewModel config;
    public final AnalyticsLogger analytics;
    public final IconRenderer poiRepository;
    public final MeasurementRepository fieldRepository;
    public final Analytics settings;
    /**
     * Owns the settings collection started in the constructor; onReset cancels it.
     */
    public final CoroutineScopeHolder scope;
    public final DragSelectionHandler dragHandler;

    public final UIAnalytics.Event screen = AnalyticsEvents.MAP;
    public final ReadOnlyStateFlow mapSettings;

    public FieldMeasureToolController(MeasureEventBus mapController, MapScreenDispatcher state, PreferencesViewModel config, AnalyticsLogger analytics, IconRenderer poiRepository, MeasurementRepository fieldRepository, PolicyRepository mapSettingsRepository, Analytics settings) {
        super(mapController);
        this.state = state;
        this.config = config;
        this.analytics = analytics;
        this.poiRepository = poiRepository;
        this.fieldRepository = fieldRepository;
        this.settings = settings;

        mapSettings = mapSettingsRepository.settingsStore.state;
        scope = CoroutineUtils.createScope(CoroutineContexts.plus(SupervisorJobs.create(), Dispatchers.b));

        Launcher.launchIn(new SuspendFlow(settings.events, new SuspendTaskRunner(this, null, (byte) 14), (byte) 1), scope);

        DragSelectionHandler dragHandler = new DragSelectionHandler();
        dragHandler.wrapsDateline = true;
        dragHandler.onDragEnd = new DragEndListener(this);
        this.dragHandler = dragHandler;
    }

    @Override
    public UIAnalytics.Event createController() {
        return screen;
    }


    @Override
    public ToolArmMode toolArmMode(PointF pointF, LatLong latLong) {
        // The mode is read on every call, so a mode change applies from the next gesture on.
        int mode = ((Number) config.toolMode.c()).intValue();
        // Tool mode 7 arms the tool on a long press
        if (mode == 7) {
            return ToolArmMode.LONG_PRESS;
        }
        return ToolArmMode.NONE;
    }

    @Override
    public boolean toolDragged(ToolDragEvent toolDragEvent) {
        int mode = ((Number) config.toolMode.c()).intValue();
        // Only mode 7 hands the drag to the drag handler, and its boolean result is returned as
        // is. Every other mode reports the drag as unhandled.
        if (mode == 7) {
            DispatchingAction action = new DispatchingAction(this, (byte) 13);
            return dragHandler.handleDrag(toolDragEvent, action);
        }
        return false;
    }

    @Override
    public void mapLongClicked(LatLong geoPoint) {
        // Converts the pressed point to a LatLng and dispatches on the current mode. Mode 7 and
        // any value outside 0 to 6 do nothing in startMeasure.
        startMeasure(((Number) config.toolMode.c()).intValue(), new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude()));
    }

    @Override
    public boolean featureClicked(Feature feature) {
        MeasureUpdate eventBusItem;
        // Each supported feature type maps to its own update event. An unmatched feature returns
        // false before anything is logged; a matched one is logged, posted, and true is returned.
        if (feature instanceof FieldWithGroupPolyline) {
            eventBusItem = new DistancePolygonUpdate((FieldWithGroupPolyline) feature);
        } else if (feature instanceof FieldPolygon) {
            eventBusItem = new AreaPolygonUpdate((FieldPolygon) feature);
        } else if (feature instanceof FieldWithGroupPoi) {
            eventBusItem = new PoiUiState((FieldWithGroupPoi) feature);
        } else {
            return false;
        }

        analytics.logEvent(AnalyticsEvents.MAP.plus(AnalyticsEvents.FEATURE).plus(AnalyticsEvents.CLICKED), null);

        MeasureEventBus.post(mapController, eventBusItem);
        return true;
    }

    @Override
    public void onReset() {
        CoroutineUtils.cancel(scope, null);
    }

    public void startMeasure(int mode, LatLng item) {
        // In every mode, logging comes first, then the tool reset, then the new measure, so the
        // reset reaches the handler before the measure event.
        switch (mode) {
            // Mode 0 logs the NOT_SET creation type inline and forwards a click at the pressed
            // point to the controller's event handler.
            case 0 -> {
                analytics.logEvent(
                        AnalyticsEvents.MAP.plus(AnalyticsEvents.NEW_MEASURE),
                        BundleUtils.bundleOf(new LatLongPair("type", MeasureCreationType.NOT_SET.param.value))
                );
                resetTool();
                ((Function1) mapController.eventHandler).invoke(new ClickAction(item));
            }
            case 1 -> {
                logCreationType(MeasureCreationType.FIELD_GPS);
                resetTool();
                MeasureEventBus.post(mapController, SingletonZeroSize.DEFAULT);
            }
            case 2 -> {
                logCreationType(MeasureCreationType.FIELD_MANUAL);
                resetTool();
                RlFieldModel model = new RlFieldModel();
                // The manual field starts from an empty model and an empty point list. The pressed
                // point is not passed on; only modes 0 and 6 use it.
                FieldPolygon item1 = new FieldPolygon(model, EmptyList.a);
                MeasureEventBus.post(mapController, new MeasureHistoryAction(item1, null, false, false, null, null, 60));
            }
            case 3 -> {
                logCreationType(MeasureCreationType.DISTANCE_GPS);
                resetTool();
                MeasureEventBus.post(mapController, SingletonZeroSize.EMPTY);
            }
            case 4 -> {
                logCreationType(MeasureCreationType.DISTANCE_MANUAL);
                resetTool();
                RlDistanceModel model = new RlDistanceModel();
                FieldWithGroupPolyline item2 = new FieldWithGroupPolyline(model, EmptyList.a);
                MeasureEventBus.post(mapController, new DistanceCreateEvent(item2, null, false, false, 60));
            }
            case 5 -> {
                logCreationType(MeasureCreationType.POI_GPS);
                resetTool();
                RlPoiModel model = new RlPoiModel();
                FieldWithGroupPoi poi = new FieldWithGroupPoi(poiRepository, model, EmptyList.a);
                // The GPS POI passes null for the position and true as the fourth argument. The
                // manual POI in mode 6 passes the pressed point and false instead.
                MeasureEventBus.post(mapController, new PoiCreateEvent(poi, null, false, true, false, 52));
            }
            case 6 -> {
                logCreationType(MeasureCreationType.POI_MANUAL);
                resetTool();
                RlPoiModel model = new RlPoiModel();
                FieldWithGroupPoi poi = new FieldWithGroupPoi(poiRepository, model, EmptyList.a);
                MeasureEventBus.post(mapController, new PoiCreateEvent(poi, item, false,
                        false, false, 60));
            }
            default -> {
            }
        }
    }

    /**
     * Logs the new-measure event with the creation type's parameter value under the key "type",
     * the same form mode 0 builds inline.
     */
    public void logCreationType(MeasureCreationType type) {
        analytics.logEvent(
                AnalyticsEvents.MAP.plus(AnalyticsEvents.NEW_MEASURE),
                BundleUtils.bundleOf(new LatLongPair("type", type.param.value))
        );
    }

    /**
     * Sends ResetToolEvent through the controller's event handler; startMeasure calls this before
     * posting each new measure.
     */
    public void resetTool() {
        ((Function1) mapController.eventHandler).invoke(ResetToolEvent.INSTANCE);
    }
}
