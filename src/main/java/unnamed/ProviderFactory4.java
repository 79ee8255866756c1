/*
 * Supplies a new SettingsStore on every get call, built from a Context fetched from the provider
 * at that moment and a freshly created Clock.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory4 implements Extendable {
    private final Provider provider;

    public ProviderFactory4(ProviderSource provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        Context context = (Context) provider.get();

        Clock clock = ClockFactory.create();

        return new SettingsStore(context, clock);
    }
}
