/*
 * Runs one reflective metric collection per task and writes the results into the controller's
 * MetricMessage. Each constructor picks a mode, stores two arguments and passes a resolved
 * parameter to the base class. collect invokes the given Method with those arguments and unpacks
 * its return value. Every write to the controller happens inside synchronized (controller), with
 * copyOnWrite before each setter. Exceptions that collect does not handle, checked ones included,
 * are rethrown unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class MetricsTask extends BaseMetricsTask {
    /**
     * Mode 0 means view start, end and label; 1 means duration; 2 means the eight counters; 3, or
     * any other value, means display timings.
     */
    public final byte mode;
    /**
     * Holds the Activity, Context, cached Map or DisplayMetrics, depending on the mode.
     */
    public final Object contextArg;
    /**
     * Holds the View, the Map of futures or the ConnectionType, depending on the mode.
     */
    public final Object dataArg;

    public MetricsTask(PlayerControllerAdapter owner, MetricsSettings settings, DisplayMetrics metrics, View view, ParamResolver resolver) {
        super("", "", owner, settings, resolver.resolve(124));
        this.mode = 3;
        this.contextArg = metrics;
        this.dataArg = view;
    }

    public MetricsTask(PlayerControllerAdapter owner, MetricsSettings settings, View view, Activity activity, ParamResolver resolver) {
        super("", "", owner, settings, resolver.resolve(111));
        this.mode = 0;
        this.dataArg = view;
        this.contextArg = activity;
    }

    public MetricsTask(PlayerControllerAdapter owner, MetricsSettings settings, Map pending, Context context, ParamResolver resolver) {
        super("", "", owner, settings, resolver.resolve(120));
        this.mode = 1;
        this.contextArg = context;
        this.dataArg = pending;
    }

    public MetricsTask(PlayerControllerAdapter owner, MetricsSettings settings, ConnectionType connectionType, Map lastValues, ParamResolver resolver) {
        super("", "", owner, settings, resolver.resolve(122));
        this.mode = 2;
        this.contextArg = lastValues;
        this.dataArg = connectionType;
    }

    @Override
    public final void collect(Method method, PlayerControllerAdapter controller) {
        try {
            switch (this.mode) {
                case 0: {
                    // The method must return an array whose first two elements are Long and whose
                    // third is a String; a null result throws at getClass.
                    Object[] result = (Object[]) method.invoke("", (View) this.dataArg, (Activity) this.contextArg);
                    result.getClass();
                    synchronized (controller) {
                        // Unboxing a null start or end element throws NullPointerException.
                        long startTime = (Long) result[0];
                        controller.copyOnWrite();
                        ((MetricMessage) controller.message).setStartTime(startTime);
                        long endTime = (Long) result[1];
                        controller.copyOnWrite();
                        ((MetricMessage) controller.message).setEndTime(endTime);
                        String label = (String) result[2];
                        controller.copyOnWrite();
                        ((MetricMessage) controller.message).setLabel(label);
                    }
                    return;
                }
                case 1: {
                    long duration;
                    try {
                        // From API 30 the duration comes from the method itself and must be a
                        // non-null Long; a null result throws NullPointerException.
                        int sdk = Build.VERSION.SDK_INT;
                        if (sdk >= 30) {
                            Object invoke = method.invoke("", (Context) this.contextArg);
                            if (invoke == null) {
                                throw null;
                            }
                            duration = ((Long) invoke).longValue();
                        } else {
                            // Below API 30 the stored MessageFuture is read only once it is done,
                            // so get does not block; a missing or unfinished future gives -1.
                            Future future = (MessageFuture) ((Map) this.dataArg).get("");
                            if (future != null && future.isDone()) {
                                duration = ((MetricMessage) future.get()).getDuration();
                            } else {
                                duration = -1L;
                            }
                        }
                    } catch (InterruptedException | ExecutionException unused) {
                        // An interrupted or failed future also records -1 instead of propagating
                        // the exception.
                        duration = -1L;
                    }
                    synchronized (controller) {
                        controller.copyOnWrite();
                        ((MetricMessage) controller.message).setDuration(duration);
                    }
                    return;
                }
                case 2: {
                    // All nine inputs default to -1, and a missing map entry also gives -1, so the
                    // method never sees a null input.
                    Long[] inputs = new Long[9];
                    Arrays.fill(inputs, -1L);
                    Map cache = (Map) this.contextArg;

                    Long value0 = (Long) cache.get("");
                    if (value0 == null) value0 = -1L;
                    inputs[0] = value0;

                    Long value1 = (Long) cache.get("");
                    if (value1 == null) value1 = -1L;
                    inputs[1] = value1;

                    Long value2 = (Long) cache.get("");
                    if (value2 == null) value2 = -1L;
                    inputs[2] = value2;

                    Long value3 = (Long) cache.get("");
                    if (value3 == null) value3 = -1L;
                    inputs[3] = value3;

                    Long value4 = (Long) cache.get("");
                    if (value4 == null) value4 = -1L;
                    inputs[4] = value4;

                    Long value5 = (Long) cache.get("");
                    if (value5 == null) value5 = -1L;
                    inputs[5] = value5;

                    Long value6 = (Long) cache.get("");
                    if (value6 == null) value6 = -1L;
                    inputs[6] = value6;

                    Long value7 = (Long) cache.get("");
                    if (value7 == null) value7 = -1L;
                    inputs[7] = value7;

                    Long value8 = (Long) cache.get("");
                    if (value8 == null) value8 = -1L;
                    inputs[8] = value8;

                    for (int i = 0; i < inputs.length; i++) {
                        if (inputs[i] == null) {
                            inputs[i] = -1L;
                        }
                    }
                    // The connection type is passed as its ordinal, and the method must return a
                    // Long array of at least eight elements.
                    Object invoke = method.invoke("", inputs, ((ConnectionType) this.dataArg).ordinal());
                    invoke.getClass();
                    Long[] metrics = (Long[]) invoke;
                    synchronized (controller) {
                        // Only elements 0 to 7 are read, each mapped in order to one setter.
                        controller.copyOnWrite();
                        ((MetricMessage) controller.message).setTotalFrames(metrics[0]);
                        controller.copyOnWrite();
                        ((MetricMessage) controller.message).setSlowFrames(metrics[1]);
                        controller.copyOnWrite();
                        ((MetricMessage) controller.message).setFrozenFrames(metrics[2]);
                        controller.copyOnWrite();
                        ((MetricMessage) controller.message).setCpuUsage(metrics[3]);
                        controller.copyOnWrite();
                        ((MetricMessage) controller.message).setMemoryUsage(metrics[4]);
                        controller.copyOnWrite();
                        ((MetricMessage) controller.message).setNetworkBytes(metrics[5]);
                        controller.copyOnWrite();
                        ((MetricMessage) controller.message).setBatteryLevel(metrics[6]);
                        controller.copyOnWrite();
                        ((MetricMessage) controller.message).setDiskWrites(metrics[7]);
                    }
                    return;
                }
                default: {
                    View view = (View) this.dataArg;
                    // With no view, nothing is collected and the message is left as it was.
                    if (view != null) {
                        Object invoke = method.invoke("", (DisplayMetrics) this.contextArg, view);
                        invoke.getClass();
                        Long[] values = (Long[]) invoke;
                        ControllerBase builder = TimingsMessage.newBuilder();
                        // The array order differs from the setter order: for values [50, 30, 10,
                        // 5, 3] the timings get sum 50, max 30, min 10, start 5 and count 3.
                        long minNanos = values[2];
                        builder.copyOnWrite();
                        ((TimingsMessage) builder.message).setMinNanos(minNanos);
                        long maxNanos = values[1];
                        builder.copyOnWrite();
                        ((TimingsMessage) builder.message).setMaxNanos(maxNanos);
                        long sumNanos = values[0];
                        builder.copyOnWrite();
                        ((TimingsMessage) builder.message).setSumNanos(sumNanos);
                        long startNanos = values[3];
                        builder.copyOnWrite();
                        ((TimingsMessage) builder.message).setStartNanos(startNanos);
                        long countNanos = values[4];
                        builder.copyOnWrite();
                        ((TimingsMessage) builder.message).setCountNanos(countNanos);
                        // The timings are built outside the lock; only attaching them to the
                        // controller is synchronized.
                        TimingsMessage timings = (TimingsMessage) builder.build();
                        synchronized (controller) {
                            controller.copyOnWrite();
                            MetricMessage config = (MetricMessage) controller.message;
                            config.setTimings(timings);
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Reflective failures such as InvocationTargetException leave unchanged through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from reflective calls without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
