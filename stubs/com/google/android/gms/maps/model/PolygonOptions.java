// Stand-in for the Google Maps SDK's PolygonOptions: outline, holes and style a polygon starts with.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolygonOptions {
    public final List<LatLng> points = new ArrayList<>();
    public final List<List<LatLng>> holes = new ArrayList<>();
    public float strokeWidth = 10f;
    public int strokeColor = 0xff000000;
    public int fillColor = 0;
    public float zIndex;
    public boolean visible = true;
    public boolean geodesic;
    public boolean clickable;

    public PolygonOptions add(LatLng point) { points.add(point); return this; }
    public PolygonOptions add(LatLng... points) { for (LatLng p : points) this.points.add(p); return this; }
    public PolygonOptions addAll(Iterable<LatLng> points) { for (LatLng p : points) this.points.add(p); return this; }
    public PolygonOptions addHole(Iterable<LatLng> points) {
        List<LatLng> hole = new ArrayList<>();
        for (LatLng p : points) hole.add(p);
        holes.add(hole);
        return this;
    }
    public PolygonOptions strokeWidth(float width) { strokeWidth = width; return this; }
    public PolygonOptions strokeColor(int color) { strokeColor = color; return this; }
    public PolygonOptions fillColor(int color) { fillColor = color; return this; }
    public PolygonOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
    public PolygonOptions visible(boolean visible) { this.visible = visible; return this; }
    public PolygonOptions geodesic(boolean geodesic) { this.geodesic = geodesic; return this; }
    public PolygonOptions clickable(boolean clickable) { this.clickable = clickable; return this; }
}
