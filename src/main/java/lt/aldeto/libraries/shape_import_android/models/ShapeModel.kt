/*
 * Holds one shape's type, name, description, coordinates, id and optional colors, and converts it
 * to and from JSON, with coordinates stored as WKT strings through WktUtils.
 */
package lt.aldeto.libraries.shape_import_android.models

import lt.aldeto.libraries.shape_import_android.ShapeImport.Shape
import lt.aldeto.libraries.shape_import_android.generators.FamMaker
import lt.aldeto.libraries.shape_import_android.intefaces.LatLngInterface
import lt.aldeto.libraries.shape_import_android.utils.WktUtils
import org.json.JSONException
import org.json.JSONObject

class ShapeModel(var type: Shape, var name: String, var description: String , var coordinates: List<LatLngInterface>,
                 var uniqueId: String,
                 var primaryColor: Int?, var secondaryColor: Int?)
{
    /**
     * Parses a WKT string into points, and the !! throws if WktUtils returns null.
     */
    constructor (type: Shape, name: String, description: String,
                 coordinates: String, uniqueId: String,
                 primaryColor: Int?, secondaryColor: Int?) : this (
        type, name, description, WktUtils.getWKT2Points(coordinates)!!, uniqueId, primaryColor, secondaryColor
    )
    /**
     * Reads the fields by their FamMaker tags and never reads colors. Since optString returns an
     * empty string for a missing key, a missing type makes parseType throw.
     */
    constructor(json: JSONObject): this(
        parseType(json.optString(FamMaker.TAG_TYPE)),
        json.optString(FamMaker.TAG_NAME),
        json.optString(FamMaker.TAG_DESCRIPTION),
        WktUtils.getWKT2Points(json.optString(FamMaker.TAG_COORDINATES))!!,
        json.optString(FamMaker.TAG_UN_ID),
        null, null
    )

    companion object{

        fun convertType(type: Shape): String{
            return type.name
        }

        // valueOf matches only the exact constant name, which is the text convertType writes, and
        // throws IllegalArgumentException for any other name.
        fun parseType(typeName: String): Shape{
            return Shape.valueOf(typeName)
        }
    }

    @Throws(JSONException::class)
    fun toJSON(): JSONObject{
        val obj = JSONObject()

        obj.put(FamMaker.TAG_TYPE, convertType(type))
        obj.put(FamMaker.TAG_NAME, name)

        // Only POLYGON and LINE store the id, and only POINT stores the description. Any other
        // type, such as NONE, gets just its type and name, and colors are never written.
        when (type){
            Shape.POLYGON -> {
                obj.put(FamMaker.TAG_COORDINATES, WktUtils.polygonPoints2WKT(coordinates))
                obj.put(FamMaker.TAG_UN_ID, uniqueId)
            }
            Shape.LINE -> {
                obj.put(FamMaker.TAG_COORDINATES, WktUtils.linePoints2WKT(coordinates))
                obj.put(FamMaker.TAG_UN_ID, uniqueId)

            }
            // Only the first point is written, so an empty list throws IndexOutOfBoundsException.
            Shape.POINT -> {
                obj.put(FamMaker.TAG_COORDINATES, WktUtils.poiPoints2WKT(coordinates[0]))
                obj.put(FamMaker.TAG_DESCRIPTION, description)
            }
            else -> {}
        }

        return obj
    }

}
