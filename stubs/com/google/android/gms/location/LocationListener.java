// Stand-in for com.google.android.gms.location.LocationListener: receives updates from FusedLocationProviderApi.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
