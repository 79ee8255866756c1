/*
 * Picks an importer for a file and runs it off the main thread. Five default importers (KML, KMZ,
 * GPX, Esri shape, GeoJSON) are built from the constructor arguments, and setImportersList swaps
 * in a replacement list rather than adding to it. importFromFile takes the first importer in the
 * active list that accepts the file, attaches the progress listener to it for the call and hands
 * off to importUsingImporter, which runs the importer's importFile.
 */
package lt.aldeto.libraries.shape_import_android.parse

import android.os.Looper
import java.io.File
import java.io.IOException
import java.text.ParseException
import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.aldeto.libraries.shape_import_android.adapters.ImportObjectFactoryInterface
import lt.aldeto.libraries.shape_import_android.api.FileConverter
import lt.aldeto.libraries.shape_import_android.exceptions.FileParsingFailedException
import lt.aldeto.libraries.shape_import_android.exceptions.IllegalThreadException
import lt.aldeto.libraries.shape_import_android.exceptions.NetworkFailedException
import lt.aldeto.libraries.shape_import_android.exceptions.PossiblyWrongCharsetException
import lt.aldeto.libraries.shape_import_android.exceptions.SuitableImporterNotFoundException
import lt.aldeto.libraries.shape_import_android.parse.importers.BaseImporter
import lt.aldeto.libraries.shape_import_android.parse.importers.EsriShapeImporter
import lt.aldeto.libraries.shape_import_android.parse.importers.GPXImporter
import lt.aldeto.libraries.shape_import_android.parse.importers.GeoJsonImporter
import lt.aldeto.libraries.shape_import_android.parse.importers.ImportProgressListener
import lt.aldeto.libraries.shape_import_android.parse.importers.KMLImporter
import lt.aldeto.libraries.shape_import_android.parse.importers.KMZImporter
import lt.aldeto.libraries.shape_import_android.parse.parser.KMLParser
import lt.aldeto.libraries.shape_import_android.parse.parser.KMZParser
import org.xmlpull.v1.XmlPullParserException

@Suppress("MemberVisibilityCanBePrivate")
open class ImportManager<LatLngType>(
    val converter: FileConverter,
    var importsAdapter: ImportObjectFactoryInterface<LatLngType>,
    var coordinatesAdapter: CoordinatesAdapter<LatLngType>,
    cacheDir: File
) {

    /**
     * Built once while the constructor runs, so these importers keep the adapters held at that
     * moment; assigning importsAdapter or coordinatesAdapter later changes getKmlParser but not
     * them.
     */
    private val defaultImporters: List<BaseImporter<LatLngType>> = listOf(
        @Suppress("UNCHECKED_CAST") // In java this would generate a warning about raw types. This should work properly though
        KMLImporter(importsAdapter, coordinatesAdapter),
        KMZImporter(importsAdapter, coordinatesAdapter),
        GPXImporter(importsAdapter, coordinatesAdapter),
        EsriShapeImporter(cacheDir, converter, importsAdapter, coordinatesAdapter),
        GeoJsonImporter(cacheDir, converter, importsAdapter, coordinatesAdapter)
    )

    /**
     * Null until setImportersList is called; while non-null it is used instead of
     * defaultImporters.
     */
    private var customImporters: List<BaseImporter<LatLngType>>? = null


    open fun getKmlParser(): KMLParser<LatLngType> {
        return KMLParser(importsAdapter, coordinatesAdapter)
    }

    /**
     * Each call wraps a freshly built parser from getKmlParser, so overriding that method also
     * changes the KMZ parser.
     */
    open fun getKmzParser(): KMZParser<LatLngType> {
        return KMZParser(getKmlParser())
    }

    @Throws(
        FileParsingFailedException::class,
        NetworkFailedException::class,
        SuitableImporterNotFoundException::class,
        IOException::class,
        ParseException::class,
        IllegalThreadException::class,
        PossiblyWrongCharsetException::class,
        XmlPullParserException::class
    )
    open fun importFromFile(file: File, progressListener: ImportProgressListener): List<Any?>? {
        // Rejects calls from the main looper's thread; importUsingImporter repeats the check for
        // callers that go to it directly.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            throw IllegalThreadException("Import process shouldn't be run on UI thread since in cases, when file has to be uploaded to conversion server it will cause NetworkOnMainThreadException")
        }

        val importers: List<BaseImporter<LatLngType>> = customImporters ?: defaultImporters

        // Find the matching importer
        var selectedImporter: BaseImporter<LatLngType>? = null
        var i = 0
        // First match wins, so list order decides between importers that accept the same file.
        // With the defaults and roads.gpx, KML and KMZ are tried and rejected, GPX is assigned
        // with i = 3, and the loop stops on its next check. An exception from any isManagesFile
        // propagates and ends the search.
        while ((selectedImporter == null || !selectedImporter.isManagesFile(file)) && i < importers.size) {
            selectedImporter = importers[i]
            i++
        }

        // If not found, throw exception
        if (selectedImporter == null || !selectedImporter.isManagesFile(file)) {
            throw SuitableImporterNotFoundException("Suitable importer for ${file.name} not found")
        }

        // The listener sits on the importer instance itself, so it holds only for this call; the
        // finally block clears it.
        selectedImporter.progressListener = progressListener // set the listener

        try {
            return importUsingImporter(file, selectedImporter)
        } finally {
            // Reached whether the import returns normally or throws.
            selectedImporter.progressListener = null // clear listener
        }
    }

    @Throws(
        FileParsingFailedException::class,
        NetworkFailedException::class,
        IOException::class,
        ParseException::class,
        IllegalThreadException::class,
        PossiblyWrongCharsetException::class,
        XmlPullParserException::class
    )
    open fun importUsingImporter(file: File, selectedImporter: BaseImporter<LatLngType>): List<Any?>? {
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            throw IllegalThreadException("Import process shouldn't be run on UI thread since in cases, when file has to be uploaded to conversion server it will cause NetworkOnMainThreadException")
        }
        return selectedImporter.importFile(file)
    }

    open fun setImportersList(importers: List<BaseImporter<LatLngType>>) {
        customImporters = importers
    }

}
