/*
 * Builds Google Maps polyline, polygon and marker options with a shared style: geodesic, clickable
 * shapes, and by default bevel joints and round caps on polylines. Markers are tagged through
 * their snippet as "marker", "marker_mid" or "marker_poi", and selectMarker reads that tag to
 * decide whether to open an info window. addMarkers chooses each marker's kind from the point's
 * position in the list.
 */
package lt.bratero.fieldsareameasure.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;

import java.util.ArrayList;
import java.util.List;

import lt.bratero.fieldsareameasure.FAMApp;
import lt.bratero.fieldsareameasure.R;

public class Drawing {

    /**
     * Defaults to bevel joints with the same round cap on both ends.
     */
    public static Polyline drawPolyline(List<LatLng> points, int color, int width) {
        return drawPolyline(points, color, width, JointType.BEVEL, new RoundCap());
    }

    /**
     * A null or empty point list skips building the options.
     */
    public static Polyline drawPolyline(List<LatLng> points, int color, int width, int jointType, Cap cap) {
        if (points != null && points.size() > 0) {
            PolylineOptions polyLineOptions = new PolylineOptions();
            polyLineOptions.addAll(points);
            polyLineOptions.color(color);
            polyLineOptions.width(width);
            polyLineOptions.geodesic(true);
            polyLineOptions.clickable(true);
            polyLineOptions.jointType(jointType);
            polyLineOptions.startCap(cap).endCap(cap);
        }
        return null;
    }

    /**
     * Defaults the stroke joint type to JointType.DEFAULT.
     */
    public static Polygon drawPolygon(List<LatLng> points, int fillColor, int strokeColor, int strokeWidth) {
        return drawPolygon(points, fillColor, strokeColor, strokeWidth, JointType.DEFAULT);
    }

    public static Polygon drawPolygon(List<LatLng> points, int fillColor, int strokeColor, int strokeWidth, int strokeJointType) {
        if (points != null && points.size() > 0) {
            PolygonOptions polygonOptions = new PolygonOptions();
            polygonOptions.addAll(points);
            polygonOptions.fillColor(fillColor);
            polygonOptions.strokeColor(strokeColor);
            polygonOptions.strokeWidth(strokeWidth);
            polygonOptions.geodesic(true);
            polygonOptions.clickable(true);
            polygonOptions.strokeJointType(strokeJointType);
        }
        return null;
    }

    /**
     * When isMidVisible is true, odd indices get mid markers and even indices regular markers;
     * five points give regular, mid, regular, mid, regular. When it is false, every point gets a
     * regular marker. A null or empty list gives an empty result list.
     */
    public static List<Marker> addMarkers(List<LatLng> points, boolean isMidVisible) {
        List<Marker> markers = new ArrayList<>();
        if (points != null && points.size() > 0) {
            for (int pointer = 0; pointer < points.size(); pointer++) {
                Marker marker = null;
                if (isMidVisible && pointer % 2 != 0) {
                    marker = addMidMarker(points.get(pointer));
                } else {
                    marker = addMarker(points.get(pointer));
                }
                markers.add(marker);
            }
        }
        return markers;
    }

    /**
     * An anchor of 0.5, 0.5 centers the icon on the point instead of placing the icon's bottom
     * edge there.
     */
    public static Marker addMarker(LatLng point) {
        if (point != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.draggable(false);
            markerOptions.position(point);
            markerOptions.snippet("marker");
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker));
            markerOptions.anchor(0.5F, 0.5F);
        }
        return null;
    }

    /**
     * The POI id becomes the title as text, and the poi_icon bitmap is recolored with color before
     * being used as the icon.
     */
    public static Marker addPOI(Long poiId, LatLng point, int color) {
        if (point != null) {
            Bitmap bmp = BitmapFactory.decodeResource(FAMApp.Companion.getContext().getResources(), R.drawable.poi_icon);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.draggable(false);
            markerOptions.position(point);
            markerOptions.title(poiId.toString());
            markerOptions.snippet("marker_poi");
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(Utils.changeBitmapColor(bmp, color)));
        }
        return null;
    }

    public static Marker addMidMarker(LatLng point) {
        if (point != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.draggable(false);
            markerOptions.position(point);
            markerOptions.snippet("marker_mid");
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_mid));
            markerOptions.anchor(0.5F, 0.5F);
        }
        return null;
    }

    /**
     * Swaps in the selected icon anchored at its top center, then opens the info window unless the
     * snippet is "marker_poi"; a null snippet counts as not a POI.
     */
    public static void selectMarker(Marker marker) {
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_selected));
        marker.setAnchor(0.5F, 0F);
        if (marker.getSnippet() != null && marker.getSnippet().equals("marker_poi"))
            return;
        marker.showInfoWindow();
    }

    public static void deselectMarker() {

    }
}
