// Stand-in for the Google Maps SDK's Marker: a point overlay kept as a plain object on the stand-in map.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public class Marker {
    private final GoogleMap map;
    private final String id;
    private LatLng position;
    private BitmapDescriptor icon;
    private float anchorU, anchorV, infoWindowAnchorU, infoWindowAnchorV;
    private float rotation, zIndex, alpha;
    private boolean visible, flat, draggable, clickable, infoWindowShown;
    private String title, snippet;
    private Object tag;

    public Marker(GoogleMap map, String id, MarkerOptions options) {
        this.map = map;
        this.id = id;
        position = options.getPosition();
        icon = options.getIcon();
        anchorU = options.getAnchorU();
        anchorV = options.getAnchorV();
        infoWindowAnchorU = options.getInfoWindowAnchorU();
        infoWindowAnchorV = options.getInfoWindowAnchorV();
        rotation = options.getRotation();
        zIndex = options.getZIndex();
        alpha = options.getAlpha();
        visible = options.getVisible();
        flat = options.getFlat();
        draggable = options.getDraggable();
        clickable = options.getClickable();
        title = options.getTitle();
        snippet = options.getSnippet();
    }

    public String getId() { return id; }
    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public BitmapDescriptor getIcon() { return icon; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
    public void setAnchor(float u, float v) { anchorU = u; anchorV = v; }
    /** The anchor as a point, as the code also reads and sets it. */
    public android.graphics.PointF getAnchor() { return new android.graphics.PointF(anchorU, anchorV); }
    public void setAnchor(android.graphics.PointF anchor) { anchorU = anchor.x; anchorV = anchor.y; }
    public float getAnchorU() { return anchorU; }
    public float getAnchorV() { return anchorV; }
    public void setInfoWindowAnchor(float u, float v) { infoWindowAnchorU = u; infoWindowAnchorV = v; }
    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public float getAlpha() { return alpha; }
    public void setAlpha(float alpha) { this.alpha = alpha; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isFlat() { return flat; }
    public void setFlat(boolean flat) { this.flat = flat; }
    public boolean isDraggable() { return draggable; }
    public void setDraggable(boolean draggable) { this.draggable = draggable; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSnippet() { return snippet; }
    public void setSnippet(String snippet) { this.snippet = snippet; }
    public boolean isClickable() { return clickable; }
    public void setClickable(boolean clickable) { this.clickable = clickable; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    /**
     * This sets the flag whatever the marker's visibility, whereas the SDK shows the info window
     * only for a visible marker; nothing is drawn.
     */
    public void showInfoWindow() { infoWindowShown = true; }
    public void hideInfoWindow() { infoWindowShown = false; }
    public boolean isInfoWindowShown() { return infoWindowShown; }

    public void remove() {
        map.removeOverlay(this);
    }

    @Override public boolean equals(Object o) {
        return o instanceof Marker && ((Marker) o).id.equals(id);
    }

    @Override public int hashCode() {
        return id.hashCode();
    }
}
