/*
 * Drives the account-registration form of the login flow: it binds the form's views when attached,
 * checks the five inputs locally, and sends a registration request once they pass. Every visible
 * state change goes through a PublishSubject of LoginStateObservable values, delivered on the main
 * thread to onStateChanged, which clears all field errors and then applies each active trait.
 * onConfirmClicked and validateInputs build traits from the same length rules, and live validation
 * on focus changes starts only after the confirm button has been pressed once. The request runs on
 * the IO dispatcher, and each result branch switches back to the main thread to navigate to the
 * email-confirmation scene or to show errors and return the form to idle. onAttached must run
 * before any other member touches a view, and onDetachedFromView ends the subscription that
 * onAttached creates.
 */
package lt.bratero.fieldsareameasure.views.activities.login.scenes

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.aldeto.libraries.account_sdk.use_case.register.AldetoRegistrationTask
import lt.aldeto.libraries.account_sdk.use_case.register.RegisterModel
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.login.LoginErrorParser
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView
import lt.bratero.fieldsareameasure.views.activities.login.InsetsParameters
import lt.bratero.fieldsareameasure.views.activities.login.InvalidUserDataParser

class LoginRegisterScene @Inject constructor() : BaseSceneLogin() {

    override fun getLoginSceneType(): LoginSceneType =
        LoginSceneType.LOGIN_REGISTER_SCENE

    /**
     * A single state may carry several traits at once, for example FIRST_NAME_TOO_SHORT together
     * with PASSWORD_TOO_SHORT, and onStateChanged applies them in list order. IDLE adds nothing
     * beyond the reset that onStateChanged always performs.
     */
    enum class ActiveTrait {
        IDLE,
        FIRST_NAME_TOO_SHORT,
        LAST_NAME_TOO_SHORT,
        EMAIL_TOO_SHORT,
        PASSWORD_TOO_SHORT,
        PASSWORDS_DOESNT_MATCH,
        REGISTRATION_PROGRESS,
        SERVER_INPUT_ERRORS
    }

    /**
     * fieldErrorsMap holds server errors keyed by field name and is read only when
     * SERVER_INPUT_ERRORS is in activeTraits. Every state built here without server errors leaves
     * it null.
     */
    class LoginStateObservable(
        var activeTraits: List<ActiveTrait>,
        val fieldErrorsMap: Map<String, List<String>>? = null
    )

    @Inject
    lateinit var registerTask: AldetoRegistrationTask

    @Inject
    lateinit var registrationErrors: InvalidUserDataParser

    @Inject
    lateinit var uiAnalytics: UIAnalytics

    /**
     * These view fields are bound by findViewById in onAttached, and reading any of them earlier
     * throws UninitializedPropertyAccessException. Each id must exist in the state layout with a
     * matching view type, or the assignment fails.
     */
    lateinit var sceneRoot: ConstraintLayout
    lateinit var nestedScrollView: ScrollView
    lateinit var topInset: CustomHeightView
    lateinit var backButton: AppCompatImageView
    lateinit var aldetoLogo: AppCompatImageView
    lateinit var materialTextView: MaterialTextView

    lateinit var loginOptions: LinearLayout

    lateinit var firstNameInputLayout: TextInputLayout
    lateinit var firstNameInputEditText: TextInputEditText

    lateinit var lastNameInputLayout: TextInputLayout
    lateinit var lastNameInputEditText: TextInputEditText

    lateinit var emailInputLayout: TextInputLayout
    lateinit var emailInputEditText: TextInputEditText

    lateinit var passwordInputLayout: TextInputLayout
    lateinit var passwordInputEditText: TextInputEditText

    lateinit var passwordConfirmInputLayout: TextInputLayout
    lateinit var passwordConfirmInputEditText: TextInputEditText

    lateinit var bottomInset: CustomHeightView

    lateinit var confirmButton: MaterialButton
    lateinit var progressBar: ProgressBar

    lateinit var bottomInset1: CustomHeightView

