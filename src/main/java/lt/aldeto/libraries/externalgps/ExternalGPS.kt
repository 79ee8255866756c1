/*
 * Runs one shared external GPS session as an ExternalGPSThread and forwards its callbacks to
 * registered listeners. A start method picks the transport and parser. BLE with the profile's
 * parser is used when the device name matches a profile; classic Bluetooth or USB with an NMEA
 * parser is used otherwise. startExternalGps then swaps in a new thread under a lock. The thread
 * reports through two delegate objects, which post to the handler, so listeners run on the thread
 * that created the instance. The sampling rate outlives each session and becomes the thread's
 * sleep interval on every start or change.
 */
package lt.aldeto.libraries.externalgps

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import lt.aldeto.libraries.externalgps.ExternalGPSThread.LocationUpdateListener
import lt.aldeto.libraries.externalgps.ExternalGPSThread.StatusListener
import lt.aldeto.libraries.externalgps.btleprofiles.BluetoothLEProfile
import lt.aldeto.libraries.externalgps.btleprofiles.RaceBoxMicroProfile
import lt.aldeto.libraries.externalgps.btleprofiles.RaceBoxMiniProfile
import lt.aldeto.libraries.externalgps.parsers.GPSMessageParserInterface
import lt.aldeto.libraries.externalgps.parsers.NmeaParser
import lt.aldeto.libraries.externalgps.parsers.RaceBoxParser
import lt.aldeto.libraries.externalgps.transport.DeviceConnection
import lt.aldeto.libraries.externalgps.transport.Status
import lt.aldeto.libraries.externalgps.transport.bluetooth.ClassicBluetoothDevice
import lt.aldeto.libraries.externalgps.transport.bluetooth.LowEnergyBleutoothDevice
import lt.aldeto.libraries.externalgps.transport.usb.USBDeviceConnection
import lt.aldeto.libraries.externalgps.transport.usb.USBDeviceManagerConfigs
import lt.aldeto.libraries.externalgps.utils.NamedInt
import java.util.Objects
import kotlin.math.roundToLong

class ExternalGPS {
    var gpsThread: ExternalGPSThread? = null
    /**
     * Samples per second. The default 3.0 gives a sleep interval of round(1000 / 3) = 333 ms.
     */
    private var samplingRate: Double = 3.0

    /**
     * Bound to the constructing thread's Looper. Constructing on a thread without one makes
     * requireNonNull throw, and because instance is built at class initialization, the first use
     * of ExternalGPS must happen on a Looper thread.
     */
    val handler: Handler = Handler(Objects.requireNonNull<Looper>(Looper.myLooper()))
    /**
     * Both listener lists are read only inside the posted loops below, so each listener added here
     * receives later updates on the handler's thread.
     */
    val statusListeners: MutableList<StatusListener> = ArrayList()
    val locationListeners: MutableList<LocationUpdateListener> = ArrayList()

    /**
     * Built anew on each read, with one RaceBoxParser shared by both pairs of that list. Order
     * matters because the search returns the first match.
     */
    val availableLowEnergyProfiles: MutableList<Pair<BluetoothLEProfile, GPSMessageParserInterface>>
        get() {
            val raceboxParser: GPSMessageParserInterface = RaceBoxParser()

            return mutableListOf(
                Pair<BluetoothLEProfile, GPSMessageParserInterface>(RaceBoxMiniProfile(), raceboxParser),
                Pair<BluetoothLEProfile, GPSMessageParserInterface>(RaceBoxMicroProfile(), raceboxParser)
            )
        }

    /**
     * Each read returns a fresh list, so a caller that changes it affects no other caller.
     */
    val baudRateList: MutableList<NamedInt>
        get() {
            return mutableListOf(
                    NamedInt("110", 110),
                    NamedInt("300", 300),
                    NamedInt("600", 600),
                    NamedInt("1200", 1200),
                    NamedInt("2400", 2400),
                    NamedInt("4800", 4800),
                    NamedInt("9600", 9600),
                    NamedInt("14400", 14400),
                    NamedInt("19200", 19200),
                    NamedInt("38400", 38400),
                    NamedInt("57600", 57600),
                    NamedInt("115200", 115200),
                    NamedInt("128000", 128000),
                    NamedInt("256000", 256000)
            )
        }

    val dataBitsList: MutableList<NamedInt>
        get() {
            return mutableListOf(
                    NamedInt("DATA_BITS_5", 5),
                    NamedInt("DATA_BITS_6", 6),
                    NamedInt("DATA_BITS_7", 7),
                    NamedInt("DATA_BITS_8", 8)
            )
        }

    /**
     * Reports INDETERMINE until a start creates a thread. After disconnect it reports whatever
     * status the last thread holds.
     */
    val externalGPSState: Status
        get() = this.gpsThread?.status ?: Status.INDETERMINE

    /**
     * List order does not follow the paired integers (DSR_DTR carries 2 and RTS_CTS carries 1), so
     * callers must take the value from each entry, not from its index.
     */
    val flowControlList: MutableList<NamedInt>
        get() {
            return mutableListOf(
                    NamedInt("FLOW_CONTROL_OFF", 0),
                    NamedInt("FLOW_CONTROL_DSR_DTR", 2),
                    NamedInt("FLOW_CONTROL_RTS_CTS", 1),
                    NamedInt("FLOW_CONTROL_XON_XOFF", 3)
            )
        }

