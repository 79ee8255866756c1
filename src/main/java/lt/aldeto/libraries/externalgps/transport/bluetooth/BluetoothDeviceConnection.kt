/*
 * Adds the remote BluetoothDevice to the base connection for subclasses to connect to, leaving
 * connect and disconnect abstract.
 */
package lt.aldeto.libraries.externalgps.transport.bluetooth

import android.bluetooth.BluetoothDevice
import lt.aldeto.libraries.externalgps.parsers.GPSMessageParserInterface
import lt.aldeto.libraries.externalgps.transport.DeviceConnection

abstract class BluetoothDeviceConnection(device: BluetoothDevice, parser: GPSMessageParserInterface): DeviceConnection(parser) {

    val device = device
}
