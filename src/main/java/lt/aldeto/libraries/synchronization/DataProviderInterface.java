/*
 * Declares the storage operations the synchronization code needs from the host app. These cover
 * opening and closing a database, transaction start and finish, lookup of models by local id or
 * unique id, save and remove by collection name, and a hook for adding info to an outgoing JSON
 * request.
 */
package lt.aldeto.libraries.synchronization;

import lt.aldeto.libraries.synchronization.annotations.models.CollectionItemAttributeConfig;

import org.json.JSONObject;

public interface DataProviderInterface
{
	void closeDbInstance();



	void endTransactionFailure();



	void endTransactionSuccess();



	SynchronizableModelInterface get(String collectionName, long objectId, boolean deleted);



	SynchronizableModelInterface get(String collectionName, String uniqueId, boolean deleted);



	SynchronizableModelInterface getAssociation(SynchronizableModelInterface model, CollectionItemAttributeConfig attribute) throws IllegalAccessException;



	long getMaxItemsCountForCollection(String collectionName);



	String getUniqueId(String collectionName, long remoteId);



	void onInfoAddToRequest(JSONObject info);



	void openDbInstance();



	long remove(String collectionName, String uniqueId, boolean permanentDelete);



	long save(String collectionName, SynchronizableModelInterface model);



	void startTransaction();
}
