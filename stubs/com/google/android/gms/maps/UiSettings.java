// Stand-in for the Google Maps SDK's UiSettings: the map's gesture and button switches, which the stand-in map view obeys.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomControls, compass = true, myLocationButton = true, indoorPicker, mapToolbar = true;
    private boolean scroll = true, zoom = true, tilt = true, rotate = true, scrollDuringRotateOrZoom = true;

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
    public boolean isZoomControlsEnabled() { return zoomControls; }
    public void setCompassEnabled(boolean enabled) { compass = enabled; }
    public boolean isCompassEnabled() { return compass; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
    public boolean isMyLocationButtonEnabled() { return myLocationButton; }
    public void setIndoorLevelPickerEnabled(boolean enabled) { indoorPicker = enabled; }
    public boolean isIndoorLevelPickerEnabled() { return indoorPicker; }
    public void setMapToolbarEnabled(boolean enabled) { mapToolbar = enabled; }
    public boolean isMapToolbarEnabled() { return mapToolbar; }
    public void setScrollGesturesEnabled(boolean enabled) { scroll = enabled; }
    public boolean isScrollGesturesEnabled() { return scroll; }
    public void setZoomGesturesEnabled(boolean enabled) { zoom = enabled; }
    public boolean isZoomGesturesEnabled() { return zoom; }
    public void setTiltGesturesEnabled(boolean enabled) { tilt = enabled; }
    public boolean isTiltGesturesEnabled() { return tilt; }
    public void setRotateGesturesEnabled(boolean enabled) { rotate = enabled; }
    public boolean isRotateGesturesEnabled() { return rotate; }
    public void setScrollGesturesEnabledDuringRotateOrZoom(boolean enabled) { scrollDuringRotateOrZoom = enabled; }
    public boolean isScrollGesturesEnabledDuringRotateOrZoom() { return scrollDuringRotateOrZoom; }

    /** Getter names the code also reads, as Kotlin properties scrollGesturesEnabled / zoomGesturesEnabled. */
    public boolean getScrollGesturesEnabled() { return scroll; }
    public boolean getZoomGesturesEnabled() { return zoom; }

    /** One-letter call the code makes after switching the map's own buttons off; the stand-in has nothing more to apply. */
    public void B() { }

    /** Name the code also calls for setAllGesturesEnabled(). */
    public void setEnabled(boolean enabled) { setAllGesturesEnabled(enabled); }

    public void setAllGesturesEnabled(boolean enabled) {
        scroll = enabled;
        zoom = enabled;
        tilt = enabled;
        rotate = enabled;
    }
}
