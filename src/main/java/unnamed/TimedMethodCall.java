/*
 * call() looks up a method by name and descriptor on the MethodRegistry and stores it in the
 * method field before the subclass's invokeTarget runs. Afterwards it reports the elapsed time to
 * the registry's CrashReporter, if there is one, and always returns null.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/**
 * Looks up a method, invokes it and reports how long the call took.
 */
public abstract class TimedMethodCall implements Callable {

    public Method method;
    public final MethodRegistry target;
    public final String methodName;
    public final String descriptor;
    public final PlayerControllerAdapter callback;
    public final int eventCode;
    public final byte eventType;

    public TimedMethodCall(
            final MethodRegistry target,
            final String methodName,
            final String descriptor,
            final PlayerControllerAdapter callback,
            final int eventCode,
            final int eventType
    ) {
        this.target = target;
        this.methodName = methodName;
        this.descriptor = descriptor;
        this.callback = callback;
        this.eventCode = eventCode;
        // Narrowed to a byte, so values outside -128 to 127 wrap: 300 becomes 44.
        this.eventType = (byte) eventType;
    }

    @Override
    public final Object call() {
        // Reflection failures from invokeTarget are caught and dropped; in that case no report is
        // made and null is returned.
        try {
            final long nanoTime = System.nanoTime();
            final MethodRegistry target = this.target;
            // A lookup that returns null skips both the invocation and the report.
            if ((this.method = target.getMethod(this.methodName, this.descriptor)) != null) {
                this.invokeTarget();
                final CrashReporter reporter = target.reporter;
                if (reporter != null) {
                    final int eventCode = this.eventCode;
                    // Integer.MIN_VALUE disables reporting
                    if (eventCode != Integer.MIN_VALUE) {
                        // Timing starts before the lookup, so the lookup is included. Dividing by
                        // 1000 gives microseconds: 2,500,000 ns is reported as 2500.
                        reporter.report(this.eventType, eventCode, (System.nanoTime() - nanoTime) / 1000L, null, null);
                    }
                }
            }
        }
        catch (IllegalAccessException | InvocationTargetException ex) {}
        return null;
    }

    public abstract void invokeTarget() throws IllegalAccessException, InvocationTargetException;
}
