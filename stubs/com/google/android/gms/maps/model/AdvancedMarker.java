// Stand-in for the Google Maps SDK's AdvancedMarker: a marker added from AdvancedMarkerOptions.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class AdvancedMarker extends Marker {
    public AdvancedMarker(GoogleMap map, String id, AdvancedMarkerOptions options) {
        super(map, id, options);
    }
}
