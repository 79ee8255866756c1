package unnamed;

import android.graphics.Canvas;

// Canvas that always reports itself as hardware accelerated
public final class HardwareCanvas extends Canvas {

    /**
     * Only this query changes; every drawing call is inherited unchanged from Canvas.
     */
    @Override
    public boolean isHardwareAccelerated() {
        return true;
    }
}
