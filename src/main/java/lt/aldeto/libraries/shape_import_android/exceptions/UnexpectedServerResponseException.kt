/*
 * EsriShapeImporter throws this when the converted file is not KML, and its catch-all rewraps it
 * as NetworkFailedException.
 */
package lt.aldeto.libraries.shape_import_android.exceptions

class UnexpectedServerResponseException : Throwable {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    /**
     * Lets callers turn off suppression or the writable stack trace.
     */
    constructor(
        message: String?,
        cause: Throwable?,
        enableSuppression: Boolean,
        writableStackTrace: Boolean
    ) : super(message, cause, enableSuppression, writableStackTrace)

    constructor(cause: Throwable?) : super(cause)
}
