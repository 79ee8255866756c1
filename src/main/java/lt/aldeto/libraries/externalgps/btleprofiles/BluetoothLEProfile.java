package lt.aldeto.libraries.externalgps.btleprofiles;

import java.util.UUID;

/**
 * A Bluetooth Low Energy GPS device type: the GATT service and the characteristic that notifies
 * its messages, and a part of the name that the device advertises.
 */
public interface BluetoothLEProfile {

    UUID getServiceUUID();

    UUID getCharacteristicUUID();

    String getNamePart();
}
