/*
 * Coroutine body for editing a field polygon, with three behaviours picked by mode that share the
 * edit state and the polygon. Mode 0 computes a geometry event, mode 1 stores the polygon's field
 * in the geo provider, and any other mode checks whether the polygon is valid. Each mode ends by
 * launching a follow-up coroutine on the shared dispatcher in the captured scope. create makes a
 * copy with a new continuation and records the scope, and invoke runs that copy at once.
 */
package unnamed;

import java.util.ArrayList;

public final class ValidationSuspendLambda extends SuspendLambda implements Function2 {
    public final byte mode;
    /**
     * Coroutine scope set by create and used to launch the follow-up; it stays null on an instance
     * built directly by the constructor.
     */
    public Object scope;
    public final FieldEditLocalMapState repository;
    public final FieldPolygon request;

    public ValidationSuspendLambda(FieldEditLocalMapState fieldEditLocalMapState, FieldPolygon fieldPolygon, Continuation continuation, byte b) {
        super(2, continuation);
        this.mode = b;
        this.repository = fieldEditLocalMapState;
        this.request = fieldPolygon;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        byte b = this.mode;
        FieldPolygon fieldPolygon = this.request;
        FieldEditLocalMapState fieldEditLocalMapState = this.repository;
        switch (b) {
            // Every branch builds the same kind of copy and differs only in the mode it passes on,
            // which stays fixed for the copy's life.
            case 0:
                ValidationSuspendLambda validationSuspendLambda = new ValidationSuspendLambda(fieldEditLocalMapState, fieldPolygon, continuation, (byte) 0);
                validationSuspendLambda.scope = obj;
                return validationSuspendLambda;
            case 1:
                ValidationSuspendLambda validationSuspendLambda2 = new ValidationSuspendLambda(fieldEditLocalMapState, fieldPolygon, continuation, (byte) 1);
                validationSuspendLambda2.scope = obj;
                return validationSuspendLambda2;
            default:
                ValidationSuspendLambda validationSuspendLambda3 = new ValidationSuspendLambda(fieldEditLocalMapState, fieldPolygon, continuation, (byte) 2);
                validationSuspendLambda3.scope = obj;
                return validationSuspendLambda3;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.mode;
        Unit2 unit2 = Unit2.INSTANCE;
        CoroutineScope2 coroutineScope2 = (CoroutineScope2) obj;
        Continuation continuation = (Continuation) obj2;
        switch (b) {
            case 0:
                ((ValidationSuspendLambda) create(coroutineScope2, continuation)).invokeSuspend(unit2);
                return unit2;
            case 1:
                ((ValidationSuspendLambda) create(coroutineScope2, continuation)).invokeSuspend(unit2);
                return unit2;
            default:
                ((ValidationSuspendLambda) create(coroutineScope2, continuation)).invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object fieldMap;
        byte b = this.mode;
        Unit2 unit2 = Unit2.INSTANCE;
        FieldPolygon fieldPolygon = this.request;
        FieldEditLocalMapState fieldEditLocalMapState = this.repository;
        CoroutineScope2 coroutineScope2 = (CoroutineScope2) this.scope;
        boolean valid = false;
        switch (b) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure, before any work starts.
                Preconditions.throwOnFailure(obj);
                DistanceMatrix distanceMatrix = fieldEditLocalMapState.geometryHelper;
                MeasureGeometryEvent event = distanceMatrix.computeEvent(fieldPolygon);
                // The computed event is handed to the follow-up task together with the edit state.
                AnalyticsHolder.launch(coroutineScope2, DispatcherHolder.dispatcher, null, new SuspendTaskContinuation(event, fieldEditLocalMapState, null, (byte) 22), 2);
                return unit2;
            case 1:
                Preconditions.throwOnFailure(obj);
                // The field is stored before the follow-up launches, so the provider already holds
                // it when that task starts.
                fieldEditLocalMapState.geoProvider.setField(fieldPolygon.field);
                AnalyticsHolder.launch(coroutineScope2, DispatcherHolder.dispatcher, null, new SuspendTaskContinuation(fieldPolygon, fieldEditLocalMapState, null, (byte) 23), 2);
                return unit2;
            default:
                Preconditions.throwOnFailure(obj);
                DistanceMatrix distanceMatrix2 = fieldEditLocalMapState.geometryHelper;
                distanceMatrix2.getClass();
                PolygonData polygonData = fieldPolygon.rings;
                ArrayList points = distanceMatrix2.collectPoints(fieldPolygon);
                polygonData.getClass();
                // A polygon needs at least three outer points and an area of at least 1.0 to be valid.
                if (polygonData.getOuterRing().size() >= 3 && !points.isEmpty()) {
                    // For example, an outer ring of 2 points skips the area check and leaves valid
                    // false, while an area of 0.5 gives false and an area of 2.0 gives true.
                    try {
                        double computeArea = MapPolygonUtil.computeArea(polygonData, points);
                        fieldMap = computeArea >= 1.0d;
                    } catch (Throwable th) {
                        // A failing area computation is wrapped rather than thrown, then treated
                        // as invalid below.
                        fieldMap = new FieldMap(th);
                    }
                    Object fieldMap2 = Boolean.FALSE;
                    // Unwraps the result: a wrapped failure falls back to FALSE, and anything else
                    // is the computed Boolean.
                    if (!(fieldMap instanceof FieldMap)) {
                        fieldMap2 = fieldMap;
                    }
                    valid = (Boolean) fieldMap2;
                }
                // The outcome is always reported, including false for too few points or an empty
                // point list.
                AnalyticsHolder.launch(coroutineScope2, DispatcherHolder.dispatcher, null, new ValidationResultLambda(fieldEditLocalMapState, valid, null, (byte) 1), 2);
                return unit2;
        }
    }
}
