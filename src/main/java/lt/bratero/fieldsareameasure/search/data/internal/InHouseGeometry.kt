package lt.bratero.fieldsareameasure.search.data.internal

import unnamed.JsonKey

class InHouseGeometry {

    /**
     * The provider reads index 0 as longitude and index 1 as latitude.
     */
    @JsonKey("coordinates")
    var coordinates: List<Double>? = null
        set(value) {
            field = value!!
        }

    @JsonKey("type")
    var type: String? = null
        set(value) {
            field = value!!
        }
}
