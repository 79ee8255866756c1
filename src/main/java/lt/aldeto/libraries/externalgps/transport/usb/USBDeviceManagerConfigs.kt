/*
 * Holds the serial line settings that USBDeviceConnection applies after opening a port. The
 * defaults are 4800 baud, 8 data bits, 1 stop bit, and zero for both flow control and parity. The
 * companion factories build a default instance and overwrite only the fields they take.
 */
package lt.aldeto.libraries.externalgps.transport.usb

class USBDeviceManagerConfigs {
    var baudRate: Int = 4800
    var flowControl: Int = 0
    var dataBits: Int = 8
    var stopBits: Int = 1
    var parity: Int = 0

    fun baudRate(): Int {
        return baudRate
    }

    fun dataBits(): Int {
        return dataBits
    }

    fun flowControl(): Int {
        return flowControl
    }

    fun parity(): Int {
        return parity
    }

    fun stopBits(): Int {
        return stopBits
    }

    companion object {
        fun createDefault(): USBDeviceManagerConfigs {
            return USBDeviceManagerConfigs()
        }

        fun createWithBaudRate(bourate: Int): USBDeviceManagerConfigs {
            return USBDeviceManagerConfigs().also {
                it.baudRate = bourate
            }
        }

        /**
         * baudRate comes first, so callers must pass the other values by name to rely on its 4800
         * default.
         */
        fun createCustom(
            baudRate: Int = 4800,
            dataBits: Int,
            stopBits: Int,
            flowControl: Int,
            parity: Int
        ): USBDeviceManagerConfigs {
            return USBDeviceManagerConfigs().also {
                it.baudRate = baudRate
                it.dataBits = dataBits
                it.stopBits = stopBits
                it.flowControl = flowControl
                it.parity = parity
            }
        }
    }
}
