/*
 * Provider that builds a new object on every get from an ad configuration and a supplied source,
 * chosen by mode. Mode 0 pairs the configuration with settings, mode 1 with an entry source, and
 * any other mode wraps a Context, an empty set and the configuration in a ContextCache.
 */
package unnamed;

import android.content.Context;

import java.util.HashSet;

public final class ProviderFactory2 implements Provider {
    public final byte mode;
    public final SourceSupplier source;
    public final LazyFieldSupplier executor;

    /**
     * Sets mode 2, so get takes the default branch, and the source must then supply a Context.
     */
    public ProviderFactory2(SourceFactory source, LazyFieldSupplier executor) {
        this.mode = 2;
        this.source = source;
        this.executor = executor;
    }

    @Override
    public final Object get() {
        byte mode = this.mode;
        LazyFieldSupplier executor = this.executor;
        SourceSupplier source = this.source;
        switch (mode) {
            case 0: {
                AdConfiguration configuration = executor.getMessageLite();
                Settings settings = ((SettingsSource) source).get();
                return new SettingsPair(configuration, settings);
            }
            case 1: {
                AdConfiguration configuration = executor.getMessageLite();
                EntrySource entries = (EntrySource) source.get();
                return new EntryHolder(configuration, entries);
            }
            default: {
                Context context = (Context) source.get();
                AdConfiguration configuration = executor.getMessageLite();
                // Each call creates a new empty HashSet, so caches built by separate calls never
                // share one.
                return new ContextCache(context, new HashSet(), configuration);
            }
        }
    }

    public ProviderFactory2(LazyFieldSupplier executor, SourceSupplier source, byte mode) {
        this.mode = mode;
        this.executor = executor;
        this.source = source;
    }
}
