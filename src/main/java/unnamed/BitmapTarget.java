/*
 * Receives bitmaps through k and discards them; the constructor only forwards its flag.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapTarget extends EmptyMarker2 {
    @Override
    public final void k(final Bitmap bitmap) {
    }

    public BitmapTarget(byte flag) {
        super(flag);
    }
}
