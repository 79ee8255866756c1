/*
 * Holds the services and settings needed to resync a user's billing state and runs that sync as a
 * coroutine job on its own single-thread executor. The constructor creates a state flow starting
 * at null, held in purchaseState, and a scope built from a fresh job combined with a52.a.
 * refreshSubscription cancels any job it launched earlier before launching a new one, so each
 * refresh supersedes the previous one. lastRefreshMillis is volatile so that writes from the
 * worker thread are visible to readers on other threads.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lt.aldeto.libraries.account_sdk.api.AuthorizedUserApi;
import lt.bratero.fieldsareameasure.api.api.api_interface.FamBillingService;
import lt.bratero.fieldsareameasure.api.api.api_interface.FamUserService;

public final class BillingSyncManager {
    public final FamBillingService billingService;
    public final if8 purchaseState;
    public final ExecutorDispatcher dispatcher;
    public final AccountManager2 settings;
    public final CoroutineScopeHolder scope;
    public LaunchedJob job;
    public final AuthorizedUserApi userApi;
    public final FamUserService userService;
    public volatile long lastRefreshMillis;

    public BillingSyncManager(AccountManager2 settings, AuthorizedUserApi authorizedUserApi, FamUserService famUserService, FamBillingService famBillingService) {
        this.settings = settings;
        this.userApi = authorizedUserApi;
        this.userService = famUserService;
        this.billingService = famBillingService;
        this.purchaseState = StateFlowFactory.create(null);
        this.scope = CoroutineUtils.createScope(ContextCombiner.combine(JobFactory.create(), a52.a));
        // With one worker thread, work dispatched here runs one task at a time in submission
        // order.
        ExecutorService executDispatchers = Executors.newSingleThreadExecutor(new NamedThreadFactory2((byte) 1));
        // getClass() acts as an explicit null check on the executor.
        executDispatchers.getClass();
        this.dispatcher = new ExecutorDispatcher(executDispatchers);
    }

    public final void refreshSubscription() {
        CancelableJob cancelableJob = this.job;
        if (cancelableJob != null) {
            // Cancellation is requested with no cause before the replacement job starts.
            cancelableJob.cancel(null);
        }
        ThreadValueElement threadElement = new ThreadValueElement(Boolean.TRUE, ThreadState.current);
        CancelationDispatcher delayedDispatcher = ContextCombiner.combine(dispatcher, threadElement);
        int i = 2;
        // The new job is stored so the next refresh can cancel it; its body is a SuspendBlock
        // bound to this manager.
        job = AnalyticsHolder.launch(scope, delayedDispatcher, null, new SuspendBlock(this, null, (byte) 1), i);
    }
}
