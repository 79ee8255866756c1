// Stand-in for com.google.android.gms.location.FusedLocationProviderClient: location updates and the last location from the device's LocationManager providers.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("MissingPermission")
public class FusedLocationProviderClient {
    /** Registrations of this process, shared by every client as on a device. */
    private static final Map<Object, android.location.LocationListener> REGISTERED = new HashMap<>();

    private final LocationManager manager;

    FusedLocationProviderClient(Context context) {
        this.manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Enabled providers that deliver fixes, most accurate first. */
    List<String> providers() {
        List<String> result = new ArrayList<>();
        // Only the GPS and network providers are read here, while the real client fuses several
        // sources.
        for (String name : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.getAllProviders().contains(name) && manager.isProviderEnabled(name)) {
                result.add(name);
            }
        }
        return result;
    }

    public Task<Location> getLastLocation() {
        try {
            // The task is complete at once here; the real one may finish later.
            return Tasks.forResult(lastLocation());
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /** The newest last-known fix over the enabled providers, or null. */
    Location lastLocation() {
        Location best = null;
        for (String provider : providers()) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        android.location.LocationListener listener = location ->
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        try {
            register(callback, listener, request, looper);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    void register(Object key, android.location.LocationListener listener, LocationRequest request, Looper looper) {
        unregister(key);
        Looper target = looper != null ? looper : Looper.getMainLooper();
        for (String provider : providers()) {
            // Priority and fastest interval are dropped here; the real client uses priority to
            // choose sources and can deliver fixes as often as the fastest interval.
            manager.requestLocationUpdates(provider, request.getInterval(), request.getSmallestDisplacement(), listener, target);
        }
        synchronized (REGISTERED) {
            REGISTERED.put(key, listener);
        }
    }

    void unregister(Object key) {
        android.location.LocationListener listener;
        synchronized (REGISTERED) {
            listener = REGISTERED.remove(key);
        }
        if (listener != null) {
            manager.removeUpdates(listener);
        }
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        unregister(callback);
        return Tasks.forResult(null);
    }
}
