/*
 * Runs one synchronization on its own thread. It opens the provider's database, then repeatedly
 * builds a request from the next page of pending changes, sends it, passes the response to the
 * response processor and stores the returned sync time; finally it closes the database. The loop
 * ends when every counted change has been paged, when a page has nothing to send, or at the first
 * network failure. Failures from request building and response parsing go into one list, which
 * chooses between the success, partial-success and failure callbacks.
 */
package lt.aldeto.libraries.synchronization.api;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import lt.aldeto.libraries.synchronization.DataProviderInterface;
import lt.aldeto.libraries.synchronization.exceptions.ObjectNotFoundException;
import lt.aldeto.libraries.synchronization.exceptions.UnsupportedActionException;
import lt.aldeto.libraries.synchronization.exceptions.UnsupportedCollectionException;
import lt.aldeto.libraries.synchronization.json.request.RequestJsonBuilder;
import lt.aldeto.libraries.synchronization.logs.LoggerInterface;
import lt.aldeto.libraries.synchronization.response.FailureModel;
import lt.aldeto.libraries.synchronization.response.LastSyncInterface;
import lt.aldeto.libraries.synchronization.response.ResponseProcessor;

import org.json.JSONException;
import org.json.JSONObject;

public class SynchronizationThread extends Thread {
    private static final String TAG = "SynchronizationThread";
    protected NetworkRequestExecutorInterface networkingProvider;
    protected SynchronizationListener synchTaskListener;
    protected DataProviderInterface dataProvider;
    protected LoggerInterface logger;
    protected LastSyncInterface sharedPreferences;
    protected ResponseProcessor responseProcessor;
    protected RequestJsonBuilder requestJsonBuilder;
    protected SynchronizationProgressMonitor progressMonitor;
    /**
     * Replaced with a new list at the start of each flatSynchronization; getFailures returns this
     * same list.
     */
    protected List<FailureModel> failures;
    private int changesCount;
    public SynchronizationThread (
            NetworkRequestExecutorInterface networkingProvider
            , SynchronizationListener synchTaskListener
            , DataProviderInterface dataProvider
            , LoggerInterface logger
            , LastSyncInterface sharedPreferences
            , ResponseProcessor responseProcessor
            , RequestJsonBuilder requestJsonBuilder
            , SynchronizationProgressMonitor progressMonitor
    ) {
        super("synchronization_task");
        failures = new ArrayList<>();
        this.networkingProvider = networkingProvider;
        this.synchTaskListener = synchTaskListener;
        this.dataProvider = dataProvider;
        this.logger = logger;
        this.sharedPreferences = sharedPreferences;
        this.responseProcessor = responseProcessor;
        this.requestJsonBuilder = requestJsonBuilder;
        this.progressMonitor = progressMonitor;
        this.changesCount = 0;
    }

    /**
     * Returns null only when no collections were generated and addEmpty is false; with addEmpty
     * true the request still carries info and lastSync without a collections key. Builder failures
     * are added even when null is returned.
     */
    private JSONObject getRequestJson(Boolean addEmpty) throws IllegalAccessException, JSONException {
        JSONObject synchroJson = new JSONObject();
        JSONObject collections = this.requestJsonBuilder.generateJson();
        failures.addAll(requestJsonBuilder.getFailures());
        if (collections != null) {
            synchroJson.put("collections", collections);
        } else {
            if (!addEmpty) {
                return null;
            }
        }
        JSONObject infoJson = new JSONObject();
        dataProvider.onInfoAddToRequest(infoJson);
        synchroJson.put("info", infoJson);
        synchroJson.put("lastSync", sharedPreferences.getLastSynchronizationTime());
        return synchroJson;
    }

