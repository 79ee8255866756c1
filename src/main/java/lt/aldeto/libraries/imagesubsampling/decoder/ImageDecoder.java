package lt.aldeto.libraries.imagesubsampling.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Interface for image decoding classes, allowing the default {@link android.graphics.BitmapFactory}
 * based decoder to be replaced with a custom decoder.
 */
public interface ImageDecoder {

    /**
     * Decode an image.
     * @param context Application context. Can be used to build a {@link android.content.ContentResolver}
     *                if required.
     * @param uri The URI of the image to be loaded.
     * @return The loaded bitmap.
     * @throws Exception if the image cannot be decoded.
     */
    Bitmap decode(Context context, Uri uri) throws Exception;

}
