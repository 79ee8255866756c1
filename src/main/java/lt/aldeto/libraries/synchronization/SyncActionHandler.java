/*
 * Records pending create, remove and update actions for synchronizable models in a
 * SynchronizationDatabase. Each public method looks up the model's CollectionConfig by its runtime
 * class. It then builds ModelAction rows holding the collection name, a timestamp in seconds, the
 * action type, the remote id, the changed attribute's remote name and the unique id. Updates are
 * turned into one action per changed attribute, found by reflective field comparison, and each
 * replaces any older update for that attribute. The transaction methods pass straight through to
 * the database, so a caller can bracket several recorded actions in one transaction.
 */
package lt.aldeto.libraries.synchronization;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lt.aldeto.libraries.synchronization.annotations.CollectionsConfigs;
import lt.aldeto.libraries.synchronization.annotations.models.CollectionConfig;
import lt.aldeto.libraries.synchronization.annotations.models.CollectionItemAttributeConfig;
import lt.aldeto.libraries.synchronization.database.ModelAction;
import lt.aldeto.libraries.synchronization.database.SynchronizationDatabase;
import lt.aldeto.libraries.synchronization.logs.LoggerInterface;
import lt.aldeto.libraries.synchronization.utilities.CompareObjects;

public class SyncActionHandler
{

	/**
	 * Tag passed to the logger when a duplicate create action is rejected.
	 */
	private static final String TAG = "SyncActionHandler";


	/**
	 * Maps a model class to its collection name, attribute fields and delete policy.
	 */
	private CollectionsConfigs collectionsConfigs;

	private SynchronizationDatabase synchronizationDatabase;
	private LoggerInterface logger;


	public SyncActionHandler(CollectionsConfigs collectionsConfigs, SynchronizationDatabase synchronizationDatabase, LoggerInterface logger)
	{
		this.collectionsConfigs = collectionsConfigs;
		this.synchronizationDatabase = synchronizationDatabase;
		this.logger = logger;
	}



	/**
	 * It takes two models and returns attribute names
	 * of attributes that are different in two models
	 *
	 * @param newModel       SynchronizableModel
	 * @param oldModel       SynchronizableModel
	 * @param collectionConfig CollectionConfig
	 *
	 * @return List of changed attributes
	 */


	private List<String> getChanges(SynchronizableModelInterface newModel, SynchronizableModelInterface oldModel, CollectionConfig collectionConfig) throws IllegalAccessException
	{
		List<String> changes = new ArrayList<String>(5);

		// Reads every configured attribute field of both models by reflection; an
		// IllegalAccessException propagates to updateObject, which converts it. Example: with
		// attributes title and count where only count differs, the result is ["count"]. The list
		// holds attribute keys, not remote names.
		for (String attributeName : collectionConfig.attributes.keySet())
		{
			CollectionItemAttributeConfig attribute = collectionConfig.attributes.get(attributeName);


			if (!CompareObjects.isEqual(attribute.field.get(newModel), attribute.field.get(oldModel)))
			{
				changes.add(attributeName);
			}
		}

		return changes;
	}



	/**
	 * Keys this object's existing update actions by their change value, which for updates written
	 * here is the attribute's remote name; if two actions share a change, the later one in the
	 * list wins.
	 */
	private Map<String, ModelAction> getExistingUpdates(String collection, String uniqueId)
	{
		Map<String, ModelAction> changesToRemove = new HashMap<String, ModelAction>();

		List<ModelAction> existingUpdates = synchronizationDatabase.getActions(collection, uniqueId, "update");

		for (ModelAction action : existingUpdates)
		{
			changesToRemove.put(action.getChange(), action);
		}

		return changesToRemove;
	}



	public void beginTransaction()
	{
		synchronizationDatabase.beginTransaction();
	}



	/**
	 * Handles creation of object
	 *
	 * @param model SynchronizableModel
	 */

	public void createObject(SynchronizableModelInterface model)
	{
		CollectionConfig config = collectionsConfigs.getCollectionConfiguration(model.getClass());

		// Timestamp is whole seconds by integer division, so 5999 ms becomes 5; a create carries
		// remote id 0 and an empty change.
		ModelAction createAction = new ModelAction(0, config.collectionName, System.currentTimeMillis() / 1000L, "create", 0, "", model.getUniqueId());

		List<ModelAction> existingCreateAction = synchronizationDatabase.getActions(createAction.getFieldType(), createAction.getUniqueId(), createAction.getAction());

		// A second create for the same object is logged and rejected with an exception, and
		// nothing is written.
		if (existingCreateAction.size() > 0)
		{
			this.logger.errorEvent(TAG, "There was attempt to create duplicate create action");
			throw new IllegalStateException("Do not duplicate Create Actions PLEASE!!");
		}
		else
		{
			synchronizationDatabase.addAction(createAction);
		}

	}



