/*
 * Bundles the Facebook, Google and Apple sign-in helpers behind one object built for a single
 * activity. Callers start a provider's login through it and must forward the activity's results to
 * onActivityResult so the Facebook and Google flows can finish; the getters expose each helper for
 * direct calls such as Google logout.
 */
package lt.aldeto.libraries.account_sdk.social;

import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lt.aldeto.libraries.account_sdk.FaAccount;
import lt.aldeto.libraries.account_sdk.signinwithapplebutton.SignInWithAppleResult;

public class SocialHandler {

    private static final String TAG = "SocialHandler";

    private FacebookHelper mFacebookHelper;
    private GoogleHelper mGoogleHelper;
    private AppleHelper mAppleHelper;

    /**
     * All three helpers are created eagerly here, so building a handler just to reach one helper
     * still constructs the other two.
     */
    public SocialHandler(AppCompatActivity activity, List<String> fbpermissions, FaAccount faAccount) {
        mFacebookHelper = new FacebookHelper(activity, fbpermissions);
        mGoogleHelper = new GoogleHelper(activity, faAccount);
        mAppleHelper = new AppleHelper(activity, faAccount);
    }

    /**
     * Only the Facebook and Google helpers receive the result; the Apple flow reports through the
     * callback given to startAppleLogin.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mFacebookHelper.onActivityResult(requestCode, resultCode, data);
        mGoogleHelper.onActivityResult(requestCode, resultCode, data);
    }

    public void startFacebookLogin(FacebookHelper.OnFacebookLoginResponse mCallback) {
        Log.d(TAG, "onClick: Facebook Login");
        mFacebookHelper.login(mCallback);
    }

    public void startGoogleLogin(GoogleHelper.OnGoogleLoginListener googleLoginListener) {
        mGoogleHelper.startGoogleLogin(googleLoginListener);
    }

    public void startAppleLogin(Function1<SignInWithAppleResult, Unit> signInCallback) {
        mAppleHelper.setUpSignInWithAppleOnClick(signInCallback);
    }

    public AppleHelper getAppleHelper() {
        return mAppleHelper;
    }

    public FacebookHelper getFacebookHelper() {
        return mFacebookHelper;
    }

    public GoogleHelper getGoogleHelper() {
        return mGoogleHelper;
    }
}