    lateinit var coordinator: CoordinatorLayout

    /**
     * This is the one snackbar the scene tracks. Every path that shows a new snackbar dismisses
     * this one first, so snackbars never stack.
     */
    var snackbar: Snackbar? = null

    /**
     * Set in onAttached and disposed in onDetachedFromView; it stays null until the scene is first
     * attached.
     */
    var stateSubscribtion: Disposable? = null
    /**
     * PublishSubject does not replay, so any state emitted before onAttached subscribes is lost.
     */
    private val loginStateObservable = PublishSubject.create<LoginStateObservable>()
    /**
     * Once true, every focus gain or loss on any of the five inputs revalidates the whole form.
     */
    var nextClickedAtLeastOnce = false

    override fun getStateLayoutRes(): Int =
        R.layout.content_login_register_state

    override fun onAttached() {
        super.onAttached()
        sceneRoot = scene.sceneRoot.findViewById(R.id.sceneRoot)
        nestedScrollView = scene.sceneRoot.findViewById(R.id.nestedScrollView)
        topInset = scene.sceneRoot.findViewById(R.id.topInset)
        backButton = scene.sceneRoot.findViewById(R.id.backButton)
        aldetoLogo = scene.sceneRoot.findViewById(R.id.aldetoLogo)
        materialTextView = scene.sceneRoot.findViewById(R.id.materialTextView)

        loginOptions = scene.sceneRoot.findViewById(R.id.loginOptions)

        firstNameInputLayout = scene.sceneRoot.findViewById(R.id.firstNameInputLayout)
        firstNameInputEditText = scene.sceneRoot.findViewById(R.id.firstNameInputEditText)

        lastNameInputLayout = scene.sceneRoot.findViewById(R.id.lastNameInputLayout)
        lastNameInputEditText = scene.sceneRoot.findViewById(R.id.lastNameInputEditText)

        emailInputLayout = scene.sceneRoot.findViewById(R.id.emailInputLayout)
        emailInputEditText = scene.sceneRoot.findViewById(R.id.emailInputEditText)

        passwordInputLayout = scene.sceneRoot.findViewById(R.id.passwordInputLayout)
        passwordInputEditText = scene.sceneRoot.findViewById(R.id.passwordInputEditText)

        passwordConfirmInputLayout = scene.sceneRoot.findViewById(R.id.passwordConfirmInputLayout)
        passwordConfirmInputEditText =
            scene.sceneRoot.findViewById(R.id.passwordConfirmInputEditText)

        bottomInset = scene.sceneRoot.findViewById(R.id.bottomInset)

        confirmButton = scene.sceneRoot.findViewById(R.id.confirmButton)
        progressBar = scene.sceneRoot.findViewById(R.id.progressBar)
        bottomInset1 = scene.sceneRoot.findViewById(R.id.bottomInset1)

        coordinator = scene.sceneRoot.findViewById(R.id.coordinator)

        // Pressing Enter on the confirmation field acts like the confirm button. Only ACTION_UP
        // triggers it, so one key press submits once, and returning false leaves the event
        // unconsumed.
        passwordConfirmInputEditText.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                confirmButton.callOnClick();
            }

