/*
 * Drives a distance-measuring map mode: it keeps the measured features, formats their total length
 * in the selected units, and publishes a DistanceMeasureState held in a state holder. The
 * constructor switches the controller into measure mode, reuses or creates the shared
 * TrackingSession and marks it running, then launches collectors for the distance unit, session
 * state, points, run state and location in a child scope. Map callbacks post events to the
 * controller's handler, and onReset cancels that scope and clears the painter. All state changes
 * go through publishState, as copies of currentState with some fields replaced.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import android.location.Location;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import lt.aldeto.libraries.basemap.painter.FeaturePainter;
import lt.aldeto.libraries.unitslibrary.Unit;
import lt.aldeto.libraries.unitslibrary.UnitVariable;
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer;
import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.map.service.MapTaskService;

public final class MapMeasureViewModel extends BaseMapEventListener implements DistanceMeasureActions {
    public Location lastLocation;
    public final Units units;
    public final MathHelper areaCalculator;
    public final Tracker recorder;
    public final AnalyticsLogger dispatcher;
    public final MeasurementRepository preferences;
    public final UIAnalytics.Event screen;
    /**
     * Every flow launched in the constructor runs in this scope, so cancelling it in onReset stops
     * all of them.
     */
    public final ScopeHandle scope;
    /**
     * Shares one MeasurePainter with painter; getPainter hands it out, and onReset clears it
     * through this field.
     */
    public final MeasurePainter painterCache;
    public final MeasurePainter painter;
    public final StateHolder state;
    /**
     * Starts empty and is the input to updateDisplay's distance calculation and getFeatureBounds.
     */
    public List features;
    /**
     * Seeded from MapTaskService.running, so a service already running when this object is built
     * is reflected.
     */
    public boolean isStarted;
    public List unitList;

    public MapMeasureViewModel(
            CoroutineScope3 scope,
            MeasureEventBus mapController,
            PreferencesViewModel preferencesViewModel,
            Units units,
            MathHelper areaCalculator,
            AppLocationProvider locationUpdates,
            CacheSizeConfig cacheSizeConfig,
            Tracker sessionRecorder,
            AnalyticsLogger analyticsLogger,
            MeasurementRepository sessionsRepository
    ) {
        super(mapController);
        this.units = units;
        this.areaCalculator = areaCalculator;
        recorder = sessionRecorder;
        dispatcher = analyticsLogger;
        preferences = sessionsRepository;
        screen = AnalyticsEvents.MAP_DISTANCE_RECORD;
        ScopeContext context = scope.context;
        // Wraps the parent's job in a ChildJob, giving this view model its own job linked to the
        // caller's.
        ParentJob parentJob = (ParentJob) context.get(ContextKeys.JOB);
        this.scope = CoroutineUtils.createScope(context.plus(new ChildJob(parentJob)));
        painterCache = new MeasurePainter();
        painter = painterCache;
        // Initial state: empty text, PAUSED status, zero points, and an offset of 0.0.
        state = LazyFactory2.create(new DistanceMeasureState("", MeasureStatus.PAUSED, 0, false, false, 0.0, false));
        features = EmptyList.INSTANCE;
        isStarted = MapTaskService.running;
        unitList = EmptyList.INSTANCE;
        ((EventCallback) mapController.handler).invoke(new MeasureModeEvent(true));
        TrackingSession session = TrackingSession.current;
        // An existing current session is kept together with its data; only when there is none is a
        // new distance session created with the given cache config.
        TrackingSession newSession = session != null ? session : new TrackingSession(TrackingType.DISTANCE, cacheSizeConfig);
        TrackingSession.current = newSession;
        newSession.state = SessionState2.RUNNING;
        // Sets both the field and the run-state flow, so collectors of runStateFlow also see
        // RUNNING.
        newSession.runStateFlow.emit(SessionState2.RUNNING);
        newSession.listener = new SessionCallback(this, newSession, (byte) 21);
        SuspendHandler distanceFlow = preferencesViewModel.getObserveDistanceUnit();
        MeasureFlowHandler handler = new MeasureFlowHandler(this, null, (byte) 0);
        // Each MeasureFlowHandler gets a different tag byte, one per collected stream, and all of
        // them are launched in this view model's scope.
        FlowUtils.launchIn(new OnEachFlow(distanceFlow, handler, (byte) 1), this.scope);
        // TrackingSession.current is re-read before each subscription instead of reusing
        // newSession, and each flow is launched only while a session is current.
        TrackingSession currentSession = TrackingSession.current;
        if (currentSession != null) {
            EventFlow stateChanges = currentSession.stateFlow;
            MeasureFlowHandler handler2 = new MeasureFlowHandler(this, null, (byte) 1);
            FlowUtils.launchIn(new OnEachFlow(stateChanges, handler2, (byte) 1), this.scope);
        }
        currentSession = TrackingSession.current;
        if (currentSession != null) {
            EventFlow pointChanges = currentSession.pointFlow;
            MeasureFlowHandler handler2 = new MeasureFlowHandler(this, null, (byte) 2);
            FlowUtils.launchIn(new OnEachFlow(pointChanges, handler2, (byte) 1), this.scope);
        }
        currentSession = TrackingSession.current;
        if (currentSession != null) {
            EventFlow userChanges = currentSession.runStateFlow;
            MeasureFlowHandler handler2 = new MeasureFlowHandler(this, null, (byte) 3);
            FlowUtils.launchIn(new OnEachFlow(userChanges, handler2, (byte) 1), this.scope);
        }
        ReceiveChannelFlow locationFlow = locationUpdates.scope;
        MeasureFlowHandler handler2 = new MeasureFlowHandler(this, null, (byte) 4);
        FlowUtils.launchIn(new OnEachFlow(locationFlow, handler2, (byte) 1), this.scope);
        // Computes the first displayed state from the still-empty feature list.
        updateDisplay();
    }

    @Override
    public final UIAnalytics.Event getAnalyticsScreen() {
        return screen;
    }

    @Override
    public boolean isInteractive() {
        return true;
    }

    @Override
    public FeaturePainter getPainter() {
        return painter;
    }

    @Override
    public LatLngBounds getFeatureBounds() {
        LatLngBounds bounds = MapUtil.boundsOf(features);
        currentState();
        return bounds;
    }

    @Override
    public void onShow() {
        ((EventCallback) mapController.handler).invoke(ShowEvent.INSTANCE);
    }

    @Override
    public void onHide() {
        // Hiding the mode goes through pauseMeasurement, which logs the pause and republishes the
        // state.
        pauseMeasurement();
    }

    @Override
    public List filterFeatures(List features) {
        // When the state marks features as hidden, the map receives an empty list instead of the
        // given features.
        return currentState().featuresHidden ? EmptyList.INSTANCE : features;
    }

    @Override
    public void onReset() {
        ((EventCallback) mapController.handler).invoke(new MeasureModeEvent(false));
        painterCache.clear();
        // Cancels every collector launched in the constructor.
        CoroutineUtils.cancel(scope, null);
    }

    @Override
    public void setStarted(boolean started) {
        // Only a true value is forwarded, as a START service action; false just records the flag.
        isStarted = started;
        if (started) {
            ((EventCallback) mapController.handler).invoke(new ServiceAction(TrackingMode.START));
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Becoming visible only posts a confirm event, while becoming invisible stops tracking
        // entirely and then posts a no-op event.
        if (visible) {
            ((EventCallback) mapController.handler).invoke(ConfirmEvent.INSTANCE);
        } else {
            stopTracking();
            MeasureEventBus.post(mapController, NoOpEvent.INSTANCE);
        }
    }

    @Override
    public void setOffset(double distance) {
        UIAnalytics.Event event = AnalyticsEvents.MAP_DISTANCE_RECORD
                .then(AnalyticsEvents.OFFSET)
                .then(AnalyticsEvents.CHOOSE);
        dispatcher.log(event, null);
        // The offset goes to the live session only if one exists, but it is always written into
        // the published state.
        TrackingSession session = TrackingSession.current;
        if (session != null) {
            session.applyOffset(distance);
        }

        publishState(DistanceMeasureState.copy(
                currentState(), null, null, 0, false, false, distance, false, 95));
    }

    public final void updateDisplay() {
        int size = features.size();
        Object result;
        // Measures a copy of the features. Any Throwable becomes a ResultFailure, so a failed
        // measurement shows as a distance of 0.0.
        try {
            ArrayList list = ListUtils.toArrayList(features);
            result = MathHelper.measure(list).value;
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }
        Double distance = (Double) (result instanceof ResultFailure ? null : result);
        double value;
        if (distance != null) {
            value = distance;
        } else {
            value = 0.0;
        }
        DistanceMeasureState current = currentState();
        // The value is always supplied in meters with the pattern "#.#"; the renderer may convert
        // it to one of the selected units.
        Unit unit = units.METER;
        List selectedUnits = this.unitList;
        ValueHolder holder = new ValueHolder();
        holder.value = new UnitVariable(value, unit, "#.#");
        UnitVariableRenderer renderer = new UnitVariableRenderer();
        renderer.setUnits(selectedUnits);
        // The listener receives holder, so a value change from the renderer can replace
        // holder.value; otherwise the meter value set above is formatted.
        renderer.setValueChangedListener(new UnitChangeListener(holder, (byte) 1));
        renderer.setValue(new UnitVariable(value, unit, "#.#"));
        String formatted = UnitFormatter.format((UnitVariable) holder.value);
        String unitString = ((UnitVariable) holder.value).getUnitString();
        // Text is the formatted number, a space and the unit string. The point count is size, and
        // the flag size >= 2 is false for one point and true from two points on.
        publishState(DistanceMeasureState.copy(current,
                DisplayText.from(new StringBuilder(formatted).append(" ").append(unitString).toString()), null, size,
                size >= 2, false, 0.0, false, 114));
    }

    public final void publishState(DistanceMeasureState newState) {
        state.setValue(newState);
    }

    /**
     * Detaches this view model from the session and clears the shared current session, so the next
     * constructor creates a new one. It then stops the recorder and sends STOP to the controller.
     */
    public final void stopTracking() {
        TrackingSession session = TrackingSession.current;
        if (session != null) {
            session.listener = null;
        }
        TrackingSession.current = null;
        recorder.stop();
        ServiceAction action = new ServiceAction(TrackingMode.STOP);
        ((EventCallback) mapController.handler).invoke(action);
    }

    public final DistanceMeasureState currentState() {
        return (DistanceMeasureState) state.getValue();
    }

    public final void pauseMeasurement() {
        UIAnalytics.Event event = AnalyticsEvents.MAP_DISTANCE_RECORD
                .then(AnalyticsEvents.PAUSE)
                .then(AnalyticsEvents.HIDDEN);
        dispatcher.log(event, null);
        // Republishes the current state with the fifth-position flag set to true, after logging
        // the pause-hidden event.
        publishState(DistanceMeasureState.copy(
                currentState(), null, null, 0, false, true, 0.0, false, 111));
    }
}
