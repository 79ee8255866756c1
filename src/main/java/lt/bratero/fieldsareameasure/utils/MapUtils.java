/*
 * Converts between map geometry and WKT text through one shared WKTReader and WKTWriter, looks up
 * place names with the Android Geocoder, and does the field measurements. Distances from
 * distanceBetween are in kilometres, while the SphericalUtil-based methods work in metres and
 * report area in hectares. pointsReduction builds on distanceBetween, deg2rad, havX and havY to
 * thin a traced line. The geocoder helpers return an empty string instead of failing when there is
 * no location, no result or an IOException.
 */
package lt.bratero.fieldsareameasure.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import java.io.IOException;
import java.util.List;

import lt.bratero.fieldsareameasure.utils.wkt.WKTReader;
import lt.bratero.fieldsareameasure.utils.wkt.WKTWriter;

public class MapUtils {

    /**
     * Static and shared by every conversion call in the process.
     */
    static WKTReader wktReader = new WKTReader();
    static WKTWriter wktWriter = new WKTWriter();


    public static String polygon2WKT(List<List<LatLng>> polygon){
        return wktWriter.writePolygon(polygon);
    }

    public static String pointToWKT(LatLng p){
        return wktWriter.writePoint(p);
    }

    public static String polyline2WKT(List<LatLng> polyline){
        return wktWriter.writeLineString(polyline);
    }

    public static List<List<LatLng>> WKT2Polygon(String polygon){
        return wktReader.readPolygon(polygon);
    }

    public static LatLng fromWKTPointToLatLng(String wktPoint){
        return wktReader.readPoint(wktPoint);
    }

    public static List<LatLng> wkt2Polyline(String wktPolyline){
        return wktReader.readLineString(wktPolyline);
    }


    /**
     * Reads only the first geocoder result and returns its sub-admin area, or "" when the location
     * is null, nothing matches or the lookup throws.
     */
    public static String getMunicipalitytName(Context ctx, LatLng currentLocation) {
        String name = "";
        if (currentLocation == null) {
            return name;
        }

        try {
            List<Address> lstAdd = getAddress(ctx, currentLocation);
            if (lstAdd != null && lstAdd.size() > 0) {
                if (lstAdd.get(0) != null) {
                    if (lstAdd.get(0).getSubAdminArea() != null) {
                        // A literal "null" string is treated the same as a missing value.
                        if (!lstAdd.get(0).getSubAdminArea().equals("null")) {
                            Log.e("SubAdminArea", lstAdd.get(0).getSubAdminArea());
                            name = lstAdd.get(0).getSubAdminArea();
                        }
                    }
                }

            }
        } catch (IOException e) {
            e.printStackTrace();

        }
        return name;
    }

    /**
     * Unlike getMunicipalitytName, this scans the results in order and stops at the first usable
     * admin area.
     */
    public static String getDistrictName(Context ctx, LatLng currentLocation) {
        String name = "";
        if (currentLocation == null) {
            return name;
        }

        try {
            List<Address> lstAdd = getAddress(ctx, currentLocation);
            if (lstAdd != null && lstAdd.size() > 0) {
                for(int i=0;i<lstAdd.size();i++) {
                    if (lstAdd.get(i) != null) {
                        if (lstAdd.get(i).getAdminArea() != null) {
                            if (!lstAdd.get(i).getAdminArea().equals("null")) {
                                Log.e("AdminArea", lstAdd.get(i).getAdminArea());
                                name = lstAdd.get(i).getAdminArea();
                                break;
                            }
                        }
                    }
                }

            }
        } catch (IOException e) {
            e.printStackTrace();

        }
        return name;
    }

    /**
     * Asks the Geocoder for at most one address, so callers see a list of zero or one entries;
     * network or service errors surface as IOException.
     */
    public static List<Address> getAddress(Context ctx, LatLng latlng) throws IOException {
        Geocoder geoCoder = new Geocoder(ctx);
        return geoCoder.getFromLocation(latlng.latitude, latlng.longitude, 1);
    }


