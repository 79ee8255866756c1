// Stand-in for the Google Maps SDK's MarkerOptions: the settings a marker starts with (the code sets them as fields or through the builder calls).
package com.google.android.gms.maps.model;

public class MarkerOptions {
    public LatLng position;
    public BitmapDescriptor icon;
    public float anchorU = 0.5f, anchorV = 1f, infoWindowAnchorU = 0.5f, infoWindowAnchorV = 0f;
    public float rotation, zIndex, alpha = 1f;
    public boolean visible = true, flat, draggable, clickable = true;
    public String title, snippet;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions anchor(float u, float v) { anchorU = u; anchorV = v; return this; }
    public MarkerOptions infoWindowAnchor(float u, float v) { infoWindowAnchorU = u; infoWindowAnchorV = v; return this; }
    public MarkerOptions rotation(float rotation) { this.rotation = rotation; return this; }
    public MarkerOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
    public MarkerOptions alpha(float alpha) { this.alpha = alpha; return this; }
    public MarkerOptions visible(boolean visible) { this.visible = visible; return this; }
    public MarkerOptions flat(boolean flat) { this.flat = flat; return this; }
    public MarkerOptions draggable(boolean draggable) { this.draggable = draggable; return this; }
    public MarkerOptions title(String title) { this.title = title; return this; }
    /** Getters the code also reads: the anchor as a point, and visibility. */
    public android.graphics.PointF getAnchor() { return new android.graphics.PointF(anchorU, anchorV); }
    public boolean isVisible() { return visible; }
    public MarkerOptions snippet(String snippet) { this.snippet = snippet; return this; }
}
