package lt.bratero.fieldsareameasure.states.add_delete_states;

import com.google.android.gms.maps.model.Marker;

/**
 * Add delete point manager
 *
 */
public interface AddDeleteState {

	/**
	 * Performs the state's action on the selected marker
	 *
	 * @param marker Selected marker
	 */
	void doAction(Marker marker);

}
