/*
 * Wraps Facebook SDK login. login starts a read-permission login and then registers a fresh
 * CallbackManager. On success, that callback sends a Graph "me" request and reports success only
 * if an email comes back. The host activity must forward onActivityResult here so the
 * CallbackManager gets the login result; before any registration that call only logs an error. SDK
 * failures are mapped onto the Failure enum.
 */
package lt.aldeto.libraries.account_sdk.social

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

import org.json.JSONException

class FacebookHelper(
        private val activity: Activity,
        private val facebookPermissions: List<String>
) {

    companion object{
        /**
         * Lets callers log out without an instance; it does the same as logoutFromFacebook.
         */
        fun logout(){
            LoginManager.getInstance().logOut()
        }

        private const val TAG = "FacebookHelper"
    }

    interface OnFacebookLoginResponse {
        fun onSuccess(loginResult: LoginResult)
        fun onFailure(failure: Failure)
    }

    enum class Failure {
        NO_EMAIL,
        UNKNOWN,
        NO_CONNECTION
    }

    private var callbackManager: CallbackManager? = null

    fun registerCallbackManager(loginResponse: OnFacebookLoginResponse) {
        // Each registration creates a new manager and replaces the previous one, so results go
        // only to the latest registration.
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance()
                .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                    override fun onSuccess(loginResult: LoginResult) {
                        // A granted login without a readable email is reported as NO_EMAIL, not as
                        // success.
                        getEmailString(loginResult.accessToken, object : AsyncReturnInterface<String?>{
                            override fun onReturn(item: String?) {
                                if(item != null) {
                                    loginResponse.onSuccess(loginResult)
                                } else {
                                    loginResponse.onFailure(Failure.NO_EMAIL)
                                }
                            }
                        })
                    }

                    override fun onCancel() {
                        Log.d(TAG, "Facebook callback: onCancel")
                        // A cancelled login is reported as UNKNOWN, the same as an unrecognised
                        // error.
                        loginResponse.onFailure(Failure.UNKNOWN)
                    }


                    override fun onError(e: FacebookException) {
                        Log.d(TAG, "Facebook callback: $e")
                        // Only this exact message, compared ignoring case, maps to NO_CONNECTION;
                        // any other error text becomes UNKNOWN.
                        if(e.message.equals("CONNECTION_FAILURE: CONNECTION_FAILURE", ignoreCase = true)) {
                            loginResponse.onFailure(Failure.NO_CONNECTION)
                        } else {
                            loginResponse.onFailure(Failure.UNKNOWN)
                        }
                    }
                })
    }

    fun login(loginResponse: OnFacebookLoginResponse) {
        LoginManager.getInstance().logInWithReadPermissions(activity, facebookPermissions)
        // Registering after starting the login still catches the result, because the result
        // arrives later through onActivityResult.
        registerCallbackManager(loginResponse)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        if(callbackManager != null){
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        } else {
            Log.e(TAG, "onActivityResult: CallbackManager is null")
        }
    }

    fun logoutFromFacebook() {
        LoginManager.getInstance().logOut()
    }

    private fun getEmailString(
            accessToken: AccessToken?,
            callback: AsyncReturnInterface<String?>
    ){
        val request = GraphRequest.newMeRequest(
                accessToken
        ){ `object`, _ ->
            try {
                // A null response object gives null. A response without an "email" key makes
                // getString throw JSONException, which also ends in null, so both cases become
                // NO_EMAIL.
                callback.onReturn(`object`?.getString("email"))
            } catch (e: JSONException) {
                e.printStackTrace()
                callback.onReturn(null)
            }
        }
        val bundle = Bundle()
        // The email field has to be listed here for the response to contain it.
        bundle.putString("fields", "id,name,email")
        request.parameters = bundle
        request.executeAsync()
    }

    fun getLogin(): AccessToken? {
        // Returns the SDK's current cached token, which is null when no one is logged in.
        return AccessToken.getCurrentAccessToken()
    }

    internal interface AsyncReturnInterface<T> {
        fun onReturn(item: T)
    }

}
