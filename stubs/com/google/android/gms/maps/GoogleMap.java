// Stand-in for the Google Maps SDK's GoogleMap: keeps the camera, the overlays and the listeners as plain objects and turns taps into coordinates with Web-Mercator math; draws no tiles (its snapshot shows only the overlays).
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.google.android.gms.maps.model.AdvancedMarker;
import com.google.android.gms.maps.model.AdvancedMarkerOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private int nextId;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private float minZoom = 2f, maxZoom = 21f;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private int mapType = MAP_TYPE_NORMAL;
    private MapStyleOptions mapStyle;
    private boolean myLocationEnabled, buildingsEnabled = true, indoorEnabled = true, trafficEnabled;
    private LocationSource locationSource;
    private Location myLocation;
    private boolean idlePending;

    private OnMapClickListener onMapClickListener;
    private OnMapLongClickListener onMapLongClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMarkerDragListener onMarkerDragListener;
    private OnPolygonClickListener onPolygonClickListener;
    private OnPolylineClickListener onPolylineClickListener;
    private OnCircleClickListener onCircleClickListener;
    private OnGroundOverlayClickListener onGroundOverlayClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnInfoWindowLongClickListener onInfoWindowLongClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnCameraMoveListener onCameraMoveListener;
    private OnCameraMoveCanceledListener onCameraMoveCanceledListener;
    private OnCameraIdleListener onCameraIdleListener;
    private OnMapLoadedCallback onMapLoadedCallback;

    /** The view the map fills; its size and density define the projection. */
    public GoogleMap(View view) {
        this.view = view;
    }

    // ---- camera ----

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final Projection getProjection() {
        return projectionFor(camera);
    }

    /** The projection of another camera on this map's view (used to work out camera updates). */
    public Projection projectionFor(CameraPosition position) {
        return new Projection(position, getViewWidth(), getViewHeight(), getDensity(), paddingLeft, paddingTop,
                paddingRight, paddingBottom);
    }

    public int getViewWidth() {
        int w = view != null ? view.getWidth() : 0;
        // Before layout this falls back to the display width, or 1080 with no view; the real map
        // has no usable size then.
        return w > 0 ? w : view != null ? view.getResources().getDisplayMetrics().widthPixels : 1080;
    }

    public int getViewHeight() {
        int h = view != null ? view.getHeight() : 0;
        return h > 0 ? h : view != null ? view.getResources().getDisplayMetrics().heightPixels : 1920;
    }

    public float getDensity() {
        return view != null ? view.getResources().getDisplayMetrics().density : 1f;
    }

    public final float getMinZoomLevel() { return minZoom; }
    public final float getMaxZoomLevel() { return maxZoom; }
    public final void setMinZoomPreference(float zoom) { minZoom = Math.max(2f, zoom); }
    public final void setMaxZoomPreference(float zoom) { maxZoom = Math.min(21f, zoom); }
    public final void resetMinMaxZoomPreference() { minZoom = 2f; maxZoom = 21f; }

    public final void moveCamera(CameraUpdate update) {
        changeCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null);
    }

    public final void animateCamera(CameraUpdate update) {
        changeCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null);
    }

    public final void animateCamera(CameraUpdate update, CancelableCallback callback) {
        changeCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, callback);
    }

    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        // The duration is ignored and the move is instant; the real map animates over durationMs
        // and throws IllegalArgumentException unless it is positive.
        changeCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, callback);
    }

    /** Animations end at once, so there is nothing to stop. */
    public final void stopAnimation() {
    }

    /** Moves the camera the way a finger drag does (the stand-in map view calls this). */
    public void scrollByGesture(float dx, float dy) {
        if (uiSettings.isScrollGesturesEnabled()) {
            changeCamera(CameraUpdateFactory.scrollBy(dx, dy), OnCameraMoveStartedListener.REASON_GESTURE, null);
        }
    }

    /** Zooms the way a pinch does, around a screen point (the stand-in map view calls this). */
    public void zoomByGesture(float amount, Point focus) {
        if (uiSettings.isZoomGesturesEnabled()) {
            changeCamera(CameraUpdateFactory.zoomBy(amount, focus), OnCameraMoveStartedListener.REASON_GESTURE, null);
        }
    }

    private void changeCamera(CameraUpdate update, int reason, CancelableCallback callback) {
        CameraPosition next = update.applyTo(camera, this);
        float zoom = Math.max(minZoom, Math.min(maxZoom, next.zoom));
        camera = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        if (onCameraMoveStartedListener != null) onCameraMoveStartedListener.onCameraMoveStarted(reason);
        // onCameraMove fires once per change here, while the real map calls it repeatedly during
        // an animation or gesture.
        if (onCameraMoveListener != null) onCameraMoveListener.onCameraMove();
        // The callback's onFinish is posted and onCancel never runs here, as moves cannot be
        // interrupted; the real map calls onCancel when another move or stopAnimation cuts an
        // animation short.
        if (callback != null) handler.post(callback::onFinish);
        if (!idlePending) {
            idlePending = true;
            handler.post(() -> {
                idlePending = false;
                if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
            });
        }
    }

    public final void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    // ---- overlays ----

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = options instanceof AdvancedMarkerOptions
                ? new AdvancedMarker(this, "m" + nextId++, (AdvancedMarkerOptions) options)
                : new Marker(this, "m" + nextId++, options);
        overlays.add(marker);
        return marker;
    }

    public final Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(this, "pg" + nextId++, options);
        overlays.add(polygon);
        return polygon;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, "pl" + nextId++, options);
        overlays.add(polyline);
        return polyline;
    }

    public final Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(this, "ci" + nextId++, options);
        overlays.add(circle);
        return circle;
    }

    public final GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay overlay = new GroundOverlay(this, "go" + nextId++, options);
        overlays.add(overlay);
        return overlay;
    }

    public final TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(this, "to" + nextId++, options);
        overlays.add(overlay);
        return overlay;
    }

    /** Called by an overlay's remove(). */
    public void removeOverlay(Object overlay) {
        overlays.remove(overlay);
    }

    /** The overlays on the map, in the order they were added. */
    public List<Object> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public final void clear() {
        overlays.clear();
    }

    // ---- taps (the stand-in map view calls these) ----

    /** A tap at a screen point: the topmost marker or clickable shape under it, else the map itself. */
    public void performClick(Point point) {
        Projection projection = getProjection();
        LatLng latLng = projection.fromScreenLocation(point);
        float touch = 24 * getDensity();
        Marker hitMarker = null;
        Object hitShape = null;
        for (Object o : overlays) {
            if (o instanceof Marker) {
                Marker m = (Marker) o;
                if (!m.isVisible() || !m.isClickable() || m.getPosition() == null) continue;
                Point p = projection.toScreenLocation(m.getPosition());
                // The icon sits above its anchor (default anchor: bottom centre).
                float cy = p.y - (m.getAnchorV() - 0.5f) * 2 * touch;
                // A marker is hit within 24 dp of a point near its anchor, whatever its icon's
                // size; the real map tests the drawn icon.
                if (Math.abs(p.x - point.x) <= touch && Math.abs(cy - point.y) <= touch
                        && (hitMarker == null || m.getZIndex() >= hitMarker.getZIndex())) {
                    hitMarker = m;
                }
            } else if (hitShape == null || zIndexOf(o) >= zIndexOf(hitShape)) {
                if (shapeHit(o, latLng, point, projection, touch)) hitShape = o;
            }
        }
        if (hitMarker != null) {
            boolean handled = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(hitMarker);
            // Only the info window opens by default here; the real map also moves the camera to
            // the marker when the listener returns false.
            if (!handled) hitMarker.showInfoWindow();
            return;
        }
        if (hitShape instanceof Polygon && onPolygonClickListener != null) {
            onPolygonClickListener.onPolygonClick((Polygon) hitShape);
        } else if (hitShape instanceof Polyline && onPolylineClickListener != null) {
            onPolylineClickListener.onPolylineClick((Polyline) hitShape);
        } else if (hitShape instanceof Circle && onCircleClickListener != null) {
            onCircleClickListener.onCircleClick((Circle) hitShape);
        } else if (hitShape instanceof GroundOverlay && onGroundOverlayClickListener != null) {
            onGroundOverlayClickListener.onGroundOverlayClick((GroundOverlay) hitShape);
        } else if (onMapClickListener != null) {
            onMapClickListener.onMapClick(latLng);
        }
    }

    /** A long press at a screen point. */
    public void performLongClick(Point point) {
        if (onMapLongClickListener != null) {
            onMapLongClickListener.onMapLongClick(getProjection().fromScreenLocation(point));
        }
    }

    private static float zIndexOf(Object o) {
        if (o instanceof Polygon) return ((Polygon) o).getZIndex();
        if (o instanceof Polyline) return ((Polyline) o).getZIndex();
        if (o instanceof Circle) return ((Circle) o).getZIndex();
        if (o instanceof GroundOverlay) return ((GroundOverlay) o).getZIndex();
        return 0f;
    }

    private static boolean shapeHit(Object o, LatLng latLng, Point point, Projection projection, float touch) {
        if (o instanceof Polygon) {
            Polygon p = (Polygon) o;
            if (!p.isVisible() || !p.isClickable() || !inside(latLng, p.getPoints())) return false;
            for (List<LatLng> hole : p.getHoles()) if (inside(latLng, hole)) return false;
            return true;
        }
        if (o instanceof Polyline) {
            Polyline l = (Polyline) o;
            if (!l.isVisible() || !l.isClickable()) return false;
            List<LatLng> pts = l.getPoints();
            for (int i = 0; i + 1 < pts.size(); i++) {
                Point a = projection.toScreenLocation(pts.get(i));
                Point b = projection.toScreenLocation(pts.get(i + 1));
                if (segmentDistance(point, a, b) <= touch) return true;
            }
            return false;
        }
        if (o instanceof Circle) {
            Circle c = (Circle) o;
            if (!c.isVisible() || !c.isClickable() || c.getCenter() == null) return false;
            float[] d = new float[1];
            Location.distanceBetween(c.getCenter().latitude, c.getCenter().longitude, latLng.latitude,
                    latLng.longitude, d);
            return d[0] <= c.getRadius();
        }
        if (o instanceof GroundOverlay) {
            GroundOverlay g = (GroundOverlay) o;
            return g.isVisible() && g.isClickable() && g.getBounds() != null && g.getBounds().contains(latLng);
        }
        return false;
    }

    /** Even-odd test in plain latitude/longitude (good enough for taps on field-sized shapes). */
    private static boolean inside(LatLng p, List<LatLng> ring) {
        boolean in = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            LatLng a = ring.get(i), b = ring.get(j);
            if ((a.latitude > p.latitude) != (b.latitude > p.latitude)
                    && p.longitude < (b.longitude - a.longitude) * (p.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude) {
                in = !in;
            }
        }
        return in;
    }

    private static double segmentDistance(Point p, Point a, Point b) {
        double dx = b.x - a.x, dy = b.y - a.y;
        double len = dx * dx + dy * dy;
        double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((p.x - a.x) * dx + (p.y - a.y) * dy) / len));
        return Math.hypot(p.x - (a.x + t * dx), p.y - (a.y + t * dy));
    }

    // ---- map state ----

    public final int getMapType() { return mapType; }
    /**
     * Only stored; with no tiles drawn the type changes nothing here.
     */
    public final void setMapType(int type) { mapType = type; }

    public final boolean setMapStyle(MapStyleOptions style) {
        // Always returns true here without reading the style; the real map returns false when the
        // style has problems.
        mapStyle = style;
        return true;
    }

    public final MapStyleOptions getMapStyle() { return mapStyle; }

    public final boolean isMyLocationEnabled() { return myLocationEnabled; }
    public final void setMyLocationEnabled(boolean enabled) {
        // With no location source nothing happens here and getMyLocation stays null; the real map
        // then uses its own location provider and throws SecurityException without location
        // permission.
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) locationSource.activate(location -> myLocation = location);
            else locationSource.deactivate();
        }
    }

    public final void setLocationSource(LocationSource source) {
        if (locationSource != null && myLocationEnabled) locationSource.deactivate();
        locationSource = source;
        if (source != null && myLocationEnabled) source.activate(location -> myLocation = location);
    }

    /** The last fix the location source gave the my-location layer. */
    public final Location getMyLocation() { return myLocation; }

    public final boolean isBuildingsEnabled() { return buildingsEnabled; }
    /**
     * These flags are only stored; nothing here draws buildings, indoor floors or traffic.
     */
    public final void setBuildingsEnabled(boolean enabled) { buildingsEnabled = enabled; }
    public final boolean isIndoorEnabled() { return indoorEnabled; }
    /**
     * Always true here; the real map returns whether indoor maps could be enabled.
     */
    public final boolean setIndoorEnabled(boolean enabled) { indoorEnabled = enabled; return true; }
    public final boolean isTrafficEnabled() { return trafficEnabled; }
    public final void setTrafficEnabled(boolean enabled) { trafficEnabled = enabled; }

    public final UiSettings getUiSettings() { return uiSettings; }

    /** Names the code also calls for getCameraPosition(), getProjection(), getMinZoomLevel() and getMaxZoomLevel(). */
    public final CameraPosition cameraPosition() { return camera; }
    public final Projection projection() { return getProjection(); }
    public final float minZoom() { return minZoom; }
    public final float maxZoom() { return maxZoom; }

    /** Name the code also calls for getUiSettings(). */
    public final UiSettings uiSettings() { return uiSettings; }

    /** A bitmap of the view's size with the visible overlays drawn through the projection; no tiles are drawn. */
    public final void snapshot(SnapshotReadyCallback callback) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getViewWidth()), Math.max(1, getViewHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Projection projection = getProjection();
        List<Object> shapes = getOverlays();
        // Shapes by z-index, markers above them, as the map draws them.
        shapes.sort((a, b) -> a instanceof Marker != b instanceof Marker ? (a instanceof Marker ? 1 : -1)
                : Float.compare(a instanceof Marker ? ((Marker) a).getZIndex() : zIndexOf(a),
                        b instanceof Marker ? ((Marker) b).getZIndex() : zIndexOf(b)));
        for (Object o : shapes) {
            if (o instanceof Polygon && ((Polygon) o).isVisible()) {
                Polygon p = (Polygon) o;
                Path path = path(p.getPoints(), projection, true);
                for (List<LatLng> hole : p.getHoles()) path.addPath(path(hole, projection, true));
                path.setFillType(Path.FillType.EVEN_ODD);
                canvas.drawPath(path, paint(Paint.Style.FILL, p.getFillColor(), 0));
                if (p.getStrokeWidth() > 0) {
                    canvas.drawPath(path, paint(Paint.Style.STROKE, p.getStrokeColor(), p.getStrokeWidth()));
                }
            } else if (o instanceof Polyline && ((Polyline) o).isVisible() && ((Polyline) o).getWidth() > 0) {
                Polyline l = (Polyline) o;
                canvas.drawPath(path(l.getPoints(), projection, false),
                        paint(Paint.Style.STROKE, l.getColor(), l.getWidth()));
            } else if (o instanceof Circle && ((Circle) o).isVisible() && ((Circle) o).getCenter() != null) {
                Circle c = (Circle) o;
                Point center = projection.toScreenLocation(c.getCenter());
                // Metres to pixels at the centre's latitude.
                double metresPerPixel = 40075016.686 * Math.cos(Math.toRadians(c.getCenter().latitude))
                        / Projection.worldSize(camera.zoom, getDensity());
                float radius = (float) (c.getRadius() / metresPerPixel);
                canvas.drawCircle(center.x, center.y, radius, paint(Paint.Style.FILL, c.getFillColor(), 0));
                if (c.getStrokeWidth() > 0) {
                    canvas.drawCircle(center.x, center.y, radius,
                            paint(Paint.Style.STROKE, c.getStrokeColor(), c.getStrokeWidth()));
                }
            } else if (o instanceof Marker && ((Marker) o).isVisible() && ((Marker) o).getPosition() != null
                    && ((Marker) o).getIcon() != null && ((Marker) o).getIcon().bitmap != null) {
                Marker m = (Marker) o;
                Bitmap icon = m.getIcon().bitmap;
                Point at = projection.toScreenLocation(m.getPosition());
                Paint alpha = new Paint(Paint.ANTI_ALIAS_FLAG);
                alpha.setAlpha(Math.round(m.getAlpha() * 255));
                canvas.drawBitmap(icon, at.x - m.getAnchorU() * icon.getWidth(),
                        at.y - m.getAnchorV() * icon.getHeight(), alpha);
            }
        }
        handler.post(() -> callback.onSnapshotReady(bitmap));
    }

    private static Path path(List<LatLng> points, Projection projection, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point p = projection.toScreenLocation(points.get(i));
            if (i == 0) path.moveTo(p.x, p.y);
            else path.lineTo(p.x, p.y);
        }
        if (close) path.close();
        return path;
    }

    private static Paint paint(Paint.Style style, int color, float width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(style);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        return paint;
    }

    // ---- listeners ----

    public final void setOnMapClickListener(OnMapClickListener l) { onMapClickListener = l; }
    public final void setOnMapLongClickListener(OnMapLongClickListener l) { onMapLongClickListener = l; }
    public final void setOnMarkerClickListener(OnMarkerClickListener l) { onMarkerClickListener = l; }
    /**
     * Kept only: markers here cannot be dragged, so no drag events reach it, while the real map
     * reports long-press drags of draggable markers.
     */
    public final void setOnMarkerDragListener(OnMarkerDragListener l) { onMarkerDragListener = l; }
    public final void setOnPolygonClickListener(OnPolygonClickListener l) { onPolygonClickListener = l; }
    public final void setOnPolylineClickListener(OnPolylineClickListener l) { onPolylineClickListener = l; }
    public final void setOnCircleClickListener(OnCircleClickListener l) { onCircleClickListener = l; }
    public final void setOnGroundOverlayClickListener(OnGroundOverlayClickListener l) { onGroundOverlayClickListener = l; }
    /**
     * Kept only, as no info window is drawn or tapped here; the real map calls it on a tap on a
     * shown info window.
     */
    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener l) { onInfoWindowClickListener = l; }
    public final void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener l) { onInfoWindowLongClickListener = l; }
    /**
     * Kept only: no info window is built here, so the adapter is never asked for a view.
     */
    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }
    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener l) { onCameraMoveStartedListener = l; }
    public final void setOnCameraMoveListener(OnCameraMoveListener l) { onCameraMoveListener = l; }
    /**
     * Kept only; nothing here calls it, since no move is ever interrupted, unlike the real map.
     */
    public final void setOnCameraMoveCanceledListener(OnCameraMoveCanceledListener l) { onCameraMoveCanceledListener = l; }
    public final void setOnCameraIdleListener(OnCameraIdleListener l) { onCameraIdleListener = l; }

    /** The map has nothing to load, so the callback runs on the next turn of the main loop. */
    public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        onMapLoadedCallback = callback;
        if (callback != null) handler.post(callback::onMapLoaded);
    }

    public interface OnMapClickListener { void onMapClick(LatLng point); }
    public interface OnMapLongClickListener { void onMapLongClick(LatLng point); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);
        void onMarkerDrag(Marker marker);
        void onMarkerDragEnd(Marker marker);
    }
    public interface OnPolygonClickListener { void onPolygonClick(Polygon polygon); }
    public interface OnPolylineClickListener { void onPolylineClick(Polyline polyline); }
    public interface OnCircleClickListener { void onCircleClick(Circle circle); }
    public interface OnGroundOverlayClickListener { void onGroundOverlayClick(GroundOverlay groundOverlay); }
    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }
    public interface OnInfoWindowLongClickListener { void onInfoWindowLongClick(Marker marker); }
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
        View getInfoContents(Marker marker);
    }
    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;
        void onCameraMoveStarted(int reason);
    }
    public interface OnCameraMoveListener { void onCameraMove(); }
    public interface OnCameraMoveCanceledListener { void onCameraMoveCanceled(); }
    public interface OnCameraIdleListener { void onCameraIdle(); }
    public interface OnMapLoadedCallback { void onMapLoaded(); }
    public interface CancelableCallback {
        void onFinish();
        void onCancel();
    }
    public interface SnapshotReadyCallback { void onSnapshotReady(Bitmap snapshot); }
}
