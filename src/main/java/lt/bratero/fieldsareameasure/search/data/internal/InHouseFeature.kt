package lt.bratero.fieldsareameasure.search.data.internal

import unnamed.JsonKey

/**
 * Each setter throws on null, so a property can start unset but never be set back to null.
 */
class InHouseFeature {

    @JsonKey("geometry")
    var geometry: InHouseGeometry? = null
        set(value) {
            field = value!!
        }

    @JsonKey("type")
    var type: String? = null
        set(value) {
            field = value!!
        }

    @JsonKey("properties")
    var properties: InHouseProperties? = null
        set(value) {
            field = value!!
        }
}
