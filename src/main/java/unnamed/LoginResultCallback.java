/*
 * Finishes the login fragment's activity with a result once a completion arrives, and kind chooses
 * how that result is built. Kind 0 hands the activity's own intent, the bundle and the error to
 * ActivityResultHelper, and reports failure when an error is present. Any other kind reports
 * success with the bundle as extras and ignores the error. Nothing happens when the fragment is no
 * longer attached to an activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookException;

public final class LoginResultCallback implements CompletionCallback {
    public final byte kind;
    public final LoginFragment fragment;

    public LoginResultCallback(LoginFragment loginFragment, byte kind) {
        this.kind = kind;
        this.fragment = loginFragment;
    }

    @Override
    public final void onCompleted(Bundle bundle, FacebookException facebookException) {
        // -1 is Activity.RESULT_OK; case 0 turns it into RESULT_CANCELED (0) when an error is
        // given.
        int resultCode = -1;
        switch (this.kind) {
            case 0:
                LoginFragment loginFragment = this.fragment;
                Activity activity = loginFragment.getActivity();
                if (activity != null) {
                    Intent intent = activity.getIntent();
                    if (facebookException != null) {
                        resultCode = 0;
                    }
                    Intent resultIntent = ActivityResultHelper.buildResultIntent(intent, bundle, facebookException);
                    activity.setResult(resultCode, resultIntent);
                    activity.finish();
                }
                return;
            default:
                LoginFragment loginFragment2 = this.fragment;
                Activity activity2 = loginFragment2.getActivity();
                if (activity2 != null) {
                    Intent intent2 = new Intent();
                    // An empty bundle stands in for null so putExtras always receives a bundle.
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    intent2.putExtras(bundle);
                    activity2.setResult(-1, intent2);
                    activity2.finish();
                    return;
                }
                return;
        }
    }
}
