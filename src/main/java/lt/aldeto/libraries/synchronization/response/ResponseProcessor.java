/*
 * Parses one synchronization reply from its JSON text. It requires a last-sync entry, gathers
 * per-collection failures through FailuresProcessor, and has CollectionsProcessor apply the
 * collections to the local database. Only after both have returned does it record the last-sync
 * time. Both processors are built once in the constructor from the same collection configs and are
 * reused for every reply parsed.
 */
package lt.aldeto.libraries.synchronization.response;

import java.util.ArrayList;
import java.util.List;

import lt.aldeto.libraries.synchronization.DataProviderInterface;
import lt.aldeto.libraries.synchronization.annotations.CollectionsConfigs;
import lt.aldeto.libraries.synchronization.api.SynchronizationProgressMonitor;
import lt.aldeto.libraries.synchronization.database.SynchronizationDatabase;
import lt.aldeto.libraries.synchronization.exceptions.ResponseNotCompleteException;
import lt.aldeto.libraries.synchronization.exceptions.UnsupportedActionException;
import lt.aldeto.libraries.synchronization.json.JsonKeys;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a synchronization response: {lastSync, failures: {collection: [...]}, collections:
 * {collection: [...]}}. Failures are returned, collections are applied to the local database.
 */
public class ResponseProcessor {
    protected CollectionsProcessor collectionsProcessor;
    protected FailuresProcessor failuresProcessor;
    protected long lastSynchTime;

    public ResponseProcessor(DataProviderInterface dataProvider, CollectionsConfigs collectionsConfigs, SynchronizationDatabase synchronizationDatabase) {
        collectionsProcessor = new CollectionsProcessor(dataProvider, collectionsConfigs, synchronizationDatabase);
        failuresProcessor = new FailuresProcessor(collectionsConfigs);
    }

    /**
     * The last-sync time of the last parsed response; 0 before any.
     */
    public long getLastSynchTime() {
        return lastSynchTime;
    }

    /**
     * Returns the failures found in the reply, an empty list when it holds none; applying the
     * collections, with progress reported to the monitor, is a side effect.
     */
    public List<FailureModel> parseResponse(String response, SynchronizationProgressMonitor progressMonitor)
            throws JSONException, IllegalAccessException, UnsupportedActionException, InstantiationException {
        JSONObject json = new JSONObject(response);
        // Checked before anything is processed, so a reply without the last-sync key throws and
        // applies nothing.
        if (!json.has(JsonKeys.KEY_LAST_SYNC)) {
            throw new ResponseNotCompleteException(json, JsonKeys.KEY_LAST_SYNC);
        }
        List<FailureModel> failures = new ArrayList<>();
        // optJSONObject gives null when the key is absent or not an object, so either case skips
        // failure processing and leaves the list empty.
        JSONObject failuresJson = json.optJSONObject(JsonKeys.KEY_FAILURES);
        if (failuresJson != null) {
            failures.addAll(failuresProcessor.processFailures(failuresJson));
        }
        JSONObject collections = json.optJSONObject(JsonKeys.KEY_COLLECTIONS);
        if (collections != null) {
            // Runs after the failures are gathered; if it throws, the exception propagates and
            // lastSynchTime keeps its earlier value.
            collectionsProcessor.processCollections(collections, progressMonitor);
        }
        // Set only here, after both processors returned, so a reply whose processing threw does
        // not update the value getLastSynchTime reports.
        lastSynchTime = json.getLong(JsonKeys.KEY_LAST_SYNC);
        return failures;
    }
}
