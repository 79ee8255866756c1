/*
 * Caches ResourceValue lookups keyed by class id and arguments. The constructor asks the
 * component's registry, cast to CacheFactory, for a cache whose loader is bound to this instance.
 * get wraps its inputs in a CacheKey and asks that cache. DEFAULT_KEYS is a one-element set built
 * when the class loads, from the default builtin component's package and class name.
 */
package unnamed;

import java.util.Set;

public final class ResourceCache {
    public static final Set DEFAULT_KEYS;
    public final ComponentContainer component;
    public final CacheFunction factory;

    static {
        ComponentInfo info = BuiltinNames.DEFAULT.get();
        DEFAULT_KEYS = SetOperations.setOf(new ClassId(info.getPackageName(), info.component.getClassName()));
    }

    public ResourceCache(ComponentContainer component) {
        this.component = component;
        // The registry must be a CacheFactory, or the cast throws while the object is being
        // constructed.
        this.factory = ((CacheFactory) component.registry).createCache(new CacheLoader(this, (byte) 9));
    }

    public final ResourceValue get(ClassId id, Arguments args) {
        // A null id throws NullPointerException before any key is built.
        id.getClass();
        CacheKey key = new CacheKey(id, args);
        return (ResourceValue) factory.invoke(key);
    }
}
