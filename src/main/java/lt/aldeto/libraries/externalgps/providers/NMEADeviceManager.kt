/*
 * Base for NMEA sources: subclasses connect, report state via changeStatus and store each received
 * sentence in lastMessage, which getNewSample hands over once and then clears.
 */
package lt.aldeto.libraries.externalgps.providers

abstract class NMEADeviceManager {

    @Volatile
    var status: Status = Status.DISCONNECTED

    @Volatile
    var lastMessage = ""

    var statusChangedListsener: NMEADeviceManager.OnStatusChangeListener? = null

    interface OnStatusChangeListener {
        fun onStatusChanged(oldStatus: Status, status: Status)
    }

    protected fun changeStatus(stat: Status) {
        val old = status
        status = stat

        if (status != old) {
            onStatusChanged(old)
        }
    }

    abstract fun connect(): Boolean

    abstract fun disconnect()

    /**
     * Between two calls only the newest sentence survives, and a repeat call with nothing new
     * returns an empty string.
     */
    open fun getNewSample(): String {
        val sample = lastMessage
        lastMessage = ""
        return sample
    }

    fun onStatusChanged(oldStatus: Status) {
        statusChangedListsener?.onStatusChanged(oldStatus, status)
    }
}
