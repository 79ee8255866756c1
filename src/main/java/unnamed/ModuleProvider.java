/*
 * Builds one of two objects from the same three injected modules. Which one is fixed by the mode
 * byte, and the mode is set by the constructor used: ping-sender provider second gives mode 0,
 * third gives mode 1. Each get call resolves the context, config and ping sender again and
 * constructs a new object.
 */
package unnamed;

import android.content.Context;

public final class ModuleProvider implements ServiceProvider {
    public final InstanceProvider pingSenderProvider;
    public final ContextModule StringProvider;
    public final ConfigModule configProvider;

    public ModuleProvider(ContextModule StringProvider, InstanceProvider pingSenderProvider, ConfigModule configProvider) {
        // The two constructors differ only in parameter order, so overload resolution alone
        // decides the mode; swapping the arguments changes what get returns.
        this.mode = (byte) 0;
        this.StringProvider = StringProvider;
        this.pingSenderProvider = pingSenderProvider;
        this.configProvider = configProvider;
    }

    public ModuleProvider(ContextModule StringProvider, ConfigModule configProvider, InstanceProvider pingSenderProvider) {
        this.mode = (byte) 1;
        this.StringProvider = StringProvider;
        this.configProvider = configProvider;
        this.pingSenderProvider = pingSenderProvider;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0: {
                Context context = this.StringProvider.context();
                CuiPingSender pingSender = (CuiPingSender) this.pingSenderProvider.get();
                ClientConfig config = this.configProvider.config();
                TimeSource timeSource = DefaultTimeSources.INSTANCE;
                // The shared default time source is checked for null before it is handed to the
                // dispatcher.
                NullChecks.checkNotNull(timeSource);
                return new CuiPingDispatcher(context, pingSender, config, timeSource);
            }
            // Every mode other than 0, not just 1, takes this branch and builds through AdCallback
            // created with byte 7.
            default: {
                Context context = this.StringProvider.context();
                ClientConfig config = this.configProvider.config();
                CuiPingSender pingSender = (CuiPingSender) this.pingSenderProvider.get();
                return new AdCallback((byte) 7).create(context, config, pingSender);
            }
        }
    }

    public final byte mode;
}
