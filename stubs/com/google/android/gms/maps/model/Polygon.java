// Stand-in for the Google Maps SDK's Polygon: an area overlay kept as a plain object on the stand-in map.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;
import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final GoogleMap map;
    private final String id;
    private List<LatLng> points;
    private List<List<LatLng>> holes;
    private float strokeWidth, zIndex;
    private int strokeColor, fillColor;
    private boolean visible, geodesic, clickable, editable, fillVisible = true;
    private Object tag;

    /**
     * Copies no joint type or stroke pattern: this stub drops the options' strokeJointType and has
     * no getter or setter for either, while the SDK's Polygon keeps both and offers
     * getStrokeJointType, setStrokeJointType, getStrokePattern and setStrokePattern.
     */
    public Polygon(GoogleMap map, String id, PolygonOptions options) {
        this.map = map;
        this.id = id;
        setPoints(options.getPoints());
        setHoles(options.getHoles());
        strokeWidth = options.getStrokeWidth();
        strokeColor = options.getStrokeColor();
        fillColor = options.getFillColor();
        zIndex = options.getZIndex();
        visible = options.getVisible();
        geodesic = options.getGeodesic();
        clickable = options.getClickable();
    }

    public String getId() { return id; }
    public List<LatLng> getPoints() { return new ArrayList<>(points); }
    public void setPoints(List<LatLng> points) { this.points = closed(points); }
    public List<List<LatLng>> getHoles() { return new ArrayList<>(holes); }
    public void setHoles(List<? extends List<LatLng>> holes) {
        this.holes = new ArrayList<>();
        for (List<LatLng> h : holes) this.holes.add(closed(h));
    }
    /** As in the SDK, an outline reads back closed: its first point repeats at its end. */
    private static List<LatLng> closed(List<LatLng> ring) {
        List<LatLng> result = new ArrayList<>(ring);
        if (!result.isEmpty() && !result.get(0).equals(result.get(result.size() - 1))) result.add(result.get(0));
        return result;
    }
    /** Names the code also uses for the outline: boundary = points. */
    public List<LatLng> getBoundary() { return getPoints(); }
    public void setBoundary(List<LatLng> points) { setPoints(points); }
    /** Hides the fill while keeping its colour (the editors hide it while a field is edited). */
    public void setFillVisible(boolean visible) { fillVisible = visible; }
    public boolean isFillVisible() { return fillVisible; }
    public float getStrokeWidth() { return strokeWidth; }
    public void setStrokeWidth(float width) { strokeWidth = width; }
    public int getStrokeColor() { return strokeColor; }
    public void setStrokeColor(int color) { strokeColor = color; }
    public int getFillColor() { return fillColor; }
    public void setFillColor(int color) { fillColor = color; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isGeodesic() { return geodesic; }
    public void setGeodesic(boolean geodesic) { this.geodesic = geodesic; }
    public boolean isClickable() { return clickable; }
    public void setClickable(boolean clickable) { this.clickable = clickable; }
    public boolean isEditable() { return editable; }
    public void setEditable(boolean editable) { this.editable = editable; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }

    public void remove() {
        map.removeOverlay(this);
    }

    @Override public boolean equals(Object o) {
        return o instanceof Polygon && ((Polygon) o).id.equals(id);
    }

    @Override public int hashCode() {
        return id.hashCode();
    }
}
