/*
 * Adapts an android.widget.Magnifier to MagnifierApi, forwarding dismiss, update and show to it
 * and packing its width and height into one long.
 */
package unnamed;

import android.widget.Magnifier;

public class MagnifierWrapper implements MagnifierApi {
    public final Magnifier magnifier;

    public MagnifierWrapper(Magnifier magnifier) {
        this.magnifier = magnifier;
    }

    public final void dismiss() {
        this.magnifier.dismiss();
    }

    // Width in the high 32 bits, height in the low 32 bits.
    public final long getSize() {
        return (long) magnifier.getWidth() << 32 | magnifier.getHeight() & 0xffffffffL;
    }

    public final void update() {
        this.magnifier.update();
    }

    @Override
    public void show(long sourceCenter, long magnifierCenter, float zoom) {
        // sourceCenter packs two float bit patterns, x in the high 32 bits and y in the low 32, so
        // a packed (10f, 20f) shows at 10f, 20f.
        this.magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (4294967295L & sourceCenter)));
    }
}
