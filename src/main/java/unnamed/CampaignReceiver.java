/*
 * Reports whether the campaign tracking receiver is enabled by passing that receiver's class name
 * to zzff.zzi. The first answer is cached in a static Boolean, so every later call returns it
 * without checking again.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.google.android.gms.internal.gtm.zzff;

public abstract class CampaignReceiver extends BroadcastReceiver {

  static Boolean cachedEnabled;

  public static boolean isCampaignReceiverEnabled(Context context) {
    Preconditions2.checkNotNull(context);

    // Once it is set, the cached value is returned for the rest of the process and is never
    // refreshed.
    if (cachedEnabled != null) {
      return cachedEnabled;
    }

    boolean enabled =
        zzff.zzi(context, "com.google.android.gms.analytics.CampaignTrackingReceiver", true);

    cachedEnabled = enabled;
    return enabled;
  }
}
