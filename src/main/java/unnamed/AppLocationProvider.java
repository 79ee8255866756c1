/*
 * Merges location fixes from an external GPS receiver, the platform GPS provider and the client
 * held in locationClient into one accepted stream. activateGps picks one source each time it runs:
 * the external receiver when connected, otherwise platform GPS if that provider is enabled,
 * otherwise a request through locationClient. Platform and client fixes reach processLocation
 * through onLocationChanged; external fixes are posted to the main handler. processLocation drops
 * zero coordinates, screens outliers through locationFilter, suppresses near duplicates, persists
 * the accepted fix to the preferences store and fans it out to locationFlow, the main relay and
 * the keyed relays. refreshPending lets one fix through those checks after an activation or
 * refresh.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.WorkSource;
import android.util.Log;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import lt.aldeto.libraries.externalgps.ExternalGPS;
import lt.aldeto.libraries.externalgps.ExternalGPSThread;
import lt.aldeto.libraries.externalgps.GPSLocation;
import lt.aldeto.libraries.externalgps.transport.Status;
import lt.bratero.fieldsareameasure.core.gps.AvailabilityBroadcastReceiver;
import lt.bratero.fieldsareameasure.data.LastLocation;

public final class AppLocationProvider extends oz4 implements LocationListener, ExternalGPSThread.StatusListener,
        ExternalGPSThread.LocationUpdateListener {
    public final ExternalGPS externalGps;
    public final PreferencesViewModel store;
    public final Context context;
    /**
     * Keyed relays that processLocation also feeds, in insertion order, but only those whose
     * active flag is set.
     */
    public final LinkedHashMap listeners;
    /**
     * Whether any location source is usable; starts false and is rewritten only by
     * updateGpsAvailability, and only when the value flips.
     */
    public final if8 availableState;
    public final z48 locationFlow;
    public final p57 scope;
    public final nz9 locationClient;
    public final LocationManager locationManager;
    public final Handler handler;
    public final LocationRelay relay;
    public boolean relayEnabled;
    /**
     * Fixes per second used to derive request intervals: 3.0 gives 1000 ms below level 2, 500 ms
     * at level 2 and 333 ms above.
     */
    public final double samplingRate;
    /**
     * Below 2 this enables onFallbackLocation and the one-shot client requests in
     * refreshLastLocation; activateGps overwrites it on each call.
     */
    public byte accuracyLevel;
    /**
     * Most recently accepted fix, seeded from the persisted value so even the first new fix can
     * get a bearing from it.
     */
    public Location lastLocation;
    /**
     * Wall-clock time of the last fresh fix that replaced lastLocation; after 10 s an unmoved fix
     * is published again.
     */
    public long lastAcceptedTime;
    public final LocationFilter locationFilter;
    /**
     * Time of the last platform or client callback, zero until the first one arrives;
     * onFallbackLocation stays silent for 10 s after it.
     */
    public long lastCallbackTime;
    /**
     * When true the next fix bypasses the outlier and duplicate checks; set by activateGps and
     * onFallbackLocation, cleared after a normal publish.
     */
    public boolean refreshPending;

    public AppLocationProvider(Context context, ExternalGPS externalGps, PreferencesViewModel store) {
        super();
        this.context = context;
        this.externalGps = externalGps;
        this.store = store;
        this.listeners = new LinkedHashMap<>();
        this.availableState = jf8.a(Boolean.FALSE);
        this.locationFlow = a58.a(1, 1, qh0.DROP_OLDEST);
        this.scope = iog.f(this.locationFlow);
        int clientVersion = zz4.a;
        Object clientApi = nz9.r;
        gyc api = nz9.w;
        mh3 settings = mh3.c;
        sq options = tq.d;
        this.locationClient = new nz9(context, null, api, options, settings);
        Object systemService = context.getSystemService("location");
        // getClass() acts only as a null check, so a missing location service fails here rather
        // than at the cast or a later call.
        systemService.getClass();
        this.locationManager = (LocationManager) systemService;
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new Handler(mainLooper);
        this.relay = new LocationRelay();
        this.relayEnabled = true;
        this.samplingRate = 3.0;
        this.accuracyLevel = 1;
        // Without a persisted fix lastLocation stays null until the first accepted fix arrives.
        LastLocation storedLocation = (LastLocation) store.lastKnownLocation.get();
        Location restored;
        if (storedLocation != null) {
            restored = storedLocation.toLocation();
        } else {
            restored = null;
        }

        this.lastLocation = restored;
        LocationFilter filter = new LocationFilter();
        filter.samples = new ArrayList<>();
        // With factor 3 a fix counts as an outlier when it lies more than three times the average
        // step, distanceSum / 6, from the reference sample.
        filter.thresholdFactor = 3;
        this.locationFilter = filter;
        AdLoadCallback availabilityCallback = new AdLoadCallback(this, (byte) 9);
        AvailabilityBroadcastReceiver receiver = new AvailabilityBroadcastReceiver();
        receiver.availabilityCallback = availabilityCallback;
        xf.z(context, receiver, new IntentFilter("android.location.PROVIDERS_CHANGED"), null, 2);
        // Registers for the external receiver's status changes and fixes before any request is
        // made.
        externalGps.getStatusListeners().add(this);
        externalGps.getLocationListeners().add(this);
        // A request is made here only when xf.a returns 0 for both location permission strings;
        // otherwise no source is activated in the constructor.
        if (xf.a(context, "android.permission.ACCESS_COARSE_LOCATION") == 0
                && xf.a(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            this.activateGps(this.accuracyLevel);
        }

        // Runs whether or not a request was made, so availableState reflects the current providers
        // from the start.
        this.updateGpsAvailability();
    }

    /**
     * Forwards only the last entry of a batch; an empty batch produces no call. For a batch of A,
     * B, C only C reaches onLocationChanged, which also stamps lastCallbackTime.
     */
    @Override
    public final void a(LocationResult result) {
        result.getClass();
        List locations = result.a;
        Location latest;
        if (locations.size() == 0) {
            latest = null;
        } else {
            int size = locations.size();
            latest = (Location) locations.get(size - 1);
        }

        if (latest != null) {
            this.onLocationChanged(latest);
        }

    }

    /**
     * The interval is 1000 / rate, stretched by 3 below level 2 and by 1.5 at level 2: with rate
     * 3.0 that gives 1000 ms, 500 ms, or 333 ms at level 3 and above. The external receiver gets
     * the raw rate instead of an interval; the platform GPS and client paths both end in
     * refreshLastLocation.
     */
    public final void activateGps(int accuracyLevel) {
        Log.d("AppLocationProvider", "ACTIVATE GPS CALLED");
        this.accuracyLevel = (byte) accuracyLevel;
        LocationFilter filter = this.locationFilter;
        // With samples, distanceSum and lastUpdateTime cleared, the next six fixes pass
        // unscreened.
        filter.samples.clear();
        filter.distanceSum = 0.0;
        filter.lastUpdateTime = 0L;
        LocationManager manager = this.locationManager;
        manager.removeUpdates(this);
        nz9 client = this.locationClient;
        client.getClass();
        client.d(gp5.c(this, oz4.class.getSimpleName()), 2418).g(v32.h, rw5.p);
        // Set before a source is chosen so the first fix after activation passes the outlier and
        // duplicate checks.
        this.refreshPending = true;
        boolean externalConnected = this.isExternalGpsConnected();
        double rate = this.samplingRate;
        // While the external receiver is connected, no platform or client request is made here; it
        // only receives the sampling rate.
        if (externalConnected) {
            this.externalGps.setSamplingRate(rate);
            return;
        }
        if (manager.isProviderEnabled("gps")) {
            LocationManager gpsManager = this.locationManager;
            if (accuracyLevel < 2) {
                gpsManager.requestLocationUpdates("gps", (long) (1000.0 / (rate / 3.0)), 0.0F, this);
            } else if (accuracyLevel < 3) {
                gpsManager.requestLocationUpdates("gps", (long) (1000.0 / (rate / 1.5)), 0.0F, this);
            } else {
                gpsManager.requestLocationUpdates("gps", (long) (1000.0 / rate), 0.0F, this);
            }

            // Republishes the cached fix right after subscribing, as the client path does below.
            this.refreshLastLocation();
            return;
        }

        // Starts with a 3600000 ms interval, a 600000 ms fastest interval and priority 102; the
        // steps below rewrite both intervals and the priority.
        LocationRequest request = new LocationRequest(102, 3600000L, 600000L, 0L, Long.MAX_VALUE, Long.MAX_VALUE,
                Integer.MAX_VALUE, 0.0F, true, 3600000L, 0, 0, false, new WorkSource(), null);
        long interval = (long) (1000.0 / rate);
        t6g.a("intervalMillis must be greater than or equal to 0", interval >= 0L);
        long fastestInterval = request.c;
        long previousInterval = request.b;
        // 600000 equals 3600000 / 6, so c is first set to 333 / 6 = 55 and then overwritten with
        // 333 below; n, equal to the old interval, also becomes 333.
        if (fastestInterval == previousInterval / 6L) {
            request.c = interval / 6L;
        }

        if (request.n == previousInterval) {
            request.n = interval;
        }

        request.b = interval;
        t6g.c(interval >= 0L, "illegal fastest interval: %d", interval);
        request.c = interval;
        k8e.g(100);
        request.a = 100;
        Looper looper = Looper.getMainLooper();
        if (looper == null) {
            looper = Looper.myLooper();
            t6g.j(looper, "invalid null looper");
        }

        // The listener holder uses the same oz4 simple name as the call to client.d above.
        og2 listenerHolder = gp5.b(this, looper, oz4.class.getSimpleName());
        j78 registration = new j78(client, listenerHolder);
        n79 requestCall = new n79(registration, request, (byte) 9);
        af7 builder = new af7();
        builder.e = true;
        builder.a = requestCall;
        builder.b = registration;
        builder.c = listenerHolder;
        builder.f = 2436;
        client.c(builder.a());
        this.refreshLastLocation();
    }

    /**
     * The callback receives null immediately when either permission check fails; otherwise it is
     * attached to the client call's result through SuccessListener.
     */
    public final void withLocationPermission(ab3 callback) {
        Context context = this.context;
        if (xf.a(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                && xf.a(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            nh3 client = this.locationClient;
            client.getClass();
            lp8 builder = lp8.b();
            builder.d = cq2.D;
            builder.c = '\u096e';
            client.e(0, builder.a()).b(new SuccessListener(callback));
            return;
        }
        callback.invoke(null);
    }

    /**
     * Only CONNECTED counts; connecting, disconnected and failure states all report false.
     */
    public final boolean isExternalGpsConnected() {
        Status state = this.externalGps.getExternalGPSState();
        Status connected = Status.CONNECTED;
        return state == connected;
    }

    /**
     * Accepts a fix only while the accuracy level is below 2, no external receiver is connected,
     * no platform or client callback arrived within 10 s, and the fix is newer than lastLocation.
     * With the last callback 4000 ms ago the fix is ignored; at 12000 ms it is processed.
     */
    public final void onFallbackLocation(Location location) {
        long time = location.getTime();
        Location previous = this.lastLocation;
        Long previousTime;
        if (previous != null) {
            previousTime = previous.getTime();
        } else {
            previousTime = null;
        }

        long lastCallback = this.lastCallbackTime;
        long now = System.currentTimeMillis();
        boolean highAccuracy;
        if (this.accuracyLevel >= 2) {
            highAccuracy = true;
        } else {
            highAccuracy = false;
        }

        boolean externalConnected = this.isExternalGpsConnected();
        // A lastCallback of zero or less means no callback has come since construction, so the
        // time gate is open.
        if (!highAccuracy && !externalConnected && (lastCallback <= 0L || now - lastCallback >= 10000L)
                && (previousTime == null || time > previousTime)) {
            // Forces this fix past the outlier and duplicate checks in processLocation.
            this.refreshPending = true;
            this.processLocation(location, false);
        }

    }

    /**
     * alreadyStored marks a republish of the cached fix: it is not saved again and leaves
     * refreshPending set afterwards. A fix is dropped when both coordinates lie within 1e-9 of
     * zero, when it fails the filter with no refresh pending, or when it lies under 0.5 m from
     * lastLocation less than 10 s after the last acceptance with no refresh pending.
     */
    public final void processLocation(Location location, boolean alreadyStored) {
        location.getClass();
        if (!(Math.abs(location.getLatitude()) < 1.0E-9) || !(Math.abs(location.getLongitude()) < 1.0E-9)) {
            LocationFilter filter = this.locationFilter;
            ArrayList samples = filter.samples;
            // More than 120000 ms after filter.lastUpdateTime the samples and distanceSum are
            // reset, so the next fixes are not judged against old samples.
            if (System.currentTimeMillis() - filter.lastUpdateTime > 120000L) {
                samples.clear();
                filter.distanceSum = 0.0;
            }

            // A point farther from the reference sample than the threshold is only passed on while a refresh is pending.
            filtering: {
                // Until six samples exist, fixes are added without a distance check.
                if (samples.size() < 6) {
                    filter.add(location);
                } else {
                    Location reference = (Location) zz0.M(samples);
                    if (reference != null) {
                        float distance = location.distanceTo(reference);
                        // Example: distanceSum 60 gives 60 / 6 * 3 = 30, so a fix 31 m from the
                        // reference is an outlier.
                        double threshold = filter.distanceSum / 6.0 * filter.thresholdFactor;
                        if (Double.isNaN(threshold)) {
                            filter.add(location);
                        } else {
                            if (Double.isInfinite(threshold)) {
                                filter.add(location);
                            } else {
                                if (!(distance > threshold)) {
                                    filter.add(location);
                                    break filtering;
                                }

                                // An outlier is still added to the samples before the pending
                                // check decides whether it is published.
                                filter.add(location);
                            }

                            if (!this.refreshPending) {
                                return;
                            }
                        }
                    } else {
                        filter.add(location);
                    }
                }
            }

            Location previous = this.lastLocation;
            Number bearing;
            // The bearing from the previous fix to this one wins; the fix's own bearing is used
            // only when there is no previous fix.
            if (previous != null) {
                bearing = (double) previous.bearingTo(location);
            } else {
                bearing = null;
            }

            if (bearing == null && location.hasBearing()) {
                bearing = (double) location.getBearing();
            }

            if (bearing != null) {
                location.setBearing((float) bearing.doubleValue());
            }

            Location current = this.lastLocation;
            // Passes when there is no previous fix, the fix moved 0.5 m or more, 10 s have passed
            // since the last acceptance, or a refresh is pending.
            if (current == null || !(current.distanceTo(location) < 0.5)
                    || System.currentTimeMillis() - this.lastAcceptedTime >= 10000L || this.refreshPending) {
                // A republished fix is the cached lastLocation itself, so only fresh fixes replace
                // it, get saved and restamp lastAcceptedTime.
                if (!alreadyStored) {
                    this.lastLocation = location;
                    LastLocation stored = LastLocationFactory.fromLocation(location);
                    // Math.abs(x) <= Double.MAX_VALUE is false for NaN and infinity, so a fix with
                    // any non-finite coordinate or altitude becomes lastLocation but is not
                    // persisted.
                    if (Math.abs(stored.getMAltitudeMeters()) <= Double.MAX_VALUE
                            && Math.abs(stored.getMLongitudeDegrees()) <= Double.MAX_VALUE
                            && Math.abs(stored.getMLatitudeDegrees()) <= Double.MAX_VALUE) {
                        this.store.lastKnownLocation.set(stored);
                    }

                    this.lastAcceptedTime = System.currentTimeMillis();
                }

                // Subscribers are notified in order: locationFlow, then the main relay when
                // relayEnabled, then each active keyed relay.
                this.locationFlow.g(location);
                if (this.relayEnabled) {
                    LocationRelay mainRelay = this.relay;
                    mainRelay.getClass();
                    mainRelay.location = location;
                    a05 mainListener = mainRelay.listener;
                    if (mainListener != null) {
                        mainListener.onLocationChanged(location);
                    }
                }

                LinkedHashMap relays = this.listeners;
                for (String key : (Set<String>) relays.keySet()) {
                    LocationRelay keyedRelay = (LocationRelay) relays.get(key);
                    if (keyedRelay != null && keyedRelay.active) {
                        keyedRelay.location = location;
                        a05 keyedListener = keyedRelay.listener;
                        if (keyedListener != null) {
                            keyedListener.onLocationChanged(location);
                        }
                    }
                }

                // After a normal publish the flag becomes false; after a republish it becomes
                // true, so the next fresh fix also bypasses the checks.
                this.refreshPending = alreadyStored;
            }
        }

    }

    /**
     * Republishes the cached fix, then, only below accuracy level 2 with both permission checks
     * passing, asks the client for a last known and a current location. Both tasks report through
     * ProviderTask handlers on executor op8.a. At level 2 and above only the republish happens.
     */
    public final void refreshLastLocation() {
        Location cached = this.lastLocation;
        if (cached != null) {
            this.processLocation(cached, true);
        }

        nh3 client = this.locationClient;
        if (this.accuracyLevel < 2) {
            Context context = this.context;
            if (xf.a(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                    && xf.a(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                try {
                    client.getClass();
                    lp8 lastLocationCall = lp8.b();
                    lastLocationCall.d = cq2.D;
                    lastLocationCall.c = '\u096e';
                    cch lastLocationTask = client.e(0, lastLocationCall.a());
                    ProviderTask lastLocationHandler = new ProviderTask(this, (byte) 1);
                    FailureListener lastLocationListener = new FailureListener(lastLocationHandler, (byte) 2);
                    lastLocationTask.getClass();
                    co3 executor = op8.a;
                    lastLocationTask.f(executor, lastLocationListener);
                    client.getClass();
                    k8e.g(102);
                    bk1 currentRequest = new bk1(10000L, 0, 102, Long.MAX_VALUE, false, 0,
                            new WorkSource((WorkSource) null), null);
                    lp8 currentLocationCall = lp8.b();
                    currentLocationCall.d = new sd8(currentRequest, null, (byte) 10);
                    currentLocationCall.c = '\u096f';
                    cch currentLocationTask = client.e(0, currentLocationCall.a());
                    ProviderTask currentLocationHandler = new ProviderTask(this, (byte) 2);
                    FailureListener currentLocationListener = new FailureListener(currentLocationHandler, (byte) 3);
                    currentLocationTask.getClass();
                    currentLocationTask.f(executor, currentLocationListener);
                    return;
                } catch (SecurityException e) {
                    Log.w("AppLocationProvider", "Location permission revoked while refreshing the last location", e);
                    return;
                }
            }
        }
    }

    /**
     * Available means system location is on or the external receiver is connected. On SDK 28 and
     * later the system answer comes from wq.H; earlier it is true when the network or gps provider
     * is enabled. With system location off, a receiver that connects flips the state from false to
     * true.
     */
    public final void updateGpsAvailability() {
        Status state = this.externalGps.getExternalGPSState();
        Status connected = Status.CONNECTED;
        boolean available = false;
        boolean externalConnected;
        if (state == connected) {
            externalConnected = true;
        } else {
            externalConnected = false;
        }

        int compatLevel = tz4.a;
        int sdkVersion = Build.VERSION.SDK_INT;
        LocationManager manager = this.locationManager;
        boolean locationEnabled;
        if (sdkVersion >= 28) {
            locationEnabled = wq.H(manager);
        } else {
            if (manager.isProviderEnabled("network") || manager.isProviderEnabled("gps")) {
                locationEnabled = true;
            } else {
                locationEnabled = false;
            }
        }

        if (locationEnabled || externalConnected) {
            available = true;
        }

        if8 availability = this.availableState;
        if (((Boolean) availability.getValue()).booleanValue() != available) {
            availability.m(null, available);
        }
    }

    /**
     * Entry point for platform and client fixes; stamping lastCallbackTime first keeps
     * onFallbackLocation silent for the next 10 s.
     */
    @Override
    public final void onLocationChanged(Location location) {
        location.getClass();
        this.lastCallbackTime = System.currentTimeMillis();
        this.processLocation(location, false);
    }

    /**
     * External fixes are not processed on the calling thread; they are posted to the main-looper
     * handler as a DispatchTask.
     */
    @Override
    public final void onLocationUpdate(GPSLocation location) {
        location.getClass();
        DispatchTask task = new DispatchTask(location, this, (byte) 6);
        this.handler.post(task);
    }

    /**
     * Losing platform GPS with no external receiver re-runs activateGps, which then uses the
     * client request; losing the external provider name also re-runs it so another source takes
     * over.
     */
    @Override
    public final void onProviderDisabled(String provider) {
        provider.getClass();
        if ("gps".equals(provider) && !this.isExternalGpsConnected()) {
            this.activateGps(this.accuracyLevel);
        }

        if ("external_gps_provider".equals(provider)) {
            this.activateGps(this.accuracyLevel);
        }

    }

    /**
     * GPS returning re-runs activateGps so platform updates replace the client request, unless an
     * external receiver is connected.
     */
    @Override
    public final void onProviderEnabled(String provider) {
        provider.getClass();
        if ("gps".equals(provider) && !this.isExternalGpsConnected()) {
            this.activateGps(this.accuracyLevel);
        }

    }

    /**
     * Disconnect and failure statuses post GpsStatusTask variant 0 and CONNECTED posts variant 1
     * on the main handler. Every status is also posted as a StatusDispatch, while availability is
     * recomputed at once on the calling thread.
     */
    @Override
    public final void onStatusChanged(Status status) {
        status.getClass();
        Status disconnected = Status.DISCONNECTED;
        Handler handler = this.handler;
        GpsStatusTask task;
        if (status == disconnected) {
            task = new GpsStatusTask(this, (byte) 0);
            handler.post(task);
        } else if (status == Status.IO_EXCEPTION) {
            task = new GpsStatusTask(this, (byte) 0);
            handler.post(task);
        } else if (status == Status.CONNECTING_FAILED) {
            task = new GpsStatusTask(this, (byte) 0);
            handler.post(task);
        }

        if (status == Status.CONNECTED) {
            handler.post(new GpsStatusTask(this, (byte) 1));
        }

        (new Exception()).printStackTrace();
        StatusDispatch dispatch = new StatusDispatch(status, (byte) 9);
        handler.post(dispatch);
        this.updateGpsAvailability();
    }

    /**
     * For gps, platform codes 0 and 1, out of service and temporarily unavailable, restart
     * activation; 2, available, is ignored.
     */
    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        if ("gps".equals(provider)) {
            if (status == 0 || status == 1) {
                this.activateGps(this.accuracyLevel);
            }
        }

    }
}
