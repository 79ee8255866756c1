/*
 * Gives the library's Retrofit provider interface the two API objects passed to the constructor.
 * Each getter returns that same object on every call.
 */
package lt.bratero.fieldsareameasure.api

import lt.aldeto.libraries.shape_import_android.adapters.RetrofitProviderInterface
import lt.aldeto.libraries.shape_import_android.api.GeoEntitiesConversionApi
import lt.aldeto.libraries.shape_import_android.api.ShareApi

class AppShareApiRetrofitProvider(val geoConversionsApi : GeoEntitiesConversionApi, val fieldsShareApi : ShareApi) : RetrofitProviderInterface {

    override fun getGeoConversionApi(): GeoEntitiesConversionApi
        = geoConversionsApi
    override fun getShareApi(): ShareApi
        = fieldsShareApi


    fun share() {
    }

}
