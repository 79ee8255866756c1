/*
 * States set through DeviceConnection.changeStatus and passed to its listener.
 */
package lt.aldeto.libraries.externalgps.transport

enum class Status {
    INDETERMINE,
    CONNECTING,
    CONNECTED,
    CONNECTING_FAILED,
    DISCONNECTED,
    IO_EXCEPTION,

}
