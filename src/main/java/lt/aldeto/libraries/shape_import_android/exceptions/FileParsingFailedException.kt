package lt.aldeto.libraries.shape_import_android.exceptions

/**
 * An exception for failed file parsing.
 */
class FileParsingFailedException(message: String?) : Throwable(message)
