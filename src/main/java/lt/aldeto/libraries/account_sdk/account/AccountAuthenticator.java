/*
 * Answers auth-token requests from tokens already cached in AccountManager. getAuthToken looks up
 * the cached token for the given account and token type. If one exists, it returns that token
 * together with the account name and type. It makes no network call and prompts for nothing. The
 * remaining overrides return either an empty Bundle or null.
 */
package lt.aldeto.libraries.account_sdk.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;

/**
 * Simple {@link AbstractAccountAuthenticator} implementation.
 */
public class AccountAuthenticator extends AbstractAccountAuthenticator {

    /**
     * The context is kept so that getAuthToken can look up the AccountManager when it runs, not
     * only at construction.
     */
    private final Context mContext;
    private AccountStore mAccountStore;

    public AccountAuthenticator(Context context, AccountStore accountStore) {
        super(context);
        this.mContext = context;
        mAccountStore = accountStore;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
                             String authTokenType, String[] requiredFeatures, Bundle options)
            throws NetworkErrorException {
        // The empty Bundle carries no account name and no intent, so adding an account through
        // AccountManager produces no account and no UI step.
        return new Bundle();
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account,
                               String authTokenType, Bundle bundle) throws NetworkErrorException {
        // The AccountManager is obtained on every call from the context stored by the constructor.
        AccountManager accountManager = AccountManager.get(mContext);
        // peekAuthToken only reads the cache: it returns null when no token was stored for this
        // account and type, or when the token was invalidated.
        String authToken = accountManager.peekAuthToken(account, authTokenType);

        // Null and the empty string are both treated as missing, so an empty token is never handed
        // back as valid.
        if (authToken != null && !authToken.isEmpty()) {
            Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
            return result;
        }

        // With no cached token the result is an empty Bundle without KEY_AUTHTOKEN, so callers
        // must check for that key rather than wait for an error or an intent.
        return new Bundle();
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account,
                                     Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
                                    String authTokenType, Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account,
                              String[] features) throws NetworkErrorException {
        return null;
    }
}
