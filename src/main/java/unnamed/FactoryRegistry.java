/*
 * Fills the shared FactoryTable once, when the class loads, mapping seven classes (FactoryRegistry
 * itself among them) to fixed instances. Six of these are holder INSTANCE fields, and LogEntry
 * maps to LogEventEncoder.instance.
 */
package unnamed;

import java.util.HashMap;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class FactoryRegistry {

    public static final FactoryTable factories;

    static {
        HashMap objectFactories = new HashMap();
        HashMap removeFactories = new HashMap();

        objectFactories.put(FactoryRegistry.class, FactoryRegistryHolder.INSTANCE);
        removeFactories.remove(FactoryRegistry.class);
        objectFactories.put(ComponentModel.class, ComponentHolder.INSTANCE);
        removeFactories.remove(ComponentModel.class);
        objectFactories.put(EventModel.class, EventHolder.INSTANCE);
        removeFactories.remove(EventModel.class);
        objectFactories.put(LogEntry.class, LogEventEncoder.instance);
        removeFactories.remove(LogEntry.class);
        objectFactories.put(MetricModel.class, MetricHolder.INSTANCE);
        removeFactories.remove(MetricModel.class);
        objectFactories.put(ConfigModel.class, ConfigHolder.INSTANCE);
        removeFactories.remove(ConfigModel.class);
        objectFactories.put(SessionModel.class, SessionHolder.INSTANCE);
        removeFactories.remove(SessionModel.class);
        // Both maps are copied into new HashMaps before FactoryTable receives them. The second map
        // only ever gets remove calls, so it is empty.
        factories = new FactoryTable(new HashMap(objectFactories), new HashMap(removeFactories));
    }

}
