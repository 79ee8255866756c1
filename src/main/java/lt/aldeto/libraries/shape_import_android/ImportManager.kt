package lt.aldeto.libraries.shape_import_android

import android.os.Looper
import java.io.File
import java.io.IOException
import lt.aldeto.libraries.shape_import_android.adapters.ImportsAdapterIntraface
import lt.aldeto.libraries.shape_import_android.adapters.RetrofitProviderInterface
import lt.aldeto.libraries.shape_import_android.exceptions.FileParsingFailedException
import lt.aldeto.libraries.shape_import_android.exceptions.IllegalThreadException
import lt.aldeto.libraries.shape_import_android.exceptions.NetworkFailedException
import lt.aldeto.libraries.shape_import_android.exceptions.PossiblyWrongCharsetException
import lt.aldeto.libraries.shape_import_android.exceptions.SuitableImporterNotFoundException
import lt.aldeto.libraries.shape_import_android.importers.BaseImporter
import lt.aldeto.libraries.shape_import_android.importers.EsriShapeImporter
import lt.aldeto.libraries.shape_import_android.importers.GeoJsonImporter
import lt.aldeto.libraries.shape_import_android.importers.KMLImporter
import lt.aldeto.libraries.shape_import_android.importers.KMZImporter
import lt.aldeto.libraries.shape_import_android.parser.KMLParser
import lt.aldeto.libraries.shape_import_android.parser.KMZParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Used to import supported shapes from files
 * All importers:
 * KMLImporter, KMZImporter, EsriShapeImporter, GeoJsonImporter created from app dependencies
 *
 * @sample importFromFile
 * @sample setImportersList
 */
open class ImportManager(retrofitProvider: RetrofitProviderInterface, var importsAdapter: ImportsAdapterIntraface, cacheDir: File) {
    /**
     * Built once at construction. Order matters because importFromFile picks the first importer
     * that accepts the file.
     */
    private val defaultImporters: List<BaseImporter> = listOf(
            KMLImporter(importsAdapter),
            KMZImporter(importsAdapter),
            EsriShapeImporter(cacheDir, retrofitProvider.getGeoConversionApi(), importsAdapter),
            GeoJsonImporter(cacheDir, retrofitProvider.getGeoConversionApi(), importsAdapter))

    /**
     * Null means defaultImporters are used. Once set, the custom list replaces the defaults rather
     * than adding to them.
     */
    private var customImporters: List<BaseImporter>? = null

    /**
     * A new parser is built on every access, so it always uses the current importsAdapter.
     */
    open val kmlParser: KMLParser
        get() = KMLParser(importsAdapter)

    open val kmzParser: KMZParser
        get() = KMZParser(kmlParser)

    /**
     * Imports objects from [file]
     * Suitable importer is selected from [defaultImporters] or from customImporters, if they were set by [setImportersList]
     * Import should be done outside main thread to avoid NetworkOnMainThreadException if file should be converted
     *
     * @throws IllegalThreadException if run on UI thread
     * @throws SuitableImporterNotFoundException if there are no supported Importer
     */
    @Throws(FileParsingFailedException::class, NetworkFailedException::class, SuitableImporterNotFoundException::class,
            IOException::class, PossiblyWrongCharsetException::class, XmlPullParserException::class)
    open fun importFromFile(file: File): List<Any> {
        // Converting a file may need a network call, which Android forbids on the main thread.
        if(Looper.getMainLooper().thread == Thread.currentThread()){
            throw IllegalThreadException("Import process shouldn't be run on UI thread since in cases, when file has to be uploaded to conversion server it will cause NetworkOnMainThreadException")
        }
        // An empty custom list is still non-null, so it does not fall back to the defaults and
        // always ends in SuitableImporterNotFoundException.
        val importerList = customImporters ?: defaultImporters

        var selectedImporter: BaseImporter? = null
        // The first match wins. Later importers that could also handle the file are never asked.
        srcFileTypeListCheck@ for (i in 0 until importerList.size) {
            val importer = importerList[i]
            if (importer.isManagesFile(file)) {
                selectedImporter = importer
                break@srcFileTypeListCheck
            }
        }

        if (selectedImporter == null) {
            throw SuitableImporterNotFoundException("Suitable importer for ${file.name} not found")
        }

        return importUsingImporter(file, selectedImporter)
    }

    /**
     * Runs importer method to import objects from [file]
     *
     * @throws IllegalThreadException if run on UI thread
     */
    @Throws(FileParsingFailedException::class, NetworkFailedException::class, IOException::class,
            IllegalThreadException::class, PossiblyWrongCharsetException::class, XmlPullParserException::class)
    protected open fun importUsingImporter(file: File, selectedImporter: BaseImporter): List<Any> {
        // Checked again because subclasses can call this directly without going through
        // importFromFile.
        if(Looper.getMainLooper().thread == Thread.currentThread()){
            throw IllegalThreadException("Import process shouldn't be run on UI thread since in cases, when file has to be uploaded to conversion server it will cause NetworkOnMainThreadException")
        }
        return selectedImporter.import(file)
    }


    /**
     * Sets [customImporters] to be used in [importFromFile] instead of [defaultImporters]
     * @param importers - importers to be set as [customImporters]
     */
    open fun setImportersList(importers: List<BaseImporter>) {
        this.customImporters = importers
    }
}
