/*
 * Splits a field polygon along a drawn line and returns the resulting pieces as LatLng rings.
 * splitPolygon2 converts the outer ring, the holes and the line to JTS Coordinates with ccalc,
 * then hands them to the Geometry-based splitPolygon. That method nodes the boundary with the
 * line, polygonizes the linework and keeps only the faces inside the input, and splitPolygon2
 * converts each kept piece back. splitPolygon3 and the list-based splitPolygon work on LatLng
 * directly with MyGeoUtils.segmentIntersection. The list-based version hands off to splitShitPoly
 * and splitShitLine, which call each other recursively, alternating between polygon vertices and
 * split-line vertices while sharing one visited-vertex array.
 */
package lt.bratero.fieldsareameasure.utils.coordinates

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

import lt.bratero.fieldsareameasure.utils.CCalcs
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils.transform

import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.LineString
import org.locationtech.jts.geom.LinearRing
import org.locationtech.jts.geom.Polygon
import org.locationtech.jts.geom.impl.CoordinateArraySequence
import org.locationtech.jts.geom.util.GeometryFixer
import org.locationtech.jts.geom.util.LineStringExtracter
import org.locationtech.jts.operation.polygonize.Polygonizer

/**
 * Holds no state; every method works only on its arguments, so one instance can be reused for any
 * number of splits.
 */
class MyPolygonSplitter {
    /**
     * Takes a polygon as rings, outer first and holes after, and returns one entry per piece in
     * the same layout. When centroids is given, one centroid per returned piece is appended in the
     * same order, after whatever the list already held.
     */
    fun splitPolygon2(splitLine: List<LatLng>, polygon : List<List<LatLng>>, centroids : MutableList<LatLng>? = null): List<List<List<LatLng>>> {
        val ccalc = CCalcs()
        // An empty polygon or outer ring yields no pieces; an empty line leaves the polygon whole
        // as a single piece.
        if (polygon.isEmpty()) return emptyList()
        if (polygon.first().isEmpty()) return emptyList()
        if (splitLine.isEmpty()) return listOf(polygon)
        // Every ring is converted vertex by vertex with ccalc.ToMercator, so all JTS operations
        // below run on those Coordinates; pieces are mapped back with ToLonLat.
        val poly = polygon.transform {
            it.transform { ll -> ccalc.ToMercator(ll) }
        }
        val factory: GeometryFactory = GeometryFactory()
        // JTS rejects a LinearRing whose first and last coordinates differ, so each ring passed in
        // must already be closed.
        val outerRing : LinearRing =  LinearRing(CoordinateArraySequence(poly.first().toTypedArray()), factory)
        var Rings = emptyArray<LinearRing>()
        // Rings after the first become holes; with a single ring the hole array stays empty.
        if (poly.size > 1) {
            Rings= poly.subList(1, poly.size).transform { it ->
                val currentCoordinates = ArrayList<Coordinate>()
                it.forEach {
                    currentCoordinates.add(it)
                }
                LinearRing(CoordinateArraySequence(currentCoordinates.toTypedArray()), factory)
            }.toTypedArray()
        }
        val mSplitline = splitLine.transform { ccalc.ToMercator(it) }
        val Poly: Polygon = Polygon(outerRing, Rings, factory)
        // A LineString needs zero or at least two coordinates, so a one-point split line makes JTS
        // throw here.
        val SplitLine: LineString = LineString(CoordinateArraySequence(mSplitline.toTypedArray()), factory)
        val WenterLatLngs : MutableList<List<List<LatLng>>> = mutableListOf()
        // A null result skips the loop and returns an empty list; members of the collection that
        // are not polygons are ignored.
        splitPolygon(Poly, SplitLine)?.let {
            for (i in 0 until it.numGeometries) {
                val wenterLatLng : MutableList<List<LatLng>> = mutableListOf()
                val split = it.getGeometryN(i )
                if (split is Polygon) {
                    val polygon = split
                    // JTS rings are closed, so each returned ring repeats its first vertex at the
                    // end.
                    val ring : List<LatLng> = polygon.exteriorRing.coordinates.toList().transform{ ccalc.ToLonLat(it)}
                    val holes : MutableList<List<LatLng>> = mutableListOf()
                    for (i in 0 until polygon.numInteriorRing) {
                        val interiorRing: LineString = polygon.getInteriorRingN(i)
                        holes.add( interiorRing.coordinates.toList().transform{ ccalc.ToLonLat(it)})
                    }
                    // The centroid is taken on the JTS piece and then mapped back, rather than
                    // being computed from LatLng values.
                    if (centroids != null) centroids.add(ccalc.ToLonLat(Coordinate(split.centroid.x, split.centroid.y)))
                    wenterLatLng.add(ring)
                    wenterLatLng.addAll(holes)
                    WenterLatLngs.add(wenterLatLng)

                }
            }
        }
        return WenterLatLngs
    }

