/*
 * Logs in through the Facebook SDK. onLoginRequested starts a read-permission login, and the
 * callback registered in init gets the result once onActivityResult passes the activity result to
 * the callback manager. On success, a Graph request fetches the email; with no email, the session
 * is logged out and ERROR_NO_EMAIL_PROVIDED is reported. Otherwise a second Graph request fills
 * the name and picture into LoginData, which carries a facebook grant and the token. The session
 * is then logged out and the success listener is called.
 */
package lt.aldeto.libraries.account_sdk.use_case.login.facebook

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.GraphRequest.GraphJSONObjectCallback
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

import java.util.LinkedHashMap

import lt.aldeto.libraries.account_sdk.use_case.login.LoginData
import lt.aldeto.libraries.account_sdk.use_case.login.LoginMethod

import org.json.JSONException
import org.json.JSONObject

open class FacebookLoginMethod(activity: AppCompatActivity, val facebookAppId: String, additionalPermissions: List<String>) : LoginMethod(activity) {

    companion object {

        private const val TAG = "FacebookLoginMethod"

        const val PERMISSION_PUBLIC_PROFILE = "public_profile"
        const val PERMISSION_EMAIL = "email"

        /**
         * These codes go to loginFailed through onFacebookLoginFailure; Graph failures use 1000 or
         * the SDK's own error code instead.
         */
        const val ERROR_NO_EMAIL_PROVIDED = 2001
        const val ERROR_CANCELLED = 2002
        const val ERROR_NO_CONNECTION = 2003
        const val ERROR_UNKNOWN = 2004
    }

    /**
     * Activity results must reach this manager through onActivityResult, or the registered
     * callback never fires.
     */
    private var callbackManager: CallbackManager? = CallbackManager.Factory.create()

    /**
     * Starts with public_profile and email, then additionalPermissions in their given order;
     * duplicates are kept.
     */
    val permissions = mutableListOf<String>()

    init {
        permissions.add(PERMISSION_PUBLIC_PROFILE)
        permissions.add(PERMISSION_EMAIL)
        permissions.addAll(additionalPermissions)

        val callback = object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                getEmailString(loginResult.accessToken, object : AsyncReturnInterface<String?> {
                    override fun onReturn(item : String?) {
                        // A null item means the Graph response had no object or no email field.
                        if (item != null) {
                            onFacebookLoginSuccess(loginResult, item)
                        } else {
                            logout()
                            onFacebookLoginFailure(ERROR_NO_EMAIL_PROVIDED)
                        }
                    }
                })
            }

            override fun onCancel() {
                Log.d(TAG, "Facebook callback: onCancel")
                onFacebookLoginFailure(ERROR_CANCELLED)
            }

            override fun onError(exception: FacebookException) {
                Log.d(TAG, "Facebook callback: $exception")
                // Connection failures are recognised only by this exact message text; any other
                // error passes its message, or UNKNOWN when there is none.
                if (exception.message == "CONNECTION_FAILURE: CONNECTION_FAILURE") {
                    onFacebookLoginFailure(ERROR_NO_CONNECTION)
                } else {
                    onFacebookLoginFailure(ERROR_UNKNOWN, exception.message ?: "UNKNOWN")
                }
            }
        }
        LoginManager.getInstance().registerCallback(callbackManager, callback)
    }

    interface AsyncReturnInterface<T> {
        fun onReturn(item : T)
    }

    private fun getEmailString(accessToken: AccessToken, callback: AsyncReturnInterface<String?>) {
        GraphRequest.newMeRequest(accessToken) { jsonObject, _ ->
            try {
                // getString throws when email is absent, and that becomes a null result; a null
                // jsonObject also gives null.
                callback.onReturn(jsonObject?.getString("email"))
            } catch (e: JSONException) {
                e.printStackTrace()
                callback.onReturn(null)
            }
        }.also { request ->
            request.parameters = Bundle().apply { putString("fields", "id,name,email") }
            request.executeAsync()
        }
    }

    /**
     * Open so subclasses can handle failures; this default passes the code to loginFailed with an
     * empty message.
     */
    open fun onFacebookLoginFailure(error: Int, message: String = "") {
        loginFailed(error, "")
    }

    val login: AccessToken?
        get() = AccessToken.getCurrentAccessToken()


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return callbackManager!!.onActivityResult(requestCode, resultCode, data)
    }

    open fun onFacebookGraphFailure(error: FacebookRequestError) {
        val message = error.errorMessage
        // A non-empty error message is reported under code 1000; otherwise the SDK's numeric code
        // is used with an empty message.
        if (!TextUtils.isEmpty(message)) {
            loginFailed(1000, message ?: "")
        } else {
            loginFailed(error.errorCode, "")
        }
    }

    open fun onFacebookLoginSuccess(loginResult: LoginResult, email: String) {
        // Name and picture URL stay empty unless the Graph response below fills them in.
        val loginData = LoginData(LinkedHashMap(), "", "")
        loginData.loginParams = hashMapOf("grant_type" to "facebook", "token" to loginResult.accessToken.token)


        GraphRequest.newMeRequest(loginResult.accessToken, object : GraphJSONObjectCallback {
            override fun onCompleted(obj: JSONObject?, response: GraphResponse?) {
                if (obj == null) {
                    // With no object and no error, neither failure nor success is reported.
                    response?.error?.let { error ->
                        onFacebookGraphFailure(error)
                    }
                    return
                }

                val picture = obj.optJSONObject("picture")
                // The name is set only when picture.data exists, and an empty url is stored as an
                // empty string.
                if (picture != null) {
                    val data = picture.optJSONObject("data")
                    if (data != null) {
                        val url = data.optString("url")
                        loginData.profileName = obj.optString("name")

                        if (TextUtils.isEmpty(url)) {
                            loginData.profilePictureURL = ""
                        } else {
                            loginData.profilePictureURL = url
                        }
                    }
                }

                // After the token is captured, the local Facebook session is cleared, so success
                // leaves no stored Facebook login.
                LoginManager.getInstance().logOut()

                successListener!!.onSuccess(this@FacebookLoginMethod, loginData)
            }
        }).also { request ->
            request.parameters = Bundle().apply {
                // Asks for a large 500 by 500 picture so that picture.data.url is present in the
                // response.
                putString("fields", "id,name,link,last_name,picture.type(large).width(500).height(500)")
            }
            request.executeAsync()
        }

    }

    override fun onLoginRequested() {
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions)
    }

    override fun onLogoutRequested() {
        LoginManager.getInstance().logOut()
    }
}
