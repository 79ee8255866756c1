/*
 * Base for transports that hand received bytes to a parser and report status changes. changeStatus
 * stores the new status and calls the listener with the old and new values only when they differ.
 * status is volatile so reader threads see changes made by disconnect.
 */
package lt.aldeto.libraries.externalgps.transport

import lt.aldeto.libraries.externalgps.OnStatusChangeListener
import lt.aldeto.libraries.externalgps.parsers.GPSMessageParserInterface
import java.util.concurrent.ArrayBlockingQueue

abstract class DeviceConnection(var parser : GPSMessageParserInterface) {

    @Volatile var status = Status.DISCONNECTED
    var statusChangedListsener: OnStatusChangeListener? = null

    @Volatile
    private var mBlockingQueue: ArrayBlockingQueue<ByteArray> = ArrayBlockingQueue(10)

    abstract fun connect(): Boolean

    abstract fun disconnect()

    fun changeStatus(stat: Status) {
        val oldStatus = status
        status = stat
        if (status !== oldStatus) {
            onStatusChanged(oldStatus)
        }
    }

    open fun offer(array: ByteArray) {
        parser.parse(array)
    }

    fun onStatusChanged(oldStatus: Status) {
        if (statusChangedListsener != null) {
            statusChangedListsener!!.onStatusChanged(oldStatus, status)
        }
    }


}
