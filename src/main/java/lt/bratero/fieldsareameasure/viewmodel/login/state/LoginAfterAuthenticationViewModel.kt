/*
 * Runs the setup that follows a successful authentication. It reads the new session and profile
 * from a Bundle and checks that no other account is still signed in. It then fetches the user
 * info, registering the user first when the server answers 428, fetches subscriptions, saves
 * everything to Account and starts a first synchronization. Each step reports its outcome as a
 * SetupState value pushed into one MutableStateFlow, which the view observes as LiveData. onAttach
 * must run before attachToView, because attachToView starts the sequence at once and the sequence
 * reads sessionModel and profileInfoModel; onDetach cancels the scope that every coroutine here is
 * launched on.
 */
package lt.bratero.fieldsareameasure.viewmodel.login.state

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.aldeto.libraries.account_sdk.account.SessionModel
import lt.aldeto.libraries.account_sdk.api.ProfileInfoModel
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.api.api.api_interface.FamUserUnauthorizedLoginApi
import lt.bratero.fieldsareameasure.api.aldeto_api.api.models.billing.SubscriptionModel
import lt.bratero.fieldsareameasure.api.api.models.fam.FAMUserInfo
import lt.bratero.fieldsareameasure.core.ConnectionManager
import lt.bratero.fieldsareameasure.login.Account
import lt.bratero.fieldsareameasure.login.GetSubscriptionsTask
import lt.bratero.fieldsareameasure.login.GetUserInfoTask
import lt.bratero.fieldsareameasure.login.LoginErrorParser
import lt.bratero.fieldsareameasure.login.RegisterUserTask
import lt.bratero.fieldsareameasure.login.SubscriptionSynchronizer
import lt.bratero.fieldsareameasure.synchro.SyncTask
import lt.bratero.fieldsareameasure.utils.system.getParcelableCompat

/**
 * The constructor is empty and every collaborator is field-injected, so no lateinit member may be
 * touched before injection has finished.
 */
class LoginAfterAuthenticationViewModel @Inject constructor() {

    var sceneArgument: Bundle? = null

    @Inject
    lateinit var unauthorizedFAMUserApi: FamUserUnauthorizedLoginApi

    @Inject
    lateinit var account: Account

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var mSyncTask: SyncTask

    @Inject
    lateinit var mGetUserInfoTask: GetUserInfoTask

    @Inject
    lateinit var mGetSubscriptionsTask: GetSubscriptionsTask

    @Inject
    lateinit var mAddSubscriptionTask: SubscriptionSynchronizer

    @Inject
    lateinit var mRegisterUserTask: RegisterUserTask

    @Inject
    lateinit var mConnectionManager: ConnectionManager

    /**
     * Holds only the coroutine launched for the latest sync state update; earlier ones are
     * overwritten here and stop only when the scope is cancelled.
     */
    var syncListenerJob: Job? = null

    /**
     * Set by attachToView; any launch before that throws UninitializedPropertyAccessException.
     */
    lateinit var scope: CoroutineScope

    /**
     * These are plain classes, not objects or data classes, so each emitted instance differs from
     * the last by identity and the StateFlow never drops a repeated outcome such as a second
     * ConnectionError.
     */
    sealed class SetupState {
        class Idle : SetupState()
        class Error(val string: String) : SetupState()
        class ProgressProfileInfoProgress() : SetupState()
        /**
         * Carries the email stored for the user already signed in, so the view can show which
         * account must be signed out first.
         */
        class TryingToLoginIntoDifferentAccountWhileNotLoggedOut(
            val loggedInUserEmail: String
        ) : SetupState()
        class GettingSubscriptionState() : SetupState()
        class ExistingSubscriptionsTiedToDifferentAccount : SetupState()
        class AppTooOld() : SetupState()
        /**
         * executeSynchronization replaces this state with compareAndSet, which compares against
         * the exact instance it read, so a newer state set in between is never overwritten.
         */
        class SyncProgress(val syncState: SyncTask.SyncState) : SetupState()
        class SetupCompleted() : SetupState()
        class UnexpectedError(val error: String) : SetupState()
        class AccessTokenExpired() : SetupState()
        class IOException() : SetupState()
        class ConnectionError() : SetupState()
    }

