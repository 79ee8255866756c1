/*
 * Carries a Bitmap as an ImageResult so it can go wherever an ImageResult is expected.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapHolder extends ImageResult {
    final Bitmap bitmap;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
