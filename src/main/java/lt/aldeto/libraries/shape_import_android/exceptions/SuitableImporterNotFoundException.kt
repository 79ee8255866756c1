/*
 * Subclasses Throwable rather than Exception, and each constructor passes its optional message and
 * cause unchanged.
 */
package lt.aldeto.libraries.shape_import_android.exceptions

class SuitableImporterNotFoundException : Throwable {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
