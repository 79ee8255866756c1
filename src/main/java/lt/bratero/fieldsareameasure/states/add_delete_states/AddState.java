/*
 * Add mode of the add/delete toggle: the constructor puts the add icon on the controller's button.
 * doAction inserts side midpoints at the tapped marker, then hands control to a new DeleteState,
 * whose constructor swaps the icon back.
 */
package lt.bratero.fieldsareameasure.states.add_delete_states;

import com.google.android.gms.maps.model.Marker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.R;

public class AddState implements AddDeleteState {
    public AddState(){
        AddDeleteStatesController b =  Data.getInstance().getAddDeleteState();
        //noinspection ConstantConditions
        try {
            b.getButton().setImageResource(R.drawable.ic_add_white_24dp);
        } catch (NullPointerException e){
            if (Data.getInstance().getGui() != null) {
                FirebaseCrashlytics.getInstance().log(Data.getInstance().getGui().toString());
            }
            if (Data.getInstance().getCurrentMeasuring() != null) {
                FirebaseCrashlytics.getInstance().log(Data.getInstance().getCurrentMeasuring().toString());
            }
            FirebaseCrashlytics.getInstance().log("Weird state bug. Can't get button from Data.getAddDeleteState()");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    @Override
    public void doAction(Marker clickedMarker) {
        Data.getInstance().getCurrentMeasuring().getHelper().insertSideShapeMidPoints(clickedMarker);
        Data.getInstance().getAddDeleteState().setState(new DeleteState());
    }
}
