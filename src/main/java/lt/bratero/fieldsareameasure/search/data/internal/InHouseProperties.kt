package lt.bratero.fieldsareameasure.search.data.internal

import unnamed.JsonKey

/**
 * Every setter except osmId's throws on null. The text fields feed the suggestion description in
 * the order the provider lists them.
 */
class InHouseProperties {

    @JsonKey("city")
    var city: String? = null
        set(value) {
            field = value!!
        }

    @JsonKey("housenumber")
    var houseNumber: String? = null
        set(value) {
            field = value!!
        }

    @JsonKey("name")
    var name: String? = null
        set(value) {
            field = value!!
        }

    @JsonKey("country")
    var country: String? = null
        set(value) {
            field = value!!
        }

    @JsonKey("postcode")
    var postcode: String? = null
        set(value) {
            field = value!!
        }

    @JsonKey("state")
    var state: String? = null
        set(value) {
            field = value!!
        }

    @JsonKey("street")
    var street: String? = null
        set(value) {
            field = value!!
        }

    @JsonKey("extent")
    var extent: MutableList<Double>? = null
        set(value) {
            field = value!!
        }

    /**
     * Accepts null. A null id turns into the string "null" when the provider converts it to a
     * suggestion id.
     */
    @JsonKey("osm_id")
    var osmId: Long? = null

    @JsonKey("osm_key")
    var osmKey: String? = null
        set(value) {
            field = value!!
        }

    @JsonKey("osm_type")
    var osmType: String? = null
        set(value) {
            field = value!!
        }

    @JsonKey("osm_value")
    var osmValue: String? = null
        set(value) {
            field = value!!
        }
}
