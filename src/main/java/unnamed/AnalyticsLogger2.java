/*
 * Builds one log event per call and chains it onto a shared setup task, so each event is handled
 * only after that task completes. The event holds the app's package name, a numeric value, the
 * current static source byte, and, when supplied, the exception's stack trace and class name, a
 * detail string and an extra string. create starts the setup work on the executor, and the
 * logger's enabled flag copies its start argument. When the logger is disabled, every call still
 * chains onto the task, but with a default handler, so no event is built.
 */
package unnamed;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.Executor;

public class AnalyticsLogger2 {

    public final boolean enabled;
    /**
     * Read once per event in logInternal, so a change affects only later events; volatile so a
     * write from another thread is seen by those calls.
     */
    public static volatile byte logSource = 1;
    public final TaskResult task;
    public final Context context;
    public final Executor executor;

    public AnalyticsLogger2(Context context, Executor executor, TaskResult task, boolean enabled) {
        super();
        this.context = context;
        this.executor = executor;
        this.task = task;
        this.enabled = enabled;
    }

    public void log(int eventCode, long value) {
        this.logInternal(eventCode, value, null, null, null);
    }

    public void logError(int eventCode, long value, Exception exception) {
        this.logInternal(eventCode, value, exception, null, null);
    }

    public void logDetail(int eventCode, String detail) {
        this.logInternal(eventCode, 0L, null, null, detail);
    }

    /**
     * The three public wrappers all pass null for extra, so only a direct call to this method can
     * set it; log and logError never pass a detail, and logDetail always uses 0 as the value.
     */
    public final TaskResult logInternal(int eventCode, long value, Exception exception, String extra, String detail) {
        if(!this.enabled) {
            return this.task.continueWith(this.executor, ResultHandlers.DEFAULT);
        }

        Context appContext = this.context;
        LogEventBuilder builder = LogEvent.newBuilder();
        String packageName = appContext.getPackageName();
        builder.ensureMutable();
        ((LogEvent)builder.message).setPackageName(packageName);
        long eventValue = value;
        builder.ensureMutable();
        ((LogEvent)builder.message).setEventValue(eventValue);
        int source = AnalyticsLogger2.logSource;
        builder.ensureMutable();
        LogEvent event = ((LogEvent)builder.message);
        event.setLogSource(((byte)source));
        String exceptionClassName;
        if(exception != null) {
            Object sentinel = Errors.sentinel;
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            // The full trace, including causes, is printed into an in-memory writer so it can be
            // stored as a single string field.
            exception.printStackTrace(printWriter);
            String stackTrace = writer.toString();
            builder.ensureMutable();
            event = ((LogEvent)builder.message);
            event.setStackTrace(stackTrace);
            exceptionClassName = exception.getClass().getName();
            builder.ensureMutable();
            event = ((LogEvent)builder.message);
            event.setExceptionName(exceptionClassName);
        }

        if(detail != null) {
            builder.ensureMutable();
            event = ((LogEvent)builder.message);
            event.setDetail(detail);
        }

        if(extra != null) {
            builder.ensureMutable();
            event = ((LogEvent)builder.message);
            event.setExtra(extra);
        }

        // The builder is handed over unbuilt; LogEventCallable receives it with the event code and
        // runs on the executor once the task finishes.
        return this.task.continueWith(this.executor, new LogEventCallable(builder, eventCode));
    }

    public static AnalyticsLogger2 create(Context context, Executor executor, boolean start) {
        ErrorCallback callback = new ErrorCallback();
        // Either branch gets the same callback, and the logger waits on that callback's task.
        if(start) {
            executor.execute(new ContextRunnable(context, callback, ((byte)0)));
        }
        else {
            executor.execute(new ReportRunnable(callback, ((byte)1)));
        }

        return new AnalyticsLogger2(context, executor, callback.task, start);
    }
}
