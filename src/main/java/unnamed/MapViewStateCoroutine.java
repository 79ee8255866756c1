/*
 * A six-argument suspend lambda that combines a list, a map, a flag, a pair and an int into a
 * MeasuresUiState. invoke copies its arguments into a new instance and runs invokeSuspend on it at
 * once. invokeSuspend does not suspend: it checks the incoming result, unpacks the pair into an
 * int and a boolean, and builds the state with a fixed trailing argument of 192.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class MapViewStateCoroutine extends SuspendLambda implements SuspendFunction6 {
    public List items;
    public Map options;
    public Boolean enabled;
    public LatLongPair screenPoint;
    public int mode;

    public MapViewStateCoroutine(Continuation continuation) {
        super(6, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List items = this.items;
        Map options = this.options;
        Boolean bool = this.enabled;
        LatLongPair screenPoint = this.screenPoint;
        int mode = this.mode;
        Preconditions.checkResult(result);
        // Throws if the flag is null, before it is unboxed.
        bool.getClass();
        // The pair's first part must be a Number and its second part a Boolean, or these casts
        // fail.
        int pairValue = ((Number) screenPoint.a).intValue();
        boolean enabledValue = bool;
        boolean pairFlag = (Boolean) screenPoint.b;
        return new MeasuresUiState(items, options, enabledValue, pairValue, pairFlag, mode, 192);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        List items = (List) p1;
        Map map = (Map) p2;
        Boolean bool = (Boolean) p3;
        LatLongPair screenPoint = (LatLongPair) p4;
        int mode = ((Number) p5).intValue();
        Continuation continuation = (Continuation) p6;
        // Each call gets its own instance, so two invocations never share captured arguments.
        MapViewStateCoroutine continuation1 = new MapViewStateCoroutine(continuation);
        continuation1.items = items;
        continuation1.options = map;
        continuation1.enabled = bool;
        continuation1.screenPoint = screenPoint;
        continuation1.mode = mode;
        return continuation1.invokeSuspend(Unit2.INSTANCE);
    }
}
