// Stand-in for com.google.android.gms.location.FusedLocationProviderApi: the older GoogleApiClient-based location calls, served by the device's LocationManager.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public class FusedLocationProviderApi {

    private static FusedLocationProviderClient connected(GoogleApiClient client) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        return new FusedLocationProviderClient(client.getContext());
    }

    public Location getLastLocation(GoogleApiClient client) {
        return connected(client).lastLocation();
    }

    /**
     * Returns nothing here; the real API returns a PendingResult carrying the request's status.
     */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        connected(client).register(listener, listener::onLocationChanged, request, Looper.myLooper());
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        connected(client).unregister(listener);
    }
}
