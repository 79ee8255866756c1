/*
 * Computes area, perimeter and distance from the current measurement's shape points with
 * Mathematics and writes them into text views found in the main frame. getInstance lazily creates
 * one shared instance backed by an AppSmartQuantity built from the app's measurement system. The
 * do methods run their calculation synchronously on the caller's thread and only when a
 * measurement exists. Each result is turned into a UnitVariable and posted to its view, so the
 * text changes on the view's thread. Any exception is logged and reported to Crashlytics, leaving
 * the shown values unchanged.
 */
package lt.bratero.fieldsareameasure.utils;

import android.util.Log;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import lt.aldeto.libraries.unitslibrary.UnitVariable;
import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.App;
import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.R;

public class Calculations {
    private static final String TAG = "Calculations";
    private AppSmartQuantity smartQuantity;
    /**
     * Filled lazily by getInstance; because it is public, assigning it directly replaces the
     * instance every caller gets.
     */
    public static Calculations instance;

    public Calculations(AppSmartQuantity smartQuantity) {
        this.smartQuantity = smartQuantity;
    }

    /**
     * Area and perimeter come from the same point list. Any exception, including a measurement
     * cleared after the caller's null check, is caught so the shown values simply stay as they
     * were.
     */
    private Runnable mAreaCalculationRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                double area = Mathematics.calculateArea(Data.getInstance().getCurrentMeasuring().getHelper().getShape().getPoints());
                double perimeter = Mathematics.calculatePerimeter(Data.getInstance().getCurrentMeasuring().getHelper().getShape().getPoints());

                // Only getValue() of this square-metre UnitVariable is passed on; getSmartArea
                // returns the UnitVariable that is shown.
                UnitVariable areaVariable = new UnitVariable(area, Units.getInstance().SQUARE_METERS);

                setAreaValue(smartQuantity.getSmartArea(areaVariable.getValue()));
                setPerimeterValue(smartQuantity.getSmartDistance(perimeter));
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "Failed to to perform calculations...");
                FirebaseCrashlytics.getInstance().log("Failed to to perform calculations...");
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    };

    /**
     * Computes the path length over the shape points for distance measurements; failures are
     * handled the same way as for area.
     */
    private Runnable mDistanceCalculationRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                double distance = Mathematics.calculateDistance(Data.getInstance().getCurrentMeasuring().getHelper().getShape().getPoints());

                setDistanceValue(smartQuantity.getSmartDistance(distance));
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "Failed to to perform calculations...");
                FirebaseCrashlytics.getInstance().log("Failed to to perform calculations...");
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    };

    /**
     * Singleton-like access, creates the instance on first call.
     */
    public synchronized static Calculations getInstance() {
        // synchronized keeps two threads from each creating an instance; the AppSmartQuantity is
        // built once, on the first call.
        if (instance == null) {
            instance = new Calculations(new AppSmartQuantity(App.getMeasurementSystemProvider()));
        }

        return instance;
    }

    /**
     * The calculation runs on the calling thread; only the text updates are posted to the views.
     */
    public void doDistanceCalculations() {
        if (Data.getInstance().getCurrentMeasuring() != null) {
            mDistanceCalculationRunnable.run();
            Log.d(TAG, "doDistanceCalculations: ");
        }
    }

    public void doAreaCalculations() {
        if (Data.getInstance().getCurrentMeasuring() != null) {
            mAreaCalculationRunnable.run();
            Log.d(TAG, "doAreaCalculations: ");
        }
    }

    /**
     * post queues the update on the view's thread; when the view can't be found the value is
     * dropped. The text is the rounded value, a space and the unit name, as in the perimeter and
     * area setters.
     */
    private void setDistanceValue(UnitVariable distanceValue) {
        final TextView view = getDistanceValueTextView();
        if (view != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    String text = distanceValue.getRoundedValue() + " " + distanceValue.getUnit().getName();
                    view.setText(text);
                }
            });
        }
    }

    private void setPerimeterValue(UnitVariable perimeterValue) {
        final TextView view = getPerimeterValueTextView();
        if (view != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    String text = perimeterValue.getRoundedValue() + " " + perimeterValue.getUnit().getName();
                    view.setText(text);
                }
            });
        }
    }

    private void setAreaValue(UnitVariable areaValue) {
        final TextView view = getAreaValueTextView();
        if (view != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    String text = areaValue.getRoundedValue() + " " + areaValue.getUnit().getName();
                    view.setText(text);
                }
            });
        }
    }

    /**
     * Returns null when the main frame isn't set or has no view with resId; the setters then skip
     * the update.
     */
    private TextView getTextView(int resId) {
        TextView view = null;
        if (Data.getInstance().getMainFrame() != null) {
            view = (TextView) Data.getInstance().getMainFrame()
                    .findViewById(resId);
        }
        return view;
    }

    private TextView getDistanceValueTextView() {
        return getTextView(R.id.distance);
    }

    private TextView getPerimeterValueTextView() {
        return getTextView(R.id.perimeter);
    }

    private TextView getAreaValueTextView() {
        return getTextView(R.id.area);
    }
}