    /**
     * Edits pList in place and returns the same list. The first pass drops a point whose next
     * neighbour is under 2.5 m away. The second pass drops a middle point when the triangle it
     * forms with its neighbours is too flat. The loop bounds (size - 2, size - 3) keep the last
     * points from being tested, so the end of the line survives.
     */
    public static List<LatLng> pointsReduction(List<LatLng> pList) {

        // drop points closer than 2.5 m (distance is in km)
        for (int i = 0; i < pList.size() - 2; i++) {
            if (distanceBetween(pList.get(i), pList.get(i + 1)) < 2.5e-3) {
                pList.remove(i);
                // Stepping back re-tests the new neighbour at the same index; at i = 0 this gives
                // -1, and the loop increment brings it back to 0.
                i--;
            }
        }
        for (int i = 0; i < pList.size() - 3; i++) {
            double x1 = havX(deg2rad(pList.get(i).latitude), deg2rad(pList.get(i).longitude));
            double x2 = havX(deg2rad(pList.get(i + 1).latitude), deg2rad(pList.get(i + 1).longitude));
            double x3 = havX(deg2rad(pList.get(i + 2).latitude), deg2rad(pList.get(i + 2).longitude));
            double y1 = havY(deg2rad(pList.get(i).latitude), deg2rad(pList.get(i).longitude));
            double y2 = havY(deg2rad(pList.get(i + 1).latitude), deg2rad(pList.get(i + 1).longitude));
            double y3 = havY(deg2rad(pList.get(i + 2).latitude), deg2rad(pList.get(i + 2).longitude));
            // Signed triangle area (km²) from the shoelace formula on the havX/havY plane
            // coordinates.
            double s = (x1 * (y2 - y3) + x2 * (y3 - y1) + x3 * (y1 - y2)) / 2;
            double distance = distanceBetween(pList.get(i), pList.get(i + 2));
            // Since area = base × height / 2, |s| < 0.25 × base means the middle point lies within
            // 0.5 km of the line joining its neighbours.
            if (s > -0.25 * distance && s < 0.25 * distance) {
                pList.remove(i + 1);
                i--;
            }

        }

        return pList;
    }


    /**
     * Haversine great-circle distance on a 6371 km sphere, in kilometres; for example, points 1°
     * of latitude apart give about 111.2 km.
     */
    public static double distanceBetween(LatLng r1, LatLng r2){
        Double dLat= deg2rad(r2.latitude-r1.latitude);
        Double dLon= deg2rad(r2.longitude - r1.longitude);

        Double a=
                Math.sin(dLat/2) * Math.sin(dLat/2)
                        + Math.cos(deg2rad(r1.latitude)) * Math.cos(deg2rad(r2.latitude))
                        * Math.sin(dLon/2) * Math.sin(dLon/2)
                ;
        Double c= 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));
        Double d=6371 * c ;// KM !!!

        return  d+0;


    }

    public static double deg2rad(double deg) {
        return deg * Math.PI / 180;
    }

    /**
     * With a = latitude and b = longitude in radians, gives the x coordinate of the point
     * projected onto the equatorial plane, in km; havY gives the matching y.
     */
    public static double havX(double a, double b){
        return Math.cos(a) * 6371 * Math.cos(b);

    }

    public static double havY(double a, double b){
        return Math.cos(a) * 6371 * Math.sin(b);

    }


    /**
     * SphericalUtil returns square metres; each inner ring is subtracted as a hole, and dividing
     * by 10000 converts to hectares.
     */
    public static double computeArea(List<LatLng> points, List<List<LatLng>> innerPolygons){
        double area = SphericalUtil.computeArea(points);
        for(List<LatLng> inner : innerPolygons){
            area = area - SphericalUtil.computeArea(inner);
        }
        return area / 10000;
    }

    /**
     * Circle area in hectares from a radius in metres; r = 100 gives 31415.9 m², which is 3.14 ha.
     */
    public static double computeArea(double r) {
       return Math.pow(r, 2) * Math.PI / 10000;
    }


    /**
     * Sums the outer ring and every inner ring in metres; the modulo index closes each ring back
     * to its first point, and rings with fewer than two points add nothing.
     */
    public static double computePerimeter(List<LatLng> points, List<List<LatLng>> innerPolygons) {
        double r = 0;

        if (points.size() > 1) {
            for (int i = 0; i < points.size(); i++) {
                r = r + SphericalUtil.computeDistanceBetween(points.get(i), points.get((i + 1) % points.size()));
            }
        }
        for(int i =0;i<innerPolygons.size();i++) {
            List<LatLng> inner = innerPolygons.get(i);
            if (inner.size() > 1) {
                for (int j = 0; j < inner.size(); j++) {
                    r = r + SphericalUtil.computeDistanceBetween(inner.get(j), inner.get((j + 1) % inner.size()));
                }
            }
        }

        return r;
    }

    /**
     * Wraps each signed difference up to non-negative in 180° steps, then takes the smaller one;
     * with 350 and 10, the first is 340 and the second is -340 → -160 → 20, so the result is 20.
     */
    public static double getBearingDifference(double bearing1, double bearing2){
        double compassHeading1 = bearing1- bearing2;
        double compassHeading2 = bearing2 - bearing1;

        while (compassHeading1 < 0) {
            compassHeading1 += 180;
        }
        while (compassHeading2 < 0) {
            compassHeading2 += 180;
        }

        return Math.min(compassHeading1, compassHeading2);
    }

    /**
     * Overcome the cases where lat/lng is out of range
     */
    public static LatLng normalizeCoordinates(LatLng latLng) {
        // Clamps latitude to [-85, 85]; longitude passes through unchanged.
        double latitude = latLng.latitude;
        if (latitude > 85) {
            latitude = 85;
        }

        if (latitude < -85) {
            latitude = -85;
        }
        return new LatLng(latitude, latLng.longitude);
    }



    public static double computePerimeter(double r) {
        return 2 * Math.PI * r;
    }
}
