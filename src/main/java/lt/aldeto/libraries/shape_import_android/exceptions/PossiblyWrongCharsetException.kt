package lt.aldeto.libraries.shape_import_android.exceptions

/**
 * Indicates that encoding charset used for File parsing might be wrong(e.g File imports exception indicates to verify charset)
 */
class PossiblyWrongCharsetException : Exception {
    /**
     * Unlike the library's other errors, this extends Exception, so ordinary Exception handlers
     * catch it. It lets callers retry parsing another way.
     */
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
    constructor(
        message: String?,
        cause: Throwable?,
        enableSuppression: Boolean,
        writableStackTrace: Boolean
    ) : super(message, cause, enableSuppression, writableStackTrace)
}
