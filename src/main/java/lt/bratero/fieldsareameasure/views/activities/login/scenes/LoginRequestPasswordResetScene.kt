/*
 * Drives the login flow's password-reset request screen, where the user submits an email to
 * receive a reset link. onAttached binds the views from the scene root, reads the email and
 * re-authenticate flag from the scene arguments, and wires the Enter key, confirm and back
 * buttons. Confirm checks for a non-blank email, switches the UI to in-progress, runs the injected
 * reset task on the IO dispatcher, then hops to Main to go to the success scene or show a snackbar
 * and return to idle. onAttached must run before onLoginStateChanged or onConfirmClicked, because
 * those touch the lateinit views it assigns.
 */
package lt.bratero.fieldsareameasure.views.activities.login.scenes

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.aldeto.libraries.account_sdk.use_case.reset_password.ResetPasswordModel
import lt.aldeto.libraries.account_sdk.use_case.reset_password.ResetPasswordTask
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.login.LoginErrorParser
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView
import lt.bratero.fieldsareameasure.views.activities.login.InsetsParameters

class LoginRequestPasswordResetScene @Inject constructor() : BaseSceneLogin() {

    override fun getLoginSceneType() = LoginSceneType.LOGIN_REQUEST_PASSWORD_RESET_SCENE

    /**
     * Field-injected, so both must be set before onAttached reads them; reading a lateinit
     * property before assignment throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var mResetPasswordTask: ResetPasswordTask
    @Inject lateinit var mUIAnalytics: UIAnalytics


    /**
     * Each view reference below is assigned only in onAttached from scene.sceneRoot.
     */
    lateinit var coordinator: CoordinatorLayout

    lateinit var nestedScrollView: ScrollView

    lateinit var topInset: CustomHeightView

    lateinit var backButton: AppCompatImageView

    lateinit var aldetoLogo: AppCompatImageView

    lateinit var materialTextView: MaterialTextView

    lateinit var loginOptions: LinearLayout

    lateinit var emailInputLayout: TextInputLayout

    lateinit var emailInputEditText: TextInputEditText

    lateinit var confirmButton: MaterialButton

    lateinit var bottomInset: CustomHeightView

    lateinit var bottomInset1: CustomHeightView

    lateinit var progressBar: ProgressBar

    /**
     * Holds the email from the arguments, not what the user later types; onSystemBackClicked
     * passes this stored value back, so edits in the field are not carried to the email scene.
     */
    var email: String = ""
    /**
     * When true the email field is disabled, so a reset can only be requested for the prefilled
     * address.
     */
    var reAuthenticate: Boolean = false

    /**
     * Keeps only the latest snackbar so each new message can dismiss the previous one instead of
     * stacking behind it.
     */
    private var snackbar: Snackbar? = null

    override fun onAttached() {
        super.onAttached()

        nestedScrollView = scene.sceneRoot.findViewById(R.id.nestedScrollView)
        topInset = scene.sceneRoot.findViewById(R.id.topInset)
        backButton = scene.sceneRoot.findViewById(R.id.backButton)
        aldetoLogo = scene.sceneRoot.findViewById(R.id.aldetoLogo)
        materialTextView = scene.sceneRoot.findViewById(R.id.materialTextView)
        loginOptions = scene.sceneRoot.findViewById(R.id.loginOptions)
        emailInputLayout = scene.sceneRoot.findViewById(R.id.emailInputLayout)
        emailInputEditText = scene.sceneRoot.findViewById(R.id.emailInputEditText)
        confirmButton = scene.sceneRoot.findViewById(R.id.confirmButton)
        bottomInset = scene.sceneRoot.findViewById(R.id.bottomInset)
        bottomInset1 = scene.sceneRoot.findViewById(R.id.bottomInset1)
        progressBar = scene.sceneRoot.findViewById(R.id.progressBar)
        coordinator = scene.sceneRoot.findViewById(R.id.coordinator)

        // Enter on key-up reuses the confirm path, including its analytics event; returning false
        // leaves the key event unconsumed for default handling.
        emailInputEditText.setOnKeyListener() { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                confirmButton.callOnClick()
            }
            return@setOnKeyListener false
        }

