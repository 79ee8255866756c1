/*
 * Gathers per-device collaborators built from a Context: an hsb logger over the task runner, a krd
 * store, two h7f caches, a y32 clock, a looper, a scheduler and an x6g rate limiter made from two
 * rme.u values.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

public final class DeviceEnvironment {

    public static final int NO_FLAGS;
    public final Looper looper;
    public final lrg scheduler;
    public final Context context;
    public boolean initialized;
    public final krd preferenceStore;
    public final x6g rateLimiter;
    public h7f primaryCache;
    public h7f secondaryCache;
    public final y32 clock;
    public final hsb eventLogger;

    public DeviceEnvironment(Context context, p7b taskRunner) {
        hsb logger = new hsb(taskRunner, (byte) 18);
        krd store = new krd(context);
        x32 primary = new x32(context, (byte) 3);
        jvd secondary = jvd.p;
        y32 deviceClock = new y32(context, (byte) 4);
        // Null check: a null context throws NullPointerException before any field is assigned.
        context.getClass();
        this.context = context;
        this.eventLogger = logger;
        this.preferenceStore = store;
        this.primaryCache = primary;
        // secondaryCache starts as the shared jvd.p instance; both caches stay reassignable.
        this.secondaryCache = secondary;
        this.clock = deviceClock;
        String sharedValue = rme.a;
        Looper currentLooper = Looper.myLooper();
        // Uses the constructing thread's looper, falling back to the main looper when that thread
        // has none.
        this.looper = currentLooper == null ? Looper.getMainLooper() : currentLooper;
        eod defaultValue = eod.b;
        this.scheduler = lrg.b;
        this.rateLimiter = new x6g(rme.u(20L), rme.u(500L));
        if (Build.VERSION.SDK_INT >= 35) {
            int extensionValue = z7g.a;
        }
    }

    static {
        NO_FLAGS = 0;
        String sharedValue = rme.a;
        String DEVICE = hig.i(Build.DEVICE);
        if (!DEVICE.contains("emulator")
                && !DEVICE.contains("")
                && !DEVICE.contains("")) {
            DEVICE.contains("generic");
        }
    }
}
