/*
 * States a device manager moves through, reported to the listener on each change.
 */
package lt.aldeto.libraries.externalgps.providers

enum class Status {
    INDETERMINE, CONNECTING, CONNECTED, CONNECTING_FAILED, DISCONNECTED, IO_EXCEPTION
}
