/*
 * Applies a remote remove action. It resolves the local unique id, deletes the record through the
 * data provider and clears the matching queued remove entry from the synchronization database.
 */
package lt.aldeto.libraries.synchronization.response.action;

import android.text.TextUtils;

import lt.aldeto.libraries.synchronization.DataProviderInterface;
import lt.aldeto.libraries.synchronization.annotations.models.CollectionConfig;
import lt.aldeto.libraries.synchronization.database.SynchronizationDatabase;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveActionProcessor implements ActionProcessorInterface
{
    private DataProviderInterface dataProvider;
    private SynchronizationDatabase syncDatabase;

    public RemoveActionProcessor(DataProviderInterface dataProvider, SynchronizationDatabase syncDatabase)
    {
        this.dataProvider = dataProvider;
        this.syncDatabase = syncDatabase;
    }

    @Override
    public String getAction()
    {
        return "remove";
    }

    @Override
    public void processAction(int remoteId, JSONObject actionContent, CollectionConfig collectionConfig) throws JSONException
    {
        // A missing or JSON-null ref_id becomes an empty string, which triggers the remote-id
        // lookup below.
        String uniqueId = actionContent.isNull("ref_id") ? "" : actionContent.optString("ref_id", "");

        if(TextUtils.isEmpty(uniqueId))
        {
            // Falls back to mapping the remote id to a local unique id in this collection.
            uniqueId = dataProvider.getUniqueId(collectionConfig.collectionName, remoteId);
        }

        if(uniqueId != null)
        {
            dataProvider.remove(collectionConfig.collectionName, uniqueId, collectionConfig.deletePermanent);
            syncDatabase.removeAction(collectionConfig.collectionName, getAction(), uniqueId);
        }
        else
        {
            // With no local id known, the queued remove is cleared by remote id instead, and
            // nothing is deleted.
            syncDatabase.removeActionByRemoteId(collectionConfig.collectionName, getAction(), remoteId);
        }
    }

    @Override
    public int getActionPriority()
    {
        // At 100 this sorts after the update processor's 200 under ActionPriorityComparator.
        return 100;
    }
}
