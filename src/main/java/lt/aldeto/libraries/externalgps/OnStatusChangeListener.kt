package lt.aldeto.libraries.externalgps

import lt.aldeto.libraries.externalgps.transport.Status

/**
 * Told of each change of a device connection's status.
 */
interface OnStatusChangeListener {
    fun onStatusChanged(oldStatus: Status, newStatus: Status)
}
