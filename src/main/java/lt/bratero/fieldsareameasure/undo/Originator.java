/*
 * Holds the current list of map points and turns it into Memento snapshots and back.
 */
package lt.bratero.fieldsareameasure.undo;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Originator {

    private List<LatLng> state;


    public void setState(List<LatLng> state) {

        // Copies the elements into a new list, so later changes to the caller's list don't reach
        // state; a null argument throws.
        this.state = new ArrayList<LatLng>();

        for(LatLng ll : state){
            this.state.add(ll);
        }
    }

    public List<LatLng> getState(){
        return state;
    }

    public Memento saveToMemento(){
        // The memento gets the state list itself, not a copy, and a later setState replaces that
        // list rather than changing it.
        return new Memento(state);
    }

    public void restoreFromMemento(AbstractMemento memento){
        state = memento.getSavedState();
    }
}
