/*
 * Spherical geometry helpers for map bounds, polygons and paths. Points become unit vectors on a
 * sphere through toCartesian, with latitude first adjusted by a fixed ellipsoid factor.
 * segmentIntersection tests two great-circle arcs for a crossing, and intersects uses it on every
 * pair of box edges before falling back to corner containment. Area and length are worked out per
 * ring, with the first ring as the outer boundary.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public final class SphericalGeometry {
    public static final SphericalGeometry INSTANCE = new SphericalGeometry();

    /**
     * Each box gives four edge arcs, each running between its two stored corners and the two
     * corners made by crossing one corner's latitude with the other's longitude. Up to 16 edge
     * pairs are tested, and the first crossing returns true.
     */
    public static boolean intersects(LatLngBounds a, LatLngBounds b) {
        LatLng a2 = new LatLng(a.b.latitude, a.a.longitude);
        LatLng b2 = new LatLng(a.a.latitude, a.b.longitude);

        LatLng c = new LatLng(b.b.latitude, b.a.longitude);
        LatLng d = new LatLng(b.a.latitude, b.b.longitude);

        List<LatLongPair> edgesA = new ArrayList<>();
        edgesA.add(new LatLongPair(a2, a.b));
        edgesA.add(new LatLongPair(a.b, b2));
        edgesA.add(new LatLongPair(b2, a.a));
        edgesA.add(new LatLongPair(a.a, a2));

        List<LatLongPair> edgesB = new ArrayList<>();
        edgesB.add(new LatLongPair(c, b.b));
        edgesB.add(new LatLongPair(b.b, d));
        edgesB.add(new LatLongPair(d, b.a));
        edgesB.add(new LatLongPair(b.a, c));

        int i = 0;
        for (LatLongPair ea : edgesA) {
            // The counter only guards against wrapping past Integer.MAX_VALUE. Neither i nor j is
            // used in the test.
            if (i < 0) {
                IndexChecks.throwIndexOverflow();
                throw null;
            }
            int j = 0;
            for (LatLongPair eb : edgesB) {
                if (j < 0) {
                    IndexChecks.throwIndexOverflow();
                    throw null;
                }
                if (segmentIntersection((LatLng) ea.first, (LatLng) ea.second, (LatLng) eb.first, (LatLng) eb.second) != null) {
                    return true;
                }
                j++;
            }
            i++;
        }
        // No edges cross: the boxes still overlap if one holds a corner of the other
        return a.contains(c) || a.contains(b.b) || a.contains(d) || a.contains(b.a) || b.contains(a2) || b.contains(a.b) || b.contains(b2) || b.contains(a.a);
    }

    /**
     * The first ring counts as the outer shell and every later ring is subtracted as a hole. For
     * example, a shell of 100 with holes of 10 and 5 gives 85. An empty list gives 0.
     */
    public static double computeNetArea(List<? extends List<LatLng>> points) {
        if (points.isEmpty()) {
            return 0.0;
        }
        double shellArea = 0.0;
        double holeArea = 0.0;
        int i = 0;
        for (List<LatLng> shell : points) {
            if (i < 0) {
                IndexChecks.throwIndexOverflow();
                throw null;
            }
            if (i == 0) {
                shellArea = GeoMath.computeArea(shell);
            } else {
                holeArea += GeoMath.computeArea(shell);
            }
            i++;
        }
        return shellArea - holeArea;
    }

    public static double computeLength(List<? extends List<LatLng>> points) {
        // getClass makes a null list fail at once with a NullPointerException.
        points.getClass();
        double length = 0.0;
        if (points.isEmpty()) {
            return 0.0;
        }
        // Only the first ring is measured, and any later rings are ignored.
        List<LatLng> path = ListUtils.toMutableList(points.get(0));
        if (path.size() < 2) {
            return 0.0;
        }
        // An open ring is closed by adding its first point at the end, so the return leg is
        // counted. For example, four square corners become five points and four legs.
        if (!ObjectEquality.areEqual(path.get(0), path.get(path.size() - 1))) {
            path.add(path.get(0));
        }
        int i = 0;
        for (LatLng point : path) {
            if (i < 0) {
                IndexChecks.throwIndexOverflow();
                throw null;
            }
            if (i > 0) {
                // Each point after the first adds its distance from the point before it.
                length += GeoMath.computeDistance(path.get(i - 1), point);
            }
            i++;
        }
        return length;
    }

    /**
     * Returns a crossing point of the two arcs, or null when neither point where the great circles
     * meet lies on both arcs.
     */
    public static LatLng segmentIntersection(LatLng lineA1, LatLng lineA2, LatLng lineB1, LatLng lineB2) {
        lineA1.getClass();
        lineA2.getClass();
        lineB1.getClass();
        lineB2.getClass();

        Vector3 a1 = toCartesian(lineA1);
        Vector3 a2 = toCartesian(lineA2);

        Vector3 b1 = toCartesian(lineB1);
        Vector3 b2 = toCartesian(lineB2);

        // Normals of the two great circles
        Vector3 avB1 = new Vector3();
        a1.cross(a2, avB1);
        Vector3 avB2 = new Vector3();
        b1.cross(b2, avB2);

        // The circles meet at the two opposite points along the cross product of their normals
        avB1.cross(avB2, avB1);

        Vector3 v1 = avB1;
        Vector3 v2 = avB2;
        // avB2 is no longer needed after the cross product, so its storage is reused for v2, the
        // opposite point of v1.
        v2.x = v1.x * -1.0;
        v2.y = v1.y * -1.0;
        v2.z = v1.z * -1.0;
        double a1Dota2 = a1.dot(a2);
        double b1Dotb2 = b1.dot(b2);

        double a1_v1_dot = a1.dot(v1);
        double a2_v1_dot = a2.dot(v1);
        double a1_v2_dot = a1.dot(v2);
        double a2_v2_dot = a2.dot(v2);

        double b1_v1_dot = b1.dot(v1);
        double b2_v1_dot = b2.dot(v1);
        double b1_v2_dot = b1.dot(v2);
        double b2_v2_dot = b2.dot(v2);

        // A candidate lies on an arc when it is no farther from either end than the ends are from each other
        Vector3[] vs = new Vector3[]{null, null};
        if (a1_v1_dot >= a1Dota2 && a2_v1_dot >= a1Dota2 && b1_v1_dot >= b1Dotb2 && b2_v1_dot >= b1Dotb2) {
            vs[0] = v1;
        }
        if (a1_v2_dot >= a1Dota2 && a2_v2_dot >= a1Dota2 && b1_v2_dot >= b1Dotb2 && b2_v2_dot >= b1Dotb2) {
            vs[1] = v2;
        }
        // When both candidates pass, v1 is returned.
        if (vs[0] != null) {
            // Longitude comes from atan2 of y and x, converted to degrees, so it falls in the
            // range (-180, 180].
            return new LatLng(vs[0].latitudeDegrees(), Math.atan2(vs[0].y, vs[0].x) * AngleUnit.DECIMAL_DEGREE.unitsPerRadian);
        } else if (vs[1] != null) {
            return new LatLng(vs[1].latitudeDegrees(), Math.atan2(vs[1].y, vs[1].x) * AngleUnit.DECIMAL_DEGREE.unitsPerRadian);
        }
        return null;
    }

    /**
     * Returns five points, the four corners in order with the first repeated at the end, so the
     * ring is already closed for computeLength.
     */
    public static ArrayList boundsCorners(LatLngBounds bounds) {
        ArrayList corners = new ArrayList<>();
        corners.add(new LatLng(bounds.b.latitude, bounds.a.longitude));
        corners.add(new LatLng(bounds.b.latitude, bounds.b.longitude));
        corners.add(new LatLng(bounds.a.latitude, bounds.b.longitude));
        corners.add(new LatLng(bounds.a.latitude, bounds.a.longitude));
        corners.add(new LatLng(bounds.b.latitude, bounds.a.longitude));
        return corners;
    }

    public static Vector3 toCartesian(LatLng p) {
        p.getClass();
        double unitsPerRadian = AngleUnit.DECIMAL_DEGREE.unitsPerRadian;
        // Dividing by units per radian turns degrees into radians.
        double lonRad = p.longitude / unitsPerRadian;
        // Geodetic to geocentric latitude on the WGS84 ellipsoid (factor 1 - e^2)
        double latRad = Math.atan(Math.tan(p.latitude / unitsPerRadian) * 0.9933056200098587);
        double cosLat = Math.cos(latRad);
        // This is the standard unit-sphere mapping. For example, latitude 0 and longitude 90 give
        // the vector (0, 1, 0).
        double x = Math.cos(lonRad) * cosLat;
        double y = Math.sin(lonRad) * cosLat;
        double z = Math.sin(latRad);
        Vector3 v = new Vector3();
        v.x = x;
        v.y = y;
        v.z = z;
        return v;
    }
}
