// Stand-in for com.google.android.gms.location.LocationCallback: receives updates from FusedLocationProviderClient.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
