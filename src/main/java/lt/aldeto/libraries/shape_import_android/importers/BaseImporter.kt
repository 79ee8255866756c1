/*
 * Base for file importers: import() asks the subclass whether it handles the file and then
 * delegates to executeImport, while importAdapter is kept for subclasses to build result objects.
 */
package lt.aldeto.libraries.shape_import_android.importers

import java.io.File
import java.io.IOException

import lt.aldeto.libraries.shape_import_android.adapters.ImportsAdapterIntraface
import lt.aldeto.libraries.shape_import_android.exceptions.FileParsingFailedException
import lt.aldeto.libraries.shape_import_android.exceptions.NetworkFailedException
import lt.aldeto.libraries.shape_import_android.exceptions.PossiblyWrongCharsetException

import org.xmlpull.v1.XmlPullParserException

abstract class BaseImporter(var importAdapter: ImportsAdapterIntraface) {

    @Throws(
        FileParsingFailedException::class,
        NetworkFailedException::class,
        IOException::class,
        PossiblyWrongCharsetException::class,
        XmlPullParserException::class
    )
    fun import(file: File): List<Any> {
        if (isManagesFile(file)) {
            return executeImport(file)
        } else {
            // A rejected file raises IllegalArgumentException, which is not in the @Throws list,
            // rather than returning an empty list.
            throw IllegalArgumentException("Unsupported file format. " +
                    "Check is file managed should be done before trying to import file. use isManagesFile(File) to check if file supported")
        }
    }

    @Throws(IOException::class, XmlPullParserException::class)
    protected abstract fun executeImport(file: File) : List<Any>

    /**
     * An implementation may open the file to decide, so this check can itself throw, for example
     * on an unreadable archive.
     */
    @Throws(IOException::class, PossiblyWrongCharsetException::class)
    abstract fun isManagesFile(file: File): Boolean
}
