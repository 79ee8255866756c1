/*
 * Broadcast receiver that handles the answer to a USB permission request made by the external GPS
 * settings screen. If permission was granted and a device came with it, the current external GPS
 * connection is closed. A new USB serial connection is then built from five saved serial settings
 * and an NMEA parser and started. Finally the activity saves the connected device.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import lt.aldeto.libraries.externalgps.ExternalGPS;
import lt.aldeto.libraries.externalgps.parsers.NmeaParser;
import lt.aldeto.libraries.externalgps.transport.usb.USBDeviceConnection;
import lt.aldeto.libraries.externalgps.transport.usb.USBDeviceManagerConfigs;
import lt.bratero.fieldsareameasure.views.activities.ExternalGpsSettingsActivity;

public final class UsbPermissionReceiver extends BroadcastReceiver {

   public final ExternalGpsSettingsActivity activity;


   public UsbPermissionReceiver(ExternalGpsSettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      // Both arguments must be non-null, since getClass throws NullPointerException on null.
      context.getClass();
      intent.getClass();
      String action = intent.getAction();
      // Only the activity's own permission action is handled; other actions pass without effect.
      if(ObjectEquality.equal(this.activity.usbPermissionAction, action)) {
         ExternalGpsSettingsActivity settingsActivity = this.activity;
         synchronized(this) {
            UsbDevice device = (UsbDevice)intent.getParcelableExtra("device");
            // The permission flag counts as false when absent. A denial or a missing device leaves
            // the current connection as it was.
            if(intent.getBooleanExtra("permission", false) && device != null) {
               Object service = settingsActivity.getSystemService("usb");
               service.getClass();
               UsbManager manager = (UsbManager)service;
               ExternalGPS.Companion companion = ExternalGPS.Companion;
               // The old connection is closed before the new one is started on the same shared
               // instance.
               companion.getInstance().disconnect();
               // Each setting is read as a Number and converted to an int. They are passed in the
               // order baud rate, data bits, stop bits, parity and flow control, which must match
               // createCustom's parameter order.
               USBDeviceManagerConfigs configs = USBDeviceManagerConfigs.Companion.createCustom(((Number)settingsActivity.requirePreferences().baudRate.getValue()).intValue(), ((Number)settingsActivity.requirePreferences().dataBits.getValue()).intValue(), ((Number)settingsActivity.requirePreferences().stopBits.getValue()).intValue(), ((Number)settingsActivity.requirePreferences().parity.getValue()).intValue(), ((Number)settingsActivity.requirePreferences().flowControl.getValue()).intValue());
               USBDeviceConnection connection = new USBDeviceConnection(device, manager, configs, new NmeaParser());
               companion.getInstance().startExternalGps(connection);
               // The device is saved only after the new connection has been started.
               settingsActivity.saveConnectedDevice();
            }
         }
      }
   }
}
