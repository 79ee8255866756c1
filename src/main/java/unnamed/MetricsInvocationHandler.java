/*
 * Calls a reflected method and copies the values it returns into protocol-message builders: the
 * SignalsMessage held by a PlayerControllerAdapter, and a TouchMessage that is then attached to
 * it. Each constructor fixes kind and decides what target and displayMetrics hold; invoke switches
 * on kind and casts them back, so the two must stay in step. Kind 0 records query and signal
 * times. Kind 1 records touch, motion, counts, view geometry and historical points, scaling pixel
 * values by display density. Writes to the adapter's message happen under the adapter's monitor.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import java.lang.reflect.Method;
import java.util.Map;

public final class MetricsInvocationHandler extends InvocationHandlerBase {
    /**
     * 0 for the QueryMode/Context constructor and 1 for the DisplayMetrics constructor. invoke
     * treats any value other than 0 as kind 1.
     */
    public final byte kind;
    /**
     * A QueryMode when kind is 0. A ProtoProvider, used to find a second method, when kind is 1.
     */
    public final Object target;
    /**
     * Holds the inputs invoke reads from args: the flag for kind 0, and the MotionEvent,
     * TouchStats and TouchPoint array for kind 1. Each absent entry is handled where it is used.
     */
    public final Map args;
    /**
     * Despite its type, holds the Context for kind 0 and the DisplayMetrics for kind 1.
     */
    public final Object displayMetrics;

    public MetricsInvocationHandler(PlayerControllerAdapter playerControllerAdapter, ProtoProvider protoProvider, Map map, DisplayMetrics displayMetrics, ConfigProvider configProvider) {
        this.kind = (byte) 1;
        // The base receives a config value looked up with a key that differs from the one used by
        // the kind-0 constructor.
        super("", "", playerControllerAdapter, protoProvider, configProvider.lookup(123));
        this.target = protoProvider;
        this.args = map;
        this.displayMetrics = displayMetrics;
    }

    public MetricsInvocationHandler(PlayerControllerAdapter playerControllerAdapter, ProtoProvider protoProvider, QueryMode queryMode, Context context, Map map, ConfigProvider configProvider) {
        this.kind = (byte) 0;
        super("", "", playerControllerAdapter, protoProvider, configProvider.lookup(121));
        this.target = queryMode;
        this.displayMetrics = context;
        this.args = map;
    }

    @Override
    public final void invoke(Method method, PlayerControllerAdapter playerControllerAdapter) {
        try {
            byte kind = this.kind;
            Map map = this.args;
            switch (kind) {
                case 0: {
                    QueryMode queryMode = (QueryMode) this.target;
                    // The reflected method receives the enum's ordinal, not the enum itself.
                    Integer ordinal = queryMode.ordinal();
                    Context context = (Context) this.displayMetrics;
                    // Boolean.TRUE is passed when no flag is stored.
                    Object flag = map.get("");
                    if (flag == null) {
                        flag = Boolean.TRUE;
                    }
                    // The reflected method is invoked with a String receiver, and its returned
                    // array is read by position: slots 0 and 1 are query times, and slots 2 and 3
                    // are signal times.
                    Object[] result = (Object[]) method.invoke("", ordinal, context, flag);
                    // All writes to the adapter's SignalsMessage happen under its monitor, so
                    // handlers sharing one adapter do not interleave field updates.
                    synchronized (playerControllerAdapter) {
                        // Query start and end are written only in QUERY mode. A null slot is
                        // recorded as -1, so a missing start gives -1 rather than an exception.
                        if (queryMode == QueryMode.QUERY) {
                            long queryStart = (Long) (result[0] != null ? result[0] : Long.valueOf(-1L));
                            // Every write to instance is preceded by ensureMutable on the same
                            // builder, and new setters should keep that pairing.
                            playerControllerAdapter.ensureMutable();
                            ((SignalsMessage) playerControllerAdapter.instance).setQueryStartTime(queryStart);
                            long queryEnd = (Long) (result[1] != null ? result[1] : Long.valueOf(-1L));
                            playerControllerAdapter.ensureMutable();
                            ((SignalsMessage) playerControllerAdapter.instance).setQueryEndTime(queryEnd);
                        }
                        // Unlike the query slots, signal times are unboxed directly, so a null in
                        // slot 2 or 3 throws NullPointerException, which propagates through the
                        // catch.
                        long signalStart = (Long) result[2];
                        playerControllerAdapter.ensureMutable();
                        ((SignalsMessage) playerControllerAdapter.instance).setSignalStartTime(signalStart);
                        long signalEnd = (Long) result[3];
                        playerControllerAdapter.ensureMutable();
                        ((SignalsMessage) playerControllerAdapter.instance).setSignalEndTime(signalEnd);
                    }
                    return;
                }
                default: {
                    // The reflected method receives the MotionEvent from args and then the
                    // DisplayMetrics, in that order.
                    Object[] invokeArgs = new Object[2];
                    invokeArgs[0] = (MotionEvent) map.get("");
                    DisplayMetrics metrics = (DisplayMetrics) this.displayMetrics;
                    invokeArgs[1] = metrics;
                    Object[] result = (Object[]) method.invoke("", invokeArgs);
                    // The TouchMessage is built locally and attached to the adapter's message only
                    // after geometry is added under the lock.
                    TouchMessageBuilder touchBuilder = TouchMessage.newBuilder();
                    // Coordinates are written as a pair: if slot 0 or slot 1 is null, neither x
                    // nor y is set. Every later slot is optional on its own.
                    if (result[0] != null && result[1] != null) {
                        long x = (Long) result[0];
                        touchBuilder.ensureMutable();
                        ((TouchMessage) touchBuilder.instance).setX(x);
                        long y = (Long) result[1];
                        touchBuilder.ensureMutable();
                        ((TouchMessage) touchBuilder.instance).setY(y);
                    }
                    if (result[2] != null) {
                        long value = (Long) result[2];
                        touchBuilder.ensureMutable();
                        ((TouchMessage) touchBuilder.instance).setEventTime(value);
                    }
                    if (result[3] != null) {
                        long value = (Long) result[3];
                        touchBuilder.ensureMutable();
                        ((TouchMessage) touchBuilder.instance).setDownTime(value);
                    }
                    if (result[4] != null) {
                        long value = (Long) result[4];
                        touchBuilder.ensureMutable();
                        ((TouchMessage) touchBuilder.instance).setPressure(value);
                    }
                    if (result[5] != null) {
                        // Slot 5 becomes 2 when nonzero and 1 when zero; for example, 7L gives 2
                        // and 0L gives 1. Slot 8 maps the same way for the device type.
                        int reportType = ((Long) result[5]).longValue() != 0L ? 2 : 1;
                        touchBuilder.ensureMutable();
                        ((TouchMessage) touchBuilder.instance).setReportType(reportType);
                    }
                    if (result[6] != null) {
                        long value = (Long) result[6];
                        touchBuilder.ensureMutable();
                        ((TouchMessage) touchBuilder.instance).setTouchMajor(value);
                    }
                    if (result[7] != null) {
                        long value = (Long) result[7];
                        touchBuilder.ensureMutable();
                        ((TouchMessage) touchBuilder.instance).setTouchMinor(value);
                    }
                    if (result[8] != null) {
                        int deviceType = ((Long) result[8]).longValue() != 0L ? 2 : 1;
                        touchBuilder.ensureMutable();
                        ((TouchMessage) touchBuilder.instance).setDeviceType(deviceType);
                    }
                    synchronized (playerControllerAdapter) {
                        // A second method is found through the ProtoProvider. A null method or a
                        // null result stops with NullPointerException before any motion field is
                        // written.
                        Method motionMethod = ((ProtoProvider) this.target).findMethod("", "");
                        if (motionMethod == null) {
                            throw new NullPointerException();
                        }
                        Object[] motionResult = (Object[]) motionMethod.invoke("", (MotionEvent) map.get(""), metrics);
                        if (motionResult == null) {
                            throw new NullPointerException();
                        }
                        // Slots 0 to 4 of the second result map to motion time, down time,
                        // pressure, touch major and touch minor. Each null slot is skipped.
                        if (motionResult[0] != null) {
                            long value = (Long) motionResult[0];
                            playerControllerAdapter.ensureMutable();
                            ((SignalsMessage) playerControllerAdapter.instance).setMotionEventTime(value);
                        }
                        if (motionResult[1] != null) {
                            long value = (Long) motionResult[1];
                            playerControllerAdapter.ensureMutable();
                            ((SignalsMessage) playerControllerAdapter.instance).setMotionDownTime(value);
                        }
                        if (motionResult[2] != null) {
                            long value = (Long) motionResult[2];
                            playerControllerAdapter.ensureMutable();
                            ((SignalsMessage) playerControllerAdapter.instance).setMotionPressure(value);
                        }
                        if (motionResult[3] != null) {
                            long value = (Long) motionResult[3];
                            playerControllerAdapter.ensureMutable();
                            ((SignalsMessage) playerControllerAdapter.instance).setMotionTouchMajor(value);
                        }
                        if (motionResult[4] != null) {
                            long value = (Long) motionResult[4];
                            playerControllerAdapter.ensureMutable();
                            ((SignalsMessage) playerControllerAdapter.instance).setMotionTouchMinor(value);
                        }
                        // Counts are copied only when positive, so a zero or negative counter
                        // leaves its field unset. A null TouchStats skips all four counts.
                        TouchStats touchStats = (TouchStats) map.get("");
                        if (touchStats != null) {
                            long downCount = touchStats.downEventCount;
                            if (downCount > 0L) {
                                playerControllerAdapter.ensureMutable();
                                ((SignalsMessage) playerControllerAdapter.instance).setDownEventCount(downCount);
                            }
                            long moveCount = touchStats.moveEventCount;
                            if (moveCount > 0L) {
                                playerControllerAdapter.ensureMutable();
                                ((SignalsMessage) playerControllerAdapter.instance).setMoveEventCount(moveCount);
                            }
                            long upCount = touchStats.upEventCount;
                            if (upCount > 0L) {
                                playerControllerAdapter.ensureMutable();
                                ((SignalsMessage) playerControllerAdapter.instance).setUpEventCount(upCount);
                            }
                            long cancelCount = touchStats.cancelEventCount;
                            if (cancelCount > 0L) {
                                playerControllerAdapter.ensureMutable();
                                ((SignalsMessage) playerControllerAdapter.instance).setCancelEventCount(cancelCount);
                            }
                        }
                        TouchStats geometry = (TouchStats) map.get("");
                        // Geometry is scaled only when there was at least one down event and
                        // density is present and nonzero, which also keeps each division below
                        // from dividing by zero.
                        if (geometry != null && geometry.downEventCount != 0L && metrics != null && metrics.density != 0.0F) {
                            // Pixel values are divided by density and rounded. With density 2.0,
                            // extent 301 gives Math.round(150.5) = 151, and left 100 with right
                            // 300 gives a width of 100.
                            long extent = Math.round((double) geometry.extent / metrics.density);
                            touchBuilder.ensureMutable();
                            ((TouchMessage) touchBuilder.instance).setExtent(extent);
                            long width = Math.round((double) (geometry.right - geometry.left) / metrics.density);
                            touchBuilder.ensureMutable();
                            ((TouchMessage) touchBuilder.instance).setViewWidth(width);
                            long height = Math.round((double) (geometry.bottom - geometry.top) / metrics.density);
                            touchBuilder.ensureMutable();
                            ((TouchMessage) touchBuilder.instance).setViewHeight(height);
                            long left = Math.round((double) geometry.left / metrics.density);
                            touchBuilder.ensureMutable();
                            ((TouchMessage) touchBuilder.instance).setViewLeft(left);
                            long top = Math.round((double) geometry.top / metrics.density);
                            touchBuilder.ensureMutable();
                            ((TouchMessage) touchBuilder.instance).setViewTop(top);
                            MotionEvent motionEvent = (MotionEvent) map.get("");
                            if (motionEvent != null) {
                                // Each offset is left minus right, plus the event's raw coordinate
                                // minus its local one, scaled by density. For example, left 100,
                                // right 300, rawX 450, x 50 and density 2.0 give (100 - 300 + 450
                                // - 50) / 2.0 = 100. A zero result is not written.
                                long offsetX = Math.round((double) (geometry.left - geometry.right + motionEvent.getRawX() - motionEvent.getX()) / metrics.density);
                                if (offsetX != 0L) {
                                    touchBuilder.ensureMutable();
                                    ((TouchMessage) touchBuilder.instance).setRawOffsetX(offsetX);
                                }
                                long offsetY = Math.round((double) (geometry.top - geometry.bottom + motionEvent.getRawY() - motionEvent.getY()) / metrics.density);
                                if (offsetY != 0L) {
                                    touchBuilder.ensureMutable();
                                    ((TouchMessage) touchBuilder.instance).setRawOffsetY(offsetY);
                                }
                            }
                        }
                        // Attached after the geometry step so that it carries those fields.
                        playerControllerAdapter.ensureMutable();
                        ((SignalsMessage) playerControllerAdapter.instance).setTouch((TouchMessage) touchBuilder.build());
                        TouchPoint[] points = (TouchPoint[]) map.get("");
                        // Each point is scaled by density into its own TouchMessage and appended.
                        // The bound length - 2 leaves out the last point, so 3 points add 2
                        // entries and 0 or 1 points add none.
                        if (points != null && metrics != null && metrics.density != 0.0F) {
                            for (int i = 0; i <= points.length - 2; i++) {
                                TouchPoint point = points[i];
                                TouchMessageBuilder pointBuilder = TouchMessage.newBuilder();
                                long x = Math.round((double) point.x / metrics.density);
                                pointBuilder.ensureMutable();
                                ((TouchMessage) pointBuilder.instance).setX(x);
                                long y = Math.round((double) point.y / metrics.density);
                                pointBuilder.ensureMutable();
                                ((TouchMessage) pointBuilder.instance).setY(y);
                                TouchMessage pointMessage = (TouchMessage) pointBuilder.build();
                                playerControllerAdapter.ensureMutable();
                                ((SignalsMessage) playerControllerAdapter.instance).addHistoricalTouch(pointMessage);
                            }
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from Method.invoke, such as InvocationTargetException, leave this
            // method unwrapped through rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so the original throwable is thrown as it
        // is. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
