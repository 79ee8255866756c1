/*
 * Groups three sets of helpers. elapsedNanos reads the Android clock, at nanosecond precision for
 * kind 0 and otherwise in milliseconds scaled to nanoseconds. The padding helpers turn insets or
 * fixed start, top, end and bottom values into modifiers or PaddingValues; each $default variant
 * zeroes every argument whose mask bit is set before delegating. The geometry helpers measure the
 * distance from a point to a line, a segment or a polyline, and test whether a point lies on a
 * segment or on any edge of a point list.
 */
package unnamed;

import android.os.SystemClock;

public final class GeometryUtils {
    public final byte kind;

    public GeometryUtils(byte kind) {
        this.kind = kind;
    }

    public final long elapsedNanos() {
        switch (kind) {
            case 0:
                return SystemClock.elapsedRealtimeNanos();
            default:
                // Multiplies the millisecond clock by 1,000,000, so 1500 ms becomes 1,500,000,000
                // ns and any sub-millisecond precision is lost.
                return SystemClock.elapsedRealtime() * 1000000;
        }
    }

    public static Modifier2 padding(Modifier2 receiver, Insets insets) {
        return receiver.then(new InsetsWrapper(insets));
    }

    public static Modifier2 paddingAll(Modifier2 receiver, float all) {
        return receiver.then(new FixedInsets(all, all, all, all));
    }

    public static Modifier2 paddingSymmetric(Modifier2 receiver, float horizontal, float vertical) {
        // Horizontal fills both start and end, and vertical fills both top and bottom.
        return receiver.then(new FixedInsets(horizontal, vertical, horizontal, vertical));
    }

    /**
     * Bit 1 zeroes horizontal and bit 2 zeroes vertical; for example, mask 3 with (5, 7) gives
     * zero on every side.
     */
    public static Modifier2 paddingSymmetric$default(Modifier2 receiver, float horizontal, float vertical, int mask) {
        if ((mask & 1) != 0) {
            horizontal = 0.0F;
        }

        if ((mask & 2) != 0) {
            vertical = 0.0F;
        }

        return paddingSymmetric(receiver, horizontal, vertical);
    }

    public static Modifier2 paddingFrom(Modifier2 receiver, float start, float top, float end, float bottom) {
        return receiver.then(new FixedInsets(start, top, end, bottom));
    }

    /**
     * Bits 1, 2, 4 and 8 zero start, top, end and bottom; for example, mask 5 with (1, 2, 3, 4)
     * passes (0, 2, 0, 4).
     */
    public static Modifier2 paddingFrom$default(Modifier2 receiver, float start, float top, float end, float bottom, int mask) {
        if ((mask & 1) != 0) {
            start = 0.0F;
        }

        if ((mask & 2) != 0) {
            top = 0.0F;
        }

        if ((mask & 4) != 0) {
            end = 0.0F;
        }

        if ((mask & 8) != 0) {
            bottom = 0.0F;
        }

        return paddingFrom(receiver, start, top, end, bottom);
    }

    /**
     * A set bit 1 gives horizontal 0 and a clear one gives 8, while a clear bit 2 gives vertical 4
     * and a set one gives 0; so flags 0 yields (8, 4, 8, 4) and flags 3 yields all zeros.
     */
    public static PaddingValues cornersForFlags(int flags) {
        float vertical = 0.0F;
        float horizontal;
        if ((flags & 1) != 0) {
            horizontal = 0.0F;
        } else {
            horizontal = 8.0F;
        }

        if ((flags & 2) == 0) {
            vertical = 4.0F;
        }

        return new PaddingValues(horizontal, vertical, horizontal, vertical);
    }

    /**
     * Uses the same bit layout as paddingFrom$default, with 1, 2, 4 and 8 zeroing start, top, end
     * and bottom.
     */
    public static PaddingValues cornersOf(float start, float top, float end, float bottom, int mask) {
        float startValue;
        if ((mask & 1) != 0) {
            startValue = 0.0F;
        } else {
            startValue = start;
        }

        float topValue;
        if ((mask & 2) != 0) {
            topValue = 0.0F;
        } else {
            topValue = top;
        }

        float endValue;
        if ((mask & 4) != 0) {
            endValue = 0.0F;
        } else {
            endValue = end;
        }

        return new PaddingValues(startValue, topValue, endValue, (mask & 8) != 0 ? 0.0F : bottom);
    }