    /**
     * Extracts every LineString from the geometry and lets the JTS Polygonizer build all faces
     * enclosed by that linework; dangling lines that enclose nothing produce no face. The linework
     * must already be noded, which the union in splitPolygon provides.
     */
    fun polygonize(geometry: Geometry): Geometry? {
        val lines =  LineStringExtracter.getLines(geometry)
        val polygonizer =  Polygonizer()
        polygonizer.add(lines)
        val polys =  polygonizer.getPolygons()
        val polyArray =  GeometryFactory.toPolygonArray(polys)
        return geometry.getFactory().createGeometryCollection(polyArray)
    }

    fun splitPolygon(polyIn: Geometry, line: Geometry?): Geometry? {
        // An invalid input, such as a self-intersecting ring, is repaired first, since the union
        // and contains test below need a valid polygon; passing true keeps collapsed parts.
        val poly: Geometry = if (polyIn.isValid) polyIn else GeometryFixer.fix(polyIn, true)
        // Unioning the boundary with the line nodes both at every crossing, so each piece of line
        // inside the polygon becomes an edge shared by two faces.
        val nodedLinework = poly.boundary.union(line)
        val polys = polygonize(nodedLinework!!)
        //only keep polygons which are inside the input

        val output = ArrayList<Polygon>()
        // Faces also form inside holes and in areas the line encloses outside the polygon; testing
        // an interior point against the input drops them. For a square with a hole cut by a line
        // through the hole, the faces inside the hole have interior points in the hole and are
        // discarded. An interior point is used because a centroid can fall outside a concave face.
        for (i in 0 until polys!!.numGeometries) {
            val candpoly = polys.getGeometryN(i) as Polygon
            if (poly.contains(candpoly.interiorPoint)) output.add(candpoly)
        }

        return poly.getFactory().createGeometryCollection(GeometryFactory.toGeometryArray(output))
    }




    /**
     * One chord across the polygon between two paired intersections; fullCoordinates holds the
     * start point, any split-line vertices between them and the end point.
     */
    class IntersectionSegment(val start : Intersection, val end: Intersection, val fullCoordinates: List<LatLng>)

    /**
     * polygonIndex is the first vertex index of the crossed polygon edge, and splitLineIndex is
     * the first vertex index of the crossing split-line segment.
     */
    class Intersection(val polygonIndex : Int, val splitLineIndex : Int, val position : LatLng)

