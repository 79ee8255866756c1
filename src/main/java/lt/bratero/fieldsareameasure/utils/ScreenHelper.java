/*
 * Measures the display and a marker bitmap in pixels and decides whether a map marker's screen
 * point lies inside an inner band of the screen, leaving pan offsets in kurX and kurY, which are
 * read via getX and getY. The constructor runs imgSize and then reject, so sizes, orientation and
 * pxToReject are filled before any check. sideMoving builds the band from fractions of the display
 * size and re-measures after a rotation. isScrolling builds it from the map's visible region with
 * dp padding. Static helpers convert dp and px, name the density bucket, store a combined bar
 * height and toggle keep-screen-on.
 */
package lt.bratero.fieldsareameasure.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer;

public class ScreenHelper {


    public static final String STATUS_BAR_HEIGHT = "status_bar_height";
    private static final int HEADER_HEIGHT = 50;// header height in dp
    /**
     * Display width and height in px, refreshed by reject.
     */
    private int x, y;
    /**
     * Scaled marker bitmap sizes: ydpi is twice the height and ydpi2 the plain height; all stay 0
     * if scaling isn't supported.
     */
    private int xdpi = 0, ydpi = 0, ydpi2 = 0;
    /**
     * Pan offsets in px set by sideMoving and isScrolling; sideMoving leaves them unchanged when
     * none of its branches match.
     */
    private int kurX, kurY;

    /**
     * Orientation seen at the last reject call, compared in sideMoving to detect a rotation.
     */
    private int orientation;

    /**
     * Status bar height plus the 50 dp header, in px.
     */
    int pxToReject;


    public ScreenHelper(Context ctx) {
        super();
        imgSize(ctx);
        reject(ctx);
    }

    public int getX() {

        return kurX;
    }

    public int getY() {
        return kurY;
    }

    public int getXdpi() {
        return xdpi;
    }

    public int getYdpi() {
        return ydpi;
    }

    public int getYdpi2() {
        return ydpi2;
    }

