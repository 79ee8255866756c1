package lt.bratero.fieldsareameasure.search.data.internal

import unnamed.JsonKey

/**
 * Top-level search response. Setters throw when given null.
 */
class InHouseFeaturesList {

    @JsonKey("features")
    var features: MutableList<InHouseFeature>? = null
        set(value) {
            field = value!!
        }

    @JsonKey("type")
    var type: String? = null
        set(value) {
            field = value!!
        }
}
