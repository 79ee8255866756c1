/*
 * Provides static reads and writes of external GPS settings in the default SharedPreferences, plus
 * a location-permission check. Every setter writes with commit(), which is synchronous and returns
 * only after the value is written to storage. A read made right after a set therefore sees the new
 * value.
 */
package lt.bratero.fieldsareameasure.external_gps;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

public class GpsPreferences {
	public static final String ACCURACY_UNIT = "accuracy_unit";
	public static final String ENABLE_EXTERNAL_GPS = "enable_external_gps";
	public static final String EXTERNAL_USB_DEVICE = "external_usb_gps";
	public static final String EXTERNAL_BT_DEVICE = "external_gps";
	
	public static String getAccuracyUnit(Context context)
	{
		// Returns "m" when no unit has been saved yet.
		return PreferenceManager.getDefaultSharedPreferences(context).getString(ACCURACY_UNIT, "m");
	}
	public static void setAccuracyUnit(Context context, String unit)
	{
		SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
		edit.putString(ACCURACY_UNIT, unit);
		edit.commit();
	}
	public static boolean isExternalGpsEnabled(Context context)
	{
		
		// Returns false, meaning off, until a value is explicitly stored.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(ENABLE_EXTERNAL_GPS, false);
		
	}
	public static void setEnableExternalGps(Context context, boolean enableExternalgps)
	{
		SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
		edit.putBoolean(ENABLE_EXTERNAL_GPS, enableExternalgps);
		edit.commit();
	}

	/** Remembers the Bluetooth address of the last receiver; null forgets it. */
	public static void setBTLastExternalGps(Context context, String address)
	{
		// Passing null to putString removes the key, so later reads of EXTERNAL_BT_DEVICE get
		// their default.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(EXTERNAL_BT_DEVICE, address).commit();
	}

	/** Remembers the device name of the last USB receiver; null forgets it. */
	public static void setUSBLastExternalGps(Context context, String deviceName)
	{
		// Works the same way as the Bluetooth setter, but under its own key, so the USB and
		// Bluetooth choices are kept apart.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(EXTERNAL_USB_DEVICE, deviceName).commit();
	}
	
	public static boolean isLocationPermissionGranted(Context context)
	{
		// Either coarse or fine location permission is enough to return true. A caller that needs
		// precise positions must check the fine permission on its own.
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
				== PackageManager.PERMISSION_GRANTED ||
				ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
				== PackageManager.PERMISSION_GRANTED ) {
			return true;
		} else {
			return false;
		}
	}
}
