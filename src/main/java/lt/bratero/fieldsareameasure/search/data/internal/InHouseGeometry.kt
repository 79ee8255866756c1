/*
 * Geometry of one feature; getSuggestions reads coordinates as longitude at index 0 and latitude
 * at index 1.
 */
package lt.bratero.fieldsareameasure.search.data.internal

import com.google.gson.annotations.SerializedName

class InHouseGeometry {

    @SerializedName("coordinates")
    var coordinates: List<Double>? = null
        set(value) {
            field = value!!
        }

    @SerializedName("type")
    var type: String? = null
        set(value) {
            field = value!!
        }
}
