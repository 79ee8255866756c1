/*
 * Turns the failures part of a server response into FailureModel objects. processFailures walks
 * the configured collections in their sorted order. For each collection name present in the JSON,
 * it converts every array item through handleOneCollectionItem. It returns one flat list ordered
 * by collection, then by array position; nothing is written locally.
 */
package lt.aldeto.libraries.synchronization.response;

import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lt.aldeto.libraries.synchronization.annotations.CollectionsConfigs;
import lt.aldeto.libraries.synchronization.annotations.models.CollectionConfig;
import lt.aldeto.libraries.synchronization.exceptions.UnsupportedActionException;
import lt.aldeto.libraries.synchronization.json.JsonKeys;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FailuresProcessor {


    private CollectionsConfigs collectionsConfigs;

    /**
     * The configs decide which collection names are looked up and in what order.
     */
    public FailuresProcessor(CollectionsConfigs collectionsConfigs) {
        this.collectionsConfigs = collectionsConfigs;
    }

    /**
     * Handle one collection item
     *
     * @param collectionConfig collection config
     * @param jsonObject       failure item
     * @param action           failed action
     */
    private FailureModel handleOneCollectionItem(CollectionConfig collectionConfig, JSONObject jsonObject,
                                                 String action) {

        FailureModel failureModel = new FailureModel();
        failureModel.setCollectionName(collectionConfig.collectionName);
        failureModel.setSynchAction(action);
        // A missing object_id becomes 0.
        failureModel.setRemoteId(jsonObject.optLong(JsonKeys.KEY_OBJECT_ID, 0));
        String referenceString = jsonObject.optString(JsonKeys.KEY_REFERENCE_ID, "");
        // A missing ref_id and an empty one both end up as null, so callers test only for null.
        failureModel.setReferenceId(TextUtils.isEmpty(referenceString) ? null : referenceString);
        JSONObject objectJson = jsonObject.optJSONObject(JsonKeys.KEY_OBJECT);
        if (objectJson != null) {
            List<Pair<String, Object>> values = new ArrayList<>();
            // Copies each top-level key and its raw value without conversion; the value may be a
            // nested JSONObject, a JSONArray or JSONObject.NULL.
            Iterator<String> fieldsIterator = objectJson.keys();
            while (fieldsIterator.hasNext()) {
                String key = fieldsIterator.next();
                values.add(new Pair<String, Object>(key, objectJson.opt(key)));
            }
            failureModel.setObjectValues(values);
        }

        return failureModel;
    }

    /**
     * Process all messages in one failure collection
     *
     * @param jsonArray jsonArray errors
     * @throws JSONException
     * @throws IllegalAccessException
     * @throws InstantiationException
     */
    private List<FailureModel> processFailureItems(CollectionConfig collectionConfig, JSONArray jsonArray)
            throws JSONException, IllegalAccessException, UnsupportedActionException, InstantiationException {

        List<FailureModel> failureModels = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            // getString throws JSONException when an item has no action, which aborts processing
            // of all failures, not just this item.
            FailureModel model = handleOneCollectionItem(collectionConfig, jsonObject, jsonObject.getString(JsonKeys.KEY_ACTION));
            failureModels.add(model);

        }
        return failureModels;
    }

    public List<FailureModel> processFailures(JSONObject jsonCollections)
            throws JSONException, IllegalAccessException, UnsupportedActionException, InstantiationException {
        List<FailureModel> objects = new ArrayList<FailureModel>();
        for (CollectionConfig collectionConfig : collectionsConfigs.getSortedCollectionConfigs()) {
            // Collections missing from the response, or not holding an array, are skipped.
            JSONArray jsonArray = jsonCollections.optJSONArray(collectionConfig.collectionName);
            if (jsonArray != null) {
                objects.addAll(processFailureItems(collectionConfig, jsonArray));
            }
        }
        return objects;
    }
}
