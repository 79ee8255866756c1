/*
 * Connects a device on a background thread, then polls its parser's latest fix and passes it to
 * locationUpdateListener roughly once per sleepInterval. start() sets mRunning before the thread
 * runs. The loop ends on disconnect(), when the connection leaves CONNECTED for a failed or
 * disconnected state, or when the loop throws.
 */
package lt.aldeto.libraries.externalgps

import android.os.Process
import android.util.Log

import lt.aldeto.libraries.externalgps.transport.DeviceConnection
import lt.aldeto.libraries.externalgps.transport.Status

class ExternalGPSThread(val deviceConnection: DeviceConnection) : Thread("EXT_GPS_THREAD") {

  @Volatile
  var mRunning: Boolean = false
  @Volatile
  var sleepInterval: Long = 300

  @Volatile
  var lastLocation: GPSLocation? = null

  @Volatile
  var locationUpdateListener: LocationUpdateListener? = null
  @Volatile
  var statusListener: StatusListener? = null

  @Volatile
  var lastLocationTime: Long = 0
  init {

    // Every status change is forwarded to statusListener. A move out of CONNECTED clears mRunning,
    // so the polling loop exits on its next check.
    deviceConnection.statusChangedListsener = object : OnStatusChangeListener {
      override fun onStatusChanged(oldStatus: Status, newStatus: Status) {
        statusListener?.onStatusChanged(newStatus)
        if (oldStatus == Status.CONNECTED && newStatus == Status.DISCONNECTED) {
          mRunning = false
        }
        if (oldStatus == Status.CONNECTED && newStatus == Status.IO_EXCEPTION) {
          mRunning = false
        }
        if (oldStatus == Status.CONNECTED && newStatus == Status.CONNECTING_FAILED) {
          mRunning = false
        }
      }

    }
  }
  fun disconnect() {
    mRunning = false
    deviceConnection.disconnect()
  }

  val status: Status
    get() = deviceConnection.status

  override fun run() {
    super.run()
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
    Log.d("NMEA", "StartedConnect")
    deviceConnection.connect()
    // Only the DISCONNECTED outcome aborts here; any other status falls through into the loop.
    if (deviceConnection.status == Status.DISCONNECTED) {
      Log.d("NMEA", "Conection failed")
      return
    }
    try {
      while (mRunning) {
        val now = System.currentTimeMillis()
        val parsed = deviceConnection.parser.lastLocation
        if (parsed != null) {
          lastLocation = parsed
          sleep((sleepInterval / 2.0).toLong())
        }

        // Delivers once more than 90% of sleepInterval has passed since the last delivery. With
        // 300 ms that means past 270 ms, which is about every second pass given the 150 ms sleep.
        if (System.currentTimeMillis() - lastLocationTime > sleepInterval - sleepInterval * 0.1) {
          lastLocation?.let { location ->
            locationUpdateListener?.onLocationUpdate(location)
          }
          lastLocationTime = System.currentTimeMillis()
        }
      }
    } catch (e: Exception) {
      // Any failure, including an interrupted sleep, closes a still-open connection and stops the
      // loop.
      if (deviceConnection.status != Status.DISCONNECTED) {
        deviceConnection.disconnect()
      }
      mRunning = false
      e.printStackTrace()
    }

  }

  override fun start() {
    mRunning = true
    super.start()
  }

  interface LocationUpdateListener {
    fun onLocationUpdate(location: GPSLocation)
  }
  interface StatusListener {
    fun onStatusChanged(status: Status)
  }
}
