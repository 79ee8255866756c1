/*
 * A provider that builds a new ServiceOne on every get call from five other providers, supplying
 * an executor, a back-callback holder, a typed holder and two settings stores. Each dependency is
 * fetched from its own provider at that moment and cast to the type the constructor takes.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class EventWriterProvider implements InstanceProvider {
    public final InstanceProvider executorProvider;
    public final InstanceProvider callbackProvider;
    public final MultiFactoryProvider holderProvider;
    public final InstanceProvider firstStoreProvider;
    public final InstanceProvider secondStoreProvider;

    public EventWriterProvider(InstanceProvider executorProvider, InstanceProvider callbackProvider, MultiFactoryProvider holderProvider, InstanceProvider firstStoreProvider, InstanceProvider secondStoreProvider) {
        this.executorProvider = executorProvider;
        this.callbackProvider = callbackProvider;
        this.holderProvider = holderProvider;
        this.firstStoreProvider = firstStoreProvider;
        this.secondStoreProvider = secondStoreProvider;
    }

    /**
     * A provider that returns an object of the wrong type makes the matching cast throw
     * ClassCastException.
     */
    @Override
    public final Object get() {
        return new ServiceOne((Executor) this.executorProvider.get(), (BackCallbackHolder) this.callbackProvider.get(), (TypedHolder) this.holderProvider.get(), (SettingsStore) this.firstStoreProvider.get(), (SettingsStore) this.secondStoreProvider.get());
    }
}
