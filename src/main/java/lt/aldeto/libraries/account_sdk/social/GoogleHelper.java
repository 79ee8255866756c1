/*
 * Runs Google Sign-In for one AppCompatActivity. The constructor builds a client that asks for the
 * e-mail and for an ID token issued to the server client id from FaAccount's configuration.
 * startGoogleLogin opens the sign-in screen. The host activity must forward its own
 * onActivityResult calls here, because that is the only path by which the outcome reaches the
 * listener.
 */
package lt.aldeto.libraries.account_sdk.social;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import lt.aldeto.libraries.account_sdk.FaAccount;

/**
 * Google sign-in for the account SDK: asks for an ID token for the configured server client and
 * the e-mail, and reports the sign-in screen's answer to the listener.
 */
public class GoogleHelper {

    /**
     * Marks the sign-in screen's result so that onActivityResult can tell it apart from the
     * activity's other results.
     */
    private static final int GOOGLE_LOGIN_REQUEST = 84;

    public interface OnGoogleLoginListener {
        void onSuccess(GoogleSignInResult result);

        void onFailure(GoogleSignInResult result);
    }

    private final AppCompatActivity activity;
    private final GoogleSignInClient client;
    private OnGoogleLoginListener listener;

    public GoogleHelper(AppCompatActivity activity, FaAccount faAccount) {
        this.activity = activity;
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(faAccount.getConfiguration().getGoogleRequestIdToken())
                .requestEmail()
                .build();
        client = GoogleSignIn.getClient(activity, options);
    }

    public void startGoogleLogin(OnGoogleLoginListener listener) {
        // Only one listener is kept, so a second start replaces the first listener before the
        // first result arrives.
        this.listener = listener;
        activity.startActivityForResult(client.getSignInIntent(), GOOGLE_LOGIN_REQUEST);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes, or results that arrive when no login was started, are
        // ignored.
        if (requestCode != GOOGLE_LOGIN_REQUEST || listener == null) {
            return;
        }
        // A failed result is still handed to the listener, and its status carries the reason.
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        if (result.isSuccess()) {
            listener.onSuccess(result);
        } else {
            listener.onFailure(result);
        }
    }

    public void logout() {
        // Signs out of the Google client only. The account server session is cleared by
        // FaAccount.logout.
        client.signOut();
    }
}
