// Stand-in for the Google Maps SDK's GroundOverlayOptions: image and placement a ground overlay starts with.
package com.google.android.gms.maps.model;

public class GroundOverlayOptions {
    public BitmapDescriptor image;
    public LatLngBounds bounds;
    public LatLng position;
    public float width, height, bearing, zIndex, transparency;
    public float anchorU = 0.5f, anchorV = 0.5f;
    public boolean visible = true, clickable;

    public GroundOverlayOptions image(BitmapDescriptor image) { this.image = image; return this; }
    public GroundOverlayOptions positionFromBounds(LatLngBounds bounds) { this.bounds = bounds; return this; }
    /**
     * Unlike the SDK, which derives the height from the image's aspect ratio, this stub leaves the
     * height at its old value, 0 by default.
     */
    public GroundOverlayOptions position(LatLng location, float width) { this.position = location; this.width = width; return this; }
    public GroundOverlayOptions position(LatLng location, float width, float height) {
        this.position = location; this.width = width; this.height = height; return this;
    }
    public GroundOverlayOptions anchor(float u, float v) { anchorU = u; anchorV = v; return this; }
    public GroundOverlayOptions bearing(float bearing) { this.bearing = bearing; return this; }
    public GroundOverlayOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
    public GroundOverlayOptions transparency(float transparency) { this.transparency = transparency; return this; }
    public GroundOverlayOptions visible(boolean visible) { this.visible = visible; return this; }
    public GroundOverlayOptions clickable(boolean clickable) { this.clickable = clickable; return this; }
}
