/*
 * Runs the main login screen: when the scene is attached it binds its views, marks the last-used
 * login button and wires each login route behind a network check and a privacy-policy consent
 * check. Google, Facebook and Apple all report back through the shared onSocialSuccess and
 * onSocialFailure listeners. On success, authenticationTask runs on the IO dispatcher, and each
 * outcome hops back to Main to either open the after-authentication scene or show an error and
 * return to IDLE. onUiStateChange is the one place that toggles the progress overlay and button
 * enablement. The view fields are lateinit and set in onAttached, so every method that touches
 * views needs onAttached to have run first.
 */
package lt.bratero.fieldsareameasure.views.activities.login.scenes

import android.content.DialogInterface
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.textview.MaterialTextView

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.aldeto.libraries.account_sdk.use_case.login.AuthenticationTask
import lt.aldeto.libraries.account_sdk.use_case.login.LoginData
import lt.aldeto.libraries.account_sdk.use_case.login.LoginMethod
import lt.aldeto.libraries.account_sdk.use_case.login.apple.AppleLoginMethod
import lt.aldeto.libraries.account_sdk.use_case.login.email.EmailLoginMethod
import lt.aldeto.libraries.account_sdk.use_case.login.facebook.FacebookLoginMethod
import lt.aldeto.libraries.account_sdk.use_case.login.google.GoogleLoginMethod
import lt.aldeto.libraries.extendedsnackbar.ExtendedSnackbar
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.dialogs.ConsentDialog
import lt.bratero.fieldsareameasure.login.Account
import lt.bratero.fieldsareameasure.login.LoginErrorParser
import lt.bratero.aldeto_utils.Methods
import lt.bratero.fieldsareameasure.map.models.ActivityResult
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView
import lt.bratero.fieldsareameasure.views.activities.login.InsetsParameters
import lt.bratero.fieldsareameasure.views.activities.login.LoginButtonView

/**
 * Has an empty injectable constructor; the account, analytics, task and provider fields are filled
 * by field injection, so they can only be used after injection has run.
 */
class LoginMainScene @Inject constructor(): BaseSceneLogin() {
    companion object{
        const val FACEBOOK_REQUEST_CODE: Int = 1500
        const val GOOGLE_REQUEST_CODE: Int = 1501
    }
    /**
     * Each value maps to one look in onUiStateChange: FACEBOOK_DATA_PROGRESS and LOGIN_PROGRESS
     * both show the overlay and disable controls, while FAILED_UNKNOWN keeps the enabled baseline
     * and opens the fallback dialog.
     */
    enum class LoginState{
        IDLE,
        FACEBOOK_DATA_PROGRESS,
        LOGIN_PROGRESS,
        FAILED_UNKNOWN,
    }
    @Inject
    lateinit var account: Account
    @Inject
    lateinit var uiAnalytics: UIAnalytics

    /**
     * Invoked with the LoginData a social provider hands to onSocialSuccess, always from an IO
     * coroutine.
     */
    @Inject
    lateinit var authenticationTask: AuthenticationTask
    override fun getLoginSceneType(): LoginSceneType = LoginSceneType.LOGIN_MAIN_SCENE

    /**
     * Every view field below is assigned in onAttached from the scene root; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var nestedScrollView: ScrollView

    lateinit var topInset: CustomHeightView
    lateinit var loginIllustration: AppCompatImageView
    lateinit var loginOptions: LinearLayout
    lateinit var googleLoginButton: LoginButtonView
    lateinit var facebookLoginButton: LoginButtonView
    lateinit var emailLoginButton: LoginButtonView
    lateinit var appleLoginButton: LoginButtonView

    /**
     * Opens the register scene, and is hidden and disabled while a login is in progress.
     */
    lateinit var materialButton: MaterialTextView
    lateinit var bottomInset: CustomHeightView
    /**
     * bottomInset follows the system bottom inset and bottomInset1 the stable bottom inset; both
     * are set here and again in onInsetsSet.
     */
    lateinit var bottomInset1: CustomHeightView
    lateinit var progressBarLayout: RelativeLayout
    lateinit var coordinatorLayout: CoordinatorLayout
    lateinit var privacyPolicyLayout: LinearLayoutCompat
    /**
     * Shown only while consent is not yet stored; if it is ticked when a login button is pressed,
     * validateConsent stores the consent.
     */
    lateinit var privacyPolicyCheckBox: AppCompatCheckBox
    lateinit var privacyPolicy: TextView

