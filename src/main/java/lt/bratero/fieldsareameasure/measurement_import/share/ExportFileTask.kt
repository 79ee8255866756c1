/*
 * Writes a list of LatLng geometries to a content URI in a chosen geo format, as an RxJava Single
 * that emits that same URI when the write returns. On construction it builds a ShareManager from
 * the app cache directory, a coordinate adapter and a Retrofit provider whose APIs come from the
 * authorized factory. Subscribing opens the output stream and maps the ExportFormat onto the
 * library's ExportType. Any throwable, including a failed stream open, reaches onError instead of
 * propagating.
 */
package lt.bratero.fieldsareameasure.measurement_import.share

import android.content.Context
import android.net.Uri

import com.google.android.gms.maps.model.LatLng
import com.google.gson.GsonBuilder

import io.reactivex.Single
import io.reactivex.SingleObserver

import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory
import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.aldeto.libraries.shape_import_android.adapters.RetrofitProviderInterface
import lt.aldeto.libraries.shape_import_android.api.GeoEntitiesConversionApi
import lt.aldeto.libraries.shape_import_android.api.ShareApi
import lt.aldeto.libraries.shape_import_android.enums.ExportType
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.aldeto.libraries.shape_import_android.serialize.ShareManager
import lt.aldeto.libraries.shape_import_android.serialize.models.GeometryTypeAdapter
import lt.aldeto.libraries.shape_import_android.serialize.models.ShareTypeAdapterFactory
import lt.bratero.fieldsareameasure.utils.share.ShareCoordinatesAdapter

import retrofit2.converter.gson.GsonConverterFactory

class ExportFileTask(
    val context: Context,
    val shapes: List<BaseGeometryInterface<LatLng>>,
    val uri: Uri,
    val name: String,
    val outputFormat: ExportFormat,
    val retrofitFactory: LoginApiRetrofitFactory
) : Single<Uri>() {

    /**
     * export captures this instance when it is built. getShareApi reads the property each time it
     * is called, so reassigning the property later changes only the share API's Gson.
     */
    var coordinatesAdapter : CoordinatesAdapter<LatLng> = ShareCoordinatesAdapter()

    /**
     * Each call builds a new authorized API. The geo-conversion API uses plain Gson, while the
     * share API uses a Gson that has the geometry type adapters registered.
     */
    var retrofitProviderInterface: RetrofitProviderInterface = object : RetrofitProviderInterface {
        override fun getGeoConversionApi(): GeoEntitiesConversionApi {
            return retrofitFactory.getAuthorizedRetrofitApi(
                "https://geo-api.example",
                emptyList(),
                GsonConverterFactory.create(),
                GeoEntitiesConversionApi::class.java
            )
        }

        override fun getShareApi(): ShareApi {
            val gson = GsonBuilder()
                .registerTypeAdapterFactory(ShareTypeAdapterFactory(GeometryTypeAdapter(coordinatesAdapter)))
                .create()
            return retrofitFactory.getAuthorizedRetrofitApi(
                "https://share-api.example",
                listOf(),
                GsonConverterFactory.create(gson),
                ShareApi::class.java
            )
        }
    }

    /**
     * This must stay below the two properties it uses, because Kotlin runs property initializers
     * in declaration order. If it were declared earlier, it would receive nulls.
     */
    var export: ShareManager<LatLng> = ShareManager(
        context.cacheDir,
        retrofitProviderInterface,
        coordinatesAdapter,
        ShareTypeAdapterFactory(GeometryTypeAdapter(coordinatesAdapter))
    )

    /**
     * The work runs synchronously on whichever thread subscribes. onSuccess fires only after
     * exportToFle has returned.
     */
    override fun subscribeActual(observer: SingleObserver<in Uri>) {
        try {
            // openOutputStream can return null. In that case the !! in the chosen branch throws a
            // NullPointerException, which the catch turns into onError.
            val outputStream = context.contentResolver.openOutputStream(uri)

            when (outputFormat) {
                ExportFormat.EXPORT_TYPE_KML -> export.exportToFle(
                    name,
                    outputStream!!,
                    shapes,
                    ExportType.KML
                )
                ExportFormat.EXPORT_TYPE_KMZ -> export.exportToFle(
                    name,
                    outputStream!!,
                    shapes,
                    ExportType.KMZ
                )
                ExportFormat.EXPORT_TYPE_GEO_JSON -> export.exportToFle(
                    name,
                    outputStream!!,
                    shapes,
                    ExportType.GEO_JSON
                )
                ExportFormat.EXPORT_TYPE_ESRI_SHAPE_FILE -> export.exportToFle(
                    name,
                    outputStream!!,
                    shapes,
                    ExportType.ESRI_SHAPE
                )
                // A PDF request ends in onError, and nothing is written.
                ExportFormat.EXPORT_TYPE_PDF -> throw Exception("This doesn't handle pdf export")
                else -> Unit
            }
            observer.onSuccess(uri)
        } catch (e: Throwable) {
            observer.onError(e)
        }
    }

}
