/*
 * Builds a ShareModel from measures, pictures and metadata, collecting each measure's group once
 * by id in first-seen order. It then serializes that model to JSON with Gson, using the injected
 * type adapter factory. generateGsonString calls generateGson, so both outputs describe the same
 * content.
 */
package lt.aldeto.libraries.shape_import_android.serializer

import com.google.gson.GsonBuilder
import lt.aldeto.libraries.shape_import_android.models.share.ShareMetaModel
import lt.aldeto.libraries.shape_import_android.models.share.ShareModel
import lt.aldeto.libraries.shape_import_android.models.share.ShareTypeAdapterFactory
import lt.aldeto.libraries.shape_import_android.models.share.ShareableGroupInterface
import lt.aldeto.libraries.shape_import_android.models.share.ShareableMeasureInterface
import lt.aldeto.libraries.shape_import_android.models.share.ShareablePictureInterface

class ShareMeasureJsonGenerator<LatLngType>(
    var mShareTypeAdapterFactory: ShareTypeAdapterFactory<LatLngType>,
) {
    fun generateGson(
        measures: List<ShareableMeasureInterface>,
        pictures: List<ShareablePictureInterface>,
        metaData: ShareMetaModel,
    ): ShareModel {
        val shareModel = ShareModel()

        // Keyed by shareableGetId(), so if two measures share group id 7, only the first group
        // object is kept in groupsList.
        val groupsToBeAdded = linkedMapOf<Any, ShareableGroupInterface>()
        val groupsList = arrayListOf<ShareableGroupInterface>()
        val measuresList = arrayListOf<ShareableMeasureInterface>()

        measures.forEach { measure ->
            val measureGroup = measure.shareableGetGroup()
            if (measureGroup != null) {
                if (groupsToBeAdded[measureGroup.shareableGetId()] === null) {
                    groupsList.add(measureGroup)
                    groupsToBeAdded[measureGroup.shareableGetId()] = measureGroup
                }
            }

            measuresList.add(measure)
        }

        shareModel.apply {
            // Empty inputs become null instead of empty lists, while metaData is always set.
            this.photos = if (pictures.isEmpty()) null else pictures.toMutableList()
            this.groups = if (groupsList.isEmpty()) null else groupsList
            this.measures = if (measuresList.isEmpty()) null else measuresList
            this.meta = metaData
        }

        return shareModel
    }

    fun generateGsonString(
        measures: List<ShareableMeasureInterface>,
        pictures: List<ShareablePictureInterface>,
        metaData: ShareMetaModel,
    ): String {
        // A new Gson is built on each call, so reassigning mShareTypeAdapterFactory affects the
        // next call.
        return GsonBuilder()
            .registerTypeAdapterFactory(mShareTypeAdapterFactory)
            .create()
            .toJson(generateGson(measures, pictures, metaData))
    }
}