        // A missing bundle or missing key both give false, so the field stays editable.
        reAuthenticate = sceneArgument?.getBoolean(EXTRA_RE_AUTHENTICATE) ?: false
        emailInputEditText.isEnabled = !reAuthenticate

        confirmButton.setOnClickListener {
            mUIAnalytics.logUiEvent(UIAnalytics.ResetPassword.REQUEST_SUBMIT_CLICKED)
            onConfirmClicked(emailInputEditText.text.toString())
        }

        backButton.setOnClickListener {
            manager.goTo(LoginSceneType.LOGIN_EMAIL_SCENE, null)
        }

        // Must come after reAuthenticate is read, because the idle baseline re-applies the field's
        // enabled state from that flag.
        onLoginStateChanged(LoginState.IDLE)
        // No email argument leaves the field empty, which confirm then rejects as
        // DEVICE_EMPTY_EMAIL.
        email = sceneArgument?.getString(EXTRA_EMAIL) ?: ""
        emailInputEditText.setText(email)

        mUIAnalytics.logUiEvent(UIAnalytics.ResetPassword.REQUEST_SHOWN)
    }

    /**
     * Every call first restores the idle baseline: enabled input (the email field stays locked when
     * re-authenticating), no error, button shown, spinner hidden. Each state below then sets only
     * what differs, so any state can follow any other.
     */
    fun onLoginStateChanged(state: LoginState) {
        emailInputLayout.isEnabled = true
        emailInputEditText.isEnabled = !reAuthenticate
        emailInputLayout.error = null
        confirmButton.visibility = View.VISIBLE
        progressBar.visibility = View.INVISIBLE

        when(state) {
            LoginState.IDLE -> {

            }
            LoginState.REQUEST_IN_PROGRESS -> {
                confirmButton.visibility = View.INVISIBLE
                progressBar.visibility = View.VISIBLE
                emailInputLayout.isEnabled = false
            }
            // The inline error lasts only until the next state change, whose baseline clears it.
            LoginState.DEVICE_EMPTY_EMAIL -> {
                emailInputLayout.error = context.getString(R.string.error_input_too_short)
            }
            // The EmailNotFound branch shows an identical snackbar before calling this state, so
            // that one is dismissed and replaced here and only one stays visible.
            LoginState.EMAIL_NOT_FOUND -> {
                snackbar?.dismiss()
                snackbar = Snackbar.make(coordinator, context.getString(R.string.password_remind_dialog_email_not_exists), Snackbar.LENGTH_LONG)
                snackbar?.show()
            }
        }
    }

    /**
     * States that onLoginStateChanged maps to field, error, button and spinner settings.
     */
    enum class LoginState {
        IDLE, DEVICE_EMPTY_EMAIL, REQUEST_IN_PROGRESS, EMAIL_NOT_FOUND
    }


    override fun getStateLayoutRes(): Int =
        R.layout.content_login_password_change_request_state

    /**
     * A null parameters object collapses all three spacer views to a height of 0.
     */
    override fun onInsetsSet(insetsParameters: InsetsParameters?, keyboardShowing: Boolean) {
        super.onInsetsSet(insetsParameters, keyboardShowing)

        bottomInset.setViewHeight((insetsParameters?.systemBottom) ?: 0)
        topInset.setViewHeight((insetsParameters?.systemTop) ?: 0)
        bottomInset1.setViewHeight((insetsParameters?.stableBottom) ?: 0)
    }

    /**
     * Unlike the on-screen back button, which passes null arguments, this keeps the stored email
     * and re-authenticate flag; returning true marks the back press as handled.
     */
    override fun onSystemBackClicked(): Boolean {
        manager.goTo(LoginSceneType.LOGIN_EMAIL_SCENE, LoginEmailScene.buildArguments(email, null, reAuthenticate))
        return true
    }

    fun onConfirmClicked(email: String) {
        if (email.trim().isEmpty()) {
            onLoginStateChanged(LoginState.DEVICE_EMPTY_EMAIL)
            return
        }

        onLoginStateChanged(LoginState.REQUEST_IN_PROGRESS)

        val model = ResetPasswordModel(email, "fam")

        // The task runs off the main thread; every UI change below is wrapped in a child launch on
        // Dispatchers.Main because views must be touched on the main thread.
        scope.launch(Dispatchers.IO) {

            when(val result = mResetPasswordTask(model)) {

                is FaTaskResult.Success -> {
                    // No return to idle here, so the spinner stays up until the success scene is
                    // shown.
                    launch(Dispatchers.Main) {
                        manager.goTo(LoginSceneType.LOGIN_REQUEST_PASSWORD_SUCCESS_SCENE, LoginRequestPasswordSuccessScene.buildArguments(email, reAuthenticate))
                    }
                }
                is FaTaskResult.Failure.EmailNotFound -> {
                    launch(Dispatchers.Main) {
                        snackbar?.dismiss()
                        snackbar = Snackbar.make(coordinator, context.getString(R.string.password_remind_dialog_email_not_exists), Snackbar.LENGTH_LONG)
                        snackbar?.show()
                        onLoginStateChanged(LoginState.EMAIL_NOT_FOUND)
                    }
                }

                is FaTaskResult.Failure.Basic -> {

                    // The message is built on the IO thread before switching, so only the finished
                    // string crosses to Main.
                    val errorString = LoginErrorParser.parseBasic(context, result)

                    launch(Dispatchers.Main) {
                        snackbar?.dismiss()
                        snackbar = Snackbar.make(coordinator, errorString, Snackbar.LENGTH_LONG)
                        snackbar?.show()
                        onLoginStateChanged(LoginState.IDLE)
                    }

                }

                is FaTaskResult.Failure.Connection -> {
                    launch(Dispatchers.Main) {
                        snackbar?.dismiss()
                        snackbar = Snackbar.make(coordinator, context.getString(R.string.connection_failed), Snackbar.LENGTH_LONG)
                        snackbar?.show()
                        onLoginStateChanged(LoginState.IDLE)
                    }
                }

                is FaTaskResult.Failure.Exception -> {
                    launch(Dispatchers.Main) {
                        snackbar?.dismiss()
                        // The exception message is appended in brackets; a null message renders as
                        // "[null]" through the string template.
                        snackbar = Snackbar.make(coordinator, context.getString(R.string.error_happen) + "\n [${result.exception.message}]", Snackbar.LENGTH_LONG)
                        snackbar?.show()
                        onLoginStateChanged(LoginState.IDLE)
                    }
                }

                is FaTaskResult.Failure -> {

                    val errorString = LoginErrorParser.parseImpossible(context, result, "\"LoginRequestPasswordReset\"")

                    launch(Dispatchers.Main) {
                        snackbar?.dismiss()
                        snackbar = Snackbar.make(coordinator, errorString, Snackbar.LENGTH_LONG)
                        snackbar?.show()
                        onLoginStateChanged(LoginState.IDLE)
                    }
                }
            }
        }

    }

    companion object {
        fun buildArguments(email: String, reAuthenticate: Boolean? = null): Bundle {
            return Bundle().apply {
                putString(EXTRA_EMAIL, email)
                reAuthenticate?.let { putBoolean(EXTRA_RE_AUTHENTICATE, it) }
            }
        }

        /**
         * The same keys are read back in onAttached, so renaming one here changes both sides
         * together.
         */
        const val EXTRA_EMAIL = "email"
        const val EXTRA_RE_AUTHENTICATE = "re_authenticate"
    }
}
