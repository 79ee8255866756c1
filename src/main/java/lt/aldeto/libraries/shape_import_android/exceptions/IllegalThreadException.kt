/*
 * Extends Throwable directly, so a catch of Exception misses it, and its constructors forward
 * message and cause.
 */
package lt.aldeto.libraries.shape_import_android.exceptions

class IllegalThreadException : Throwable {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