    override fun onAttached() {
        super.onAttached()
        // Each findViewById infers its view type from the declared field type, so a layout id
        // bound to a different class fails here at attach time.
        nestedScrollView = scene.sceneRoot.findViewById(R.id.nestedScrollView)
        topInset = scene.sceneRoot.findViewById(R.id.topInset)
        loginIllustration = scene.sceneRoot.findViewById(R.id.loginIllustration)
        loginOptions = scene.sceneRoot.findViewById(R.id.loginOptions)
        googleLoginButton = scene.sceneRoot.findViewById(R.id.googleLoginButton)
        facebookLoginButton = scene.sceneRoot.findViewById(R.id.facebookLoginButton)
        appleLoginButton = scene.sceneRoot.findViewById(R.id.appleLoginButton)
        emailLoginButton = scene.sceneRoot.findViewById(R.id.emailLoginButton)
        materialButton = scene.sceneRoot.findViewById(R.id.materialButton)
        bottomInset = scene.sceneRoot.findViewById(R.id.bottomInset)
        bottomInset1 = scene.sceneRoot.findViewById(R.id.bottomInset1)
        progressBarLayout = scene.sceneRoot.findViewById(R.id.progressBarLayout)
        coordinatorLayout = scene.sceneRoot.findViewById(R.id.coordinatorLayout)
        privacyPolicyLayout = scene.sceneRoot.findViewById(R.id.privacyPolicyLayout)
        privacyPolicyCheckBox = scene.sceneRoot.findViewById(R.id.privacyPolicyCheckBox)
        privacyPolicy = scene.sceneRoot.findViewById(R.id.privacyPolicy)

        // All three providers share one failure and one success listener, and each callback
        // receives the provider itself so the handlers can branch on its type.
        mGoogleLoginMethod.failureListener = onSocialFailure
        mAppleLoginMethod.failureListener = onSocialFailure
        mFacebookLoginMethod.failureListener = onSocialFailure
        mGoogleLoginMethod.successListener = onSocialSuccess
        mAppleLoginMethod.successListener = onSocialSuccess
        mFacebookLoginMethod.successListener = onSocialSuccess

        // Stored option code, using the table in onLoginSuccess (1 Google, 2 Facebook, 3 email, 4
        // Apple); at most one button gets the last-login marker, and 0 marks none.
        lastLoggedInOption = Account.LAST_LOGIN_OPTION.get(context)

        emailLoginButton.setLastLoginVisible(lastLoggedInOption == 3)
        // Every login button handler follows the same order: log the click, check the network,
        // then check consent and only then act; when offline it shows the snackbar and never
        // reaches the consent prompt.
        emailLoginButton.setOnClickListener {
            uiAnalytics.logUiEvent(UIAnalytics.Login.EMAIL_LOGIN_CLICKED)

            if(Methods.isNetworkConnected(context)){
                validateConsent{
                    manager.goTo(LoginSceneType.LOGIN_EMAIL_SCENE, null)
                }
            }
            else showNetworkingNotConnectedError()

        }

        // make bold part of the text
        val spannableStringBuilder = SpannableStringBuilder()
            .append(context.getString(R.string.g_privacy_policy_consent))
        // The bold span starts at the length before the space is appended, so it covers the space
        // plus the policy name; for example, with a 20-character consent text and a 14-character
        // name, start is 20 and end is 35.
        val boldSpan = StyleSpan(Typeface.BOLD)
        val start = spannableStringBuilder.length
        spannableStringBuilder.append(" ")
        spannableStringBuilder.append(context.getString(R.string.g_privacy_policy))
        val end = spannableStringBuilder.length
        spannableStringBuilder.setSpan(boldSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // Once consent is stored, only the plain policy name is shown and the checkbox is removed,
        // because validateConsent will then pass straight through.
        if(Account.PRIVACY_POLICY_CONSENTED.get(context)){
            privacyPolicy.text = context.getString(R.string.g_privacy_policy)
            privacyPolicyCheckBox.visibility = View.GONE
        }
        else{
            privacyPolicy.text = spannableStringBuilder
            privacyPolicyCheckBox.visibility = View.VISIBLE
        }

        // Sign-up goes through the same network and consent gates as the login buttons, then
        // navigates to the register scene with no arguments.
        materialButton.setOnClickListener {
            uiAnalytics.logUiEvent(UIAnalytics.Login.SIGN_UP_CLICKED)
            if(Methods.isNetworkConnected(context)){
                validateConsent {
                    manager.goTo(LoginSceneType.LOGIN_REGISTER_SCENE, null)
                }
            }
            else showNetworkingNotConnectedError()
        }

        googleLoginButton.setLastLoginVisible(lastLoggedInOption == 1)
        googleLoginButton.setOnClickListener {
            uiAnalytics.logUiEvent(UIAnalytics.Login.GOOGLE_LOGIN_CLICKED)
            if(Methods.isNetworkConnected(context)){
                validateConsent {
                    mGoogleLoginMethod.login()
                }
            }
            else showNetworkingNotConnectedError()
        }
        facebookLoginButton.setLastLoginVisible(lastLoggedInOption == 2)
        facebookLoginButton.setOnClickListener {
            uiAnalytics.logUiEvent(UIAnalytics.Login.FACEBOOK_LOGIN_CLICKED)
            if(Methods.isNetworkConnected(context)){
                validateConsent {
                    mFacebookLoginMethod.login()
                }
            }
            else showNetworkingNotConnectedError()
        }
        appleLoginButton.setLastLoginVisible(lastLoggedInOption == 4)
        appleLoginButton.setOnClickListener {
            uiAnalytics.logUiEvent(UIAnalytics.Login.APPLE_LOGIN_CLICKED)
            if(Methods.isNetworkConnected(context)){
                validateConsent {
                    mAppleLoginMethod.login()
                }
            }
            else showNetworkingNotConnectedError()
        }
        // The policy text opens the policy screen in every consent state and is not gated by the
        // network check.
        privacyPolicy.setOnClickListener {
            manager.launchPrivacyPolicyActivity()
            uiAnalytics.logUiEvent(UIAnalytics.Login.PRIVACY_POLICY_CLICKED)
        }

        // Applies insets already received before attach; later changes arrive through onInsetsSet.
        insetsParameters?.let {
            bottomInset.setViewHeight(it.systemBottom)
            topInset.setViewHeight(it.systemTop)
            bottomInset1.setViewHeight(it.stableBottom)
        }

        // Starts from IDLE so every control starts enabled and the progress overlay starts hidden.
        onUiStateChange(LoginStateObservable(LoginState.IDLE))

    }

    @Inject
    lateinit var mGoogleLoginMethod: GoogleLoginMethod

    @Inject
    lateinit var mFacebookLoginMethod: FacebookLoginMethod

    @Inject
    lateinit var mAppleLoginMethod: AppleLoginMethod

    var lastLoggedInOption = 0

    /**
     * Holds the last fallback toast from showToast so the next one can cancel it instead of
     * queueing behind it.
     */
    var currentToast: Toast? = null

    /**
     * The provider checks are separate ifs rather than one chain, so a single failure can produce
     * two messages; for example, Google with error 1000 shows the raw message and then the Google
     * title followed by ": Error: 1000".
     */
    var onSocialFailure: LoginMethod.OnFailure = object : LoginMethod.OnFailure {
        override fun onFailure(loginProvider: LoginMethod, error: Int, message: String) {
            if (error == 1000) {
                showToast(message)
            }
            if (loginProvider is GoogleLoginMethod) {
                showToast(context.getString(R.string.error_google_login_failed_title) + ": Error: " + error)
            }

            if (loginProvider is FacebookLoginMethod) {
                // For Facebook, 2002 deliberately shows nothing, 2004 shows a fixed label, and any
                // other code is shown with its number appended.
                when (error) {
                    2001 -> showToast(context.getString(R.string.error_facebook_login_email_not_provided))
                    2002 -> {}
                    2003 -> showToast(context.getString(R.string.error_connection_lost_description))
                    2004 -> showToast(context.getString(R.string.facebook_login_failure) + ": Error: ERROR_UNKNOWN")
                    else -> showToast(context.getString(R.string.facebook_login_failure) + ": Error: " + error)
                }
            }

            // Apple failures produce a message only for code 2001; any other Apple code just
            // returns the screen to IDLE.
            if (loginProvider is AppleLoginMethod) {
                if (error == 2001)
                    showToast(context.getString(R.string.g_error_label) + ": " + message)
            }

            // Every failure path ends here, so the controls are re-enabled even when no message
            // was shown.
            onUiStateChange(LoginStateObservable(LoginState.IDLE))
        }
    }

    var onSocialSuccess: LoginMethod.OnSuccess = object : LoginMethod.OnSuccess{
        override fun onSuccess(loginProvider: LoginMethod, login: LoginData) {
            // View work is dispatched on Main, because Android views must only be touched on the
            // main thread, while the authentication call runs on IO.
            scope.launch(Dispatchers.Main) {
                onUiStateChange(LoginStateObservable(LoginState.LOGIN_PROGRESS))
            }

            scope.launch(Dispatchers.IO) {
                // For Success, data is force-unwrapped in the branch below, so a Success carrying
                // null data throws inside that Main coroutine.
                val result = authenticationTask.invoke(login)
                when(result){
                    is FaTaskResult.Success -> launch(Dispatchers.Main) { onLoginSuccess(loginProvider, result.data!!) }
                    is FaTaskResult.Failure.Basic -> launch(Dispatchers.Main) {
                        showToast(LoginErrorParser.parseBasic(context, result))
                        onUiStateChange(LoginStateObservable(LoginState.IDLE))
                    }
                    is FaTaskResult.Failure.BadCredentials -> launch(Dispatchers.Main) {
                        showToast("BadCredentials Error: " + context.getString(R.string.g_contact_us_label))
                        onUiStateChange(LoginStateObservable(LoginState.IDLE))
                    }
                    is FaTaskResult.Failure.Connection -> launch(Dispatchers.Main) {
                        showToast(context.getString(R.string.error_check_internet_try_again))
                        onUiStateChange(LoginStateObservable(LoginState.IDLE))
                    }
                    is FaTaskResult.Failure.IOException -> launch(Dispatchers.Main) {
                        showToast(context.getString(R.string.error_happen))
                        onUiStateChange(LoginStateObservable(LoginState.IDLE))
                    }
                    is FaTaskResult.Failure.Exception -> launch(Dispatchers.Main) {
                        showToast(context.getString(R.string.error_happen))
                        onUiStateChange(LoginStateObservable(LoginState.IDLE))
                    }
                    is FaTaskResult.Failure -> launch(Dispatchers.Main) {
                        showToast(LoginErrorParser.parseImpossible(context, result, "LoginMain"))
                        onUiStateChange(LoginStateObservable(LoginState.IDLE))
                    }
                }
            }
        }
    }

    /**
     * Wraps a LoginState for onUiStateChange; loginState is mutable, but only freshly built
     * instances are passed in here.
     */
    class LoginStateObservable(var loginState: LoginState)

    /**
     * Resets everything to the enabled, no-overlay baseline first, so each state sets only what
     * differs from it; this is why IDLE needs no body.
     */
    fun onUiStateChange(t: LoginStateObservable) {
        emailLoginButton.isEnabled = true
        materialButton.isEnabled = true
        googleLoginButton.isEnabled = true
        facebookLoginButton.isEnabled = true
        materialButton.visibility = View.VISIBLE
        progressBarLayout.visibility = View.INVISIBLE
        when (t.loginState) {
            LoginState.IDLE -> {}
            LoginState.FACEBOOK_DATA_PROGRESS -> {
                progressBarLayout.visibility = View.VISIBLE
                materialButton.visibility = View.INVISIBLE

                emailLoginButton.isEnabled = false
                materialButton.isEnabled = false
                googleLoginButton.isEnabled = false
                facebookLoginButton.isEnabled = false
            }
            LoginState.LOGIN_PROGRESS -> {
                progressBarLayout.visibility = View.VISIBLE
                materialButton.visibility = View.INVISIBLE

                emailLoginButton.isEnabled = false
                materialButton.isEnabled = false
                googleLoginButton.isEnabled = false
                facebookLoginButton.isEnabled = false
            }
            // Leaves the baseline enabled state in place and offers email login through a dialog.
            LoginState.FAILED_UNKNOWN -> showShitDialog()
        }
        context.getString(R.string.g_undefined_label)
    }

    /**
     * Shows the text as an error AlertDialog; if the window token is no longer valid it falls back
     * to a long Toast and cancels the previous fallback toast first. A null message is accepted.
     */
    internal fun showToast(stringResId: String?) {
        try {
            AlertDialog.Builder(context)
                .setTitle(R.string.g_error_label)
                .setMessage(stringResId)
                .setNeutralButton(R.string.ok) { _: DialogInterface?, _: Int -> }
                .show()
        } catch (badToken: WindowManager.BadTokenException) {
            if (currentToast != null) {
                currentToast!!.cancel()
            }
            currentToast = Toast.makeText(context, stringResId, Toast.LENGTH_LONG)
            if (currentToast != null) {
                currentToast!!.show()
            }
        }
    }

    /**
     * Close just dismisses the dialog, while the positive button opens the email scene with
     * arguments built from an empty string.
     */
    private fun showShitDialog() {
        AlertDialog.Builder(context)
            .setTitle(R.string.g_error_label)
            .setMessage(R.string.error_login_method_failed_description)
            .setNegativeButton(R.string.g_close_btn) { _, _ -> }
            .setPositiveButton(R.string.login_using_email_btn) { _, _ -> manager.goTo(LoginSceneType.LOGIN_EMAIL_SCENE, LoginEmailScene.buildArguments("")) }
            .show()
    }

    /**
     * Builds the snackbar from an empty initial text, then a title line, a newline and a
     * description, allowing up to 15 lines, with an alert icon and a red background.
     */
    fun showNetworkingNotConnectedError() {
        val snackBar = ExtendedSnackbar.make(coordinatorLayout, "", 0)
            .setMaxLines(15)
            .appendTextUsingResources(R.string.dialog_no_internet_access_title, null, null, true, false, false)
            .appendText("\n")
            .appendText(context.getString(R.string.error_no_internet_connection_description))
            .setDrawableLeft(R.drawable.alert)
            .setBackgroundColorResource(R.color.red)
        snackBar.show()
    }

    /**
     * Only delegates to the base class; lastLoggedInOption and the consent display are read again
     * in onAttached rather than saved here.
     */
    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
    }

