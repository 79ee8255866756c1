// Stand-in for the Google Maps SDK's Polyline: a line overlay kept as a plain object on the stand-in map.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;
import java.util.ArrayList;
import java.util.List;

/**
 * Setters only store their value for the matching getter and nothing is drawn, unlike the SDK's
 * Polyline, whose setters change the line shown on the map.
 */
public final class Polyline {
    private final GoogleMap map;
    private final String id;
    private List<LatLng> points;
    private float width, zIndex;
    private int color, jointType;
    private boolean visible, geodesic, clickable;
    private Cap startCap, endCap;
    private List<PatternItem> pattern;
    private Object tag;

    public Polyline(GoogleMap map, String id, PolylineOptions options) {
        this.map = map;
        this.id = id;
        points = new ArrayList<>(options.getPoints());
        width = options.getWidth();
        color = options.getColor();
        zIndex = options.getZIndex();
        visible = options.getVisible();
        geodesic = options.getGeodesic();
        clickable = options.getClickable();
        startCap = options.getStartCap();
        endCap = options.getEndCap();
        jointType = options.getJointType();
        pattern = options.getPattern();
    }

    public String getId() { return id; }
    public List<LatLng> getPoints() { return new ArrayList<>(points); }
    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); }
    public float getWidth() { return width; }
    public void setWidth(float width) { this.width = width; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isGeodesic() { return geodesic; }
    public void setGeodesic(boolean geodesic) { this.geodesic = geodesic; }
    public boolean isClickable() { return clickable; }
    public void setClickable(boolean clickable) { this.clickable = clickable; }
    public Cap getStartCap() { return startCap; }
    public void setStartCap(Cap cap) { startCap = cap; }
    public Cap getEndCap() { return endCap; }
    public void setEndCap(Cap cap) { endCap = cap; }
    public int getJointType() { return jointType; }
    public void setJointType(int type) { jointType = type; }
    public List<PatternItem> getPattern() { return pattern; }
    public void setPattern(List<PatternItem> pattern) { this.pattern = pattern; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }

    public void remove() {
        map.removeOverlay(this);
    }

    @Override public boolean equals(Object o) {
        return o instanceof Polyline && ((Polyline) o).id.equals(id);
    }

    @Override public int hashCode() {
        return id.hashCode();
    }
}
