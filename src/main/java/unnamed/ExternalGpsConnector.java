/*
 * Coroutine body that tries to reconnect the external GPS to the last used device stored in
 * PreferencesViewModel. It uses a classic Bluetooth device when that type is chosen and the
 * adapter is on, otherwise a USB serial device named in preferences. When no device or type is
 * set, it resets the GPS status instead. create copies the GpsConnectionManager into a fresh
 * instance, and invoke runs it once with Unit2.INSTANCE; invokeSuspend has no suspension point, so
 * it finishes in one call.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Build;
import android.text.TextUtils;

import lt.aldeto.libraries.externalgps.ExternalGPS;
import lt.aldeto.libraries.externalgps.transport.Status;
import lt.aldeto.libraries.externalgps.transport.usb.USBDeviceManagerConfigs;

public final class ExternalGpsConnector extends SuspendLambda implements Function2 {
  public final GpsConnectionManager settings;

  public ExternalGpsConnector(GpsConnectionManager _pf, Continuation continuation) {
    super(2, continuation);
    settings = _pf;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new ExternalGpsConnector(this.settings, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((ExternalGpsConnector) create((CoroutineScope2) obj, (Continuation) obj2))
            .invokeSuspend(Unit2.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows a failure passed in as the resume value before any work starts.
    ResultHelpers.throwOnFailure(obj);
    GpsConnectionManager pf = this.settings;
    PreferencesViewModel preferenceViewModel = pf.preferences;
    final UsbDeviceManager usbDeviceManager = pf.usbDeviceManager;
    final BluetoothScanViewModel bluetoothScanViewModel = pf.bluetoothScanner;
    String str = (String) preferenceViewModel.lastConnectedDevice.current();
    final boolean booleanValue = ((Boolean) preferenceViewModel.isLastConnectedDeviceBt.current()).booleanValue();
    BtDeviceType btDeviceType = (BtDeviceType) preferenceViewModel.btDeviceType.current();

    // If the type is CLASSIC but the adapter is off, control falls through to the USB test below.
    if (btDeviceType == BtDeviceType.CLASSIC && bluetoothScanViewModel.bluetoothManager.getAdapter().isEnabled()) {
      ExternalGPS.Companion companion = ExternalGPS.Companion;
      // A connect attempt is made only when the library reports a failed, disconnected or
      // indeterminate state; any other state skips it.
      boolean tryStart = companion.getInstance().getExternalGPSState() == Status.CONNECTING_FAILED ||
              companion.getInstance().getExternalGPSState() == Status.DISCONNECTED || 
              companion.getInstance().getExternalGPSState() == Status.INDETERMINE;
      Context context = bluetoothScanViewModel.context;
      // On API 31 and later the BLUETOOTH_CONNECT permission must be granted (checkSelfPermission
      // returns 0); older versions skip that check.
      if (tryStart && BluetoothAdapter.checkBluetoothAddress(str) && (Build.VERSION.SDK_INT < 31 || Permissions.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") == 0)) {
        // A valid device address was checked above.
        str.getClass();
        BluetoothDevice remoteDevice = bluetoothScanViewModel.bluetoothManager.getAdapter().getRemoteDevice(str);
        if (remoteDevice != null) {
          companion.getInstance().startBluetooth(pf.context, remoteDevice);
        }
      }
    } 
    else if (!booleanValue && !TextUtils.isEmpty(str)) {
      // Reached only for a non-empty device name that was last used over USB, with the Bluetooth
      // flag false.
      ExternalGPS.Companion companion2 = ExternalGPS.Companion;
      boolean tryStartUsb = companion2.getInstance().getExternalGPSState() == Status.CONNECTING_FAILED || 
              companion2.getInstance().getExternalGPSState() == Status.DISCONNECTED || 
              companion2.getInstance().getExternalGPSState() == Status.INDETERMINE;
      if (tryStartUsb) {
        str.getClass();
        // The stored name is the key into the USB manager's device map, so it must match exactly;
        // a device not found does nothing.
        UsbDevice device = (UsbDevice) usbDeviceManager.usbManager.getDeviceList().get(str);
        if (device != null) {
          if (!usbDeviceManager.usbManager.hasPermission(device)) {
            // Without permission this run only requests it and does not start the connection.
            usbDeviceManager.requestPermission(device);
          } else {
            int baudRate = ((Number) preferenceViewModel.gpsUsbBaudRate.current()).intValue();
            int dataBits = ((Number) preferenceViewModel.gpsUsbDataBits.current()).intValue();
            int stopBits = ((Number) preferenceViewModel.gpsUsbStopBits.current()).intValue();
            int flowControl = ((Number) preferenceViewModel.gpsUsbFlowControl.current()).intValue();
            int parity = ((Number) preferenceViewModel.gpsUsbParity.current()).intValue();
            // Serial settings come from five stored preferences, passed as baud rate, data bits,
            // stop bits, flow control and parity.
            USBDeviceManagerConfigs configs = USBDeviceManagerConfigs.Companion.createCustom(baudRate, dataBits, stopBits, flowControl, parity);
            companion2.getInstance().startUSBNMEA(device, usbDeviceManager.usbManager, configs);
          }
        }
      }
    }
    else if (TextUtils.isEmpty(str) && btDeviceType == BtDeviceType.NONE) {
      // With no device stored and Bluetooth type NONE, the GPS thread is cleared and the status is
      // forced to INDETERMINE.
      ExternalGPS.Companion companion3 = ExternalGPS.Companion;
      companion3.getInstance().setGpsThread(null);
      companion3.getInstance().onStatusChanged(Status.INDETERMINE);
    }
    return Unit2.INSTANCE;
  }
}
