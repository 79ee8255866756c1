/*
 * Geometry helpers for a field-mapping map: they measure distances, bearings and areas on LatLng
 * points, test overlaps, and fill a polygon with parallel lines. Straight-line work such as
 * intersections, bounding boxes and line prolonging is done on planar coordinates from ToMercator
 * and mapped back with ToLonLat. Distances and bearings come from Android's
 * Location.distanceBetween or from SphericalUtil. setShtirch4 chains most of the other methods: it
 * builds a bounding box, prolongs a guide line, steps parallel copies of it sideways, and crops
 * each copy to the polygon through cropLineToAreaa. The class keeps no state, so its methods can
 * be called in any order.
 */
package lt.bratero.fieldsareameasure.utils;

import android.location.Location;

import androidx.core.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineSegment;
import org.locationtech.jts.geom.LinearRing;
import org.locationtech.jts.geom.Polygon;

public class CCalcs {
	/**
	 * Returns lastLineNum while the point stays within maxDist of that line. Otherwise it scans
	 * every line and returns the index of one strictly closer than the last line, or -1 when none
	 * is. A line with fewer than two points is skipped, because distanceBetweenPolylineAndPoint
	 * gives null for it.
	 */
	public int getNearestLineIndexGoogle(LatLng lng, List<List<LatLng>> polylines, int lastLineNum, double maxDist) {
        int result = -1;
        if (polylines == null || polylines.isEmpty()) {
            return result;
        }

        if (lastLineNum > -1) {
            List<LatLng> line = polylines.get( lastLineNum);
            Pair<Double, Integer> lineResult = distanceBetweenPolylineAndPoint( line, lng);
            if (lineResult != null && lineResult.first < maxDist) {
                return lastLineNum;
            }
        }

        // Sets the starting value to beat: the last line's own distance, or Double.MAX_VALUE when
        // no last line is given. When the last line is the nearest one but is not within maxDist,
        // no line is strictly closer, so the method returns -1.
        Pair<Double, Integer> minDiment = lastLineNum > -1 ? distanceBetweenPolylineAndPoint( polylines.get( lastLineNum), lng) : new Pair<Double, Integer>( Double.MAX_VALUE, -1);
        if (minDiment == null) {
            return -1;
        }

        Double minDistance = minDiment.first;
        for (int i = 0; i < polylines.size(); i++) {
            Pair<Double, Integer> lineResult = distanceBetweenPolylineAndPoint( polylines.get( i), lng);
            if (lineResult == null) {
                continue;
            }
            if (minDistance > lineResult.first) {
                minDistance = lineResult.first;
                result = i;
            }
        }

        return result;
    }

    /**
     * Follows the same rules as getNearestLineIndexGoogle, but returns the index together with its
     * distance, or null where that method returns -1.
     */
    public Pair<Integer, Double> getNearestLineAccordingLastLine(LatLng lng, List<List<LatLng>> polylines, int lastLineNum, double maxDist) {
        Pair<Integer, Double> result = null;
        if (polylines == null || polylines.isEmpty()) {
            return result;
        }

        if (lastLineNum > -1) {
            List<LatLng> line = polylines.get( lastLineNum);
            Pair<Double, Integer> lineResult = distanceBetweenPolylineAndPoint( line, lng);
            if (lineResult != null && lineResult.first < maxDist) {
                return new Pair<>( lastLineNum, lineResult.first);
            }
        }

        Pair<Double, Integer> minDiment = lastLineNum > -1 ? distanceBetweenPolylineAndPoint( polylines.get( lastLineNum), lng) : new Pair<Double, Integer>( Double.MAX_VALUE, -1);
        if (minDiment == null) {
            return result;
        }

        Double minDistance = minDiment.first;
        for (int i = 0; i < polylines.size(); i++) {
            Pair<Double, Integer> lineResult = distanceBetweenPolylineAndPoint( polylines.get( i), lng);
            if (lineResult == null) {
                continue;
            }
            if (minDistance > lineResult.first) {
                minDistance = lineResult.first;
                result = new Pair<>( i, minDistance);
            }
        }

        return result;
    }

