package lt.bratero.fieldsareameasure.api

import lt.aldeto.libraries.shape_import_android.adapters.RetrofitProviderInterface
import lt.aldeto.libraries.shape_import_android.api.GeoEntitiesConversionApi
import lt.aldeto.libraries.shape_import_android.api.ShareApi

class AppShareApiRetrofitProvider(val geoConversionsApi : GeoEntitiesConversionApi, val fieldsShareApi : ShareApi) : RetrofitProviderInterface {

    /**
     * Both getters return the constructor's instances, so each access yields the same object.
     */
    override val geoConversionApi: GeoEntitiesConversionApi
        get() = geoConversionsApi
    override val shareApi: ShareApi
        get() = fieldsShareApi


    fun share() {
    }

}
