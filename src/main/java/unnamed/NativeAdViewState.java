/*
 * Mutable holder for one native ad view's state: its size, type and index, its loading, visibility
 * and readiness flags, its extras, its media and icon views, and the helpers bound to them.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class NativeAdViewState {
    public int height;
    public byte type;
    public boolean hasClickHandler;
    public boolean isLoading;
    public Bundle extras;
    public boolean isVisible;
    public boolean isReady;
    public boolean hasVideo;
    public int index;
    public int width;
    public View mediaView;
    public View iconView;
    public MediaLoader mediaLoader;
    public AdChoicesConfig adChoices;
    public NativeAdHolder nativeAd;
    public ImageBinder imageBinder;
}
