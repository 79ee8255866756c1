/*
 * Delete mode of the add/delete toggle: the constructor shows the delete icon on the controller's
 * button, and doAction removes the tapped point from the current measuring's shape.
 */
package lt.bratero.fieldsareameasure.states.add_delete_states;

import android.widget.Toast;

import com.google.android.gms.maps.model.Marker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import lt.bratero.fieldsareameasure.App;
import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.R;

public class DeleteState implements AddDeleteState {

    public DeleteState(){
        AddDeleteStatesController b = Data.getInstance().getAddDeleteState();
        //noinspection ConstantConditions

        try {
            b.getButton().setImageResource(R.drawable.ic_delete_white_24dp);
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
        // A missing marker gets a short toast, and nothing is deleted.
        if(clickedMarker == null){
            Toast.makeText(App.getContext(), R.string.marker_not_selected, Toast.LENGTH_SHORT).show();
            return;
        }
        if(Data.getInstance().getCurrentMeasuring() != null){
            Data.getInstance().getCurrentMeasuring().getHelper().deleteShapePoint(clickedMarker);
        } else {
            Toast.makeText(App.getContext(),R.string.error_happen, Toast.LENGTH_LONG).show();
        }
    }
}
