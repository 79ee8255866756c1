/*
 * Orders collection configurations so that each collection comes after every collection its fields
 * associate with. sortCollectionConfigs makes repeated passes, and handleCollection appends a
 * collection once all its associated classes are in the listed map. That map is shared by both
 * methods and cleared before and after each sort.
 */
package lt.aldeto.libraries.synchronization.annotations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lt.aldeto.libraries.synchronization.SynchronizableModelInterface;
import lt.aldeto.libraries.synchronization.annotations.models.CollectionConfig;
import lt.aldeto.libraries.synchronization.annotations.models.CollectionItemAttributeConfig;
import lt.aldeto.libraries.synchronization.exceptions.IllegalAssociationsException;

public final class SynchronizationOrderResolver {
    private List<CollectionConfig> sortedCollectionsConfigs;
    private Map<Class<? extends SynchronizableModelInterface>, CollectionConfig> listed;

    public SynchronizationOrderResolver() {
        this.sortedCollectionsConfigs = new ArrayList<>();
        listed = new HashMap<>();
    }

    private List<CollectionItemAttributeConfig> getAssociatedFields(CollectionConfig cc) {
        List<CollectionItemAttributeConfig> associatedFields = new ArrayList<>();
        for (String key : cc.attributes.keySet()) {
            CollectionItemAttributeConfig fc = cc.attributes.get(key);
            if (fc.associated != NoAssociation.class) {
                associatedFields.add(fc);
            }
        }
        return associatedFields;
    }

    /**
     * Returns {listed, insertedNow}. Index 0 is true if the class was already listed or is listed
     * by this call; index 1 is true only if this call appended it.
     */
    private boolean[] handleCollection(Class<? extends SynchronizableModelInterface> collectionClass, CollectionConfig cc) {
        boolean[] elementSet = new boolean[2];
        elementSet[0] = listed.containsKey(collectionClass);
        elementSet[1] = !elementSet[0];
        List<CollectionItemAttributeConfig> associatedFields = getAssociatedFields(cc);

        if (associatedFields.size() > 0) {
            for (CollectionItemAttributeConfig fc : associatedFields) {
                // An association with the class itself, or with a class outside the models map, is
                // never listed, so such a collection can never be added.
                if (!listed.containsKey(fc.associated)) {
                    elementSet[1] = false;
                }
            }
        }

        if (elementSet[1]) {
            sortedCollectionsConfigs.add(cc);
            listed.put(collectionClass, cc);
            elementSet[0] = true;

        }
        return elementSet;
    }

    public List<CollectionConfig> sortCollectionConfigs(Map<Class<? extends SynchronizableModelInterface>, CollectionConfig> models) {
        boolean done = false;
        boolean[] elementSet;
        this.sortedCollectionsConfigs = new ArrayList<>();
        listed.clear();
        // Example: A associates with B and the map yields A first. Pass one skips A and adds B.
        // Pass two adds A, every entry reports listed, and the result is [B, A].
        while (!done) {
            boolean inserted = false;
            done = true;
            for (Class<? extends SynchronizableModelInterface> rs : models.keySet()) {
                elementSet = handleCollection(rs, models.get(rs));
                done = done && elementSet[0] ;
                inserted = inserted || elementSet[1];
            }
            // A pass that adds nothing while some collection is still unlisted means there is a
            // cycle or an unresolved association, so further passes could not progress.
            if (!inserted && !done) {
                throw new IllegalAssociationsException();
            }
        }
        listed.clear();
        return this.sortedCollectionsConfigs;
    }
}
