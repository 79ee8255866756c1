/*
 * Creates empty item, pending, queue and index collections, then builds one ComponentEntry for
 * each loader returned by ComponentLoaders.all(). The providers list is presized through
 * CollectionUtils.sizeOrDefault, with 10 as the fallback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ComponentRegistry {
    public final ArrayList<Object> items;
    public final ArrayList pending;
    public final LinkedHashMap index;
    public final ArrayList<Object> queue;

    public final ArrayList<ComponentEntry> providers;
    public int version;

    public ComponentRegistry(final int version) {
        this.version = version;
        items = new ArrayList<>();
        pending = new ArrayList<>(0);
        index = new LinkedHashMap<>(0);
        queue = new ArrayList<>(0);
        ComponentLoader.Companion.getClass();
        final Iterable loaded = ComponentLoaders.all();
        final ArrayList<ComponentEntry> providers = new ArrayList<>(CollectionUtils.sizeOrDefault(loaded, 10));
        for (ComponentLoader p : (Iterable<ComponentLoader>) loaded) {
            ((DefaultComponentLoader) p).getClass();
            providers.add(new ComponentEntry());
        }
        this.providers = providers;
    }

}
