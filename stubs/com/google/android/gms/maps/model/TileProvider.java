// Stand-in for the Google Maps SDK's TileProvider: hands the map the tile image at x, y, zoom.
package com.google.android.gms.maps.model;

public interface TileProvider {
    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