    /**
     * Returns elements from start up to but not including end, wrapping past the last element when
     * start is after end. Example: for a five-element list, start 3 and end 1 give elements 3, 4
     * and 0. Both indices must lie within the list, and start equal to end returns an empty list.
     */
    fun <T>circularSublist(list : List<T>, start: Int, end: Int) : List<T> {
        if(start > list.lastIndex) throw IllegalArgumentException("out of bounds")
        if(end > list.lastIndex) throw IllegalArgumentException("out of bounds")
        if(start > end) {
            val startList = list.subList(start, list.size)
            val endList = list.subList(0, end)
            return startList + endList

        } else return list.subList(start, end)
    }
        // Function to split a polygon using a line
    fun splitPolygon3(
        splitLine: List<LatLng>,
        polygon: List<LatLng>
    ): List<List<LatLng>> {
        val intersections = ArrayList<Intersection>()
        val polygonIntersections = mutableMapOf<Int, Pair<Int, LatLng>>() //polygonNodeId -> [otherLineNodeId, position]
        val lineIntersections = mutableMapOf<Int, Pair<Int, LatLng>>() //lineNodeId -> [otherPolygonNodeId, position]

        // Check for intersections between the line and each polygon side/segment
        for (l in 1 until splitLine.size) {
            // Crossings of one split-line segment with all polygon edges are gathered and sorted
            // by distance from the segment's first vertex, so the combined list follows the line
            // from its first point to its last.
            val newIntersections = ArrayList<Intersection>()
            for (i in 1 until polygon.size) {
                val intersection = MyGeoUtils.segmentIntersection(
                    splitLine[l - 1],
                    splitLine[l],
                    polygon[i - 1],
                    polygon[i]
                )
                intersection?.let {
                    polygonIntersections[i - 1] = (l - 1) to it
                    lineIntersections[l - 1] = (i - 1) to it
                    newIntersections.add(Intersection(i - 1, l -1, it))
                }
            }
            if (newIntersections.size > 1) {
                newIntersections.sortBy {
                    val prevLatLng = splitLine[l-1]
                    SphericalUtil.computeDistanceBetween(prevLatLng, it.position)
                }
            }
            intersections.addAll(newIntersections)
        }

        //now take intersections points by two and make connections
        if (intersections.isEmpty()) return listOf()
        val segments = mutableListOf<IntersectionSegment>()
        var last : Intersection? = null

        // Intersections are paired in order: first with second, third with fourth, and so on. An
        // unmatched final intersection forms no segment.
        for (intersection in intersections) {
            if (last != null) {
                val fullCoordinates =  mutableListOf<LatLng>() //coordinates of the section on split line from last intersection to current
                //check if the intersections are on the same split line node
                if (last.splitLineIndex == intersection.splitLineIndex) {
                    fullCoordinates.add(last.position)
                    fullCoordinates.add(intersection.position)
                } else {
                    //split back to contain other split line points
                    fullCoordinates.add(last.position)
                    // Adds the split-line vertices from the one after last's segment start up to
                    // the current segment's first vertex. Example: last on segment 0 and current
                    // on segment 2 adds vertices 1 and 2.
                    fullCoordinates.addAll(splitLine.subList(last.splitLineIndex + 1, intersection.splitLineIndex + 1))
                    fullCoordinates.add(intersection.position)
                }
                segments.add(IntersectionSegment(last, intersection, fullCoordinates))
                last = null
            } else last = intersection
        }

        val polygons = mutableListOf<List<LatLng>>()
        // With exactly one chord the polygon is cut into two rings. poly1 walks from the vertex
        // after the start edge to the end edge's first vertex, then returns along the reversed
        // chord. poly2 follows the chord and walks the remaining vertices. Example: for A, B, C,
        // D, A cut across edges 0 and 2 at X and Y, poly1 is B, C, Y, X.
        if (segments.size == 1) {
            //get first polygon
            val st = segments.first()
            val poly1Coords = mutableListOf<LatLng>()
            val poly2Coords = mutableListOf<LatLng>()

            //split between start and finish of segment, and then add segment points and back along as well as the rest of the poly
            //adding back and forth along the split line coordinates (splitting the poly)
            poly1Coords.addAll(circularSublist(polygon, st.start.polygonIndex + 1, st.end.polygonIndex + 1) )
            poly1Coords.addAll(st.fullCoordinates.reversed())

            //travers both split poly segments
            poly2Coords.addAll(st.fullCoordinates)
            poly2Coords.addAll(circularSublist(polygon, st.end.polygonIndex + 1, st.start.polygonIndex + 1) )

            polygons.add(poly1Coords)
            polygons.add(poly2Coords)
        } else
        if (segments.size > 1) {
            //the parts built for each segment are not added to the result
            val remainingSegments = mutableListOf<IntersectionSegment>()
            for (st in segments) {
                val polyCoords = mutableListOf<LatLng>()
                val lineCoords = mutableListOf<LatLng>()
                polyCoords.addAll(circularSublist(polygon, st.start.polygonIndex + 1, st.end.polygonIndex + 1))
                polyCoords.addAll(st.fullCoordinates.reversed())
                lineCoords.addAll(st.fullCoordinates)
                lineCoords.addAll(circularSublist(polygon, st.end.polygonIndex + 1, st.start.polygonIndex + 1))
            }
        }
        return polygons
    }

