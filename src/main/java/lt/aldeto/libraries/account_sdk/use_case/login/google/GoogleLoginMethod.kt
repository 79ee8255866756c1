package lt.aldeto.libraries.account_sdk.use_case.login.google

import android.content.Intent
import android.text.TextUtils
import android.util.Log

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Status

import lt.aldeto.libraries.account_sdk.use_case.login.LoginData
import lt.aldeto.libraries.account_sdk.use_case.login.LoginMethod

import unnamed.ApiSettings
import unnamed.Auth
import unnamed.Checks
import unnamed.ExceptionMapper
import unnamed.GoogleSignInStorage
import unnamed.GoogleSignInUtils
import unnamed.HostActivity
import unnamed.SignInApiClient
import unnamed.SignInResult

/**
 * Login method that starts Google sign-in, takes the ID token from the result and passes it on as
 * "google" grant credentials.
 */
open class GoogleLoginMethod(val mActivity: HostActivity, googleRequestIdToken: String) : LoginMethod(mActivity) {

    private val mGoogleApiClient: SignInApiClient

    val lastLogin: GoogleSignInAccount?
        get() {
            val storage = GoogleSignInStorage.getInstance(mActivity)
            // Reads the last account while holding the storage instance's lock, so the read cannot
            // interleave with other code that synchronizes on the same instance.
            synchronized(storage) {
                return storage.lastAccount
            }
        }

    init {
        val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)

        // The success path needs an ID token. Without this request the account comes back without
        // one, and the login only logs an error.
        builder.requestIdToken(googleRequestIdToken)
        builder.requestEmail()

        val signInOptions = builder.build()

        // The sign-in client is bound to the activity and runs on its main looper
        val exceptionMapper = ExceptionMapper(10.toByte())
        val mainLooper = mActivity.mainLooper
        Checks.checkNotNull(mainLooper, "Looper must not be null.")
        val settings = ApiSettings(exceptionMapper, mainLooper)
        mGoogleApiClient = SignInApiClient(mActivity, mActivity, Auth.SIGN_IN_API, signInOptions, settings)
    }

    open fun onGoogleLoginSuccess(result: SignInResult) {
        val status = result.status
        Log.d(TAG, "loginWithGoogle: isSuccess${status.isSuccess}")
        val account = result.account
        // A missing account or ID token ends in an error log only. Neither the success listener
        // nor loginFailed is called.
        if (status.isSuccess && account != null) {
            val id_token = account.idToken
            if (id_token != null) {
                val loginData = LoginData(mutableMapOf(), "", "")
                val credentialsMap = HashMap<String, String>()
                credentialsMap["grant_type"] = "google"
                credentialsMap["token"] = id_token

                loginData.setLoginParams(credentialsMap)
                loginData.setProfileName(account.displayName)
                if (account.photoUrl != null)
                    // Appends sz=500 as the URL's only query parameter.
                    loginData.setProfilePictureURL(account.photoUrl.toString() + "?sz=500")

                // The Google session is dropped once the token is taken, so the sign-in state is
                // not kept past this login.
                mGoogleApiClient.signOut()
                successListener?.onSuccess(this@GoogleLoginMethod, loginData)
                return
            }
        }
        Log.e(TAG, "loginWithGoogle: Error occurred while logging in")
    }

    open fun onGoogleLoginFailure(result: SignInResult) {
        val status = result.status
        var statusMessage = status.statusMessage
        if (statusMessage == null) {
            statusMessage = ""
        }
        // An empty or null message reports the Google status code. A non-empty message is reported
        // under code 1000 instead.
        if (TextUtils.isEmpty(statusMessage)) {
            loginFailed(status.statusCode, "")
            return
        }

        loginFailed(1000, statusMessage)
    }

    override fun onLoginRequested() {
        val mGoogleApiClient = this.mGoogleApiClient
        val apiOptions = mGoogleApiClient.apiOptions
        val context = mGoogleApiClient.context
        val intent: Intent
        // The kind of sign-in intent depends on the sign-in implementation available on the device
        when (mGoogleApiClient.implementationMode()) {
            // Every branch builds the same sign-in intent. Only modes other than 4 replace its
            // action.
            3 -> {
                val options = apiOptions as GoogleSignInOptions
                GoogleSignInUtils.logger.debug("getFallbackSignInIntent()")
                intent = GoogleSignInUtils.createSignInIntent(context, options)
                intent.action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
            }
            4 -> {
                intent = GoogleSignInUtils.createSignInIntent(context, apiOptions as GoogleSignInOptions)
            }
            else -> {
                val options = apiOptions as GoogleSignInOptions
                GoogleSignInUtils.logger.debug("getNoImplementationSignInIntent()")
                intent = GoogleSignInUtils.createSignInIntent(context, options)
                intent.action = "com.google.android.gms.auth.NO_IMPL"
            }
        }
        // The result returns through onActivityResult under GOOGLE_LOGIN_REQUEST.
        mActivity.startActivityForResult(intent, GOOGLE_LOGIN_REQUEST)
    }

    override fun onLogoutRequested() {
        mGoogleApiClient.signOut()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode == GOOGLE_LOGIN_REQUEST) {
            val intent = data!!
            val status = intent.getParcelableExtra<Status>("googleSignInStatus")
            val account = intent.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
            // Without an account the result is a failure, using the returned status or Status.k
            // when there is none. With an account the result is always a success, whatever status
            // was returned.
            val result = if (account == null) {
                SignInResult(null, status ?: Status.k)
            } else {
                SignInResult(account, Status.RESULT_SUCCESS)
            }
            if (result.status.isSuccess) {
                onGoogleLoginSuccess(result)
            } else {
                onGoogleLoginFailure(result)
            }
            // Marks this request code as handled. Any other code goes to the base class.
            return true
        }
        return super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        private const val GOOGLE_LOGIN_REQUEST = 84
        private const val TAG = "GoogleLoginMethod"
    }
}
