/*
 * Drives the email-and-password login screen inside the login scene flow. onAttached looks up
 * every view from the scene root, wires the click handlers, fills the fields from the scene
 * arguments and installs the success and failure listeners on the injected email login method. A
 * confirm click is checked locally in onLoginClicked and then handed to the email login method.
 * Its success listener calls executeLogin, which runs authenticationTask on the IO dispatcher and
 * switches back to Main to either navigate onward or show an error and return to idle. The
 * reAuthenticate flag, read from the arguments, locks the email field and picks where back
 * navigation leads.
 */
package lt.bratero.fieldsareameasure.views.activities.login.scenes

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.aldeto.libraries.account_sdk.use_case.login.AuthenticationTask
import lt.aldeto.libraries.account_sdk.use_case.login.LoginData
import lt.aldeto.libraries.account_sdk.use_case.login.LoginMethod
import lt.aldeto.libraries.account_sdk.use_case.login.email.EmailLoginMethod
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.dialogs.OkDialog
import lt.bratero.fieldsareameasure.login.LoginErrorParser
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView
import lt.bratero.fieldsareameasure.views.activities.login.InsetsParameters

/**
 * Scene created through injection; the lateinit views below stay unassigned until onAttached runs,
 * and touching them earlier throws UninitializedPropertyAccessException.
 */
class LoginEmailScene @Inject constructor() : BaseSceneLogin() {

    lateinit var topInset: CustomHeightView
    lateinit var aldetoLogo: AppCompatImageView
    lateinit var backButton: AppCompatImageView
    lateinit var materialTextView: MaterialTextView

    lateinit var nestedScrollView: ScrollView

    //Input views
    lateinit var loginInputs: LinearLayout
    lateinit var emailInputLayout: TextInputLayout
    lateinit var emailInputEditText: TextInputEditText
    lateinit var passwordInputLayout: TextInputLayout
    lateinit var passwordInputEditText: TextInputEditText
    lateinit var confirmButton: MaterialButton //Authenticate button
    lateinit var loginProgress: ProgressBar
    lateinit var materialButton: MaterialTextView //Forgot password button

    //Bottom inset
    lateinit var bottomInset: CustomHeightView
    /**
     * Sized from the stable bottom inset, while bottomInset follows the system bottom inset (see
     * onInsetsSet).
     */
    lateinit var bottomInset1: CustomHeightView

    @Inject
    lateinit var authenticationTask: AuthenticationTask

    @Inject
    lateinit var uiAnalytics: UIAnalytics

    @Inject
    lateinit var mEmailLoginMethod: EmailLoginMethod

    /**
     * Set from EXTRA_RE_AUTHENTICATE in onAttached; when true the email stays read-only, back goes
     * to the re-authenticate scene, and the flag is forwarded to the password reset scene.
     */
    var reAuthenticate = false

    /**
     * Kept so that showToast's fallback can cancel the previous toast before showing a new one.
     */
    var currentToast: Toast? = null

    override fun getStateLayoutRes(): Int = R.layout.content_login_email_state

