/*
 * Abstract base for geometries, tied to one factory that supplies precision handling and result
 * construction. The envelope is computed lazily, cached in a mutable field, and handed out only as
 * copies. Ordering goes by sort index, then emptiness, then a subclass comparison. Equality uses
 * identity or equalsExact, and the hash comes from the envelope. Centroid and interior point fill
 * helper accumulators through traversal and round the result with the factory's precision model.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.EnumSet;
import java.util.Locale;

public abstract class Geometry implements Cloneable, Comparable, Serializable {
    /**
     * Shared instance that geometryChanged applies to the geometry.
     */
    public static final PrecisionModel PRECISION_MODEL = new PrecisionModel((byte) 15);
    /**
     * Null until getEnvelopeInternal first fills it; copies receive a new Envelope rather than
     * this one.
     */
    public Envelope envelope;
    public Object userData = null;
    public final GeometryFactory factory;

    public abstract Geometry copyShallow();
    public abstract boolean equalsExact(Geometry other);
    public abstract int getDimension();
    public abstract void accept(GeometryVisitor visitor);
    public abstract int compareToSameClass(Object o);
    public abstract void apply(GeometryFilter filter);
    public abstract Geometry copyInternal();
    public abstract Envelope computeEnvelopeInternal();
    public abstract boolean isEmptyGeometry();


    public Geometry(GeometryFactory factory) {
        this.factory = factory;
        // Throws NullPointerException on a null factory, after the field has already been
        // assigned.
        factory.getClass();
    }

    public static boolean hasNullElement(Object[] array) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == null) return true;
        }
        return false;
    }

    public static void checkNotGeometryCollection(Geometry g) {
        // Sort index 7 marks a collection; intersects also tests for it.
        if (g.getSortIndex() != 7) return;
        RealmLog2.fail("Operation does not support GeometryCollection arguments");
    }

    public int getNumGeometries() { return 1; }
    public int getSortIndex() { return 0; }
    /**
     * The base getNumPoints returns 0, so a subclass that does not override it always reports
     * empty.
     */
    public boolean isEmpty() { return getNumPoints() == 0; }

    /**
     * Cheapest tests first: disjoint envelopes reject at once, then the rectangle shortcuts, then
     * the relate engine if it is enabled, then pairwise recursion for collections, and finally the
     * full relate matrix.
     */
    public final boolean intersects(Geometry g2) {
        Envelope envelope1 = this.getEnvelopeInternal();
        Envelope envelope2 = g2.getEnvelopeInternal();
        if (!envelope1.intersects(envelope2)) return false;
        // isRectangle may return true only on a PolygonGeometry2, otherwise this cast throws
        // ClassCastException.
        if (this.isRectangle()) return EditorComposables2.isContainedIn((PolygonGeometry2) this, g2);
        if (g2.isRectangle()) return EditorComposables2.isContainedIn((PolygonGeometry2) g2, this);
        if (RelateSettings.useRelateEngine) return SharedWrapper.relate(this, g2, new EmptyCallbackImpl());
        if (this.getSortIndex() == 7 || g2.getSortIndex() == 7) {
            // Returns on the first intersecting pair; 2 and 3 components give at most 6 recursive
            // checks.
            for (int i = 0; i < this.getNumGeometries(); i++) {
                for (int j = 0; j < g2.getNumGeometries(); j++) {
                    if (this.getGeometryN(i).intersects(g2.getGeometryN(j))) return true;
                }
            }
            return false;
        }
        // -1 marks an empty intersection between interior/boundary parts
        int[][] matrix = RelateComputer.compute(this, g2).matrix;
        // The result is disjoint only when all four interior and boundary cells are -1; for
        // example, rows {-1,-1} and {-1,0} give true.
        boolean disjoint = false;
        int[] interiorRow = matrix[0];
        if (interiorRow[0] == -1 && interiorRow[1] == -1) {
            int[] boundaryRow = matrix[1];
            if (boundaryRow[0] == -1 && boundaryRow[1] == -1) disjoint = true;
        }
        return !disjoint;
    }

    public boolean isSameClass(Geometry that) {
        // Compares class names rather than Class objects.
        return this.getClass().getName().equals(that.getClass().getName());
    }

    public boolean isRectangle() { return false; }

    public void normalize() {
    }

    public Geometry copy() {
        Geometry copy = copyInternal();
        Envelope env = this.envelope;
        // The copy gets its own Envelope, so changes to it do not affect this one; a null cache
        // stays null and is recomputed lazily.
        if (env != null) copy.envelope = new Envelope(env);
        copy.getClass();
        return copy;
    }

    public final String toText() {
        CacheSizeConfig writer = new CacheSizeConfig((byte) 21);
        StringBuilder sb = new StringBuilder(2);
        for (int i = 0; i < 2; i++) sb.append(' ');
        EnumSet<OrdinateKind> enumSet = EnumSet.of(OrdinateKind.X, OrdinateKind.Y);
        StringWriter stringWriter = new StringWriter();
        try {
            // The scale caps the fraction digits printed, over the integer pattern "0".
            int precisionScale = this.factory.precisionModel.getScale();
            FormatContext formatContext = new FormatContext();
            NumberFormat instance = NumberFormat.getInstance(Locale.US);
            DecimalFormat formatter;
            try {
                // Only Locale.US instances that are DecimalFormat are accepted; any other type
                // stops the method with a RuntimeException.
                formatter = (DecimalFormat) instance;
            } catch (ClassCastException e) {
                throw new RuntimeException("Unable to create DecimalFormat for Locale.US");
            }
            formatter.applyPattern("0");
            formatter.setMaximumFractionDigits(precisionScale);
            formatContext.formatter = formatter;
            TaggedHolder builder = new TaggedHolder(enumSet);
            // The visitor walks the geometry, and its second field replaces the initial X,Y
            // ordinate set passed to the writer.
            this.apply(builder);
            enumSet = (EnumSet) builder.second;
            writer.write(this, enumSet, 0, stringWriter, formatContext);
        } catch (IOException e2) {
            Guards.unreachable(null);
            throw null;
        }
        return stringWriter.toString();
    }

    public void apply(ComponentFilter filter) { filter.visit(this); }

    @Override
    public final int compareTo(Object o) {
        Geometry other = (Geometry) o;
        // Different sort indexes decide by their difference; for example 7 against 0 gives 7,
        // placing the collection after.
        if (this.getSortIndex() != other.getSortIndex()) return this.getSortIndex() - other.getSortIndex();
        // Within one sort index, empty geometries sort before non-empty ones.
        if (this.isEmptyGeometry() && other.isEmptyGeometry()) return 0;
        if (this.isEmptyGeometry()) return -1;
        if (other.isEmptyGeometry()) return 1;
        return compareToSameClass(o);
    }


    public void apply(ShapeFilter filter) { filter.visit(this); }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Geometry)) return false;
        Geometry g = (Geometry) o;
        // hashCode uses the envelope, so geometries that equalsExact accepts must have equal
        // envelopes to keep the hash contract.
        return this == g || equalsExact(g);
    }

    @Override
    public final int hashCode() {
        return getEnvelopeInternal().hashCode();
    }

    public final Geometry copyWithUserData() {
        Geometry copy = copyShallow();
        Envelope env = this.envelope;
        copy.envelope = env == null ? null : new Envelope(env);
        // userData is shared by reference, not copied.
        copy.userData = this.userData;
        return copy;
    }

    public final void geometryChanged() {
        this.apply(PRECISION_MODEL);
    }

    public double getArea() { return 0; }

    public Geometry getBoundary() { return factory.createEmptyGeometry(); }

    public int getBoundaryDimension() { return -1; }

    public final PointGeometry getCentroid() {
        // The accumulator is reset field by field before traversal; centroidSum, centroidAccum and
        // sumPoint are kept locally so the sums can be read afterwards.
        if (this.isEmptyGeometry()) return factory.createEmptyPoint();
        PolygonAreaAccumulator cea = new PolygonAreaAccumulator();
        cea.scratchPoint = new Coordinate();
        cea.area = 0.0;
        Coordinate centroidSum = new Coordinate();
        cea.centroidSum = centroidSum;
        Coordinate centroidAccum = new Coordinate();
        cea.centroidAccum = centroidAccum;
        cea.totalLength = 0.0;
        cea.pointCount = 0;
        Coordinate sumPoint = new Coordinate();
        cea.sumPoint = sumPoint;
        cea.previousPoint = null;
        cea.accumulateGeometry(this);
        Coordinate cent = new Coordinate();
        // Area takes precedence over length, and length over point count; for example
        // centroidSum.x = 6 with area 1 gives x = 2.
        if (Math.abs(cea.area) > 0.0) {
            cent.x = (centroidSum.x / 3.0) / cea.area;
            cent.y = (centroidSum.y / 3.0) / cea.area;
        } else if (cea.totalLength > 0.0) {
            cent.x = centroidAccum.x / cea.totalLength;
            cent.y = centroidAccum.y / cea.totalLength;
        } else if (cea.pointCount > 0) {
            cent.x = sumPoint.x / cea.pointCount;
            cent.y = sumPoint.y / cea.pointCount;
        } else {
            // With no area, length or points there is no centroid, and an empty point is returned.
            cent = null;
        }
        if (cent == null) return factory.createEmptyPoint();
        // Rounds the result in place to the factory's precision.
        factory.precisionModel.makePrecise(cent);
        return factory.createPoint(cent);
    }

    public abstract Coordinate getCoordinate();

    public abstract Coordinate[] getCoordinates();

    @Override
    public final String toString() {
        return toText();
    }

    public int getNumPoints() { return 0; }

    public final Geometry getEnvelope() {
        Envelope env = getEnvelopeInternal();
        GeometryFactory factory = this.factory;
        factory.getClass();
        // A null envelope gives an empty point, equal corners give a point, one zero extent gives
        // a two-point line, and anything else gives a closed five-coordinate polygon; for example
        // minX = maxX = 1 with Y from 0 to 2 gives the line (1,0)-(1,2).
        if (env.isNull()) return factory.createEmptyPoint();
        double x0 = env.minX;
        double x1 = env.maxX;
        double y0 = env.minY;
        double y1 = env.maxY;
        if (x0 == x1 && y0 == y1) return factory.createPoint(new Coordinate(x0, y0));
        if (x0 == x1 || y0 == y1) return factory.createLineString(new Coordinate[]{
                new Coordinate(x0, env.minY),
                new Coordinate(x1, env.maxY),
        });
        Ring ring = factory.createLinearRing(new Coordinate[]{
                new Coordinate(x0, y0),
                new Coordinate(x0, y1),
                new Coordinate(x1, y1),
                new Coordinate(x1, y0),
                new Coordinate(x0, y0),
        });
        return new PolygonGeometry2(ring, null, factory);
    }

    public final Envelope getEnvelopeInternal() {
        Envelope env = this.envelope;
        if (env == null) {
            env = computeEnvelopeInternal();
            this.envelope = env;
        }
        // Callers get a copy, so they cannot change the cached envelope.
        return new Envelope(env);
    }

    public Geometry getGeometryN(int n) { return this; }

    public String getGeometryType() { return "Point"; }

    public final PointGeometry getInteriorPoint() {
        if (this.isEmptyGeometry()) return factory.createEmptyPoint();
        Coordinate interiorPt = null;
        if (!this.isEmptyGeometry()) {
            GeometrySplitter dimensions = new GeometrySplitter((byte) 1);
            dimensions.geometryType = -1;
            apply(dimensions);
            // The splitter's value picks the algorithm: 0 uses processArea, 1 uses processLine
            // with processFallback if nothing was found, and any other non-negative value uses the
            // point algorithm; a negative value leaves an empty result.
            int dim = dimensions.geometryType;
            if (dim >= 0) {
                if (dim == 0) {
                    InteriorPointAlgorithm intPt = new InteriorPointAlgorithm();
                    // Starting at MAX_VALUE lets the first candidate found become the best one.
                    intPt.bestDistance = Double.MAX_VALUE;
                    intPt.interiorPoint = null;
                    intPt.centroid = this.getCentroid().getCoordinate();
                    intPt.processArea(this);
                    interiorPt = intPt.interiorPoint;
                } else if (dim == 1) {
                    InteriorPointAlgorithm intPt = new InteriorPointAlgorithm();
                    intPt.bestDistance = Double.MAX_VALUE;
                    intPt.interiorPoint = null;
                    intPt.centroid = this.getCentroid().getCoordinate();
                    intPt.processLine(this);
                    if (intPt.interiorPoint == null) intPt.processFallback(this);
                    interiorPt = intPt.interiorPoint;
                } else {
                    InteriorPointPoint intPt = new InteriorPointPoint();
                    intPt.result = null;
                    intPt.distance = -1.0;
                    intPt.process(this);
                    interiorPt = (Coordinate) intPt.result;
                }
            }
        }
        if (interiorPt == null) return factory.createEmptyPoint();
        // Rounded in place before the point is built.
        factory.precisionModel.makePrecise(interiorPt);
        return factory.createPoint(interiorPt);
    }
}
