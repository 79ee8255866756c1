/*
 * Drives an automatic login screen by publishing LoginState values through a StateFlow.
 * loadUserInfo fetches the user's info with a session's access token. When the server answers 428
 * it registers the user and fetches again. It turns every other outcome into a state or alert, and
 * on success it stores the info and hands off to a block launched on the main dispatcher.
 * handleSyncResult turns a sync result into a completion state or an alert. The lateinit
 * collaborators must be assigned before either method runs, since reading an unset one throws
 * UninitializedPropertyAccessException.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.aldeto.libraries.account_sdk.account.SessionModel
import lt.aldeto.libraries.account_sdk.api.ProfileInfoModel
import lt.bratero.fieldsareameasure.api.api.api_interface.FamUserUnauthorizedLoginApi
import lt.bratero.fieldsareameasure.api.api.models.fam.FAMUserInfo

class AutoLoginViewModel {
    lateinit var unauthorizedLoginApi: FamUserUnauthorizedLoginApi
    lateinit var accountRepository: AccountRepository
    lateinit var settingsStore: SettingsStore
    lateinit var mGetUserInfoTask: GetUserInfoTask
    lateinit var syncRepository: SyncRepository
    lateinit var mRegisterUserTask: RegisterUserTask
    lateinit var networkStateMonitor: NetworkStateMonitor
    lateinit var appUpdatePrompt: ApiRepository
    lateinit var scope: CoroutineScopeHolder
    var session: SessionModel? = null
    var profileInfo: ProfileInfoModel? = null
    var counter: Int = 0
    var userInfo: FAMUserInfo? = null
    var flag: Boolean = false
    var job: Job? = null
    /**
     * All emissions go into this flow, which starts at InitialState; state below is a read-only
     * view of the same flow for collectors.
     */
    val mutableState: MutableStateFlow<LoginState> = MutableStateFlow<LoginState>(InitialState())
    val state: StateFlow<LoginState> = mutableState.asStateFlow()

    init {
        // The mutable flow is handed to FlowRegistry during construction, before any method of
        // this class can emit into it.
        FlowRegistry.register(mutableState)
        PendingCallback(ViewModelCallback(this, 22))
    }

    /**
     * The prompt's shown flag is cleared before AppUpdateRequiredState is emitted. This path is
     * reached from every 453 code and from a SyncResultSuccess.
     */
    suspend fun requireAppUpdate() {
        appUpdatePrompt.shown.value = false
        val updateState: LoginState = AppUpdateRequiredState()
        this.mutableState.emit(updateState)
    }

    suspend fun loadUserInfo(sessionModel: SessionModel) {
        // LoadingState goes out first, so observers see progress even when the call fails at once.
        this.mutableState.emit(LoadingState())
        val code = mGetUserInfoTask.invoke(sessionModel.accessToken)
        // Any non-Success result is cast to Failure, and a result that is neither would throw
        // ClassCastException. Basic failures are split by code, Connection and IOException
        // failures get their own states, and any other Failure is mapped with the LOGIN_AUTO_SETUP
        // tag.
        if (code !is FaTaskResult.Success) {
            val failure = code as FaTaskResult.Failure
            if (failure is FaTaskResult.Failure.Basic) {
                val userStraightUp: Int = failure.code
                when (userStraightUp) {
                    403 -> {
                        this.mutableState.emit(AccessDeniedState())
                    }

                    // For 428 the user is registered with the same token and the info is fetched
                    // once more. Only one registration is tried, because a second 428 from the
                    // retry becomes a fixed alert rather than another registration, so this cannot
                    // loop.
                    428 -> {
                        val resultUser = mRegisterUserTask.invoke(sessionModel.accessToken)
                        if (resultUser is FaTaskResult.Success) {
                            val anotherResult = mGetUserInfoTask.invoke(sessionModel.accessToken)
                            if (anotherResult is FaTaskResult.Success) {
                                val commonDest: Any? = anotherResult.data
                                // The retried fetch's data is stored before the main-thread block
                                // starts; the cast throws if the data is not a FAMUserInfo.
                                this.userInfo = commonDest as FAMUserInfo
                                // launch is not awaited, so loadUserInfo returns while the block
                                // may still be pending.
                                requireScope().launch(Dispatchers.Main, block = RegisteredUserInfoBlock(this, anotherResult, sessionModel, null))
                            } else {
                                val anotherFailure = anotherResult as FaTaskResult.Failure
                                if (anotherFailure is FaTaskResult.Failure.Basic) {
                                    val answer: Int = anotherFailure.code
                                    when (answer) {
                                        403 -> {
                                            this.mutableState.emit(AccessDeniedState())
                                        }

                                        428 -> {
                                            this.mutableState.emit(AlertEvent(MessageResult("Still Getting 428 (registration required) error while trying to get user info after successful registration")))
                                        }

                                        453 -> {
                                            this.requireAppUpdate()
                                        }

                                        else -> {
                                            // Codes from the retried fetch other than 403, 428 and
                                            // 453 are turned into an alert by
                                            // ErrorMapper3.fromBasic.
                                            val slotsReadResult = ErrorMapper3.fromBasic(anotherFailure)
                                            this.mutableState.emit(
                                                AlertEvent(
                                                    slotsReadResult
                                                )
                                            )
                                        }
                                    }
                                } else if (anotherFailure is FaTaskResult.Failure.Connection) {
                                    this.mutableState.emit(ConnectionErrorState())
                                } else if (anotherFailure is FaTaskResult.Failure.IOException) {
                                    this.mutableState.emit(IoErrorState())
                                } else {
                                    val crsResult = ErrorMapper3.fromFailure(anotherFailure, "LOGIN_AUTO_SETUP")
                                    this.mutableState.emit(AlertEvent(crsResult))
                                }
                            }
                        } else {
                            // When registration fails, codes are mapped as for the first fetch,
                            // except that 428 here gets its own alert text.
                            val registerFailure = resultUser as FaTaskResult.Failure
                            if (registerFailure is FaTaskResult.Failure.Basic) {
                                val untyped: Int = registerFailure.code
                                when (untyped) {
                                    403 -> {
                                        this.mutableState.emit(AccessDeniedState())
                                    }

                                    428 -> {
                                        this.mutableState.emit(AlertEvent(MessageResult("Getting 428 (registration required) while trying to register new user.")))
                                    }

                                    453 -> {
                                        this.requireAppUpdate()
                                    }

                                    else -> {
                                        val contentResultBasic = ErrorMapper3.fromBasic(registerFailure)
                                        this.mutableState.emit(AlertEvent(contentResultBasic))
                                    }
                                }
                            } else if (registerFailure is FaTaskResult.Failure.Connection) {
                                this.mutableState.emit(ConnectionErrorState())
                            } else if (registerFailure is FaTaskResult.Failure.IOException) {
                                this.mutableState.emit(IoErrorState())
                            } else {
                                val registerError = ErrorMapper3.fromFailure(registerFailure, "LOGIN_AUTO_SETUP")
                                this.mutableState.emit(AlertEvent(registerError))
                            }
                        }
                    }

                    // A 453 on the first fetch asks for an app update instead of showing an error.
                    453 -> {
                        requireAppUpdate()
                    }

                    else -> {
                        val emit = ErrorMapper3.fromBasic(failure)
                        this.mutableState.emit(AlertEvent(emit))
                    }
                }
            } else if (failure is FaTaskResult.Failure.Connection) {
                this.mutableState.emit(ConnectionErrorState())
            } else if (failure is FaTaskResult.Failure.IOException) {
                this.mutableState.emit(IoErrorState())
            } else {
                val sentUpdate = ErrorMapper3.fromFailure(failure, "LOGIN_AUTO_SETUP")
                this.mutableState.emit(AlertEvent(sentUpdate))
            }
            // This return keeps the success path below from running after a failure, and the smart
            // cast of code to Success on the lines below depends on it.
            return
        }
        val userInfoData: Any? = code.data
        this.userInfo = userInfoData as FAMUserInfo
        // The loaded-user block starts only after a 200 ms wait; userInfo is already set by then.
        delay(200L)
        requireScope().launch(Dispatchers.Main, block = UserInfoLoadedBlock(this, code, sessionModel, null))
    }

    /**
     * Returns the holder as a CoroutineScope, and throws if scope has not been assigned.
     */
    fun requireScope(): CoroutineScope {
        return scope
    }

    /**
     * A null input emits nothing; each non-null case listed emits exactly one state or alert.
     */
    suspend fun handleSyncResult(en: SyncResult?) {
        when (en) {
            is SyncStatusIdle -> {
                this.mutableState.emit(SyncCompletedState())
            }

            is SyncResultNoSession -> {
                this.mutableState.emit(SyncCompletedState())
            }

            is SyncResultSuccess -> {
                requireAppUpdate()
            }

            is SyncResultFailureBasic -> {
                // Codes are mapped as in loadUserInfo, except that unlisted codes go through
                // fromCode with the result's message instead of a Failure object.
                val cb2: Int = en.code
                when (cb2) {
                    403 -> {
                        this.mutableState.emit(AccessDeniedState())
                    }

                    428 -> {
                        val child5: MessageResult = MessageResult("Getting 428 (registration required) while trying to register new user.")
                        this.mutableState.emit(AlertEvent(child5))
                    }

                    453 -> {
                        requireAppUpdate()
                    }

                    else -> {
                        val scopeDone = ErrorMapper3.fromCode(
                            cb2,
                            en.message
                        )
                        this.mutableState.emit(AlertEvent(scopeDone))
                    }
                }
            }

            is SyncResultConnectionFailure -> {
                this.mutableState.emit(ConnectionErrorState())
            }

            is SyncResultUnknownFailure -> {
                val var11: String? = en.exception.message
                // An exception without a message yields the text " unknown", leading space
                // included.
                val e: String = var11 ?: " unknown"
                val endEditingCancelled: MessageResult = MessageResult(e)
                this.mutableState.emit(AlertEvent(endEditingCancelled))
            }

            is SyncResultAppTooOld -> {
                // This case and the three after it each build the alert from a fixed message
                // followed by a resource-backed ContentResult, joined by ConcatParts in list
                // order.
                val anotherOp: MessageResult = MessageResult("Impossible error: \"NoActiveSession\" at FirstSync. ")
                val drawContent: AlertMessage = ContentResult(2132017717)
                val cancelled: ConcatParts = ConcatParts(listOf<AlertMessage>(anotherOp, drawContent))
                this.mutableState.emit(AlertEvent(cancelled))
            }

            is SyncResultSubscriptionEnded -> {
                val pendingDialog: MessageResult = MessageResult("Impossible error: \"PartialPhotos\" at FirstSync. ")
                val posHandler: AlertMessage = ContentResult(2132017717)
                val posDismiss: ConcatParts = ConcatParts(listOf<AlertMessage>(pendingDialog, posHandler))
                this.mutableState.emit(AlertEvent(posDismiss))
            }

            is SyncResultBadRefreshToken -> {
                val negDismiss: MessageResult = MessageResult("Impossible error: \"SubscriptionEnded\" at FirstSync. ")
                val negHandler: AlertMessage = ContentResult(2132017717)
                val emptyContent: ConcatParts = ConcatParts(listOf<AlertMessage>(negDismiss, negHandler))
                this.mutableState.emit(AlertEvent(emptyContent))
            }

            is SyncResultTokenFailure -> {
                val var10: MessageResult = MessageResult("Impossible error: \"BadRefreshToken\" at FirstSync. ")
                val workSource: AlertMessage = ContentResult(2132017717)
                val extractedDialog: ConcatParts = ConcatParts(listOf<AlertMessage>(var10, workSource))
                this.mutableState.emit(AlertEvent(extractedDialog))
            }

            is SyncResultCancelled -> {
                // Here the order is reversed: the content part comes first, then the parenthesized
                // message, which starts with a space.
                val schema: MessageResult = MessageResult(" (Initial user data synchronization cancelled prematurely.)")
                val extractedSchema: AlertMessage = ContentResult(2132017590)
                val updateTest: ConcatParts = ConcatParts(listOf<AlertMessage>(extractedSchema, schema))
                this.mutableState.emit(AlertEvent(updateTest))
            }

            null -> {
            }
        }
    }
}
