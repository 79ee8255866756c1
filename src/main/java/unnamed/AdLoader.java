/*
 * Sends an ad load request to an AdService, either through a background executor or directly on
 * the calling thread. loadAd initialises ConfigKeys with the context and then reads two settings.
 * Only when both are true does it hand the work to a LoadAdRunnable.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public final class AdLoader {
    public final Context context;
    public final AdService service;

    public AdLoader(Context context, AdService service) {
        this.context = context;
        this.service = service;
    }

    public final void loadAd(AdRequestHandler handler) {
        AdRequestConfig config = handler.config;
        Context ctx = this.context;
        ConfigKeys.init(ctx);
        if ((Boolean) FeatureFlags.adLoaderEnabled.get()) {
            ConfigKey key = ConfigKeys.loadOnBackgroundThread;
            ConfigHolder2 holder = ConfigHolder2.instance;
            if ((Boolean) holder.config.get(key)) {
                // The runnable receives this loader and the config. Returning here skips the
                // direct call below, so each call to loadAd requests the ad once.
                BackgroundExecutors.executor.execute(new LoadAdRunnable(this, config, (byte) 17));
                return;
            }
        }
        // This path runs when either setting is off. The request is built and sent synchronously,
        // and a RemoteException is only logged, so callers get no failure signal.
        try {
            AdService service = this.service;
            AdLoadRequest request = QrCodeEncoder.buildAdRequest(ctx, config);
            service.loadAd(request);
        } catch (RemoteException e) {
            String message = "Failed to load ad.";
            AdLog.error(message, e);
        }
    }
}
