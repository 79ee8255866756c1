/*
 * Replaces the single active map overlay GUI kept in Data with a new one, chosen by an integer
 * mode code. Each build first clears the previous GUI. Then, depending on the mode, it stores the
 * current measurement in Data, switches the map states controller to a matching state, lets the
 * new GUI inflate itself into the main frame, and finally registers it in Data so the next build
 * can clear it.
 */
package lt.bratero.fieldsareameasure.gui;

import lt.bratero.fieldsareameasure.App;
import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;
import lt.bratero.fieldsareameasure.models.measurements.LineGPSModel;
import lt.bratero.fieldsareameasure.states.map_states.GpsDrawingState;
import lt.bratero.fieldsareameasure.states.map_states.PoiGpsState;
import lt.bratero.fieldsareameasure.states.map_states.PoiPlacingState;

public class GuiFactory {
    private Gui gui;
    /**
     * Modes 1 and 3 use currentMeasurement, mode 4 uses it when it is non-null, modes 2 and 5
     * create a fresh model, and mode 7 ignores it. A code with no case, such as 6, still clears
     * the old GUI and leaves Data with no GUI.
     */
    public void buildGui(int guiType, MeasurementModelInterface currentMeasurement){
        // Clearing has to come first because the shown GUIs' clearGui nulls the current
        // measurement and resets the map click listeners; done after the new setup, it would wipe
        // the new state.
        if(Data.getInstance().getGui() != null){
            Data.getInstance().getGui().clearGui();
            Data.getInstance().setGui(null);
        }
        switch (guiType){
            // manual drawing
            case 1:{
                gui = new ManualGui();
                Data.getInstance().setCurrentMeasuring(currentMeasurement);
                gui.setGui(App.getContext(), Data.getInstance().getMainFrame(), currentMeasurement);
                Data.getInstance().setGui(gui);
                break;
            }
            // GPS measuring
            case 2:{
                // GPS mode always starts a new empty LineGPSModel and passes that same instance to
                // both Data and the GUI.
                gui = new GpsGui();
                LineGPSModel lineGPSModel = new LineGPSModel();
                Data.getInstance().setCurrentMeasuring(lineGPSModel);
                Data.getInstance().getMapStatesController().setCurrentState(new GpsDrawingState());
                gui.setGui(App.getContext(), Data.getInstance().getMainFrame(), lineGPSModel);
                Data.getInstance().setGui(gui);
                break;
            }
            // selected measurement
            case 3:
                gui = new MeasureSelectedGui();
                Data.getInstance().setCurrentMeasuring(currentMeasurement);
                // This reads the measurement back from Data, which at this point is the
                // currentMeasurement stored just above.
                gui.setGui(App.getContext(), Data.getInstance().getMainFrame(), Data.getInstance().getCurrentMeasuring());
                Data.getInstance().setGui(gui);
                break;
            // manual POI placing
            case 4: {
                gui = new PoiManualGui();
                MeasurementModelInterface measurementModelInterface;
                // With no measurement given, a new POI model is created; otherwise the given one
                // is reused. The GUI receives null, so the model is reachable only through Data's
                // current measurement.
                if (currentMeasurement == null) {
                    measurementModelInterface = new RlPoiModel();
                } else {
                    measurementModelInterface = currentMeasurement;
                }
                Data.getInstance().setCurrentMeasuring(measurementModelInterface);
                Data.getInstance().getMapStatesController().setCurrentState(new PoiPlacingState());
                gui.setGui(App.getContext(), Data.getInstance().getMainFrame(), null);
                Data.getInstance().setGui(gui);
                break;
            }
            // GPS POI placing
            case 5: {
                gui = new PoiGpsGui();
                RlPoiModel rlPoiModel = new RlPoiModel();
                Data.getInstance().setCurrentMeasuring(rlPoiModel);
                Data.getInstance().getMapStatesController().setCurrentState(new PoiGpsState());
                gui.setGui(App.getContext(), Data.getInstance().getMainFrame(), null);
                Data.getInstance().setGui(gui);
                break;
            }
            // POI selected from search
            case 7: {
                // A search selection sets no current measurement and no map state; it only swaps
                // the GUI.
                gui = new SearchPoiSelectedGui();
                gui.setGui(App.getContext(), Data.getInstance().getMainFrame(), null);
                Data.getInstance().setGui(gui);
                break;
            }
        }
    }
}
