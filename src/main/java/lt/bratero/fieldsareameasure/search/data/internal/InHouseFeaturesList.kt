/*
 * Top-level search response: a type tag and the list of features that getSuggestions turns into
 * suggestions.
 */
package lt.bratero.fieldsareameasure.search.data.internal

import com.google.gson.annotations.SerializedName

class InHouseFeaturesList {

    @SerializedName("features")
    var features: MutableList<InHouseFeature>? = null
        set(value) {
            field = value!!
        }

    @SerializedName("type")
    var type: String? = null
        set(value) {
            field = value!!
        }
}
