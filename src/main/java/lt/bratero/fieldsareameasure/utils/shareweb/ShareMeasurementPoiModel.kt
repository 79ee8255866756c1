/*
 * Gson maps the same keys as the distance model, but coordinates here is one flat list of numbers,
 * a single position.
 */
package lt.bratero.fieldsareameasure.utils.shareweb

import com.google.gson.annotations.SerializedName

/**
 * Both models implement ShareMeasurementModelInterface, so distance and point entries can be held
 * in one collection of that type.
 */
class ShareMeasurementPoiModel(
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
        var coordinates: List<Double>
) : ShareMeasurementModelInterface {

}
