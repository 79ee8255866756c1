/*
 * Builds the shape list from FAM JSON, one ShapeModel per element of the measures array.
 */
package lt.aldeto.libraries.shape_import_android.readers

import lt.aldeto.libraries.shape_import_android.generators.FamMaker
import lt.aldeto.libraries.shape_import_android.models.ShapeModel
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads a FAM file, the {"measures":[...]} JSON that FamMaker writes.
 */
class FamFileReader : AbsFileReader() {

    @Throws(JSONException::class)
    override fun read(text: String) {
        // Throws JSONException when the text is not a JSON object or has no measures array.
        val measures = JSONObject(text).getJSONArray(FamMaker.TAG_MEASURES)
        // Order is kept, and an empty array gives an empty list.
        measurementModels = (0 until measures.length()).map { ShapeModel(measures.getJSONObject(it)) }
    }
}
