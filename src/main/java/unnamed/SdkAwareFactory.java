/*
 * Creates Api28Impl on API level 28 or newer, and LegacyImpl otherwise.
 */
package unnamed;

import android.os.Build;

public final class SdkAwareFactory implements ImplFactory {
    @Override
    public final PlatformImpl create() {
        return Build.VERSION.SDK_INT >= 28 ? new Api28Impl() : new LegacyImpl();
    }
}
