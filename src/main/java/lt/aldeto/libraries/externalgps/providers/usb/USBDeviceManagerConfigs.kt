/*
 * Holds the serial line settings that NmeaUSBDevice applies to the port when it connects. The
 * defaults are 4800 baud, 8 data bits, 1 stop bit, no parity and no flow control. Values are
 * written only by the companion factories and read through the accessor functions.
 */
package lt.aldeto.libraries.externalgps.providers.usb

import com.felhr.usbserial.UsbSerialInterface

class USBDeviceManagerConfigs {

    protected var baudRate = 4800
    protected var dataBits = UsbSerialInterface.DATA_BITS_8
    protected var stopBits = UsbSerialInterface.STOP_BITS_1
    protected var flowControl = UsbSerialInterface.FLOW_CONTROL_OFF
    protected var parity = UsbSerialInterface.PARITY_NONE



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

        /**
         * Only the baud rate changes, and the other four settings keep their defaults.
         */
        fun createWithBaudRate(bourate: Int): USBDeviceManagerConfigs {
            val manager = USBDeviceManagerConfigs()
            manager.baudRate = bourate
            return manager
        }

        /**
         * Every setting except baudRate must be passed, and baudRate falls back to 4800 when
         * omitted.
         */
        fun createCustom(
            baudRate: Int = 4800,
            dataBits: Int,
            stopBits: Int,
            flowControl: Int,
            parity : Int
        ): USBDeviceManagerConfigs {
            val manager = USBDeviceManagerConfigs()
            manager.baudRate = baudRate
            manager.dataBits = dataBits
            manager.stopBits = stopBits
            manager.flowControl = flowControl
            manager.parity = parity
            return manager
        }
    }
}
