// Stand-in for the Google Maps SDK's OnMapReadyCallback: called with the map once its view is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
