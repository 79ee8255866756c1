/*
 * Idle state of the GPS start/stop button. Its constructor shows the play icon and the start label
 * on the controller's button and adds a signal-lost view to the main frame. When a map exists,
 * doAction takes that view out, installs StopGps as the controller's state and turns measuring and
 * camera tracking on. The controller must already be in Data before this state is built, since the
 * constructor reads its button and text.
 */
package lt.bratero.fieldsareameasure.states.start_stop_gps_states;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import lt.bratero.fieldsareameasure.App;
import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.utils.Animations;
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer;

public class StartGps implements StartStopGps {

    public static final String NAME = "start_gps";

    private View signalLostView;

    /**
     * Runs each time the controller returns to this state, so every StartGps adds its own
     * signal-lost view.
     */
    public StartGps() {
        Data.getInstance().getStartStopGpsController().getButton().setImageResource(R.drawable.ic_play_arrow_black_24dp);
        Data.getInstance().getStartStopGpsController().getText().setText(App.getContext().getString(R.string.map_start_measuring_btn));

        LayoutInflater inflater = (LayoutInflater) App.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The main frame is given as parent only for layout params. The view is attached by the
        // addView below and removed again when doAction leaves this state.
        signalLostView = inflater.inflate(R.layout.signal_lost, Data.getInstance().getMainFrame(), false);
        Data.getInstance().getMainFrame().addView(signalLostView);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void doAction() {

        // Without a map nothing changes: the state stays StartGps and only an error toast is
        // shown.
        if (Data.getInstance().getMap() == null) {
            Toast.makeText(App.getContext(), R.string.error_happen, Toast.LENGTH_LONG).show();
            return;
        }

        ActivityDrawer context = (ActivityDrawer) App.getContext();

        Data.getInstance().getMainFrame().removeView(signalLostView);

        // Constructing StopGps switches the icon and label to pause and stop before it becomes the
        // state.
        Data.getInstance().getStartStopGpsController().setState(new StopGps());
        // With measuring on, onLocationUpdate starts appending validated fixes to the shape.
        Data.getInstance().getStartStopGpsController().setIsMeasuring(true);
        Data.getInstance().getStartStopGpsController().setIsUserTracked(true);
    }

    private void showGpsLost(boolean show) {
        if (show) {
            Animations.blink(App.getContext(), signalLostView);
            signalLostView.setVisibility(View.VISIBLE);
        } else {
            Animations.bottomDown(App.getContext(), signalLostView);
            signalLostView.setVisibility(View.GONE);
        }
    }
}