	/**
	 * Handles deletion of object.
	 * For permanently deleted collections pending create and update actions of the object are deleted from synchronisation log
	 *
	 * @param model SynchronizableModel
	 */
	public void deleteObject(SynchronizableModelInterface model)
	{
		CollectionConfig config = collectionsConfigs.getCollectionConfiguration(model.getClass());

		// Earlier remove actions are fetched and deleted before deciding whether to add a new one,
		// so repeated deletes do not stack remove actions.
		List<ModelAction> deleteExistingActions = synchronizationDatabase.getActions(config.collectionName, model.getUniqueId(), "remove");

		ModelAction deleteAction = new ModelAction(0, config.collectionName, System.currentTimeMillis() / 1000L, "remove", model.getRemoteId(), "", model.getUniqueId());

		//Removing existing delete actions
		for (ModelAction deleteExistingAction: deleteExistingActions)
		{
			synchronizationDatabase.removeAction(deleteExistingAction.getId());
		}


		// Permanent collections drop pending create and update actions. A remove action is added
		// only when remoteId is above 0, so an object with remoteId 0 leaves no actions at all.
		// Other collections always get a remove action, and their pending creates and updates
		// stay.
		if (config.deletePermanent)
		{
			//Dropping pending create and update actions; remote delete is only needed if object exists remotely
			synchronizationDatabase.removeAction(config.collectionName, "create", model.getUniqueId());
			synchronizationDatabase.removeAction(config.collectionName, "update", model.getUniqueId());


			if (model.getRemoteId() > 0)
			{
				synchronizationDatabase.addAction(deleteAction);
			}
		}
		else
		{
			synchronizationDatabase.addAction(deleteAction);
		}

	}



	public void endTransaction()
	{
		// Ends the database transaction; whether changes are kept depends on setTransactionSucess
		// having been called first.
		synchronizationDatabase.endTransaction();
	}



	/**
	 * Marks current transaction successful and can be committed without problems
	 */

	public void setTransactionSucess()
	{
		synchronizationDatabase.setTransactionSucess();
	}



	/**
	 * Handles object update
	 *
	 * @param newModel SynchronizableModel
	 * @param oldModel SynchronizableModel
	 */

	public void updateObject(SynchronizableModelInterface newModel, SynchronizableModelInterface oldModel)
	{
		try
		{
			// Compares exact runtime classes, so a subclass paired with its superclass is rejected
			// too.
			if (newModel.getClass() != oldModel.getClass())
			{
				throw new IllegalArgumentException("Given arguments are not the same type.");
			}

			CollectionConfig collectionConfig = collectionsConfigs.getCollectionConfiguration(newModel.getClass());

			long remoteId = newModel.getRemoteId();
			String uniqueId = newModel.getUniqueId();


			// An object without a remote id records no update actions here; the only requirement
			// is that a create action is already pending, otherwise it throws.
			if (remoteId <= 0)
			{

				List<ModelAction> createActions = synchronizationDatabase.getActions(collectionConfig.collectionName, uniqueId, "create");

				if (createActions.size() == 0)
				{
					throw new IllegalStateException("Given object has remoteId <= 0 and there is no create action in synchronisation database");
				}

			}
			else
			{


				// One timestamp is shared by every update action written in this call.
				long currentTime = System.currentTimeMillis();

				//Getting updates, that must be removed
				Map<String, ModelAction> removedUpdates = getExistingUpdates(collectionConfig.collectionName, uniqueId);

				List<String> changes = getChanges(newModel, oldModel, collectionConfig);


				//Creating new update action
				for (String change : changes)
				{

					CollectionItemAttributeConfig attributeConfig = collectionConfig.attributes.get(change);

					//Removing update, because new one was added. Simple logic ;)
					if (removedUpdates.containsKey(attributeConfig.remoteName))
					{

						//Removing entry
						synchronizationDatabase.removeAction(removedUpdates.get(attributeConfig.remoteName).getId());
					}


					// The action stores the attribute's remote name, not the attribute key
					// returned by getChanges.
					ModelAction modelAction = new ModelAction(0, collectionConfig.collectionName, currentTime / 1000L, "update", newModel.getRemoteId(), attributeConfig.remoteName, newModel.getUniqueId());

					synchronizationDatabase.addAction(modelAction);
				}

			}
		}
		catch (IllegalAccessException e)
		{

			e.printStackTrace();

			// The checked reflection exception is rethrown as IllegalAccessError, an Error, so
			// callers of updateObject have no checked exception to handle.
			throw new IllegalAccessError("error while getting field value from object");

		}

	}

}
