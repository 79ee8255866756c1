/*
 * Binder proxy that passes an IBinder, the Mobile Ads settings-manager creator interface name and
 * a byte tag to BaseStub.
 */
package unnamed;

import android.os.IBinder;

public final class MobileAdsSettingManagerProxy
    extends BaseStub
{
    public MobileAdsSettingManagerProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator", (byte) 8);
    }
}
