// Stand-in for the Google Maps SDK's Projection: Web-Mercator conversion between coordinates and screen pixels for one camera and view size.
package com.google.android.gms.maps;

import android.graphics.Point;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    /** Side of the whole world at zoom 0, in dp, as map tiles are 256 dp wide. */
    public static final double TILE_SIZE_DP = 256.0;

    private final CameraPosition camera;
    private final int width, height;
    private final float density;
    private final int paddingLeft, paddingTop, paddingRight, paddingBottom;

    public Projection(CameraPosition camera, int width, int height, float density,
                      int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    /** World width in pixels at the given zoom. */
    public static double worldSize(double zoom, float density) {
        return TILE_SIZE_DP * density * Math.pow(2.0, zoom);
    }

    /** Mercator x in [0, 1) for a longitude. */
    public static double mercatorX(double longitude) {
        return longitude / 360.0 + 0.5;
    }

    /** Mercator y in [0, 1] for a latitude (0 at the north edge). */
    public static double mercatorY(double latitude) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public static double longitude(double mercatorX) {
        return (mercatorX - 0.5) * 360.0;
    }

    public static double latitude(double mercatorY) {
        return Math.toDegrees(2 * Math.atan(Math.exp((0.5 - mercatorY) * 2 * Math.PI)) - Math.PI / 2);
    }

    private double centerX() {
        return paddingLeft + (width - paddingLeft - paddingRight) / 2.0;
    }

    private double centerY() {
        return paddingTop + (height - paddingTop - paddingBottom) / 2.0;
    }

    public Point toScreenLocation(LatLng location) {
        double world = worldSize(camera.zoom, density);
        double dx = (mercatorX(location.longitude) - mercatorX(camera.target.longitude));
        // Take the short way round the 180th meridian.
        if (dx > 0.5) dx -= 1;
        if (dx < -0.5) dx += 1;
        dx *= world;
        double dy = (mercatorY(location.latitude) - mercatorY(camera.target.latitude)) * world;
        double rad = Math.toRadians(-camera.bearing);
        double rx = dx * Math.cos(rad) - dy * Math.sin(rad);
        double ry = dx * Math.sin(rad) + dy * Math.cos(rad);
        return new Point((int) Math.round(centerX() + rx), (int) Math.round(centerY() + ry));
    }

    public LatLng fromScreenLocation(Point point) {
        double world = worldSize(camera.zoom, density);
        double rx = point.x - centerX();
        double ry = point.y - centerY();
        double rad = Math.toRadians(camera.bearing);
        double dx = rx * Math.cos(rad) - ry * Math.sin(rad);
        double dy = rx * Math.sin(rad) + ry * Math.cos(rad);
        double mx = mercatorX(camera.target.longitude) + dx / world;
        double my = mercatorY(camera.target.latitude) + dy / world;
        my = Math.max(0.0, Math.min(1.0, my));
        return new LatLng(latitude(my), longitude(mx));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLngBounds bounds = LatLngBounds.builder().include(nearLeft).include(nearRight).include(farLeft)
                .include(farRight).build();
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }

    /** Name the code also calls for toScreenLocation(). */
    public Point toScreenPoint(LatLng location) {
        return toScreenLocation(location);
    }

    /** Name the code also calls for fromScreenLocation(). */
    public LatLng toLatLng(Point point) {
        return fromScreenLocation(point);
    }

    /** The code calls this before reading a second point; each conversion is worked out on its own, so there is nothing to prepare. */
    public void prepare() {
    }

    /** Metres per pixel at a latitude (WGS84 equator length over the world size). */
    public double metersPerPixel(double latitude) {
        return Math.cos(Math.toRadians(latitude)) * 2 * Math.PI * 6378137.0 / worldSize(camera.zoom, density);
    }
}
