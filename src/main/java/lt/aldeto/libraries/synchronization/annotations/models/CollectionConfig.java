/*
 * Holds one collection's parsed settings: its remote name, whether deletes are permanent, its
 * model class, and its field configs keyed by remote name.
 */
package lt.aldeto.libraries.synchronization.annotations.models;

import java.util.Map;

import lt.aldeto.libraries.synchronization.SynchronizableModelInterface;

import io.realm.log.RealmLog;

public class CollectionConfig {
    public final boolean deletePermanent;
    public final String collectionName;

    public final Map<String, CollectionItemAttributeConfig> attributes;
    public final Class<? extends SynchronizableModelInterface> collectionClass;

    public CollectionConfig(String collectionName, boolean deletePermanent, Map<String, CollectionItemAttributeConfig> attributes, Class<? extends SynchronizableModelInterface> collectionClass) {
        this.deletePermanent = deletePermanent;
        this.collectionName = collectionName;
        this.attributes = attributes;
        this.collectionClass = collectionClass;
    }

    /**
     * Lookup is by remote name, not by Java field name. A missing name is logged and returns null.
     */
    public CollectionItemAttributeConfig getFieldByName(String name) {
        if (attributes.get(name) != null) {
            return attributes.get(name);
        } else {
            RealmLog.error("there is no value in collection " + collectionName + " named " + name);
            return null;
        }
    }
}
