/*
 * Subtracts field polygons from a target polygon in a projected plane. Each lat/lng ring set is
 * converted through CCalcs to Mercator JTS geometry and repaired if invalid. The subtractions are
 * unioned, shrunk by a small buffer, and then either tested for overlap with the target or removed
 * from it, with the result converted back to lat/lng.
 */
package lt.bratero.fieldsareameasure.utils.coordinates

import com.google.android.gms.maps.model.LatLng

import lt.bratero.fieldsareameasure.core.models.PolygonWktModel
import lt.bratero.fieldsareameasure.utils.CCalcs

import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.GeometryCollection
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.LinearRing
import org.locationtech.jts.geom.Polygon
import org.locationtech.jts.geom.impl.CoordinateArraySequence
import org.locationtech.jts.geom.util.GeometryFixer
import org.locationtech.jts.operation.buffer.BufferOp
import org.locationtech.jts.operation.buffer.BufferParameters

class MyPolygonDifference {

    /**
     * Returns null for an empty outer ring; JTS rejects a ring that is not closed or has fewer
     * than four points.
     */
    protected fun coordinateSetToPolygon(outerRing: List<LatLng>,
                                         holes: List<List<LatLng>>): Geometry? {
        val cCalcs = CCalcs()

        if (outerRing.isEmpty())
            return null

        val gf = GeometryFactory()

        val coordinates = MyGeoUtils.transform(outerRing) { cCalcs.ToMercator(it) }.toTypedArray()
        val ring = LinearRing(CoordinateArraySequence(coordinates), gf)
        val inners = MyGeoUtils.transform(holes) {
            val innerCoordinates = MyGeoUtils.transform(it) { coordinate -> cCalcs.ToMercator(coordinate) }.toTypedArray()
            LinearRing(CoordinateArraySequence(innerCoordinates), gf)
        }
        var geometry: Geometry = Polygon(ring, inners.toTypedArray(), gf)

        if (!geometry.isValid)
            // The repair can change the shape's type, for example into a multipolygon.
            geometry = GeometryFixer.fix(geometry)!!

        return geometry
    }

    fun isSubtractionAvailable(target: PolygonWktModel, subtractions: List<PolygonWktModel>): Boolean {
        val cCalcs = CCalcs()

        // The !! throws when the target's outer ring is empty.
        val targetGeometry = coordinateSetToPolygon(target.outerBoundary, target.innerBoundaries)!!

        // Translate all polygons to this coord system
        var geometries = ArrayList<Geometry>()

        subtractions.forEach {
            coordinateSetToPolygon(it.outerBoundary, it.innerBoundaries)?.let {
                geometries.add(it)
            }
        }

        // Subtractions that intersect the target
        val polygonsOfInterest = ArrayList<Geometry>()

        // Remove polygons that do not intersect in any way with target
        geometries.mapNotNullTo(polygonsOfInterest) { geom ->
            if (geom.intersects(targetGeometry))
                geom
            else
                null
        }

        // Union all subtractions
        val subtractionsUnion = GeometryCollection(geometries.toTypedArray(), GeometryFactory())
                .union()
        // Shrinking by 0.0001 projected units keeps subtractions that only share an edge or point
        // with the target from counting as overlap.
        val deflatedUnion = deflate(subtractionsUnion)
        return targetGeometry.intersects(deflatedUnion)
    }

    /**
     * Returns the largest-holed piece of target minus all subtractions, or the target itself when
     * the difference yields no pieces.
     */
    fun subtractFromPolygon(target: PolygonWktModel, subtractions: List<PolygonWktModel>): PolygonWktModel {
        val cCalcs = CCalcs()

        val targetGeometry = coordinateSetToPolygon(target.outerBoundary, target.innerBoundaries)!!

        var geometries = ArrayList<Geometry>()

        subtractions.forEach {
            coordinateSetToPolygon(it.outerBoundary, it.innerBoundaries)?.let { geom ->
                val subGeom = inflate(geom)
                geometries.add(subGeom)
            }
        }

        val polygonsOfInterest = ArrayList<Geometry>()

        // Remove polygons that do not intersect in any way with target
        geometries.mapNotNullTo(polygonsOfInterest) { geom ->
            if (geom.intersects(targetGeometry))
                geom
            else
                null
        }

        // Union all subtractions
        val subtractionsUnion = GeometryCollection(geometries.toTypedArray(), GeometryFactory())
                .union()
        val deflatedUnion = deflate(subtractionsUnion)

        // The difference may split the target into several separate parts.
        val difference = targetGeometry.difference(deflatedUnion)

        val polygonSets = ArrayList<List<List<LatLng>>>()

        // Each part becomes a ring list with the exterior first and then any holes; JTS rings
        // repeat the first coordinate at the end. Parts that are not polygons become empty lists.
        for (i in 0 until difference.numGeometries) {
            val set = ArrayList<List<LatLng>>()

            val geom = difference.getGeometryN(i)

            if (geom is Polygon) {
                val exteriorRing = geom.exteriorRing
                val outerCoordinates = MyGeoUtils.transform(exteriorRing.coordinates.toList()) { coordinate ->
                    cCalcs.ToLonLat(coordinate)
                }.toMutableList()
                val innerCoordinateSets = ArrayList<List<LatLng>>()

                for (ringIndex in 0 until geom.numInteriorRing) {
                    val interiorRingN = geom.getInteriorRingN(ringIndex)
                    innerCoordinateSets.add(MyGeoUtils.transform(interiorRingN.coordinates.toList()) { coordinate -> cCalcs.ToLonLat(coordinate)}.toMutableList())
                }

                set.add(outerCoordinates)
                set.addAll(innerCoordinateSets)
            }

            polygonSets.add(set)
        }

        return if (polygonSets.size > 0) {

            // Chooses by ring count, not area; sortByDescending is stable, so among ties the
            // earliest part wins and all other parts are dropped.
            if (polygonSets.size > 1) {// Order sets by number of rings
                polygonSets.sortByDescending { it.size }
            }

            PolygonWktModel(polygonSets.first().toMutableList())
        } else {
            target
        }
    }

    private fun deflate(geom: Geometry): Geometry {
        val bufferParameters = BufferParameters()
        bufferParameters.endCapStyle = BufferParameters.CAP_ROUND
        bufferParameters.joinStyle = BufferParameters.JOIN_MITRE
        val bufferOp = BufferOp.bufferOp(geom, -0.0001, bufferParameters)
        // Carries the source geometry's userData over to the buffered result.
        bufferOp.userData = geom.userData
        return bufferOp
    }

    private fun inflate(geom: Geometry): Geometry {
        val bufferParameters = BufferParameters().apply {
            endCapStyle = BufferParameters.CAP_ROUND
            joinStyle = BufferParameters.JOIN_MITRE
        }
        // Uses the same distance as deflate, with the sign reversed, so the two steps mirror each
        // other.
        val bufferOp = BufferOp.bufferOp(geom, 0.0001, bufferParameters)
        bufferOp.userData = geom.userData
        return bufferOp
    }
}
