/*
 * Gives the Bluetooth LE profile for a second receiver model. It uses the same fixed service and
 * characteristic UUIDs as its sibling profile, with its own name fragment.
 */
package lt.aldeto.libraries.externalgps.btleprofiles

import java.util.UUID

class RaceBoxMiniProfile: BluetoothLEProfile {

  companion object {
    val UART_SERVICE_UUID = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E")
    val TX_CHARACTERISTIC_UUID = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E")
  }

  override fun getServiceUUID(): UUID {
    return UART_SERVICE_UUID
  }

  override fun getCharacteristicUUID(): UUID {
    return TX_CHARACTERISTIC_UUID
  }

  override fun getNamePart(): String {
    return "RaceBox Mini"
  }

}
