/*
 * Each constructor stores two untyped arguments plus a kind number. run() casts the arguments back
 * to the types that kind expects and performs one action. The actions include showing a fragment
 * and queuing, persisting or flushing app events. Others convert external GPS fixes, record
 * crash-session data, run work under a thread priority, refresh GPS settings screen state, settle
 * futures and callbacks, and finish a scheduled job. The caller must pair each kind with matching
 * argument types, since a mismatch only fails inside run() with a ClassCastException. Any kind
 * outside 0 to 28 falls to the default branch.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.FlushReason;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicMarkableReference;

import lt.aldeto.libraries.externalgps.ExternalGPS;
import lt.aldeto.libraries.externalgps.ExternalGPSThread;
import lt.aldeto.libraries.externalgps.GPSLocation;
import lt.aldeto.libraries.externalgps.transport.Status;
import lt.aldeto.libraries.externalgps.transport.bluetooth.BluetoothDeviceConnection;
import lt.aldeto.libraries.externalgps.transport.usb.USBDeviceConnection;
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer;
import lt.bratero.fieldsareameasure.views.activities.ExternalGpsSettingsActivity;

/**
 * Runnable that performs one of several small deferred actions, selected by {@link #kind}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(). Cases 0 to 28 are listed, and every other value reaches the
     * default job-finishing branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * Fixes kind 14, which writes the throwable as a non-fatal event for the store's current
     * session.
     */
    public DispatchTask(SessionStore first, Throwable second) {
        this.kind = 14;
        this.first = first;
        this.second = second;
    }

    /**
     * The helper argument is not stored, and only the view and rectangle reach case 17.
     */
    public DispatchTask(ViewRectUtils helper, View first, Rect second) {
        this.kind = 17;
        this.first = first;
        this.second = second;
    }

    /**
     * General form, so the caller chooses kind and must supply the first and second objects that
     * branch casts to.
     */
    public DispatchTask(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ActivityDrawer activity = (ActivityDrawer) first;
                FragmentRequest request = (FragmentRequest) second;
                // The fragment to show comes from the request, and the transaction is built on the
                // activity's fragment manager.
                androidx.fragment.app.o fragment = request.fragment;
                BaseFragmentManager manager = activity.A();
                androidx.fragment.app.a transaction = new androidx.fragment.app.a(manager);
                // The simple class name serves as the tag, so two fragments of the same class
                // share a tag.
                String tag = fragment.getClass().getSimpleName();
                // Enter, exit, pop-enter and pop-exit animations
                transaction.b = 2130772001;
                transaction.c = 2130772005;
                transaction.d = 0;
                transaction.e = 0;
                // The map fragment is refused here and only logged, so none of the transaction
                // steps run for it.
                if (!(fragment instanceof DrawerMapFragment)) {
                    androidx.fragment.app.o currentFragment = activity.currentFragment;
                    if (currentFragment != null) {
                        transaction.l(currentFragment);
                    }
                    transaction.k(activity.mapFragment);
                    transaction.d(2131427576, fragment, tag, 1);
                    // currentFragment is updated before either call below, so it already names the
                    // new fragment even if those calls throw and are only reported.
                    activity.currentFragment = fragment;
                    androidx.fragment.app.y fragmentManager = activity.A();
                    // Each call has its own try block, so an IllegalStateException from the first
                    // is reported and the second is still attempted. Neither exception escapes
                    // run().
                    try {
                        fragmentManager.x(new PopBackStackOperation(fragmentManager, -1, 1), false);
                    } catch (IllegalStateException e) {
                        ErrorReporter2.getInstance().report(e);
                    }
                    try {
                        transaction.g();
                    } catch (IllegalStateException e) {
                        ErrorReporter2.getInstance().report(e);
                    }
                } else {
                    AppLog.log("showFragment(fragment: Fragment, shouldAddToBackStack: Boolean) - this isn't meant for MAP");
                }
                return;
            }
            case 1:
                SparseArrayDispatcher.dispatch((SparseArrayTarget) first, (LongSparseArray) second);
                return;
            case 2: {
                TaskTracker tracker = (TaskTracker) first;
                Runnable runnable = (Runnable) second;
                // The finally block tells the tracker the task finished even when the runnable
                // throws, and that exception still propagates to the caller.
                try {
                    runnable.run();
                } finally {
                    tracker.onTaskFinished();
                }
                return;
            }
            case 3: {
                AccessTokenAppIdPair accessTokenAppId = (AccessTokenAppIdPair) first;
                AppEvent appEvent = (AppEvent) second;
                // The whole step is skipped while ErrorReporter lists EventQueue as blocked. Any
                // Throwable inside is passed to handleThrowable instead of escaping.
                if (!ErrorReporter.blockedClasses.contains(EventQueue.class)) {
                    try {
                        EventCollection collection = EventQueue.collection;
                        // Events are added under the collection's lock. If no SessionEvents exist
                        // for the key, the event is dropped.
                        synchronized (collection) {
                            SessionEvents events = collection.getEventsForKey(accessTokenAppId);
                            if (events != null) {
                                events.addEvent(appEvent);
                            }
                        }
                        // An immediate flush needs both a non-explicit-only behavior and more than
                        // 100 queued events. Otherwise a single flush is scheduled 15 seconds out
                        // if none is pending. For example, 101 events under explicit-only behavior
                        // still only schedule a flush.
                        if (EventLoggerSettings.getFlushBehavior() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY
                                && EventQueue.collection.getEventCount() > 100) {
                            EventQueue.flush(FlushReason.EVENT_THRESHOLD);
                        } else if (EventQueue.scheduledFlush == null) {
                            EventQueue.scheduledFlush = EventQueue.executor.schedule(EventQueue.flushRunnable, 15L, TimeUnit.SECONDS);
                        }
                    } catch (Throwable th) {
                        ErrorReporter.handleThrowable(EventQueue.class, th);
                    }
                }
                return;
            }
            case 4: {
                AccessTokenAppIdPair accessTokenAppId = (AccessTokenAppIdPair) first;
                SessionEvents events = (SessionEvents) second;
                if (!ErrorReporter.blockedClasses.contains(EventQueue.class)) {
                    try {
                        // Saves the given events for this key, with any failure routed to
                        // ErrorReporter under EventQueue.
                        EventStore.persistEvents(accessTokenAppId, events);
                    } catch (Throwable th) {
                        ErrorReporter.handleThrowable(EventQueue.class, th);
                    }
                }
                return;
            }
            case 5: {
                Context context = (Context) first;
                EventLogger logger = (EventLogger) second;
                Bundle bundle = new Bundle();
                String[] strArray = new String[11];
                strArray[0] = "com.facebook.core.Core";
                strArray[1] = "com.facebook.login.Login";
                strArray[2] = "com.facebook.share.Share";
                strArray[3] = "com.facebook.places.Places";
                strArray[4] = "com.facebook.messenger.Messenger";
                strArray[5] = "com.facebook.applinks.AppLinks";
                strArray[6] = "com.facebook.marketing.Marketing";
                strArray[7] = "com.facebook.gamingservices.GamingServices";
                strArray[8] = "com.facebook.all.All";
                strArray[9] = "com.android.billingclient.api.BillingClient";
                strArray[10] = "com.android.vending.billing.IInAppBillingService";
                String[] strArray2 = new String[11];
                strArray2[0] = "core_lib_included";
                strArray2[1] = "login_lib_included";
                strArray2[2] = "share_lib_included";
                strArray2[3] = "places_lib_included";
                strArray2[4] = "messenger_lib_included";
                strArray2[5] = "applinks_lib_included";
                strArray2[6] = "marketing_lib_included";
                strArray2[7] = "gamingservices_lib_included";
                strArray2[8] = "all_lib_included";
                strArray2[9] = "billing_client_lib_included";
                strArray2[10] = "billing_service_lib_included";
                // Bit i is set when class i loads. If only entries 0 and 9 are present, the mask
                // is 1 + 512 = 513.
                int kitsBitmask = 0;
                for (int index = 0; index < strArray.length; index++) {
                    String className = strArray[index];
                    String param = strArray2[index];
                    try {
                        // A successful Class.forName marks that library as present. A
                        // ClassNotFoundException simply leaves its bit and bundle entry unset.
                        Class.forName(className);
                        bundle.putInt(param, 1);
                        kitsBitmask |= 1 << index;
                    } catch (ClassNotFoundException e) {
                    }
                }
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                // The init event is logged only when the mask differs from the stored one, which
                // defaults to 0, so it fires once per change in the set of detected libraries.
                if (sharedPreferences.getInt("kitsBitmask", 0) != kitsBitmask) {
                    sharedPreferences.edit().putInt("kitsBitmask", kitsBitmask).apply();
                    logger.logInternalEvent("fb_sdk_initialize", bundle);
                }
                return;
            }
            case 6: {
                GPSLocation gpsLocation = (GPSLocation) first;
                AppLocationProvider appLocationProvider = (AppLocationProvider) second;
                // The external fix is converted into a platform Location. Its dilution becomes the
                // accuracy, and the fix quality plus an isExternalGPS flag go into the extras.
                Location location = new Location("external_gps_provider");
                location.setAccuracy(gpsLocation.dilution);
                location.setAltitude(gpsLocation.altitude);
                location.setLatitude(gpsLocation.lat);
                location.setLongitude(gpsLocation.lon);
                location.setSpeed(gpsLocation.velocity);
                location.setTime(gpsLocation.time);
                Bundle extras = new Bundle();
                extras.putInt("quality", gpsLocation.quality);
                extras.putBoolean("isExternalGPS", true);
                location.setExtras(extras);
                appLocationProvider.onLocationChanged(location);
                return;
            }
            case 7: {
                String eventName = (String) first;
                Bundle parameters = (Bundle) second;
                // A new EventLogger is created on each call using the SDK's application context,
                // and failures go to ErrorReporter under TaggedDispatcher2.
                if (!ErrorReporter.blockedClasses.contains(TaggedDispatcher2.class)) {
                    try {
                        Context applicationContext = SdkConfig.getApplicationContext();
                        new EventLogger(applicationContext, null).logEvent(eventName, parameters);
                    } catch (Throwable th) {
                        ErrorReporter.handleThrowable(TaggedDispatcher2.class, th);
                    }
                }
                return;
            }
            case 8: {
                UpdateTarget target = (UpdateTarget) first;
                UpdateData data = (UpdateData) second;
                target.update(data);
                return;
            }
            case 9: {
                DeferredProvider provider = (DeferredProvider) first;
                ValueProvider value = (ValueProvider) second;
                // A value may be supplied only once, while the delegate is still the empty
                // placeholder. A second call reaches throwIllegalState instead.
                if (provider.delegate == DeferredProvider.EMPTY_PROVIDER) {
                    ProviderHandler handler;
                    // The handler is taken and cleared while the delegate is swapped under the
                    // lock. It is invoked after the lock is released, so the handler code runs
                    // without holding the provider's monitor.
                    synchronized (provider) {
                        handler = provider.handler;
                        provider.handler = null;
                        provider.delegate = value;
                    }
                    handler.handle(value);
                } else {
                    FlowHelper.throwIllegalState("provide() can be called only once.");
                }
                return;
            }
            case 10: {
                LazySet lazySet = (LazySet) first;
                ValueProvider value = (ValueProvider) second;
                synchronized (lazySet) {
                    // A null values list means the set has not been materialised yet, so the
                    // provider is kept for later. Otherwise it is resolved now and its value
                    // added.
                    if (lazySet.values == null) {
                        lazySet.providers.add(value);
                    } else {
                        lazySet.values.add(value.get());
                    }
                }
                return;
            }
            case 11: {
                List<MatcherSubscription> subscriptions = (List<MatcherSubscription>) first;
                MatchSource source = (MatchSource) second;
                for (MatcherSubscription subscription : subscriptions) {
                    // The source's current value is re-read for each subscription. A match sends
                    // an ActiveMarker with the matcher's result, and no match sends the shared
                    // inactive instance.
                    Object current = source.current;
                    StateMatcher matcher = subscription.matcher;
                    MatchState state = matcher.matches(current) ? new ActiveMarker(matcher.getResult()) : InactiveMarker.INSTANCE;
                    StateObserver observer = subscription.observer;
                    observer.onStateChanged(state);
                }
                return;
            }
            case 12:
                ((CrashSessionController) first).updateSessionFlag((String) second, Boolean.FALSE);
                return;
            case 13: {
                SessionStore store = (SessionStore) first;
                String userId = (String) second;
                UserMetadataStore userMetadata = store.controller.userMetadata;
                // The id is passed through truncate with a limit of 1024 before it is compared or
                // stored.
                String sanitizedUserId = StringSanitizer.truncate(1024, userId);
                AtomicMarkableReference userIdReference = (AtomicMarkableReference) userMetadata.userId;
                synchronized (userIdReference) {
                    String currentUserId = (String) ((AtomicMarkableReference) userMetadata.userId).getReference();
                    boolean unchanged;
                    // Null-aware equality: a null id counts as unchanged only when the stored id
                    // is also null. An unchanged id returns without persisting anything.
                    if (sanitizedUserId == null) {
                        unchanged = currentUserId == null;
                    } else {
                        unchanged = sanitizedUserId.equals(currentUserId);
                    }
                    if (unchanged) {
                        return;
                    }
                    ((AtomicMarkableReference) userMetadata.userId).set(sanitizedUserId, true);
                }
                ((SerialWorker) ((ObjectHolder) userMetadata.executors).worker).submit(new StoreTask(userMetadata, (byte) 12));
                return;
            }
            case 14: {
                SessionStore store = (SessionStore) first;
                Throwable throwable = (Throwable) second;
                Map map = Collections.EMPTY_MAP;
                CrashSessionController controller = store.controller;
                Thread currentThread = Thread.currentThread();
                long currentTimeMillis = System.currentTimeMillis();
                CrashHandler crashHandler = controller.crashHandler;
                // Nothing is recorded while the crash handler reports it is handling a crash.
                if (crashHandler == null || !crashHandler.handlingCrash.get()) {
                    // Integer division drops the milliseconds, so 12,345 ms becomes a timestamp of
                    // 12 s.
                    long timestampSeconds = currentTimeMillis / 1000L;
                    String sessionId = controller.getCurrentSessionId();
                    // With no open session, the non-fatal is not persisted and only a warning is
                    // logged.
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    } else {
                        EventMetadata metadata = new EventMetadata(sessionId, timestampSeconds, map);
                        SessionReporter reporter = controller.sessionReporter;
                        String message = "Persisting non-fatal event for session ".concat(sessionId);
                        // Level 2 is Log.VERBOSE, so the message is built but only printed when
                        // verbose logging is enabled for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null);
                        }
                        reporter.persistEvent(throwable, currentThread, "error", metadata, false);
                    }
                }
                return;
            }
            case 15: {
                PriorityThreadFactory threadFactory = (PriorityThreadFactory) first;
                Runnable runnable = (Runnable) second;
                // The priority and the optional StrictMode policy apply to the thread running this
                // task, so they are in force before the wrapped runnable starts.
                android.os.Process.setThreadPriority(threadFactory.priority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 16: {
                DateTextWatcher watcher = (DateTextWatcher) first;
                String dateText = (String) second;
                TextInputLayout textInputLayout = watcher.textInputLayout;
                DateFormat dateFormat = watcher.dateFormat;
                Context context = textInputLayout.getContext();
                // Builds a three-line error from resource strings. The second line formats the
                // text the user typed, and the third shows today's date in the watcher's format as
                // an example.
                String string = context.getString(2132018211);
                String formatString = context.getString(2132018213);
                Object[] formatArgs = new Object[1];
                // Spaces become non-breaking spaces so a date is not split across lines when the
                // error text wraps.
                formatArgs[0] = dateText.replace(' ', '\u00a0');
                String format = String.format(formatString, formatArgs);
                String string2 = context.getString(2132018212);
                Object[] exampleArgs = new Object[1];
                exampleArgs[0] = dateFormat.format(new Date(CalendarUtils.getTodayCalendar().getTimeInMillis())).replace(' ', '\u00a0');
                textInputLayout.setError(new StringBuilder().append(string).append("\n").append(format).append("\n").append(String.format(string2, exampleArgs)).toString());
                // The watcher is notified after the error is displayed.
                watcher.onInvalidDate();
                return;
            }
            case 17:
                ViewRectUtils.setViewBounds((View) first, (Rect) second);
                return;
            case 18: {
                androidx.fragment.app.g effectsController = (androidx.fragment.app.g) first;
                ViewGroup container = (ViewGroup) second;
                // For each effect whose fragment has a view, the operation's first field is
                // applied to that view within the given container.
                for (EffectInfo info : (ArrayList<EffectInfo>) effectsController.c) {
                    androidx.fragment.app.f0 operation = info.operation;
                    // Effects whose fragment has no view are skipped.
                    View view = operation.c.getView();
                    if (view != null) {
                        StringUtils2.applyState(operation.a, view, container);
                    }
                }
                return;
            }
            case 19: {
                Callable callable = (Callable) first;
                AbstractResultFuture future = (CallableFuture) ((MultiTypeHolder3) second).future;
                try {
                    // The callable's result completes the future, and any Exception becomes the
                    // future's failure. Errors are not caught here.
                    future.set(callable.call());
                } catch (Exception e) {
                    future.setException(e);
                }
                return;
            }
            case 20:
                ExternalGPS.notifyLocationListeners((ExternalGPS) first, (GPSLocation) second);
                return;
            case 21:
                ExternalGPS.notifyStatusListeners((ExternalGPS) first, (Status) second);
                return;
            case 22: {
                ExternalGpsSettingsActivity settingsActivity = (ExternalGpsSettingsActivity) first;
                Location location = (Location) second;
                ConnectionState state = settingsActivity.getState();
                BottomSheetState phoneState = settingsActivity.getState().phoneGps;
                long currentTimeMillis = System.currentTimeMillis();
                // Throttles updates: the phone panel is rebuilt only when more than 300 ms have
                // passed since its timestamp. Otherwise the existing panel is passed on unchanged.
                if (currentTimeMillis - phoneState.timestamp > 300L) {
                    String notAvailable = settingsActivity.getString(2132017804);
                    Locale locale = Locale.US;
                    String position = String.format(locale, "%.6f / %.6f", new Object[]{Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude())});
                    double speed = location.getSpeed();
                    String speedText;
                    // Location speed is in metres per second. Unit setting 2 selects mph, so 10
                    // m/s shows as 22.4 mph, and any other value gives 36.0 km/h.
                    if (((Number) settingsActivity.requirePreferences().measurementUnits.getValue()).intValue() == 2) {
                        speedText = String.format(locale, "%.1f mph", new Object[]{Double.valueOf(speed * 2.2369362920544)});
                    } else {
                        speedText = String.format(locale, "%.1f km/h", new Object[]{Double.valueOf(speed * 3.6)});
                    }
                    String time = settingsActivity.timeFormat.format(new Date(currentTimeMillis));
                    String accuracy = String.format(locale, "%.1f m", new Object[]{Double.valueOf(location.getAccuracy())});
                    // The device name is built from Build.BRAND and Build.MODEL. Fields the phone
                    // cannot supply get the not-available text, and the timestamp is set to now
                    // for the next throttle check.
                    phoneState = BottomSheetState.copy(phoneState, notAvailable, new StringBuilder().append(Build.BRAND).append(" ").append(Build.MODEL).toString(), notAvailable, notAvailable, accuracy, position, speedText, time, currentTimeMillis, 1);
                }
                settingsActivity.setUiState(ConnectionState.copy(state, null, false, false, false, phoneState, null, null, null, null, 495));
                return;
            }
            case 23: {
                ExternalGpsSettingsActivity settingsActivity = (ExternalGpsSettingsActivity) first;
                GPSLocation gpsLocation = (GPSLocation) second;
                ExternalGPS.Companion companion = ExternalGPS.Companion;
                ExternalGPSThread gpsThread = companion.getInstance().getGpsThread();
                // Only the panel matching the active connection type is updated. The GPS thread is
                // looked up again for each check, and no update happens when there is no thread.
                if ((gpsThread != null ? gpsThread.getDeviceConnection() : null) instanceof BluetoothDeviceConnection) {
                    settingsActivity.setUiState(ConnectionState.copy(settingsActivity.getState(), null, false, false, false, null, settingsActivity.withLocation(settingsActivity.getState().bluetoothGps, gpsLocation), null, null, null, 479));
                }
                ExternalGPSThread gpsThread1 = companion.getInstance().getGpsThread();
                if ((gpsThread1 != null ? gpsThread1.getDeviceConnection() : null) instanceof USBDeviceConnection) {
                    settingsActivity.setUiState(ConnectionState.copy(settingsActivity.getState(), null, false, false, false, null, null, settingsActivity.withLocation(settingsActivity.getState().usbGps, gpsLocation), null, null, 447));
                }
                return;
            }
            case 24: {
                Status status = (Status) first;
                ExternalGpsSettingsActivity settingsActivity = (ExternalGpsSettingsActivity) second;
                try {
                    // CONNECTED and the two failure statuses set the connection state, while any
                    // other status leaves it as it was. Every exception in this block is
                    // swallowed.
                    if (status == Status.CONNECTED) {
                        settingsActivity.setConnectionState(ConnectionStatus.CONNECTED);
                    }
                    if (status == Status.CONNECTING_FAILED || status == Status.DISCONNECTED) {
                        settingsActivity.setConnectionState(ConnectionStatus.DISCONNECTED);
                    }
                    ExternalGPS.Companion companion = ExternalGPS.Companion;
                    ExternalGPSThread gpsThread = companion.getInstance().getGpsThread();
                    if ((gpsThread != null ? gpsThread.getDeviceConnection() : null) instanceof BluetoothDeviceConnection) {
                        settingsActivity.setUiState(ConnectionState.copy(settingsActivity.getState(), null, false, false, false, null, settingsActivity.withStatus(settingsActivity.getState().bluetoothGps, status), null, null, null, 479));
                    }
                    ExternalGPSThread gpsThread1 = companion.getInstance().getGpsThread();
                    if ((gpsThread1 != null ? gpsThread1.getDeviceConnection() : null) instanceof USBDeviceConnection) {
                        settingsActivity.setUiState(ConnectionState.copy(settingsActivity.getState(), null, false, false, false, null, null, settingsActivity.withStatus(settingsActivity.getState().usbGps, status), null, null, 447));
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 25:
                ((IntentHandler) first).handleIntent((Intent) second);
                return;
            case 26: {
                ArrayList<Pair> pairs = (ArrayList<Pair>) first;
                VisitBatch batch = (VisitBatch) second;
                // All pairs are visited first, and only then are the batch's callbacks run, in
                // list order.
                for (Pair pair : pairs) {
                    ElementVisitor visitor = (ElementVisitor) pair.first;
                    Object element = pair.second;
                    visitor.visit((VisitTarget) element);
                }
                for (CallbackEntry entry : (ArrayList<CallbackEntry>) batch.callbacks) {
                    entry.runnable.run();
                }
                return;
            }
            case 27:
                ((EventReceiver) first).receive((ReceivedEvent) second);
                return;
            case 28: {
                ResultSource source = (ResultSource) first;
                ErrorCallback callback = (ErrorCallback) second;
                try {
                    // onResult sits inside the try, so an Exception thrown by onResult itself is
                    // also delivered to onError.
                    callback.onResult(source.compute());
                } catch (Exception e) {
                    callback.onError(e);
                }
                return;
            }
            default: {
                JobService jobService = (JobInfoSchedulerService) first;
                JobParameters parameters = (JobParameters) second;
                // Passing false tells JobService that the job does not need rescheduling.
                jobService.jobFinished(parameters, false);
                return;
            }
        }
    }
}
