package lt.aldeto.libraries.account_sdk.use_case.login.facebook

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import com.facebook.FacebookActivity
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl.RequestCodeOffset
import com.facebook.login.CodeChallengeMethod
import com.facebook.login.DefaultAudience
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginClient
import com.facebook.login.LoginTargetApp
import com.facebook.login.c

import java.security.SecureRandom
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Random
import java.util.UUID

import lt.aldeto.libraries.account_sdk.use_case.login.LoginData
import lt.aldeto.libraries.account_sdk.use_case.login.LoginMethod

import org.json.JSONException
import org.json.JSONObject

import unnamed.AccessTokens
import unnamed.ActivityResultCallback
import unnamed.AuthenticationTokens
import unnamed.CallbackManager
import unnamed.CrashShield
import unnamed.GraphJsonCallback
import unnamed.GraphRequestFactory
import unnamed.GraphResponse
import unnamed.HostActivity
import unnamed.LoggerBundles
import unnamed.LoginCallback
import unnamed.LoginLoggerProvider
import unnamed.LoginManagerCompanion
import unnamed.LoginManagerResultCallback
import unnamed.LoginRequest
import unnamed.LoginResult
import unnamed.LoginResultCallback
import unnamed.ObjectRegistry
import unnamed.ParcelableTypeTwenty
import unnamed.ParcelableTypeTwo
import unnamed.PkceUtil
import unnamed.SdkSettings
import unnamed.SdkValidation
import unnamed.SpatialCursor
import unnamed.ViewModelLazy

open class FacebookLoginMethod(activity: HostActivity, val facebookAppId: String, additionalPermissions: List<String>) : LoginMethod(activity) {

    companion object {

        private const val TAG = "FacebookLoginMethod"

        const val PERMISSION_PUBLIC_PROFILE = "public_profile"
        const val PERMISSION_EMAIL = "email"

        const val ERROR_NO_EMAIL_PROVIDED = 2001
        const val ERROR_CANCELLED = 2002
        const val ERROR_NO_CONNECTION = 2003
        const val ERROR_UNKNOWN = 2004
    }

    private var callbackManager: CallbackManager? = ObjectRegistry()

    val permissions = mutableListOf<String>()

