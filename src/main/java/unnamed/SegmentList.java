/*
 * Coordinate sequence plus a degree and variant that choose the point class newPoint creates; the
 * inferring constructor derives both from the given points, and copy and clone build fresh points
 * before copying values in.
 */
package unnamed;

import java.io.Serializable;

public final class SegmentList implements Serializable, Cloneable {
  public int degree;
  public int variant;
  public Coordinate[] points;

  /**
   * A null array becomes empty; any other array is stored by reference, so later writes to it show
   * here.
   */
  public SegmentList(Coordinate[] points, int degree, int variant) {
    this.degree = degree;
    this.variant = variant;
    if (points == null) {
      this.points = new Coordinate[0];
    } else {
      this.points = points;
    }
  }

  public SegmentList(Coordinate[] coordinates) {
    int maxVariant;
    int maxDegree;
    // 3 is the degree for null or empty input; the variable is then reused for each point's
    // variant.
    int value = 3;
    // degree and variant follow the widest point type present
    if (coordinates == null || coordinates.length == 0) {
      maxDegree = value;
    } else {
      maxDegree = 0;
      for (Coordinate point : coordinates) {
        int pointDegree;
        if (point instanceof CornerPoint) {
          pointDegree = 2;
        } else if (!(point instanceof SmoothPoint) && point instanceof SymmetricPoint) {
          // Example: CornerPoint plus SymmetricPoint gives degrees 2 and 4, so maxDegree is 4.
          pointDegree = 4;
        } else {
          pointDegree = 3;
        }
        maxDegree = Math.max(maxDegree, pointDegree);
      }
    }
    if (coordinates == null || coordinates.length == 0) {
      maxVariant = 0;
    } else {
      maxVariant = 0;
      for (Coordinate point : coordinates) {
        // Variant is 1 only for a non-CornerPoint SmoothPoint or SymmetricPoint; the same example
        // yields maxVariant 1, and newPoint then makes SymmetricPoint.
        if (!(point instanceof CornerPoint) && (point instanceof SmoothPoint || point instanceof SymmetricPoint)) {
          value = 1;
        } else {
          value = 0;
        }
        maxVariant = Math.max(maxVariant, value);
      }
    }
    this.degree = maxDegree;
    this.variant = maxVariant;
    if (coordinates == null) {
      this.points = new Coordinate[0];
    } else {
      this.points = coordinates;
    }
  }

  /**
   * Leaves points null and degree and variant zero, so points must be set before copy, toString or
   * the accessors.
   */
  public SegmentList() {}

  public final SegmentList copy() {
    Coordinate[] source = this.points;
    Coordinate[] copies = new Coordinate[source.length];
    for (int index = 0; index < source.length; ++index) {
      // Fresh points from newPoint mean the copy shares no point objects with this list.
      Coordinate point = this.newPoint();
      point.setCoordinate(source[index]);
      copies[index] = point;
    }
    return new SegmentList(copies, this.degree, this.variant);
  }

  public final Coordinate newPoint() {
    int degree = this.degree;
    int variant = this.variant;
    // Degree 2 gives CornerPoint, 3/0 Coordinate, 3/1 SmoothPoint, 4/1 SymmetricPoint; other
    // pairs, such as 4/0, give Coordinate.
    if (degree == 2) {
      return new CornerPoint();
    }
    if (degree == 3 && variant == 0) {
      return new Coordinate();
    }
    if (degree == 3 && variant == 1) {
      return new SmoothPoint();
    }
    if (degree == 4 && variant == 1) {
      return new SymmetricPoint();
    }
    return new Coordinate();
  }

  public final void setPoint(int n, Coordinate point) {
    // Copies the stored point into the caller's point; the stored point is left in place.
    point.setCoordinate(this.points[n]);
  }

  @Override
  public final Object clone() {
    return this.copy();
  }

  public final double getValue(int n, int n2) {
    // Ordinates 0 and 1 read x and y directly; others go through getOrdinate, and setValue follows
    // the same split.
    switch (n2) {
      default: {
        return this.points[n].getOrdinate(n2);
      }
      case 0: {
        return this.points[n].x;
      }
      case 1: {
        return this.points[n].y;
      }
    }
  }

  public final double getX(int n) {
    return this.points[n].x;
  }

  public final double getY(int n) {
    return this.points[n].y;
  }

  public final void setValue(double d, int n, int n2) {
    switch (n2) {
      default: {
        this.points[n].setOrdinate(d, n2);
        return;
      }
      case 0: {
        this.points[n].x = d;
        return;
      }
      case 1: {
        this.points[n].y = d;
      }
    }
  }

  @Override
  public final String toString() {
    Coordinate[] nArray = this.points;
    int n = nArray.length;
    if (n > 0) {
      // n*17 only presizes the buffer; three points render as (p0, p1, p2).
      StringBuilder stringBuilder = new StringBuilder(n * 17);
      stringBuilder.append('(');
      stringBuilder.append(nArray[0]);
      for (int i = 1; i < n; ++i) {
        stringBuilder.append(", ");
        stringBuilder.append(nArray[i]);
      }
      stringBuilder.append(')');
      return stringBuilder.toString();
    }
    return "()";
  }
}
