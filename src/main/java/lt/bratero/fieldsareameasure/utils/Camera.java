/*
 * Moves or animates a Google Maps camera so it shows measured points or a single point. It also
 * stores the last viewed bounds in default shared preferences as two WKT-encoded corner points.
 * Fitting methods build a LatLngBounds from a point list and apply it with pixel padding, falling
 * back to a fixed zoom for a single point. The MOVE and ANIMATE constants choose between an
 * instant jump and an animation. Methods that post to the main looper can be called from a worker
 * thread, while toMeasure, toPoint and centerMeasurementInstant act on the map at once on the
 * calling thread.
 */
package lt.bratero.fieldsareameasure.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.maps.android.SphericalUtil;

import java.util.List;

import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer;

public class Camera {

    /**
     * Both corners are stored as WKT strings under the two SP_KEY constants, and commit() writes
     * synchronously, so a later getLastBounds sees them. A null bounds or context leaves the
     * stored values untouched.
     */
    public static void setLastBounds(Context context, LatLngBounds bounds) {
        if (bounds == null || context == null) return;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(SP_KEY_NORTH_EAST, WktUtils.INSTANCE.poiPoints2WKT(bounds.northeast));
        editor.putString(SP_KEY_SOUTH_WEST, WktUtils.INSTANCE.poiPoints2WKT(bounds.southwest));
        editor.commit();
    }

    /**
     * With both keys removed, getLastBounds reports null afterwards.
     */
    public static void resetLastBounds(Context context) {
        if (context == null) return;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(SP_KEY_NORTH_EAST);
        editor.remove(SP_KEY_SOUTH_WEST);
        editor.commit();
    }

    public interface GetDataListener<T> {
        void onData(T data);
    }

