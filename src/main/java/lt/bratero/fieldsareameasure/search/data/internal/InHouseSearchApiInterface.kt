package lt.bratero.fieldsareameasure.search.data.internal

import unnamed.ApiCall
import unnamed.QueryParam
import unnamed.Tag2

interface InHouseSearchApiInterface {

    /**
     * Same path in both overloads. This one sends only the query; the other adds lat and lon from
     * a location bias.
     */
    @Tag2(value = "/api")
    fun getAutocomplete(
        @QueryParam(value = "q")
        query: String
    ): ApiCall<InHouseFeaturesList>

    @Tag2(value = "/api")
    fun getAutocomplete(
        @QueryParam(value = "lat")
        locationLatitude: Double,

        @QueryParam(value = "lon")
        locationLongitude: Double,

        @QueryParam(value = "q")
        query: String
    ): ApiCall<InHouseFeaturesList>

}
