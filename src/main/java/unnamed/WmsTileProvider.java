/*
 * Serves 256-pixel map tiles by turning tile coordinates into a geographic bounding box, building
 * a WMS GetMap request URL for the layer and fetching the image bytes over HTTP. Responses go into
 * one static cache that every provider shares, keyed by the full URL, so a repeat request for the
 * same box, layer and format skips the network. Any failure, including a non-200 status, yields
 * NO_TILE instead of an exception.
 */
package unnamed;

import android.util.Log;
import android.util.LruCache;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public final class WmsTileProvider implements TileProvider {
    public static final TileCache tileCache = new TileCache(
            (byte) 3, 8 * 1024 * 1024
    );

    public final WmsLayer layer;

    public WmsTileProvider(WmsLayer layer) {
        this.layer = layer;
    }

    @Override
    public Tile getTile(int x, int y, int z) {
        Tile noTileImage = TileProvider.NO_TILE;
        try {
            // Longitude is linear in x, while latitude comes from the inverse Mercator formula
            // atan(sinh(v)) over v from π down to -π. For z = 1, x = 1, y = 0: there are 2 tiles
            // per axis, longitudes run from 0 to 180, and v runs from π to 0, so latitudes run
            // from 0 to about 85.05.
            double tilesPerAxis = 1 << z;
            double degreesPerTile = 360.0 / tilesPerAxis;
            double yTileLength = 2 * Math.PI / tilesPerAxis;
            double minLon = (x * degreesPerTile) - 180.0;
            double maxLon = ((x + 1) * degreesPerTile) - 180.0;
            double maxLat = Math.PI - (y * yTileLength);
            double minLat = Math.PI - ((y + 1) * yTileLength);
            double southDeg = Math.toDegrees(Math.atan(Math.sinh(minLat)));
            double northDeg = Math.toDegrees(Math.atan(Math.sinh(maxLat)));

            String url = buildUrl(new BoundingBox(southDeg, minLon, northDeg, maxLon));

            String cacheKey = url;
            LruCache tileCache = WmsTileProvider.tileCache;
            // A cached entry is returned as it is, so a stored image is reused until the cache
            // evicts it.
            byte[] cached = (byte[]) tileCache.get(cacheKey);
            if (cached != null) {
                return new Tile(256, 256, cached);
            }

            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);

            // A non-200 response is logged and nothing is cached, so the next request for that
            // tile tries the network again.
            if (connection.getResponseCode() != 200) {
                Log.e("", "Failed to fetch tile: " + connection.getResponseCode());
                return noTileImage;
            }

            byte[] buffer = StreamUtils.readBytes(connection.getInputStream());
            tileCache.put(url, buffer);
            return new Tile(256, 256, buffer);
        } catch (Exception e) {
            Log.e("", "Exception in tile fetching", e);
            return noTileImage;
        }
    }

    /**
     * Assembles the GetMap query from the layer's base URL, name, CRS and format, with a fixed 256
     * by 256 size and transparency turned on.
     */
    public final String buildUrl(BoundingBox boundingBox) throws UnsupportedEncodingException {
        double east = boundingBox.east;
        double north = boundingBox.north;
        double west = boundingBox.west;
        double south = boundingBox.south;

        String sc = "";

        // When layer.crs equals sc, the box is written as south, west, north, east; for any other
        // CRS it is written as west, south, east, north.
        String bbox = ObjectEquality.areEqual(layer.crs, sc)
                ? new StringBuilder()
                .append(south).append(",")
                .append(west).append(",")
                .append(north).append(",")
                .append(east)
                .toString()
                : new StringBuilder()
                .append(west).append(",")
                .append(south).append(",")
                .append(east).append(",")
                .append(north)
                .toString();

        String baseUrl = layer.baseUrl != null ? layer.baseUrl.url : null;

        String trimmed;
        if (baseUrl != null) {
            char removeChar = '?';
            int start = 0;
            int end = baseUrl.length();

            // strip trailing '?' characters
            int cut = end - 1;
            // Scans back from the last character to the first one that is not '?' and keeps the
            // text up to it, so a base of abc?? becomes abc. An empty base, or one made only of
            // '?', leaves an empty string.
            CharSequence sequence = "";
            if (cut >= 0) {
                int i = cut;

                while (true) {
                    int next = i - 1;
                    char ch = baseUrl.charAt(i);

                    boolean matched = false;
                    for (int j = 0; j < 1; j++) {
                        if (ch == removeChar) {
                            matched = true;
                            break;
                        }
                    }

                    if (!matched) {
                        sequence = baseUrl.subSequence(start, i + 1);
                        break;
                    }

                    if (next < 0) {
                        break;
                    }
                    i = next;
                }
            }

            trimmed = sequence.toString();
        } else {
            trimmed = null;
        }

        // Layer name and CRS are URL-encoded as UTF-8, while the format and the bounding box are
        // appended unchanged.
        String layerName = URLEncoder.encode(layer.layerName, "UTF-8");
        String crs = URLEncoder.encode(layer.crs, "UTF-8");
        String format = layer.format;

        return new StringBuilder()
                .append(trimmed)
                .append("?service=WMS")
                .append("&version=1.3.0")
                .append("&request=GetMap")
                .append("&layers=").append(layerName)
                .append("&bbox=").append(bbox)
                .append("&width=256&height=256")
                .append("&crs=").append(crs)
                .append("&format=").append(format)
                .append("&transparent=true")
                .append("&styles=")
                .toString();
    }
}
