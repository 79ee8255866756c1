/*
 * Holds one shared Resource, built eagerly in the constructor and wrapped in a LazyProvider; get
 * returns the provider's value cast to Resource.
 */
package unnamed;

public final class ProviderSingleton implements Provider2 {
    public static final ProviderSingleton INSTANCE = new ProviderSingleton();
    public final LazyProvider provider;

    @Override
    public final Object get() {
        return (Resource) this.provider.value;
    }

    public ProviderSingleton() {
        LazyProvider lazyProvider;
        Resource resource = new Resource();
        lazyProvider = new LazyProvider(resource);
        this.provider = lazyProvider;
    }
}
