/*
 * Runs a Facebook login from an Activity and reports success only when the granted token can also
 * fetch the user's email. login starts the SDK login and registers a fresh CallbackManager, and
 * the host must pass its activity results to onActivityResult so that manager can deliver them. On
 * SDK success, a Graph "me" request fetches the email asynchronously, and whether an email comes
 * back decides between onSuccess and a NO_EMAIL failure. Cancel and error both map to UNKNOWN.
 */
package lt.aldeto.libraries.account_sdk.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookHelper {
    private static final String TAG = "FacebookHelper";

    private CallbackManager callbackManager;
    private Activity activity;
    /**
     * Default read permissions, used unless the constructor gets a non-empty list.
     */
    private List<String> facebookPermissions = Arrays.asList(
            "public_profile", "user_friends",
            "email",
            "user_birthday", "user_location"
    );

    public FacebookHelper(Activity activity, List<String> facebookPermissions) {
        // A null or empty list keeps the defaults, and any other list replaces them wholly.
        if (facebookPermissions != null && !facebookPermissions.isEmpty())
            this.facebookPermissions = facebookPermissions;

        this.activity = activity;
    }

    private void getEmailString(AccessToken accessToken, final AsyncReturnInterface<String> callback) {

        GraphRequest request = GraphRequest.newMeRequest(
                accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        try {
                            // A null result object and a missing email field (getString throws)
                            // both yield null, which the login callback treats as NO_EMAIL.
                            callback.onReturn(object != null ? object.getString("email") : null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onReturn(null);
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // Only email is read from the response, while id and name are requested but not used here.
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    public static void logout() {
        LoginManager.getInstance().logOut();
    }

    public void login(final OnFacebookLoginResponse loginResponse) {
        LoginManager.getInstance().logInWithReadPermissions(activity, facebookPermissions);
        // Each call replaces callbackManager with a new one, so only the latest login's listener
        // receives forwarded results.
        registerCallbackManager(loginResponse);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without a prior login or register call there is no manager, and the result is only
        // logged.
        if (callbackManager != null) callbackManager.onActivityResult(requestCode, resultCode, data); else Log.e(TAG, "onActivityResult: CallbackManager is null");
    }

    public void registerCallbackManager(final OnFacebookLoginResponse loginResponse) {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                getEmailString(loginResult.getAccessToken(), new AsyncReturnInterface<String>() {
                    @Override
                    public void onReturn(String fbEmail) {
                        // The LoginResult is passed on unchanged, and the fetched email itself is
                        // not handed to the caller.
                        if (fbEmail != null)
                            loginResponse.onSuccess(loginResult);
                        else
                            loginResponse.onFailure(Failure.NO_EMAIL);
                    }
                });

            }

            @Override
            public void onCancel() {
                Log.d(TAG, "Facebook callback: onCancel");
                // Cancellation is not told apart from errors, and both reach the caller as
                // UNKNOWN.
                loginResponse.onFailure(Failure.UNKNOWN);
            }

            @Override
            public void onError(FacebookException e) {
                Log.d(TAG, "Facebook callback: " + e.toString());
                loginResponse.onFailure(Failure.UNKNOWN);
            }
        });
    }

    public interface OnFacebookLoginResponse {
        void onSuccess(LoginResult loginResult);

        void onFailure(Failure errorReason);
    }

    public enum Failure {
        NO_EMAIL,
        UNKNOWN
    }

    /**
     * Single-method callback that hands back a value once the Graph request completes.
     */
    private interface AsyncReturnInterface<T> {
        void onReturn(T object);
    }

}
