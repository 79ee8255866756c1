/*
 * Package-private contract for decoding rectangular bitmap regions, reporting image size, and
 * releasing the decoder.
 */
package lt.aldeto.libraries.imagesubsampling.decoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

/**
 * Interface for region decoders.
 */
interface IBitmapRegionDecoder {
    /**
     * sRect selects the region to decode; options are passed as BitmapFactory settings.
     */
    Bitmap decodeRegion(Rect sRect, BitmapFactory.Options options);

    int getWidth();

    int getHeight();

    boolean isRecycled();

    void recycle();
}
