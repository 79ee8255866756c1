// Stand-in for the Google Maps SDK's TileOverlayOptions: provider and style a tile overlay starts with.
package com.google.android.gms.maps.model;

public class TileOverlayOptions {
    public TileProvider tileProvider;
    public float zIndex, transparency;
    public boolean visible = true, fadeIn = true;

    public TileOverlayOptions tileProvider(TileProvider provider) { tileProvider = provider; return this; }
    public TileOverlayOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
    public TileOverlayOptions transparency(float transparency) { this.transparency = transparency; return this; }
    public TileOverlayOptions visible(boolean visible) { this.visible = visible; return this; }
    public TileOverlayOptions fadeIn(boolean fadeIn) { this.fadeIn = fadeIn; return this; }
}
