/*
 * Handler registered under the name storePicture that keeps the host's current activity; it never
 * reads params.
 */
package unnamed;

import android.app.Activity;

import java.util.Map;

public final class StorePictureHandler extends ObfuscatedKeyset {

    public final Activity activity;

    public StorePictureHandler(PluginHost host, Map params) {
        super(host, "storePicture", (byte) 17);
        this.activity = host.getActivity();
    }
}
