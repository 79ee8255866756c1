/*
 * Drives the GPS measuring screen. setGui inflates the action and calculations bars, wires the
 * start/pause, add point and done buttons, registers the shared StartStopGpsController for
 * high-accuracy location updates and prepares a partial wake lock. Start/pause adjusts the add
 * point button and wake lock from the controller's state before letting that state act; done turns
 * the recorded path into a field or distance model and hands it to a new Gui. clearGui undoes
 * setGui and relies on the views and wake lock it created, with shared state held in the Data
 * singleton and the ActivityDrawer from App.getContext().
 */
package lt.bratero.fieldsareameasure.gui;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import lt.bratero.fieldsareameasure.App;
import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.MapClick;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.analytics.FirebaseAnalytics;
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.dialogs.ErrorDialogs;
import lt.bratero.fieldsareameasure.states.map_states.AreaDrawingState;
import lt.bratero.fieldsareameasure.states.map_states.DistanceDrawingState;
import lt.bratero.fieldsareameasure.states.start_stop_gps_states.StartGps;
import lt.bratero.fieldsareameasure.states.start_stop_gps_states.StartStopGpsController;
import lt.bratero.fieldsareameasure.utils.Animations;
import lt.bratero.fieldsareameasure.utils.gps.ShapeOptimizer;
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer;

public class GpsGui implements Gui {
    private static final String TAG = "GpsGui";

    private FrameLayout rootView;
    private View actionButtonsBar;
    private View calculationsBar;
    private Context context;
    private ActivityDrawer drawer;
    /**
     * Created at the end of setGui; acquired when recording starts and released on stop or in
     * clearGui.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * Inflated with attachToRoot false and then added explicitly, so calculationsBar holds the bar
     * itself rather than its parent.
     */
    private void addCalculationsBar(Context context, LayoutInflater inflater, FrameLayout frameLayout) {
        calculationsBar = inflater.inflate(R.layout.manual_path_calculations, frameLayout, false);
        frameLayout.addView(calculationsBar);
    }

