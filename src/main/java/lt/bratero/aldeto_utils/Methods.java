/*
 * Static helpers used across the app for formatting and parsing dates, converting units, listing
 * currencies, checking device and connectivity state, building app version strings, and storing
 * objects in private app files. The class holds no shared state, and each date method builds its
 * own Calendar or SimpleDateFormat per call. Results therefore use the default time zone and
 * locale unless a method passes a Context locale or UTC. The slash strings from dateToString and
 * todayDateToString match the yyyy/MM/dd pattern that dateToLong and getDataFormatter parse, and
 * writeObject and readObject pair up over the same file name.
 */
package lt.bratero.aldeto_utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Methods {
    /**
     * Enabling rotation hands orientation back to the system; disabling it locks the screen to
     * whichever orientation the current configuration reports.
     */
    public static void allowScreenRotation(Activity activity, boolean isEnabled) {
        if (isEnabled) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            final int orientation = activity.getResources().getConfiguration().orientation;

            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                // Any configuration other than portrait, including square or undefined, locks to
                // landscape.
                activity.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    static public long dateToLong(String date) {
        SimpleDateFormat uTCFormat = new SimpleDateFormat("yyyy/MM/dd");
        // This is the fallback when the string doesn't match yyyy/MM/dd: the current instant, to
        // which the time-of-day offset below is still added.
        long datelong = new Date().getTime();
        try {
            // The string is parsed in the default time zone, giving that day's local midnight.
            Date date1 = uTCFormat.parse(date);
            datelong = date1.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Adds the current time of day to the parsed midnight. Calendar.HOUR_OF_DAY is the 0 to 23
        // field, so at 15:30:05 the offset is 15*3600000 + 30*60000 + 5*1000 = 55805000 ms.
        Calendar calendar = Calendar.getInstance();
        long offset = 0;
        offset += calendar.get(Calendar.HOUR_OF_DAY) * 60 *60 *1000;
        offset += calendar.get(Calendar.MINUTE) * 60 * 1000;
        offset += calendar.get(Calendar.SECOND) * 1000;
        datelong += offset;

        return datelong;
    }

    /**
     * month is zero-based as in Calendar.MONTH and is shifted by one, while day is used as given;
     * month 0 and day 5 yield "/01/05" after the year. Only month and day are zero-padded to two
     * digits.
     */
    static public String dateToString(int year, int month, int day){
        String dataStr = String.valueOf(year) + "/";

        if (month + 1 < 10) {
            dataStr = dataStr + "0" + String.valueOf(month + 1) + "/";
        } else {
            dataStr = dataStr + String.valueOf(month + 1) + "/";
        }

        if (day < 10) {
            dataStr = dataStr + "0" + String.valueOf(day);
        } else {
            dataStr = dataStr + String.valueOf(day);
        }

        return dataStr;
    }


    /**
     * Same steps as dateToString but joined with dashes, giving a yyyy-MM-dd string.
     */
    public static String dateToStringV2(int year, int month, int day){
        String dataStr = String.valueOf(year) + "-";

        if (month + 1 < 10) {
            dataStr = dataStr + "0" + String.valueOf(month + 1) + "-";
        } else {
            dataStr = dataStr + String.valueOf(month + 1) + "-";
        }

        if (day < 10) {
            dataStr = dataStr + "0" + String.valueOf(day);
        } else {
            dataStr = dataStr + String.valueOf(day);
        }

        return dataStr;
    }

    /**
     * Formats the instant to minute precision and parses that string back, so seconds are dropped
     * before comparing. The same calendar day as now gives the today string plus HH:mm, and the
     * previous calendar day gives the yesterday string. Any other day, including a future one,
     * returns the full HH:mm MMM d, yyyy text.
     */
    @SuppressLint("SimpleDateFormat")
    public static String daysAgo(Context context, long dateLong) {
        String retString = "";

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm MMM d, yyyy");
        String currentDateandTime = sdf.format(dateLong);
        retString = currentDateandTime;
        try {
            Date date = sdf.parse(currentDateandTime);

            Calendar mcalendar = Calendar.getInstance();
            mcalendar.setTime(date);

            Calendar today = Calendar.getInstance();

            Calendar yesterday = Calendar.getInstance();
            // Subtracting one DATE rolls across month and year ends, so the first day of a year
            // compares against the previous year's last day.
            yesterday.add(Calendar.DATE, -1);

            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");

            String dateNow = formatter.format(date);
            if (mcalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) && mcalendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                retString = context.getString(R.string.today)
                        + ", " + dateNow;
            } else if (mcalendar.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && mcalendar.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
                retString = context.getString(R.string.yesterday)
                        + ", " + dateNow;
            } else {
                retString = currentDateandTime;

            }
        } catch (ParseException e) {
            e.printStackTrace();
            // A failed round-trip parse returns an empty string rather than the formatted text.
            retString = "";
        }
        return retString;
    }

    /**
     * Uses F = C × 1.8 + 32, so 100 gives 212 and -40 gives -40.
     */
    public static double celsiusToFarenheit(double temperatureCelsius) {
        return (1.8 * temperatureCelsius) + 32;
    }

    /**
     * These are two parallel arrays filled by getAllCurrenciesStrings: the name at index i
     * describes the currency code at the same index.
     */
    public static class Currencies{
        public String[] curenciesValues;
        public String[] curenciesNames;
    }

    /**
     * Walks every installed locale and keeps each currency code once, in first-seen order.
     */
    public static Currencies getAllCurrenciesStrings(){
        Currencies currencies = new Currencies();

        Locale[] locs = Locale.getAvailableLocales();

        ArrayList<String> currenciesValuesArray = new ArrayList<String>();
        ArrayList<String> currenciesNamesArray = new ArrayList<String>();


        for(int i =0; i< locs.length; i++){
            try {
                // Locales for which this lookup fails, such as ones without a country, throw here
                // and are skipped by the empty catch below.
                Currency currency = Currency.getInstance(locs[i]);
                if (!currenciesValuesArray.contains(currency.getCurrencyCode())){
                    int j =currenciesValuesArray.size();;
                    // After this loop j equals the list size, so every new code takes the append
                    // branch, with a "CODE( symbol) " name.
                    for (int c = 0; c< currenciesValuesArray.size(); c++){
                        j = c + 1;
                    }
                    if (j == currenciesValuesArray.size()){
                        currenciesValuesArray.add(currency.getCurrencyCode());
                        currenciesNamesArray.add(currency.getCurrencyCode() + "( " + currency.getSymbol() + ") ");
                    } else {
                        currenciesValuesArray.add(j, currency.getCurrencyCode());
                        currenciesNamesArray.add(j, currency.getSymbol());
                    }
                }
            }catch (Exception e){

            }
        }

        // toArray with an empty array allocates result arrays of the exact list size.
        currencies.curenciesValues = currenciesValuesArray.toArray(new String[0]);
        currencies.curenciesNames = currenciesNamesArray.toArray(new String[0]);

        return currencies;
    }

    /**
     * Returns true whenever getActiveNetworkInfo reports a network, whatever its connection state;
     * null means there is no default network.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null;
    }

    /**
     * Only year, month and day are set, so the result is the last day of the year at the current
     * hour, minute, second and millisecond in the default time zone.
     */
    public static long getYearEnd(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        calendar.set(Calendar.DAY_OF_MONTH, 31);

        return calendar.getTimeInMillis();
    }

    /**
     * Day-of-year 1 is the first day of the year; the time of day stays at the current clock time.
     */
    public static long getYearStart(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_YEAR, 1);

        return calendar.getTimeInMillis();
    }

    /**
     * Resolves the color resource through Resources.getColor, which throws
     * Resources.NotFoundException for an unknown id.
     */
    public static int getColor(Context context, int id) {
        final int version = Build.VERSION.SDK_INT;
        if (version >= 23) {
            return context.getResources().getColor(id);
        } else {
            return context.getResources().getColor(id);
        }
    }

    /**
     * The abbreviated month name follows the Context's configured locale.
     */
    public static String longToDate(Context context, long dateLong) {
        String retString = "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy MMM dd",   context.getResources().getConfiguration().locale);
        String currentDateandTime = sdf.format(dateLong);
        retString = currentDateandTime;
        return retString;
    }

    /**
     * Uses the system resources' locale, so it needs no Context and ignores any app-level locale
     * set on a Context.
     */
    public static String longToDateNoYear(long dateLong) {
        String retString = "";

        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd", Resources.getSystem().getConfiguration().locale);
        String currentDateandTime = sdf.format(dateLong);
        retString = currentDateandTime;
        return retString;
    }

    /**
     * Uses the same yyyy/MM/dd pattern as dateToString, so dateToLong can read its output back.
     */
    @SuppressLint("SimpleDateFormat")
    public static String longToDateOriginal(Context context, long dateLong) {
        String retString = "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", context.getResources().getConfiguration().locale);
        String currentDateandTime = sdf.format(dateLong);
        retString = currentDateandTime;
        return retString;
    }

    /**
     * Takes seconds, not milliseconds: the value is multiplied by 1000 before formatting, so 60
     * shows one minute past the epoch in the default zone.
     */
    @SuppressLint("SimpleDateFormat")
    public static String longToDateWithHours(Context context, long dateLong) {
        String retString = "";

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm yyyy MMM dd", context.getResources().getConfiguration().locale);
        String currentDateandTime = sdf.format(dateLong * 1000L);
        retString = currentDateandTime;
        return retString;
    }

    /**
     * Gives the same output as longToDateWithHours, but for a value already in milliseconds.
     */
    @SuppressLint("SimpleDateFormat")
    public static String millisToDateWithHours(Context context, long dateLong) {
        String retString = "";

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm yyyy MMM dd", context.getResources().getConfiguration().locale);
        String currentDateandTime = sdf.format(dateLong);
        retString = currentDateandTime;
        return retString;
    }

    /**
     * Deserializes one object from an app-private file written by writeObject, and the caller
     * casts the result. The file stream is closed in finally even when reading throws, and a
     * missing file surfaces as FileNotFoundException from openFileInput.
     */
    public static Object readObject(Context ctx, String fileName) throws IOException, ClassNotFoundException {
        FileInputStream fileInputStream = ctx.openFileInput(fileName);
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream);
            return objectInputStream.readObject();
        } finally {
            fileInputStream.close();
        }
    }

    public static int getCurrentYear() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.YEAR);
    }

    /**
     * Returns a new formatter on each call, so callers never share one SimpleDateFormat instance,
     * which is not thread-safe.
     */
    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat getDataFormatter(){
        return new SimpleDateFormat("yyyy/MM/dd");
    }

    public static void setEmptyText(Context context, TextView textView, int stringResourceId) {
        String emptyText = context.getString(stringResourceId);
        textView.setText(emptyText);
    }

    /**
     * Checks only whether the GPS provider is enabled; network-based location is not considered.
     */
    public static boolean isGPSEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Both instants are split into calendar days in the same timeZone, so the answer depends on
     * it: instants an hour apart on either side of that zone's midnight count as different days.
     */
    public static boolean isSameDay(long ONE, long TWO, TimeZone timeZone) {
        Calendar ONE_CALENDAR = Calendar.getInstance(timeZone);
        Calendar TWO_CALENDAR = Calendar.getInstance(timeZone);
        ONE_CALENDAR.setTimeInMillis(ONE);
        TWO_CALENDAR.setTimeInMillis(TWO);
        return (ONE_CALENDAR.get(Calendar.YEAR) == TWO_CALENDAR.get(Calendar.YEAR) &&
                ONE_CALENDAR.get(Calendar.DAY_OF_YEAR) == TWO_CALENDAR.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * Numbering runs from Monday = 1 to Sunday = 7, unlike Calendar.DAY_OF_WEEK where Sunday is 1;
     * anything outside 1..7 gives "-".
     */
    public static String weekDayName(Context context, int weekDay) {
        switch (weekDay) {
            case 1: return context.getString(R.string.mon);
            case 2: return context.getString(R.string.tue);
            case 3: return context.getString(R.string.wed);
            case 4: return context.getString(R.string.thu);
            case 5: return context.getString(R.string.fri);
            case 6: return context.getString(R.string.sat);
            case 7: return context.getString(R.string.sun);
            default: return "-";
        }
    }

    /**
     * Reads yyyy-MM-dd HH:mm:ss as UTC; any failure, including null or a mismatched string, yields
     * 0, the epoch.
     */
    public static long parseDate(String date) {
        long utcTime = 0;
        SimpleDateFormat utcFormat;
        try {
            utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            utcTime = utcFormat.parse(date).getTime();
        }catch (Exception e){

        }
        return utcTime;

    }


    /**
     * Works like parseDate(String) with a caller-supplied pattern; an invalid pattern throws
     * IllegalArgumentException inside the try and also yields 0.
     */
    public static long parseDate(String date, String format) {
        long utcTime = 0;
        SimpleDateFormat utcFormat;
        try {
            utcFormat = new SimpleDateFormat(format);
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            utcTime = utcFormat.parse(date).getTime();
        }catch (Exception e){

        }
        return utcTime;

    }


    /**
     * MODE_PRIVATE replaces any existing file of that name. Closing the object stream first
     * flushes its buffered bytes before the file stream closes. The object must be Serializable,
     * or writeObject throws NotSerializableException.
     */
    public static void writeObject(Context ctx, String fileName, Object objToWrite) throws IOException {
        FileOutputStream fileOutputStream = ctx.openFileOutput(fileName, Context.MODE_PRIVATE);
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
        objectOutputStream.writeObject(objToWrite);
        objectOutputStream.close();
        fileOutputStream.close();
    }

    /**
     * Builds today's date in the default time zone, in the same yyyy/MM/dd form as dateToString.
     */
    public static String todayDateToString(){
        String dataStr = "";

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1 below.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        dataStr = String.valueOf(year) + "/";

        if (month + 1 < 10) {
            dataStr = dataStr + "0" + String.valueOf(month + 1) + "/";
        } else {
            dataStr = dataStr + String.valueOf(month + 1) + "/";
        }

        if (day < 10) {
            dataStr = dataStr + "0" + String.valueOf(day);
        } else {
            dataStr = dataStr + String.valueOf(day);
        }

        return dataStr;
    }

    /**
     * Divides as double so the fraction reaches GUtils.round with 0 digits before the int cast;
     * 5400 seconds passes 1.5.
     */
    public static int secondsToHours(long seconds) {
        return (int) GUtils.round((double) seconds / (double) 3600, 0);
    }

    /**
     * Returns null if the telephony service lookup or call throws.
     */
    public static String simCountryCode(Context context){
        String countryCode = null;
        try {
            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            countryCode = tm.getSimCountryIso();
        }catch (Exception e){

        }

        return countryCode;
    }

    /**
     * Falls back to "0.0", the text of String.valueOf(0.0), when the package isn't found.
     */
    public static String getAppVersion(Context context) {
        try {
           return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return String.valueOf(0.0);
    }

    /**
     * A null context still produces the full string, with version "NotFound" and an empty version
     * code; a failed package lookup returns plain "NotFound".
     */
    public static String getAppVersionFull(Context context) {
        String returnString = "NotFound";
        try {
            PackageInfo packageInfo = null;
            String versionName = returnString;
            String version = "";
            if (context != null){
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;
                version = String.valueOf(packageInfo.versionCode);
            }

            returnString = "App Name: "
                    + "ALDETO ANDROID"
                    + "; Version:"
                    + versionName
                    + "; Version code: "
                    + version
                    + "; Api Level: "
                    + String.valueOf(android.os.Build.VERSION.SDK_INT)
                    + "; Device model:"
                    + android.os.Build.MODEL;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return returnString;
    }

    /**
     * NFD splits accented letters into a base letter plus combining marks, and the regex then
     * drops every char above 0x7F. So "é" becomes "e", while letters with no ASCII base vanish
     * entirely.
     */
    public static String replaceNonAscii(String source) {
        return Normalizer.normalize(source, Normalizer.Form.NFD)
                .replaceAll("[^\\x00-\\x7F]", "");
    }

    /**
     * Returns the theme's actionBarSize in pixels, or -1 when the attribute can't be read as a
     * dimension.
     */
    public static int getToolbarHeight(Context context) {
        final TypedValue tv = new TypedValue();
        int result = 0;
        final int[] attrs = new int[] {
                android.R.attr.actionBarSize
        };
        final TypedArray ta = context.obtainStyledAttributes(tv.data, attrs);
        result = ta.getDimensionPixelSize(0, -1);
        // The TypedArray is recycled only after the size is read, because its values can't be used
        // once it is recycled.
        ta.recycle();
        return result;
    }

}