    /**
     * The first pass always sends a request, even with zero local changes; later passes run while
     * fewer ids have been paged than changes counted at the start. Returns 200 when the loop ends
     * normally, the executor's status code with no exception on network failure, and 0 with the
     * exception when building or processing throws.
     */
    public Pair<Integer, Exception> flatSynchronization() {
        boolean fl = true;
        failures = new ArrayList<>();
        try {
            requestJsonBuilder.getBatchMaker().startNewSynchronization();
            if (progressMonitor != null) {
                progressMonitor.postSyncIterationProcess(0);
            }
            changesCount = requestJsonBuilder.getSynchronizationDatabase().getAllChangesCount();
            if (progressMonitor != null) {
                progressMonitor.setAllItems(changesCount);
            }
            while (changesCount > requestJsonBuilder.getBatchMaker().getAddedItems().size() || fl) {
                boolean[] res = synchronize(fl);
                // res[1] false means the request was sent and the executor reported failure.
                if (!res[1]) {
                    return new Pair<>(networkingProvider.getStatusCode(), null);
                }
                if (progressMonitor != null) {
                    progressMonitor.postSyncIterationProcess(100);
                }
                // res[0] false means nothing was left to send, so the loop stops even if the
                // counts still differ.
                if (!res[0]) {
                    // empty request - no items
                    break;
                }
                fl = false;
            }

        } catch (InstantiationException | JSONException | IllegalAccessException | UnsupportedCollectionException | UnsupportedActionException | ObjectNotFoundException e) {
            e.printStackTrace();
            return new Pair<>(0, e);
        }
        return new Pair<>(200, null);
    }

    public List<FailureModel> getFailures() {
        return failures;
    }

    public void onSyncTaskFail(int statusCode, Throwable t, List<FailureModel> failureModels) {
        if (synchTaskListener != null) {
            synchTaskListener.onSyncTaskFail(statusCode, t, failureModels);
        }
    }

    public void onSyncTaskPartialSuccess(List<FailureModel> failureModels) {
        if (synchTaskListener != null) {
            synchTaskListener.onSyncTaskPartialSuccess(failureModels);
        }
    }

    public void onSyncTaskSuccess() {
        if (synchTaskListener != null) {
            synchTaskListener.onSyncTaskSuccess();
        }
    }

    @Override
    public void run() {
        dataProvider.openDbInstance();
        try {
            Pair<Integer, Exception> resultPair = flatSynchronization();
            // Any 2xx status counts as success, split by whether failures were collected; a status
            // of 0 from an exception or any non-2xx code goes to the failure callback.
            if (resultPair.first >= 200 && resultPair.first < 300) {
                if (failures.size() == 0) {
                    onSyncTaskSuccess();
                } else {
                    onSyncTaskPartialSuccess(failures);
                }

            } else {
                onSyncTaskFail(resultPair.first, resultPair.second, failures);
            }
        } finally {
            // The finally block closes the database opened above even if a callback throws.
            dataProvider.closeDbInstance();
        }
    }

    /**
     * Returns {sent, ok}: {false, true} when nothing was sent, {true, true} after a successful
     * response was parsed, and {true, false} when the executor reported failure.
     */
    public boolean[] synchronize(boolean emptyClientChages) throws JSONException, IllegalAccessException, InstantiationException, UnsupportedCollectionException, UnsupportedActionException {
        JSONObject request = getRequestJson(emptyClientChages);

        // Read after getRequestJson, so the count already includes the page just built.
        int addedItemsCount = requestJsonBuilder.getBatchMaker().getAddedItems().size();

        if (progressMonitor != null) {
            // True only on the first pass when this page covers all counted changes, so step
            // values are shown directly as overall progress.
            progressMonitor.setSingleSynchronization (
                    emptyClientChages && (addedItemsCount >= changesCount)
            );
            progressMonitor.setAddedAll(addedItemsCount);
            progressMonitor.setAddedNow(requestJsonBuilder.getBatchMaker().getLastPageSize());

            progressMonitor.postSyncIterationProcess(10);
        }
        if (request == null) {
            return new boolean[]{false, true};
        }
        logger.logEvent(TAG,"Sent data: " + request.toString());

        networkingProvider.execute(request);

        if (progressMonitor != null) {
            progressMonitor.postSyncIterationProcess(30);
        }

        if (networkingProvider.isSuccess()) {
            String response = networkingProvider.getResponse();
            logger.logEvent(TAG, "response data: " + response);
            List<FailureModel> mFailures = responseProcessor.parseResponse(response, progressMonitor);
            failures.addAll(mFailures);

            // The sync time is stored after every successful page, so the next request's lastSync
            // uses it.
            sharedPreferences.setLastSynchronizationTime(responseProcessor.getLastSynchTime());
            return new boolean[]{true, true};
        }
        return new boolean[]{true, false};
    }
}
