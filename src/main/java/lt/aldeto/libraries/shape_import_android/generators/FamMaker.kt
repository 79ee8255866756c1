/*
 * Serializes shape models into a JSON object text with a single measures key, whose array holds
 * each model's own toJSON output in list order.
 */
package lt.aldeto.libraries.shape_import_android.generators

import lt.aldeto.libraries.shape_import_android.models.ShapeModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object FamMaker {
    /**
     * Tag names can be read from outside but only reassigned inside this object.
     */
    var TAG_MEASURES = "measures"
        private set
    var TAG_COORDINATES = "coordinates"
        private set
    var TAG_TYPE = "type"
        private set
    var TAG_NAME = "name"
        private set
    var TAG_UN_ID = "unique_id"
        private set
    var TAG_DESCRIPTION = "description"
        private set
    
    
    /**
     * An empty list still yields an object holding an empty measures array.
     */
    @Throws(JSONException::class)
    fun makeFAM(models: List<ShapeModel>): String {
        val jsonObject = JSONObject()
        val jsonMeasures = JSONArray()
        models.forEach {
            jsonMeasures.put(it.toJSON())
        }
        jsonObject.put(TAG_MEASURES, jsonMeasures)
        return jsonObject.toString()
    }

}
