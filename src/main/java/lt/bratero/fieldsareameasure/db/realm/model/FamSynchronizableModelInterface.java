/*
 * Contract for the app's synchronised Realm models, joining the sync library's interface and
 * auto-increment with a local id.
 */
package lt.bratero.fieldsareameasure.db.realm.model;

import io.realm.RealmModel;
import lt.aldeto.libraries.synchronization.SynchronizableModelInterface;

public interface FamSynchronizableModelInterface extends SynchronizableModelInterface, AutoIncrementInterface, RealmModel {

    long getLocalId();

    void setLocalId(long localId);

    /**
     * Name strings for the local, unique and remote ids.
     */
    String LOCAL_ID = "rlLocalId";
    String UNIQUE_ID = "rlUniqueId";
    String REMOTE_ID = "rlRemoteId";
}
