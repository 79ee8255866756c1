/*
 * Turns one page of logged actions into a JSON object keyed by collection name, and records the
 * actions that could not be sent. generateJson() takes the page from batchMaker, builds each entry
 * with generateJson(action) and files it under the action's field type. getValue converts each
 * configured attribute and replaces associations with remote ids. failures is replaced on every
 * page, so read getFailures after generateJson() and before calling it again.
 */
package lt.aldeto.libraries.synchronization.json.request;

import java.util.ArrayList;
import java.util.List;

import lt.aldeto.libraries.synchronization.DataProviderInterface;
import lt.aldeto.libraries.synchronization.SynchronizableModelInterface;
import lt.aldeto.libraries.synchronization.annotations.CollectionsConfigs;
import lt.aldeto.libraries.synchronization.annotations.NoAssociation;
import lt.aldeto.libraries.synchronization.annotations.models.CollectionConfig;
import lt.aldeto.libraries.synchronization.annotations.models.CollectionItemAttributeConfig;
import lt.aldeto.libraries.synchronization.api.ActionsBatchMaker;
import lt.aldeto.libraries.synchronization.database.ModelAction;
import lt.aldeto.libraries.synchronization.database.SynchronizationDatabase;
import lt.aldeto.libraries.synchronization.exceptions.IllegalRemoteIdException;
import lt.aldeto.libraries.synchronization.exceptions.ObjectNotFoundException;
import lt.aldeto.libraries.synchronization.json.JsonKeys;
import lt.aldeto.libraries.synchronization.logs.LoggerInterface;
import lt.aldeto.libraries.synchronization.response.FailureModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the "collections" part of a synchronization request from the next page of logged
 * actions: collection name to a list of actions, each with action, modified, ref_id (unique id),
 * object_id (remote id, once known) and, for create and update, the object's data.
 */
public class RequestJsonBuilder implements ActionJsonGeneratorInterface {
    private static final String TAG = "RequestJsonBuilder";
    protected SynchronizationDatabase synchronizationDatabase;
    protected DataProviderInterface dataProvider;
    protected CollectionsConfigs collectionsConfigs;
    protected LoggerInterface logger;
    protected ActionsBatchMaker batchMaker;
    /**
     * Actions of the last page that could not be sent.
     */
    protected List<FailureModel> failures;

    public RequestJsonBuilder(SynchronizationDatabase synchronizationDatabase, DataProviderInterface dataProvider, CollectionsConfigs collectionsConfigs, LoggerInterface logger, ActionsBatchMaker batchMaker) {
        this.synchronizationDatabase = synchronizationDatabase;
        this.dataProvider = dataProvider;
        this.collectionsConfigs = collectionsConfigs;
        this.logger = logger;
        this.batchMaker = batchMaker;
        this.failures = new ArrayList<>();
    }

    public ActionsBatchMaker getBatchMaker() {
        return batchMaker;
    }

    public List<FailureModel> getFailures() {
        return failures;
    }

    public SynchronizationDatabase getSynchronizationDatabase() {
        return synchronizationDatabase;
    }

    /**
     * Returns null when the next page holds no actions. Actions that can't be sent stay out of the
     * request and are listed in getFailures until the next call.
     */
    public JSONObject generateJson() throws IllegalAccessException, JSONException {
        // This is a new list rather than a cleared one, so a list taken from getFailures earlier
        // keeps the previous page's failures.
        failures = new ArrayList<>();
        List<ModelAction> page = batchMaker.makePage(collectionsConfigs, synchronizationDatabase);
        // An empty page gives null and leaves failures empty.
        if (page.isEmpty()) {
            return null;
        }
        JSONObject collections = new JSONObject();
        for (ModelAction action : page) {
            try {
                JSONObject actionJson = generateJson(action);
                // Each collection's array is created once, and later actions append to it in page
                // order: a create and an update on fields plus a delete on notes give
                // {"fields":[create, update], "notes":[delete]}.
                JSONArray items = collections.optJSONArray(action.getFieldType());
                if (items == null) {
                    items = new JSONArray();
                    collections.put(action.getFieldType(), items);
                }
                items.put(actionJson);
            } catch (IllegalRemoteIdException | ObjectNotFoundException e) {
                logger.errorEvent(TAG, e.getMessage());
                FailureModel failure = new FailureModel();
                failure.setCollectionName(action.getFieldType());
                failure.setSynchAction(action.getAction());
                // Holds the remote id logged with the action, not one read from the model.
                failure.setRemoteId(action.getRemoteId());
                failure.setReferenceId(action.getUniqueId());
                failure.setThrowable(e);
                failures.add(failure);
            }
        }
        return collections;
    }

    @Override
    public JSONObject generateJson(ModelAction modelAction) throws JSONException, IllegalAccessException, IllegalRemoteIdException {
        CollectionConfig config = collectionsConfigs.getCollectionConfiguration(modelAction.getFieldType());
        JSONObject json = new JSONObject();
        json.put(JsonKeys.KEY_ACTION, modelAction.getAction());
        json.put(JsonKeys.KEY_MODIFIED, modelAction.getLastModified());
        json.put(JsonKeys.KEY_REFERENCE_ID, modelAction.getUniqueId());
        long remoteId = modelAction.getRemoteId();
        // A delete is sent without data and without reading the object, so only its logged remote
        // id is used.
        if (!ModelAction.ACTION_DELETE.equals(modelAction.getAction())) {
            SynchronizableModelInterface model = dataProvider.get(config.collectionName, modelAction.getUniqueId(), true);
            if (model == null) {
                // Unchecked; generateJson() catches it and records a failure.
                throw new ObjectNotFoundException(config.collectionName + " item " + modelAction.getUniqueId() + " not found in local database");
            }
            // For create and update, the model's current remote id replaces the logged one.
            remoteId = model.getRemoteId();
            JSONObject data = new JSONObject();
            data.put(JsonKeys.KEY_UNIQUE_ID, model.getUniqueId());
            for (CollectionItemAttributeConfig attribute : config.attributes.values()) {
                data.put(attribute.remoteName, getValue(config, model, attribute));
            }
            json.put(JsonKeys.KEY_DATA, data);
        }
        // A remote id of zero or less counts as not assigned, so an object the server has not seen
        // goes without object_id.
        if (remoteId > 0) {
            json.put(JsonKeys.KEY_OBJECT_ID, remoteId);
        }
        return json;
    }

    /**
     * An association is sent as the remote id of the associated object, a date in the form its
     * SyncDate names, and a null as JSON null.
     */
    protected Object getValue(CollectionConfig config, SynchronizableModelInterface model, CollectionItemAttributeConfig attribute) throws IllegalAccessException, IllegalRemoteIdException {
        if (attribute.associated != NoAssociation.class) {
            SynchronizableModelInterface associated = dataProvider.getAssociation(model, attribute);
            if (associated == null) {
                return JSONObject.NULL;
            }
            // An associated object without a remote id refuses the action; generateJson() records
            // a failure and leaves the action out.
            if (associated.getRemoteId() <= 0) {
                throw new IllegalRemoteIdException(config.collectionName + " item " + model.getUniqueId() + " refers to " + attribute.remoteName + " that has no remote id yet");
            }
            return associated.getRemoteId();
        }
        // Read by reflection; an IllegalAccessException is not caught by generateJson() and ends
        // the whole page.
        Object value = attribute.field.get(model);
        if (value == null) {
            return JSONObject.NULL;
        }
        // Only attributes with a date format are converted, and other values go into the JSON as
        // they are.
        if (attribute.dateFormat != null) {
            return attribute.toSynchronizableValue(value);
        }
        return value;
    }
}
