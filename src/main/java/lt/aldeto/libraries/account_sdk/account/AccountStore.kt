/*
 * Keeps the signed-in session in two places: the session fields as user data on an AccountManager
 * account whose type is the app's package name, and the auth token plus a refresh-token-expired
 * flag in the private shared preferences named by PREFS_NAME. saveAccount rebuilds both from a
 * fresh session, clearSession removes both, and session and getValidAccessToken read the account
 * data back through SessionModel.fromAccount. All preference writes use commit, so they finish
 * before the method returns.
 */
package lt.aldeto.libraries.account_sdk.account

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerFuture
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import lt.aldeto.libraries.account_sdk.api.ProfileInfoModel

open class AccountStore(var context: Context) {

    private fun clearSessionCallback(future: AccountManagerFuture<*>) {
        Log.d(TAG, "run: ")

    }

    open fun clear() {
        // Removes every key in these preferences, so the auth token is gone and the
        // refresh-token-expired flag reads false again.
        sp().edit().clear().commit()
    }

    fun clearSession() {
        val accountManager = AccountManager.get(context)
        val accounts = accounts
        // The token is read once before the loop, so the same token is invalidated for each
        // account, and the preferences are cleared only after every account is removed.
        val authToken = authToken
        for (account in accounts) {
            accountManager.clearPassword(account)
            accountManager.invalidateAuthToken(accountType, authToken)
            accountManager.removeAccountExplicitly(account)
        }
        clear()
    }

    val account: Account?
        get() {
            val accountManager = AccountManager.get(context)
            val accounts = accountManager.getAccountsByType(accountType)
            // When several accounts of this type exist, the first one the manager returns is used.
            return if (accounts.size > 0) accounts[0] else null
        }

    val accountType: String
        get() {
            return context.packageName
        }

    val accounts: List<Account>
        get() {
            val resultAccounts: MutableList<Account> = ArrayList()
            val accountManager = AccountManager.get(context)
            val accounts = accountManager.getAccountsByType(accountType)
            for (acc in accounts) {
                resultAccounts.add(acc)
            }
            return resultAccounts
        }

    open val authToken: String?
        get() {
            val sharedPreferences = sp()
            return sharedPreferences.getString(KEY_AUTH_TOKEN, null)
        }

    val authTokenType: String
        get() {
            return "${accountType}.access_token"
        }

    val session: SessionModel?
        get() = SessionModel.fromAccount(
            context,
            account
        )

    /**
     * Returns null when there is no account, when a required field is missing from its user data,
     * or when the session has expired.
     */
    fun getValidAccessToken(): String? {
        val session = session
        return if (session == null) null else if (session.isExpired) null else session.accessToken
    }

    open val isRefreshTokenExpired: Boolean get() {
            val sharedPreferences = sp()
            return sharedPreferences.getBoolean(KEY_REFRESH_TOKEN_EXPIRED, false)
        }

    private fun setSessionCallback(future: AccountManagerFuture<*>) {}
    fun saveAccount(
        session: SessionModel,
        profileInfoModel: ProfileInfoModel
    ) {
        // Clear and recreate account
        clear()
        // The preferences are cleared before the new token is written, since clearing afterwards
        // would erase it; email!! throws if the profile has no email.
        setSession(session, profileInfoModel.email!!)
        setAuthToken(session.accessToken)
    }

    open fun setAuthToken(newAuthToken: String?) {
        sp().edit().putString(KEY_AUTH_TOKEN, newAuthToken).commit()
    }

    // Helper Methods
    fun setData(key: String?, data: String?) {
        val accountManager = AccountManager.get(context)
        val account = account
        accountManager.setUserData(account, key, data)
    }

    open fun setKeyRefreshTokenExpired() {
        sp().edit().putBoolean(KEY_REFRESH_TOKEN_EXPIRED, true).commit()
    }

    open fun setKeyRefreshTokenValid() {
        sp().edit().putBoolean(KEY_REFRESH_TOKEN_EXPIRED, false).commit()
    }

    fun setSession(session: SessionModel, username: String) {
        val manager = AccountManager.get(context)
        val accounts = accounts
        // Every existing account of this type is removed first, so the new one becomes the only
        // account and the account getter returns it.
        for (account in accounts) {
            manager.removeAccountExplicitly(account)
            val name = account.name
        }
        val account = Account(username, accountType)
        // A null value is stored as no value, so only the values the session has are handed on.
        val userData = session.getBundle().apply { keySet().filter { getString(it) == null }.forEach { remove(it) } }
        manager.addAccountExplicitly(account, "1337 hax0rz", userData)
        manager.setAuthToken(account, authTokenType, session.accessToken)
    }

    open fun sp(): SharedPreferences {
        return context.getSharedPreferences(
            PREFS_NAME,
            Context.MODE_PRIVATE
        )
    }

    companion object {
        val PREFS_NAME = "auth"
        private const val TAG = "AccountUtils"
        val KEY_AUTH_TOKEN = "auth_token"
        val KEY_REFRESH_TOKEN_EXPIRED = "refresh_token_expired"
    }
}
