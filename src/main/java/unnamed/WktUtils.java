/*
 * Converts between map coordinates and WKT text. Points are written by hand; lines and polygons
 * are built through ShapeFactory and their text passed through sanitize, which uses the pattern
 * compiled once at class load. parseWkt reads text back into LatLng points, reporting any parse
 * failure and returning an empty list instead of throwing. Text coordinates are in longitude-first
 * (x, y) order and come back as LatLng(latitude, longitude).
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.io.StringReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class WktUtils {
    public static final Pattern pattern;

    static {
        Pattern compile = Pattern.compile("");
        pattern = compile;
    }

    public static String formatCoordinate(double d) {
        BigDecimal scale;
        // NaN and infinity have no numeric text form, so they print as 0.
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            return "0";
        }
        BigDecimal value = BigDecimal.valueOf(d);
        // Rounds half up to seven decimals, then strips trailing zeros and prints without an
        // exponent. 25.123456789 gives 25.1234568, 100.0 gives 100 rather than 1E+2, and
        // -0.00000004 rounds to zero and prints 0, not -0.
        BigDecimal rounded = value.setScale(7, RoundingMode.HALF_UP);
        if (rounded.signum() == 0) {
            scale = new BigDecimal(BigInteger.ZERO, 0);
        } else {
            scale = rounded.stripTrailingZeros();
        }
        if (scale.signum() == 0) {
            return "0";
        }
        String plain = scale.toPlainString();
        return plain;
    }

    public static List parseWkt(String str, boolean z) {
        EmptyCollection emptyList = EmptyCollection.INSTANCE;
        // Null or empty input returns the shared empty list without parsing.
        if (str == null || str.length() == 0) {
            return emptyList;
        }
        // The flag runs sanitize on the input before parsing.
        if (z) {
            str = sanitize(str);
        }
        ArrayList arrayList = new ArrayList();
        Object sharedState = SpatialCursor.sharedState;
        ShapeFactory factory = new ShapeFactory();
        SpatialCursor spatialCursor = new SpatialCursor((byte) 24, false);
        spatialCursor.factory = factory;
        spatialCursor.settings = ReaderSettings.standard;
        spatialCursor.precision = factory.precision;
        Shape shape;
        try {
            StringReader stringReader = new StringReader(str);
            try {
                shape = spatialCursor.read(stringReader);
            } finally {
                stringReader.close();
            }
        } catch (ShapeParseException e) {
            ErrorReporter2.getInstance().log(Locale.getDefault().toString());
            ErrorReporter2.getInstance().log(str);
            ErrorReporter2.getInstance().report(e);
            return emptyList;
        } catch (Throwable e) {
            ErrorReporter2.getInstance().log(Locale.getDefault().toString());
            ErrorReporter2.getInstance().log(str);
            ErrorReporter2.getInstance().report(e);
            return emptyList;
        }
        // An empty geometry has no first coordinate, so no points are added.
        if (shape.getCoordinate() != null) {
            CoordPoint[] coordinates = shape.getCoordinates();
            for (CoordPoint coordinate : coordinates) {
                // WKT x is longitude and y is latitude, so they swap into LatLng(latitude,
                // longitude).
                arrayList.add(new LatLng(coordinate.y, coordinate.x));
            }
        }
        ArrayList arrayList2 = new ArrayList();
        arrayList2.addAll(arrayList);
        try {
            // Drop trailing points that repeat the first one (closed rings).
            if (arrayList2.size() > 2) {
                // [A, B, C, A] becomes [A, B, C]. Lists of two or fewer points are left alone. [A,
                // A, A] is emptied, because the loop keeps removing until the size reaches 0.
                while (arrayList2.size() > 0 && ObjectEquality.areEqual(arrayList2.get(0), arrayList2.get(arrayList2.size() - 1))) {
                    arrayList2.remove(arrayList2.size() - 1);
                }
            }
            return arrayList2;
        } catch (Exception e2) {
            ErrorReporter2.getInstance().log(Locale.getDefault().toString());
            ErrorReporter2.getInstance().log(str);
            ErrorReporter2.getInstance().report(e2);
            return arrayList2;
        }
    }

    public static String toPolyline(List polyPoint) {
        CoordPoint[] coordinates = new CoordPoint[polyPoint.size()];
        int size = polyPoint.size();
        for (int i = 0; i < size; i++) {
            // Each LatLng becomes x = longitude, y = latitude.
            coordinates[i] = new CoordPoint(((LatLng) polyPoint.get(i)).longitude, ((LatLng) polyPoint.get(i)).latitude);
        }
        String text = new ShapeFactory().createLine(coordinates).toText();
        return sanitize(text);
    }

    public static String toWktPoint(LatLng location) {
        // A null location yields an empty string instead of throwing.
        if (location == null) {
            return "";
        }
        // Built by hand: latitude 1.5 and longitude 2.25 give POINT(2.25 1.5). Unlike the line and
        // polygon writers, this output does not pass through sanitize.
        StringBuilder sb = new StringBuilder("POINT(");
        double d = location.longitude;
        sb.append(formatCoordinate(d));
        sb.append(" ");
        double d2 = location.latitude;
        sb.append(formatCoordinate(d2));
        sb.append(")");
        return sb.toString();
    }

    public static String toWktPolygon(ArrayList polyPoint) {
        // One extra slot holds the closing point, so three points make a four-coordinate ring
        // whose last entry repeats the first. An empty list gives a zero-length array.
        CoordPoint[] coordinates = !polyPoint.isEmpty() ? new CoordPoint[polyPoint.size() + 1] : new CoordPoint[0];
        int size = polyPoint.size();
        for (int i = 0; i < size; i++) {
            coordinates[i] = new CoordPoint(((LatLng) polyPoint.get(i)).longitude, ((LatLng) polyPoint.get(i)).latitude);
        }
        // Close the ring by repeating the first point.
        if (!polyPoint.isEmpty()) {
            coordinates[polyPoint.size()] = coordinates[0];
        }
        ShapeFactory factory = new ShapeFactory();
        Ring ring = factory.createRing(coordinates);
        // No holes are added, so the polygon is just the outer ring.
        Ring[] holes = new Ring[0];
        PolygonGeometry2 polygonGeometry2 = new PolygonGeometry2(ring, holes, factory);
        // The space before the double parenthesis and the space after each comma are removed
        // before sanitize.
        return sanitize(RegexStrings.replace(RegexStrings.replace(polygonGeometry2.toText(), " ((", "(("), ", ", ","));
    }

    public static String sanitize(String text) {
        // Matches of the shared pattern become hyphens, then two literal replacements follow.
        Matcher matcher = pattern.matcher(text);
        String output = matcher.replaceAll("-");
        return RegexStrings.replace(RegexStrings.replace(output, "", "-"), "", "-");
    }
}
