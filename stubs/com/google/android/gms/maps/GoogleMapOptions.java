// Stand-in for the Google Maps SDK's GoogleMapOptions: map type, first camera and UI switches a map view starts with.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class GoogleMapOptions {
    private int mapType = GoogleMap.MAP_TYPE_NORMAL;
    private CameraPosition camera;
    private Boolean liteMode, mapToolbarEnabled, compassEnabled, zoomControlsEnabled, zoomGesturesEnabled;
    private Boolean scrollGesturesEnabled, tiltGesturesEnabled, rotateGesturesEnabled;

    public GoogleMapOptions mapType(int mapType) { this.mapType = mapType; return this; }
    public GoogleMapOptions camera(CameraPosition camera) { this.camera = camera; return this; }
    public GoogleMapOptions liteMode(boolean enabled) { liteMode = enabled; return this; }
    public GoogleMapOptions mapToolbarEnabled(boolean enabled) { mapToolbarEnabled = enabled; return this; }
    public GoogleMapOptions compassEnabled(boolean enabled) { compassEnabled = enabled; return this; }
    public GoogleMapOptions zoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; return this; }
    public GoogleMapOptions zoomGesturesEnabled(boolean enabled) { zoomGesturesEnabled = enabled; return this; }
    public GoogleMapOptions scrollGesturesEnabled(boolean enabled) { scrollGesturesEnabled = enabled; return this; }
    public GoogleMapOptions tiltGesturesEnabled(boolean enabled) { tiltGesturesEnabled = enabled; return this; }
    public GoogleMapOptions rotateGesturesEnabled(boolean enabled) { rotateGesturesEnabled = enabled; return this; }

    public int getMapType() { return mapType; }
    public CameraPosition getCamera() { return camera; }
    public Boolean getLiteMode() { return liteMode; }

    /** Applies these options to a new map. */
    void applyTo(GoogleMap map) {
        // liteMode is not applied here and shows only through getLiteMode, whereas in the SDK lite
        // mode makes the view draw a static image.
        map.setMapType(mapType);
        if (camera != null) map.moveCamera(CameraUpdateFactory.newCameraPosition(camera));
        UiSettings ui = map.getUiSettings();
        if (mapToolbarEnabled != null) ui.setMapToolbarEnabled(mapToolbarEnabled);
        if (compassEnabled != null) ui.setCompassEnabled(compassEnabled);
        if (zoomControlsEnabled != null) ui.setZoomControlsEnabled(zoomControlsEnabled);
        if (zoomGesturesEnabled != null) ui.setZoomGesturesEnabled(zoomGesturesEnabled);
        if (scrollGesturesEnabled != null) ui.setScrollGesturesEnabled(scrollGesturesEnabled);
        if (tiltGesturesEnabled != null) ui.setTiltGesturesEnabled(tiltGesturesEnabled);
        if (rotateGesturesEnabled != null) ui.setRotateGesturesEnabled(rotateGesturesEnabled);
    }
}