    override fun onInstanceStateRestored(savedInstanceState: Bundle?) {
        super.onInstanceStateRestored(savedInstanceState)
    }

    /**
     * A null insets object collapses all three spacer views to height 0.
     */
    override fun onInsetsSet(currentInsets: InsetsParameters?, keyboardVisible: Boolean) {
        super.onInsetsSet(currentInsets, keyboardVisible)
        bottomInset.setViewHeight(currentInsets?.systemBottom ?: 0)
        topInset.setViewHeight(currentInsets?.systemTop ?: 0)
        bottomInset1.setViewHeight(currentInsets?.stableBottom ?: 0)
    }

    /**
     * Google receives the result only when data is non-null, and a toast is shown otherwise; Apple
     * and Facebook receive every result, including ones with null data.
     */
    override fun onActivityResult(activityResult: ActivityResult) {
        if(activityResult.data != null){
            mGoogleLoginMethod.onActivityResult(activityResult.request, activityResult.result, activityResult.data)
        }
        else Toast.makeText(context, R.string.error_login_method_failed_description, Toast.LENGTH_LONG).show()

        mAppleLoginMethod.onActivityResult(activityResult.request, activityResult.result, activityResult.data)
        mFacebookLoginMethod.onActivityResult(activityResult.request, activityResult.result, activityResult.data)
    }

