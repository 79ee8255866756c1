// Stand-in for the Google Maps SDK's CircleOptions: centre, radius (metres) and style a circle starts with.
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Public fields and no getters here; the SDK's CircleOptions exposes these values through getters
 * such as getCenter and getRadius.
 */
public class CircleOptions {
    public LatLng center;
    public double radius;
    public float strokeWidth = 10f;
    public int strokeColor = 0xff000000;
    public int fillColor = 0;
    public float zIndex;
    public boolean visible = true;
    public boolean clickable;
    public List<PatternItem> strokePattern;

    public CircleOptions center(LatLng center) { this.center = center; return this; }
    public CircleOptions radius(double radius) { this.radius = radius; return this; }
    public CircleOptions strokeWidth(float width) { strokeWidth = width; return this; }
    public CircleOptions strokeColor(int color) { strokeColor = color; return this; }
    public CircleOptions fillColor(int color) { fillColor = color; return this; }
    public CircleOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
    public CircleOptions visible(boolean visible) { this.visible = visible; return this; }
    public CircleOptions clickable(boolean clickable) { this.clickable = clickable; return this; }
    public CircleOptions strokePattern(List<PatternItem> pattern) { strokePattern = pattern; return this; }
}
