/*
 * Decodes an image source through the platform ImageDecoder, passing width, height and options to
 * a header listener, and wraps the result only when it is an animated drawable.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.util.ArrayList;

public final class AnimatedDecoder {
    public final ResourcePool bitmapPool;
    public final ArrayList frames;

    public AnimatedDecoder(ArrayList frames, ResourcePool bitmapPool) {
        this.frames = frames;
        this.bitmapPool = bitmapPool;
    }

    public static AnimatedDrawableResource decode(ImageDecoder.Source source, int width, int height, DecodeOptions options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new HeaderListener(width, height, options));
        if (drawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable)drawable);
        } else {
            // Any other drawable type goes to ErrorHelper.fail with a message, and null is
            // returned if that call comes back.
            ErrorHelper.fail(drawable, "Received unexpected drawable type for animated image, failing: ");
            return null;
        }
    }
}