    /**
     * The sequence starts from Idle, and every emit in this class goes through this flow.
     */
    private val stateFlow = MutableStateFlow<SetupState>(SetupState.Idle())

    /**
     * Assigned only when a user-info request succeeds; continueAfterSubscriptionInformationSent
     * and executeSynchronization read it, so they are reachable only after that success.
     */
    lateinit var userinfo: FAMUserInfo
    // Passed arguments
    lateinit var profileInfoModel: ProfileInfoModel
    lateinit var sessionModel: SessionModel
    // isLoginSuccessful
    var loginIsSucess: Boolean = false
    // Element was used to login
    var loginOption: Int = 0

    var stateLiveData = stateFlow.asLiveData()
    /**
     * Lazy because mConnectionManager is field-injected and is still unset when property
     * initializers run.
     */
    val connection by lazy { mConnectionManager.internetStateFlow.asLiveData() }

    fun attachToView(scope: CoroutineScope) {
        this.scope = scope
        startLoginSequence()
    }

    /**
     * Both parcelables are required: if "new_session" or "profileInfo" is absent, the !! throws
     * NullPointerException; a missing "loginOption" becomes 0.
     */
    fun onAttach(sceneArgument: Bundle) {
        this.sceneArgument = sceneArgument
        sessionModel = sceneArgument.getParcelableCompat("new_session", SessionModel::class)!!
        profileInfoModel = sceneArgument.getParcelableCompat("profileInfo", ProfileInfoModel::class)!!
        loginOption = sceneArgument.getInt("loginOption", 0)
    }

    /**
     * After this, launches on the cancelled scope do nothing; running the sequence again needs
     * attachToView with a fresh scope.
     */
    fun onDetach() {
        syncListenerJob?.cancel()
        scope.cancel()
    }

    fun startLoginSequence() {
        scope.launch(Dispatchers.IO) {
            // Reset so that a rerun counts as unsuccessful until setLoginSuccessful finishes.
            loginIsSucess = false
            // First check if user is already logged in
            val currentlyLoggedInUser = account.getUser()
            // Only a stored user with a different email blocks the login; no stored user, or the
            // same email, goes on. For example, if user A is stored and the profile belongs to
            // user B, the state becomes TryingToLoginIntoDifferentAccountWhileNotLoggedOut with
            // A's email and nothing else runs.
            if (currentlyLoggedInUser != null && currentlyLoggedInUser.account.email != profileInfoModel.email) {
                // A null stored email is reported as an empty string.
                val email = currentlyLoggedInUser.account.email.orEmpty()
                stateFlow.emit(SetupState.TryingToLoginIntoDifferentAccountWhileNotLoggedOut(email))
                return@launch
            }
            getInitialUserInfo(sessionModel)
        }
    }

    suspend fun getInitialUserInfo(sessionModel: SessionModel) {
        // Shown only on this first attempt; the post-registration request in
        // getPostRegistrationUserInfo emits no progress state.
        stateFlow.emit(SetupState.ProgressProfileInfoProgress())
        val result = mGetUserInfoTask(sessionModel.accessToken)
        if(result is FaTaskResult.Success) {
            userinfo = result.data!!
            delay(200L)
            // The next step runs in a new coroutine, and getSubscriptions itself launches IO work,
            // so this function returns before subscriptions are fetched.
            scope.launch(Dispatchers.Main) {
                getSubscriptions(result.data!!, sessionModel)
            }
        } else {
            // Any result that is not Success is handled as a Failure.
            manageInitialUserInfoGetFailure(result as FaTaskResult.Failure<FAMUserInfo>, sessionModel)
        }
    }

