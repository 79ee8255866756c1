/*
 * FrameLayout subclass whose media-content and scale-type setters accept their arguments but leave
 * the view unchanged.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public void setMediaContent(PlaybackStatus content) {
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }
}