    /**
     * Computes a Mercator bounding box of the ring as {max x, max y, min x, min y}. The list must
     * not be empty, because the box is seeded from its first point. Starting the loop at i = -1
     * adds the closing edge from the last point back to the first.
     */
    public double[] getBoundingBoxx(List<LatLng> latLngs) {
        LineSegment lSeg1;
        // Mercator box: max x, max y, min x, min y
        double[] bBox = new double[4];
        bBox[0] = ToMercator(latLngs.get( 0)).x;
        bBox[1] = ToMercator(latLngs.get( 0)).y;

        bBox[2] = ToMercator(latLngs.get( 0)).x;
        bBox[3] = ToMercator(latLngs.get( 0)).y;

        for (int i = -1; i < latLngs.size() - 1; i++) {
            if (i < 0) {
                lSeg1 = new LineSegment( ToMercator(latLngs.get( latLngs.size() - 1)), ToMercator(latLngs.get( i + 1)));
            } else {
                lSeg1 = new LineSegment( ToMercator(latLngs.get( i)), ToMercator(latLngs.get( i + 1)));
            }
            if (bBox[0] < lSeg1.p0.x) {
                bBox[0] = lSeg1.p0.x;
            }
            if (bBox[1] < lSeg1.p0.y) {
                bBox[1] = lSeg1.p0.y;
            }

            if (bBox[2] > lSeg1.p0.x) {
                bBox[2] = lSeg1.p0.x;
            }
            if (bBox[3] > lSeg1.p0.y) {
                bBox[3] = lSeg1.p0.y;
            }
            if (bBox[0] < lSeg1.p1.x) {
                bBox[0] = lSeg1.p1.x;
            }
            if (bBox[1] < lSeg1.p1.y) {
                bBox[1] = lSeg1.p1.y;
            }

            if (bBox[2] > lSeg1.p0.x) {
                bBox[2] = lSeg1.p0.x;
            }
            if (bBox[3] > lSeg1.p0.y) {
                bBox[3] = lSeg1.p0.y;
            }
        }
        return bBox;
    }

    /**
     * Converts the Mercator endpoints back to LatLng and reads results[1], which
     * Location.distanceBetween fills with the initial bearing in degrees.
     */
    public double lineSegmentBearing(LineSegment lSeg) {
        double LatA = ToLonLat( lSeg.p0).latitude;
        double LatB = ToLonLat( lSeg.p1).latitude;
        double LonA = ToLonLat( lSeg.p0).longitude;
        double LonB = ToLonLat( lSeg.p1).longitude;
        float[] results = new float[3];
        Location.distanceBetween( LatA, LonA, LatB, LonB, results);
        return results[1];
    }

    public double lineSegmentBearing(LatLng A, LatLng B) {
        float[] results = new float[3];
        Location.distanceBetween( A.latitude, A.longitude,
                B.latitude, B.longitude, results);
        return results[1];
    }

    /**
     * SphericalUtil.computeHeading returns degrees in the range -180 to 180, while the
     * lineSegmentBearing methods use Location's bearing instead.
     */
    public double calculateHeading(LatLng from, LatLng to) {
        return SphericalUtil.computeHeading( from, to );
    }

