/*
 * Callback base whose notification methods default to doing nothing and whose onRequest defaults
 * to null, leaving only onMessage for subclasses to supply.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public abstract class MediaCallbackBase {
    public void onExtrasChanged(Bundle extras) {
    }

    public void onCustomAction(String customAction, Bundle extras) {
    }

    public void onMediaEvent(int eventType, Uri mediaId, boolean fallbackUri, Bundle options) {
    }

    public void onStateChanged(int state, int timeReached, Bundle request) {
    }

    public void onCommand(String command, Bundle arguments) {
    }

    public abstract void onMessage(int type, Bundle data);

    public Bundle onRequest(String type, Bundle data) {
        return null;
    }
};
