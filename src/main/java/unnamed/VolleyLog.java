/*
 * Static logging helpers that format a message with Locale.US and prefix it with the current
 * thread id and the first calling class and method outside this class. Debug and error messages
 * are always written; verbose ones only when debugLoggingEnabled is set.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public abstract class VolleyLog {

    /**
     * Evaluated once at class load; only logVerbose is gated by it.
     */
    public static final boolean debugLoggingEnabled = Log.isLoggable("Volley", Log.VERBOSE);

    public static String buildMessage(String format, Object... args) {
        String msg = String.format(Locale.US, format, args);
        StackTraceElement[] trace = new Throwable().fillInStackTrace().getStackTrace();
        String callingClass = "<unknown>";
        // Frame 0 is buildMessage and frame 1 is normally the log method that called it, so the
        // search starts at 2 and also skips further frames of this class; if no frame is left, the
        // caller stays <unknown>.
        int i = 2;
        while (true) {
            if (i < trace.length) {
                if (!trace[i].getClassName().equals(className)) {
                    String fullClassName = trace[i].getClassName();
                    String classWithoutPackage = fullClassName.substring(fullClassName.lastIndexOf(46) + 1);
                    // A caller class a.b.Outer$Inner with method run becomes Inner.run, and the
                    // output reads like [12] Inner.run: message.
                    String innermostName = classWithoutPackage.substring(classWithoutPackage.lastIndexOf(36) + 1);
                    callingClass = innermostName + "." + trace[i].getMethodName();
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        return String.format(Locale.US, "[%d] %s: %s", Long.valueOf(Thread.currentThread().getId()), callingClass, msg);
    }

    public static void logDebug(String message, Object... args) {
        Log.d("Volley", buildMessage(message, args));
    }

    public static void logVerbose(String message, Object... args) {
        if (debugLoggingEnabled) {
            Log.v("Volley", buildMessage(message, args));
        }
    }

    public static void logError(String message, Object... args) {
        Log.e("Volley", buildMessage(message, args));
    }

    public static final String className = VolleyLog.class.getName();
}