    init {
        permissions.add(PERMISSION_PUBLIC_PROFILE)
        permissions.add(PERMISSION_EMAIL)
        permissions.addAll(additionalPermissions)

        val loginManager = c.f.getInstance()
        val callbackManager = this.callbackManager
        val callback = object : LoginCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                // The email is fetched before reporting success; a login without an email is
                // logged out and failed with ERROR_NO_EMAIL_PROVIDED.
                getEmailString(loginResult.accessToken, object : AsyncReturnInterface<String?> {
                    override fun onReturn(item : String?) {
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
                // Only this exact message maps to ERROR_NO_CONNECTION; any other error becomes
                // ERROR_UNKNOWN with its message.
                if (exception.message == "CONNECTION_FAILURE: CONNECTION_FAILURE") {
                    onFacebookLoginFailure(ERROR_NO_CONNECTION)
                } else {
                    onFacebookLoginFailure(ERROR_UNKNOWN, exception.message ?: "UNKNOWN")
                }
            }
        }
        if (callbackManager !is ObjectRegistry) {
            throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
        }
        // Registered under the Login request code, so onActivityResult finds it there before any
        // static callback.
        callbackManager.callbacks.put(RequestCodeOffset.Login.toRequestCode(), LoginResultCallback(loginManager, callback))
    }

    interface AsyncReturnInterface<T> {
        fun onReturn(item : T)
    }

    private fun getEmailString(accessToken: ParcelableTypeTwo, callback: AsyncReturnInterface<String?>) {
        GraphRequestFactory.newMeRequest(accessToken) { jsonObject, _ ->
            try {
                // getString throws when "email" is absent, and a null body yields null; both reach
                // the callback as null.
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
     * The base version reports only the code with an empty message; an override also receives the
     * detail text.
     */
    open fun onFacebookLoginFailure(error: Int, message: String = "") {
        loginFailed(error, "")
    }

    val login: ParcelableTypeTwo?
        get() = AccessTokens.getCurrent()


    /**
     * Instance callbacks are checked first, then the static ones under the shared lock; false
     * means neither handled this request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val callbackManager = callbackManager!! as ObjectRegistry
        val callback = callbackManager.callbacks[requestCode] as ActivityResultCallback?
        if (callback != null) {
            callback.onActivityResult(data, resultCode)
            return true
        }
        val staticCallback = synchronized(ObjectRegistry.staticLock) {
            ObjectRegistry.staticCallbacks[requestCode] as ActivityResultCallback?
        }
        if (staticCallback != null) {
            staticCallback.onActivityResult(data, resultCode)
            return true
        }
        return false
    }

    open fun onFacebookGraphFailure(error: ParcelableTypeTwenty) {
        // A non-empty message is reported under code 1000; otherwise the graph error code is
        // passed with no message.
        val message = error.errorMessage ?: error.resolveErrorMessage()
        if (!TextUtils.isEmpty(message)) {
            loginFailed(1000, message ?: "")
        } else {
            loginFailed(error.errorCode, "")
        }
    }

    open fun onFacebookLoginSuccess(loginResult: LoginResult, email: String) {
        val loginData = LoginData(LinkedHashMap(), "", "")
        // The backend login uses this token, which is copied here before the Facebook session is
        // cleared below.
        loginData.loginParams = hashMapOf("grant_type" to "facebook", "token" to loginResult.accessToken.token)


        GraphRequestFactory.newMeRequest(loginResult.accessToken, object : GraphJsonCallback {
            override fun onCompleted(obj: JSONObject?, response: GraphResponse?) {
                // A null body stops here; failure is reported only when the response carries an
                // error.
                if (obj == null) {
                    response?.error?.let { error ->
                        onFacebookGraphFailure(error)
                    }
                    return
                }

                val picture = obj.optJSONObject("picture")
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

                // After the token is captured, the local Facebook session is cleared the same way
                // as in onLogoutRequested, so success leaves no stored Facebook login.
                c.f.getInstance().also { facebook ->
                    ViewModelLazy.Companion.getInstance().setCurrentToken(null, true)
                    AuthenticationTokens.setCurrent(null)
                    SpatialCursor.Companion.getInstance().setCurrentProfile(null, true)

                    facebook.c.edit().apply {
                        putBoolean("express_login_allowed", false)
                        apply()
                    }
                }

                successListener!!.onSuccess(this@FacebookLoginMethod, loginData)
            }
        }).also { request ->
            request.parameters = Bundle().apply {
                putString("fields", "id,name,link,last_name,picture.type(large).width(500).height(500)")
            }
            request.executeAsync()
        }

    }

    override fun onLoginRequested() {
        val loginManager = c.f.getInstance()
        val activity = activity
        for (permission in permissions) {
            // Publish permissions are rejected before any request state is built.
            if (LoginManagerCompanion.isPublishPermission(permission)) {
                throw FacebookException("Cannot pass a publish or manage permission ($permission) to a request for read authorization")
            }
        }
        val nonce = UUID.randomUUID().toString()
        val random: Random = SecureRandom()
        // nextInt(86) gives 0..85, so the verifier is 43 to 128 characters long.
        val length = random.nextInt(86) + 43
        // 26 + 26 + 10 + 4 = 66 allowed characters.
        val allowedChars = ('a'..'z') + ('A'..'Z') + ('0'..'9') + '-' + '.' + '_' + '~'
        val codeVerifierChars = ArrayList<Char>(length)
        for (i in 0 until length) {
            codeVerifierChars.add(allowedChars[random.nextInt(allowedChars.size)])
        }
        val codeVerifier = codeVerifierChars.joinToString("")
        // The nonce must be non-empty and free of spaces
        require((nonce.isNotEmpty() && nonce.indexOf(' ') < 0) && PkceUtil.isValidCodeVerifier(codeVerifier))

        val requestedPermissions = HashSet<String>(permissions)
        // "openid" is always added on top of the configured permissions.
        requestedPermissions.add("openid")
        val permissionSet = Collections.unmodifiableSet(requestedPermissions)
        Log.w(c.h,
                "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().")
        var codeChallengeMethod = CodeChallengeMethod.S256
        // If the S256 challenge cannot be made, the verifier itself is sent as the challenge with
        // PLAIN.
        val codeChallenge = try {
            PkceUtil.generateCodeChallenge(codeVerifier, codeChallengeMethod)
        } catch (e: FacebookException) {
            codeChallengeMethod = CodeChallengeMethod.PLAIN
            codeVerifier
        }
        val loginBehavior: LoginBehavior = loginManager.a
        val requestPermissions = permissionSet.toSet()
        val defaultAudience: DefaultAudience = loginManager.b
        val authType = loginManager.d
        val applicationId = SdkSettings.getApplicationId()
        val authId = UUID.randomUUID().toString()
        val targetApp: LoginTargetApp = loginManager.e
        SdkValidation.ensureInitialized()
        val primaryDomain = SdkSettings.primaryDomain ?: ""
        SdkValidation.ensureInitialized()
        val secondaryDomain = SdkSettings.secondaryDomain ?: ""
        val request = LoginRequest(loginBehavior, requestPermissions, defaultAudience, authType, applicationId, authId,
                targetApp, nonce, codeVerifier, codeChallenge, codeChallengeMethod, primaryDomain, secondaryDomain)
        // The request is marked as a re-request whenever an access token is currently active.
        request.isRerequest = AccessTokens.isCurrentActive()
        request.messengerPageId = null
        request.resetMessengerState = false
        request.isFamilyLogin = false
        request.skipAccountDeduplication = false

        val logger = LoginLoggerProvider.INSTANCE.getLogger(activity)
        val eventName = if (request.isFamilyLogin) "foa_mobile_login_start" else "fb_mobile_login_start"
        // Logging is skipped for a logger disabled by CrashShield, and any throwable from it is
        // handed to CrashShield, so logging never stops the login.
        if (!CrashShield.disabledObjects.contains(logger)) {
            try {
                val bundle = LoggerBundles.newAuthBundle(request.authId)
                try {
                    val extras = JSONObject()
                    extras.put("login_behavior", loginBehavior.toString())
                    extras.put("request_code", RequestCodeOffset.Login.toRequestCode())
                    extras.put("permissions", TextUtils.join(",", request.permissions))
                    extras.put("default_audience", defaultAudience.toString())
                    extras.put("isReauthorize", request.isRerequest)
                    val facebookVersion = logger.facebookVersion
                    if (facebookVersion != null) {
                        extras.put("facebookVersion", facebookVersion)
                    }
                    val requestTargetApp = request.targetApp
                    if (requestTargetApp != null) {
                        extras.put("target_app", requestTargetApp.toString())
                    }
                    bundle.putString("6_extras", extras.toString())
                } catch (e: JSONException) {
                    // the event is logged without extras
                }
                logger.logEvent(eventName, bundle)
            } catch (e: Throwable) {
                CrashShield.handleThrowable(logger, e)
            }
        }

        val requestCode = RequestCodeOffset.Login.toRequestCode()
        val staticCallback = LoginManagerResultCallback(loginManager)
        synchronized(ObjectRegistry.staticLock) {
            val staticCallbacks = ObjectRegistry.staticCallbacks
            // The first registered static callback for this code is kept; later calls do not
            // replace it.
            if (!staticCallbacks.containsKey(requestCode)) {
                staticCallbacks.put(requestCode, staticCallback)
            }
        }

        val intent = Intent()
        intent.setClass(SdkSettings.getApplicationContext(), FacebookActivity::class.java)
        intent.action = request.loginBehavior.toString()
        val requestBundle = Bundle()
        requestBundle.putParcelable("request", request)
        intent.putExtra("com.facebook.LoginFragment:Request", requestBundle)
        // When FacebookActivity does not resolve or cannot start, the failure is passed to c.a
        // with the request and then thrown to the caller.
        if (SdkSettings.getApplicationContext().packageManager.resolveActivity(intent, 0) != null) {
            try {
                activity.startActivityForResult(intent, RequestCodeOffset.Login.toRequestCode())
                return
            } catch (e: ActivityNotFoundException) {
                // handled below as a failed login attempt
            }
        }
        val exception = FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.")
        c.a(activity, LoginClient.Result.Code.ERROR, null, exception, false, request)
        throw exception
    }

    override fun onLogoutRequested() {
        c.f.getInstance().also { facebook ->
            ViewModelLazy.Companion.getInstance().setCurrentToken(null, true)
            AuthenticationTokens.setCurrent(null)
            SpatialCursor.Companion.getInstance().setCurrentProfile(null, true)

            facebook.c.edit().apply {
                putBoolean("express_login_allowed", false)
                apply()
            }
        }
    }
}
