/*
 * One feature of the search response, pairing a geometry with its address properties. Gson writes
 * the backing fields directly, so the non-null setters run only for assignments made in code.
 */
package lt.bratero.fieldsareameasure.search.data.internal

import com.google.gson.annotations.SerializedName

class InHouseFeature {

    @SerializedName("geometry")
    var geometry: InHouseGeometry? = null
        set(value) {
            field = value!!
        }

    @SerializedName("type")
    var type: String? = null
        set(value) {
            field = value!!
        }

    @SerializedName("properties")
    var properties: InHouseProperties? = null
        set(value) {
            field = value!!
        }
}
