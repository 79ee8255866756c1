// Stand-in for the Google Maps SDK's TileOverlay: a tile layer kept as a plain object; its tiles are fetched on demand, none are drawn.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class TileOverlay {
    private final GoogleMap map;
    private final String id;
    private final TileProvider tileProvider;
    private float zIndex, transparency;
    private boolean visible, fadeIn;
    private int cacheGeneration;

    public TileOverlay(GoogleMap map, String id, TileOverlayOptions options) {
        this.map = map;
        this.id = id;
        tileProvider = options.tileProvider;
        zIndex = options.zIndex;
        transparency = options.transparency;
        visible = options.visible;
        fadeIn = options.fadeIn;
    }

    public String getId() { return id; }
    public TileProvider getTileProvider() { return tileProvider; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public float getTransparency() { return transparency; }
    public void setTransparency(float transparency) { this.transparency = transparency; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean getFadeIn() { return fadeIn; }
    public void setFadeIn(boolean fadeIn) { this.fadeIn = fadeIn; }
    /** Tiles are never kept, so this only counts the requests. */
    public void clearTileCache() { cacheGeneration++; }

    public void remove() {
        map.removeOverlay(this);
    }
}
