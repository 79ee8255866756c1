/*
 * Gson target for one entry of the autocomplete JSON array. Gson fills each field by its
 * serialized name, and the coordinates stay as text until the search provider parses them.
 */
package lt.bratero.fieldsareameasure.search.data.locationiq

import com.google.gson.annotations.SerializedName

/**
 * Reading a lateinit field that the JSON did not supply throws
 * UninitializedPropertyAccessException. Importance is the one field that can safely be absent,
 * since it stays null.
 */
class LQPlace {
    @SerializedName("place_id")
        lateinit var placeId: String

    @SerializedName("licence")
        lateinit var licence: String

    @SerializedName("osm_type")
        lateinit var osmType: String

    @SerializedName("osm_id")
        lateinit var osmId: String

    @SerializedName("boundingbox")
        lateinit var boundingbox: List<String>

    @SerializedName("lat")
        lateinit var lat: String

    @SerializedName("lon")
        lateinit var lon: String

    @SerializedName("display_name")
        lateinit var displayName: String

    @SerializedName("class")
        lateinit var class_: String

    @SerializedName("type")
        lateinit var type: String

    @SerializedName("importance")
        var importance: Double? = null

    @SerializedName("icon")
        lateinit var icon: String
}
