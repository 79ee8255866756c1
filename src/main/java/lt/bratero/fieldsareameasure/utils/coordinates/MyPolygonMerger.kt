/*
 * Merges and tests field polygons given as LatLng rings by turning them into JTS geometries and
 * converting the results back. Each input point passes through calcs.ToMercator and each output
 * point through calcs.ToLonLat, so all geometry work happens in those projected coordinates. Two
 * ring lists merge by plain union. The PolygonWktModel path buffers each polygon outward, unions
 * them all, then buffers inward. Results come back as a list of parts, each a list of rings with
 * the shell first and holes after it.
 */
package lt.bratero.fieldsareameasure.utils.coordinates

import com.google.android.gms.maps.model.LatLng
import lt.bratero.fieldsareameasure.core.models.PolygonWktModel
import lt.bratero.fieldsareameasure.utils.CCalcs
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils.transform
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.GeometryCollection
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.LinearRing
import org.locationtech.jts.geom.Polygon
import org.locationtech.jts.geom.impl.CoordinateArraySequence
import org.locationtech.jts.geom.util.LineStringExtracter
import org.locationtech.jts.operation.buffer.BufferOp
import org.locationtech.jts.operation.buffer.BufferParameters
import org.locationtech.jts.operation.polygonize.Polygonizer

class MyPolygonMerger {

    // The first ring is the shell, the remaining rings are holes.
    protected fun coordinateSetToPolygon(polygon: List<List<LatLng>>): Polygon? {
        val calcs = CCalcs()

        // An empty ring list or an empty shell gives null. Otherwise JTS LinearRing throws unless
        // each ring is closed and has at least four points.
        if (polygon.isEmpty())
            return null
        if (polygon.first().isEmpty())
            return null

        val poly = polygon.transform {
            it.transform {
                calcs.ToMercator(it)
            }
        }


        val gf = GeometryFactory()
        val shell = LinearRing(
            CoordinateArraySequence(poly.first().toTypedArray()),
            gf
        )


        // For example, three rings give subList(1, 3) and so two holes. A single ring gives an
        // empty hole array.
        val holes = if (poly.count() > 1) {
            poly.subList(1, poly.count()).transform {
                LinearRing(
                    CoordinateArraySequence(it.toTypedArray()), gf
                )
            }.toTypedArray()
        }else
            arrayOf<LinearRing>()

        return Polygon(shell, holes, gf)
    }

    /**
     * Does the same conversion as the overload above, but takes the shell and holes separately.
     * Only an empty outer ring gives null; an empty hole list gives a polygon without holes.
     */
    protected fun coordinateSetToPolygon(outerRing: List<LatLng>, holes: List<List<LatLng>>): Polygon? {
        val calcs = CCalcs()
        if (outerRing.isEmpty())
            return null
        val gf = GeometryFactory()

        val shell = LinearRing(
            CoordinateArraySequence(outerRing.transform {
                calcs.ToMercator(it) }.toTypedArray()),
            gf
        )

        val innerRings = holes.transform {
            LinearRing(
                CoordinateArraySequence(it.transform { latLng ->
                    calcs.ToMercator(latLng)
                }.toTypedArray()),
                gf
            )
        }.toTypedArray()
        return Polygon(shell, innerRings, gf)
    }

