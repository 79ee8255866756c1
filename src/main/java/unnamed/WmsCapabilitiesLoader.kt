/*
 * fetchCapabilities rewrites a URL into a WMS GetCapabilities request, downloads it with a
 * cancellable asynchronous call, and writes the body to a cache file. It then passes that file to
 * loadLayers. loadLayers parses the XML and rejects versions other than 1.1.x and 1.3.x, services
 * without a matching image format, and services without one of three coordinate systems. For
 * accepted services it builds a parent FieldValue, and loadLayersFrom flattens the layer tree into
 * ValueHolder entries. pruneCache deletes the cached files that ConfigFileFilter accepts.
 */
package unnamed

import android.content.Context
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.dataformat.xml.XmlMapper
import kotlinx.coroutines.suspendCancellableCoroutine
import lt.bratero.fieldsareameasure.utils.wms.Layer
import lt.bratero.fieldsareameasure.utils.wms.WMSCapabilities
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections

/**
 * Downloads the WMS capabilities document of a service, caches it in the app's files
 * directory and turns the advertised layers into map layer entries.
 */
class WmsCapabilitiesLoader(context: Context, realm: WmsLayerMapper) {
    /**
     * The first entry is the format loadLayersFrom prefers when choosing each layer's image
     * format.
     */
    private val imageFormats = arrayListOf("image/png", "image/jpg")
    /**
     * The HTTP client is built on first access, which happens in fetchCapabilities.
     */
    private val client = lazy(HttpClientFactory(23))
    private val cacheDir: File =
        File(context.filesDir.toString() + File.separator + "wmsConfigs" + File.separator)

    /**
     * Returns null after logging an error when the version, image format or coordinate system is
     * unsupported. The parser ignores XML properties it does not map.
     */
    fun loadLayers(file: File, number: String): ArrayList<ValueHolder>? {
        val capabilities = XmlMapper.xmlBuilder()
            .configure(
                DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                false
            ).build()
            .readValue(file, WMSCapabilities::class.java)

        val formats: MutableList<String> = capabilities.capability.request.getMap.format
        // calculate supported image format
        val restrictedSupportedFormats = ArrayList<String>()
        // Each advertised format is kept when qh8.l matches it against some entry of imageFormats.
        // The empty-list branch adds nothing.
        for (format in formats) {
            when {
                imageFormats.isEmpty() -> {
                }
                imageFormats.any { qh8.l(it, format) } -> {
                    restrictedSupportedFormats.add(format)
                }
            }
        }

        if (!capabilities.version.startsWith("1.1.") &&
            !capabilities.version.startsWith("1.3.")
        ) {
            RealmLog2.error("Only WMS version 1.1.x and 1.3.x are supported.")
            return null
        } else if (restrictedSupportedFormats.isEmpty()) {
            RealmLog2.error("WMS doesn't provide images in supported formats (${imageFormats.joinToString(", ")})")
            return null
        } else {
            val coordinateSystems = ArrayList<String>()
            val layer = capabilities.capability.layer
            // Version 1.1.x lists systems under srs and 1.3.x under crs. Only 1.3.x reaches the
            // else branch, because all other versions already returned.
            val systems = when {
                capabilities.version.startsWith("1.1.") -> {
                    layer.srs
                }

                else -> {
                    layer.crs
                }
            }
            // Only these three systems are kept, in advertised order, and the first one kept
            // becomes layerName.
            for (system in systems) {
                when (system) {
                    "CRS:84",
                    "EPSG:4326",
                    "EPSG:3395"
                    -> coordinateSystems.add(system)
                }
            }
            if (coordinateSystems.isEmpty()) {
                RealmLog2.error("WMS doesn't provide data in supported coordinate reference system. OnlY CRS:84 is supported")
                return null
            } else {
                // Read the default value of every dimension
                layer.dimension?.forEach { dimension ->
                    dimension.default
                }
                // The parent id is the URL string's hash code in decimal. For example, "abc" has
                // hash 96354, which gives the id "96354".
                return loadLayersFrom(
                    parentLayer = FieldValue(
                        id = number.hashCode().toString(),
                        name = capabilities.capability.layer.title1,
                        description = number,
                        iMap = "WMS_" + capabilities.version,
                        opacity = 0.8f,
                        path = file.path,
                        readonly = true
                    ),
                    layers = arrayListOf(capabilities.capability.layer),
                    crs = capabilities.version,
                    url = number,
                    formats = restrictedSupportedFormats,
                    layerName = coordinateSystems.first()
                )
            }
        }
    }

