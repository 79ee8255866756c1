/*
 * Builds pages of pending model actions for upload, drawing from each configured collection in
 * sorted order and capping the page by item limits supplied by the data provider. It remembers
 * every action id already placed in a page during the current synchronization, so later pages skip
 * those actions. It also records the size of the last page for progress reporting.
 * startNewSynchronization clears this memory before the first page of a run.
 */
package lt.aldeto.libraries.synchronization.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lt.aldeto.libraries.synchronization.DataProviderInterface;
import lt.aldeto.libraries.synchronization.annotations.CollectionsConfigs;
import lt.aldeto.libraries.synchronization.annotations.models.CollectionConfig;
import lt.aldeto.libraries.synchronization.database.ModelAction;
import lt.aldeto.libraries.synchronization.database.SynchronizationDatabase;

public class ActionsBatchMaker {
    /**
     * Size of the list returned by the most recent makePage call; startNewSynchronization resets
     * it to 0.
     */
    protected int lastPageSize = 0;
    private DataProviderInterface dataProviderInterface;
    /**
     * Used as a set of action ids already paged in this run; key and value are the same id.
     */
    protected Map<Long, Long> addedItems;

    public ActionsBatchMaker(DataProviderInterface dataProviderInterface) {
        this.dataProviderInterface = dataProviderInterface;
        addedItems = new HashMap<>();
    }

    public Map<Long, Long> getAddedItems() {
        return addedItems;
    }

    public int getLastPageSize() {
        return lastPageSize;
    }

    /**
     * If either argument is 0, the collection's own maximum is returned. Otherwise limitFor /
     * minlimit is long division, so it is 0 whenever limitFor < minlimit and the full maximum is
     * returned; when they are equal it is 1, giving 0. For example, (100, 30) gives 1.0 × max.
     */
    public long getMaxPage(long minlimit, long limitFor, String collectionName) {
        long maxItemsCountForCollection = dataProviderInterface.getMaxItemsCountForCollection(collectionName);
        if (minlimit == 0 || limitFor == 0) {
            return maxItemsCountForCollection;
        }
        return (long) ((1.0 - limitFor / minlimit)* maxItemsCountForCollection);
    }

    /**
     * Collections are filled in getSortedCollectionConfigs order. Once the running count reaches
     * the limit, the remaining collections are left for a later page.
     */
    public List<ModelAction> makePage(CollectionsConfigs configs, SynchronizationDatabase synchDb) {
        ArrayList<ModelAction> changes = new ArrayList();
        // -1 means no limit has been read yet; ifNotgreater counts the actions added to this page
        // across all collections.
        long minLimit =-1;
        long ifNotgreater = 0;
        List<CollectionConfig> collectionConfigs = configs.getSortedCollectionConfigs();
        for (CollectionConfig collectionConfig : collectionConfigs) {
            if (minLimit < 0) {
                minLimit = dataProviderInterface.getMaxItemsCountForCollection(collectionConfig.collectionName);
            }
            // A collection is visited only while the current limit exceeds the running count;
            // otherwise the page is full and the loop stops.
            if (minLimit > ifNotgreater) {
                //calculate max page for current collection
                minLimit = getMaxPage(minLimit, ifNotgreater, collectionConfig.collectionName);
                List<ModelAction> allChanges = synchDb.getAllChanges(collectionConfig.collectionName);
                allChanges = validateActions(allChanges);
                // The loop stops at the limit or at the end of this collection's unsent changes,
                // whichever comes first: with a limit of 100 and 30 already added, at most 70 more
                // go in.
                for (int i = 0; ifNotgreater < minLimit && i < allChanges.size(); i++, ifNotgreater++) {
                    ModelAction action = allChanges.get(i);
                    changes.add(action);
                    addedItems.put(action.getId(), action.getId());
                }
            } else {
                break;
            }
        }
        lastPageSize = changes.size();
        return changes;
    }

    public void startNewSynchronization() {
        addedItems.clear();
        lastPageSize = 0;
    }

    public List<ModelAction> validateActions(List<ModelAction> actionsList) {
        List<ModelAction> newActions = new ArrayList<>();
        ModelAction action;
        for (int i = 0; i < actionsList.size(); i++) {
            action = actionsList.get(i);
            if(addedItems.get(action.getId()) == null) {
                newActions.add(action);
            }
        }
        return newActions;
    }
}