    fun mergePolygons(polygon1: List<List<LatLng>>, polygon2: List<List<LatLng>>): List<List<List<LatLng>>> {
        val calcs = CCalcs()
        val poly1 = coordinateSetToPolygon(polygon1)
        val poly2 = coordinateSetToPolygon(polygon2)
        // If either input has no usable shell, the result is an empty list, not the other polygon
        // on its own.
        if (poly1 == null || poly2 == null)
            return emptyList()

        val result = poly1.union(poly2) ?: return mutableListOf()

        val mergedPolygon = mutableListOf<MutableList<List<LatLng>>>()


        // A Polygon result has one geometry. A MultiPolygon from disjoint inputs has one geometry
        // per piece. A part that is not a Polygon still adds an empty ring list.
        for (i in 0 until result.numGeometries) {

            val part = mutableListOf<List<LatLng>>()

            when (val g = result.getGeometryN(i)) {
                is Polygon -> {
                    val outerRing = g.exteriorRing.coordinates.toList().transform { calcs.ToLonLat(it) }

                    val interiors = mutableListOf<List<LatLng>>()
                    (0 until g.numInteriorRing).forEach { i ->
                        val coords = g.getInteriorRingN(i).coordinates
                        interiors.add(coords.toList().transform { calcs.ToLonLat(it) })
                    }

                    part.add(outerRing)
                    part.addAll(interiors)

                }
            }
            mergedPolygon.add(part)
        }
        return mergedPolygon
    }
    /**
     * Polygons with an empty outer boundary are skipped. Each remaining polygon grows by 0.0001
     * before the union, so shapes that touch or lie within twice that distance fuse into one. The
     * union then shrinks by the same amount to bring back the outline.
     */
    fun mergePolygons(polygons: List<PolygonWktModel>): List<List<List<LatLng>>> {
        val calcs = CCalcs()
        val polygonsgm = mutableListOf<Geometry>()
        polygons.forEach {
            val single = coordinateSetToPolygon(
                it.outerBoundary,
                it.innerBoundaries
            )
            if(single != null)
                polygonsgm.add(inflate(single))
        }

        val geoColl = GeometryCollection(polygonsgm.toTypedArray(), GeometryFactory())

        val result = geoColl.union()
        val deflated = deflate(result)

        val mergedPolygon = mutableListOf<MutableList<List<LatLng>>>()

        for (i in 0 until deflated.numGeometries) {

            val part = mutableListOf<List<LatLng>>()

            when (val g = deflated.getGeometryN(i)) {
                is Polygon -> {
                    val outerRing = g.exteriorRing.coordinates.toList().transform { calcs.ToLonLat(it) }

                    val interiors = mutableListOf<List<LatLng>>()
                    (0 until g.numInteriorRing).forEach { i ->
                        val coords = g.getInteriorRingN(i).coordinates
                        interiors.add(coords.toList().transform { calcs.ToLonLat(it) })
                    }

                    part.add(outerRing)
                    part.addAll(interiors)

                }
            }
            mergedPolygon.add(part)
        }
        return mergedPolygon
    }

    /**
     * Both polygons are inflated first, so shapes that only come within the buffer distance of
     * each other also count as intersecting. If either outer boundary is empty, the answer is
     * false.
     */
    fun intersects(polygona: PolygonWktModel, polygonb: PolygonWktModel): Boolean {
        val singlea = coordinateSetToPolygon(
            polygona.outerBoundary,
            polygona.innerBoundaries
        )?.let { inflate(it) }

        val singleb = coordinateSetToPolygon(
            polygonb.outerBoundary,
            polygonb.innerBoundaries
        )?.let { inflate(it) }

        if (singlea == null || singleb == null)
            return false

        return singlea.intersects(singleb)
    }

    private fun deflate(geom: Geometry): Geometry {
        val bp = BufferParameters()
        bp.setEndCapStyle(BufferParameters.CAP_ROUND)
        bp.setJoinStyle(BufferParameters.JOIN_MITRE)
        // A negative distance shrinks the geometry, and mitred joins keep the corners sharp.
        // userData is copied because BufferOp returns a new geometry.
        val deflated = BufferOp.bufferOp(geom, -0.0001, bp)
        deflated.userData = geom.userData
        return deflated
    }
    /**
     * Mirrors deflate with a positive distance. Both must use the same distance and parameters, so
     * that inflating and then deflating ends close to the original outline.
     */
    private fun inflate(geom: Geometry): Geometry {
        val bp = BufferParameters()
        bp.setEndCapStyle(BufferParameters.CAP_ROUND)
        bp.setJoinStyle(BufferParameters.JOIN_MITRE)
        val inflated = BufferOp.bufferOp(geom, 0.0001, bp)
        inflated.userData = geom.userData
        return inflated
    }
    fun polygonize(geometry: Geometry): Geometry {
        // Only the linework is kept. Polygonizer builds polygons from the closed rings it finds in
        // those lines, and the input geometry's factory wraps them in a collection.
        val lineStrings = LineStringExtracter.getLines(geometry);
        val polygonizer = Polygonizer()
        polygonizer.add(lineStrings)
        val polygons = polygonizer.getPolygons()
        val polygonArray = GeometryFactory.toPolygonArray(polygons)
        return geometry.factory.createGeometryCollection(polygonArray)
    }
}
