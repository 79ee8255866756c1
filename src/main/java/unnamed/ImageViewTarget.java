/*
 * Image target that writes a loaded image into its view, which it casts to ImageView, choosing the
 * setter from a mode byte fixed at construction.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public final class ImageViewTarget extends ImageTargetBase {

    /**
     * 0 means the image is a Bitmap; any other value means it is a Drawable.
     */
    public final byte mode;

    public ImageViewTarget(View view, byte mode) {
        super(view);
        this.mode = mode;
    }

    @Override
    public final void setImage(Object image) {

        // The cast must match the mode: passing a Drawable while mode is 0, or a Bitmap with any
        // other mode, throws ClassCastException before the view is touched.
        switch (mode) {

            case 0 : {
                Bitmap bitmap = (Bitmap) image;
                ((ImageView) view).setImageBitmap(bitmap);
                return;
            }

            default : {
                Drawable drawable = (Drawable) image;
                ((ImageView) view).setImageDrawable(drawable);
                return;
            }
        }
    }
}