    /**
     * The same holds here: EVEN carries 2 and ODD carries 1.
     */
    val paritiesList: MutableList<NamedInt>
        get() {
            return mutableListOf(
                    NamedInt("PARITY_NONE", 0),
                    NamedInt("PARITY_EVEN", 2),
                    NamedInt("PARITY_MARK", 3),
                    NamedInt("PARITY_ODD", 1),
                    NamedInt("PARITY_SPACE", 4)
            )
        }

    /**
     * STOP_BITS_15 carries 3, so the name cannot be parsed to get the value.
     */
    val stopBitsList: MutableList<NamedInt>
        get() {
            return mutableListOf(
                    NamedInt("STOP_BITS_1", 1),
                    NamedInt("STOP_BITS_2", 2),
                    NamedInt("STOP_BITS_15", 3)
            )
        }

    /**
     * Leaves gpsThread in place, so externalGPSState keeps reporting the old thread until a new
     * start replaces it.
     */
    fun disconnect() {
        this.gpsThread?.disconnect()
    }

    fun onLocationChanged(location: GPSLocation) {
        // Listeners are notified on the handler's thread
        handler.post {
            for (locationUpdateListener in locationListeners) {
                locationUpdateListener.onLocationUpdate(location)
            }
        }
    }

    fun onStatusChanged(status: Status) {
        handler.post {
            for (statusListener in statusListeners) {
                statusListener.onStatusChanged(status)
            }
        }
    }

    /**
     * Returns the first profile whose namePart occurs in the device name, ignoring case. For
     * example, a part "abc" matches the name "XABCY". A device with a null name matches nothing
     * and falls through to null.
     */
    fun searchCorrespondingLEBTProfile(profiles: List<Pair<BluetoothLEProfile, GPSMessageParserInterface>>, device: BluetoothDevice): Pair<BluetoothLEProfile, GPSMessageParserInterface>? {
        // Searching for profile
        for (profile in profiles) {
            val name = device.name
            if (name != null && name.contains(profile.first.namePart, true)) {
                return profile
            }
        }

        return null
    }

    /**
     * Rejects rates at or below 1e-7 and keeps the stored rate. Example: 10.0 sets a 100 ms
     * interval on a running thread. With no thread, only the stored rate changes, and it applies
     * at the next start.
     */
    fun setSamplingRate(samplingRate: Double) {
        if (samplingRate <= 0.0000001) {
            Log.w("ExternalGPS", "negative or near zero sampling rate is unacceptable")
        } else {
            this.gpsThread?.sleepInterval = (1000.0 / samplingRate).roundToLong()

            this.samplingRate = samplingRate
        }
    }


    /**
     * Falls back to classic Bluetooth with NMEA when no BLE profile matches the name.
     */
    fun startBluetooth(context: Context, device: BluetoothDevice) {
        val profiles = this.availableLowEnergyProfiles

        // Searching for profile
        val profile = searchCorrespondingLEBTProfile(profiles, device)
        if (profile != null) {
            this.startExternalGps(LowEnergyBleutoothDevice(context, device, profile.first, profile.second))
        } else {
            this.startClassicBluetoothNMEA(device)
        }
    }

    fun startClassicBluetoothNMEA(device: BluetoothDevice) {
        val nmeaParser: GPSMessageParserInterface = NmeaParser()
        this.startExternalGps(ClassicBluetoothDevice(device, nmeaParser))
    }

    fun startExternalGps(deviceConnection: DeviceConnection) {
        // The lock keeps concurrent starts from interleaving the replacement. A thread in any
        // status other than CONNECTED or CONNECTING is replaced without a disconnect call.
        synchronized(this) {
            // A running connection is closed before the thread is replaced
            if (this.gpsThread?.status == Status.CONNECTED || this.gpsThread?.status == Status.CONNECTING) {
                this.gpsThread?.disconnect()
            }
            this.gpsThread = ExternalGPSThread(deviceConnection)
            this.gpsThread!!.sleepInterval = (1000.0 / this.samplingRate).roundToLong()
            this.gpsThread!!.locationUpdateListener = this.locationListenerDelegate
            this.gpsThread!!.statusListener = this.statusChangeDelegate
            // Started only after its interval and listeners are set, so its callbacks go through
            // the delegates from the start.
            this.gpsThread!!.start()
        }
    }

    fun startUSBNMEA(usbDevice: UsbDevice, usbManager: UsbManager, usbDeviceManagerConfigs: USBDeviceManagerConfigs) {
        val nmeaParser: GPSMessageParserInterface = NmeaParser()
        this.startExternalGps(USBDeviceConnection(usbDevice, usbManager, usbDeviceManagerConfigs, nmeaParser))
    }

    /**
     * Routes thread callbacks into onStatusChanged, which hops to the handler's thread. As a
     * property, it exists before any start call hands it to a thread.
     */
    val statusChangeDelegate: StatusListener = object : StatusListener {
        override fun onStatusChanged(status: Status) {
            this@ExternalGPS.onStatusChanged(status)
        }
    }

    val locationListenerDelegate: LocationUpdateListener = object : LocationUpdateListener {
        override fun onLocationUpdate(gpsLocation: GPSLocation) {
            this@ExternalGPS.onLocationChanged(gpsLocation)
        }
    }

    companion object {
        /**
         * Created when the class initializes, so whichever thread first touches ExternalGPS owns
         * the handler.
         */
        private val instance: ExternalGPS = ExternalGPS()

        @JvmStatic
        fun getInstance(): ExternalGPS = instance
    }
}
