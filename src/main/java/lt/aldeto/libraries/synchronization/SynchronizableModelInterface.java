package lt.aldeto.libraries.synchronization;

import lt.aldeto.libraries.synchronization.annotations.models.CollectionItemAttributeConfig;

/**
 * Synchronizable object interface
 * By using these methods object are expected to keep and store
 * Remote ids in memory and database and unique ids
 */
public interface SynchronizableModelInterface
{
	/**
	 * Gets remote id of object
	 */

	long getRemoteId();




	/**
	 * Gets unique id
	 */

	String getUniqueId();




	/**
	 * Updates association to object.
	 *
	 */

	void setAssociationId(CollectionItemAttributeConfig associatedCollection, SynchronizableModelInterface associatedObject) throws IllegalAccessException;




	/**
	 * Sets remote id to model
	 */

	void setRemoteId(long remoteId);




	/**
	 * Sets unique id
	 */

	void setUniqueId(String id);

}
