/*
 * Lets the user choose among the internal, Bluetooth and USB location sources, shows live status
 * for each, and starts or stops an external NMEA GPS connection through the ExternalGPS singleton.
 * onCreate builds the views, registers status and location listeners with that singleton and a
 * custom source with the app location provider, and onDestroy removes them again. The Bluetooth
 * path runs discoverDevices, then the ACTION_FOUND receiver fills the device list, then connect; a
 * 7-second timer ends each scan. The USB path runs attach broadcast, then permission request, then
 * permission broadcast, then startUSBNMEA. Both connection paths save the chosen device in
 * GpsPreferences and clear the other transport's entry.
 */
package lt.bratero.fieldsareameasure.views.activities;

import android.Manifest;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import kotlin.Unit;

import lt.aldeto.libraries.externalgps.ExternalGPS;
import lt.aldeto.libraries.externalgps.ExternalGPSThread;
import lt.aldeto.libraries.externalgps.GPSLocation;
import lt.aldeto.libraries.externalgps.transport.Status;
import lt.aldeto.libraries.externalgps.transport.bluetooth.ClassicBluetoothDevice;
import lt.aldeto.libraries.externalgps.transport.usb.USBDeviceConnection;
import lt.aldeto.libraries.externalgps.transport.usb.USBDeviceManagerConfigs;
import lt.bratero.fieldsareameasure.App;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.external_gps.AppLocationProvider;
import lt.bratero.fieldsareameasure.external_gps.GpsPreferences;
import lt.bratero.fieldsareameasure.utils.Preferences;
import lt.bratero.fieldsareameasure.views.components.gps.ButtonHelperGps;
import lt.bratero.fieldsareameasure.views.components.gps.GPSSelectView;
import lt.bratero.fieldsareameasure.views.components.gps.GPSStatusView;

public class ExternalGpsSettingsActivity extends AppCompatActivity {
    /**
     * Per-source status panels; onCreate gives them modes 1 (internal), 3 (Bluetooth) and 2 (USB).
     */
    private GPSStatusView internalStatus;
    private GPSStatusView bluetoothStatus;
    private GPSStatusView usbStatus;

    private View internalSettigs;
    private View bluetoothSettins;
    private View usbSettings;
    private GPSSelectView selectView;

    private Menu menu;
    private Toast toast;
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * Created in onCreate on the activity's thread, so work posted here by statusListener runs on
     * that thread.
     */
    Handler handler;
    /**
     * Kept apart from handler so removeCallbacks in discoverDevices cancels only the pending scan
     * timeout.
     */
    Handler discoveryHandler;
    private ButtonHelperGps uiHelper;


    /**
     * Receives connection status from the ExternalGPS singleton and hands all view work to handler
     * rather than touching views on the caller's thread.
     */
    ExternalGPSThread.StatusListener statusListener = new ExternalGPSThread.StatusListener() {
        @Override
        public void onStatusChanged(Status status) {
            ExternalGpsSettingsActivity.this.handler.post(() -> {
                try {
                    // Only CONNECTED (3), CONNECTING_FAILED and DISCONNECTED (0) change the button
                    // state; any other status leaves it as it was.
                    if (status == Status.CONNECTED) {
                        uiHelper.setState(3);
                    }
                    if (status == Status.CONNECTING_FAILED || status == Status.DISCONNECTED) {
                        uiHelper.setState(0);
                    }
                    // Routes the status to the panel for the transport the current GPS thread
                    // holds; with no thread, neither panel is updated.
                    if (ExternalGPS.Companion.getInstance().getGpsThread() != null && ExternalGPS.Companion.getInstance().getGpsThread().getDeviceConnection() instanceof USBDeviceConnection) {
                        usbStatus.onStatusChanged(status);
                    }
                    if (ExternalGPS.Companion.getInstance().getGpsThread() != null && ExternalGPS.Companion.getInstance().getGpsThread().getDeviceConnection() instanceof ClassicBluetoothDevice) {
                        bluetoothStatus.onStatusChanged(status);
                    }
                } catch (Exception ignore) {

                }
            });
        }
    };
    long lastUpdate = 0;
    /**
     * Unlike statusListener, this does not post through handler; it forwards each fix straight to
     * the USB or Bluetooth panel, picked by connection type.
     */
    ExternalGPSThread.LocationUpdateListener locationUpdateListener = new ExternalGPSThread.LocationUpdateListener() {
        @Override
        public void onLocationUpdate(GPSLocation location) {
            if (ExternalGPS.Companion.getInstance().getGpsThread() != null && ExternalGPS.Companion.getInstance().getGpsThread().getDeviceConnection() instanceof USBDeviceConnection) {
                usbStatus.onLocationUpdate(location);
            }

            if (ExternalGPS.Companion.getInstance().getGpsThread() != null && ExternalGPS.Companion.getInstance().getGpsThread().getDeviceConnection() instanceof ClassicBluetoothDevice) {
                bluetoothStatus.onLocationUpdate(location);
            }
        }
    };
    /**
     * Makes onResume call initBluetooth only the first time.
     */
    boolean resumed = false;
    /**
     * Set once in onCreate from system features; they decide which selector entries are enabled,
     * which one starts selected and which receivers are registered and unregistered.
     */
    boolean isUSBHost = false;
    boolean isBTCapable = false;
    boolean isInternalGPSCapable = false;
    /**
     * Added to the app location provider in onCreate and removed in onDestroy.
     */
    private AppLocationProvider.AppCustomLocationSource customSource;