    override fun onSystemBackClicked(): Boolean {
        return false
    }

    override fun getStateLayoutRes(): Int = R.layout.content_login_main_state

    /**
     * No permissions are handled by this scene.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

    }

    /**
     * Has three paths. If consent is already stored, the listener runs at once. If the checkbox is
     * ticked, consent is stored first and then the listener runs. Otherwise a dialog asks, and
     * only "yes" runs the listener. Within this method, consent is stored only on the checkbox
     * path, and a decline only logs an event. A null listener is allowed.
     */
    fun validateConsent(listener: (() -> Unit)?){
        if(Account.PRIVACY_POLICY_CONSENTED.get(context)){
            listener?.invoke()
        }
        else{
            if(privacyPolicyCheckBox.isChecked){
                Account.PRIVACY_POLICY_CONSENTED.set(context, true)
                listener?.invoke()
                uiAnalytics.logUiEvent(UIAnalytics.Login.PRIVACY_POLICY_CHECKED)
            }
            else{
                val dialog = ConsentDialog(context)
                dialog.yesClickListener = {
                    listener?.invoke()
                    uiAnalytics.logUiEvent(UIAnalytics.Login.PRIVACY_POLICY_CHECKED_VIA_DIALOG)
                }
                dialog.noClickListener = {
                    uiAnalytics.logUiEvent(UIAnalytics.Login.PRIVACY_POLICY_DECLINED)
                }
                dialog.show()
            }
        }
    }

    /**
     * Turns the provider's runtime type into the option code used for the last-login marker; for
     * example, a FacebookLoginMethod becomes 2, and an unrecognised provider becomes 0.
     */
    fun onLoginSuccess(loginProvider: LoginMethod, session: AuthenticationTask.SuccessfulLoginResult) {
        // login option codes: 1 Google, 2 Facebook, 3 email, 4 Apple, 0 unknown
        val type = when(loginProvider){
            is EmailLoginMethod -> 3
            is FacebookLoginMethod -> 2
            is AppleLoginMethod -> 4
            is GoogleLoginMethod -> 1
            else -> 0
        }
        // Hands the session, the profile info and the option code to the after-authentication
        // scene as its arguments.
        manager.goTo(LoginSceneType.LOGIN_AFTER_AUTHENTICATION_SCENE,
            LoginAfterAuthenticationScene.buildArguments(
                session.session,
                session.profileInfo,
                type
            )
        )
    }

}