            return@setOnKeyListener false
        }

        confirmButton.setOnClickListener {
            onConfirmClicked(
                firstNameInputEditText.text.toString(),
                lastNameInputEditText.text.toString(),
                emailInputEditText.text.toString(),
                passwordInputEditText.text.toString(),
                passwordConfirmInputEditText.text.toString()
            )
            // The flag is set after onConfirmClicked, so the first click is validated by
            // onConfirmClicked itself and only later focus changes use validateInputs.
            nextClickedAtLeastOnce = true
        }

        stateSubscribtion = subscribe { state -> onStateChanged(state) }

        backButton.setOnClickListener { onBackClicked() }

        // setAutofillHints exists only from API 26 (O), so older devices skip these hints.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            firstNameInputEditText.setAutofillHints("personName")
            lastNameInputEditText.setAutofillHints("personFamilyName")
            emailInputEditText.setAutofillHints("emailAddress")
            passwordInputEditText.setAutofillHints("password")
            passwordConfirmInputEditText.setAutofillHints("password")
        }

        setupFocusChangeListener(firstNameInputEditText)
        setupFocusChangeListener(lastNameInputEditText)
        setupFocusChangeListener(emailInputEditText)
        setupFocusChangeListener(passwordInputEditText)
        setupFocusChangeListener(passwordConfirmInputEditText)
    }

    /**
     * The parameter is an EditText despite its name. The listener fires both when the field gains
     * focus and when it loses it.
     */
    fun setupFocusChangeListener(inputLayout: EditText) {
        inputLayout.setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus) {
                // The scroll is posted with a 100 ms delay rather than run at once. The target y
                // equals the scroll view's own height, which ScrollView clamps to its maximum
                // scroll, so the form moves toward its bottom.
                nestedScrollView.postDelayed({
                    nestedScrollView.smoothScrollTo(0, nestedScrollView.height)
                }, 100L)
            }

            // Because this runs on focus loss as well as gain, leaving a field refreshes its
            // errors. validateInputs emits only when some rule fails.
            if(nextClickedAtLeastOnce) {
                validateInputs(
                    firstNameInputEditText.text.toString(),
                    lastNameInputEditText.text.toString(),
                    emailInputEditText.text.toString(),
                    passwordInputEditText.text.toString(),
                    passwordConfirmInputEditText.text.toString()
                )
            }
        }
    }

    /**
     * Everything is reset first, so each state fully replaces the previous one, and the traits
     * then add to that reset. For example, [FIRST_NAME_TOO_SHORT, PASSWORD_TOO_SHORT] leaves
     * inputs enabled and the button visible, with errors on just those two fields.
     */
    fun onStateChanged(state: LoginStateObservable) {
        setInputsEnabled(true)
        progressBar.visibility = View.INVISIBLE
        confirmButton.visibility = View.VISIBLE
        firstNameInputLayout.error = null
        lastNameInputLayout.error = null
        emailInputLayout.error = null
        passwordInputLayout.error = null
        passwordConfirmInputLayout.error = null

        state.activeTraits.forEach { trait ->
            when (trait) {
                ActiveTrait.IDLE -> {
                    // Do nothing
                }
                ActiveTrait.FIRST_NAME_TOO_SHORT -> {
                    firstNameInputLayout.error = context.getString(R.string.error_input_too_short)
                }
                ActiveTrait.LAST_NAME_TOO_SHORT -> {
                    lastNameInputLayout.error = context.getString(R.string.error_input_too_short)
                }
                ActiveTrait.EMAIL_TOO_SHORT -> {
                    emailInputLayout.error = context.getString(R.string.error_input_too_short)
                }
                ActiveTrait.PASSWORD_TOO_SHORT -> {
                    passwordInputLayout.error = context.getString(R.string.error_input_too_short)
                }
                ActiveTrait.PASSWORDS_DOESNT_MATCH -> {
                    passwordConfirmInputLayout.error =
                        context.getString(R.string.error_passwords_not_matching_description)
                }
                // This overrides the reset above: the spinner replaces the button and the inputs
                // stay disabled until the next state arrives.
                ActiveTrait.REGISTRATION_PROGRESS -> {
                    progressBar.visibility = View.VISIBLE
                    confirmButton.visibility = View.INVISIBLE
                    setInputsEnabled(false)
                }
                ActiveTrait.SERVER_INPUT_ERRORS -> {
                    // Server field errors go through the parser. Entries whose input matches none
                    // of the cases below are ignored, and a null result shows nothing.
                    val parsed = registrationErrors.parseErrors(state.fieldErrorsMap, context)
                    parsed?.forEach { inputError ->
                        val errorMsg = inputError.error
                        val fieldName = inputError.input

                        when (inputError.input) {
                            "email" -> {
                                emailInputLayout.error = inputError.error
                            }
                            "password" -> {
                                passwordInputLayout.error = inputError.error
                            }
                            "firstName" -> {
                                firstNameInputLayout.error = inputError.error
                            }
                            "username" -> {
                                firstNameInputEditText.error = inputError.error
                            }
                            "lastName" -> {
                                lastNameInputLayout.error = inputError.error
                            }
                            "country" -> {
                                // A country error has no input field on this form, so it is shown
                                // as an indefinite snackbar that the user must dismiss.
                                snackbar?.dismiss()
                                snackbar = Snackbar.make(coordinator, "Unexpected error: Registration requires 2-letter country code. In your case there is something wrong with getting that code or you are located in country that doesn't have ISO 3166-1 alpha-2 compliant code. Please contact us if you see this message.", Snackbar.LENGTH_INDEFINITE)
                                    .setAction(R.string.g_dismiss_btn) { snackbar?.dismiss() }
                                snackbar?.show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the given message text in an alert dialog despite the method and parameter names. If
     * the dialog cannot be added to a window, WindowManager throws BadTokenException, and the same
     * text is shown as a long snackbar instead.
     */
    internal fun showToast(stringResId: String) {
        try {
            AlertDialog.Builder(context)
                .setTitle(R.string.g_error_label)
                .setMessage(stringResId)
                .setNeutralButton(R.string.ok) { dialog, _ -> }
                .show()
        } catch (e: WindowManager.BadTokenException) {
            snackbar?.dismiss()
            snackbar = Snackbar.make(coordinator, stringResId, Snackbar.LENGTH_LONG)
            snackbar?.show()
        }
    }

    /**
     * Disposing stops further states from reaching views after detach. The next onAttached creates
     * a fresh subscription.
     */
    override fun onDetachedFromView() {
        stateSubscribtion?.dispose()
    }

    /**
     * A null insets object gives all three spacer views zero height.
     */
    override fun onInsetsSet(currentInsets: InsetsParameters?, keyboardVisible: Boolean) {
        super.onInsetsSet(currentInsets, keyboardVisible)
        bottomInset.setViewHeight(currentInsets?.systemBottom ?: 0)
        topInset.setViewHeight(currentInsets?.systemTop ?: 0)
        bottomInset1.setViewHeight(currentInsets?.stableBottom ?: 0)
    }

    override fun onInstanceStateRestored(savedInstanceState: Bundle?) {
        super.onInstanceStateRestored(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
    }

    /**
     * System back leads to the same destination as backButton and returns true after navigating.
     */
    override fun onSystemBackClicked(): Boolean {
        manager.goTo(LoginSceneType.LOGIN_MAIN_SCENE, null)
        return true
    }

    /**
     * Checks lengths first, then the password match, and sends the request only when all pass. For
     * example, firstName "A" (1 < 2) and password "abc12" (5 < 6) emit [FIRST_NAME_TOO_SHORT,
     * PASSWORD_TOO_SHORT] and stop.
     */
    fun onConfirmClicked(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        passswordConfirm: String,
    ) {
        val proposedActiveTraits: MutableList<ActiveTrait> = mutableListOf()
        var inputFineFlag = true

        // Check First Name
        // ------------------------------------------------------------------
        if (firstName.length < 2) {
            proposedActiveTraits.add(ActiveTrait.FIRST_NAME_TOO_SHORT)
            inputFineFlag = false
        }
        // ------------------------------------------------------------------

        // Check Last Name
        // ------------------------------------------------------------------
        if (lastName.length < 2) {
            proposedActiveTraits.add(ActiveTrait.LAST_NAME_TOO_SHORT)
            inputFineFlag = false
        }
        // ------------------------------------------------------------------

        // Check Email
        // ------------------------------------------------------------------
        if (email.length < 3) {
            proposedActiveTraits.add(ActiveTrait.EMAIL_TOO_SHORT)
            inputFineFlag = false
        }
        // ------------------------------------------------------------------

        // Check Password
        // ------------------------------------------------------------------
        if (password.length < 6) {
            proposedActiveTraits.add(ActiveTrait.PASSWORD_TOO_SHORT)
            inputFineFlag = false
        }
        // ------------------------------------------------------------------

        if (inputFineFlag == false) {
            loginStateObservable.onNext(LoginStateObservable(proposedActiveTraits))
            return
        }

        // Check Password Match
        // ------------------------------------------------------------------
        if (password != passswordConfirm) {
            proposedActiveTraits.add(ActiveTrait.PASSWORDS_DOESNT_MATCH)
            loginStateObservable.onNext(
                LoginStateObservable(proposedActiveTraits)
            )
            return
        }
        // ------------------------------------------------------------------

        proposedActiveTraits.add(
            ActiveTrait.REGISTRATION_PROGRESS
        )
        // The spinner state is emitted before the request starts. observeOn delivers it to
        // onStateChanged asynchronously on the main looper.
        loginStateObservable.onNext(
            LoginStateObservable(proposedActiveTraits)
        )

        // An empty language is replaced by a fixed two-letter code, and an empty country is
        // handled the same way below. A default locale of en_US gives "en-US", and one with no
        // country gives "en-AA".
        val language = Locale.getDefault().language.run {
            if (this.isEmpty()) "bb" else this
        }

        val countryCode = Locale.getDefault().country
            .run {
                if (this.isEmpty()) "AA" else this
            }

        // name joins both parts with one space, so "Ann" and "Lee" give "Ann Lee".
        val model = RegisterModel(
            email = email,
            name = "$firstName $lastName",
            givenName = firstName,
            familyName = lastName,
            locale = "$language-$countryCode",
            password = password
            )

        // The analytics event is logged only after all local checks pass.
        uiAnalytics.logUiEvent(UIAnalytics.Login.CREATE_ACCOUNT_CLICKED)
        // The request runs on the IO dispatcher, and each branch launches a child coroutine on
        // Main before touching views. Those branches call onStateChanged directly rather than
        // through the subject.
        scope.launch(Dispatchers.IO) {

            when (val faResult = registerTask.invoke(model)) {
                is FaTaskResult.Success -> {
                    // On success the model is passed as arguments to the confirm-email scene, and
                    // the form state is not reset here.
                    launch(Dispatchers.Main) {
                        manager.goTo(
                            LoginSceneType.LOGIN_CONFIRM_EMAIL_SCENE,
                            LoginConfirmEmailScene.buildArguments(model)
                        )
                    }
                }
                is FaTaskResult.Failure.Basic -> {
                    launch(Dispatchers.Main) {
                        showToast(LoginErrorParser.parseBasic(context, faResult))
                        onStateChanged(
                            LoginStateObservable(
                                listOf(ActiveTrait.IDLE)
                            )
                        )
                    }
                }
                is FaTaskResult.Failure.Connection -> {
                    launch(Dispatchers.Main) {
                        snackbar?.dismiss()
                        snackbar = Snackbar.make(coordinator, R.string.error_no_internet, Snackbar.LENGTH_LONG)
                        snackbar?.show()
                        onStateChanged(
                            LoginStateObservable(
                                listOf(ActiveTrait.IDLE)
                            )
                        )
                    }
                }
                is FaTaskResult.Failure.Exception -> {
                    launch(Dispatchers.Main) {
                        val string = context.getString(R.string.error_happen)
                        showToast(string)
                        onStateChanged(
                            LoginStateObservable(
                                listOf(ActiveTrait.IDLE)
                            )
                        )
                    }
                }
                is FaTaskResult.Failure.RegistrationValidation -> {
                    launch(Dispatchers.Main) {

                        // Only SERVER_INPUT_ERRORS is set, so the spinner is cleared, the inputs
                        // are re-enabled and the server's field errors are shown.
                        ArrayList<ActiveTrait>().let { error ->
                            error.add(ActiveTrait.SERVER_INPUT_ERRORS)
                            val state = LoginStateObservable(error, faResult.error)
                            onStateChanged(state)
                        }
                    }
                }
                is FaTaskResult.Failure.ErrorParsing -> {
                    launch(Dispatchers.Main) {
                        val string = context.getString(R.string.network_error_parse)
                        showToast(string)
                        onStateChanged(
                            LoginStateObservable(
                                listOf(ActiveTrait.IDLE)
                            )
                        )
                    }
                }
                is FaTaskResult.Failure -> {
                    // This catch-all handles any other Failure subtype. It must stay after the
                    // specific branches, because when picks the first matching branch. The message
                    // is built on the IO thread before the switch to Main.
                    val error = LoginErrorParser.parseImpossible(
                        context, faResult, "LoginRegisterScene"
                    )
                    launch(Dispatchers.Main) {
                        showToast(error)
                        onStateChanged(
                            LoginStateObservable(listOf(ActiveTrait.IDLE))
                        )
                    }
                }
            }
        }
    }


    /**
     * Applies the same length rules but always checks the password match as well, so every failing
     * rule is reported at once. For example, valid names and email with passwords "secret1" and
     * "secret2" emit only PASSWORDS_DOESNT_MATCH. When all checks pass nothing is emitted, so
     * errors from an earlier state stay visible until another state arrives.
     */
    fun validateInputs(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        passswordConfirm: String,
    ) {
        val proposedActiveTraits: MutableList<ActiveTrait> = mutableListOf()
        var inputFineFlag = true

        // Check First Name
        // ------------------------------------------------------------------
        if (firstName.length < 2) {
            proposedActiveTraits.add(ActiveTrait.FIRST_NAME_TOO_SHORT)
            inputFineFlag = false
        }
        // ------------------------------------------------------------------

        // Check Last Name
        // ------------------------------------------------------------------
        if (lastName.length < 2) {
            proposedActiveTraits.add(ActiveTrait.LAST_NAME_TOO_SHORT)
            inputFineFlag = false
        }
        // ------------------------------------------------------------------

        // Check Email
        // ------------------------------------------------------------------
        if (email.length < 3) {
            proposedActiveTraits.add(ActiveTrait.EMAIL_TOO_SHORT)
            inputFineFlag = false
        }
        // ------------------------------------------------------------------

        // Check Password
        // ------------------------------------------------------------------
        if (password.length < 6) {
            proposedActiveTraits.add(ActiveTrait.PASSWORD_TOO_SHORT)
            inputFineFlag = false
        }
        // ------------------------------------------------------------------

        // Check Password Match
        // ------------------------------------------------------------------
        if (password != passswordConfirm) {
            proposedActiveTraits.add(ActiveTrait.PASSWORDS_DOESNT_MATCH)
            inputFineFlag = false
        }
        // ------------------------------------------------------------------

        if (inputFineFlag == false) {
            loginStateObservable.onNext(LoginStateObservable(proposedActiveTraits))
        }
    }

    /**
     * Only the five input layouts are toggled; the confirm button's visibility is handled in
     * onStateChanged.
     */
    fun setInputsEnabled(enabled: Boolean) {
        firstNameInputLayout.isEnabled = enabled
        lastNameInputLayout.isEnabled = enabled
        emailInputLayout.isEnabled = enabled
        passwordInputLayout.isEnabled = enabled
        passwordConfirmInputLayout.isEnabled = enabled
    }

    /**
     * observeOn moves delivery to the main thread so the listener can touch views. subscribeOn
     * affects only where the subscription itself is made, because the subject emits on whatever
     * thread calls onNext.
     */
    fun subscribe(listener: (LoginStateObservable) -> Unit): Disposable =
        loginStateObservable
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { listener.invoke(it) }

    /**
     * Goes to the same destination as onSystemBackClicked.
     */
    fun onBackClicked() {
        manager.goTo(LoginSceneType.LOGIN_MAIN_SCENE, null)
    }

}
