/*
 * Wraps Google Sign-In as a LoginMethod. The constructor builds a sign-in client that asks for an
 * ID token and the email address. onLoginRequested then launches Google's sign-in screen for a
 * result, and onActivityResult routes the returned intent to the success or failure handler. On
 * success the ID token is packed into LoginData with grant_type "google" and handed to
 * successListener, while failures go to loginFailed. The sign-in outcome is handled only when
 * onActivityResult receives the request code GOOGLE_LOGIN_REQUEST.
 */
package lt.aldeto.libraries.account_sdk.use_case.login.google

import android.content.Intent
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult

import lt.aldeto.libraries.account_sdk.use_case.login.LoginData
import lt.aldeto.libraries.account_sdk.use_case.login.LoginMethod

open class GoogleLoginMethod(val mActivity: AppCompatActivity, googleRequestIdToken: String) : LoginMethod(mActivity) {

    private val mGoogleApiClient: GoogleSignInClient

    /**
     * Asks Google for the signed-in account on every read instead of caching it, and is null when
     * no account is signed in.
     */
    val lastLogin: GoogleSignInAccount?
        get() = GoogleSignIn.getLastSignedInAccount(mActivity)

    init {
        val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)

        // Without an ID token request, account.idToken would be null in onGoogleLoginSuccess, and
        // a successful sign-in would only reach the error log.
        builder.requestIdToken(googleRequestIdToken)
        builder.requestEmail()

        val signInOptions = builder.build()

        // The sign-in client is bound to the activity
        mGoogleApiClient = GoogleSignIn.getClient(mActivity, signInOptions)
    }

    open fun onGoogleLoginSuccess(result: GoogleSignInResult) {
        val status = result.status
        Log.d(TAG, "loginWithGoogle: isSuccess${status.isSuccess}")
        val account = result.signInAccount
        // A success status, an account and an ID token are all required. If any is missing,
        // control falls through to the error log and neither successListener nor loginFailed is
        // called.
        if (status.isSuccess && account != null) {
            val id_token = account.idToken
            if (id_token != null) {
                val loginData = LoginData(mutableMapOf(), "", "")
                val credentialsMap = HashMap<String, String>()
                credentialsMap["grant_type"] = "google"
                credentialsMap["token"] = id_token

                // Replaces the empty map given to the LoginData constructor, so the credentials
                // carry only grant_type and the raw ID token.
                loginData.loginParams = credentialsMap
                loginData.profileName = account.displayName
                if (account.photoUrl != null)
                    // Appends a size query to the photo URL, so a photo URL u becomes u?sz=500.
                    loginData.profilePictureURL = account.photoUrl.toString() + "?sz=500"

                // Clears the Google client's session once the token has been captured, so later
                // login state rests on the LoginData passed to successListener.
                mGoogleApiClient.signOut()
                successListener?.onSuccess(this@GoogleLoginMethod, loginData)
                return
            }
        }
        Log.e(TAG, "loginWithGoogle: Error occurred while logging in")
    }

    /**
     * With no status message, the Google status code is passed on with empty text, so code 7 gives
     * loginFailed(7, ""). With a message, the fixed code 1000 is used instead, so code 7 with
     * message "m" gives loginFailed(1000, "m").
     */
    open fun onGoogleLoginFailure(result: GoogleSignInResult) {
        val status = result.status
        var statusMessage = status.statusMessage
        if (statusMessage == null) {
            statusMessage = ""
        }
        if (TextUtils.isEmpty(statusMessage)) {
            loginFailed(status.statusCode, "")
            return
        }

        loginFailed(1000, statusMessage)
    }

    override fun onLoginRequested() {
        // The client builds the intent of Google's sign-in screen
        val intent: Intent = mGoogleApiClient.signInIntent
        // The request code ties the activity result back to onActivityResult below.
        mActivity.startActivityForResult(intent, GOOGLE_LOGIN_REQUEST)
    }

    override fun onLogoutRequested() {
        mGoogleApiClient.signOut()
    }

    /**
     * Returns true when it consumed a result for its own request code; any other code is left to
     * the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode == GOOGLE_LOGIN_REQUEST) {
            // Without an account the result is a failure with the returned status. With an account
            // the result is a success.
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            if (result.status.isSuccess) {
                onGoogleLoginSuccess(result)
            } else {
                onGoogleLoginFailure(result)
            }
            return true
        }
        return super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        /**
         * onActivityResult matches on this value alone, so other requests started from the same
         * activity must use different codes.
         */
        private const val GOOGLE_LOGIN_REQUEST = 84
        private const val TAG = "GoogleLoginMethod"
    }
}
