/*
 * Picks ad dimensions and a height cap for an AdRenderer, and starts a background task on each
 * load. startLoading queues an AdRunnable on the injected executor before the base loading runs.
 * resolveAdSize prefers cachedSize, then the tags when first-party checking is on, and otherwise
 * the first configured size; getMaxHeight consults two global flags and the config.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Iterator;
import java.util.concurrent.Executor;

public final class SizeResolver extends AdRenderer {
    public SizeOverride cachedSize;
    public final View anchorView;
    public final AdDimensions adSize;
    public final AdLoaderState loader;
    public final Executor executor;
    public final TaskScheduler scheduler;
    public final AdPresenter presenter;
    public final AdAnalytics analytics;
    public final AdSettings settings;
    public final Context context;

    public SizeResolver(KeyedEncoder strategy, Context context, AdDimensions adSize, View anchorView, AdLoaderState loader, AdPresenter presenter, AdAnalytics analytics, AdSettings settings, TaskScheduler scheduler, Executor executor) {
        super(strategy);
        this.context = context;
        this.anchorView = anchorView;
        this.loader = loader;
        this.adSize = adSize;
        this.presenter = presenter;
        this.analytics = analytics;
        this.settings = settings;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    @Override
    public final void startLoading() {
        // The task is handed to the executor before super.startLoading runs.
        AdRunnable task = new AdRunnable(this, (byte) 5);
        this.executor.execute(task);
        super.startLoading();
    }

    public final AdDimensions resolveAdSize() {
        SizeOverride override = this.cachedSize;
        AdDimensions adSize = null;
        if(override != null) {
            // A fluid override maps to fixed fluid dimensions; otherwise its width and height are
            // copied with fluid set to false.
            adSize = override.fluid ? new AdDimensions(-3, 0, true) : new AdDimensions(override.width, override.height, false);
        }
        else {
            if(this.adConfig.checkFirstParty) {
                // Any non-null tag containing "FirstParty" returns the first configured size; if
                // none does, the anchor view's current width and height are used. Each tag must be
                // a String, or the cast fails.
                Iterator iterator0 = this.adConfig.tags.iterator();
                while(true) {
                    if(!iterator0.hasNext()) {
                        View anchorView = this.anchorView;
                        return new AdDimensions(anchorView.getWidth(), anchorView.getHeight(), false);
                    }
                    Object tag = iterator0.next();
                    if(tag != null && ((String)tag).contains("FirstParty")) {
                        return (AdDimensions)this.adConfig.sizes.get(0);
                    }
                }
            }
            adSize = (AdDimensions)this.adConfig.sizes.get(0);
        }
        return adSize;
    }

    public final int getMaxHeight() {
        ConfigKey limitKey = ConfigKeys.HEIGHT_LIMIT_ENABLED;
        ConfigHolder2 holder = ConfigHolder2.INSTANCE;
        // Zero is returned only when the limit flag and adConfig.limitHeight are on and the allow
        // flag is off; every other case reads maxHeight from the response info.
        if((Boolean)holder.flags.get(limitKey) && adConfig.limitHeight) {
            ConfigKey allowKey = ConfigKeys.HEIGHT_LIMIT_ALLOWED;
            if(!(Boolean)holder.flags.get(allowKey)) {
                return 0;
            }
        }
        return ((AdRequestInfo)adRequest.response.info).maxHeight;
    }
}