    /**
     * Reads the stored corners on a new background thread and calls the listener on that same
     * thread, so UI or map work inside onData must be posted back to the main thread. A null
     * context returns without ever calling the listener.
     */
    public static void getLastBounds(Context context, GetDataListener<LatLngBounds> listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (context == null) return;
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                String stringNorthEast = prefs.getString(SP_KEY_NORTH_EAST, null);
                String stringSouthWest = prefs.getString(SP_KEY_SOUTH_WEST, null);
                if (stringNorthEast == null | stringSouthWest == null) {
                    listener.onData(null);
                    return;
                }
                // Each stored string is parsed back and its first point taken; the bounds are
                // rebuilt with southwest first, the order the LatLngBounds constructor expects.
                LatLng northEast = WktUtils.INSTANCE.getWKT2Points(stringNorthEast).get(0);
                LatLng southWest = WktUtils.INSTANCE.getWKT2Points(stringSouthWest).get(0);
                if (northEast == null || southWest == null) {
                    listener.onData(null);
                    return;
                }
                listener.onData(new LatLngBounds(southWest, northEast));
            }
        }).start();
    }

    /**
     * Pixel padding for the first of the two MOVE jumps in toMeasure; PADDING is used for the
     * final view and for animations.
     */
    private static final int START_PADDING = 80;
    public static final int MOVE = 1;
    public static final int ANIMATE = 2;

    /**
     * Preference keys for the saved corners; renaming them leaves previously stored bounds unread.
     */
    public static final String SP_KEY_NORTH_EAST = "sp_ket_n_e";
    public static final String SP_KEY_SOUTH_WEST = "sp_ket_s_w";
    private static final int PADDING = 60;
    /**
     * Zoom used when toMeasure gets exactly one point, where a bounds fit would have no area to
     * frame.
     */
    private static final float POINT_ZOOM_LEVEL = 18;

    public static void zoomToMyLocation(ActivityDrawer activityDrawer, GoogleMap map, int moveType) {
    }

    public static void toMeasures(int mode) {
        toMeasures(mode, getBounds());
    }

    public static LatLngBounds getBounds() {
        return null;
    }

    public static void toMeasures(int mode, LatLngBounds bounds) {
    }

    /**
     * The builder throws IllegalStateException on an empty list, so callers must pass at least one
     * point.
     */
    public static LatLngBounds getBounds(List<LatLng> points) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        return builder.build();
    }


    public static void toMeasure(GoogleMap map, List<LatLng> points, int mode) {
        toMeasure(map, points, mode, START_PADDING, PADDING);
    }

    /**
     * With exactly one point the camera jumps to it at zoom 18 whatever the mode. Otherwise bounds
     * are rebuilt after each include, so they become non-null as soon as any point is seen; three
     * points give three builds, the last one spanning all three. An empty list leaves bounds null
     * and the camera unmoved.
     */
    public static void toMeasure(GoogleMap map, List<LatLng> points, int mode, int startPadding, int padding) {
        if (points.size() == 1) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(points.get(0), POINT_ZOOM_LEVEL));
            return;
        }

        LatLngBounds bounds = null;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
            bounds = builder.build();
        }

        // Setting this listener replaces any camera-idle listener set on the map earlier.
        map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
            }
        });
        // Exceptions from the camera update are recorded in Crashlytics and swallowed, so the
        // caller sees no error.
        try {
            if (bounds != null && mode == ANIMATE) {
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
            } else if (bounds != null && mode == MOVE) {
                // MOVE jumps twice, first with startPadding and then with padding, so the view
                // left on screen is the second one.
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, startPadding));
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Posted to the main looper, so the points list is read only when the runnable runs. Framing
     * uses the given width and height in pixels instead of the map view's own size.
     */
    public static void centerMeasurement(final GoogleMap map, final List<LatLng> points, final int mode, final int width, final int height, final int padding) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LatLngBounds bounds = null;
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LatLng point : points) {
                    builder.include(point);
                    bounds = builder.build();
                }
                if (bounds != null && mode == ANIMATE) {
                    map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding));
                } else if (bounds != null && mode == MOVE) {
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding));
                }

            }
        });
    }

    /**
     * Same posting and bounds rules as the overload above, but framing uses the map view's own
     * size.
     */
    public static void centerMeasurement(final GoogleMap map, final List<LatLng> points, final int mode, final int padding) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LatLngBounds bounds = null;
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LatLng point : points) {
                    builder.include(point);
                    bounds = builder.build();
                }
                if (bounds != null && mode == ANIMATE) {
                    map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
                } else if (bounds != null && mode == MOVE) {
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
                }

            }
        });
    }

    /**
     * distance ends as the largest distance in meters from the first point to any point, because
     * previousPoint is set once and never advanced. For example, points 4 m and 9 m from the first
     * give 9, which is not over 10, so the camera moves to the first point at zoom 17; a point 25
     * m away would make it fit the bounds instead.
     */
    public static void centerMeasurementInstant(GoogleMap map, List<LatLng> points, int padding) {
        LatLng previousPoint = null;
        LatLngBounds bounds = null;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        double distance = 0;
        for (LatLng point : points) {
            if (previousPoint == null) {
                previousPoint = point;
            }
            builder.include(point);

            double computeDistance = SphericalUtil.computeDistanceBetween(point, previousPoint);
            if (distance < computeDistance) {
                distance = computeDistance;
            }
        }
        // An empty list makes build() throw; the error is logged and bounds stays null, and with
        // previousPoint also null the camera does not move.
        try {
            bounds = builder.build();
        } catch (IllegalStateException e) {
            Log.e("Camera.java", "meaasurement was empty");
        }

        if (bounds != null && distance > 10) {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
        } else {
            if (previousPoint != null)
                toPoint(map, previousPoint, MOVE);
        }
    }


    /**
     * Uses zoom 17; the camera update is posted to the main looper and applied later.
     */
    public static void centerPoint(final GoogleMap map, final LatLng point, final int mode) {
        centerPoint(map, point, mode, 17);
    }

    public static void centerPoint(final GoogleMap map, final LatLng point, final int mode, final int zoom) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mode == ANIMATE) {
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(point, zoom));
                } else if (mode == MOVE) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, zoom));
                }
            }
        });
    }

    public static void toPoint(GoogleMap map, LatLng point, int mode) {
        toPoint(map, point, mode, 17);
    }

    /**
     * Applies at once on the calling thread; a mode other than MOVE or ANIMATE does nothing.
     */
    public static void toPoint(GoogleMap map, LatLng point, int mode, int zoomLevel) {
        if (mode == ANIMATE) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(point, zoomLevel));
        } else if (mode == MOVE) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, zoomLevel));
        }

    }
}
