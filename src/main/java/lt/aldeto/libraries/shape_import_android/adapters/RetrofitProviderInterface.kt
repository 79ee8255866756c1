package lt.aldeto.libraries.shape_import_android.adapters

import lt.aldeto.libraries.shape_import_android.api.GeoEntitiesConversionApi
import lt.aldeto.libraries.shape_import_android.api.ShareApi

/**
 * Supplies the two Retrofit services the library calls: sharing and file conversion.
 */
internal interface RetrofitProviderInterface {
    val shareApi: ShareApi

    val geoConversionApi: GeoEntitiesConversionApi
}
