package lt.bratero.fieldsareameasure;

import android.content.Context;

import lt.aldeto.libraries.unitslibrary.MeasurementSystemProvider;
import lt.bratero.fieldsareameasure.analytics.GAnalytics;
import lt.bratero.fieldsareameasure.external_gps.AppLocationProvider;
import lt.bratero.fieldsareameasure.utils.MeasurementSystemProviderImpl;

/**
 * Global holder of the application context for the older screens, and of what they share through
 * it: the location provider, the units provider and the screen tracker, each made on first use.
 * DataProvider sets the context before the Application starts.
 */
public class App {

    /** Refresh rate the location provider starts with, as in core.gps.AppLocationProvider. */
    private static final double DEFAULT_REFRESH_RATE = 3.0;

    private static Context context;
    private static AppLocationProvider locationProvider;
    private static MeasurementSystemProvider measurementSystemProvider;
    private static GAnalytics tracker;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context newContext) {
        context = newContext.getApplicationContext() != null ? newContext.getApplicationContext() : newContext;
    }

    /** Made on first use; it binds to the looper of that thread, the main one for the screens. */
    public static synchronized AppLocationProvider getLocationProvider() {
        if (locationProvider == null) {
            locationProvider = new AppLocationProvider(context, DEFAULT_REFRESH_RATE);
        }
        return locationProvider;
    }

    public static synchronized MeasurementSystemProvider getMeasurementSystemProvider() {
        if (measurementSystemProvider == null) {
            measurementSystemProvider = new MeasurementSystemProviderImpl(context);
        }
        return measurementSystemProvider;
    }

    public static synchronized GAnalytics getTracker() {
        if (tracker == null) {
            tracker = new GAnalytics();
        }
        return tracker;
    }

    /** Reports that the app entered the named state (a screen opened, a measuring started ...). */
    public static void stateChanged(String state, Context context) {
        getTracker().sendEvent("state", state, null, null);
    }
}
