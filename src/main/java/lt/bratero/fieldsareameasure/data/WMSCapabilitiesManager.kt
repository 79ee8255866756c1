/*
 * Fetches a WMS capabilities document, caches it as an XML file in the app's files directory, and
 * turns it into a tile provider and a flat list of layers. resolveCapabilities drives the flow:
 * getCapabilities fetches, saveFile writes the body, analyzeCapabilities checks version, format
 * and coordinate system, and buildSupportedSubLayers walks the layer tree. The cached file's path
 * becomes the provider's fileCache, which clearTrashConfigs uses to decide which files stay.
 */
package lt.bratero.fieldsareameasure.data

import android.content.Context

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.dataformat.xml.XmlMapper

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.api.api.api_interface.WmsApi
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.RlTileProviderModel
import lt.bratero.fieldsareameasure.db.realm.model.RlWMSLayer
import lt.bratero.fieldsareameasure.utils.wms.Layer
import lt.bratero.fieldsareameasure.utils.wms.WMSCapabilities

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.Retrofit

class WMSCapabilitiesManager(
    val context: Context,
    val configs: Configs,
    val mRlDbProviderLive: RlDbProviderLive
) {

    /**
     * Order matters here, because the first entry is the format preferred for each layer. Matching
     * against these entries ignores case.
     */
    val supportedMapImageFormats = mutableListOf("image/png", "image/jpg")
    var wmsFolder = File("${context.filesDir}${File.separator}wmsConfigs${File.separator}")


    /**
     * will delete all files in wmsFolder that does not have equal file path in providers db
     */
    suspend fun clearTrashConfigs(providers: List<RlTileProviderModel>){
        // A file is kept only if its exact path string equals some provider's fileCache, so the
        // path must be built the same way as file.path in analyzeCapabilities.
        val map = HashMap<String, RlTileProviderModel>().apply {
            providers.forEach {
                put(it.fileCache,it)
            }
        }
        wmsFolder.mkdirs()
        val trash = wmsFolder.listFiles {
            file -> map[file.path] == null
        }
        // listFiles gives null when the folder cannot be listed, and then nothing is deleted.
        trash?.forEach {
            it.delete()
        }
    }

    suspend fun getCapabilities(url: String): Response<ResponseBody>{
        // A new Retrofit client is built on every call, with the configured server as its base,
        // and the capabilities url is passed to WmsApi as an argument.
        val fool = Retrofit.Builder()
            .baseUrl(configs.famServer)
            .build()

        return fool
            .create(WmsApi::class.java)
            .getWMSCapabilities(url)
    }

    suspend fun resolveCapabilities(url: String): List<RlWMSLayer> {
        val result = getCapabilities(url)
        // The cache name comes from the url's hash, so resolving the same url again overwrites the
        // same file. For example, a url hashing to 123 is stored as 123.xml.
        val file = File(wmsFolder, "${url.hashCode()}.xml")
        if (result.isSuccessful){
            wmsFolder.mkdirs()
            if (!saveFile(result.body()!!, file))
                throw RuntimeException("WMS capabilities download failed while saving the response")
            return analyzeCapabilities(file, url)
        }
        throw RuntimeException("WMS capabilities download failed code: ${result.code()}")
    }

    fun readCache(filePath: String): WMSCapabilities {
        return XmlMapper.xmlBuilder()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .build()
            .readValue(File(filePath), WMSCapabilities::class.java)
    }

    fun analyzeCapabilities(file: File, url: String): List<RlWMSLayer> {
        val xmlMapper = XmlMapper.xmlBuilder()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,false)
            .build()
        val capabilities = xmlMapper.readValue(file, WMSCapabilities::class.java)
        // Keeps the server's formats that match a supported one while ignoring case, and leaves
        // them in the server's order.
        val supportedFormats = capabilities.capability.request.getMap.format.filter { s ->
            supportedMapImageFormats.any { s.equals(it, true) }
        }

        if (!(capabilities.version.startsWith("1.1.") or capabilities.version.startsWith("1.3.")))
            throw IllegalArgumentException("Only WMS version 1.1.x and 1.3.x are supported.")

        if (supportedFormats.isEmpty())
            throw IllegalArgumentException("WMS doesn't provide images in supported formats (${supportedMapImageFormats.joinToString()})")

        val supportedCRS: List<String>
        // Version 1.1 lists systems as SRS and 1.3 as CRS. For 1.3.0 with [EPSG:3857, EPSG:4326,
        // CRS:84], the filter keeps [EPSG:4326, CRS:84] and EPSG:4326 is the one used.
        if (capabilities.version.startsWith("1.1.")){
            supportedCRS = capabilities.capability.layer.srs.filter { s -> (s.equals("CRS:84") or s.equals("EPSG:4326") or s.equals("EPSG:3395")) }
        }else
        {
            supportedCRS = capabilities.capability.layer.crs.filter { s -> (s.equals("CRS:84") or s.equals("EPSG:4326") or s.equals("EPSG:3395")) }
        }

        if (supportedCRS.isEmpty())
            throw IllegalArgumentException("WMS doesn't provide data in supported coordinate reference system. OnlY CRS:84 is supported")

        capabilities.capability.layer.dimension?.forEach {
            it.default
        }

        // The provider id reuses the url hash, so it matches the cache file name.
        val provider = RlTileProviderModel(url.hashCode().toString(),
            capabilities.capability.layer.title1, url, "WMS_${capabilities.version}", 0.8f, file.path, true)
       return buildSupportedSubLayers(provider, mutableListOf(capabilities.capability.layer), capabilities.version, url, supportedFormats, supportedCRS.first())
    }



    fun buildSupportedSubLayers(provider: RlTileProviderModel, layers: List<Layer>, version: String, url: String, formats: List<String>, crs: String): List<RlWMSLayer> {
        val parsed = mutableListOf<RlWMSLayer>()
        // Ids join the hashes of the url, name and title. A layer without a name adds nothing for
        // it, so its id is the url hash followed by the title hash.
        layers.forEach { layer ->
            val id = url.hashCode().toString() + (layer.name?.hashCode()?.toString() ?: "") + layer.title1.hashCode().toString()
            // Uses the first format matching "image/png", ignoring case. Otherwise it uses the
            // first of the given formats.
            parsed.add(RlWMSLayer(id, provider, true, 1.0f, layer.name, layer.title1, formats.firstOrNull{it.equals(supportedMapImageFormats.first(), true)} ?: formats[0], crs))
            // Recursing after the add gives pre-order: the root comes first, each parent precedes
            // its children, and every layer shares the same provider, format list and crs.
            parsed.addAll(buildSupportedSubLayers(provider, layer.layer, version, url, formats, crs))
        }
       return parsed
    }


    suspend fun saveFile(responseBody: ResponseBody, destinationFile: File): Boolean {
            try {
                // use closes both streams even when copying fails. An IOException makes this
                // return false, which resolveCapabilities turns into an exception.
                responseBody.byteStream().use { inputStream ->
                    FileOutputStream(destinationFile).use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
                return true
            } catch (e: IOException) {
                e.printStackTrace()
                return false
            }

    }

    suspend fun saveLayers(layers: List<RlWMSLayer>){
        // Layers reach the database only through this call, because resolveCapabilities writes
        // nothing there.
        mRlDbProviderLive.saveWms(layers)
    }

}