    override fun onAttached() {
        super.onAttached()
        // Every lookup goes through the scene root, so these assignments need the state layout to
        // be present in that root.
        nestedScrollView = getScene().sceneRoot.findViewById(R.id.nestedScrollView)

        topInset = getScene().sceneRoot.findViewById(R.id.topInset)
        backButton = getScene().sceneRoot.findViewById(R.id.backButton)
        aldetoLogo = getScene().sceneRoot.findViewById(R.id.aldetoLogo)
        materialTextView = getScene().sceneRoot.findViewById(R.id.materialTextView)
        loginInputs = getScene().sceneRoot.findViewById(R.id.loginInputs)
        emailInputLayout = getScene().sceneRoot.findViewById(R.id.emailInputLayout)
        emailInputEditText = getScene().sceneRoot.findViewById(R.id.emailInputEditText)
        passwordInputLayout = getScene().sceneRoot.findViewById(R.id.passwordInputLayout)
        passwordInputEditText = getScene().sceneRoot.findViewById(R.id.passwordInputEditText)
        confirmButton = getScene().sceneRoot.findViewById(R.id.confirmButton)
        loginProgress = getScene().sceneRoot.findViewById(R.id.loginProgress)
        materialButton = getScene().sceneRoot.findViewById(R.id.materialButton)
        bottomInset = getScene().sceneRoot.findViewById(R.id.bottomInset)
        bottomInset1 = getScene().sceneRoot.findViewById(R.id.bottomInset1)

        // ---- Click listeners ----
        materialButton.setOnClickListener {
            // Trims the email and turns a blank result into null; onForgotPasswordClicked maps
            // null back to "", so "  " ends up as "".
            onForgotPasswordClicked(emailInputEditText.text.toString().trim().run { if(this.isEmpty()) null else this })
            uiAnalytics.logUiEvent(UIAnalytics.Login.PASSWORD_REMINDER_CLICKED)
        }

        confirmButton.setOnClickListener {
            uiAnalytics.logUiEvent(UIAnalytics.Login.EMAIL_LOGIN_AUTHENTICATE_CLICKED)
            // Raw field text is passed; onLoginClicked tests emptiness first and trims the email
            // only afterwards.
            onLoginClicked(emailInputEditText.text.toString(), passwordInputEditText.text.toString())
        }

        backButton.setOnClickListener { backArrowClicked() }

        // ---- Adjust text ----
        materialTextView.text = context.getString(R.string.login_with_password_title)

        // ---- Read arguments ----
        val emailArgs: String? = sceneArgument?.getString(EXTRA_EMAIL)
        val passwordArgs: String? = sceneArgument?.getString(EXTRA_PASSWORD)
        // A null arguments bundle falls to false through the elvis, and a bundle without the key
        // yields getBoolean's default of false.
        reAuthenticate = sceneArgument?.getBoolean(EXTRA_RE_AUTHENTICATE) ?: false

        // set email field from arguments
        emailInputEditText.setText(emailArgs ?: "")
        // onUiStateChange applies the same rule again each time it resets the fields, so the email
        // stays read-only across state changes while reAuthenticate is true.
        emailInputEditText.isEnabled = !reAuthenticate

        // set password field from arguments
        passwordInputEditText.setText(passwordArgs ?: "")

        // Bridges the login method into this scene: the login() call in onLoginClicked leads here,
        // and the resulting LoginData goes to executeLogin.
        mEmailLoginMethod.successListener = object : LoginMethod.OnSuccess {
            override fun onSuccess(loginProvider: LoginMethod, login: LoginData) {
                executeLogin(login)
            }

        }

        mEmailLoginMethod.failureListener = object : LoginMethod.OnFailure {
            override fun onFailure(loginProvider: LoginMethod, error: Int, message: String) {
                // Email login is not expected to report failures through this listener
                throw IllegalStateException("Email login method produced failure. Which shouldn't be possible")
            }

        }
    }

    /**
     * Restores every widget to the idle baseline first, so each state branch only sets what
     * differs; e.g. IDLE after LOGIN_PROGRESS hides the progress bar and shows the confirm button
     * again. The email layout is re-enabled here, but the edit text follows reAuthenticate.
     */
    fun onUiStateChange(t: LoginStateObservable) {
        emailInputLayout.error = null
        passwordInputLayout.error = null
        emailInputLayout.isEnabled = true
        emailInputEditText.isEnabled = !reAuthenticate
        passwordInputLayout.isEnabled = true
        loginProgress.visibility = View.INVISIBLE
        confirmButton.visibility = View.VISIBLE
        materialButton.isEnabled = true

        when(t.loginState) {
            LoginState.IDLE -> Unit

            LoginState.DEVICE_EMPTY_EMAIL_PASSWORD -> {
                emailInputLayout.error = scene.sceneRoot.context.getString(R.string.error_input_too_short)
                passwordInputLayout.error = scene.sceneRoot.context.getString(R.string.error_input_too_short)
            }

            LoginState.DEVICE_EMPTY_EMAIL -> {
                emailInputLayout.error = scene.sceneRoot.context.getString(R.string.error_input_too_short)
            }

            LoginState.DEVICE_INVALID_EMAIL -> {
                emailInputLayout.error = scene.sceneRoot.context.getString(R.string.error_email_input_malformed_description)
            }

            LoginState.DEVICE_EMPTY_PASSWORD -> {
                passwordInputLayout.error = scene.sceneRoot.context.getString(R.string.error_input_too_short)
            }

            // INVISIBLE keeps the button's layout space so the progress bar takes its place
            // without shifting the form; disabling inputs and the forgot-password button blocks a
            // second request while the task runs.
            LoginState.LOGIN_PROGRESS -> {
                loginProgress.visibility = View.VISIBLE
                confirmButton.visibility = View.INVISIBLE
                emailInputLayout.isEnabled = false
                passwordInputLayout.isEnabled = false
                materialButton.isEnabled = false
            }
        }
    }

