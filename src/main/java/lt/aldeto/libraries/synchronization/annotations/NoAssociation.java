package lt.aldeto.libraries.synchronization.annotations;

import lt.aldeto.libraries.synchronization.SynchronizableModelInterface;
import lt.aldeto.libraries.synchronization.annotations.models.CollectionItemAttributeConfig;
import lt.aldeto.libraries.synchronization.exceptions.IllegalCallException;

/**
 * Default target of SyncField.associationClass. The order resolver skips fields pointing here, so
 * it never has to be listed before anything.
 */
@SyncCollection
public class NoAssociation implements SynchronizableModelInterface {
    /**
     * We may not specifies connected object in field annotation you may use this class instead. it have no functionality
     * it is just a placeholder. You may not implement this interface in usual classes and assume they will have any
     * functionality(it's just a pretence)
     */

    public String getLocalId() {
        // Every id accessor throws, so an instance must never be treated as a real model.
        throw new IllegalCallException("NoAssociation.getLocalId() shouldn't be called");
    }
    @Override
    public long getRemoteId() {
        throw new IllegalCallException("NoAssociation.getRemoteId() shouldn't be called");
    }

    @Override
    public String getUniqueId() {
        throw new IllegalCallException("NoAssociation.setRemoteId() shouldn't be called");
    }

    public void setLocalId(String localId) {
        throw new IllegalCallException("NoAssociation.setLocalId() shouldn't be called");
    }

    @Override
    public void setRemoteId(long id) {
        throw new IllegalCallException("NoAssociation.setRemoteId() shouldn't be called");
    }

    @Override
    public void setUniqueId(String uniqueId) {
        throw new IllegalCallException("NoAssociation.setRemoteId() shouldn't be called");
    }

    @Override
    public void setAssociationId(CollectionItemAttributeConfig fieldConfig, SynchronizableModelInterface mo) throws IllegalAccessException {

    };
}