    /**
     * Two boxes overlap when a corner of one lies inside the other. When they cross like a plus
     * sign, no corner is inside either box, so the edge-against-edge tests further down are also
     * needed.
     */
    public boolean isBoundsItersect(LatLngBounds b1, LatLngBounds b2) {
        // corners of the first bounds
        LatLng b11 = new LatLng( b1.northeast.latitude, b1.southwest.longitude );
        LatLng b12 = b1.northeast;
        LatLng b13 = new LatLng( b1.southwest.latitude, b1.northeast.longitude );
        LatLng b14 = b1.southwest;

        if ( b2.contains( b11 ) || b2.contains( b12 ) || b2.contains( b13 ) || b2.contains( b14 ) )
            return true;

        // corners of the second bounds
        LatLng b21 = new LatLng( b2.northeast.latitude, b2.southwest.longitude );
        LatLng b22 = b2.northeast;
        LatLng b23 = new LatLng( b2.southwest.latitude, b2.northeast.longitude );
        LatLng b24 = b2.southwest;

        if ( b1.contains( b21 ) || b1.contains( b22 ) || b1.contains( b23 ) || b1.contains( b24 ) )
            return true;

        // Pairs consecutive corners so the four arrays trace the box outline in order: north,
        // east, south and west edges.
        LatLng[] l11 = new LatLng[] { b11, b12 };
        LatLng[] l12 = new LatLng[] { b12, b13 };
        LatLng[] l13 = new LatLng[] { b13, b14 };
        LatLng[] l14 = new LatLng[] { b14, b11 };

        List<LatLng[]> b1lines = new ArrayList<>();
        b1lines.add( l11 );
        b1lines.add( l12 );
        b1lines.add( l13 );
        b1lines.add( l14 );

        LatLng[] l21 = new LatLng[] { b21, b22 };
        LatLng[] l22 = new LatLng[] { b22, b23 };
        LatLng[] l23 = new LatLng[] { b23, b24 };
        LatLng[] l24 = new LatLng[] { b24, b21 };

        List<LatLng[]> b2lines = new ArrayList<>();
        b2lines.add( l21 );
        b2lines.add( l22 );
        b2lines.add( l23 );
        b2lines.add( l24 );

        for ( int i = 0; i<b1lines.size(); i++) 
            for ( int i2 = 0; i2<b2lines.size(); i2++)
                if ( isLinesIntersect( b1lines.get( i ), b2lines.get( i2 ) ) )
                    return true;

        return false;
    }

    /**
     * Works in Mercator so each edge is a straight segment. JTS LineSegment.intersection returns
     * null only when the segments do not touch.
     */
    public boolean isLinesIntersect(LatLng[] l1, LatLng[] l2) {
        Coordinate p1[] = new Coordinate[] { null, null, null, null };
        p1[0] = ToMercator( l1[0] );
        p1[1] = ToMercator( l1[1] );
        p1[2] = ToMercator( l2[0] );
        p1[3] = ToMercator( l2[1] );
        LineSegment segment1 = new LineSegment( p1[0], p1[1] );
        LineSegment segment2 = new LineSegment( p1[2], p1[3] );

        if ( segment1.intersection( segment2 ) != null )
            return true;
        else
            return false;
    }

    public LatLng linesIntersectionPoint(LatLng[] l1, LatLng[] l2) {
        Coordinate p1[] = new Coordinate[] { null, null, null, null };
        p1[0] = ToMercator( l1[0] );
        p1[1] = ToMercator( l1[1] );
        p1[2] = ToMercator( l2[0] );
        p1[3] = ToMercator( l2[1] );
        LineSegment segment1 = new LineSegment( p1[0], p1[1] );
        LineSegment segment2 = new LineSegment( p1[2], p1[3] );

        Coordinate intersectionPoint = segment1.intersection( segment2 );

        if ( intersectionPoint == null )
            return null;
        else
            return ToLonLat( intersectionPoint );
    }

    /**
     * Spherical Mercator projection. Longitude is scaled so 180 maps to 20037508.34, so 90 gives x
     * = 10018754.17. For latitude 0, tan(45°) = 1 and the log is 0, so y = 0.
     */
    public Coordinate ToMercator(LatLng latlng) {
        double lng = latlng.longitude;
        double lat = latlng.latitude;
        double earthRad = 20037508.34;
        double x = lng * earthRad / 180;
        double pi = 3.1415926535897932384626433832795;
        double y = Math.log( Math.tan( ( 90 + lat ) * pi / 360 ) ) / ( pi / 180 );
        y = y * earthRad / 180;
        Coordinate merc = new Coordinate( x, y );
        return merc;
    }

