/*
 * Provider that builds a new object on each get(), choosing what to build by kind. Kind 0 combines
 * a Context, a SettingsStore and an AppStore into a TypedHolder. Any other kind builds a
 * ServiceFactory5 from a new ClockSource, a new IdGenerator and three services. Both branches read
 * all three wrapped providers, but the default branch casts them to specific provider types, so
 * the field names only fit kind 0.
 */
package unnamed;

import android.content.Context;

public final class MultiFactoryProvider implements w17 {
    public final byte kind;

    public final w17 contextProvider;
    public final w17 settingsProvider;
    public final w17 storeProvider;

    public MultiFactoryProvider(w17 context, w17 settings, w17 store, byte kind) {
        super();
        this.kind = kind;
        this.contextProvider = context;
        this.settingsProvider = settings;
        this.storeProvider = store;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        w17 store = this.storeProvider;
        w17 settings = this.settingsProvider;
        w17 context = this.contextProvider;

        Object result;
        switch (kind) {
            case 0:
                Context appContext = (Context) context.get();
                SettingsStore settingsStore = (SettingsStore) settings.get();
                // The store provider must be a ProviderWrapper2, or this cast throws
                // ClassCastException.
                AppStore appStore = (AppStore) ((ProviderWrapper2) store).get();

                result = new TypedHolder(appContext, settingsStore, appStore, (byte) 12);
                break;
            default:
                ClockSource clockSource = new ClockSource((byte) 21);
                IdGenerator idGenerator = new IdGenerator((byte) 20);
                ServiceOne serviceOne = (ServiceOne) ((ServiceOneProvider) context).get();
                OverlayCache overlayCache = (OverlayCache) ((ServiceTwoProvider) settings).get();
                ServiceThree serviceThree = (ServiceThree) ((ServiceThreeProvider) store).get();

                result = new ServiceFactory5(clockSource, idGenerator, serviceOne, overlayCache, serviceThree);
        }

        return result;
    }
}
