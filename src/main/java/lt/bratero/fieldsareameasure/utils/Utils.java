/*
 * Static helpers for resource lookup, rounding, bitmap tinting, reading text fields, checks for
 * Play services, installed packages and the GPS provider, reading a text file, and restarting the
 * app. The text-field readers differ on bad input: getDouble returns 0, while getDoubleStict and
 * getInt let NumberFormatException through. No state is kept between calls.
 */
package lt.bratero.fieldsareameasure.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Scanner;
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer;


public class Utils {


    /**
     * getIdentifier returns 0 for an unknown name, and getDrawable(0) then throws
     * Resources.NotFoundException.
     */
    public static Drawable getDrawable(Context con, String id) {
        int drawableId = con.getResources().getIdentifier(id, "drawable", con.getPackageName());
        return con.getResources().getDrawable(drawableId);
    }

    /**
     * Rounds half up via BigDecimal, which takes the exact binary value, so 2.675 (stored just
     * below that) gives 2.67. NaN returns 0, while an infinite value makes the BigDecimal
     * constructor throw NumberFormatException.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();
        if(Double.isNaN(value)) {
            return 0;
        }
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    /**
     * Draws the source through a LightingColorFilter that multiplies each RGB channel by the given
     * color's channel. The result is one pixel narrower and shorter than the source, so its last
     * column and row are cut.
     */
    public static Bitmap changeBitmapColor(Bitmap sourceBitmap, int color) {
        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth() - 1,
                sourceBitmap.getHeight() - 1, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        ColorFilter filter = new LightingColorFilter(color, 1);
        paint.setColorFilter(filter);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(sourceBitmap, 0, 0, paint);

        return resultBitmap;
    }

    /**
     * Whitespace-only text counts as empty.
     */
    public static boolean isEmpty(EditText view) {
        return view.getText().toString().trim().length() == 0;
    }

    public static boolean isEmpty(TextView view) {
        return view.getText().toString().trim().length() == 0;
    }

    public static boolean isEmpty(String value) {

        // null counts as empty too.
        if(value == null) return true;

        return value.trim().length() == 0;
    }

    public static String getString(EditText view) {
        return view.getText().toString();
    }
    public static String getString(TextView view) {
        return view.getText().toString();
    }
    public static String getString(int value) {
        return String.valueOf(value);
    }

    /**
     * Empty or null reads as 0. Other text goes straight to parseInt, which throws
     * NumberFormatException for non-integers and for surrounding spaces, as in " 12".
     */
    public static int getInt(TextView view) {
        if (view != null && !isEmpty(view)) {
            return  Integer.parseInt(view.getText().toString());
        }
        return 0;
    }


    /**
     * Same rule as the TextView overload.
     */
    public static int getInt(EditText view) {
        if (view != null && !isEmpty(view)) {
            return  Integer.parseInt(view.getText().toString());
        }
        return 0;
    }

    /**
     * Any parse failure is swallowed, so "abc" and an empty field both give 0.
     */
    public static double getDouble(EditText view) {
        double value = 0;
        if (view != null && !isEmpty(view)) {
            try {
                value = Double.parseDouble(view.getText().toString());
            } catch (Exception ignore) {

            }
        }
        return value;
    }


    public static double getDouble(String str) {
        double value = 0;
        if (str != null && !isEmpty(str)) {
            try {
                value = Double.parseDouble(str);
            } catch (Exception ignore) {
            }
        }
        return value;
    }


    /**
     * Unlike getDouble, bad text throws NumberFormatException, which Validator.isNotValid relies
     * on; empty or null still gives 0.
     */
    public static double getDoubleStict(EditText view) {

        double value = 0;
        if (view != null && !isEmpty(view)) {
            value = Double.parseDouble(view.getText().toString());
        }
        return value;
    }


    /**
     * Check if google service is in device and available
     */
    public static boolean checkPlayServices(Context context) {
        GoogleApiAvailability googleAPI = new GoogleApiAvailability();
        int result = googleAPI.isGooglePlayServicesAvailable(context);

        // Any status other than SUCCESS yields false, including statuses the user could resolve.
        return result== ConnectionResult.SUCCESS;
    }

    /**
     * Examples: 12.345 has two integer digits, so it rounds to 1 place and gives 12.3. 0.00456
     * starts at 2 places plus two leading zeros, so it rounds to 4 places and gives 0.0046. 1.5
     * keeps 2 places.
     */
    public static double smartRounding(double area) {

        String sarea = String.valueOf(area);
        int index = 0, roundTo = 2;
        try{
            index = sarea.indexOf(".");
        } catch(Exception e){
            index = sarea.indexOf(",");
        }
        if (index > 1) roundTo = 1;
        else {
            // one more decimal place for every leading zero after the separator
            for(int i = index + 1; i < sarea.length(); i++){
                int buff = sarea.charAt(i);
                double number = Character.getNumericValue(buff);
                if (number == 0) ++roundTo;
                else break;
            }
        }
        return Utils.round(area, roundTo);
    }

    /**
     * Appends the platform line separator after every line, the last included. A missing file
     * makes the Scanner constructor throw FileNotFoundException; once the scanner exists, the
     * finally block closes it.
     */
    public static String readFile(String filePath) throws IOException {

        File file = new File(filePath);
        StringBuilder fileContents = new StringBuilder((int)file.length());
        Scanner scanner = new Scanner(file);
        String lineSeparator = System.getProperty("line.separator");

        try {
            while(scanner.hasNextLine()) {
                fileContents.append(scanner.nextLine() + lineSeparator);
            }
            return fileContents.toString();
        } finally {
            scanner.close();
        }
    }

    /**
     * True when the package manager knows the package; checkAppInstalled below does the same with
     * a different flag.
     */
    public static boolean isPackageExisted(Context context, String targetPackage){
        PackageManager pm=context.getPackageManager();
        try {
            pm.getPackageInfo(targetPackage,PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }


    /**
     * Checks only the GPS provider; network location is not considered.
     */
    public static boolean isGPSEnabled (Context mContext){
        LocationManager locationManager = (LocationManager)
                mContext.getSystemService(Context.LOCATION_SERVICE);
        return locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    /**
     * The alarm must be set before System.exit(0) ends the process, so that ActivityDrawer is
     * launched afresh 100 ms later. FLAG_CANCEL_CURRENT drops any earlier pending intent with the
     * same request code.
     */
    public static void restartApp(Context context) {
        PendingIntent intent = PendingIntent.getActivity( context, 123456, new Intent(context, ActivityDrawer.class), PendingIntent.FLAG_CANCEL_CURRENT );
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.set(AlarmManager.RTC, System.currentTimeMillis()+100, intent );
        System.exit(0);
    }

    /**
     * Truncates toward zero: 3.14159 with 2 gives 3.14159 - (3.14159 % 0.01), about 3.14. -3.14159
     * gives about -3.14 because % keeps the dividend's sign. Floating-point residue may remain.
     */
    public static double upToDecimalPoints(double number, int decimal) {
        double multip = Math.pow(10, -decimal);
        return number - (number % multip);
    }

    public static boolean checkAppInstalled(Context context, String pkgName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return false;
    }
}
