/*
 * Returning false on every decode error tells ImageDecoder to fail rather than show a partial
 * image.
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class NoOpPartialImageListener implements ImageDecoder.OnPartialImageListener {

    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return false;
    }
}