    /**
     * Inverse of ToMercator: y is turned back into degrees, then passed through 2·atan(exp) − π/2.
     * The result is radians, and 57.2957… (180/π) converts it to degrees.
     */
    public LatLng ToLonLat(Coordinate p) {
        double earthRad = 20037508.34;
        double x = p.x;
        double lon = ( x / earthRad ) * 180;

        double y = p.y;
        y = y / earthRad * 180;
        double pi = 3.1415926535897932384626433832795;
        double lat = 2 * Math.atan( Math.exp( y * pi / 180 ) ) - pi / 2;
        lat = lat * 57.29577951308232;
        LatLng e = new LatLng( lat, lon );
        return e;
    }

    /**
     * Covers the polygon with lines parallel to p1→p2, spaced distance apart, and returns each
     * line's inside pieces as start→end pairs. The bearing is measured on the sphere, while
     * prolonging and cropping are done in Mercator.
     */
    public Map<LatLng, LatLng> setShtirch4(LatLng p1, LatLng p2, double distance, List<LatLng> polygon) {

        double l;
        LatLng currP3, currP4;

        LatLngBounds.Builder b = LatLngBounds.builder();
        for ( LatLng l1 : polygon )
            b.include( l1 );
        LatLngBounds bounds = b.build();

        double[] bBin = getBoundingBoxx( polygon );

        // Define rectangle corners

        l = distanceBetween( bounds.northeast, bounds.southwest );

        LatLng center = bounds.getCenter();

        double line1Bearing = lineSegmentBearing( p1, p2 );
        double line2Bearing = line1Bearing + 90;

        // Places two points at +l and −l from the centre along the perpendicular. The farthest gap
        // from p1/p2 to them is added to the length, so the prolonged guide line still crosses the
        // whole polygon after it has been shifted sideways.
        LatLng topLeftCorner = linePointByBearingAndDistancee( center, l, line2Bearing );
        LatLng topRightCorner = linePointByBearingAndDistancee( center, -l, line2Bearing );

        double mmMaxDistance = maxDistncebetweenLines(
                new LatLng[] { p1, p2 }, new LatLng[] { topLeftCorner, topRightCorner } );

        Map<LatLng, LatLng> corsses = new HashMap<>();
        LatLng[] _currP12 = prolongLine( p1, p2, l + mmMaxDistance );
        LatLng prolongedP1 = _currP12[0];
        LatLng prolongedP2 = _currP12[1];
        corsses = cropLineToAreaa( prolongedP1, prolongedP2, polygon, corsses );

        // shift parallel lines until two of them fall outside the bounding box
        double offset = distance;
        int outside = 0;
        // The counter is never reset inside the loop, so it stops after the second shifted line
        // that falls fully to one side of the box, even if those two lines are not consecutive.
        // Lines outside the box are still cropped, and they simply add no pairs.
        while ( outside < 2 ) {
            currP3 = linePointByBearingAndDistancee( prolongedP1, offset, line2Bearing );
            currP4 = linePointByBearingAndDistancee( prolongedP2, offset, line2Bearing );
            offset += distance;
            if ( ifNotInBounds( bBin, ToMercator( currP3 ), ToMercator( currP4 ) ) )
                outside++;
            corsses = cropLineToAreaa( currP3, currP4, polygon, corsses );
        }

        //reverse
        outside = 0;
        offset = distance;
        // Repeats the sweep on the other side. Since line2Bearing is line1Bearing + 90,
        // line1Bearing − 90 is the opposite perpendicular.
        while ( outside < 2 ) {
            currP3 = linePointByBearingAndDistancee( prolongedP1, offset, line1Bearing - 90 );
            currP4 = linePointByBearingAndDistancee( prolongedP2, offset, line1Bearing - 90 );

            offset += distance;
            if ( ifNotInBounds( bBin, ToMercator( currP3 ), ToMercator( currP4 ) ) )
                outside++;
            corsses = cropLineToAreaa( currP3, currP4, polygon, corsses );
        }
        return corsses;

    }

