/*
 * Supplies the share API and the geo-entity conversion API, which EsriShapeImporter receives as
 * convertionApi.
 */
package lt.aldeto.libraries.shape_import_android.adapters

import lt.aldeto.libraries.shape_import_android.api.GeoEntitiesConversionApi
import lt.aldeto.libraries.shape_import_android.api.ShareApi

interface RetrofitProviderInterface {
    fun getShareApi(): ShareApi

    fun getGeoConversionApi(): GeoEntitiesConversionApi
}