    // Function to split a polygon using a line
    fun splitPolygon(
        splitLine: List<LatLng>,
        polygon: List<LatLng>
    ): List<List<LatLng>> {
        // Each map keeps one crossing per key, so when an edge is crossed by several line
        // segments, or a segment crosses several edges, only the last pair found is kept.
        val polygonIntersections = mutableMapOf<Int, Pair<Int, LatLng>>() //polygonNodeId -> [otherLineNodeId, position]
        val lineIntersections = mutableMapOf<Int, Pair<Int, LatLng>>() //lineNodeId -> [otherPolygonNodeId, position]

        //initial intersection orientation
        //     /\             /\
        //    V          ->  .----
        //    .             .    .
        //    |             |    |
        //    .---          .---------V

        val visitedPolyNodes = Array<Boolean>(polygon.size) { false }

        // Check for intersections between the line and each polygon side/segment
        for (l in 1 until splitLine.size) {
            // Edge i-1 runs from polygon vertex i-1 to i and segment l-1 from line vertex l-1 to
            // l, and both maps are keyed by those first-vertex indices.
            for (i in 1 until polygon.size) {
                val intersect = MyGeoUtils.segmentIntersection(
                    splitLine[l - 1],
                    splitLine[l],
                    polygon[i - 1],
                    polygon[i]
                )
                intersect?.let {
                    polygonIntersections[i - 1] = (l - 1) to it

                    lineIntersections[l - 1] = (i - 1) to it
                }
            }
        }

        //now take intersections points by two and make connections
        if (lineIntersections.isEmpty()) return emptyList()

        // The first ring is built in this list, starting the walk at vertex 0. visitedPolyNodes is
        // shared by the whole recursion, so each polygon vertex lands in at most one ring.
        val polygonNew =  mutableListOf<LatLng>()
        return splitShitPoly(
            splitLine, polygon, visitedPolyNodes, polygonNew,
            polygonIntersections, lineIntersections
        )
    }

