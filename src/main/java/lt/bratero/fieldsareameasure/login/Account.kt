/*
 * Keeps the signed-in user's state in step with two stores: the SDK account store, which holds the
 * session tokens, and a cached Realm user row. The combined state is published as a StateFlow and
 * as LiveData. A Realm change listener rebuilds the LoggedInUser whenever the cached user rows
 * change. updateUserLoginState does the same on a dedicated thread and logs out when a stored user
 * has no parseable session. saveAccountInformation writes the user row and the session together
 * while raising accountInTransaction, and getUser polls that flag so it never builds a user
 * mid-write. logout clears the session, sync state and user row, and deletes either all local
 * records or only the server-linked ones.
 */
package lt.bratero.fieldsareameasure.login

import android.content.Context
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.realm.Realm
import io.realm.RealmList
import java.util.concurrent.Executors
import kotlin.io.use
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import lt.aldeto.libraries.account_sdk.account.AccountStore
import lt.aldeto.libraries.account_sdk.account.SessionModel
import lt.aldeto.libraries.account_sdk.api.ProfileInfoModel
import lt.aldeto.libraries.synchronization.Synchronizer
import lt.taltavo.magicpreferences.MagicBooleanPreference
import lt.taltavo.magicpreferences.MagicIntegerPreference
import lt.bratero.fieldsareameasure.FireConfigs
import lt.bratero.fieldsareameasure.api.aldeto_api.api.models.billing.SubscriptionModel
import lt.bratero.fieldsareameasure.api.api.models.fam.FAMUserInfo
import lt.bratero.fieldsareameasure.api.aldeto_api.session.JWTSessionModel
import lt.bratero.fieldsareameasure.db.Database
import lt.bratero.fieldsareameasure.db.realm.RealmUtils
import lt.bratero.fieldsareameasure.db.realm.cache_models.RlFamUserModel
import lt.bratero.fieldsareameasure.db.realm.cache_models.RlSubscriptionModel
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel
import lt.bratero.fieldsareameasure.db.realm.model.RlNotePhotoModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel
import lt.bratero.fieldsareameasure.fam_user.FamUserPrefs

/**
 * Account container that stores information about the user
 * and his role (famUserModel).
 *
 * Not need to store sessions here, since it is implemented in sdk
 */