    /**
     * Returns true only when both endpoints lie beyond the same side of the {max x, max y, min x,
     * min y} box. A segment that crosses the box, or spans it from corner to corner, counts as in
     * bounds.
     */
    public boolean ifNotInBounds(double[] bBin, Coordinate p3, Coordinate p4) {

        if ( p3.x > bBin[0] && p4.x > bBin[0] ) return true;
        if ( p3.y > bBin[1] && p4.y > bBin[1] ) return true;
        if ( p3.x < bBin[2] && p4.x < bBin[2] ) return true;
        if ( p3.y < bBin[3] && p4.y < bBin[3] ) return true;
        return false;
    }

    /**
     * Compares every endpoint of one line with every endpoint of the other, seeded with the first
     * pair. It gives the smallest of these point-to-point distances in metres, which is not the
     * true segment-to-segment distance.
     */
    public double minDistncebetweenLines(LatLng line1[], LatLng line2[]) {
        double d = distanceBetween( line1[0], line2[0] );
        double cd;
        for ( int i = 0; i < line1.length; i++ )
            for ( int i2 = 0; i2 < line2.length; i2++ ) {
                cd = distanceBetween( line1[i], line2[i2] );
                if ( cd < d )
                    d = cd;
            }
        return d;
    }

    public double maxDistncebetweenLines(LatLng line1[], LatLng line2[]) {
        double d = distanceBetween( line1[0], line2[0] );
        double cd;
        for ( int i = 0; i < line1.length; i++ )
            for ( int i2 = 0; i2 < line2.length; i2++ ) {
                cd = distanceBetween( line1[i], line2[i2] );
                if ( cd > d )
                    d = cd;
            }
        return d;
    }

    /**
     * Adds the parts of line l1→l2 that lie inside the polygon to corsses and returns the same
     * map. The map is keyed by start LatLng, so a piece that starts at the same point as an
     * earlier one replaces it.
     */
    public Map<LatLng, LatLng>  cropLineToAreaa(LatLng l1, LatLng l2, List<LatLng> polygon, Map<LatLng, LatLng> corsses) {
        LineSegment l = new LineSegment( ToMercator( l1 ), ToMercator( l2 ) );

        List<Coordinate> intersections = new ArrayList<>();

        // As in getBoundingBoxx, i = -1 adds the closing edge, so the line is tested against every
        // side of the ring.
        for ( int i = -1; i < polygon.size() - 1; i++ ) {
            LineSegment lSeg1;
            if ( i < 0 ) {
                lSeg1 = new LineSegment( ToMercator( polygon.get( polygon.size() - 1 ) ), ToMercator( polygon.get( i + 1 ) ) );
            } else {
                lSeg1 = new LineSegment( ToMercator( polygon.get( i ) ), ToMercator( polygon.get( i + 1 ) ) );
            }
            Coordinate intP = l.intersection( lSeg1 );
            if ( intP != null )
                intersections.add( intP );
        }

        // order intersections along the line, then pair them up as inside segments
        if ( !intersections.isEmpty() )
            for ( int i = 0; i < intersections.size() - 1; i++ )
                for ( int j = i; j < intersections.size(); j++ ) {
                    // Orders the crossings by x + y, which follows the direction along the line
                    // when that direction is not along an x + y = constant diagonal.
                    if ( intersections.get( j ).x + intersections.get( j ).y < intersections.get( i ).x + intersections.get( i ).y ) {
                        Coordinate cTemp = intersections.get( i );
                        intersections.set( i, intersections.get( j ) );
                        intersections.set( j, cTemp );
                    }
                }
        // Pairs sorted crossings 0→1, 2→3 and so on as entry and exit points. With four crossings
        // a<b<c<d it stores a→b and c→d. With an odd count the last crossing has no partner.
        if ( !intersections.isEmpty() )
            for ( int i = 0; i < intersections.size() - 1; i++ )
                if ( i % 2 == 0 )
                    corsses.put( ToLonLat( intersections.get( i ) ), ToLonLat( intersections.get( i + 1 ) ) );

        return corsses;
    }

    /**
     * Gives the smaller angle between two bearings, from 0 to 180. For 350 and 10, r = 340 and k =
     * −340 + 360 = 20, so it returns 20.
     */
    public double getBearingDifference(double bearing1, double bearing2) {
        double r = bearing1 - bearing2;
        double k = bearing2 - bearing1;

        if ( r < 0.0 )
            r += 360.0;
        if ( k < 0.0 )
            k += 360.0;

        return Math.min( r, k );
    }

