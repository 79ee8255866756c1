/*
 * Contract for handlers of one synchronization action type: an action name, a priority that
 * ActionPriorityComparator sorts in descending order, and a method applying one action.
 */
package lt.aldeto.libraries.synchronization.response.action;

import lt.aldeto.libraries.synchronization.annotations.models.CollectionConfig;

import org.json.JSONException;
import org.json.JSONObject;

public interface ActionProcessorInterface
{
    String getAction();
    int getActionPriority();

    /**
     * Receives the action's remote id, its JSON content and the configuration of the collection it
     * targets.
     */
    void processAction(int actionId, JSONObject actionContent, CollectionConfig collectionConfig) throws JSONException, IllegalAccessException, InstantiationException;
}