    /**
     * A null insets object gives both spacer views zero height.
     */
    override fun onInsetsSet(currentInsets: InsetsParameters?, keyboardVisible: Boolean) {
        super.onInsetsSet(currentInsets, keyboardVisible)
        // ---- Bottom inset ----
        bottomInset.setViewHeight(currentInsets?.systemBottom ?: 0)
        bottomInset1.setViewHeight(currentInsets?.stableBottom ?: 0)
    }

    override fun onInstanceStateRestored(savedInstanceState: Bundle?) {
        super.onInstanceStateRestored(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Returns true to mark the back press as handled; targets match backArrowClicked.
     */
    override fun onSystemBackClicked(): Boolean {
        if(reAuthenticate) {
            manager.goTo(LoginSceneType.LOGIN_RE_AUTHENTICATE, null)
        } else {
            manager.goTo(LoginSceneType.LOGIN_MAIN_SCENE, null)
        }
        return true
    }

    /**
     * The checks run in order, so both-empty wins over the single cases; e.g. ("", "x") gives
     * DEVICE_EMPTY_EMAIL and ("a@b", "") gives DEVICE_EMPTY_PASSWORD. The password is never
     * trimmed, so spaces count as content.
     */
    fun onLoginClicked(emailInput: String, passwordInput: String) {

        if (TextUtils.isEmpty(emailInput) && TextUtils.isEmpty(passwordInput)) {

            onUiStateChange(LoginStateObservable(LoginState.DEVICE_EMPTY_EMAIL_PASSWORD))
            return
        }

        if (TextUtils.isEmpty(emailInput)) {

            onUiStateChange(LoginStateObservable(LoginState.DEVICE_EMPTY_EMAIL))
            return
        }

        if (TextUtils.isEmpty(passwordInput)) {

            onUiStateChange(LoginStateObservable(LoginState.DEVICE_EMPTY_PASSWORD))
            return
        }

        // Only the email is trimmed before being stored on the login method.
        mEmailLoginMethod.setEmailAndPassword(emailInput.trim(), passwordInput)
        mEmailLoginMethod.login()
    }

    /**
     * Switches the UI to LOGIN_PROGRESS before launching, then calls authenticationTask off the
     * main thread. Each branch hops to Dispatchers.Main because it touches views. The specific
     * Failure subtypes are tested before the plain Failure check, so reordering would route them
     * all to the generic parser. Every failure branch shows a message and returns the form to
     * IDLE.
     */
    fun executeLogin(loginInput: LoginData) {
        onUiStateChange(LoginStateObservable(LoginState.LOGIN_PROGRESS))

        scope.launch(Dispatchers.IO) {

            val result = authenticationTask(loginInput)
            if(result is FaTaskResult.Success) {
                launch(Dispatchers.Main) {
                    // The !! throws a NullPointerException if a Success carries null data.
                    onLoginSuccess(result.data!!)
                }
            } else if(result is FaTaskResult.Failure.Basic) {
                launch(Dispatchers.Main) {
                    val message = LoginErrorParser.parseBasic(context, result)
                    showToast(message)
                    onUiStateChange(LoginStateObservable(LoginState.IDLE))
                }
            } else if(result is FaTaskResult.Failure.BadCredentials) {
                launch(Dispatchers.Main) {
                    // Built from a fixed prefix plus the contact-us label rather than a parser
                    // result.
                    val message = "BadCredentials Error: ${context.getString(R.string.g_contact_us_label)}"
                    showToast(message)
                    onUiStateChange(LoginStateObservable(LoginState.IDLE))
                }
            } else if(result is FaTaskResult.Failure.Connection) {
                launch(Dispatchers.Main) {
                    val message = context.getString(R.string.error_check_internet_try_again)
                    showToast(message)
                    onUiStateChange(LoginStateObservable(LoginState.IDLE))
                }
            } else if(result is FaTaskResult.Failure.IOException) {
                launch(Dispatchers.Main) {
                    val message = context.getString(R.string.error_happen)
                    showToast(message)
                    onUiStateChange(LoginStateObservable(LoginState.IDLE))
                }
            } else if(result is FaTaskResult.Failure.Exception) {
                launch(Dispatchers.Main) {
                    val message = context.getString(R.string.error_happen)
                    showToast(message)
                    onUiStateChange(LoginStateObservable(LoginState.IDLE))
                }
            } else if(result is FaTaskResult.Failure) {
                launch(Dispatchers.Main) {
                    val message = LoginErrorParser.parseImpossible(context, result, "LoginMain")
                    showToast(message)
                    onUiStateChange(LoginStateObservable(LoginState.IDLE))
                }
            }
        }
    }

    override fun getLoginSceneType(): LoginSceneType = LoginSceneType.LOGIN_EMAIL_SCENE

    fun onForgotPasswordClicked(email: String?) {
        // A null email is sent as "", together with the current reAuthenticate flag.
        manager.goTo(LoginSceneType.LOGIN_REQUEST_PASSWORD_RESET_SCENE, LoginRequestPasswordResetScene.buildArguments(email ?: "", reAuthenticate))
    }

    fun backArrowClicked() {
        if(reAuthenticate) {
            manager.goTo(LoginSceneType.LOGIN_RE_AUTHENTICATE, null)
        } else {
            manager.goTo(LoginSceneType.LOGIN_MAIN_SCENE, null)
        }
    }

    /**
     * Forwards the session and profile info from the successful result to the post-authentication
     * scene.
     */
    fun onLoginSuccess(session: AuthenticationTask.SuccessfulLoginResult) {
        manager.goTo(LoginSceneType.LOGIN_AFTER_AUTHENTICATION_SCENE,
                LoginAfterAuthenticationScene.buildArguments(
                        session.session,
                        session.profileInfo,
                        3))
    }

    /**
     * Tries an OkDialog first; if showing it throws WindowManager.BadTokenException, a long Toast
     * is shown instead after cancelling any earlier one. The parameter holds the message text
     * itself and is shown as is.
     */
    internal fun showToast(stringResId: String) {
        try {
            val okDialog = OkDialog(context).apply {
                dialogTitle = context.getString(R.string.g_error_label)
                dialogMessage = stringResId
                dialogOkOverride = context.getString(R.string.ok)
                onOkClicked = { }
            }
            okDialog.show()

        } catch (e: WindowManager.BadTokenException) {
            //First dismiss previous toast
            currentToast?.cancel()
            currentToast = Toast.makeText(context, stringResId, Toast.LENGTH_LONG)
            currentToast?.show()
        }
    }

    /**
     * States rendered by onUiStateChange; the DEVICE_ values are set locally by onLoginClicked
     * before any network call.
     */
    enum class LoginState {
        IDLE,
        DEVICE_EMPTY_EMAIL,
        DEVICE_EMPTY_PASSWORD,
        DEVICE_EMPTY_EMAIL_PASSWORD,
        DEVICE_INVALID_EMAIL,
        LOGIN_PROGRESS
    }

    /**
     * Holds a single state value handed to onUiStateChange.
     */
    class LoginStateObservable(
            var loginState: LoginState
    )

    /**
     * Keys of the arguments bundle that onAttached reads back.
     */
    companion object {
        const val EXTRA_EMAIL = "email"
        const val EXTRA_PASSWORD = "password"
        const val EXTRA_RE_AUTHENTICATE = "re_authenticate"

        /**
         * Null email or password is stored as "", so onAttached reads "" rather than null for
         * bundles built here. With reAuthenticate true, a null or empty email throws
         * IllegalArgumentException; e.g. buildArguments(null, null, true) throws, and the bundle
         * filled before the check is never returned.
         */
        fun buildArguments(email: String? = null, password: String? = null, reAuthenticate: Boolean = false): Bundle {
            val bundle = Bundle()
            bundle.putString(EXTRA_EMAIL, email ?: "")
            bundle.putString(EXTRA_PASSWORD, password ?: "")
            bundle.putBoolean(EXTRA_RE_AUTHENTICATE, reAuthenticate)

            if(reAuthenticate && TextUtils.isEmpty(email)) {
                throw IllegalArgumentException("ReAuthentication is impossible without user email")
            }

            return bundle
        }
    }
}
