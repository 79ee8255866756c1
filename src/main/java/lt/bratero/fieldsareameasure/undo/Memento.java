/*
 * Wraps a list of LatLng points as a snapshot that Caretaker stores and Originator restores from.
 */
package lt.bratero.fieldsareameasure.undo;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class Memento extends AbstractMemento {

    public Memento(List<LatLng> saveStateToMemento) {
        points = saveStateToMemento;
    }

    @Override
    public List<LatLng> getSavedState() {
        return points;
    }

    @Override
    public String toString(){
        return "points=" + points.toString() + "\n";
    }

    @Override
    public boolean isNil() {
        // Fixed false for every snapshot built from a point list.
        return false;
    }
}