    /**
     * Has three outcomes: ask for runtime permissions, ask the user to enable Bluetooth, or start
     * a scan. The first two lead back here through onRequestPermissionsResult and
     * onActivityResult.
     */
    private void discoverDevices() {
        if (!checkIfBluetoothPermissionGiven()) {
            // Below Android S the permission check always passes, so this request is only reached
            // on S and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                String[] permissions = new String[]{
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT
                };
                requestPermissions(permissions, 158);
            }
        } else {
            // Fetched here as well in case initBluetooth has not set the adapter yet.
            if (mBluetoothAdapter == null) {
                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }
            if (mBluetoothAdapter != null) {
                // Request code 23 is matched in onActivityResult, which restarts discovery only
                // when the user agrees.
                if (!mBluetoothAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, 23);
                } else {
                    // The list is cleared, and the receiver is unregistered before it is
                    // registered again, so repeated refreshes keep one registration. The
                    // IllegalArgumentException thrown when it was not registered is ignored.
                    uiHelper.clearAdapter();
                    try {
                        unregisterReceiver(myBluetoothReceiver);
                    } catch (IllegalArgumentException e) {
//                noop
                    }
                    registerReceiver(myBluetoothReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
                    mBluetoothAdapter.startDiscovery();
                    // The old timeout is removed before posting a new one, so every refresh gets
                    // the full 7000 ms before cancelDeviceDetection stops the scan.
                    discoveryHandler.removeCallbacks(cancelDeviceDetection);
                    discoveryHandler.postDelayed(cancelDeviceDetection, 7000);
                    // State 1 marks a running scan until cancelDeviceDetection or a connection
                    // changes it.
                    uiHelper.setState(1);
                }
            } else {
                showToast(getString(R.string.error_bluetooth_not_supported_title));
            }
        }
    }

    /**
     * Discovery starts only when the external GPS state is INDETERMINE, so opening the screen
     * while a connection exists does not begin a scan.
     */
    private void initBluetooth() {
        if (isBTCapable) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter == null) {
                showToast(getString(R.string.error_bluetooth_not_supported_title));
                return;
            }
            if (ExternalGPS.Companion.getInstance().getExternalGPSState() == Status.INDETERMINE) {
                discoverDevices();
            }
        }
    }

    /**
     * Cancels the previous toast so a new message replaces it instead of queuing behind it.
     */
    private void showToast(String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Before Android S this returns true without checking. From S on, both BLUETOOTH_SCAN and
     * BLUETOOTH_CONNECT must be granted; either one missing gives false.
     */
    public boolean checkIfBluetoothPermissionGiven() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    public void connect() {
        // Any current thread, USB or Bluetooth, is dropped before the selection check. So pressing
        // connect with nothing selected still ends the current connection.
        if (ExternalGPS.Companion.getInstance().getGpsThread() != null) {
            ExternalGPS.Companion.getInstance().getGpsThread().disconnect();
        }
        if (uiHelper.getSelectedDevice() == null) {
            showToast(getString(R.string.error_no_bluetooth_devices_title));
            return;
        }
        // Scanning stops before the connection begins.
        if (mBluetoothAdapter != null)
            mBluetoothAdapter.cancelDiscovery();

        // Saves the Bluetooth address and clears the USB entry with null, so only one transport is
        // remembered as the last device.
        GpsPreferences.setBTLastExternalGps(this, uiHelper.getSelectedDevice().getAddress());
        GpsPreferences.setUSBLastExternalGps(this, null);
        ExternalGPS.Companion.getInstance().startClassicBluetoothNMEA(uiHelper.getSelectedDevice());
        bluetoothStatus.setLastDevice(uiHelper.getSelectedDevice().getAddress());
        // State 2 lasts until statusListener reports CONNECTED (3) or a failure or disconnect (0).
        uiHelper.setState(2);
    }

    /**
     * Clears only the Bluetooth preference, using an empty string; the USB entry is left as it
     * was.
     */
    public void disconnect() {
        if (ExternalGPS.Companion.getInstance().getGpsThread() != null) {
            ExternalGPS.Companion.getInstance().getGpsThread().disconnect();
        }
        GpsPreferences.setBTLastExternalGps(this, "");
        uiHelper.setState(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the enable-Bluetooth request from discoverDevices is handled; declining it leaves
        // the screen without a scan.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            discoverDevices();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three feature flags are read before any view setup because they drive the selector
        // and the registrations below.
        isInternalGPSCapable = getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION);
        isBTCapable = getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH);
        isUSBHost = getPackageManager().hasSystemFeature(PackageManager.FEATURE_USB_HOST);
        setContentView(R.layout.fragment_external_gps_usb);
        uiHelper = new ButtonHelperGps(this, findViewById(R.id.root));
        handler = new Handler();
        discoveryHandler = new Handler();
        // The button starts in the idle state; the status replay further down can move it to 3.
        uiHelper.setState(0);
        uiHelper.setOnUiInteraction(listener);
        selectView = (GPSSelectView) findViewById(R.id.gpsSelector);
        internalSettigs = findViewById(R.id.internal_settings);
        bluetoothSettins = findViewById(R.id.bluetooth_settings);
        usbSettings = findViewById(R.id.usb_settings);


        internalStatus = (GPSStatusView) findViewById(R.id.status_view_internal);
        bluetoothStatus = (GPSStatusView) findViewById(R.id.status_view_bluetooth);
        usbStatus = (GPSStatusView) findViewById(R.id.status_view_usb);

        // These mode numbers differ from the selector's type numbers below (Bluetooth is 3 here
        // but 2 there), so the two numberings must not be mixed.
        internalStatus.setMode(1);
        bluetoothStatus.setMode(3);
        usbStatus.setMode(2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        toolbar.setTitle(R.string.external_gps_settings);

        // GPS types: 1 - internal, 2 - bluetooth, 3 - USB
        selectView.setFeatureEnabled(1, isInternalGPSCapable);
        selectView.setFeatureEnabled(2, isBTCapable);
        selectView.setFeatureEnabled(3, isUSBHost);
        // The setter takes a Kotlin function type, which is why the lambda returns Unit.INSTANCE.
        selectView.setOnSelecteGPSType(integer -> {
            onTabSelected(integer);
            return Unit.INSTANCE;
        });
        // Explains why a greyed-out type cannot be used; the numbers match the selector's GPS
        // types.
        selectView.setOnDisabledFeatureClicked(integer -> {
            if (integer == 1) {
                Toast.makeText(this, getString(R.string.error_gps_settings_no_internal_provider_description), Toast.LENGTH_LONG).show();
            }
            if (integer == 2) {
                Toast.makeText(this, getString(R.string.error_gps_settings_no_bluetooth_description), Toast.LENGTH_LONG).show();
            }
            if (integer == 3) {
                Toast.makeText(this, getString(R.string.error_gps_settings_no_otg_description), Toast.LENGTH_LONG).show();
            }
            return Unit.INSTANCE;
        });

        // Preselects the first available type in the order internal, Bluetooth, USB. With none
        // available, the activity finishes before any listener, source or receiver is registered.
        // All three flags are then false, so onDestroy skips every unregister call.
        if (isInternalGPSCapable) {

            selectView.setSelected(1, true);
        } else if (isBTCapable) {
            selectView.setSelected(2, true);
        } else if (isUSBHost) {
            selectView.setSelected(3, true);
        } else {
            Toast.makeText(this, getString(R.string.error_gps_settings_no_location_method_description), Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Registered with the singleton, so they must be removed in onDestroy or they keep calling
        // into this activity.
        ExternalGPS.Companion.getInstance().getLocationListeners().add(locationUpdateListener);
        ExternalGPS.Companion.getInstance().getStatusListeners().add(statusListener);

        // Replays the current status so the panels reflect a connection that was already running.
        // statusListener posts its update, so state 3 is also set here right away.
        Status status = ExternalGPS.Companion.getInstance().getExternalGPSState();
        if (status != Status.INDETERMINE) {
            statusListener.onStatusChanged(status);
            if (status == Status.CONNECTED) {
                uiHelper.setState(3);
            }
        }

        customSource = new AppLocationProvider.AppCustomLocationSource();
        // Fixes from the platform providers "gps", "network" or "fused" update the internal panel;
        // a fix from any other provider marks the internal source as disconnected.
        customSource.activate(location -> {
            if ("gps".equalsIgnoreCase(location.getProvider()) || "network".equalsIgnoreCase(location.getProvider()) || "fused".equalsIgnoreCase(location.getProvider())) {
                internalStatus.onLocationUpdate(location);
            } else {
                internalStatus.onStatusChanged(Status.DISCONNECTED);
            }

        });
        customSource.setActive(true);
        App.getLocationProvider().getLocationsources().add(customSource);
        App.getLocationProvider().startFree();

        // Both USB receivers exist only on USB hosts; onDestroy unregisters them under the same
        // flag.
        if (isUSBHost) {
            registerReceiver(mUsbReceiver, new IntentFilter(ACTION_USB_PERMISSION));

            registerReceiver(usbConnectedReceiver, new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED));

        }
    }

    /**
     * Each removal is guarded, so an earlier failure does not stop the later cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            ExternalGPS.Companion.getInstance().getLocationListeners().remove(locationUpdateListener);
        } catch (Exception ignore) {

        }
        try {
            ExternalGPS.Companion.getInstance().getStatusListeners().remove(statusListener);
        } catch (Exception ignore) {

        }
        // onPause may have unregistered this receiver already, hence the ignored
        // IllegalArgumentException.
        if (isBTCapable) {
            try {
                unregisterReceiver(myBluetoothReceiver);
            } catch (IllegalArgumentException e) {
                // noop
            }
        }
        App.getLocationProvider().getLocationsources().remove(customSource);

        if (isUSBHost) {
            try {
                unregisterReceiver(mUsbReceiver);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
            try {
                unregisterReceiver(usbConnectedReceiver);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Navigates back and still passes the item on to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Stops scan results and discovery when the screen leaves the foreground. The catch also
     * covers an adapter that was never set. The posted timeout still runs later and resets the
     * button to state 0.
     */
    @Override
    public void onPause() {
        try {
            if (isBTCapable) {
                unregisterReceiver(myBluetoothReceiver);
            }
        } catch (IllegalArgumentException e) {
//                noop
        }
        try {
            mBluetoothAdapter.cancelDiscovery();
        } catch (Exception e) {

        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores the request code and results and rechecks both permissions directly; discovery
        // runs only when both are granted.
        if (checkIfBluetoothPermissionGiven()) {
            discoverDevices();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!resumed) {
            initBluetooth();
            resumed = true;
        }
    }

    /**
     * Shows exactly one settings panel for types 1 to 3; any other value leaves visibility
     * unchanged.
     */
    public void onTabSelected(int selectedTab) {
        switch (selectedTab) {
            case 1:
                internalSettigs.setVisibility(View.VISIBLE);
                bluetoothSettins.setVisibility(View.GONE);
                usbSettings.setVisibility(View.GONE);
                break;
            case 2:
                internalSettigs.setVisibility(View.GONE);
                bluetoothSettins.setVisibility(View.VISIBLE);
                usbSettings.setVisibility(View.GONE);
                break;
            case 3:
                internalSettigs.setVisibility(View.GONE);
                bluetoothSettins.setVisibility(View.GONE);
                usbSettings.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Registered only while a scan runs and filtered to ACTION_FOUND; each device found is handed
     * to uiHelper's list.
     */
    private final BroadcastReceiver myBluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // When discovery finds a device
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                uiHelper.addBluetoothDevice(device);
            }
        }

    };

    /**
     * Runs 7000 ms after a scan starts. It stops discovery, catching a missing adapter, and
     * returns the button to idle.
     */
    Runnable cancelDeviceDetection = new Runnable() {
        @Override
        public void run() {
            try {
                mBluetoothAdapter.cancelDiscovery();
            } catch (Exception ignore) {
            }
            uiHelper.setState(0);
        }
    };


    /**
     * Only state 0 connects. In states 1 (scanning), 2 (connecting) and 3 (connected) the same
     * button disconnects. Refresh restarts discovery whatever the state.
     */
    ButtonHelperGps.onUiListener listener = new ButtonHelperGps.onUiListener() {
        @Override
        public void onClickConnect(int state) {
            if (state == 0) {
                connect();
            } else {
                disconnect();
            }
        }

        @Override
        public void onClickRefresh(int state) {
            discoverDevices();
        }
    };

    /**
     * The same action string is used for the PendingIntent in usbConnectedReceiver and for the
     * filter of mUsbReceiver, so both must keep matching.
     */
    private String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    /**
     * Handles the user's answer to the USB permission dialog; a missing grant extra counts as
     * denied.
     */
    private BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (device != null) {
                            UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
                            // The current connection is dropped first, and the serial parameters
                            // for the new one come from the stored USB preferences.
                            ExternalGPS.Companion.getInstance().disconnect();
                            USBDeviceManagerConfigs configs = USBDeviceManagerConfigs.Companion.createCustom(
                                    Preferences.GPS_USB_BAUD_RATE.get(context),
                                    Preferences.GPS_USB_DATA_BITS.get(context),
                                    Preferences.GPS_USB_STOP_BITS.get(context),
                                    Preferences.GPS_USB_FLOW_CONTROL.get(context),
                                    Preferences.GPS_USB_PARITY.get(context)
                            );
                            // Mirrors connect(): clears the Bluetooth entry with null and
                            // remembers the USB device name instead.
                            GpsPreferences.setBTLastExternalGps(ExternalGpsSettingsActivity.this, null);
                            GpsPreferences.setUSBLastExternalGps(ExternalGpsSettingsActivity.this, device.getDeviceName());
                            ExternalGPS.Companion.getInstance().startUSBNMEA(device, usbManager, configs);
                        }
                    }
                }
            }
        }
    };
    /**
     * On each USB attach, asks the system for permission to use the device; the answer arrives at
     * mUsbReceiver.
     */
    private BroadcastReceiver usbConnectedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            Intent permissionRequestIntent = new Intent(ACTION_USB_PERMISSION);
            // setPackage keeps the permission broadcast inside this app.
            permissionRequestIntent.setPackage(getPackageName());
            PendingIntent permissionIntent;
            // From Android S a mutability flag is required, and FLAG_MUTABLE lets the system add
            // the device and grant extras that mUsbReceiver reads.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissionIntent = PendingIntent.getBroadcast(ExternalGpsSettingsActivity.this, 0, permissionRequestIntent, PendingIntent.FLAG_MUTABLE);
            } else {
                permissionIntent = PendingIntent.getBroadcast(ExternalGpsSettingsActivity.this, 0, permissionRequestIntent, 0);
            }

            UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
            usbManager.requestPermission(device, permissionIntent);

        }
    };
}
