/*
 * Receives a loaded bitmap for its target, or notice that the load was cleared.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapLoadListener {
    void onBitmapLoaded(LoadTarget loadTarget, Bitmap bitmap);

    void onLoadCleared();
}
