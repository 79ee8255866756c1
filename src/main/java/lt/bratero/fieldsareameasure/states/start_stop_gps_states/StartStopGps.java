/*
 * State of the GPS start/stop button: a name plus its press action.
 */
package lt.bratero.fieldsareameasure.states.start_stop_gps_states;

public interface StartStopGps {

    String getName();
    void doAction();
}
