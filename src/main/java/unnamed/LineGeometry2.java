/*
 * Holds a list of points. equals, hashCode and toString all delegate to that list, so two
 * instances with equal lists are equal.
 */
package unnamed;

import java.util.List;

public final class LineGeometry2 {
    public final List points;

    public LineGeometry2(List points) {
        this.points = points;
    }

    public boolean equals(Object other) {
        return this == other || ((other instanceof LineGeometry2) && this.points.equals(((LineGeometry2) other).points));
    }

    public int hashCode() {
        return this.points.hashCode();
    }

    public String toString() {
        return "LineGeometry(points=" + this.points + ')';
    }
}