open class Account(
    val context: Context,
    val database: Database,
    val accountStore: AccountStore,
    val mFamUserPrefs: FamUserPrefs,
    val synchronizer: Synchronizer
){
    /**
     * Realm instances are confined to the thread that opened them, and findAllAsync needs a Looper
     * thread, so this object must be built on such a thread (usually the main thread). The
     * listener in init also runs on that thread.
     */
    var realmInstance: Realm = database.getRealmInstance()
    /**
     * Held in a field so the async results, and the change listener attached to them, stay
     * reachable for the object's lifetime.
     */
    val mRealmUser = realmInstance.where(RlFamUserModel::class.java).findAllAsync()

    /**
     * Written by whichever thread calls saveAccountInformation, and read from the Realm listener
     * thread and from userUpdateThread, so every write must be visible across threads.
     */
    @Volatile
    var accountInTransaction: Boolean = false


    /** these listeners should not be affected by coroutines exceptions,
     * that's why using SupervisorJob, ensure that single fail in
     * one coroutine will not affect flow of other coroutines  */
    val userListenerThread: ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor { r -> Thread(r, "userUpdateThread") }.asCoroutineDispatcher()
    val userListenerScope = CoroutineScope(SupervisorJob() + userListenerThread)

    /**
     * Use data class to hold user data
     */
    data class LoggedInUser(
        val famUser: RlFamUserModel,
        val account: JWTSessionModel,
        val session: SessionModel
    )

    /**
     * A StateFlow's tryEmit always succeeds and keeps only the latest value. LoggedInUser is a
     * data class, so emitting a value equal to the current one notifies no collector.
     */
    var accountState: MutableStateFlow<LoggedInUser?> = MutableStateFlow(null)
    var liveAccount: LiveData<LoggedInUser?>

    init {
        // asLiveData collects the flow only while the LiveData has active observers.
        liveAccount = accountState.asLiveData()
        // Fires on realmInstance's thread once the async query first loads, and again after each
        // commit touching RlFamUserModel. copyFromRealm gives an unmanaged copy that is not tied
        // to this Realm.
        mRealmUser.addChangeListener {
            val dbUserA: RlFamUserModel? = it.firstOrNull()
            val dbUser = dbUserA?.let { rm ->
                realmInstance.copyFromRealm(rm)
            }
            // Even with no row, a live session still yields a placeholder user from getUser. That
            // getUser call blocks this thread while a save is in progress.
            val account = getUser(dbUser)
            accountState.tryEmit(account)
        }
    }

    /**
     * True whenever the SDK holds any session object; neither the token contents nor its expiry is
     * checked here.
     */
    fun isLoggedIn(): Boolean {
        val session = accountStore.session
        return session != null
    }

    fun isSessionExpired(): Boolean {
        return accountStore.isRefreshTokenExpired
    }

    /**
     * Returns the cached state when present. Otherwise it reads Realm synchronously and publishes
     * the result, so while nobody is signed in each call queries Realm again.
     */
    fun getUser(): LoggedInUser? {
        return accountState.value ?: getUser(getUserFromRealm()).also {
            accountState.tryEmit(it)
        }
    }

    /**
     * Example: no session, a user row exists and no save is running, so logout(clearDb = false)
     * runs. Its deletion of the user row then triggers the Realm listener, which emits null
     * because the session is gone.
     */
    fun updateUserLoginState() {
        userListenerScope.launch {
            val userDb = getUserFromRealm()
            if(accountStore.session?.let { parseAccessToken(it.accessToken) } == null && userDb != null && !accountInTransaction){
                logout(clearDb = false)
            } else {
                val user = getUser(userDb)
                accountState.tryEmit(user)
            }
        }
    }

    /**
     * Simple builder to create logged in user,
     * if at least one of object is null, function
     * return null
     */
    protected open fun getUser(realmUser: RlFamUserModel?): LoggedInUser? {
        // wait until all transactions finished
        runBlocking {
            // Busy-waits in 2 ms steps until the finally block in saveAccountInformation clears
            // the flag. This blocks the calling thread, which can be the main thread when called
            // from the listener.
            while (accountInTransaction) delay(2L)
        }

        val session = accountStore.session
        val jwtSession = session?.let { parseAccessToken(it.accessToken) }

        var userDb = realmUser
        // Example: no cached row, and the token payload has sub "42". The result is an unsaved
        // placeholder with userId -1, profileId 42 and modified time 0. sub must be a decimal
        // integer string, or toInt throws.
        if(userDb == null && jwtSession != null){
            userDb = RlFamUserModel().also {
                it.setUserId(-1)
                it.setProfileId(jwtSession.sub.toInt())
                it.setModifiedAtMills(0L)
            }
        }

        // All three parts are required; if any is missing, the result is null.
        if (userDb != null && session != null && jwtSession != null) {
            return LoggedInUser(userDb, jwtSession, session)
        }
        return null
    }

    /**
     * The flag is raised before anything else so concurrent getUser calls wait. The finally block
     * lowers it even if the transaction throws.
     */
    fun saveAccountInformation(
        sessionModel: SessionModel,
        profileInfoModel: ProfileInfoModel,
        famUserInfo: FAMUserInfo,
        subList: List<SubscriptionModel>
    ) {
        accountInTransaction = true

        // update user information
        val dbUser = RlFamUserModel().also {
            // Missing ids from the server are stored as 0.
            it.setUserId(famUserInfo.getId() ?: 0)
            it.setProfileId(famUserInfo.getProfileId() ?: 0)

            // When the remote config enables the instant-buy flow, the trial is stored as off
            // whatever the server reports.
            if(FireConfigs.getInstaBuyFlow()) {
                it.setTrail(false)
                it.setTrailExpiresAt(0)
            } else {
                it.setTrail(famUserInfo.isTrial)
                it.setTrailExpiresAt(famUserInfo.getTrialExpiresAt() ?: 0)
            }

            it.setSubscribed(famUserInfo.isSubscribed)
            // The parsed subscriptions go into a new RealmList and are written along with the user
            // by copyToRealmOrUpdate.
            it.setSubscriptionList(RealmList<RlSubscriptionModel>().also { ls ->
                ls.addAll(RlSubscriptionModel.parse(subList))
            })
            it.setModifiedAtMills(System.currentTimeMillis())
        }

        try {
        // A separate short-lived instance, not realmInstance; use closes it after the transaction,
        // even on failure.
        database.getRealmInstance().use { db ->
            db.executeTransaction {
                // Inserts the row, or replaces the existing one with the same primary key.
                it.copyToRealmOrUpdate(dbUser)

                // store account information
                accountStore.saveAccount(sessionModel, profileInfoModel)
                accountStore.setKeyRefreshTokenValid()

                /**
                 * Since we authorised this profile, user records of any other profiles
                 * should not exist and are deleted
                 */
                it.where(RlFamUserModel::class.java)
                    .notEqualTo("uniqueId", dbUser.getUniqueId())
                    .findAll()?.deleteAllFromRealm()
            }
        }
        } finally {
            accountInTransaction = false
        }
    }

    /**
     * Opens and closes its own instance on the caller's thread. It returns an unmanaged copy,
     * which stays usable after close, or null when there is no row.
     */
    fun getUserFromRealm(): RlFamUserModel? {
        return database.getRealmInstance().use {
            it.where(RlFamUserModel::class.java).findFirst()?.let {
                userRow -> it.copyFromRealm(userRow)
            }
        }
    }

    /**
     * Default 0 equals LAST_LOGIN_NO_OR_UNDEFINED; the other codes are the LAST_LOGIN_ constants
     * below.
     */
    fun setLastLoginOption(option: Int) = LAST_LOGIN_OPTION.set(context, option)
    fun getLastLoginOption(): Int = LAST_LOGIN_OPTION.get(context)

    /**
     * f runs inside a transaction on a fresh instance that is closed afterwards, even if f throws.
     * Managed objects obtained through it must not be used after it returns.
     */
    fun execTrans(f: (realm: Realm) -> Unit){
        val realm = database.getRealmInstance()
        try {
            realm.executeTransaction { f(realm) }
        } finally {
            realm.close()
        }
    }

    /**
     * Every Realm change happens in one transaction, so a throw rolls back all record deletions.
     * The synchronizer, preference and session calls inside it are not Realm writes and are not
     * rolled back.
     */
    fun logout(clearDb: Boolean) {
        val realm = database.getRealmInstance()
        try {
            realm.executeTransaction {

                // Deletes every row of all nine record types.
                if(clearDb){
                    it.where(RlDistanceModel::class.java).findAll()?.deleteAllFromRealm()
                    it.where(RlDistancePhotoModel::class.java).findAll()?.deleteAllFromRealm()
                    it.where(RlFieldModel::class.java).findAll()?.deleteAllFromRealm()
                    it.where(RlFieldPhotoModel::class.java).findAll()?.deleteAllFromRealm()
                    it.where(RlGroupModel::class.java).findAll()?.deleteAllFromRealm()
                    it.where(RlPoiModel::class.java).findAll()?.deleteAllFromRealm()
                    it.where(RlPoiPhotoModel::class.java).findAll()?.deleteAllFromRealm()
                    it.where(RlNoteModel::class.java).findAll()?.deleteAllFromRealm()
                    it.where(RlNotePhotoModel::class.java).findAll()?.deleteAllFromRealm()
                } else {
                    // Rows with rlRemoteId above 0 are deleted; rows at 0 or below are kept.
                    it.where(RlDistanceModel::class.java).greaterThan("rlRemoteId", 0).findAll()?.deleteAllFromRealm()
                    it.where(RlDistancePhotoModel::class.java).greaterThan("rlRemoteId", 0).findAll()?.deleteAllFromRealm()
                    it.where(RlFieldModel::class.java).greaterThan("rlRemoteId", 0).findAll()?.deleteAllFromRealm()
                    it.where(RlFieldPhotoModel::class.java).greaterThan("rlRemoteId", 0).findAll()?.deleteAllFromRealm()
                    it.where(RlGroupModel::class.java).greaterThan("rlRemoteId", 0).findAll()?.deleteAllFromRealm()
                    it.where(RlPoiModel::class.java).greaterThan("rlRemoteId", 0).findAll()?.deleteAllFromRealm()
                    it.where(RlPoiPhotoModel::class.java).greaterThan("rlRemoteId", 0).findAll()?.deleteAllFromRealm()
                    it.where(RlNoteModel::class.java).greaterThan("rlRemoteId", 0).findAll()?.deleteAllFromRealm()
                    it.where(RlNotePhotoModel::class.java).greaterThan("rlRemoteId", 0).findAll()?.deleteAllFromRealm()


                    // Must follow the deletions above: removing a parent leaves a null link in its
                    // photos, and those orphaned photos are removed here.
                    it.where(RlDistancePhotoModel::class.java).isNull("distance").findAll()?.deleteAllFromRealm()
                    it.where(RlFieldPhotoModel::class.java).isNull("field").findAll()?.deleteAllFromRealm()
                    it.where(RlPoiPhotoModel::class.java).isNull("poi").findAll()?.deleteAllFromRealm()
                    it.where(RlNotePhotoModel::class.java).isNull("note").findAll()?.deleteAllFromRealm()

                    // Each kept row gets its own freshly generated unique id, one call per row.
                    it.where(RlDistanceModel::class.java).lessThanOrEqualTo("rlRemoteId", 0).findAll()?.let {
                        it.forEach { m -> m.setUniqueId(RealmUtils.generateRandomUniqueId()) }
                    }

                    it.where(RlDistancePhotoModel::class.java).lessThanOrEqualTo("rlRemoteId", 0).findAll()?.let {
                        it.forEach { m -> m.setUniqueId(RealmUtils.generateRandomUniqueId()) }
                    }

                    it.where(RlFieldModel::class.java).lessThanOrEqualTo("rlRemoteId", 0).findAll()?.let {
                        it.forEach { m -> m.setUniqueId(RealmUtils.generateRandomUniqueId()) }
                    }

                    it.where(RlFieldPhotoModel::class.java).lessThanOrEqualTo("rlRemoteId", 0).findAll()?.let {
                        it.forEach { m -> m.setUniqueId(RealmUtils.generateRandomUniqueId()) }
                    }

                    it.where(RlGroupModel::class.java).lessThanOrEqualTo("rlRemoteId", 0).findAll()?.let {
                        it.forEach { m -> m.setUniqueId(RealmUtils.generateRandomUniqueId()) }
                    }

                    it.where(RlPoiModel::class.java).lessThanOrEqualTo("rlRemoteId", 0).findAll()?.let {
                        it.forEach { m -> m.setUniqueId(RealmUtils.generateRandomUniqueId()) }
                    }

                    it.where(RlPoiPhotoModel::class.java).lessThanOrEqualTo("rlRemoteId", 0).findAll()?.let {
                        it.forEach { m -> m.setUniqueId(RealmUtils.generateRandomUniqueId()) }
                    }

                    it.where(RlNoteModel::class.java).lessThanOrEqualTo("rlRemoteId", 0).findAll()?.let {
                        it.forEach { m -> m.setUniqueId(RealmUtils.generateRandomUniqueId()) }
                    }

                    it.where(RlNotePhotoModel::class.java).lessThanOrEqualTo("rlRemoteId", 0).findAll()?.let {
                        it.forEach { m -> m.setUniqueId(RealmUtils.generateRandomUniqueId()) }
                    }
                }

                // Runs in both branches, before the user row is removed.
                synchronizer.clearSynchronizerDatabase()

                // Reset in both branches, so consent is not carried over to the next sign-in.
                PRIVACY_POLICY_CONSENTED.set(context, false)
                // After this, isLoggedIn returns false.
                accountStore.clearSession()

                // Deleted last. The commit then wakes the Realm listener, which finds no session
                // and emits null.
                it.where(RlFamUserModel::class.java).findAll()?.let { users ->
                    users.deleteAllFromRealm()
                }
            }
        } finally {
            realm.close()
        }
    }

    /**
     * Reads the claims of a JWT without checking its signature. Example: "h.p.s" splits into three
     * parts, and "p" is Base64-decoded and parsed as JSON. dropLastWhile removes trailing empty
     * parts, so "h.p." still yields "p".
     */
    fun parseAccessToken(accessToken: String): JWTSessionModel? {
        return try {
            val sessionPayloadPart = accessToken.split(".").dropLastWhile { it.isEmpty() }
                .toTypedArray()[1]
            Gson().fromJson(
                String(Base64.decode(sessionPayloadPart, Base64.DEFAULT)),
                JWTSessionModel::class.java
            )
        } catch (e: JsonSyntaxException) {
            // Malformed JSON, a token with no second part, or a payload that is not valid
            // Base64 all map to null.
            null
        } catch (e: IndexOutOfBoundsException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    companion object {
        private const val TAG = "User"
        /**
         * Stored in the "user_settings" preferences; holds one of the LAST_LOGIN_ codes.
         */
        val LAST_LOGIN_OPTION = MagicIntegerPreference("user_settings", "last_login_option", 0)
        const val LAST_LOGIN_NO_OR_UNDEFINED = 0
        const val LAST_LOGIN_GOOGLE = 1
        const val LAST_LOGIN_FACEBOOK = 2
        const val LAST_LOGIN_EMAIL = 3
        const val LAST_LOGIN_APPLE = 4

        val TOKEN_EXPIRED = MagicBooleanPreference("user_settings", "token_expired", false)
        /**
         * Cleared to false by logout.
         */
        val PRIVACY_POLICY_CONSENTED = MagicBooleanPreference("user_settings", "privacy_policy_agreed", false)
    }
}
