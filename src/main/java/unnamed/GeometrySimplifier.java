/*
 * Holds several geometry helpers in one class, and the byte mode fixed at construction decides
 * which role an instance plays. The shared fields context, result and tolerance change meaning
 * with that role. For buffering, a (PrecisionModel, BufferParams) instance builds an OffsetBuilder
 * whose mode-0 point list gathers the outline. For noding, a mode-6 instance snaps edge
 * coordinates through a shared tolerance index, then hands the edges to an EdgeProcessor driving a
 * mode-5 instance through processIntersections. For simplifying, transformGeometry walks a
 * geometry tree and snaps each coordinate sequence against a Coordinate[] of preserved points held
 * in context.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class GeometrySimplifier implements GeometryOperation, SimplifierListener {

    /**
     * Zero-length array passed to toArray so the copied list comes back typed as Coordinate[]
     * rather than Object[].
     */
    public static final Coordinate[] EMPTY_COORDINATES = new Coordinate[0];
    /**
     * Fixed at construction and read by processIntersections, isDone and toString to choose a
     * branch.
     */
    public final byte mode;
    /**
     * Distance threshold for the distance tests; scaleVertex uses it as the scale factor instead,
     * and buffer overwrites it with the buffer distance.
     */
    public double tolerance;
    /**
     * Its type depends on the role: a PrecisionModel, SegmentIntersector, ResultCollector or
     * preserved Coordinate[]. Each method casts it to the type it needs, so the instance must have
     * been set up for that method.
     */
    public Object context;
    /**
     * Its type also depends on the role: a point or intersection ArrayList, BufferParams,
     * GeometryFactory, SegmentIntersector, tolerance index or noded substrings.
     */
    public Object result;

    public GeometrySimplifier(double scale, byte mode) {
        this.mode = mode;
        switch (mode) {
            case 6: {
                this.tolerance = scale;
                // The collector's content is replaced by a tolerance index built from scale, and
                // process later reads that index back through context.
                ResultCollector resultCollector = new ResultCollector((byte) 22, false);
                resultCollector.content = new TolerancePointIndex(scale);
                this.context = resultCollector;
                return;
            }
            default:
                this.tolerance = scale;
                // Every mode except 6 gets a fresh intersector in context and an empty list in
                // result; mode 3 of processIntersections appends intersection points to that list.
                this.context = new SegmentIntersector((byte) 2);
                this.result = new ArrayList<>();
                return;
        }
    }

    // Returns the scaled vertex already indexed at the precise location, or creates and indexes a new one.
    public ScaledVertex scaleVertex(final Coordinate pt) {
        // The point is copied so makePrecise rounds the copy and the caller's coordinate stays
        // unchanged.
        Coordinate q = pt.copy();
        ((PrecisionModel) this.context).makePrecise(q);

        TolerancePointIndex index = (TolerancePointIndex) this.result;

        // The loop walks a two-dimensional tree from the root and stops at a node whose coordinate
        // equals the rounded point in 2D, or at null when none matches.
        ActionState node = (ActionState) index.root;
        boolean compareX = true;
        while (node != null) {
            Coordinate nodeCoord = (Coordinate) node.coordinate;
            if (nodeCoord.equals2D(q))
                break;

            // The search alternates between x and y comparisons on each level.
            double searchCoord = compareX ? q.x : q.y;
            double nodeKeyCoord = compareX ? nodeCoord.x : nodeCoord.y;

            // A key equal on the compared axis goes right.
            if (searchCoord < nodeKeyCoord)
                node = (ActionState) node.left;
            else
                node = (ActionState) node.right;

            compareX = !compareX;
        }

        ScaledVertex sv;
        if (node == null)
            sv = null;
        else
            sv = (ScaledVertex) node.data;
        // A vertex already in the index is flagged as repeated and returned as is, without another
        // insert.
        if (sv != null) {
            sv.repeated = true;
            return sv;
        }

        double scaleFactor = this.tolerance;
        ScaledVertex created = new ScaledVertex();
        created.repeated = false;
        created.coordinate = q;
        created.scale = scaleFactor;
        // A scale of zero or less logs an error and returns null without inserting anything.
        if (!(scaleFactor <= 0.0)) {
            double x = q.x;
            // Scaled values are rounded to whole numbers; with scale 100, x = 1.234 gives
            // round(123.4) = 123. A scale of exactly 1 keeps the raw values without rounding.
            if (scaleFactor != 1.0) {
                created.scaledX = Math.round(x * scaleFactor);
                created.scaledY = Math.round(q.y * scaleFactor);
            } else {
                created.scaledX = x;
                created.scaledY = q.y;
            }
            // Keyed by the rounded point, so a later call with the same location finds this vertex
            // and marks it repeated.
            index.insert(q, created);
            return created;
        }
        Logger.error("Scale factor must be non-zero");
        return null;
    }

    // Adds a precise copy of the point unless it lies too close to the last added point.
    public void addPoint(Coordinate pt) {
        // Copied before makePrecise so the caller's point stays unrounded.
        Coordinate bufPt = new Coordinate(pt);
        ((PrecisionModel) context).makePrecise(bufPt);
        ArrayList points = (ArrayList) this.result;
        // The first point is always added. With tolerance 0.01 and (0,0) as the element
        // ListHelper.getFromEnd(1, points) returns, (0.005,0) lies 0.005 away and is dropped,
        // while (0.02,0) is kept.
        if (points.size() < 1 || !(bufPt.distance((Coordinate) ListHelper.getFromEnd(1, points)) < tolerance)) {
            points.add(bufPt);
        }
    }

    /**
     * Appends a copy of the first point when it differs, under equals, from the element
     * getFromEnd(1, ...) returns; an empty list stays empty.
     */
    public void closeRing() {
        ArrayList points = (ArrayList) this.result;
        if (points.size() >= 1) {
            // A new object is made so the closing entry does not share the first entry's instance.
            Coordinate start = new Coordinate((Coordinate) points.get(0));
            if (!start.equals((Coordinate) ListHelper.getFromEnd(1, points))) {
                points.add(start);
            }
        }
    }

    // Emits a full circle around a single point.
    public void addCap(Coordinate center, OffsetBuilder builder) {
        // The circle starts at angle zero, one buffer distance to the right of the centre.
        Coordinate start = new Coordinate(center.x + builder.distance, center.y);
        builder.segmentList.addPoint(start);
        // Passes the angles 0 and 6.283185307179586 (a full turn) with direction argument -1 and
        // the buffer distance as radius; closeRing then joins the last point back to the start.
        builder.addDirectedFillet(center, 0.0, 6.283185307179586, -1, builder.distance);
        builder.segmentList.closeRing();
    }

    /**
     * Returns null when distance is zero or negative. Otherwise tolerance takes the distance and
     * the outline is read from the builder's segment list.
     */
    public Coordinate[] buffer(Coordinate[] points, double distance) {
        this.tolerance = distance;
        if (distance != 0.0) {
            if (!(distance < 0.0)) {
                // Needs the PrecisionModel in context and the BufferParams in result, as set by
                // the two-argument constructor.
                OffsetBuilder builder = createOffsetBuilder(Math.abs(distance));
                PointList offset = builder.offset1;
                // The array must hold at least one point, because a single point is indexed
                // directly and gets a full circular cap.
                if (points.length <= 1) {
                    addCap(points[0], builder);
                } else {
                    // The input is thinned at one hundredth of the buffer distance, so distance 5
                    // gives 0.05.
                    double simplifyDistance = this.tolerance * 0.01;

                    // Forward side
                    Coordinate[] simplified = InputLineSimplifier.simplify(points, simplifyDistance);
                    int length = simplified.length;
                    int last = length - 1;
                    // Reads simplified[1] and simplified[length - 2], so this relies on the
                    // simplifier keeping at least two points.
                    builder.initSideSegments(simplified[0], simplified[1], 1);
                    for (int i = 2; i <= last; i++) {
                        builder.addNextSegment(simplified[i], true);
                    }
                    // Adds the p1 of the builder's offset1 list, read through the reference taken
                    // before either pass.
                    builder.segmentList.addPoint(offset.p1);
                    builder.addLastSegment(simplified[length - 2], simplified[last]);

                    // Reverse side
                    Coordinate[] simplifiedReverse = InputLineSimplifier.simplify(points, -simplifyDistance);
                    int reverseLength = simplifiedReverse.length;
                    builder.initSideSegments(simplifiedReverse[reverseLength - 1], simplifiedReverse[reverseLength - 2], 1);
                    // Starts at reverseLength - 3 because the last two points already seeded the
                    // side segments.
                    for (int i = reverseLength - 3; i >= 0; i--) {
                        builder.addNextSegment(simplifiedReverse[i], true);
                    }
                    builder.segmentList.addPoint(offset.p1);
                    builder.addLastSegment(simplifiedReverse[1], simplifiedReverse[0]);
                    // Closes the combined outline of both sides into a ring.
                    builder.segmentList.closeRing();
                }
                return (Coordinate[]) ((ArrayList) builder.segmentList.result).toArray(EMPTY_COORDINATES);
            }
        }
        return null;
    }

    /**
     * Reads its PrecisionModel from context and its BufferParams from result, so only an instance
     * built with those two objects can call it.
     */
    public OffsetBuilder createOffsetBuilder(double distance) {
        PrecisionModel precisionModel = (PrecisionModel) this.context;
        BufferParams bufParams = (BufferParams) this.result;
        OffsetBuilder builder = new OffsetBuilder();
        builder.closingSegmentFactor = 1;
        builder.distance = 0.0;
        builder.segment0 = new PointList();
        builder.segment1 = new PointList();
        builder.offset0 = new PointList();
        builder.offset1 = new PointList();
        builder.side = 0;
        builder.bufParams = bufParams;
        builder.intersector = new SegmentIntersector((byte) 2);
        int quadrantSegments = bufParams.quadrantSegments;
        // The angle step is a quarter turn divided by quadrantSegments, with values below 1
        // treated as 1. With 8 segments it is about 0.196 radians.
        double filletAngleQuantum = builder.filletAngleQuantum = 1.5707963267948966 / (quadrantSegments < 1 ? 1 : quadrantSegments);
        // closingSegmentFactor stays 1 unless quadrantSegments is at least 8 and the join style is
        // 1, in which case it becomes 80.
        if (quadrantSegments >= 8 && bufParams.joinStyle == 1) {
            builder.closingSegmentFactor = 80;
        }
        builder.distance = Math.abs(distance);
        Math.cos(filletAngleQuantum / 2.0);

        // The outline is collected by a mode-0 instance. It rounds points with the shared
        // precision model and drops points closer than a millionth of the distance: distance 5
        // gives 5e-6.
        GeometrySimplifier segmentList = new GeometrySimplifier((byte) 0);
        segmentList.context = null;
        segmentList.tolerance = 0.0;
        segmentList.result = new ArrayList<>();
        builder.segmentList = segmentList;
        segmentList.context = precisionModel;
        segmentList.tolerance = builder.distance * 1e-06;
        return builder;
    }

    // Records a vertex that lies near the interior of the other segment but away from its endpoints.
    public void addNearVertexIntersection(Coordinate vertex, Edge edge, int segmentIndex, Coordinate p0, Coordinate p1) {
        // With tolerance 0.1 and segment (0,0)-(10,0), vertex (5,0.05) is about 5 from each
        // endpoint but 0.05 from the segment. It is recorded both in the result list and on the
        // edge at segmentIndex.
        double distance = vertex.distance(p0);
        double tolerance = this.tolerance;
        if (!(distance < tolerance) && !(vertex.distance(p1) < tolerance) && GeometryUtils.distancePointSegment(vertex, p0, p1) < tolerance) {
            ((ArrayList) result).add(vertex);
            ((EdgeRecord) edge).addIntersection(segmentIndex, vertex);
        }
    }

    /**
     * Uses the same near-interior test, but records the vertex on both edges and leaves the result
     * list alone. otherEdge gets it at otherIndex, the segment it lies near, and edge gets it at
     * segmentIndex, the segment it belongs to.
     */
    public void addSnappedVertexIntersection(Edge edge, int segmentIndex, Coordinate vertex, Edge otherEdge, int otherIndex, Coordinate p0, Coordinate p1) {
        double distance = vertex.distance(p0);
        double tolerance = this.tolerance;
        if (!(distance < tolerance) && !(vertex.distance(p1) < tolerance) && GeometryUtils.distancePointSegment(vertex, p0, p1) < tolerance) {
            ((EdgeRecord) otherEdge).addIntersection(otherIndex, vertex);
            ((EdgeRecord) edge).addIntersection(segmentIndex, vertex);
        }
    }

    /**
     * The order of the instanceof checks matters. Ring is a kind of LinearPath and the Multi types
     * are GeometryCollections, so each subtype must be tested before its parent or it would be
     * rebuilt as the parent type.
     */
    public Geometry transformGeometry(Geometry geometry) {
        GeometryFactory factory = geometry.factory;
        // The factory is kept in result so the ring and polygon helpers can build their output. A
        // recursive call for a collection member replaces it with that member's factory.
        this.result = factory;
        if (geometry instanceof PointGeometry) {
            SegmentList points = simplifyRing(((PointGeometry) geometry).points);
            return new PointGeometry(points, factory);
        }
        if (geometry instanceof MultiPointGeometry) {
            GeometryCollection collection = (MultiPointGeometry) geometry;
            ArrayList list = new ArrayList<>();
            for (int i = 0; i < collection.geometries.length; i++) {
                PointGeometry point = (PointGeometry) collection.geometries[i];
                GeometryFactory currentFactory = (GeometryFactory) this.result;
                PointGeometry simplified = new PointGeometry(simplifyRing(point.points), currentFactory);
                // Members that come back empty are dropped.
                if (!simplified.isEmpty()) {
                    list.add(simplified);
                }
            }
            GeometryFactory currentFactory = (GeometryFactory) this.result;
            // When every member was dropped, an empty multi geometry is built from a null array.
            if (list.isEmpty()) {
                return new MultiPointGeometry(null, currentFactory);
            }
            return currentFactory.buildGeometry(list);
        }
        if (geometry instanceof Ring) {
            return simplifyRingToGeometry((Ring) geometry);
        }
        if (geometry instanceof LinearPath) {
            SegmentList points = simplifyRing(((LinearPath) geometry).points);
            return new LinearPath(points, factory);
        }
        if (geometry instanceof MultiLinearPath) {
            GeometryCollection collection = (MultiLinearPath) geometry;
            ArrayList list = new ArrayList<>();
            for (int i = 0; i < collection.geometries.length; i++) {
                LinearPath line = (LinearPath) collection.geometries[i];
                GeometryFactory currentFactory = (GeometryFactory) this.result;
                LinearPath simplified = new LinearPath(simplifyRing(line.points), currentFactory);
                if (!simplified.isEmpty()) {
                    list.add(simplified);
                }
            }
            GeometryFactory currentFactory = (GeometryFactory) this.result;
            if (list.isEmpty()) {
                return new MultiLinearPath(null, currentFactory);
            }
            return currentFactory.buildGeometry(list);
        }
        if (geometry instanceof PolygonGeometry2) {
            return simplifyPolygon((PolygonGeometry2) geometry);
        }
        if (geometry instanceof MultiPolygonGeometry) {
            GeometryCollection collection = (MultiPolygonGeometry) geometry;
            ArrayList list = new ArrayList<>();
            for (int i = 0; i < collection.geometries.length; i++) {
                Geometry simplified = simplifyPolygon((PolygonGeometry2) collection.geometries[i]);
                // Polygons that come back null or empty are left out.
                if (simplified != null && !simplified.isEmpty()) {
                    list.add(simplified);
                }
            }
            GeometryFactory currentFactory = (GeometryFactory) this.result;
            if (list.isEmpty()) {
                return new MultiPolygonGeometry(null, currentFactory);
            }
            return currentFactory.buildGeometry(list);
        }
        if (geometry instanceof GeometryCollection) {
            GeometryCollection collection = (GeometryCollection) geometry;
            ArrayList list = new ArrayList<>();
            for (int i = 0; i < collection.geometries.length; i++) {
                // Recurses into each member; members of unknown type come back null and are
                // skipped.
                Geometry transformed = transformGeometry(collection.geometries[i]);
                if (transformed != null && !transformed.isEmpty()) {
                    list.add(transformed);
                }
            }
            // Unlike the Multi branches, a plain collection is built even when no members remain.
            GeometryFactory currentFactory = (GeometryFactory) this.result;
            Geometry[] geometries = GeometryFactory.toGeometryArray(list);
            return new GeometryCollection(geometries, currentFactory);
        }
        // An unhandled subtype is logged and null is returned.
        Logger.error("Unknown Geometry subtype: ".concat(geometry.getClass().getName()));
        return null;
    }

    /**
     * Both branches return false, so this operation never asks its caller to stop early.
     */
    @Override
    public boolean isDone() {
        switch (mode) {
            case 3:
                return false;
            default:
                return false;
        }
    }

    /**
     * Works only on a mode-6 instance, whose context holds the ResultCollector with the tolerance
     * index. It seeds the index, snaps every edge onto it, nodes the snapped edges with a mode-5
     * helper, and leaves the noded substrings in result.
     */
    @Override
    public void process(Collection edges) {
        ResultCollector nodeCollector = (ResultCollector) this.context;
        TolerancePointIndex index = (TolerancePointIndex) nodeCollector.content;
        ArrayList list = (ArrayList) edges;

        // Seed the index with a spread-out sample of each edge's coordinates.
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Coordinate[] ptsOfEdge = ((Edge) iterator.next()).getCoordinates();
            // Integer division means an edge with fewer than 100 coordinates adds no samples; an
            // edge of 250 coordinates adds 2.
            int sampleCount = ptsOfEdge.length / 100;
            double fraction = 0.0;
            for (int i = 0; i < sampleCount; i++) {
                // The fraction grows by NumberConstants.SAMPLE_STEP and is wrapped back below 1 by
                // subtracting its floor, so the position (int)(length * fraction) always stays
                // within the array.
                fraction += NumberConstants.SAMPLE_STEP;
                if (!(fraction < 1.0)) {
                    fraction -= Math.floor(fraction);
                }
                index.insert(ptsOfEdge[(int) (ptsOfEdge.length * fraction)], null);
            }
        }

        // Snap every coordinate onto the indexed points.
        ArrayList ntcCollection = new ArrayList<>();
        for (Edge edge : (ArrayList<Edge>) list) {
            Coordinate[] ptsOfEdge = edge.getCoordinates();
            CoordinateList merged = new CoordinateList();
            for (int i = 0; i < ptsOfEdge.length; i++) {
                // Each coordinate is replaced by the coordinate of the node the index returns on
                // insert, so edges that pass the same place can share one point.
                merged.add((Coordinate) index.insert(ptsOfEdge[i], null).coordinate, false);
            }
            Coordinate[] pts = merged.toCoordinateArray();
            // The snapped edge keeps the original edge's data.
            ntcCollection.add(new EdgeRecord(pts, edge.getData()));
        }

        double tolerance = this.tolerance;
        // The mode-5 helper shares this collector, so intersection points are snapped through the
        // same index as the vertices were.
        GeometrySimplifier pntSnapper = new GeometrySimplifier((byte) 5);
        pntSnapper.result = new SegmentIntersector((byte) 2);
        pntSnapper.context = nodeCollector;
        pntSnapper.tolerance = tolerance;

        // The processor is given twice the tolerance, so a tolerance of 0.5 gives 1.0.
        EdgeProcessor ntcProc = new EdgeProcessor(pntSnapper, tolerance * 2.0);
        ntcProc.process(ntcCollection);

        // Replaces result with the noded substrings, which getNodedSubstrings then returns.
        this.result = EdgeRecord.getNodedSubstrings(ntcProc.nodedEdges);
    }

    /**
     * Needs the preserved points as a Coordinate[] in context. First it moves vertices onto nearby
     * preserved points, then it inserts preserved points that lie near a segment.
     */
    public SegmentList simplifyRing(SegmentList s) {
        Coordinate[] coords = s.coordinates;
        Coordinate[] preservePts = (Coordinate[]) this.context;
        double tolerance = this.tolerance;

        boolean isRingClosed;
        // A sequence counts as closed only when it has at least two points and the first equals
        // the last in 2D.
        if (coords.length <= 1) {
            isRingClosed = false;
        } else {
            isRingClosed = coords[0].equals2D(coords[coords.length - 1]);
        }

        CoordinateList newCoords = new CoordinateList();
        newCoords.ensureCapacity(coords.length);
        for (int i = 0; i < coords.length; i++) {
            newCoords.add(coords[i], true);
        }

        int sz = newCoords.size();
        // The closing vertex is left out of the snap loop and is kept equal to the first vertex by
        // the i == 0 case below.
        if (isRingClosed) {
            sz--;
        }

        // Snap vertices to nearby preserved points.
        for (int i = 0; i < sz; i++) {
            Coordinate vertex = (Coordinate) newCoords.get(i);
            Coordinate matchVertex = null;
            for (int nSnapPt = 0; nSnapPt < preservePts.length; nSnapPt++) {
                // Preserved points are tried in order, and the first that is either equal or
                // within tolerance decides the result. With tolerance 0.5, vertex (1,1) and
                // preserved [(1.3,1), (1,1)], the vertex moves to (1.3,1) because that point comes
                // first.
                if (vertex.equals2D(preservePts[nSnapPt])) {
                    break;
                }
                if (vertex.distance(preservePts[nSnapPt]) < tolerance) {
                    matchVertex = preservePts[nSnapPt];
                    break;
                }
            }
            if (matchVertex != null) {
                // A copy is stored, so the list does not share the preserved point's instance.
                newCoords.set(i, new Coordinate(matchVertex));
                // keep the ring closed
                if (i == 0 && isRingClosed) {
                    newCoords.set(newCoords.size() - 1, new Coordinate(matchVertex));
                }
            }
        }

        // Insert preserved points that lie close to a segment.
        if (preservePts.length != 0) {
            int nSimpPt = preservePts.length;
            // When the preserved points form a closed sequence, their repeated last point is
            // skipped.
            if (preservePts[0].equals2D(preservePts[preservePts.length - 1])) {
                nSimpPt = preservePts.length - 1;
            }
            for (int k = 0; k < nSimpPt; k++) {
                Coordinate simpCoord = preservePts[k];

                double minDist = Double.MAX_VALUE;
                int snapIndex = -1;
                // Keeps the nearest segment within tolerance; because the test is strict, a tie
                // keeps the earlier segment.
                for (int j = 0; j < newCoords.size() - 1; j++) {
                    Coordinate p0 = (Coordinate) newCoords.get(j);
                    Coordinate p1 = (Coordinate) newCoords.get(j + 1);

                    // the point is already a vertex
                    if (p0.equals2D(simpCoord) || p1.equals2D(simpCoord)) {
                        // A preserved point that already equals an endpoint of any segment scanned
                        // cancels the insert, even if an earlier segment was chosen.
                        snapIndex = -1;
                        break;
                    }

                    double dist = GeometryUtils.distancePointSegment(simpCoord, p0, p1);
                    if (dist < tolerance && dist < minDist) {
                        snapIndex = j;
                        minDist = dist;
                    }
                }
                if (snapIndex >= 0) {
                    // The point goes between the chosen segment's two vertices: segment 2 puts it
                    // at index 3.
                    int insertIndex = snapIndex + 1;
                    Coordinate midPt = new Coordinate(simpCoord);
                    int size = newCoords.size();
                    // skip if equal to a neighbouring vertex
                    if (size <= 0
                            || (insertIndex <= 0 || !((Coordinate) newCoords.get(snapIndex)).equals2D(midPt))
                            && (insertIndex >= size || !((Coordinate) newCoords.get(insertIndex)).equals2D(midPt))) {
                        // The list grows here, so later preserved points are tested against the
                        // new, shorter segments.
                        newCoords.add(insertIndex, midPt);
                    }
                }
            }
        }
        Coordinate[] coord = newCoords.toCoordinateArray();
        return new SegmentList(coord);
    }

    /**
     * Needs the GeometryFactory in result. A simplified sequence of 1 to 3 points cannot form a
     * ring and becomes a LinearPath; 0 or 4 and more points give a Ring. A closed triangle has 4
     * points and stays a Ring.
     */
    public LinearPath simplifyRingToGeometry(Ring r) {
        SegmentList s = this.simplifyRing(r.points);
        int length = s.coordinates.length;
        // too few points for a valid ring
        if (length > 0 && length < 4) {
            return new LinearPath(s, (GeometryFactory) this.result);
        }
        return new Ring(s, (GeometryFactory) this.result);
    }

    public Geometry simplifyPolygon(PolygonGeometry2 p1) {
        LinearPath shell = this.simplifyRingToGeometry(p1.shell);
        boolean shellIsEmpty = shell.isEmpty();

        // An empty shell that stays empty gives an empty polygon.
        if (p1.shell.isEmpty() && shellIsEmpty) {
            return ((GeometryFactory) this.result).createPolygon();
        }

        // A polygon is rebuilt only while the shell is still a non-empty Ring. A shell that became
        // empty or a path sends the parts to buildGeometry instead, and the empty shell is
        // included as a component.
        boolean uniformDimension = !shellIsEmpty && shell instanceof Ring;

        ArrayList holes = new ArrayList<>();
        for (int i = 0; i < p1.holes.length; i++) {
            LinearPath hole = this.simplifyRingToGeometry(p1.holes[i]);

            // Omit empty holes
            if (hole.isEmpty()) {
                continue;
            }
            // A single hole that shrank to a path also switches the output to a mixed geometry.
            if (!(hole instanceof Ring)) {
                uniformDimension = false;
            }
            holes.add(hole);
        }

        if (uniformDimension) {
            return new PolygonGeometry2((Ring) shell, (Ring[]) holes.toArray(new Ring[0]), (GeometryFactory) this.result);
        } else {
            ArrayList components = new ArrayList<>();
            components.add(shell);
            components.addAll(holes);
            return ((GeometryFactory) this.result).buildGeometry(components);
        }
    }

    /**
     * Mode 3 collects interior crossings and near-vertex touches. Every other mode, such as the
     * mode-5 helper from process, snaps single crossing points through the shared index.
     */
    @Override
    public void processIntersections(Edge edge0, int segIndex0, Edge edge1, int segIndex1) {
        byte mode = this.mode;
        switch (mode) {
            case 3: {
                SegmentIntersector intersector = (SegmentIntersector) this.context;
                // Does not test a segment against itself.
                if (edge0 != edge1 || segIndex0 != segIndex1) {
                    Coordinate p00 = edge0.getCoordinate(segIndex0);
                    Coordinate p01 = edge0.getCoordinate(segIndex0 + 1);
                    Coordinate p10 = edge1.getCoordinate(segIndex1);
                    Coordinate p11 = edge1.getCoordinate(segIndex1 + 1);
                    intersector.computeIntersection(p00, p01, p10, p11);
                    // When either segment is crossed in its interior, the points go into the
                    // result list and onto both edges. Otherwise each of the four endpoints is
                    // checked against the other segment.
                    if (intersector.hasIntersection() && (intersector.isInteriorIntersection(0) || intersector.isInteriorIntersection(1))) {
                        for (int i = 0; i < intersector.intersectionCount; i++) {
                            ((ArrayList) this.result).add(((Coordinate[]) intersector.intersectionPoints)[i]);
                        }
                        ((EdgeRecord) edge0).addIntersections(intersector, segIndex0);
                        ((EdgeRecord) edge1).addIntersections(intersector, segIndex1);
                    } else {
                        addNearVertexIntersection(p00, edge1, segIndex1, p10, p11);
                        addNearVertexIntersection(p01, edge1, segIndex1, p10, p11);
                        addNearVertexIntersection(p10, edge0, segIndex0, p00, p01);
                        addNearVertexIntersection(p11, edge0, segIndex0, p00, p01);
                    }
                }
                return;
            }
            default: {
                // In this branch result holds the intersector and context holds the
                // ResultCollector whose content is the tolerance index.
                SegmentIntersector intersector = (SegmentIntersector) this.result;
                if (edge0 != edge1 || segIndex0 != segIndex1) {
                    Coordinate p00 = edge0.getCoordinate(segIndex0);
                    Coordinate p01 = edge0.getCoordinate(segIndex0 + 1);
                    Coordinate p10 = edge1.getCoordinate(segIndex1);
                    Coordinate p11 = edge1.getCoordinate(segIndex1 + 1);
                    checkIntersection: {
                        // adjacent segments of the same edge are not intersected
                        if (edge0 == edge1) {
                            // Neighbouring segments of one edge share a vertex, so their meeting
                            // point is not recorded as a crossing.
                            if (Math.abs(segIndex0 - segIndex1) == 1) {
                                break checkIntersection;
                            }
                            // On a closed edge, segment 0 and segment size() - 1 also count as
                            // neighbours; for size() 5 the pair (0,4) is skipped.
                            if (edge0.isClosed()) {
                                int maxSegIndex = edge0.size() - 1;
                                if (segIndex0 == 0 && segIndex1 == maxSegIndex || segIndex1 == 0 && segIndex0 == maxSegIndex) {
                                    break checkIntersection;
                                }
                            }
                        }
                        intersector.computeIntersection(p00, p01, p10, p11);
                        // Only results with exactly one point are snapped and recorded here;
                        // results with two points are not.
                        if (intersector.hasIntersection() && intersector.intersectionCount == 1) {
                            Coordinate intPt = ((Coordinate[]) intersector.intersectionPoints)[0];
                            // The point is passed through the shared index, so every edge that
                            // meets at this place receives the same coordinate.
                            Coordinate snapPt = (Coordinate) ((TolerancePointIndex) ((ResultCollector) this.context).content).insert(intPt, null).coordinate;
                            ((EdgeRecord) edge0).addIntersection(segIndex0, snapPt);
                            ((EdgeRecord) edge1).addIntersection(segIndex1, snapPt);
                        }
                    }
                    // The endpoint checks run even when the crossing test was skipped for
                    // neighbouring segments.
                    addSnappedVertexIntersection(edge0, segIndex0, p00, edge1, segIndex1, p10, p11);
                    addSnappedVertexIntersection(edge0, segIndex0, p01, edge1, segIndex1, p10, p11);
                    addSnappedVertexIntersection(edge1, segIndex1, p10, edge0, segIndex0, p00, p01);
                    addSnappedVertexIntersection(edge1, segIndex1, p11, edge0, segIndex0, p00, p01);
                }
                return;
            }
        }
    }

    @Override
    public Collection getNodedSubstrings() {
        // Meaningful after process has stored the substrings; in other roles it returns whatever
        // list result holds.
        return (ArrayList) result;
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0:
                // In mode 0 the collected points are shown as the text of a line string built from
                // them.
                return new GeometryFactory().createLineString((Coordinate[]) ((ArrayList) result).toArray(EMPTY_COORDINATES)).toText();
            default:
                return super.toString();
        }
    }

    /**
     * Builds the buffering role: context holds the precision model, result holds the buffer
     * parameters, and tolerance stays 0 until buffer sets it.
     */
    public GeometrySimplifier(final PrecisionModel pm, final BufferParams params) {
        this.mode = 2;
        this.tolerance = 0.0;
        this.context = pm;
        this.result = params;
    }

    /**
     * Leaves context, result and tolerance at their defaults, so callers assign them afterwards,
     * as createOffsetBuilder and process do.
     */
    public GeometrySimplifier(byte mode) {
        this.mode = mode;
    }
}
