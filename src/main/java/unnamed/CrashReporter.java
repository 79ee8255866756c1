/*
 * Builds crash reports and hands them to an uploader. The constructor queues background work on
 * the settings executor at once. report waits on a static ConditionVariable, then checks the
 * enabled flag and the static uploader. If both allow it, report fills a CrashReport with the
 * package name, the timestamp, and an optional message and stack trace. It serializes the report
 * and sends it as an UploadRequest with the given code and an optional level. Any exception inside
 * report is swallowed, so callers never see a reporting failure.
 */
package unnamed;

import android.os.ConditionVariable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Random;

public final class CrashReporter {

    /**
     * Each report call waits on this until it is opened. The field is static, so opening it once
     * releases waiting reporters of every instance.
     */
    public static final ConditionVariable initLock = new ConditionVariable();
    public static volatile Uploader uploader = null;
    public static volatile Random random = null;

    public final Settings settings;
    public volatile Boolean enabled;

    public CrashReporter(Settings settings) {
        this.settings = settings;
        // The background task is submitted while the constructor runs, so it may already be
        // running before the caller gets the reporter back.
        this.settings.executor.execute(new BackgroundTask(this, (byte) 6));
    }

    public final void report(final int code, final int level, final long timestamp, final String message, final Exception e) {
        try {
            // Blocks the calling thread until initLock is opened, so a report made earlier waits
            // rather than being dropped.
            initLock.block();
            // A null enabled value throws on unboxing; the catch below swallows it, so the report
            // is dropped just as when reporting is disabled.
            if (!enabled || uploader == null) return;
            final ControllerBase builder = CrashReport.newBuilder();
            String packageName = settings.context.getPackageName();
            builder.copyOnWrite();
            ((CrashReport) builder.instance).setPackageName(packageName);
            builder.copyOnWrite();
            ((CrashReport) builder.instance).setTimestamp(timestamp);
            if (message != null) {
                builder.copyOnWrite();
                ((CrashReport) builder.instance).setMessage(message);
            }
            if (e != null) {
                // Renders the whole printed stack trace, including causes, into one string for the
                // report.
                StringWriter buffer = new StringWriter();
                PrintWriter printWriter = new PrintWriter(buffer);
                e.printStackTrace(printWriter);
                String stackTrace = buffer.toString();
                builder.copyOnWrite();
                ((CrashReport) builder.instance).setStackTrace(stackTrace);
                String exceptionName = e.getClass().getName();
                builder.copyOnWrite();
                ((CrashReport) builder.instance).setExceptionName(exceptionName);
            }
            // Reads the volatile uploader into a local, so the request gets one consistent
            // reference even if the field changes meanwhile.
            final Uploader currentUploader = uploader;
            byte[] payload = ((CrashReport) builder.build()).toByteArray();
            final UploadRequest request = new UploadRequest(currentUploader, payload);
            request.code = code;
            // -1 means no level is given, and the request keeps whatever level it starts with.
            if (level != -1) {
                request.level = level;
            }
            request.send();
        } catch (Exception exception) {
            // Failures while reporting are ignored.
        }
    }
}
