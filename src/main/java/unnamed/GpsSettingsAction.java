/*
 * Turns one settings-screen action into changes on the external GPS receiver, chosen by the kind
 * byte given at construction. One kind toggles a Bluetooth link: it connects the selected device
 * when disconnected and tears the link down otherwise. Two kinds handle USB serial settings: one
 * saves the chosen options and restarts a connected USB receiver with them, the other restores
 * library defaults. The remaining kinds forward to the activity. All state is read from and
 * written back to the activity, its preferences and the shared ExternalGPS instance, and every
 * kind returns Unit2.INSTANCE.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;

import lt.aldeto.libraries.externalgps.ExternalGPS;
import lt.aldeto.libraries.externalgps.ExternalGPSThread;
import lt.aldeto.libraries.externalgps.parsers.NmeaParser;
import lt.aldeto.libraries.externalgps.transport.DeviceConnection;
import lt.aldeto.libraries.externalgps.transport.Status;
import lt.aldeto.libraries.externalgps.transport.usb.USBDeviceConnection;
import lt.aldeto.libraries.externalgps.transport.usb.USBDeviceManagerConfigs;
import lt.bratero.fieldsareameasure.views.activities.ExternalGpsSettingsActivity;

public final class GpsSettingsAction implements ActionFunction {
    /**
     * Action selector: 0 resets USB settings, 1 applies selected USB settings, 2 and 3 are single
     * activity calls, and any other value runs the Bluetooth toggle under default.
     */
    public final byte kind;
    public final ExternalGpsSettingsActivity activity;

    public GpsSettingsAction(ExternalGpsSettingsActivity externalGpsSettingsActivity, byte kind) {
        this.kind = kind;
        this.activity = externalGpsSettingsActivity;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit2 unit2 = Unit2.INSTANCE;
        ExternalGpsSettingsActivity externalGpsSettingsActivity = this.activity;
        switch (kind) {
            default: {
                // This works as a toggle: only a DISCONNECTED status leads to a connect attempt,
                // while any other status, CONNECTING included, takes the disconnect path below.
                boolean isDisconnected = externalGpsSettingsActivity.getState().bluetoothState.status == ConnectionStatus.DISCONNECTED;
                if (isDisconnected) {
                    ExternalGPS.Companion companion = ExternalGPS.Companion;
                    // A GPS thread left from an earlier link, USB or Bluetooth, is disconnected
                    // before a new Bluetooth start so two readers are not left running.
                    if (companion.getInstance().getGpsThread() != null) {
                        ExternalGPSThread gpsThread = companion.getInstance().getGpsThread();
                        // getClass() throws a NullPointerException if the second getGpsThread()
                        // call returns null after the first one did not.
                        gpsThread.getClass();
                        gpsThread.disconnect();
                    }
                    ArrayList<BluetoothDevice> arrayList = externalGpsSettingsActivity.foundDevices;
                    ConnectionState connectionState = externalGpsSettingsActivity.getState();
                    // The stored selection index is looked up in the devices found so far; a null
                    // result skips the connect and shows a toast instead.
                    BluetoothDevice bluetoothDevice = (BluetoothDevice) ListUtils.getOrNull(connectionState.bluetoothState.selectedIndex, arrayList);
                    if (bluetoothDevice != null) {
                        BluetoothAdapter bluetoothAdapter2 = externalGpsSettingsActivity.bluetoothAdapter;
                        if (bluetoothAdapter2 != null) {
                            // Ongoing Bluetooth discovery is cancelled before connecting because a
                            // running scan slows a new connection; with no adapter this step is
                            // skipped.
                            bluetoothAdapter2.cancelDiscovery();
                        }
                        companion.getInstance().startBluetooth(externalGpsSettingsActivity, bluetoothDevice);
                        externalGpsSettingsActivity.saveConnectedDevice();
                        // The state is read again after saveConnectedDevice() so the copy below
                        // starts from the state as it is after saving.
                        connectionState = externalGpsSettingsActivity.getState();
                        BottomSheetState bottomSheetState = externalGpsSettingsActivity.getState().bottomSheet;
                        String string2 = bluetoothDevice.getAddress();
                        string2.getClass();
                        // Only the bottom-sheet part changes here, taking the device address;
                        // getAddress() is null-checked through getClass() first.
                        externalGpsSettingsActivity.setUiState(ConnectionState.copyWith(connectionState, null, false, false, false, null, BottomSheetState.copyWith(bottomSheetState, null, string2, null, null, null, null, null, null, 0L, 1019), null, null, null, 479));
                        // The status becomes CONNECTING, not CONNECTED, so pressing again before
                        // the status changes runs the disconnect branch.
                        externalGpsSettingsActivity.setConnectionState(ConnectionStatus.CONNECTING);
                    } else {
                        String string3 = externalGpsSettingsActivity.getString(2132017572);
                        string3.getClass();
                        externalGpsSettingsActivity.showToast(string3);
                    }
                } else {
                    ExternalGPS.Companion companion = ExternalGPS.Companion;
                    if (companion.getInstance().getGpsThread() != null) {
                        ExternalGPSThread gpsThread = companion.getInstance().getGpsThread();
                        gpsThread.getClass();
                        gpsThread.disconnect();
                    }
                    // The saved device is cleared with an empty string, the Bluetooth flag is set
                    // false and the type set to NONE, so preferences no longer name any device.
                    externalGpsSettingsActivity.requirePreferences().lastConnectedDevice.setValue("");
                    externalGpsSettingsActivity.requirePreferences().isLastConnectedDeviceBt.setValue(Boolean.FALSE);
                    externalGpsSettingsActivity.requirePreferences().btDeviceType.setValue(GpsDeviceType.NONE);
                    externalGpsSettingsActivity.setConnectionState(ConnectionStatus.DISCONNECTED);
                }
                return unit2;
            }
            case 3: {
                externalGpsSettingsActivity.closeScreen();
                return unit2;
            }
            case 2: {
                externalGpsSettingsActivity.b().d();
                return unit2;
            }
            case 1: {
                ConnectionIcons connectionIcons = externalGpsSettingsActivity.getState().usbSettings;
                OptionList baudRateOptions = connectionIcons.baudRate;
                // Each of the five serial options must resolve to an entry; if any lookup is null
                // the action returns before any preference is written, so the five are never half
                // updated.
                ItemEntry baudRate = (ItemEntry) ListUtils.getOrNull(baudRateOptions.selectedIndex, baudRateOptions.items);
                if (baudRate == null) return unit2;
                OptionList dataBitsOptions = connectionIcons.dataBits;
                ItemEntry dataBits = (ItemEntry) ListUtils.getOrNull(dataBitsOptions.selectedIndex, dataBitsOptions.items);
                if (dataBits == null) return unit2;
                OptionList stopBitsOptions = connectionIcons.stopBits;
                ItemEntry stopBits = (ItemEntry) ListUtils.getOrNull(stopBitsOptions.selectedIndex, stopBitsOptions.items);
                if (stopBits == null) return unit2;
                OptionList parityOptions = connectionIcons.parity;
                ItemEntry parity = (ItemEntry) ListUtils.getOrNull(parityOptions.selectedIndex, parityOptions.items);
                if (parity == null) return unit2;
                OptionList flowControlOptions = connectionIcons.flowControl;
                ItemEntry flowControl = (ItemEntry) ListUtils.getOrNull(flowControlOptions.selectedIndex, flowControlOptions.items);
                if (flowControl == null) return unit2;
                // The values are saved whether or not a receiver is connected; only the restart
                // below depends on the live connection.
                MeasureTypeStats.baudRatePreference.set(externalGpsSettingsActivity, Integer.valueOf(baudRate.value));
                MeasureTypeStats.dataBitsPreference.set(externalGpsSettingsActivity, Integer.valueOf(dataBits.value));
                MeasureTypeStats.stopBitsPreference.set(externalGpsSettingsActivity, Integer.valueOf(stopBits.value));
                MeasureTypeStats.parityPreference.set(externalGpsSettingsActivity, Integer.valueOf(parity.value));
                MeasureTypeStats.flowControlPreference.set(externalGpsSettingsActivity, Integer.valueOf(flowControl.value));
                ExternalGPS.Companion companion = ExternalGPS.Companion;
                ExternalGPSThread externalGPSThread = companion.getInstance().getGpsThread();
                DeviceConnection deviceConnection = externalGPSThread != null ? externalGPSThread.getDeviceConnection() : null;
                // Reconnect an active USB receiver so the new serial settings take effect
                if (!(deviceConnection instanceof USBDeviceConnection)) return unit2;
                USBDeviceConnection uSBDeviceConnection = (USBDeviceConnection) deviceConnection;
                // For example a Bluetooth connection, or a USB one in any status other than
                // CONNECTED, returns here with the new values waiting in preferences.
                if (uSBDeviceConnection.getStatus() != Status.CONNECTED) return unit2;
                UsbDevice usbDevice = uSBDeviceConnection.getDevice();
                Object object = externalGpsSettingsActivity.getSystemService("usb");
                object.getClass();
                UsbManager usbManager = (UsbManager) object;
                // The whole ExternalGPS instance is disconnected, then a new USBDeviceConnection
                // is opened on the same UsbDevice with a custom config from the five selected
                // values and a new NmeaParser; the old connection object is not reused.
                companion.getInstance().disconnect();
                USBDeviceManagerConfigs usbDeviceManagerConfigs = USBDeviceManagerConfigs.Companion.createCustom(baudRate.value, dataBits.value, stopBits.value, parity.value, flowControl.value);
                companion.getInstance().startExternalGps(new USBDeviceConnection(usbDevice, usbManager, usbDeviceManagerConfigs, new NmeaParser()));
                return unit2;
            }
            case 0: 
        }
        // Reached only for kind 0, whose empty case falls out of the switch. The five preferences
        // get the library defaults, then the USB part of the UI state is rebuilt with
        // createUsbSettings(). Unlike kind 1, an active connection is not restarted.
        USBDeviceManagerConfigs configs = USBDeviceManagerConfigs.Companion.createDefault();
        MeasureTypeStats.baudRatePreference.set(externalGpsSettingsActivity, Integer.valueOf(configs.baudRate()));
        MeasureTypeStats.dataBitsPreference.set(externalGpsSettingsActivity, Integer.valueOf(configs.dataBits()));
        MeasureTypeStats.stopBitsPreference.set(externalGpsSettingsActivity, Integer.valueOf(configs.stopBits()));
        MeasureTypeStats.parityPreference.set(externalGpsSettingsActivity, Integer.valueOf(configs.parity()));
        MeasureTypeStats.flowControlPreference.set(externalGpsSettingsActivity, Integer.valueOf(configs.flowControl()));
        externalGpsSettingsActivity.setUiState(ConnectionState.copyWith(externalGpsSettingsActivity.getState(), null, false, false, false, null, null, null, null, externalGpsSettingsActivity.createUsbSettings(), 255));
        return unit2;
    }
}
