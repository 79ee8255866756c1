/*
 * Connects the app to the Android AccountManager as an account authenticator. addAccount and
 * getAuthToken return a Bundle whose KEY_INTENT opens LoginActivity, built by createLoginIntent.
 * The exception is getAuthToken finding a non-empty cached token through peekAuthToken: it then
 * returns that token with the account name and type. The remaining callbacks return null. The
 * login intent carries the authenticator response, and stores the account type and token type
 * under extra keys that AccountUtils derives from the package name.
 */
package lt.aldeto.libraries.account_sdk.account_manager;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AccountAuthenticator extends AbstractAccountAuthenticator {
    /**
     * Used both to get the AccountManager and as the source of the login intent.
     */
    private final Context mContext;

    public AccountAuthenticator(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse accountAuthenticatorResponse, String s) {
        return null;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse accountAuthenticatorResponse, String s, String s1, String[] strings, Bundle bundle) throws NetworkErrorException {
        final Bundle result = new Bundle();
        // The account is not created here; the framework is handed an intent to start the login
        // screen. s and s1 are passed on as the account type and the token type.
        result.putParcelable(AccountManager.KEY_INTENT, createLoginIntent(mContext, accountAuthenticatorResponse, s, s1));
        return result;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, Bundle bundle) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
        final AccountManager accountManager = AccountManager.get(mContext);

        final String authToken = accountManager.peekAuthToken(account, authTokenType);
        if (authToken != null) {
            authToken.isEmpty();
        }
        // An empty cached token counts as no token, so control falls through to the login intent
        // instead of returning "".
        if ((authToken != null) && !authToken.isEmpty()) {
            final Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
            return result;
        }


        final Intent intent = createLoginIntent(mContext, accountAuthenticatorResponse, account.type, authTokenType);
        if (account != null) {
            // The account name travels under KEY_ACCOUNT_NAME next to the type and token-type
            // extras set in createLoginIntent.
            intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, account.name);
        }
        final Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    private Intent createLoginIntent(Context context, AccountAuthenticatorResponse accountAuthenticatorResponse, String accountType, String authTokenType) {
        final Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, accountAuthenticatorResponse);
        // The extra keys are the package name and the package name plus ".access_token". For
        // package "com.example" they are "com.example" and "com.example.access_token".
        intent.putExtra(AccountUtils.getAccountType(context), accountType);
        intent.putExtra(AccountUtils.getAuthTokenType(context), authTokenType);
        return intent;
    }

    @Override
    public String getAuthTokenLabel(String s) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String s, Bundle bundle) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String[] strings) throws NetworkErrorException {
        return null;
    }
}
