/*
 * Runs a rate-the-app flow: a controller holds its collaborators, one-shot flags and a coroutine
 * scope that must be assigned before start or load. Both start and load launch work on a
 * background dispatcher. Static helpers persist prompt statuses, display counts and rating state
 * through RateUsStore preferences. openStoreListing logs a click, opens the app's store page and
 * then launches a follow-up task in the given scope.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import lt.taltavo.magicpreferences.MagicIntegerPreference;

public final class RateUsController {
    public final RateUsStore store;
    public final HostActivity activity;
    public final AnalyticsInteractor analytics;

    public final GpsParserFactory settings;
    public final GpsTransport logger;
    public final LocationStore counter;
    public final GpsRepository clock;
    public final UnitsStore eventSink;

    /**
     * Optional callback that runPendingAction invokes once and then clears.
     */
    public VoidCallback pendingAction;
    public boolean started;
    public boolean rateShown;
    public boolean dismissed;
    /**
     * Scope for the coroutines launched by start and load; if it is unset, those calls go to
     * throwUninitialized.
     */
    public ExportScope scope;

    public boolean ready;

    public RateUsController(RateUsStore store, HostActivity activity, RateUsPreferences preferences,
                            GpsParserFactory settings, GpsRepository clock, GpsTransport logger, LocationStore counter, UnitsStore eventSink, AnalyticsInteractor analytics) {
        this.store = store;
        this.activity = activity;
        this.settings = settings;
        this.clock = clock;
        this.logger = logger;
        this.counter = counter;
        this.eventSink = eventSink;
        this.analytics = analytics;
    }

    /**
     * Both statuses are written to static RateUsStore preferences, with the activity as context.
     */
    public static void saveStatuses(RateUsStore store, HostActivity activity, String initialStatus, String finalStatus) {
        RateUsStore.initialStatus.set(activity, initialStatus);
        RateUsStore.finalStatus.set(activity, finalStatus);
    }

    /**
     * Records the time of display in milliseconds, increments shownCount (for example 2 becomes 3)
     * and copies currentVersion into promptedVersion.
     */
    public static void markPromptShown(RateUsStore store, HostActivity activity) {
        RateUsStore.lastShownAt.set(activity, Long.valueOf(System.currentTimeMillis()));
        MagicIntegerPreference shownCount = RateUsStore.shownCount;
        shownCount.set(activity, Integer.valueOf(shownCount.get(activity).intValue() + 1));
        RateUsStore.promptedVersion.set(activity, RateUsStore.currentVersion.get(activity));
    }

    public static void saveRatingState(RateUsStore store, Context context, RatingState ratingState) {
        RateUsStore.ratingStatePreference.save(context, ratingState);
    }

    public static final void openStoreListing(RateUsController controller, ExportScope rateUsEntryState) {
        controller.analytics.logEvent(AnalyticsEvent.HAPPY_RATE_US_CLICK, null);
        HostActivity context = controller.activity;
        // Web listing URL built from this app's package name; it is used as is when the store app
        // is absent.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
        Intent browserIntent = new Intent("android.intent.action.VIEW", uri);

        // Open the listing in the Play Store app when it is installed
        boolean isInstalled = false;
        try {
            // API 33 added the ApplicationInfoFlags overload; older levels use the int-flag form.
            if (Build.VERSION.SDK_INT >= 33) {
                context.getPackageManager().getApplicationInfo("com.android.vending", PackageManager.ApplicationInfoFlags.of(0L));
            } else {
                context.getPackageManager().getApplicationInfo("com.android.vending", 0);
            }
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }
        // Limiting the intent to the store package makes the store app handle it; without that,
        // any app that views https links may open it.
        if (isInstalled) {
            browserIntent.setPackage("com.android.vending");
        }
        context.startActivity(browserIntent);
        // The follow-up task runs in the caller's scope on the background dispatcher after the
        // activity has been started.
        CoroutineUtilKt.launchCoroutine(rateUsEntryState, BackgroundDispatcher.instance, null, new ScopedControllerTask(controller, rateUsEntryState, null, (byte) 3), 2);
    }

    /**
     * If invoke throws, the field is not cleared, because the exception leaves the method before
     * the reset.
     */
    public final void runPendingAction() {
        VoidCallback callback = this.pendingAction;
        if (callback != null) {
            callback.invoke();
        }
        this.pendingAction = null;
    }

    /**
     * Runs at most once per controller: started is set before any work, so later calls return at
     * once.
     */
    public final void start(String packageName, String installerStore) {
        if (this.started) {
            return;
        }
        this.started = true;
        // A package name shorter than 20 characters, for example one of 19, launches
        // RatingPromptCoroutine; a longer name launches StatusCheckTask with the installer store
        // and the package name.
        if (packageName.length() < 20) {
            ExportScope scope = this.scope;
            if (scope == null) {
                // The throw null ends this path if throwUninitialized ever returns.
                ObjectEquality.throwUninitialized("scope");
                throw null;
            }
            CoroutineUtilKt.launchCoroutine(scope, BackgroundDispatcher.instance, null, new RatingPromptCoroutine(this, null, (byte) 10), 2);
            return;
        }
        ExportScope scope2 = this.scope;
        if (scope2 == null) {
            ObjectEquality.throwUninitialized("scope");
            throw null;
        }
        CoroutineUtilKt.launchCoroutine(scope2, BackgroundDispatcher.instance, null, new StatusCheckTask(installerStore, this, packageName, null, (byte) 1), 2);
    }

    /**
     * Launches ControllerLaunchTask in the scope on the background dispatcher, with the same
     * requirement that the scope is set.
     */
    public final void load() {
        ExportScope scope = this.scope;
        if (scope == null) {
            ObjectEquality.throwUninitialized("scope");
            throw null;
        }
        CoroutineUtilKt.launchCoroutine(scope, BackgroundDispatcher.instance, null, new ControllerLaunchTask(this, null, (byte) 11), 2);
    }
}
