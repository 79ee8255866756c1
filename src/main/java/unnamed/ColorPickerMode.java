/*
 * Enumerates four picker modes; reordering the constants changes their ordinals.
 */
package unnamed;

public enum ColorPickerMode {
	SELECTION, CREATION, COLOR_SELECTION, CUSTOM_COLOR;

	private ColorPickerMode() {
	}
}
