/*
 * One class serving several callback interfaces; each chooses its behavior by the kind byte given
 * at construction, and the RegistrarContext constructor fixes kind 11. provide returns a scheduled
 * executor from the registrar's lazy values, and getErrorCode maps kind 23 to 403. applyFlag runs
 * feature setup or sets static toggles when the flag is true. apply encodes a session event into
 * bytes. Static helpers set the display cutout mode or throw standard exceptions built from text
 * plus an object.
 */
package unnamed;

import android.util.Log;
import android.view.WindowManager;

import com.facebook.internal.FeatureManager$Feature;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.io.FileNotFoundException;
import java.util.concurrent.ScheduledExecutorService;

public final class MultiTypeHandler implements InstanceFactory, ValueTransformer, Identifiable, FlagCallback, TaskFunction {

    public final byte kind;

    public MultiTypeHandler(RegistrarContext context) {
        this.kind = 11;
    }

    public MultiTypeHandler(byte kind) {
        this.kind = kind;
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    /**
     * The message is the text followed by the object's string form, so "bad: " and 5 give "bad:
     * 5".
     */
    public static void throwIllegalStateWith(Object obj, String text) {
        throw new IllegalStateException(text + obj);
    }

    public static void throwIndexOutOfBounds(String text) {
        throw new IndexOutOfBoundsException(text);
    }

    public static void throwFileNotFound(Object obj, String text) {
        try {
            throw new FileNotFoundException(text + obj);
        } catch (Throwable thrown) {
            // The checked FileNotFoundException is rethrown through sneakyThrow, so this method
            // needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object provide(ValueContainer container) {
        // Kinds 13, 14 and 15 read the a, c and b lazy values; every other kind returns
        // qb9.INSTANCE.
        switch (this.kind) {
            case 13:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 14:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 15:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default: {
                LazyValue lazyExecutor = ExecutorsRegistrar.a;
                return qb9.INSTANCE;
            }
        }
    }

    @Override
    public float identity(float x) {
        return x;
    }

    @Override
    public Object apply(Object o) {
        SessionEventData it = (SessionEventData) o;
        // The event is encoded to a string first and then converted to bytes with
        // TextCharsets.DEFAULT_CHARSET.
        String json = SessionEvents.ENCODER.encode(it);
        Log.d("FirebaseSessions", "Session Event Type: SESSION_START");
        byte[] bytes = json.getBytes(TextCharsets.DEFAULT_CHARSET);
        return bytes;
    }

    @Override
    public Object getErrorCode(TaskResult taskResult) {
        int code;
        // Only kind 23 yields 403; every other kind gives -1, returned boxed as an Integer.
        switch (kind) {
            case 23:
                code = 403;
                break;
            default:
                code = -1;
                break;
        }
        return code;
    }

    @Override
    public void applyFlag(boolean flag) {
        FeatureManager$Feature feature;
        switch (kind) {
            case 18:
                // Kind 18 runs three feature checks, for crash, error and ANR reports, each with
                // its own callback. They run only when the flag is set and the SDK is initialized.
                if (flag && SdkState.isInitialized()) {
                    feature = FeatureManager$Feature.CrashReport;
                    FeatureChecks.checkFeature(new RealmLog2((byte) 28), feature);
                    feature = FeatureManager$Feature.ErrorReport;
                    FeatureChecks.checkFeature(new RealmLog2((byte) 29), feature);
                    feature = FeatureManager$Feature.AnrReport;
                    FeatureChecks.checkFeature(new Logger2(), feature);
                }
                return;
            case 19:
                // Kind 19 registers a listener and starts the registry unless ReportListenerHost
                // is recorded as crashed. Any throwable goes to ErrorReporter instead of
                // propagating.
                if (flag && !ErrorReporter.crashedClasses.contains(ReportListenerHost.class)) {
                    try {
                        ReportListener listener = new ReportListener();
                        ListenerRegistry.listeners.add(listener);
                        ListenerRegistry.start();
                    } catch (Throwable e) {
                        ErrorReporter.handleThrowable(ReportListenerHost.class, e);
                    }
                }
                return;
            case 20:
                // Kinds 20, 21 and all others only set their toggle to true; a false flag leaves
                // the toggle as it was.
                if (flag) {
                    FeatureToggles.firstFeatureEnabled = true;
                }
                return;
            case 21:
                if (flag) {
                    FeatureToggles.secondFeatureEnabled = true;
                }
                return;
            default:
                if (flag) {
                    FeatureToggles.thirdFeatureEnabled = true;
                }
                return;
        }
    }

    /**
     * Rethrows any Throwable without declaring it by casting it to an inferred type parameter.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
