/*
 * Base for mementos that keep a list of map coordinates as saved state.
 */
package lt.bratero.fieldsareameasure.undo;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public abstract class AbstractMemento {
    protected List<LatLng> points;

    public abstract List<LatLng> getSavedState();

    public abstract boolean isNil();
}