    /**
     * Builds the list depth-first in pre-order: each layer comes before its children from
     * layer.layer. Every entry shares the same parentLayer, formats and layerName.
     */
    fun loadLayersFrom(
        parentLayer: FieldValue,
        layers: List<Layer>,
        crs: String,
        url: String,
        formats: List<String>,
        layerName: String
    ): ArrayList<ValueHolder> {
        val newLayers = ArrayList<ValueHolder>()
        layers.forEachIndexed { index, layer ->
            val layerId = buildString {
                append(url.hashCode().toString())
                append(layer.name?.hashCode()?.toString() ?: "")
                append(layer.title1.hashCode().toString())
            }
            // An unnamed layer gets a 1-based placeholder, so the third sibling becomes "N/A - 3".
            val id = layer.name ?: "N/A - ${index + 1}"
            val description = layer.title1
            // The chosen format is the first one that qh8.l matches against imageFormats' first
            // entry, otherwise formats[0]. When loadLayers is the caller, formats is non-empty.
            newLayers.add(
                ValueHolder(
                    layerId,
                    parentLayer,
                    true,
                    1.0f,
                    id,
                    description,
                    formats.firstOrNull { qh8.l(imageFormats.first(), it) }
                        ?: formats[0],
                    layerName
                )
            )
            newLayers.addAll(loadLayersFrom(parentLayer, layer.layer, crs, url, formats, layerName))
        }
        return newLayers
    }

    /**
     * Keying by path means layers sharing a path keep only the last one. Creating the directory
     * first lets listFiles see an existing folder, and the ?. call covers a null listing.
     */
    fun pruneCache(layers: List<FieldValue>) {
        val layersByPath = LinkedHashMap<String, FieldValue>()
        for (layer in layers) {
            layersByPath[layer.path] = layer
        }
        cacheDir.mkdirs()
        val cachedXmls = cacheDir.listFiles(ConfigFileFilter(layersByPath))
        cachedXmls?.forEach {
            it.delete()
        }
    }

    suspend fun fetchCapabilities(capabilitiesUrl: qs3): ArrayList<ValueHolder>? {
        val url = capabilitiesUrl.i
        // The file name comes from the full URL string's hash, so fetching the same URL again
        // overwrites the same file.
        val file = File(cacheDir, "${url.hashCode()}.xml")
        val httpClient = client.value as i96
        val requestBuilder = gh7()
        val urlBuilder = capabilitiesUrl.f()
        // Names of the query parameters already present in the URL
        val namesAndValues = capabilitiesUrl.g
        // namesAndValues alternates name and value, so even indices hold the names. For example,
        // [service, WMS, layers, x] gives {service, layers}.
        val parameterNames: Set<String> = if (namesAndValues == null) {
            emptySet()
        } else {
            val names = LinkedHashSet<String>(namesAndValues.size / 2, 1.0f)
            for (index in 0 until namesAndValues.size step 2) {
                names.add(namesAndValues[index]!!)
            }
            Collections.unmodifiableSet(names)
        }
        // Existing request/service parameters are replaced by the capabilities request
        for (name in parameterNames.filter { qh8.n(it, "request") || qh8.n(it, "service") }) {
            if (urlBuilder.i != null) {
                val encodedName = wgg.a(name, 0, 0, " !\"#\$&'(),/:;<=>?@[]\\^`{|}~", 91)
                // Walking the pairs backwards keeps earlier indices valid after each name and
                // value are removed. A list that becomes empty is set to null, and the loop stops.
                for (index in urlBuilder.i!!.size - 2 downTo 0 step 2) {
                    if (encodedName == urlBuilder.i!![index]) {
                        urlBuilder.i!!.removeAt(index + 1)
                        urlBuilder.i!!.removeAt(index)
                        if (urlBuilder.i!!.isEmpty()) {
                            urlBuilder.i = null
                            break
                        }
                    }
                }
            }
        }
        urlBuilder.a("request", "GetCapabilities")
        urlBuilder.a("service", "WMS")
        requestBuilder.a = urlBuilder.c()
        val request = jh7(requestBuilder)
        val call = x57(httpClient, request)
        // Suspends until the callback resumes the continuation. Cancelling the coroutine hands
        // this call to CallCancellationHandler.
        val response = suspendCancellableCoroutine<hj7> { continuation ->
            continuation.invokeOnCancellation(CallCancellationHandler(call, 1))
            call.c(ContinuationCallback(continuation, 27))
        }
        // use closes the response on every exit, including the throw for an unsuccessful response
        // and the early return after an IOException.
        response.use {
            if (!response.x) {
                throw RuntimeException("WMS capabilities download failed code: " + response.e)
            }
            cacheDir.mkdirs()
            val body = response.k
            try {
                body.byteStream()
                    .use { input ->
                        FileOutputStream(file).use { fileOut ->
                            input.copyTo(fileOut)
                        }
                    }
            } catch (e: IOException) {
                // A write error is printed, the partly written file is removed and no layers are returned.
                e.printStackTrace()
                file.delete()
                return null
            }
        }
        return loadLayers(file, url)
    }
}
