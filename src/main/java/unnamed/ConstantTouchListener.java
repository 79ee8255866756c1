/*
 * Touch listener whose answer depends only on the variant byte fixed at construction, never on the
 * view or the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ConstantTouchListener implements View.OnTouchListener {
    public final byte variant;

    public ConstantTouchListener(byte variant) {
        this.variant = variant;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Variants 0 and 1 consume every touch; any other byte declines it.
        switch (this.variant) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                return false;
        }
    }
}
