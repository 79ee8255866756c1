/*
 * Android account authenticator that answers the framework's account callbacks with fixed results.
 * Adding an account returns an empty bundle and removal is always allowed. An auth token request
 * returns only a token AccountManager already holds in its cache. The remaining callbacks return
 * null.
 */
package unnamed;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

public final class StubAccountAuthenticator extends AbstractAccountAuthenticator {
   public final Context context;

   public StubAccountAuthenticator(Context context) {
      super(context);
      this.context = context;
   }

   public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
      return new Bundle();
   }

   public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
      return null;
   }

   public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
      return null;
   }

   public Bundle getAccountRemovalAllowed(AccountAuthenticatorResponse response, Account account) {
      Bundle result = new Bundle();
      // booleanResult is the AccountManager.KEY_BOOLEAN_RESULT key; true lets the removal go
      // ahead.
      result.putBoolean("booleanResult", true);
      return result;
   }

   public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
      // peekAuthToken reads only the token already cached for this account and token type; no new
      // token is requested.
      String authToken = AccountManager.get(this.context).peekAuthToken(account, authTokenType);
      if (authToken != null && !authToken.isEmpty()) {
         Bundle result = new Bundle();
         // These keys are AccountManager's KEY_ACCOUNT_NAME, KEY_ACCOUNT_TYPE and KEY_AUTHTOKEN.
         result.putString("authAccount", account.name);
         result.putString("accountType", account.type);
         result.putString("authtoken", authToken);
         return result;
      } else {
         // A null or empty cached token yields a bundle with none of these keys.
         return new Bundle();
      }
   }

   public String getAuthTokenLabel(String authTokenType) {
      return null;
   }

   public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
      return null;
   }

   public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
      return null;
   }
}
