package lt.aldeto.libraries.imagesubsampling.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * Interface for image region decoding classes, allowing the default {@link android.graphics.BitmapRegionDecoder}
 * based decoder to be replaced with a custom decoder.
 */
public interface ImageRegionDecoder {

    /**
     * Initialise the decoder.
     * @param context Application context.
     * @param uri URI of the image.
     * @return Dimensions of the image, in a point where X and Y represent the subject dimensions.
     * @throws Exception if the decoder cannot be initialised.
     */
    Point init(Context context, Uri uri) throws Exception;

    /**
     * Decode a region from the subject image.
     * @param sRect Sample area - the desired region of the subject to decode.
     * @param sampleSize Downsampling scale - typically this is 2 for 1/2, 4 for 1/4 etc.
     * @return the decoded section of the picture as a Bitmap.
     */
    Bitmap decodeRegion(Rect sRect, int sampleSize);

    /**
     * Decoding won't begin until this returns true.
     * @return true if the decoder is ready, false otherwise.
     */
    boolean isReady();

    /**
     * Free up resources. {@link #decodeRegion(android.graphics.Rect, int)} and {@link #isReady()} should
     * not be called after this.
     */
    void recycle();

}