    /**
     * Start maps to the left padding in left-to-right layout and to the right padding otherwise;
     * endOf is the mirror case.
     */
    public static final float startOf(Insets value, LayoutDirection direction) {
        return direction == LayoutDirection.Ltr ? value.leftPadding(direction) : value.rightPadding(direction);
    }

    public static final float endOf(Insets value, LayoutDirection direction) {
        return direction == LayoutDirection.Ltr ? value.rightPadding(direction) : value.leftPadding(direction);
    }

    /**
     * The cross product of (lineStart - point) with the direction, divided by len2 and scaled by
     * sqrt(len2), gives the perpendicular distance; for example, point (0,1) against (0,0)-(2,0)
     * gives len2 4, s = |(0-1)*2| / 4 = 0.5, and a result of 2 * 0.5 = 1.
     */
    public static double distanceToLine(Coordinate point, Coordinate lineStart, Coordinate lineEnd) {
        double dx = lineEnd.x - lineStart.x;
        double dy = lineEnd.y - lineStart.y;
        double len2 = dy * dy + dx * dx;
        double s = Math.abs(((lineStart.y - point.y) * dx - (lineStart.x - point.x) * dy) / len2);
        return Math.sqrt(len2) * s;
    }

    public static double distanceToSegment(Coordinate coord, Coordinate p0, Coordinate p1) {
        // Equal endpoints leave only one point, so the distance is measured to it directly.
        if (p0.x == p1.x && p0.y == p1.y) {
            return coord.distance(p0);
        }

        double dx = p1.x - p0.x;
        double dy = p1.y - p0.y;

        double len2 = MathHelpers.subtractMultiplyAdd(p1.y, p0.y, dy, dx * dx);

        double r = ((coord.x - p0.x) * dx + (coord.y - p0.y) * dy) / len2;

        // An r at or below 0 selects p0 and an r at or above 1 selects p1; only values strictly
        // between them fall through to the perpendicular formula.
        if (r <= 0.0) {
            return coord.distance(p0);
        }

        if (r >= 1.0) {
            return coord.distance(p1);
        }

        double s = ((p0.y - coord.y) * dx - (p0.x - coord.x) * dy) / len2;

        double absS = Math.abs(s);
        double len = Math.sqrt(len2);

        return absS * len;
    }

    public static double distanceToPolyline(Coordinate coord, Coordinate[] polyline) {
        if (polyline.length == 0) {
            // An empty array is passed to RealmLog2.fail, and 0.0 is returned if that call comes
            // back.
            RealmLog2.fail("Line array must contain at least one vertex");
            return 0.0;
        }

        // Starts from the distance to the first vertex, so a single-vertex array returns that
        // distance, then keeps the minimum over each consecutive pair.
        double minDistance = coord.distance(polyline[0]);

        for (int i = 0; i < polyline.length - 1; i++) {
            double distance = distanceToSegment(coord, polyline[i], polyline[i + 1]);
            if (distance < minDistance) {
                minDistance = distance;
            }
        }

        return minDistance;
    }

    /**
     * Returns true when the point lies within the endpoints' bounds and either equals edgeStart or
     * has orientation index 0 against the segment.
     */
    public static boolean touchesSegment(Coordinate test, Coordinate edgeStart, Coordinate edgeEnd) {
        if (!Envelope.isWithinBounds(edgeStart, edgeEnd, test)) {
            return false;
        }

        if (test.samePosition(edgeStart)) {
            return true;
        }

        int orientation = OrientationUtils.index(edgeStart, edgeEnd, test);

        return orientation == 0;
    }

    /**
     * Checks the pairs (0,1), (1,2) and so on, reusing two scratch coordinates that setPoint
     * fills, and returns at the first touched edge; fewer than two points give false, and no
     * last-to-first edge is checked.
     */
    public static boolean intersectsPolygon(Coordinate test, SegmentList polygon) {
        Coordinate p0 = new Coordinate();
        Coordinate p1 = new Coordinate();

        int pointCount = polygon.points.length;

        for (int i = 1; i < pointCount; i++) {
            polygon.setPoint(i - 1, p0);
            polygon.setPoint(i, p1);

            if (touchesSegment(test, p0, p1)) {
                return true;
            }
        }

        return false;
    }
}