    /**
     * Re-reads the orientation and display size and recomputes pxToReject, also committing it to
     * the private "settings" file under "px_to_reject".
     */
    public void reject(Context ctx) {
        orientation =ctx.getResources().getConfiguration().orientation;
        Display display = ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        Point size = new Point();

        // Display.getSize may be absent on old devices; the NoSuchMethodError fallback uses the
        // older getWidth and getHeight.
        try {
            display.getSize(size);
            x = size.x;
            y = size.y;
        } catch (java.lang.NoSuchMethodError ignore) { // Older device
            x = display.getWidth();
            y = display.getHeight();
        }


        int result = 0;
        // getIdentifier returns 0 when the platform has no such dimen, which leaves the status bar
        // part at 0.
        int resourceId = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = ctx.getResources().getDimensionPixelSize(resourceId);
        }
        // Example: a 48 px status bar on a density-2.0 screen gives 48 + 100 = 148 px.
        pxToReject  = result + (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, HEADER_HEIGHT, ctx.getResources().getDisplayMetrics());
        ctx.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .edit()
                .putInt("px_to_reject", pxToReject)
                .commit();
    }


    /**
     * Decodes the marker_selected drawable and records its size scaled to the display metrics; a
     * missing scaling method leaves all three sizes at 0.
     */
    public void imgSize(Context ctx) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager)ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(metrics);
        Bitmap bitmap = BitmapFactory.decodeResource(ctx.getResources(),
                R.drawable.marker_selected);

        try {
            xdpi = bitmap.getScaledWidth(metrics);
            ydpi = bitmap.getScaledHeight(metrics) * 2;
            ydpi2 = bitmap.getScaledHeight(metrics);
        } catch (java.lang.NoSuchMethodError ignore) { // Older device
        }
    }

    /**
     * Returns true when the marker's screen point is strictly inside the band; the branches below
     * set kurX or kurY to a seventh of the point's distance from one band edge.
     */
    public boolean sideMoving(Context ctx, LatLng marker, GoogleMap gmap) {
        Projection ord = gmap.getProjection();
        Point point = ord.toScreenLocation(marker);

        int orientation = ctx.getResources().getConfiguration().orientation;
        // A rotation swaps width and height, so the stored size is re-measured before the band is
        // built.
        if (orientation != this.orientation ) reject(ctx);

        double limitRightMiddle, limitLeftMiddle, limitTopMiddle, limitBottomMiddle;
        // Screen y grows downward, so limitTopMiddle is the larger y bound and limitBottomMiddle
        // the smaller. For a 1080 x 1920 portrait screen, the band runs from 129.6 to 950.4 across
        // and from 96 to 1152 down.
        if(y > x) {
            limitRightMiddle = x - 0.12 * x;
            limitLeftMiddle = 0.12 * x;
            limitTopMiddle =  y - 0.4 * y;
            limitBottomMiddle = 0.05 * y;
        } else {
            limitRightMiddle = x - 0.08 * x;
            limitLeftMiddle = 0.08 * x;
            limitTopMiddle =  y - 0.5 * y;
            limitBottomMiddle = 0.05 * y;
        }


        // left
        if (point.x < limitRightMiddle &&
                point.y < limitTopMiddle &&
                point.y > limitBottomMiddle) {
            // With the portrait band above, the point (50, 500) gives kurX = -(129 - 50) / 7 = -11
            // by integer division, and the method returns false because 50 < 129.6.
            kurY = 0;
            kurX = -((int) limitLeftMiddle - point.x) / 7;
        }
        // right
        else if (point.x > limitLeftMiddle &&
                point.y < limitTopMiddle &&
                point.y > limitBottomMiddle) {
            kurY = 0;
            kurX = -((int) limitRightMiddle - point.x) / 7;
        }
        // bottom
        else if (point.y < limitTopMiddle &&
                point.x < limitRightMiddle &&
                point.x > limitLeftMiddle) {
            kurX = 0;
            kurY = -((int) limitBottomMiddle - point.y) / 7;
        }
        // top
        else if (point.x > limitBottomMiddle &&
                point.x < limitRightMiddle &&
                point.x > limitLeftMiddle) {
            kurX = 0;
            kurY = -((int) limitTopMiddle - point.y) / 7;
        }

        return point.y > limitBottomMiddle && point.y < limitTopMiddle && point.x > limitLeftMiddle && point.x < limitRightMiddle;

    }

    /**
     * Builds the band from the visible region's corners projected to the screen, inset by 48 dp on
     * each side, 40 dp at the far edge and 80 dp at the near edge. Returns true when the marker is
     * strictly inside the band.
     */
    public boolean isScrolling(Context ctx, LatLng marker, Projection ord) {

        double paddingPX = ScreenHelper.dpToPx(40, ctx);

        VisibleRegion visibleRegion = ord.getVisibleRegion();
        double right = paddingPX * 1.2;

        Point point = ord.toScreenLocation(visibleRegion.farRight);
        double limitRightMiddle = point.x - right;

        point = ord.toScreenLocation(visibleRegion.farLeft);
        double limitLeftMiddle = point.x + right;
        point = ord.toScreenLocation(visibleRegion.nearLeft);
        double limitTopMiddle = point.y - 2 * paddingPX;
        point = ord.toScreenLocation(visibleRegion.farLeft);
        double limitBottomMiddle = point.y + paddingPX;

        point = ord.toScreenLocation(marker);

        // Offsets are cleared first, so a marker inside the band leaves both at 0. A marker
        // outside gets the full px distance to the opposite limit, not the seventh used in
        // sideMoving.
        kurX         = 0;
        kurY         = 0;
        // Example at density 2.0 with the region spanning 0..1080 by 0..1920: the limits are 96
        // and 984 across and 80 and 1760 down. A marker at (1000, 500) gives kurX = 1000 - 96 =
        // 904, kurY = 0, and a result of false.
        if (point.x > limitRightMiddle) {
            kurX = -((int) limitLeftMiddle - point.x);
        }
        if (point.x < limitLeftMiddle) {
            kurX = -((int) limitRightMiddle - point.x);
        }
        if (point.y > limitTopMiddle) {
            kurY = -((int) limitBottomMiddle - point.y);
        }
        if (point.y < limitBottomMiddle) {
            kurY = -((int) limitTopMiddle - point.y);
        }

        if (point.y > limitBottomMiddle
                && point.y < limitTopMiddle
                && point.x > limitLeftMiddle) {
            int pointX = point.x;
        }

        return point.y > limitBottomMiddle && point.y < limitTopMiddle && point.x > limitLeftMiddle && point.x < limitRightMiddle;
    }


    /*
    @return the string representation of the android mdpi, hdpi, xhdpi, xxhdpi or xxxhdpi
     */
    public static String getDensity(Context ctx) {
        // Matches exact density factors only, so a value such as 2.625 or 0.75 gets the fallback.
        double density = ctx.getResources().getDisplayMetrics().density;
        if (density == 1.0) {
            return "mdpi";
        } else if (density == 1.5) {
            return "hdpi";
        } else if (density == 2.0) {
            return "xhdpi";
        } else if (density == 3.0) {
            return "xxhdpi";
        } else if (density == 4.0) {
            return "xxxhdpi";
        } else //This is the default in case there are unlisted factors
            return "xhdpi";
    }

    /**
     * Divides by the physical x dpi over 160 rather than by the logical density; with an xdpi of
     * 320, 100 px becomes 50.
     */
    public static int pxToDp(int px, Context ctx) {
        return Math.round(px / (ctx.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * The dp value is truncated to int before conversion and the result is truncated again, so
     * 40.7 dp counts as 40 dp.
     */
    public static int dpToPx(double dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int) dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns what calculateStatusBarHeight last stored, which is the status bar plus the action
     * bar height, or 0 if it never ran.
     */
    public static int getStatusBarHeight(Context ctx) {
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        return  sp.getInt(STATUS_BAR_HEIGHT, 0);
    }

    /**
     * Adds the platform status bar height to the theme's actionBarSize, each 0 when not found, and
     * commits the sum to the default preferences.
     */
    public static void calculateStatusBarHeight(Context ctx) {
        int result = 0;
        int resourceId = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = ctx.getResources().getDimensionPixelSize(resourceId);
        }
        int marginTop = result;

        int actionBarHeight = 0;
        TypedValue typedValue = new TypedValue();
        if (ctx.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data ,ctx.getResources().getDisplayMetrics());
        }


        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        final SharedPreferences.Editor edit = sp.edit();

        edit.putInt(STATUS_BAR_HEIGHT, actionBarHeight + marginTop);
        edit.commit();
    }

    /**
     * The context must be an ActivityDrawer, or the cast throws ClassCastException; the flag
     * applies to that activity's window.
     */
    public static void keepScreenOn(Context ctx, boolean keepOn) {
        if (keepOn) {
            ((ActivityDrawer)ctx).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            ((ActivityDrawer)ctx).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);;
        }
    }

    public int getPxToReject() {
        return pxToReject;
    }

    /**
     * Changes only this field; the copy that reject committed under "px_to_reject" stays as it
     * was.
     */
    public void setPxToReject(int pxToReject) {
        this.pxToReject = pxToReject;
    }
}
