/*
 * Registry of parsed collection configurations that can be looked up by model class or by
 * collection name, plus a list sorted by dependency. setCollectionsConfigurations must run first;
 * until then the lookups return null and getSortedCollectionConfigs returns null.
 */
package lt.aldeto.libraries.synchronization.annotations;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lt.aldeto.libraries.synchronization.SynchronizableModelInterface;
import lt.aldeto.libraries.synchronization.annotations.models.CollectionConfig;

public class CollectionsConfigs {
    private List<CollectionConfig> sortedCollectionConfigs;
    private Map<Class<? extends SynchronizableModelInterface>, CollectionConfig> collectionConfigClassMap;
    private Map<String, CollectionConfig> collectionConfigNameMap;

    public CollectionsConfigs() {
        collectionConfigClassMap= new HashMap<>();
        collectionConfigNameMap = new HashMap<>();
    }

    public CollectionConfig getCollectionConfiguration(Class<? extends SynchronizableModelInterface> collectionClass) {
        return  collectionConfigClassMap.get(collectionClass);
    }

    public List<CollectionConfig> getSortedCollectionConfigs() { return sortedCollectionConfigs; }

    public void setCollectionsConfigurations(List<Class<? extends SynchronizableModelInterface>> realmSynchronizableList, AnnotationsParser annotationsParser) {
        CollectionConfig collectionConfig;
        for (Class<? extends SynchronizableModelInterface> realmSynchronizableClass : realmSynchronizableList) {
            collectionConfig = annotationsParser.parseCollectionConfig(realmSynchronizableClass);
            // Classes the parser rejects are left out of both maps and the ordering, so any class
            // that associates with them makes the sort throw.
            if (collectionConfig == null) {
                continue;
            }
            collectionConfigClassMap.put(realmSynchronizableClass, collectionConfig);
            // Collections that share a name overwrite each other here, while the class map keeps
            // both.
            collectionConfigNameMap.put(collectionConfig.collectionName, collectionConfig);
        }
        SynchronizationOrderResolver synchronizationOrderResolver = new SynchronizationOrderResolver();
        // The order is rebuilt from the whole class map, and calling this again adds to the
        // existing maps instead of replacing them.
        sortedCollectionConfigs = synchronizationOrderResolver.sortCollectionConfigs(collectionConfigClassMap);
    }

    public CollectionConfig getCollectionConfiguration(String collectionName) {
        return collectionConfigNameMap.get(collectionName);
    }
}
