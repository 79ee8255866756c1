/*
 * Serves as the AccountManager authenticator for the app's accounts. Only getAuthToken does real
 * work. It returns a token already cached by AccountManager, or an empty Bundle when none is
 * cached, without making a network call or showing a sign-in screen. addAccount also returns an
 * empty Bundle, removal is always allowed, and the session and cloning methods use the
 * AbstractAccountAuthenticator defaults.
 */
package lt.bratero.fieldsareameasure.login;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;

import lt.aldeto.libraries.account_sdk.account.AccountStore;

public class FamAccountAuthenticator extends AbstractAccountAuthenticator {

    private final Context mContext;
    private AccountStore mAccountStore;
    public FamAccountAuthenticator(Context context, AccountStore accountStore) {
        super(context);
        this.mContext = context;
        mAccountStore = accountStore;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        // For this method, null means the answer will come through response. Nothing here calls
        // response, so the caller receives no property editor.
        return null;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) throws NetworkErrorException {
        // An empty Bundle has no KEY_INTENT and no account name, so the caller gets neither a
        // sign-in screen nor a new account.
        return new Bundle();
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, android.accounts.Account account, String authTokenType, Bundle options) throws NetworkErrorException {
        final AccountManager am = AccountManager.get(mContext);

        // peekAuthToken only reads AccountManager's token cache and never calls back into an
        // authenticator, so this lookup cannot re-enter getAuthToken.
        final String authToken = am.peekAuthToken(account, authTokenType);

        if (!(authToken == null) && authToken.isEmpty() ) {
        }

        // If we get an authToken - we return it
        if (authToken != null && !authToken.isEmpty()) {
            // These three keys are what AccountManager.getAuthToken callers read back: the
            // account's identity plus the token itself.
            final Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
            return result;
        }

        // When the token is missing or empty, the result is an empty Bundle with no KEY_INTENT, so
        // the caller gets neither a token nor a prompt to sign in.
        return new Bundle();
    }

    /**
     * Should FAM Accounts be removed. Yes!
     * @param response Authenticator response
     * @param account FAM account
     * @return bundle allowing the removal
     * @throws NetworkErrorException
     */
    @Override
    public Bundle getAccountRemovalAllowed(AccountAuthenticatorResponse response, android.accounts.Account account) throws NetworkErrorException {
        final Bundle result = new Bundle();
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, true);
        return result;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        // Returns null because no display label is defined for any token type.
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, android.accounts.Account account, Bundle options) throws NetworkErrorException {
        // Returns null, so confirming credentials starts no screen and returns no result here.
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, android.accounts.Account account, String authTokenType, Bundle options) throws NetworkErrorException {
        // Returns null, so an update-credentials request gets no intent and no new token from this
        // authenticator.
        return null;
    }

    @Override
    public Bundle getAccountCredentialsForCloning(AccountAuthenticatorResponse response, android.accounts.Account account) throws NetworkErrorException {
        // This method and the next four rely on the AbstractAccountAuthenticator defaults for
        // cloning and session-based flows.
        return super.getAccountCredentialsForCloning(response, account);
    }

    @Override
    public Bundle addAccountFromCredentials(AccountAuthenticatorResponse response, android.accounts.Account account, Bundle accountCredentials) throws NetworkErrorException {
        return super.addAccountFromCredentials(response, account, accountCredentials);
    }

    @Override
    public Bundle startAddAccountSession(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) throws NetworkErrorException {
        return super.startAddAccountSession(response, accountType, authTokenType, requiredFeatures, options);
    }

    @Override
    public Bundle startUpdateCredentialsSession(AccountAuthenticatorResponse response, android.accounts.Account account, String authTokenType, Bundle options) throws NetworkErrorException {
        return super.startUpdateCredentialsSession(response, account, authTokenType, options);
    }

    @Override
    public Bundle finishSession(AccountAuthenticatorResponse response, String accountType, Bundle sessionBundle) throws NetworkErrorException {
        return super.finishSession(response, accountType, sessionBundle);

    }

    @Override
    public Bundle isCredentialsUpdateSuggested(AccountAuthenticatorResponse response, android.accounts.Account account, String statusToken) throws NetworkErrorException {
        return super.isCredentialsUpdateSuggested(response, account, statusToken);
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, android.accounts.Account account, String[] features) throws NetworkErrorException {
        // Returns null, so a feature query gets no KEY_BOOLEAN_RESULT in the returned Bundle.
        return null;
    }
}
