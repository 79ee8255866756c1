/*
 * Collects the drawer activity's startup callbacks: a failure handler, a consent-form error
 * handler, a permission-result handler and the startup check. They act on the activity given at
 * construction and on the shared startup flag preference. The startup check clears that flag and
 * then picks between a forced promo, an update dialog and the regular promo flow. It then sets
 * isReady and ends by requesting the consent form.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.aldeto.feedme.FeedMe;

import java.util.Map;

import lt.taltavo.magicpreferences.MagicBooleanPreference;
import lt.bratero.fieldsareameasure.FAMApp;
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer;

public final class DrawerStartupCallbacks implements ResultListener, FailureListener, ObjectResultListener, StartupCheckListener {

    public final ActivityDrawer activity;

    public DrawerStartupCallbacks(ActivityDrawer activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        // Failure sets the shared startup flag to true, while the startup check sets it to false.
        SharedRegistry registry = ActivityDrawer.sharedRegistry;
        MagicBooleanPreference flag = AppRatePreferences.startupFlag;
        Boolean value = Boolean.TRUE;
        flag.set(activity, value);
    }

    @Override
    public void onResult(ParcelableEnumOption option) {
        activity.consentForm = null;
        String label = option.label;
        Log.w("ActivityDrawer", "UMP consent form failed to load: " + label);
    }

    @Override
    public void onResult(Object permissions) {
        // A non-map result throws ClassCastException and null fails at getClass; the grant values
        // are not read.
        Map grants = (Map) permissions;

        SharedRegistry registry = ActivityDrawer.sharedRegistry;
        grants.getClass();

        int sdkInt = Build.VERSION.SDK_INT;
        ActivityDrawer drawer = activity;
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            String permission = "android.permission.POST_NOTIFICATIONS";
            PermissionHelper.requestPermission(drawer, permission);
        }

        MapFragment fragment = drawer.mapFragment;
        if (fragment != null) {
            fragment.requestLocationPermissionsIfNeeded();
        }
    }

    @Override
    public void onStartupCheck(TaskResult result) {
        SharedRegistry registry = ActivityDrawer.sharedRegistry;
        result.getClass();

        Context context = FAMApp.instance;
        // Without the app context, throwNullParameter is called and throw null ends the method
        // anyway.
        if (context == null) {
            ObjectEquality.throwNullParameter("context");
            throw null;
        }
        boolean handled = false;
        SharedPreferences prefs = context.getSharedPreferences("lt.bratero.fieldsareameasure:preferences_kotlin", 0);
        prefs.getClass();
        int openCount = prefs.getInt("OPEN_COUNT", 0);

        MagicBooleanPreference startupFlag = AppRatePreferences.startupFlag;
        Boolean value = Boolean.FALSE;
        ActivityDrawer drawer = activity;
        startupFlag.set(drawer, value);

        String forceKey = "PromoForceShow";
        PreferenceProvider provider = PreferenceProvider.instance();
        boolean forced = provider.isEnabled(forceKey);
        // If the forced promo is shown the method returns here, skipping isReady and the consent
        // form request.
        if (forced) {
            AnalyticsLogger logger = drawer.getAnalyticsLogger();
            Loader loader = drawer.loader;
            if (loader == null) {
                ObjectEquality.throwNullParameter("loader");
                throw null;
            }
            boolean shouldShow = new SceneBackStack(logger, loader).shouldShow(drawer);
            if (shouldShow) {
                return;
            }
        }

        AnalyticsLogger analyticsLogger = drawer.getAnalyticsLogger();
        PackageInfo packageInfo = null;
        try {
            PackageManager pm = drawer.getPackageManager();
            String pkgName = drawer.getPackageName();
            int flags = 0;
            packageInfo = pm.getPackageInfo(pkgName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        MagicBooleanPreference startupFlag2 = AppRatePreferences.startupFlag;
        int updateVersionCode = (int) PreferenceProvider.instance().getLong("UpdateDialogVersionCode");
        // The update dialog branch runs only if package info was found and the stored update code
        // is above both 238 and the installed versionCode. For example, a stored code of 300 with
        // installed 250 shows the dialog, while installed 300 does not.
        if (packageInfo == null || 238 >= updateVersionCode || packageInfo.versionCode >= updateVersionCode) {
            // With fewer than two opens the drawer counts as handled without showing anything.
            // Otherwise it counts as handled when the promo shows or, failing that, when
            // showIfTriggered returns true.
            if (openCount > 1) {
                AnalyticsLogger logger2 = drawer.getAnalyticsLogger();
                Loader loader2 = drawer.loader;
                if (loader2 == null) {
                    ObjectEquality.throwNullParameter("loader");
                    throw null;
                }
                if (new SceneBackStack(logger2, loader2).shouldShow(drawer)
                        || openCount <= 1
                        || FeedMe.getInstance().showIfTriggered(drawer)) {
                    handled = true;
                }
            } else {
                handled = true;
            }
        } else {
            boolean pending = drawer.isMapActionPending;
            // The pending flag keeps the update dialog from being shown twice; the branch counts
            // as handled either way.
            if (!pending) {
                drawer.isMapActionPending = true;
                AnalyticsLogger logger3 = drawer.getAnalyticsLogger();
                CameraUpdateFactory.showUpdateDialog(drawer, logger3);
            }
            handled = true;
        }

        // isReady is true only when no branch counted as handled, and every path reaching here
        // requests the consent form.
        drawer.isReady = !handled;
        drawer.showConsentFormIfNeeded();
    }
}
