/*
 * Relays each checked-state change to the listener held in the wrapped chip's field n, passing the
 * same button and state through unchanged.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    // Forwards the check state change to the chip's own listener, if any
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Rect rect = Chip.F;
        CompoundButton.OnCheckedChangeListener listener = chip.n;
        // The field is read on every call, so a listener assigned after construction is still
        // reached; while it is null the change is dropped.
        if (listener != null) {
            listener.onCheckedChanged(compoundButton, isChecked);
        }
    }

}
