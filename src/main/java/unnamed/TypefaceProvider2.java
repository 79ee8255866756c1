/*
 * Combines three groups of helpers. A Compose wrapper remembers a theme and provides it to its
 * content. Geographic helpers turn a polygon and a direction into paired crossing points of
 * parallel hatch lines: buildHatchLines sweeps lines spaced offsetMeters apart across the polygon
 * and hands each one to addIntersectionPairs, which projects with the spherical Mercator formula,
 * intersects the line with every polygon edge, sorts the hits and pairs them. Font helpers choose
 * the closest weight and italic match and load a resource font through a temporary file, while
 * subclasses supply the typeface factories.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class TypefaceProvider2 {

    public static final float[] angleTable = new float[91];

    public TypefaceProvider2() {
        new ConcurrentHashMap();
    }

    /**
     * Restartable composable. When it runs, it reads the current theme and remembers a ThemeState
     * that gets the latest theme on every run. It then remembers a ThemeValue with initialTheme as
     * input and provides it under themeKey to content, which is wrapped as a composable lambda.
     * When the body is skipped, the composer jumps to the group end instead.
     */
    public static final void renderContent(ComposableLambda2 content, Composer composer, int $changed) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-709502251);
        // The body runs only when shouldExecute allows it, based on the low bits of $changed;
        // otherwise the else branch skips the whole group.
        if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            Theme initialTheme = (Theme) $composer.consume(ThemeLocals.themeKey);
            $composer.startReplaceGroup(1967007413);
            Object[] inputs = {};
            Object memorizedTheme$iv = $composer.rememberedValue();
            // EMPTY means nothing has been remembered at this slot yet, so the factory is created
            // on the first run and stored for later runs.
            if (memorizedTheme$iv == ComposeDefaults.EMPTY) {
                memorizedTheme$iv = new DefaultValueFactory((byte) 27);
                $composer.updateRememberedValue(memorizedTheme$iv);
            }
            ValueProducer memorizedTheme$iv$iv = (ValueProducer) memorizedTheme$iv;
            ThemeState themeState$iv = (ThemeState) RememberHelper.remember(inputs, ThemeState.FACTORY, memorizedTheme$iv$iv, $composer, 384);
            // The theme is assigned on every run, so the remembered state follows the latest
            // consumed theme, not only the one seen when it was created.
            themeState$iv.theme = (Theme) $composer.consume(ThemeLocals.themeKey);
            $composer.endGroup(false);
            Object[] themeInputs = {initialTheme};
            ObfuscatedKeyset themeSaver = new ObfuscatedKeyset(new DispatchFunction2((byte) 6),
                    new CallbackDispatcher(initialTheme, themeState$iv, (byte) 7), (byte) 2);
            // The non-short-circuit | makes the composer call changed for both values, so each one
            // is recorded; the calculation is rebuilt when either differs or nothing was stored.
            boolean invalid = $composer.changed(initialTheme) | $composer.changed(themeState$iv);
            Object themeCalculation = $composer.rememberedValue();
            if (invalid || themeCalculation == ComposeDefaults.EMPTY) {
                themeCalculation = new DispatchTask2(initialTheme, themeState$iv, (byte) 8);
                $composer.updateRememberedValue(themeCalculation);
            }
            ThemeValue memorizedTheme = (ThemeValue) RememberHelper.remember(themeInputs, themeSaver, (ValueProducer) themeCalculation, $composer, 0);
            LocalValueProvider.provide(ThemeLocals.themeKey.provides(memorizedTheme),
                    ComposableLambdas.composableLambda(-412824043, new ItemClickLambda(content, memorizedTheme, (byte) 10), $composer),
                    $composer, 56);
        }
        else {
            $composer.skipToGroupEnd();
        }
        ViewSession endRestartGroup = $composer.endRestartGroup();
        // A non-null restart scope gets a ContentUpdater built from the same content and $changed,
        // so this function can be re-run later with those arguments.
        if (endRestartGroup != null) {
            endRestartGroup.innerListener = new ContentUpdater(content, $changed, (byte) 3);
        }
    }

    /**
     * Forward spherical Mercator: x = lon * 2.003750834E7 / 180, and y = ln(tan((lat + 90) * pi /
     * 360)) converted to degrees and scaled the same way. Example: (0, 0) maps to (0, 0) because
     * tan(pi / 4) = 1, and longitude 180 maps to x = 2.003750834E7.
     */
    public static Coordinate toProjected(LatLng latLng) {
        double longitude = latLng.longitude;
        double y = Math.log(Math.tan((latLng.latitude + 90.0) * 3.141592653589793 / 360.0)) / 0.017453292519943295 * 2.003750834E7 / 180.0;
        return new Coordinate(longitude * 2.003750834E7 / 180.0, y);
    }

    /**
     * Inverse of toProjected: the x and y scaling is undone and lat = (2 * atan(exp(y in radians))
     * - pi / 2) in degrees, so toLatLng(toProjected(p)) gives back p up to rounding.
     */
    public static LatLng toLatLng(Coordinate projected) {
        double a = projected.x;
        double b = projected.y;
        double lng = a / 2.003750834E7 * 180;
        double lat = (2 * Math.atan(Math.exp(b / 2.003750834E7 * 180 * 3.141592653589793 / 180)) - 1.5707963267948966) * 57.29577951308232;
        return new LatLng(lat, lng);
    }

    /**
     * Intersects the line p1 to p2 with each polygon edge in coordinates, working in projected
     * space where both are straight segments. Hits are sorted by x + y, and consecutive hits (0
     * with 1, 2 with 3, and so on) are converted back to LatLng and stored in pairMap. The edge at
     * i = -1 joins ComposeSetter.elementAt(1, coordinates) to the first point.
     */
    public static void addIntersectionPairs(LatLng p1, LatLng p2, ArrayList coordinates, HashMap pairMap) {
        Coordinate p1Projected = toProjected(p1);
        Coordinate p2Projected = toProjected(p2);
        ArrayList projectedCoordinates = new ArrayList();

        int i;
        // Runs coordinates.size() times, one pass per edge, with i starting at -1.
        for (i = -1; i < coordinates.size() - 1; ++i) {
            Segment coordinatePair;
            if (i < 0) {
                coordinatePair = new Segment(toProjected((LatLng) ComposeSetter.elementAt(1, coordinates)),
                        toProjected((LatLng) coordinates.get(i + 1)));
            } else {
                coordinatePair = new Segment(toProjected((LatLng) coordinates.get(i)), toProjected((LatLng) coordinates.get(i + 1)));
            }

            Segment projectedCoordinate = coordinatePair;
            // A fresh intersector is made for each edge, so nothing carries over between edges,
            // and only the first point it reports is kept.
            SegmentIntersector intersection = new SegmentIntersector((byte) 2);
            intersection.computeIntersection(p1Projected, p2Projected, projectedCoordinate.start, projectedCoordinate.end);
            Coordinate intersectionPoint = null;
            if (intersection.hasIntersection()) {
                intersectionPoint = ((Coordinate[]) intersection.intersectionPoints)[0];
            }

            if (intersectionPoint != null) {
                projectedCoordinates.add(intersectionPoint);
            }
        }

        // Order the intersection points by x + y
        Coordinate opIntersectionCoord;
        // Sorts in place: for each slot i, any later point with a smaller x + y is swapped into
        // it, which leaves the list in ascending x + y order. Example: sums 5, 2, 3 become 2, 5, 3
        // and then 2, 3, 5.
        if (projectedCoordinates.isEmpty() ^ true) {
            for (i = 0; i < projectedCoordinates.size() - 1; ++i) {
                for (int j = i; j < projectedCoordinates.size(); ++j) {
                    Coordinate candidate = (Coordinate) projectedCoordinates.get(j);
                    Coordinate current = (Coordinate) projectedCoordinates.get(i);
                    if (candidate.x + candidate.y < current.x + current.y) {
                        opIntersectionCoord = (Coordinate) projectedCoordinates.get(i);
                        projectedCoordinates.set(i, (Coordinate) projectedCoordinates.get(j));
                        projectedCoordinates.set(j, opIntersectionCoord);
                    }
                }
            }
        }

        // Only even indices start a pair, so four hits give (0, 1) and (2, 3) while three hits
        // give only (0, 1). A repeated start point overwrites its earlier entry in the map.
        if (projectedCoordinates.isEmpty() ^ true) {
            for (i = 0; i < projectedCoordinates.size() - 1; ++i) {
                if (i % 2 == 0) {
                    Coordinate p1Intersection = (Coordinate) projectedCoordinates.get(i);
                    opIntersectionCoord = (Coordinate) projectedCoordinates.get(i + 1);
                    pairMap.put(toLatLng(p1Intersection), toLatLng(opIntersectionCoord));
                }
            }
        }
    }

    /**
     * Location.distanceBetween fills results with the distance in meters at index 0 and bearings
     * after it; only the distance is returned.
     */
    public static double distanceMeters(LatLng a, LatLng b) {
        float[] results = new float[3];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, results);
        return results[0];
    }


    /**
     * Style bit 0 asks for weight 700 (otherwise 400), and bit 1 asks for italic. The score is
     * twice the weight gap plus 1 for an italic mismatch, so weight dominates, and on a tie the
     * earlier font wins. Example: for style 3, an upright 700 font scores 1 and an italic 600 font
     * scores 200, so the upright one is chosen. An empty array returns null.
     */
    public static FontInfo selectBestFont(FontInfo[] fonts, int style) {
        int targetWeight = ((style & 1) != 0) ? 700 : 400;
        boolean targetItalic = (style & 2) != 0;
        FontInfo bestMatch = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontInfo font : fonts) {
            int score = Math.abs(font.weight - targetWeight) * 2 + (font.italic == targetItalic ? 0 : 1);
            if (bestMatch == null || bestScore > score) {
                bestScore = score;
                bestMatch = font;
            }
        }
        return bestMatch;
    }

    public abstract Typeface createFromFamily(Context context, FontFamily fontFamily, Resources resources, int i);

    public abstract Typeface createFromFontInfos(Context context, FontInfo[] fonts, int style);

    public Typeface createFromFontInfoWithFallback(Context context, List fontInfos, int style) {
        // The base implementation throws IllegalStateException; only a subclass that overrides it
        // can serve this call.
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    /**
     * Copies the font resource into a cache file, loads a Typeface from that file's path, and
     * deletes the file in finally whether loading worked or not. Returns null when no cache file
     * could be made, when the copy reports failure, or when loading throws a RuntimeException.
     */
    public Typeface createFromResourceFile(Context context, Resources resources, int id, String path, int style) {
        File tempFile = FontFileCache.createCacheFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!FontFileCache.writeFontResource(tempFile, resources, id)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        }
        catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    /**
     * Example: with bounds [10, 10, 0, 0], the points (12, 3) and (15, 8) both exceed maxX and
     * give true, while (12, 3) and (5, 3) give false although that segment leaves the box.
     */
    public static boolean segmentOverlapsBounds(double[] bounds, Coordinate a, Coordinate b) {
        // bounds: [maxX, maxY, minX, minY] in projected coords; true when both points lie beyond the same edge
        if ((a.x > bounds[0] && b.x > bounds[0])
                || (a.y > bounds[1] && b.y > bounds[1])
                || (a.x < bounds[2] && b.x < bounds[2])
                || (a.y < bounds[3] && b.y < bounds[3])) {
            return true;
        }
        return false;
    }


    /**
     * Returns a map from one crossing point to the next for lines parallel to startPoint to
     * endPoint, spaced offsetMeters apart across the polygon boundaryPoints. It computes the
     * polygon's projected extremes, stretches the direction line well beyond the polygon, then
     * steps that line sideways on both sides, collecting pairs from addIntersectionPairs at each
     * step. boundaryPoints must be non-empty, and start and end must be distinct points.
     */
    public static HashMap buildHatchLines(LatLng startPoint, LatLng endPoint, double offsetMeters, ArrayList boundaryPoints) {

        BoundsBuilder boundsBuilder = new BoundsBuilder();
        for (LatLng latLng : (ArrayList<LatLng>) boundaryPoints) {
            boundsBuilder.include(latLng);
        }
        LatLngBounds polygonBounds = boundsBuilder.build();


        // The extremes start at the first point's projection, so get(0) needs at least one
        // boundary point.
        double maxX = toProjected((LatLng) boundaryPoints.get(0)).x,
                maxY = toProjected((LatLng) boundaryPoints.get(0)).y,
                minX = toProjected((LatLng) boundaryPoints.get(0)).x,
                minY = toProjected((LatLng) boundaryPoints.get(0)).y;


        Segment wallSegment;
        Segment wallSegment2;
        // Widens the extremes using the projected points of each edge, including the edge at i =
        // -1 built as in addIntersectionPairs.
        for (int i = -1; i < boundaryPoints.size() - 1; i++) {
            if (i < 0) {
                wallSegment = new Segment(toProjected((LatLng) ComposeSetter.elementAt(1, boundaryPoints)),
                        toProjected((LatLng) boundaryPoints.get(i + 1)));
            } else {
                wallSegment = new Segment(toProjected((LatLng) boundaryPoints.get(i)), toProjected((LatLng) boundaryPoints.get(i + 1)));
            }
            wallSegment2 = wallSegment;
            double value = wallSegment2.start.x;
            if (maxX < value) {
                maxX = value;
            }

            value = wallSegment2.start.y;
            if (maxY < value) {
                maxY = value;
            }

            if (minX > wallSegment2.start.x) {
                minX = wallSegment2.start.x;
            }

            if (minY > wallSegment2.start.y) {
                minY = wallSegment2.start.y;
            }

            value = wallSegment2.end.x;
            if (maxX < value) {
                maxX = value;
            }

            value = wallSegment2.end.y;
            if (maxY < value) {
                maxY = value;
            }

            if (minX > wallSegment2.start.x) {
                minX = wallSegment2.start.x;
            }

            if (minY > wallSegment2.start.y) {
                minY = wallSegment2.start.y;
            }
        }

        // The order maxX, maxY, minX, minY is the layout segmentOverlapsBounds reads.
        double[] polygonBoundingBox = new double[]{maxX, maxY, minX, minY};
        LatLng[] crossPoints = new LatLng[2];
        double distanceMeters = distanceMeters(polygonBounds.b, polygonBounds.a);
        LatLng center = polygonBounds.f();
        float[] similarDistance = new float[3];
        Location.distanceBetween(startPoint.latitude, startPoint.longitude, endPoint.latitude, endPoint.longitude, similarDistance);
        // results[1] of Location.distanceBetween is the initial bearing in degrees from startPoint
        // to endPoint; the hatch lines follow that heading, and the sideways steps use bearing
        // plus 90.
        double hatchAngle = (double) similarDistance[1];
        double perpendicularAngle = hatchAngle + (double) 90.0F;
        crossPoints[0] = GeoMath.offset(center, distanceMeters, perpendicularAngle);
        crossPoints[1] = GeoMath.offset(center, -distanceMeters, perpendicularAngle);


        LatLng[] endpoints = {startPoint, endPoint};
        // maxX is reused here to hold the largest distance from either endpoint to either cross
        // point, which then lengthens the extension below.
        maxX = distanceMeters(endpoints[0], crossPoints[0]);
        int j = 0;
        for (; j < 2; ++j) {
            for (int k = 0; k < 2; ++k) {
                double similarDistanceExtended = distanceMeters(endpoints[j], crossPoints[k]);
                if (similarDistanceExtended > maxX) {
                    maxX = similarDistanceExtended;
                }
            }
        }


        HashMap offsetHorizontal = new HashMap();
        LatLng[] windowOfAPlane = new LatLng[2];
        // The line is stretched from endPoint by offsetDistance projected units in both directions
        // along the unit vector from start to end. Example: start (0, 0), end (3, 4) and
        // offsetDistance 10 give dKey 5 and offsets (6, 8), so the ends are (9, 12) and (-3, -4),
        // each converted back with the toLatLng formula.
        double offsetDistance = distanceMeters + maxX;
        Coordinate p1 = toProjected(startPoint);
        Coordinate ppoint = toProjected(endPoint);
        // dKey is zero when start and end project to the same point, and then both offsets become
        // NaN.
        double dKey = Math.sqrt(Math.pow(p1.x - ppoint.x, 2) + Math.pow(p1.y - ppoint.y, 2));
        double xOffset = (ppoint.x - p1.x) / dKey * offsetDistance;
        double yOffset = (ppoint.y - p1.y) / dKey * offsetDistance;
        double middleX = ppoint.x + xOffset;
        double middleY = ppoint.y + yOffset;
        double longitude = middleX / 2.003750834E7 * 180;
        double latitude = (2 * Math.atan(Math.exp(middleY / 2.003750834E7 * 180 * 3.141592653589793 / 180)) - 1.5707963267948966) * 57.29577951308232;
        windowOfAPlane[0] = new LatLng(latitude, longitude);
        double xOffsetNegative = ppoint.x - xOffset;
        double yOffsetNegative = ppoint.y - yOffset;
        double longitudeWindow = xOffsetNegative / 2.003750834E7 * 180;
        double latitudeWindow = (2 * Math.atan(Math.exp(yOffsetNegative / 2.003750834E7 * 180 * 3.141592653589793 / 180)) - 1.5707963267948966) * 57.29577951308232;
        windowOfAPlane[1] = new LatLng(latitudeWindow, longitudeWindow);


        LatLng[] pointPairs = windowOfAPlane;
        LatLng intersectionLatLng2 = windowOfAPlane[1];

        // The stretched central line is intersected first, before any sideways step.
        addIntersectionPairs(windowOfAPlane[0], intersectionLatLng2, boundaryPoints, offsetHorizontal);
        // maxY is reused as the running sideways offset, starting one step out from the central
        // line; j counts the stepped lines that lie wholly beyond one edge of the box.
        maxY = offsetMeters;
        j = 0;


        // Step outwards on one side until two lines in a row fall outside the bounding box
        while (j < 2) {
            LatLng point1 = GeoMath.offset(pointPairs[0], maxY, perpendicularAngle);
            LatLng point2 = GeoMath.offset(pointPairs[1], maxY, perpendicularAngle);
            maxY += offsetMeters;
            // The loop stops once two stepped lines in total have fallen wholly beyond an edge;
            // each stepped line, including those two, is still passed to addIntersectionPairs.
            if (segmentOverlapsBounds(polygonBoundingBox, toProjected(point1), toProjected(point2))) {
                ++j;
            }

            addIntersectionPairs(point1, point2, boundaryPoints, offsetHorizontal);
        }

        maxY = offsetMeters;
        j = 0;

        // Mirrors the previous sweep on the other side, using bearing minus 90, with the offset
        // and counter reset.
        while (j < 2) {
            double perpendicularAngleNegative = hatchAngle - 90.0F;
            LatLng point1 = GeoMath.offset(pointPairs[0], maxY, perpendicularAngleNegative);
            LatLng point2 = GeoMath.offset(pointPairs[1], maxY, perpendicularAngleNegative);
            maxY += offsetMeters;
            if (segmentOverlapsBounds(polygonBoundingBox, toProjected(point1), toProjected(point2))) {
                ++j;
            }

            addIntersectionPairs(point1, point2, boundaryPoints, offsetHorizontal);
        }

        return offsetHorizontal;
    }


}
