/*
 * Address and map-object properties of one search feature, filled by Gson from the JSON keys in
 * the annotations. constructDescription joins the name and address fields into the suggestion
 * text, and getSuggestions turns osmId into the suggestion id.
 */
package lt.bratero.fieldsareameasure.search.data.internal

import com.google.gson.annotations.SerializedName

class InHouseProperties {

    @SerializedName("city")
    var city: String? = null
        set(value) {
            field = value!!
        }

    /**
     * Maps the JSON key housenumber, written without an underscore, to houseNumber.
     */
    @SerializedName("housenumber")
    var houseNumber: String? = null
        set(value) {
            field = value!!
        }

    @SerializedName("name")
    var name: String? = null
        set(value) {
            field = value!!
        }

    @SerializedName("country")
    var country: String? = null
        set(value) {
            field = value!!
        }

    @SerializedName("postcode")
    var postcode: String? = null
        set(value) {
            field = value!!
        }

    @SerializedName("state")
    var state: String? = null
        set(value) {
            field = value!!
        }

    @SerializedName("street")
    var street: String? = null
        set(value) {
            field = value!!
        }

    @SerializedName("extent")
    var extent: MutableList<Double>? = null
        set(value) {
            field = value!!
        }

    /**
     * The only property without a non-null setter, so code may set it back to null.
     */
    @SerializedName("osm_id")
    var osmId: Long? = null

    @SerializedName("osm_key")
    var osmKey: String? = null
        set(value) {
            field = value!!
        }

    @SerializedName("osm_type")
    var osmType: String? = null
        set(value) {
            field = value!!
        }

    @SerializedName("osm_value")
    var osmValue: String? = null
        set(value) {
            field = value!!
        }
}
