// Stand-in for the Google Maps SDK's CameraUpdateFactory: builds camera changes (move, zoom, fit bounds, scroll).
package com.google.android.gms.maps;

import android.graphics.Point;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Nothing has to be set up first here; the real factory throws until a map or MapsInitializer has
 * initialised it.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((c, m) -> position);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate((c, m) -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((c, m) -> new CameraPosition(target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1f);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1f);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((c, m) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate((c, m) -> new CameraPosition(c.target, c.zoom + amount, c.tilt, c.bearing));
    }

    /** Zooms keeping the coordinate under the given screen point in place. */
    public static CameraUpdate zoomBy(float amount, Point focus) {
        return new CameraUpdate((c, m) -> {
            LatLng under = m.projectionFor(c).fromScreenLocation(focus);
            CameraPosition zoomed = new CameraPosition(c.target, c.zoom + amount, c.tilt, c.bearing);
            Point moved = m.projectionFor(zoomed).toScreenLocation(under);
            return scrolled(zoomed, m, moved.x - focus.x, moved.y - focus.y);
        });
    }

    public static CameraUpdate scrollBy(float xPixel, float yPixel) {
        return new CameraUpdate((c, m) -> scrolled(c, m, xPixel, yPixel));
    }

    private static CameraPosition scrolled(CameraPosition c, GoogleMap m, float x, float y) {
        Projection p = m.projectionFor(c);
        Point center = p.toScreenLocation(c.target);
        LatLng target = p.fromScreenLocation(new Point(Math.round(center.x + x), Math.round(center.y + y)));
        return new CameraPosition(target, c.zoom, c.tilt, c.bearing);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // The size comes from the map's view, falling back to the display when it is not laid out;
        // the real map throws IllegalStateException if this update is applied before layout.
        return new CameraUpdate((c, m) -> fit(bounds, m.getViewWidth(), m.getViewHeight(), padding, m, c));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((c, m) -> fit(bounds, width, height, padding, m, c));
    }

    /** The largest zoom at which the bounds fit into width x height less the padding, north up. */
    private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding, GoogleMap m,
                                      CameraPosition c) {
        double west = Projection.mercatorX(bounds.southwest.longitude);
        double east = Projection.mercatorX(bounds.northeast.longitude);
        if (east < west) east += 1;
        double north = Projection.mercatorY(bounds.northeast.latitude);
        double south = Projection.mercatorY(bounds.southwest.latitude);
        double w = Math.max(1, width - 2 * padding);
        double h = Math.max(1, height - 2 * padding);
        double base = Projection.worldSize(0, m.getDensity());
        double zoomX = east - west > 0 ? Math.log(w / ((east - west) * base)) / Math.log(2) : m.getMaxZoomLevel();
        double zoomY = south - north > 0 ? Math.log(h / ((south - north) * base)) / Math.log(2) : m.getMaxZoomLevel();
        float zoom = (float) Math.max(m.getMinZoomLevel(), Math.min(m.getMaxZoomLevel(), Math.min(zoomX, zoomY)));
        LatLng center = new LatLng(Projection.latitude((north + south) / 2), Projection.longitude((west + east) / 2));
        return new CameraPosition(center, zoom, 0f, 0f);
    }
}
