/*
 * Serializes geometries, their groups, pictures and a meta model into one JSON document with Gson.
 * generateGson assembles the ShareModel: it collects groups from the measures, keeps each
 * geometryGroupId once in first-seen order, and turns empty lists into null. The serializer
 * methods unpack additionalData as a Pair of a picture list and a ShareMetaModel. They then build
 * a Gson with the injected type adapter factory registered and write the model to a string, a
 * stream or a file.
 */
package lt.aldeto.libraries.shape_import_android.serialize.serializer

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.StringWriter
import java.util.Objects

import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryGroupInterface
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.aldeto.libraries.shape_import_android.serialize.models.ShareMetaModel
import lt.aldeto.libraries.shape_import_android.serialize.models.ShareModel
import lt.aldeto.libraries.shape_import_android.serialize.models.ShareTypeAdapterFactory
import lt.aldeto.libraries.shape_import_android.serialize.models.ShareablePictureInterface

import com.google.gson.GsonBuilder
import com.google.gson.JsonIOException
import com.google.gson.JsonNull

class ShareMeasureJsonGenerator<LatLngType>(
        var mShareTypeAdapterFactory : ShareTypeAdapterFactory<LatLngType>) : SerializerInterface<LatLngType,Pair<*, *>> {

    /**
     * Only builds the model and does no JSON work, so all three serializer paths share it.
     */
    fun generateGson(measures : List<BaseGeometryInterface<LatLngType>>,pictures : List<ShareablePictureInterface<LatLngType>>,metaData: ShareMetaModel): ShareModel<LatLngType> {
        val model = ShareModel<LatLngType>()
        val groupsMap: MutableMap<Any?, BaseGeometryGroupInterface> = LinkedHashMap()
        val groups: MutableList<BaseGeometryGroupInterface> = ArrayList()
        val measuresList: MutableList<BaseGeometryInterface<LatLngType>> = ArrayList()
        for (row in measures) {
            val group = row.geometryGroup
            // A group is added only the first time its id is seen, and measures without a group
            // still go into the measures list; groups with ids 1, 1, 2 yield two groups.
            if (group != null && groupsMap[group.geometryGroupId] == null) {
                groups.add(group)
                groupsMap[group.geometryGroupId] = group
            }
            measuresList.add(row)
        }
        // Empty collections become null rather than an empty list, and photos holds a copy of the
        // pictures list.
        model.photos = if (pictures.isEmpty()) null else ArrayList<ShareablePictureInterface<LatLngType>>(pictures)
        model.groups = if (groups.isEmpty()) null else groups
        model.measures = if (measuresList.isEmpty()) null else measuresList
        model.meta = metaData
        return model
    }

    fun generateGsonString(measures : List<BaseGeometryInterface<LatLngType>>, pictures :List<ShareablePictureInterface<LatLngType>>, metaData: ShareMetaModel): String {
        val gsonBuilder = GsonBuilder()
        // Throws NullPointerException before building if the factory is null. The factory is
        // registered on a fresh builder on every call, so replacing mShareTypeAdapterFactory
        // affects later calls.
        Objects.requireNonNull(mShareTypeAdapterFactory)
        gsonBuilder.registerTypeAdapterFactory(mShareTypeAdapterFactory)
        return gsonBuilder.create().toJson(generateGson(measures, pictures, metaData))
    }

    override fun createString(models: List<BaseGeometryInterface<LatLngType>>, additionalData: Pair<*, *>?): String? {
        val sw = StringWriter()
        // Missing pictures fall back to an empty list, but the meta model is required: a null
        // additionalData or second fails the cast.
        val _pictures = additionalData?.first as List<ShareablePictureInterface<LatLngType>>? ?: emptyList()
        val picturesGsonString = additionalData?.second as ShareMetaModel
        return generateGsonString(models, _pictures, picturesGsonString)
    }

    @Throws(IOException::class)
    override fun streamToFile(outputStream: OutputStream, models: List<BaseGeometryInterface<LatLngType>>, additionalData: Pair<*, *>?) {
        // Unlike createString, a null picture list here fails the cast instead of falling back to
        // an empty list.
        val shareModel = generateGson(models, (additionalData!!.first as List<ShareablePictureInterface<LatLngType>>), (additionalData.second as ShareMetaModel))
        val gsonBuilder = GsonBuilder()
        Objects.requireNonNull(mShareTypeAdapterFactory)
        gsonBuilder.registerTypeAdapterFactory(mShareTypeAdapterFactory)
        val gson = gsonBuilder.create()

        (OutputStreamWriter(outputStream)).use {
            try {
                if (shareModel != null) {
                    gson.toJson(shareModel, ShareModel::class.java, gson.newJsonWriter(it));
                } else {
                    gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(it))
                }
            } catch (ex: IOException) {
                // Callers receive the IOException wrapped in JsonIOException, not the IOException itself.
                throw JsonIOException(ex)
            }
            it.flush()
        }
    }

    override fun streamToFile(file: File, models: List<BaseGeometryInterface<LatLngType>>, additionalData: Pair<*, *>?) {
        // additionalData and its picture list must both be non-null, and second must be a
        // ShareMetaModel.
        val shareModel = generateGson(models, (additionalData!!.first as List<ShareablePictureInterface<LatLngType>>), (additionalData.second as ShareMetaModel))
        val gsonBuilder = GsonBuilder()
        Objects.requireNonNull(mShareTypeAdapterFactory)
        gsonBuilder.registerTypeAdapterFactory(mShareTypeAdapterFactory)
        val gson = gsonBuilder.create()

        (FileWriter(file)).use {
            try {
                if (shareModel != null) {
                    gson.toJson(shareModel, ShareModel::class.java, gson.newJsonWriter(it));
                } else {
                    gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(it))
                }
            } catch (ex: IOException) {
                // Callers receive the IOException wrapped in JsonIOException, not the IOException itself.
                throw JsonIOException(ex)
            }
            it.flush()
        }
    }


}
