/*
 * Refreshes the cached account from three remote calls (profile info, user info and subscriptions)
 * and saves them together only when all three succeed. userAction schedules a background check on
 * a single-thread dispatcher and runs forceUpdate only when the cached user is older than an hour
 * and lastRequestAt is over ten seconds in the past. forceUpdate is a cold flow that emits one
 * FaTaskResult and brackets its work with true and then false on a state flow that callers can
 * watch as a busy flag.
 */
package lt.bratero.fieldsareameasure.login

import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.aldeto.libraries.account_sdk.FaTaskResult.Failure
import lt.aldeto.libraries.account_sdk.FaTaskResult.Success
import lt.aldeto.libraries.account_sdk.api.AuthorizedUserApi
import lt.aldeto.libraries.account_sdk.exceptions.BadRefreshTokenException
import lt.aldeto.libraries.account_sdk.exceptions.NoActiveSessionException
import lt.bratero.fieldsareameasure.api.api.api_interface.FamBillingService
import lt.bratero.fieldsareameasure.api.api.api_interface.FamUserService

class AccountUpdater constructor(val account: Account,
                                 val authorizedUserApi: AuthorizedUserApi,
                                 val api: FamUserService,
                                 val billingService: FamBillingService) {

    /**
     * The pending check started by userAction, replaced on every call.
     */
    var job: Job? = null

    /**
     * Epoch milliseconds compared against MIN_RETRY_TIME; while it is 0 the retry window is always
     * open.
     */
    var lastRequestAt = 0L

    /**
     * Null until a refresh first runs, then true during a refresh and false after it ends,
     * whatever the outcome.
     */
    private var stateFlow = MutableStateFlow<Boolean?>(null)
    val consumerStateFlow: StateFlow<Boolean?> = stateFlow.asStateFlow()

    companion object {
        // One hour in milliseconds: 1000 * 60 * 60 = 3,600,000.
        const val PASSIVE_ACCOUNT_CACHE_EXPIRATION = 1000 * 60 * 60L
        const val MIN_RETRY_TIME = 1000 * 10L
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later userAction calls
     * can still launch.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val timerDispatcher: ExecutorCoroutineDispatcher = Executors.newSingleThreadExecutor {
        Thread(it, "AccountUpdateTimer")
    }.asCoroutineDispatcher()

    // Refreshes the account in the background once the cached user data is older than the expiration time.
    fun userAction() {
        // Cancelling first means rapid repeated actions leave only the newest check running.
        job?.let {
            it.cancel()
        }

        job = scope.launch(timerDispatcher) {
            account.getUser()?.let {

                // For example, a user modified 3,700,000 ms ago exceeds 3,600,000, so the cache
                // counts as expired.
                val cacheExpired = System.currentTimeMillis() - it.famUser.modifiedAtMills > PASSIVE_ACCOUNT_CACHE_EXPIRATION
                val earliestRequestTimePassed = System.currentTimeMillis() - lastRequestAt > MIN_RETRY_TIME

                if (cacheExpired && earliestRequestTimePassed) {
                    // first() collects the flow up to its single emission, which runs the whole
                    // refresh.
                    forceUpdate().first()
                }
            }
        }
    }

    /**
     * Nothing runs until the flow is collected, and each collection repeats all requests.
     */
    fun forceUpdate(): Flow<FaTaskResult<Int>> = flow<FaTaskResult<Int>> {
        val user = account.getUser()
        stateFlow.emit(true)

        try {
            if (user != null) {
                // execute() makes blocking calls, run one after another on the collecting thread.
                val profileInfoCall = authorizedUserApi.getProfileInfo().execute()

                val userInfoCall = api.getUserInfo().execute()

                val subscriptions = billingService.getSubscriptions().execute()

                val session = account.accountStore.session

                if (profileInfoCall.isSuccessful
                    && userInfoCall.isSuccessful && subscriptions.isSuccessful
                    && session != null) {

                    // The non-null assertions rely on successful responses carrying a body.
                    account.saveAccountInformation(session, profileInfoCall.body()!!, userInfoCall.body()!!, subscriptions.body()!!)

                    emit(Success(1, 200))
                } else if (!profileInfoCall.isSuccessful) {
                    // Calls are checked in request order, so only the first failing call's code
                    // and error body are reported.
                    emit(Failure.Basic(profileInfoCall.code(), profileInfoCall.errorBody()?.string() ?: ""))
                } else if (!userInfoCall.isSuccessful) {
                    emit(Failure.Basic(userInfoCall.code(), userInfoCall.errorBody()?.string() ?: ""))
                } else if (!subscriptions.isSuccessful) {
                    emit(Failure.Basic(subscriptions.code(), subscriptions.errorBody()?.string() ?: ""))
                } else if (session == null) {
                    emit(Failure.NoActiveSession())
                }
            } else {
                emit(Failure.NoActiveSession())
            }
        } catch (ex: BadRefreshTokenException) {
            ex.printStackTrace()
            emit(Failure.BadRefreshToken())
        } catch (ex: NoActiveSessionException) {
            ex.printStackTrace()
            emit(Failure.NoActiveSession())
        } catch (ex: UnknownHostException) {
            ex.printStackTrace()
            emit(Failure.Connection())
        } catch (ex: IOException) {
            ex.printStackTrace()
            emit(Failure.IOException(ex))
        } finally {
            // Running in finally resets the busy flag even when an exception is caught or escapes.
            stateFlow.emit(false)
        }
    }
}