    /**
     * Walks the polygon from pIndex, appending vertices to polygonNew until it reaches a vertex
     * whose outgoing edge is crossed. It then appends that vertex and the crossing point and hands
     * over to splitShitLine to follow the line.
     */
    fun splitShitPoly(
        splitLine: List<LatLng>,
        polygon: List<LatLng>,
        visitedPolyNodes: Array<Boolean>,
        polygonNew: MutableList<LatLng>,
        polygonSideIntersections: Map<Int, Pair<Int, LatLng>>,
        splitSideIntersections: Map<Int, Pair<Int, LatLng>>,
        pIndex: Int = 0,
        sIndex: Int = 0
    ): List<List<LatLng>> {
        val output = mutableListOf<List<LatLng>>()

        //go along the Poly till intersection is found
        var p = pIndex
        var pIntersect = polygonSideIntersections[p]
        var sNextIndex = 0

        //go along the main poly till intersection is found
        while (pIntersect == null && !visitedPolyNodes[p]) {
            polygonNew.add(polygon[p])
            visitedPolyNodes[p] = true
            p = (p + 1) % polygon.size
            pIntersect = polygonSideIntersections[p]
        }

        // Reaching a vertex that was already walked closes the ring.
        if (visitedPolyNodes[p] || pIntersect == null) {
            output.add(polygonNew)
            return output
        }

        //take the coordinate, record as visited
        //get the other index
        sNextIndex = pIntersect.first + 1
        visitedPolyNodes[p] = true
        polygonNew.add(polygon[p])
        //copy coordinate, add intersection, jump to other poly, continue
        polygonNew.add(pIntersect.second) // add pIntersect to current poly coordinates

        // The vertex after the crossed edge is where the walk re-enters the polygon beyond the
        // cut.
        val nextIndexInPoly = (p + 1) % polygon.size

        // LatLng equality is exact on both coordinates, so the ring only counts as closed when the
        // last point matches the first one exactly.
        if (polygonNew.last() == polygonNew.first()) {
            //possible loop closure
            output.add(polygonNew)
        } else {
            //go along the splitLine side
            output.addAll(
                splitShitLine(
                    splitLine,
                    polygon,
                    visitedPolyNodes,
                    polygonNew,
                    polygonSideIntersections,
                    splitSideIntersections,
                    nextIndexInPoly,
                    sNextIndex
                )
            )
        }
        // Checked after the line walk returns, so a new ring starts only when that walk did not
        // already take the vertex after the crossed edge. The new ring begins at the same crossing
        // point and walks the polygon on its other side.
        if (!visitedPolyNodes[nextIndexInPoly]) {
            //possible new polygon
            val polygonNew = mutableListOf<LatLng>()
            polygonNew.add(pIntersect.second) // add pIntersect to current poly coordinates
            //now need to continue in second direction
            output.addAll(
                splitShitPoly(
                    splitLine,
                    polygon,
                    visitedPolyNodes,
                    polygonNew,
                    polygonSideIntersections,
                    splitSideIntersections,
                    nextIndexInPoly,
                    0
                )
            )
        }

        return output
    }

    /**
     * Follows the split line from sIndex, appending its vertices, until it reaches a segment that
     * crosses an edge. It appends that segment's first vertex and its crossing point, then returns
     * to splitShitPoly at the vertex after the crossed edge. Example: with segment 0 crossing edge
     * 0 at X and segment 1 crossing edge 2 at Y, a ring begun at P0 reads P0, X, L1, Y and resumes
     * at P3.
     */
    fun splitShitLine(
        splitLine: List<LatLng>,
        polygon: List<LatLng>,
        visitedPolyNodes: Array<Boolean>,
        polygonNew: MutableList<LatLng>,
        polygonSideIntersections: Map<Int, Pair<Int, LatLng>>,
        splitSideIntersections: Map<Int, Pair<Int, LatLng>>,
        pIndex: Int = 0,
        sIndex: Int = 0
    ): List<List<LatLng>> {
        val output = mutableListOf<List<LatLng>>()
        var s = sIndex
        var pIntersect = splitSideIntersections[s]
        //go along the split line till intersection is found
        while (pIntersect == null) {
            polygonNew.add(splitLine[s])
            // Indices wrap to the line's start, and splitPolygon returns early when the map is
            // empty, so this loop reaches a crossing segment.
            s = (s + 1) % splitLine.size
            pIntersect = splitSideIntersections[s]
        }

        //copy coordinate, add intersection
        polygonNew.add(splitLine[s])
        polygonNew.add(pIntersect.second)
        // An exact match with the ring's first point closes the ring here instead of going back to
        // the polygon.
        if (polygonNew.last() == polygonNew.first()) {
            //possible loop on second poly
            output.add(polygonNew)
            return output
        }

        //now move to poly sides
        output.addAll(splitShitPoly(
            splitLine,
            polygon,
            visitedPolyNodes,
            polygonNew,
            polygonSideIntersections,
            splitSideIntersections,
            (pIntersect.first + 1) % polygon.size,
            pIndex
        ))
        return output
    }

}
