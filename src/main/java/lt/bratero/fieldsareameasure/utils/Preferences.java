/*
 * Holds the keys and defaults for the app's settings, plus static accessors that read and write
 * the default SharedPreferences. Plain String keys are used by the helpers here or by other code.
 * The Magic*Preference fields each bundle a key with its default, are built with null as their
 * first argument, and are read and written through their own get and set calls that take a
 * Context. setNoGroupVisible and setLastOnAppOpenAdShown write with commit(), which returns only
 * after the write has finished.
 */
package lt.bratero.fieldsareameasure.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import lt.aldeto.libraries.unitslibrary.Unit;
import lt.aldeto.libraries.unitslibrary.Units;
import lt.taltavo.magicpreferences.MagicIntegerPreference;
import lt.taltavo.magicpreferences.MagicLongPreference;
import lt.taltavo.magicpreferences.MagicStringPreference;
import lt.bratero.fieldsareameasure.FAMApp;
import lt.bratero.fieldsareameasure.rating.RatingStateMagicPreference;

public class Preferences {
    public static final String FIRST_RUN = "first_run";
    public static final String CREATIONS_DONE = "creations_done";
    public static final String LOGIN_SUGGESTION_SHOWN = "login_suggestion_shown";
    public static final String APPLICATION_LIKED = "application_liked";
    public static final String KEEP_SCREEN_ON = "keep_screen_on";
    public static final String NAVIGATE_TO_APP_SETTINGS = "navigate_app_settings";
    public static final String SHOW_TUTORIAL = "show_tutorial";
    public static final String DO_NOT_SHOW_LOGIN_DIALOG = "do_not_show_login_dialog";

    /**
     * Area and distance each have a metric key and an imperial key, so a unit can be stored for
     * each system.
     */
    public static final String AREA_METRIC_UNIT_V2 = "area_unit_v2";
    public static final String AREA_IMPERIAL_UNIT_V2 = "area_imperial_unit_v2";
    public static final String DISTANCE_METRIC_UNIT_V2 = "distance_unit_v2";
    public static final String DISTANCE_IMPERIAL_UNIT_V2 = "distance_imperial_unit_v2";


    /**
     * Single keys per quantity, with no metric/imperial split, unlike the V2 pairs above.
     */
    @Deprecated
    public static final String AREA_UNIT = "area_unit";
    @Deprecated
    public static final String DISTANCE_UNIT = "distance_unit";
    public static final String MEASUREMENT_SYSTEM = "measurement_system";

    public static final String SELECTED_GROUP = "selected_group";
    public static final String MAP_LABELS_ENABLED = "map_labels_enabled";
    public static final String TURN_ON_GPS_SKIP = "turn_on_gps_skip";
    public static final String NO_GROUP_VISIBILITY = "no_group_visibility";
    public static final String SELECTED_MEASURE_TYPE = "selected_measure_type";
    /**
     * Serial-line values with defaults of 4800 baud, 8 data bits, 1 stop bit, and 0 for parity and
     * flow control.
     */
    public static final MagicIntegerPreference GPS_USB_BAUD_RATE = new MagicIntegerPreference(null, "gps_usb_baud_rate", 4800);
    public static final MagicIntegerPreference GPS_USB_DATA_BITS = new MagicIntegerPreference(null, "gps_usb_data_bits", 8);
    public static final MagicIntegerPreference GPS_USB_STOP_BITS = new MagicIntegerPreference(null, "gps_usb_stop_bits", 1);
    public static final MagicIntegerPreference GPS_USB_PARITY = new MagicIntegerPreference(null, "gps_usb_parity", 0);
    public static final MagicIntegerPreference GPS_USB_FLOW_CONTROL = new MagicIntegerPreference(null, "gps_usb_flow_control", 0);
    /**
     * Rating-related values, each defaulting to zero or an empty string; incrementMeasuresCount
     * below bumps ratingMeasuresCount.
     */
    public static final MagicIntegerPreference ratingMeasuresCount = new MagicIntegerPreference(null, "ratingMeasuresCount", 0);
    public static final MagicIntegerPreference ratingTriggeredAtMeasuresCount = new MagicIntegerPreference(null, "ratingTriggeredAtMeasuresCount", 0);
    public static final MagicIntegerPreference ratingTriggeredCount = new MagicIntegerPreference(null, "ratingTriggeredCount", 0);
    public static final MagicLongPreference ratingTriggeredAtDate = new MagicLongPreference(null, "ratingTriggeredAtDate", 0L);
    public static final MagicStringPreference ratingPendingReview = new MagicStringPreference(null, "ratingPendingReview", "");
    public static final MagicStringPreference ratingPendingReviewEmail = new MagicStringPreference(null, "ratingPendingReviewEmail", "");
    /**
     * Stored under the bare key "state", with no default passed to this constructor.
     */
    public static final RatingStateMagicPreference ratingState = new RatingStateMagicPreference(null, "state");
    public static final String LAST_SHOWN_ON_APP_OPEN_AD = "last_shown_on_app_open_ad";


    /**
     * Resolves a unit by its stored name through the Units singleton; the SQUARE_METERS check
     * compares by reference and returns that shared instance.
     */
    public static Unit getUnitModified(String unitName) {
        Unit unit = Units.getInstance().getUnit(unitName);
        if (unit == Units.getInstance().SQUARE_METERS) {
            return Units.getInstance().SQUARE_METERS;
        }
        return unit;
    }


    /**
     * The system is stored as a String and parsed here. A missing key yields 1, and a stored value
     * that isn't an integer makes Integer.valueOf throw NumberFormatException.
     */
    public static int getMeasurementSystem(Context ctx) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        String measurementSystem = sp.getString(Preferences.MEASUREMENT_SYSTEM, String.valueOf(1));
        return Integer.valueOf(measurementSystem);
    }


    /**
     * Reads false when the key was never written.
     */
    public static boolean isKeepScreenOn(Context ctx) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        return sp.getBoolean(Preferences.KEEP_SCREEN_ON, false);
    }


    /**
     * Uses the application context from FAMApp instead of a caller's, so it needs no Context
     * argument.
     */
    public static SharedPreferences getSp() {
        return PreferenceManager.getDefaultSharedPreferences(FAMApp.Companion.getContext());
    }

    public static void setNoGroupVisible(Context ctx, boolean visibility) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(Preferences.NO_GROUP_VISIBILITY, visibility);
        edit.commit();
    }

    /**
     * A null context returns true, the same as the stored default, so a call without a context
     * behaves like a fresh install.
     */
    public static boolean getNoGroupVisible(Context ctx) {
        if(ctx == null) return true;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        return sp.getBoolean(Preferences.NO_GROUP_VISIBILITY, true);
    }

    public static void setLastOnAppOpenAdShown(Context context, long timestamp) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong(Preferences.LAST_SHOWN_ON_APP_OPEN_AD, timestamp);
        edit.commit();
    }

    /**
     * Returns 0 when no timestamp was ever stored; otherwise returns the long that
     * setLastOnAppOpenAdShown last committed.
     */
    public static long getLastOnAppOpenAdShown(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getLong(LAST_SHOWN_ON_APP_OPEN_AD, 0);
    }

    /**
     * Reads the count (0 if unset) and stores one more, so the first call stores 1.
     */
    public static void incrementMeasuresCount(Context context) {
        ratingMeasuresCount.set(context, ratingMeasuresCount.get(context) + 1);
    }
}
