/*
 * Lets an activity start Google, Facebook or Apple sign-in through a SocialHandler and receive
 * each outcome as one SocialLoginResult type through a single optional listener. Each launch
 * method registers provider callbacks that turn that provider's success or failure into the common
 * result. The host activity must forward onActivityResult here so the handler can complete flows
 * that return through it. The last request code is written to and read from the saved instance
 * state so it survives activity recreation.
 */
package lt.bratero.fieldsareameasure.views.activities.login

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import lt.aldeto.libraries.account_sdk.FaAccount
import lt.aldeto.libraries.account_sdk.signinwithapplebutton.SignInWithAppleResult
import lt.aldeto.libraries.account_sdk.social.FacebookHelper
import lt.aldeto.libraries.account_sdk.social.GoogleHelper
import lt.aldeto.libraries.account_sdk.social.SocialHandler

class SocialLoginHelper(val activity: AppCompatActivity, val faAccount: FaAccount) {

    val socialHelper=SocialHandler(activity, faAccount.configuration.facebookPermissions,faAccount)
    /**
     * Stays -1 until a Google or Facebook login is launched or the value is restored from a
     * bundle; launchAppleLogin leaves it unchanged.
     */
    var requestCode:Int=-1
    /**
     * When this is null, results are silently dropped, because every callback below invokes it
     * with a safe call.
     */
    var socialLoginListener: ((SocialLoginResult) -> Unit)?=null


    fun launchGoogleLogin(requestCode: Int) {
        this.requestCode = requestCode

        socialHelper.startGoogleLogin(object : GoogleHelper.OnGoogleLoginListener {
            override fun onSuccess(loginResult: GoogleSignInResult?) {
                socialLoginListener?.invoke(SocialLoginResult(true, loginResult!!))
            }

            override fun onFailure(loginResult: GoogleSignInResult?) {
                socialLoginListener?.invoke(SocialLoginResult(false, loginResult))
            }
        })
    }

    fun launchFacebookLogin(requestCode: Int) {
        this.requestCode = requestCode

        socialHelper.startFacebookLogin(object : FacebookHelper.OnFacebookLoginResponse {

            override fun onSuccess(loginResult: LoginResult) {
                socialLoginListener?.invoke(SocialLoginResult(true, loginResult, null))
            }

            override fun onFailure(failure: FacebookHelper.Failure) {
                socialLoginListener?.invoke(SocialLoginResult(false, null, failure))
            }
        })

    }

    fun launchAppleLogin() {
        // Success gives successful = true; Cancel and Failure both give false, and the Apple
        // result object is passed along so the listener can tell those two apart.
        socialHelper.startAppleLogin { result ->
            when (result) {
                is SignInWithAppleResult.Success -> socialLoginListener?.invoke(SocialLoginResult(true, result))
                is SignInWithAppleResult.Cancel -> socialLoginListener?.invoke(SocialLoginResult(false, result))
                is SignInWithAppleResult.Failure -> socialLoginListener?.invoke(SocialLoginResult(false, result))
            }
        }
    }

    /**
     * Forwards the request code it is given, not the stored requestCode field.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        socialHelper.onActivityResult(requestCode, resultCode, data)
    }


    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        requestCode=savedInstanceState.getInt("requestCode")

    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("requestCode", requestCode)
    }


}
