/*
 * Plain exception for an unsupported measure type with no fields of its own; each constructor
 * passes its arguments straight to the matching Throwable constructor.
 */
package lt.aldeto.libraries.shape_import_android.exceptions

class UnsupportedMeasureTypeException : Throwable {
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(message: String?) : super(message)
    constructor(cause: Throwable?) : super(cause)
    constructor() : super()
    constructor(message: String?, cause: Throwable?, enableSuppression: Boolean, writableStackTrace: Boolean) : super(message, cause, enableSuppression, writableStackTrace)
}
