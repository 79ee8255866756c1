/*
 * Measuring state of the GPS button. Constructing it shows the pause icon and stop label; pressing
 * it installs StartGps, which restores the play icon and adds the signal-lost view, then clears
 * measuring so validated fixes are no longer appended.
 */
package lt.bratero.fieldsareameasure.states.start_stop_gps_states;

import lt.bratero.fieldsareameasure.App;
import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.R;

public class StopGps implements StartStopGps {
    public static final String NAME = "stop_gps";

    public StopGps() {
        Data.getInstance().getStartStopGpsController().getButton().setImageResource(R.drawable.ic_pause_black_24dp);
        Data.getInstance().getStartStopGpsController().getText().setText(App.getContext().getString(R.string.map_stop_measuring_btn));
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void doAction() {
        Data.getInstance().getStartStopGpsController().setState(new StartGps());
        Data.getInstance().getStartStopGpsController().setIsMeasuring(false);
    }

}
