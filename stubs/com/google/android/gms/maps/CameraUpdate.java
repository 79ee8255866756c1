// Stand-in for the Google Maps SDK's CameraUpdate: a change of camera, worked out against the map's current camera and view size.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    public interface Change {
        CameraPosition apply(CameraPosition current, GoogleMap map);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }

    public CameraPosition applyTo(CameraPosition current, GoogleMap map) {
        return change.apply(current, map);
    }
}
