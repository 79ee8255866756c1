/*
 * Holds the outcome of one social sign-in as a success flag plus a provider-specific payload; each
 * constructor fills only its own provider's fields and sets the rest to null.
 */
package lt.bratero.fieldsareameasure.views.activities.login

import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import lt.aldeto.libraries.account_sdk.signinwithapplebutton.SignInWithAppleResult
import lt.aldeto.libraries.account_sdk.social.FacebookHelper

class SocialLoginResult {
    val successful:Boolean
    val googleResult:GoogleSignInResult?
    val facebookSuccess:LoginResult?
    val facebookFailure:FacebookHelper.Failure?
    val appleLoginResult:SignInWithAppleResult?

    constructor(successful:Boolean, googleResult: GoogleSignInResult?) {
        this.successful=successful
        this.googleResult=googleResult
        facebookSuccess=null
        facebookFailure=null
        appleLoginResult=null
    }

    /**
     * Facebook reports success and failure with different types, so SocialLoginHelper passes the
     * LoginResult on success and the Failure otherwise, with the other argument null.
     */
    constructor(successful:Boolean, facebookSuccess: LoginResult?, facebookFailure: FacebookHelper.Failure?) {
        this.successful=successful
        this.googleResult=null
        this.facebookSuccess=facebookSuccess
        this.facebookFailure=facebookFailure
        this.appleLoginResult=null
    }

    /**
     * This overload and the Google one differ only in their second parameter type, so which one
     * runs is chosen by that argument's static type.
     */
    constructor(successful:Boolean, appleLoginResult: SignInWithAppleResult?) {
        this.successful=successful
        this.googleResult=null
        this.facebookSuccess=null
        this.facebookFailure=null
        this.appleLoginResult=appleLoginResult
    }
}
