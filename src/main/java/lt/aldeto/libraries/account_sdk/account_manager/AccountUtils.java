/*
 * Static helpers around one AccountManager account whose type is the app's package name.
 * getAccount returns the first account of that type, and getSession, setData and the session
 * methods all work through it. setSession removes any existing account before addSession adds a
 * new one. The new account holds the session bundle as user data and the access token as its auth
 * token. clearSession invalidates the token kept in AuthPreferences, then removes the account.
 */
package lt.aldeto.libraries.account_sdk.account_manager;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import lt.aldeto.libraries.account_sdk.FaAccount;
import lt.aldeto.libraries.account_sdk.api.models.SessionModel;

public class AccountUtils {

    private static final String TAG = "AccountUtils";

    public static String getAccountType(Context context) {
        return context.getPackageName();
    }

    public static String getAuthTokenType(Context context) {
        // For package "com.example" this gives "com.example.access_token". It is both the
        // auth-token type and a login-intent extra key.
        return getAccountType(context) + ".access_token";
    }

    public static Account getAccount(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        Account[] accounts = accountManager.getAccountsByType(AccountUtils.getAccountType(context));

        // When several accounts of the type exist, only the first one returned is used. When none
        // exist the result is null, which getSession passes on to SessionModel.fromAccount.
        return (accounts.length > 0) ? accounts[0] : null;
    }

    public static SessionModel getSession(Context context) {
        return SessionModel.fromAccount(context, getAccount(context));
    }

    public static void setData(Context context, String key, String data) {
        AccountManager accountManager = AccountManager.get(context);
        // Precondition: an account must already exist, because the value is written to whatever
        // getAccount returns.
        accountManager.setUserData(getAccount(context), key, data);
    }

    /**
     * Replaces any existing account, so that at most one account of this type is kept. Below API
     * 22 the removal is asynchronous and the new account is added in its callback.
     */
    public static void setSession(Context context, SessionModel sessionModel, FaAccount faAccount) {
        AccountManager accountManager = AccountManager.get(context);
        Account existingAccount = getAccount(context);
        if (existingAccount != null) {
            // Below API 22 the asynchronous removeAccount is used and the new account is added in
            // its callback. The return stops addSession from also running immediately.
            if (Build.VERSION.SDK_INT < 22) {
                accountManager.removeAccount(existingAccount, future -> addSession(context, sessionModel, faAccount), null);
                return;
            } else {
                accountManager.removeAccountExplicitly(existingAccount);
            }
        }
        addSession(context, sessionModel, faAccount);
    }

    private static void addSession(Context context, SessionModel sessionModel, FaAccount faAccount) {
        AccountManager accountManager = AccountManager.get(context);
        // The account name comes from the FaAccount configuration and the type from the package
        // name.
        Account account = new Account(faAccount.getConfiguration().getAccountName(), AccountUtils.getAccountType(context));
        accountManager.addAccountExplicitly(account, "1337 hax0rz", sessionModel.getBundle());
        // Caching the access token as an auth token lets AccountAuthenticator.getAuthToken return
        // it through peekAuthToken without showing the login screen.
        accountManager.setAuthToken(account, AccountUtils.getAuthTokenType(context), sessionModel.getAccessToken());
    }


    public static void clearSession(final Activity activity) {
        AccountManager accountManager = AccountManager.get(activity);
        final Account account = getAccount(activity);
        final String authToken = AuthPreferences.getAuthToken(activity);

        // Nothing happens unless both an account and a saved token exist. The token is read from
        // AuthPreferences, not from the account.
        if (account != null && authToken != null) {
            accountManager.clearPassword(account);
            accountManager.invalidateAuthToken(AccountUtils.getAccountType(activity),
                    authToken);

            // Below API 23 the removeAccount overload without an Activity is used, and from 23 on
            // the one taking the activity. Both callbacks only log.
            if (Build.VERSION.SDK_INT < 23) {
                accountManager.removeAccount(account, new AccountManagerCallback<Boolean>() {
                    @Override
                    public void run(AccountManagerFuture<Boolean> future) {
                        Log.d(TAG, "run: ");
                    }
                }, null);
            } else {
                accountManager.removeAccount(account, activity, new AccountManagerCallback<Bundle>() {
                    @Override
                    public void run(AccountManagerFuture<Bundle> future) {
                        Log.d(TAG, "run: ");
                    }
                }, null);

            }
        }
    }

}