    public LatLng linePointByBearingAndDistance(LatLng p, double bearing, double distance, double bearingShift) {
        return SphericalUtil.computeOffset( p, distance, bearing + bearingShift );
    }

    /**
     * SphericalUtil.computeOffset moves distance metres from p along the given heading in degrees.
     * The argument order here is distance then bearing, the reverse of the method above.
     */
    public LatLng linePointByBearingAndDistancee(LatLng p, double distance, double bearing) {
        return SphericalUtil.computeOffset( p, distance, bearing );
    }

    /**
     * Gives the distance from p to segment l1–l2 in metres. If the angle at l2 is obtuse, the
     * nearest point is l2. For l = 3 and d2 = 4, dt1 = 5, so d1 = 6 returns 4. The case at l1 is
     * mirrored. Otherwise it returns the triangle height, 2·area/base.
     */
    public double distanceBetweenLineAndPoint(LatLng l1, LatLng l2, LatLng p) {
        List<LatLng> po = new ArrayList<>();
        po.add( l1 );
        po.add( l2 );
        po.add( p );
        double a = calculateArea( po );
        double l = distanceBetween( l1, l2 );
        double d1 = distanceBetween( l1, p );
        double d2 = distanceBetween( l2, p );
        double dt1 = Math.sqrt( Math.pow( l, 2 ) + Math.pow( d2, 2 ) );
        double dt2 = Math.sqrt( Math.pow( l, 2 ) + Math.pow( d1, 2 ) );
        if ( dt1 < d1 )
            return d2;
        else if ( dt2 < d2 )
            return d1;
        else
            return 2 * a / l;

    }

    /**
     * Returns null for fewer than two points. Otherwise it returns the minimum segment distance
     * and the index of that segment's first point, keeping the earliest segment on ties.
     */
    public Pair<Double, Integer> distanceBetweenPolylineAndPoint(List<LatLng> polyline, LatLng p) {
        if ( polyline.size() < 2 )
            return null;

        Double minimum = null;
        int index = 0;
        for ( int i = 0; i < polyline.size() - 1; i++ ) {
            double dist = distanceBetweenLineAndPoint( polyline.get( i ), polyline.get( i + 1 ), p );
            if ( minimum == null || minimum > dist ) {
                minimum = dist;
                index = i;
            }
        }
        return new Pair<>( minimum, index );
    }

    /**
     * Computes a length-weighted mean heading. Each heading is shifted by 360 to lie within 180 of
     * the first, so headings such as 179 and −179 average near 180, not 0.
     */
    public Double getBearingOfLine(List<LatLng> line) {
        if ( line.size() < 2 )
            return null;

        double bearing = 0.0;
        double dist = 0.0;
        double first = SphericalUtil.computeHeading( line.get( 0 ), line.get( 1 ) );
        for ( int i = 0; i < line.size() - 1; i++ ) {
            double d = SphericalUtil.computeDistanceBetween( line.get( i ), line.get( i + 1 ) );
            double h = SphericalUtil.computeHeading( line.get( i ), line.get( i + 1 ) );
            // keep each heading within 180 of the first so headings across +180/-180 average together
            if ( h - first > 180 ) h -= 360;
            else if ( h - first < -180 ) h += 360;
            bearing += h * d;
            dist += d;
        }

        // Adding 540 and taking mod 360 adds 180 and normalises the result to 0–360. A mean of 10
        // becomes 190, so the returned bearing points opposite the mean travel direction.
        return ( bearing / dist + 540 ) % 360;
    }

    /**
     * results[0] from Location.distanceBetween is the distance in metres.
     */
    public double distanceBetween(LatLng p1, LatLng p2) {
        float[] results = new float[3];
        Location.distanceBetween( p1.latitude, p1.longitude,
                p2.latitude, p2.longitude, results );

        return results[0];
    }

