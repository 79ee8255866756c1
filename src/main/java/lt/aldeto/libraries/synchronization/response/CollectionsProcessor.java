/*
 * Applies collections received from the server to local data. processCollections walks the
 * configured collections in their sorted order, and for each one present in the JSON runs every
 * item through the action processor whose action string matches. Each collection runs inside one
 * data-provider transaction and one synchronization-database transaction. The constructor fills
 * the processor list and the parallel name list with the update/create and remove processors, and
 * setActionProcessors can replace them; the name list is what lets an unknown action be rejected.
 * Progress is reported from 54 to 100.
 */
package lt.aldeto.libraries.synchronization.response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lt.aldeto.libraries.synchronization.DataProviderInterface;
import lt.aldeto.libraries.synchronization.annotations.CollectionsConfigs;
import lt.aldeto.libraries.synchronization.annotations.models.CollectionConfig;
import lt.aldeto.libraries.synchronization.api.SynchronizationProgressMonitor;
import lt.aldeto.libraries.synchronization.database.SynchronizationDatabase;
import lt.aldeto.libraries.synchronization.exceptions.UnsupportedActionException;
import lt.aldeto.libraries.synchronization.json.JsonKeys;
import lt.aldeto.libraries.synchronization.response.action.ActionPriorityComparator;
import lt.aldeto.libraries.synchronization.response.action.ActionProcessorInterface;
import lt.aldeto.libraries.synchronization.response.action.RemoveActionProcessor;
import lt.aldeto.libraries.synchronization.response.action.UpdateCreateActionProcessor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class processes collections received from server
 */
public class CollectionsProcessor {

    /**
     * Action strings of the registered processors; used only to test whether an item's action is
     * known.
     */
    private List<String> actionProcessorName;
    private List<ActionProcessorInterface> actionProcessorList;
    private DataProviderInterface dataProvider;
    private CollectionsConfigs collectionsConfigs;
    private SynchronizationDatabase synchronizationDatabase;

    public CollectionsProcessor(DataProviderInterface dataProvider, CollectionsConfigs collectionsConfigs, SynchronizationDatabase synchronizationDatabase) {
        this.dataProvider = dataProvider;
        this.collectionsConfigs = collectionsConfigs;
        this.synchronizationDatabase = synchronizationDatabase;
        actionProcessorName = new ArrayList<String>();
        actionProcessorList = new ArrayList<ActionProcessorInterface>();
        ActionProcessorInterface createAction = new UpdateCreateActionProcessor(dataProvider, collectionsConfigs, synchronizationDatabase);
        actionProcessorName.add(createAction.getAction());
        actionProcessorList.add(createAction);
        RemoveActionProcessor actionProcessor = new RemoveActionProcessor(dataProvider, synchronizationDatabase);
        actionProcessorName.add(actionProcessor.getAction());
        actionProcessorList.add(actionProcessor);
    }


    /**
     * Handle one collection item
     *
     * @param collectionConfig collection config
     * @param jsonObject       collection item
     * @param actionProcessor  processor of the item's action
     * @throws IllegalAccessException
     * @throws InstantiationException
     */
    private void handleOneCollectionItem(CollectionConfig collectionConfig, JSONObject jsonObject,
                                         ActionProcessorInterface actionProcessor)
            throws IllegalAccessException, InstantiationException, JSONException, UnsupportedActionException {
        // getInt throws JSONException when object_id is missing or not numeric, which aborts the
        // whole collection.
        actionProcessor.processAction(jsonObject.getInt(JsonKeys.KEY_OBJECT_ID),jsonObject,collectionConfig);
    }

    /**
     * Process all messages in one collection
     *
     * @param collectionConfig collectionConfig
     * @throws JSONException
     * @throws IllegalAccessException
     * @throws InstantiationException
     */
    private void processCollectionItems(CollectionConfig collectionConfig, JSONArray jsonArray)
            throws JSONException, IllegalAccessException, UnsupportedActionException, InstantiationException {

        // Both transactions open before any item, so a failure anywhere in the collection undoes
        // the synchronization-database changes of every item in it.
        dataProvider.startTransaction();
        synchronizationDatabase.beginTransaction();
        try {

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                // Reads the literal "action" key, the same string as JsonKeys.KEY_ACTION; a
                // missing key throws JSONException.
                String action = item.getString("action");
                // Every processor is checked. A processor whose action equals the item's action
                // handles it. If the action is absent from the name list, the first processor that
                // does not match throws UnsupportedActionException. With an empty processor list,
                // items are skipped silently.
                for (ActionProcessorInterface actionProcessorInterface : actionProcessorList) {
                    if (action.contentEquals(actionProcessorInterface.getAction())) {
                        handleOneCollectionItem(collectionConfig, item, actionProcessorInterface);

                        continue;
                    }
                    if (!actionProcessorName.contains(action)) {
                        throw new UnsupportedActionException();
                    }
                }

            }
            dataProvider.endTransactionSuccess();
            // Success is marked only after the loop, so any exception skips it and the
            // endTransaction in finally rolls the synchronization database back.
            synchronizationDatabase.setTransactionSucess();
        } catch (Throwable e) {
            dataProvider.endTransactionFailure();
            // Rethrows the original exception unchanged after telling the data provider to fail
            // its transaction.
            throw e;
        } finally {
            synchronizationDatabase.endTransaction();
        }


    }


    public List<ActionProcessorInterface> getActionProcessorList() {
        return actionProcessorList;
    }

    /**
     * Process collections, order according to priority specified in annotation processor
     *
     * @param jsonCollections json object which contains all collections
     * @throws JSONException
     * @throws IllegalAccessException
     * @throws InstantiationException
     */
    public void processCollections(JSONObject jsonCollections, SynchronizationProgressMonitor progressMonitor)
            throws JSONException, IllegalAccessException, UnsupportedActionException, InstantiationException {

        // Sorts the list in place on every call. After setActionProcessors this reorders the
        // caller's own list, since that list is stored by reference.
        Collections.sort(actionProcessorList, new ActionPriorityComparator());

        if (progressMonitor != null) {
            progressMonitor.postSyncIterationProcess(54);
        }

        int size = collectionsConfigs.getSortedCollectionConfigs().size();
        int count = 0;
        for (CollectionConfig collectionConfig : collectionsConfigs.getSortedCollectionConfigs()) {
            JSONArray jsonArray = jsonCollections.optJSONArray(collectionConfig.collectionName);
            if (jsonArray != null) {
                processCollectionItems(collectionConfig, jsonArray);
            }
            count++;
            if (progressMonitor != null) {
                // Maps collection progress onto 54 to 100. With 4 collections the steps are 65,
                // 77, 88 and 100 (11.5, 23, 34.5 and 46 truncated, plus 54). An empty config list
                // reports only 54.
                progressMonitor.postSyncIterationProcess((int) (count * 46. / size) + 54);
            }
        }

    }

    public void setActionProcessors(List<ActionProcessorInterface> actionProcessorInterfaces){
        // Rebuilds the name list from the new processors so the unknown-action check follows the
        // replacement.
        actionProcessorName.clear();
        actionProcessorList=actionProcessorInterfaces;
        for (ActionProcessorInterface actionProcessorInterface : actionProcessorInterfaces) {
            actionProcessorName.add(actionProcessorInterface.getAction());
        }
    }
}
