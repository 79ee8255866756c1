package lt.bratero.fieldsareameasure.states.add_delete_states;

import android.widget.ImageButton;

/**
 * Holds the add/delete button and the current state. Each state's constructor changes this
 * button's icon.
 */
public class AddDeleteStatesController {

	private ImageButton button;
	private AddDeleteState state;

	/**
	 * Constructor
	 *
	 * @param button Button for delete or add point
	 */
	public AddDeleteStatesController(ImageButton button){
		this.button = button;
	}



	/**
	 * @return Button for delete or add point
	 */
	public ImageButton getButton() {
		return button;
	}

	public AddDeleteState getState() {
		return state;
	}

	public void setState(AddDeleteState state) {
		this.state = state;
	}
}
