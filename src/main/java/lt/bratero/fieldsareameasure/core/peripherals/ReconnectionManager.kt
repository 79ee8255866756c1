/*
 * Tries to bring back the external GPS link to the last remembered device inside a coroutine
 * launched on the caller's scope. It reads the stored device key, Bluetooth flag and Bluetooth
 * type, then picks a classic Bluetooth, USB or reset branch. Both connect branches act only when
 * the shared ExternalGPS state is CONNECTING_FAILED, DISCONNECTED or INDETERMINE, so a live or
 * in-progress link is left alone.
 */
package lt.bratero.fieldsareameasure.core.peripherals

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.text.TextUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import lt.aldeto.libraries.externalgps.ExternalGPS
import lt.aldeto.libraries.externalgps.transport.Status
import lt.bratero.fieldsareameasure.data.PreferencesManager

class ReconnectionManager(
    val context: Context,
    val mPreferencesManager: PreferencesManager,
    val mAppBluetoothManger: AppBluetoothManger,
    val mAppUsbManager: AppUsbManager
) {
    fun attemptReconnection(scope: CoroutineScope) {
        scope.launch {
            val lastDevice = mPreferencesManager.lastConnectedDevice.updated
            val isLastConnectedDeviceBT = mPreferencesManager.isLastConnectedDeviceBT.updated
            val btDeviceType = mPreferencesManager.btDeviceType.updated
            // This branch ignores isLastConnectedDeviceBT; with the adapter off, a CLASSIC type
            // falls through to the USB check instead.
            if (btDeviceType == BTDeviceType.CLASSIC && mAppBluetoothManger.isBluetoothAdapterEnabled()) {
                if ((ExternalGPS.getInstance()
                        .externalGPSState == Status.CONNECTING_FAILED || ExternalGPS.getInstance()
                        .externalGPSState == Status.DISCONNECTED || ExternalGPS.getInstance()
                        .externalGPSState == Status.INDETERMINE)
                    && mAppBluetoothManger.isBluetoothConnectPermissionGiven()

                ) {
                    val remoteDevice: BluetoothDevice? = mAppBluetoothManger.getDevice(lastDevice)
                    if (remoteDevice != null) {
                        ExternalGPS.getInstance().startBluetooth(context, remoteDevice)
                    }
                }
            } else if (!isLastConnectedDeviceBT && !TextUtils.isEmpty(lastDevice)) {
                // Same state guard as the Bluetooth branch, but no runtime permission check is
                // needed here.
                if ((ExternalGPS.getInstance().externalGPSState == Status.CONNECTING_FAILED
                            || ExternalGPS.getInstance().externalGPSState == Status.DISCONNECTED
                            || ExternalGPS.getInstance().externalGPSState == Status.INDETERMINE)
                ) {
                    // The stored key is looked up in the USB manager's device list, so an
                    // unplugged device gives null and nothing happens.
                    val usbDevice = mAppUsbManager.getDevice(lastDevice)
                    if (usbDevice != null) {
                        if (mAppUsbManager.hasPermission(usbDevice)) {
                            val usbConfig = mPreferencesManager.getUSBSettings()
                            ExternalGPS.getInstance().startUSBNMEA(
                                usbDevice,
                                mAppUsbManager.usbManager,
                                usbConfig
                            )
                        } else {
                            // Without permission only a request is made; if granted,
                            // AppUsbManager's permission receiver calls connectToExternalDevice to
                            // connect.
                            mAppUsbManager.requestPermissionToConnectToDevice(usbDevice)
                        }
                    }
                }
            } else if (TextUtils.isEmpty(lastDevice) && btDeviceType == BTDeviceType.NONE) {
                // With no remembered device and type NONE, the thread is dropped and the status is
                // reported as INDETERMINE.
                ExternalGPS.getInstance().gpsThread = null
                ExternalGPS.getInstance().onStatusChanged(Status.INDETERMINE)
            }
        }
    }
}