    private void fakeMovement() {
        Location l = drawer.getLocationApiClient().getLastLocation();
        if (l != null) {
            l.setLatitude(l.getLatitude() + ((Math.random() * 0.001)));
            l.setLongitude(l.getLongitude() + ((Math.random() * 0.001)));
            drawer.getLocationApiClient().updateLocation(l);
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fakeMovement();
            }
        }, 15);
    }

    /**
     * Checks the point count, switches location back to balanced power, rebuilds the path as a new
     * model for the current tool, clears this screen and builds the result screen.
     */
    private void finishMeasurement() {

        Data data = Data.getInstance();
        // Without a measurement in progress only a toast is shown.
        if (data.getCurrentMeasuring() == null) {
            //TODO report error from error logging tool
            Toast.makeText(App.getContext(), R.string.error_happen, Toast.LENGTH_LONG).show();
            return;
        }
        // Type 1 needs at least 2 points, everything else at least 4
        int minPoints = data.getCurrentMeasuring().getType() == 1 ? 2 : 4;

        // For example a type 2 shape with 3 points fails here and only the notEnoughPoints dialog
        // appears.
        if (data.getCurrentMeasuring().getHelper().getShape().getPoints().size() >= minPoints) {
            ActivityDrawer drawer = (ActivityDrawer) App.getContext();
            drawer.getLocationApiClient().deactivate(Data.getInstance().getStartStopGpsController());
            drawer.getLocationApiClient().setRequestBalancedPowerAccuracy();

            GuiFactory guiFactory = new GuiFactory();
            MeasurementModelInterface meas  = null;
            // Tool 2 becomes a field model with area drawing and tool 1 a distance model with
            // distance drawing; the map state switches before the screen is cleared.
            switch (data.getTool()) {
                case 2:
                    meas  = new RlFieldModel();
                    data.getMapStatesController().setCurrentState(new AreaDrawingState());
                    break;
                case 1:
                    meas  = new RlDistanceModel();
                    data.getMapStatesController().setCurrentState(new DistanceDrawingState());
                    break;
            }

            // Read before clearGuiWithMeasure deletes the current measurement's helper, then
            // copied point by point into the new model.
            List<LatLng> pathPoints = data.getCurrentMeasuring().getHelper().getShape().getPoints();

            // Whatever this reduction changes in pathPoints is what the new model receives.
            ShapeOptimizer.pointsReductionByLineBearingDifference(pathPoints, 12, 0.7, 15);

            data.getGui().clearGuiWithMeasure();
            // clearGui just set StartGps; this null replaces it until the next setGui's
            // setButtonListeners assigns StartGps again.
            data.getStartStopGpsController().setState(null);

            if (meas != null) {
                for (LatLng ll : pathPoints) {
                    meas.getHelper().addShapePoint(ll);
                }
            } else {
                return;
            }
            // Builds a type 1 screen for the new model, while this screen reports type 2.
            guiFactory.buildGui(1, meas);
        } else {
            ErrorDialogs.notEnoughPoints(App.getContext());
        }
    }

    /**
     * Must run before the listener registration in setGui, because it creates the
     * StartStopGpsController stored in Data that setGui then registers.
     */
    private void setButtonListeners() {
        LinearLayout controlsParent = (LinearLayout) rootView.findViewById(R.id.controls_layout);
        LinearLayout startPauseLayout = (LinearLayout) controlsParent.findViewById(R.id.start_pause_layout);
        LinearLayout completeLayout = (LinearLayout) controlsParent.findViewById(R.id.done_layout);
        final LinearLayout addPointLayout = (LinearLayout) controlsParent.findViewById(R.id.add_point_layout);
        final ImageView addPointImage = (ImageView) addPointLayout.findViewById(R.id.add_point_icon);
        final TextView addPointText = (TextView) addPointLayout.findViewById(R.id.add_point_text);

        startPauseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is read before doAction, so it names the action about to happen:
                // start_gps means recording is starting.
                switch (Data.getInstance().getStartStopGpsController().getState().getName()) {
                    case "start_gps":
                        // While recording, manual points are disabled and greyed and the wake lock
                        // keeps the CPU awake; acquire has no timeout, so the stop branch or
                        // clearGui must release it.
                        addPointLayout.setEnabled(false);
                        addPointImage.setImageResource(R.drawable.ic_add_point_grey);
                        addPointText.setTextColor(ContextCompat.getColor(context, R.color.grey));
                        // TODO: Change to more optimal way to keep screen one or initiate after GPS start
                        wakeLock.acquire();
                        FirebaseAnalytics.INSTANCE.sendMapDrawStartGPS();
                        break;
                    case "stop_gps":
                        addPointLayout.setEnabled(true);
                        addPointImage.setImageResource(R.drawable.ic_add_point);
                        addPointText.setTextColor(ContextCompat.getColor(context, R.color.white));
                        FirebaseAnalytics.INSTANCE.sendMapDrawStopGPS();
                        // Releasing a wake lock that is not held throws, so it is checked first.
                        if (wakeLock.isHeld()) {
                            wakeLock.release();
                        }
                        break;
                }
                // The state's own action runs after the UI change in either branch.
                Data.getInstance().getStartStopGpsController().getState().doAction();
            }
        });

        addPointLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalytics.INSTANCE.sendMapDrawAddPoint();
                Data.getInstance().getStartStopGpsController().addPoint(context);
            }
        });

        completeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishMeasurement();
            }
        });

        ImageView startStopIconImageView = (ImageView) rootView.findViewById(R.id.start_pause_icon);
        TextView startStopTextView = (TextView) rootView.findViewById(R.id.start_pause_text);
        // Each call replaces the shared controller with one bound to this screen's start/pause
        // icon and text, starting in StartGps.
        Data.getInstance().setStartStopGpsController(new StartStopGpsController(startStopIconImageView, startStopTextView));
        Data.getInstance().getStartStopGpsController().setState(new StartGps());
    }

    /**
     * Animates the bars out and removes them, restores free-mode map listeners, stops location
     * updates to the controller at balanced power, frees the wake lock and resets the controller
     * to StartGps; setGui must have run first.
     */
    @Override
    public void clearGui() {
        Animations.bottomDown(context, actionButtonsBar);
        Animations.topUp(context, calculationsBar);
        rootView.removeView(actionButtonsBar);
        rootView.removeView(calculationsBar);
        // With no map its click listeners are left as they are.
        if (Data.getInstance().getMap() != null) {
            Data.getInstance().getMap().setOnMapClickListener(MapClick.getFreeModeClick());
            Data.getInstance().getMap().setOnPolygonClickListener(MapClick.getFreeModeClickPolygon());
            Data.getInstance().getMap().setOnPolylineClickListener(MapClick.getFreeModeClickPolyline());
        }
        Data.getInstance().getStartStopGpsController().removeMarker();
        ActivityDrawer drawer = (ActivityDrawer) App.getContext();
        drawer.getLocationApiClient().deactivate(Data.getInstance().getStartStopGpsController());
        drawer.getLocationApiClient().setRequestBalancedPowerAccuracy();

        if (wakeLock.isHeld()) {
            wakeLock.release();
        }

        Data.getInstance().getStartStopGpsController().setState(new StartGps());
    }

    /**
     * Same as clearGui, then deletes the current measurement's helper when there is one.
     */
    @Override
    public void clearGuiWithMeasure() {
        clearGui();
        if (Data.getInstance().getCurrentMeasuring() != null) {
            Data.getInstance().getCurrentMeasuring().getHelper().delete();
        }
    }

    /**
     * The bar is added and buttons wired first, since setButtonListeners looks up views under
     * rootView and creates the controller registered below.
     */
    @Override
    public void setGui(Context context, FrameLayout rootView, MeasurementModelInterface meas) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View calculations = inflater.inflate(R.layout.gui_gps, null);
        this.context = context;
        this.rootView = rootView;
        this.actionButtonsBar = calculations;
        rootView.addView(actionButtonsBar);

        setButtonListeners();
        addCalculationsBar(context, inflater, rootView);

        Animations.bottomUp(context, actionButtonsBar);
        Animations.topDown(context, calculationsBar);

        //Request high accuracy.
        drawer = (ActivityDrawer) App.getContext();
        drawer.getLocationApiClient().addLocationListener(Data.getInstance().getStartStopGpsController());
        drawer.getLocationApiClient().requestHighAccuracy();
        // Marker clicks go to the dummy listener while this screen is shown.
        Data.getInstance().getMap().setOnMarkerClickListener(MapClick.getDummyClickListener());
        wakeLock = ((PowerManager) context.getSystemService(PowerManager.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "GpsGui");
    }

    /**
     * Identifies this screen as type 2.
     */
    @Override
    public int getType() {
        return 2;
    }
}
