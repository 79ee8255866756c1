package lt.bratero.fieldsareameasure.search.data.locationiq

import unnamed.JsonName

/**
 * Parsed LocationIQ result. Reading a lateinit field the response lacked throws
 * UninitializedPropertyAccessException, so only importance may be absent.
 */
class LQPlace {
    @JsonName("place_id")
        lateinit var placeId: String

    @JsonName("licence")
        lateinit var licence: String

    @JsonName("osm_type")
        lateinit var osmType: String

    @JsonName("osm_id")
        lateinit var osmId: String

    @JsonName("boundingbox")
        lateinit var boundingbox: List<String>

    /**
     * Coordinates come as text and are turned into Double by the search provider.
     */
    @JsonName("lat")
        lateinit var lat: String

    @JsonName("lon")
        lateinit var lon: String

    @JsonName("display_name")
        lateinit var displayName: String

    @JsonName("class")
        lateinit var class_: String

    @JsonName("type")
        lateinit var type: String

    @JsonName("importance")
        var importance: Double? = null

    @JsonName("icon")
        lateinit var icon: String
}
