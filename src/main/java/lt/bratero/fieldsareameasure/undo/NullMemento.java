/*
 * Memento standing for no saved state, reporting itself as nil.
 */
package lt.bratero.fieldsareameasure.undo;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class NullMemento extends AbstractMemento {
	
	@Override
	public List<LatLng> getSavedState() {
        // Fresh mutable list each call, never shared.
        return new ArrayList<>();
	}

    @Override
    public boolean isNil() {
        return true;
    }
}