    /**
     * Reached only from a 428 on the first user-info request; on success it fetches the user info
     * again and follows the same path to subscriptions.
     */
    suspend fun requestUserRegistration(sessionModel: SessionModel) {
        val result = mRegisterUserTask.invoke(sessionModel.accessToken)
        if(result is FaTaskResult.Success) {
            getPostRegistrationUserInfo(sessionModel)
        } else {
            manageUserRegistrationFailure(result as FaTaskResult.Failure<Int>)
        }
    }

    suspend fun getPostRegistrationUserInfo(sessionModel: SessionModel) {
        val result = mGetUserInfoTask(sessionModel.accessToken)
        if(result is FaTaskResult.Success) {
            userinfo = result.data!!
            scope.launch(Dispatchers.Main) {
                getSubscriptions(result.data!!, sessionModel)
            }
        } else {
            manageUserInfoPostRegisterGetFailure(result as FaTaskResult.Failure<FAMUserInfo>, sessionModel)
        }
    }

    /**
     * On success it saves the account and then starts synchronization; on failure, code 403
     * becomes AccessTokenExpired, 453 becomes AppTooOld and other codes go through
     * LoginErrorParser.parseBasic.
     */
    fun continueAfterSubscriptionInformationSent() {
        scope.launch(Dispatchers.IO) {
            val result = mGetSubscriptionsTask.invoke(sessionModel.accessToken)

            if (result is FaTaskResult.Success) {
                delay(200L)
                // Missing subscription data is saved as an empty list.
                setLoginSuccessful(userinfo, sessionModel, result.data ?: emptyList())

                // Initialize synchronization.
                scope.launch(Dispatchers.Main) {
                    // Runs only after setLoginSuccessful has returned, so the account is stored
                    // before the first sync starts.
                    executeSynchronization(userinfo)
                }
            } else {
                // Connection and IOException failures get their own states; any other Failure
                // subtype is passed to parseImpossible with the tag "LOGIN_AUTO_SETUP".
                when (result) {
                    is FaTaskResult.Failure.Basic -> {
                        when (result.code) {
                            428 -> stateFlow.emit(
                                SetupState.UnexpectedError("Getting 428 (registration required) while trying to register new user.")
                            )
                            403 -> stateFlow.emit(SetupState.AccessTokenExpired())
                            453 -> stateFlow.emit(SetupState.AppTooOld())
                            else -> stateFlow.emit(SetupState.UnexpectedError(LoginErrorParser.parseBasic(context, result)))
                        }
                    }
                    is FaTaskResult.Failure.Connection -> stateFlow.emit(SetupState.ConnectionError())
                    is FaTaskResult.Failure.IOException -> stateFlow.emit(SetupState.IOException())
                    else -> stateFlow.emit(
                        SetupState.UnexpectedError(
                            LoginErrorParser.parseImpossible(
                                context,
                                result as FaTaskResult.Failure<List<SubscriptionModel>>,
                                "LOGIN_AUTO_SETUP"
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Saves session, profile, user info and subscriptions, then records which login option was
     * used, and only then sets loginIsSucess; if saving throws, the flag stays false.
     */
    suspend fun setLoginSuccessful(
        userinfo: FAMUserInfo,
        sessionModel: SessionModel,
        subList: List<SubscriptionModel>
    ) {
        account.saveAccountInformation(
            sessionModel,
            profileInfoModel,
            userinfo,
            subList
        )

        account.setLastLoginOption(loginOption)

        loginIsSucess = true
    }

    // Get subscription information of current user.
    fun getSubscriptions(userinfo: FAMUserInfo, sessionModel: SessionModel) {
        // Works from the userinfo and sessionModel properties set earlier, not from these
        // arguments.
        continueAfterSubscriptionInformationSent()
    }

    fun executeSynchronization(userinfo: FAMUserInfo) {
        val currentlyLoggedInUser = account.getUser()
        // Set before synchronize is called, so this sync run starts with the subscription flag
        // from the fetched user info.
        mSyncTask.isPresumablySubscribed = userinfo.isSubscribed

        scope.launch(Dispatchers.IO) {
            // Entering SyncProgress first lets the branch below accept Syncing updates from the
            // start.
            stateFlow.emit(SetupState.SyncProgress(SyncTask.SyncState.Syncing(0)))
            // Each state from SyncTask starts its own coroutine, and the collector runs on the
            // scope until it is cancelled.
            mSyncTask.mutableStateFlow.onEach { state ->
                syncListenerJob = scope.launch(Dispatchers.IO) {
                    // Syncing updates are forwarded only while the state is still SyncProgress, so
                    // progress never overwrites a completed or error state (the jobs run side by
                    // side, so the progress is set only if the state read is still there). An Idle
                    // result is handled in either branch.
                    val current = stateFlow.value
                    if(current is SetupState.SyncProgress) {
                        if (state is SyncTask.SyncState.Syncing) {
                            stateFlow.compareAndSet(current, SetupState.SyncProgress(state))
                        } else if (state is SyncTask.SyncState.Idle) {
                            manageSyncStateResult(state.lastResult)
                        }
                    } else {
                        if (state is SyncTask.SyncState.Idle) {
                            manageSyncStateResult(state.lastResult)
                        }
                    }
                }
            }.collect()
        }
        // Called on the caller's thread; from continueAfterSubscriptionInformationSent that is
        // Main.
        mSyncTask.synchronize()
    }

    /**
     * Success and PartialSuccess both complete the setup; 403 and 453 map as in the login steps;
     * failures not expected on a first sync become UnexpectedError with the contact label.
     */
    suspend fun manageSyncStateResult(syncState: SyncTask.SyncResult?) {
        when(syncState) {
            is SyncTask.SyncResult.Success -> stateFlow.emit(SetupState.SetupCompleted())
            is SyncTask.SyncResult.PartialSuccess -> stateFlow.emit(SetupState.SetupCompleted())
            is SyncTask.SyncResult.Failure.AppTooOld -> stateFlow.emit(SetupState.AppTooOld())
            is SyncTask.SyncResult.Failure.Basic -> {
                when(syncState.code) {
                    428 -> stateFlow.emit(SetupState.UnexpectedError("Getting 428 (registration required) while trying to register new user."))
                    403 -> stateFlow.emit(SetupState.AccessTokenExpired())
                    453 -> stateFlow.emit(SetupState.AppTooOld())
                    else -> {
                        stateFlow.emit(SetupState.UnexpectedError(LoginErrorParser.parseBasic(context, syncState)))
                    }
                }
            }
            is SyncTask.SyncResult.Failure.Connection -> stateFlow.emit(SetupState.ConnectionError())
            is SyncTask.SyncResult.Failure.Exception -> stateFlow.emit(SetupState.UnexpectedError(syncState.exception.message ?: " unknown"))
            is SyncTask.SyncResult.Failure.NoActiveSession -> stateFlow.emit(
                SetupState.UnexpectedError(
                    "Impossible error: \"NoActiveSession\" at FirstSync. ${context.getString(R.string.g_contact_us_label)}"
                )
            )
            is SyncTask.SyncResult.Failure.PartialPhotos -> stateFlow.emit(
                SetupState.UnexpectedError(
                    "Impossible error: \"PartialPhotos\" at FirstSync. ${context.getString(R.string.g_contact_us_label)}"
                )
            )

            is SyncTask.SyncResult.Failure.SubscriptionEnded -> stateFlow.emit(
                SetupState.UnexpectedError(
                    "Impossible error: \"SubscriptionEnded\" at FirstSync. ${context.getString(R.string.g_contact_us_label)}"
                )
            )
            is SyncTask.SyncResult.Failure.BadRefreshToken -> stateFlow.emit(
                SetupState.UnexpectedError(
                    "Impossible error: \"BadRefreshToken\" at FirstSync. ${context.getString(R.string.g_contact_us_label)}"
                )
            )
            is SyncTask.SyncResult.Failure.Cancelled -> stateFlow.emit(SetupState.UnexpectedError(context.getString(R.string.error_try_again) + " (Initial user data synchronization cancelled prematurely.)"))
            // No result yet, so the current state is left unchanged.
            null -> {}
        }
    }

    /**
     * The only handler where 428 leads to registration; every other Basic code, and the other
     * failure kinds, end the sequence with an error state.
     */
    suspend fun manageInitialUserInfoGetFailure(
        result: FaTaskResult.Failure<FAMUserInfo>,
        sessionModel: SessionModel
    ) {
        when (result) {
            is FaTaskResult.Failure.Basic -> {
                when (result.code) {
                    428 -> {
                        // Registration runs inside this call, so the whole registration path
                        // finishes before this handler returns.
                        requestUserRegistration(sessionModel)
                    }
                    403 -> stateFlow.emit(SetupState.AccessTokenExpired())
                    453 -> stateFlow.emit(SetupState.AppTooOld())
                    else -> stateFlow.emit(SetupState.UnexpectedError(LoginErrorParser.parseBasic(context, result)))
                }
            }
            is FaTaskResult.Failure.Connection -> stateFlow.emit(SetupState.ConnectionError())
            is FaTaskResult.Failure.IOException -> stateFlow.emit(SetupState.IOException())
            is FaTaskResult.Failure -> stateFlow.emit(
                SetupState.UnexpectedError(
                    LoginErrorParser.parseImpossible(context, result, "LOGIN_AUTO_SETUP")
                )
            )
        }
    }

    /**
     * Here a 428 is reported as an error instead of retrying, so registration is attempted at most
     * once per sequence.
     */
    suspend fun manageUserRegistrationFailure(result: FaTaskResult.Failure<Int>) {
        when (result) {
            is FaTaskResult.Failure.Basic -> {
                when (result.code) {
                    428 -> {
                         stateFlow.emit(
                            SetupState.UnexpectedError("Getting 428 (registration required) while trying to register new user.")
                        )
                    }
                    403 -> stateFlow.emit(SetupState.AccessTokenExpired())
                    453 -> stateFlow.emit(SetupState.AppTooOld())
                    else -> stateFlow.emit(SetupState.UnexpectedError(LoginErrorParser.parseBasic(context, result)))
                }
            }
            is FaTaskResult.Failure.Connection -> stateFlow.emit(SetupState.ConnectionError())
            is FaTaskResult.Failure.IOException -> stateFlow.emit(SetupState.IOException())
            is FaTaskResult.Failure -> stateFlow.emit(
                SetupState.UnexpectedError(
                    LoginErrorParser.parseImpossible(context, result, "LOGIN_AUTO_SETUP")
                )
            )
        }
    }

    /**
     * A 428 after a successful registration is reported, not retried, so the register and fetch
     * steps cannot loop.
     */
    suspend fun manageUserInfoPostRegisterGetFailure(
        result: FaTaskResult.Failure<FAMUserInfo>,
        sessionModel: SessionModel
    ) {
        when (result) {
            is FaTaskResult.Failure.Basic -> {
                when (result.code) {
                    428 -> stateFlow.emit(SetupState.UnexpectedError("Still Getting 428 (registration required) error while trying to get user info after successful registration"))
                    403 -> stateFlow.emit(SetupState.AccessTokenExpired())
                    453 -> stateFlow.emit(SetupState.AppTooOld())
                    else -> stateFlow.emit(SetupState.UnexpectedError(LoginErrorParser.parseBasic(context, result)))
                }
            }
            is FaTaskResult.Failure.Connection -> stateFlow.emit(SetupState.ConnectionError())
            is FaTaskResult.Failure.IOException -> stateFlow.emit(SetupState.IOException())
            is FaTaskResult.Failure -> stateFlow.emit(
                SetupState.UnexpectedError(
                    LoginErrorParser.parseImpossible(context, result, "LOGIN_AUTO_SETUP")
                )
            )
        }
    }
}
