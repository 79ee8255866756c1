/*
 * Holds one shared polygon measurement for Gson, which maps each field to and from the JSON key in
 * its SerializedName annotation; name, description and group may be null.
 */
package lt.bratero.fieldsareameasure.utils.shareweb

import com.google.gson.annotations.SerializedName

class ShareMeasurementPolygonModel(
    @SerializedName("id")
    var id: Long,
    @SerializedName("type")
    var type: String,
    @SerializedName("name")
    var name: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("group")
    var group: Long?,

    @SerializedName("coordinates")
    var coordinates: List<List<List<Double>>>
) : ShareMeasurementModelInterface
