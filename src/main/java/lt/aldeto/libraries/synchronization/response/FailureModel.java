/*
 * Plain holder for one server-reported failure. It carries the collection and action that failed,
 * the remote and reference ids, the object's fields as key/value pairs, and an optional throwable.
 */
package lt.aldeto.libraries.synchronization.response;

import android.util.Pair;

import java.util.List;

public class FailureModel {
    private long remoteId;
    private String collectionName;
    private String referenceId;
    private String syncAction;
    private Throwable throwable;
    /**
     * Null when the failure item had no object; the pair order follows the JSON object's key
     * iteration.
     */
    private List<Pair<String, Object>> objectValues;


    public String getCollectionName() {
        return collectionName;
    }

    public List<Pair<String, Object>> getObjectValues() {
        return objectValues;
    }

    public String getReferenceId() {
        return referenceId;
    }

    /**
     * 0 when the failure item carried no object_id.
     */
    public long getRemoteId() {
        return remoteId;
    }

    public String getSynchAction() {
        return syncAction;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public void setObjectValues(List<Pair<String, Object>> objectValues) {
        this.objectValues = objectValues;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setRemoteId(long remoteId) {
        this.remoteId = remoteId;
    }

    public void setSynchAction(String syncAction) {
        this.syncAction = syncAction;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