    /**
     * Gives the polygon area in square metres. Points are projected onto a flat plane around the
     * JTS centroid, and the shoelace formula is applied. Fewer than three points return 0.
     */
    public double calculateArea(List<LatLng> latLngs) {
        if ( latLngs.size() < 3 ) {
            return 0.0;
        } else {
            LatLng ref = (LatLng) latLngs.get( 0 );
            double area = 0.0D;
            Coordinate[] coord = new Coordinate[latLngs.size() + 1];

            for ( int a = 0; a < latLngs.size(); ++a ) {
                coord[a] = new Coordinate( ( (LatLng) latLngs.get( a ) ).longitude, ( (LatLng) latLngs.get( a ) ).latitude );
            }

            // Repeats the first coordinate at the end because JTS createLinearRing needs a closed
            // ring. The loop then also uses it for the closing edge.
            coord[latLngs.size()] = coord[0];
            GeometryFactory geo = new GeometryFactory();
            Polygon polygon = geo.createPolygon( geo.createLinearRing( coord ), new LinearRing[0] );
            // Despite their names, lat0 holds the centroid longitude and lat1 the centroid
            // latitude, as the formulas below use them.
            double lat0 = polygon.getCentroid().getX();
            double lat1 = polygon.getCentroid().getY();

            for ( int i = 1; i < coord.length; ++i ) {
                LatLng l = new LatLng( coord[i].y, coord[i].x );
                // Converts degrees to metres. Longitude gaps use 111319.49 m per degree, scaled by
                // the cosine of the centroid latitude. Latitude gaps use toRadians(6378137), the
                // same number of metres per degree.
                double x0 = ( ref.longitude - lat0 ) * 111319.49079327358D * Math.cos( lat1 * 3.141592653589793D / 180.0D );
                double y0 = ( ref.latitude - lat1 ) * Math.toRadians( 6378137.0D );
                double x1 = ( l.longitude - lat0 ) * 111319.49079327358D * Math.cos( lat1 * 3.141592653589793D / 180.0D );
                double y1 = ( l.latitude - lat1 ) * Math.toRadians( 6378137.0D );
                area += x0 * y1 - x1 * y0;
                ref = l;
            }

            return Math.abs( area ) * 0.5D;
        }
    }

    /**
     * Returns two points on the p1→p2 direction, each distance Mercator units from p2, one beyond
     * p2 and one back toward p1. For c1 = (0,0), c2 = (10,0) and distance 5, it gives (15,0) and
     * (5,0).
     */
    public LatLng[] prolongLine(LatLng p1, LatLng p2, double distance) {

        Coordinate c1 = ToMercator( p1 );
        Coordinate c2 = ToMercator( p2 );

        Coordinate nc1 = new Coordinate( 0, 0 );
        Coordinate nc2 = new Coordinate( 0, 0 );
        double l = Math.sqrt( Math.pow( c1.x - c2.x, 2 ) + Math.pow( c1.y - c2.y, 2 ) );

        nc1.x = c2.x + ( c2.x - c1.x ) / l * distance;
        nc1.y = c2.y + ( c2.y - c1.y ) / l * distance;

        nc2.x = c2.x - ( c2.x - c1.x ) / l * distance;
        nc2.y = c2.y - ( c2.y - c1.y ) / l * distance;

        LatLng[] res = new LatLng[] { ToLonLat( nc1 ), ToLonLat( nc2 ) };
        return res;
    }

    private double deg2rad(double deg) {
        return ( deg * Math.PI / 180.0 );
    }

    public  double asRadians(double degrees)
    {
        return degrees * Math.PI / 180;
    }

    /**
     * Maps each negative bearing into 0–360 by adding 360 and returns b2 − b1, in the range −360
     * to 360. For b1 = −90 (270) and b2 = 90, it returns −180.
     */
    public double getBearingDifferenceSigned(double b1, double b2) {
        double r = b2 < 0.0 ? b2 + 180 + 180: b2 ;
        double s = b1 < 0.0 ? b1 + 180 + 180 : b1  ;

        return r - s;
    }
}
