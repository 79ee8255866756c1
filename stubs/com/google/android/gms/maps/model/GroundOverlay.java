// Stand-in for the Google Maps SDK's GroundOverlay: an image laid on the map, kept as a plain object.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class GroundOverlay {
    private final GoogleMap map;
    private final String id;
    private BitmapDescriptor image;
    private LatLngBounds bounds;
    private LatLng position;
    private float width, height, bearing, zIndex, transparency;
    private boolean visible, clickable;
    private Object tag;

    public GroundOverlay(GoogleMap map, String id, GroundOverlayOptions options) {
        this.map = map;
        this.id = id;
        image = options.image;
        bounds = options.bounds;
        position = options.position != null ? options.position : bounds != null ? bounds.getCenter() : null;
        width = options.width;
        height = options.height;
        bearing = options.bearing;
        zIndex = options.zIndex;
        transparency = options.transparency;
        visible = options.visible;
        clickable = options.clickable;
    }

    public String getId() { return id; }
    public void setImage(BitmapDescriptor image) { this.image = image; }
    public BitmapDescriptor getImage() { return image; }
    /**
     * This gives null for an overlay placed by position instead of by bounds, unlike the SDK,
     * which returns the overlay's bounds either way.
     */
    public LatLngBounds getBounds() { return bounds; }
    public void setPositionFromBounds(LatLngBounds bounds) { this.bounds = bounds; position = bounds.getCenter(); }
    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    /**
     * Only the width changes here, and the old height (0 by default) stays, whereas the SDK
     * derives the height from the image's aspect ratio.
     */
    public void setDimensions(float width) { this.width = width; }
    public void setDimensions(float width, float height) { this.width = width; this.height = height; }
    public float getBearing() { return bearing; }
    public void setBearing(float bearing) { this.bearing = bearing; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public float getTransparency() { return transparency; }
    public void setTransparency(float transparency) { this.transparency = transparency; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isClickable() { return clickable; }
    public void setClickable(boolean clickable) { this.clickable = clickable; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }

    public void remove() {
        map.removeOverlay(this);
    }
}
