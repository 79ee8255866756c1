/*
 * Network failure exception with two forms: one built from an HTTP response code and message
 * leaves thrownException null, the other keeps a thrown exception in thrownException, not as the
 * Throwable cause, and leaves both response fields null.
 */
package lt.aldeto.libraries.shape_import_android.exceptions

class NetworkFailedException : Throwable {
    val responseCode: Int?
    val responseMessage: String?
    val thrownException: Throwable?

    constructor(responseCode: Int?, responseMessage: String?, message: String?) : super(message) {
        this.responseCode = responseCode
        this.responseMessage = responseMessage
        this.thrownException = null
    }

    constructor(thrownException: Throwable?, message: String?) : super(message) {
        this.responseCode = null
        this.responseMessage = null
        this.thrownException = thrownException
    }
}
