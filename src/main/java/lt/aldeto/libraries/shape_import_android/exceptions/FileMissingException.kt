/*
 * Exception that carries a list of file extensions, readable as missingExtensions; each of its
 * four constructors passes the message and cause, where given, to Throwable and stores the list as
 * given.
 */
package lt.aldeto.libraries.shape_import_android.exceptions

class FileMissingException : Throwable {
    val missingExtensions: List<String>

    constructor(message: String?, cause: Throwable?, missingExtentions: List<String>) : super(message, cause) {
        this.missingExtensions = missingExtentions
    }

    constructor(message: String?, missingExtentions: List<String>) : super(message) {
        this.missingExtensions = missingExtentions
    }

    constructor(cause: Throwable?, missingExtentions: List<String>) : super(cause) {
        this.missingExtensions = missingExtentions
    }

    constructor(missingExtentions: List<String>) : super() {
        this.missingExtensions = missingExtentions
    }
}
