/*
 * Base for format importers: subclasses decide which files they accept and how to parse one, and
 * importFile ties the two by checking acceptance before parsing. progressListener is a slot that a
 * caller such as ImportManager fills for the duration of an import; subclasses forward parser
 * progress into it when it is non-null.
 */
package lt.aldeto.libraries.shape_import_android.parse.importers

import android.util.Log

import java.io.File
import java.io.IOException
import java.text.ParseException
import lt.aldeto.libraries.shape_import_android.adapters.ImportObjectFactoryInterface
import lt.aldeto.libraries.shape_import_android.exceptions.FileParsingFailedException
import lt.aldeto.libraries.shape_import_android.exceptions.NetworkFailedException
import lt.aldeto.libraries.shape_import_android.exceptions.PossiblyWrongCharsetException
import org.xmlpull.v1.XmlPullParserException

abstract class BaseImporter<LatLngType>(var importAdapter: ImportObjectFactoryInterface<LatLngType>) {

    var progressListener: ImportProgressListener? = null

    @Throws(IOException::class, PossiblyWrongCharsetException::class)
    abstract fun isManagesFile(f: File): Boolean

    @Throws(IOException::class, ParseException::class, XmlPullParserException::class)
    abstract fun executeImport(f: File): List<Any?>?

    @Throws(
        FileParsingFailedException::class,
        NetworkFailedException::class,
        IOException::class,
        ParseException::class,
        PossiblyWrongCharsetException::class,
        XmlPullParserException::class
    )
    fun importFile(f: File): List<Any?>? {
        if (isManagesFile(f)) {
            return executeImport(f)
        }

        // A rejected file is not treated as an error here: it only logs and returns null, so
        // callers get null rather than an exception.
        Log.w("BaseImporter", "Unsupported file format. Check is file managed should be done before trying to import file. use isManagesFile(File) to check if file supported")
        return null
    }

}
