/*
 * Runs the re-login screen for a user who already has a stored account: it binds the layout, wires
 * the Google, Facebook and Apple login methods to shared success and failure callbacks, and loads
 * the last login option and stored user on an IO coroutine before building the UI on the main
 * thread. Button clicks either open the email scene or start a social login. Social success goes
 * through SocialLoginProgressAction, and onLoginSuccess compares the new token's subject with the
 * stored user to decide between continuing and warning about a wrong account. Logout runs from
 * userConfirmedLogout through an optional data-safety dialog to onUserChooseDataSafety and
 * account.logout. The state shared between callbacks is lastUser and lastLoggedInOption, which the
 * coroutine in onAttached must set before setupLoginOptions wires the buttons that read them.
 */
package lt.bratero.fieldsareameasure.views.activities.login.scenes

import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf

import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target

import com.amulyakhare.textdrawable.TextDrawable
import com.google.android.material.textview.MaterialTextView

import de.hdodenhof.circleimageview.CircleImageView

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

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
import lt.bratero.fieldsareameasure.api.aldeto_api.session.JWTSessionModel
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog
import lt.bratero.fieldsareameasure.dialogs.OkDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.login.Account
import lt.bratero.aldeto_utils.Methods
import lt.bratero.fieldsareameasure.map.models.ActivityResult
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView
import lt.bratero.fieldsareameasure.views.activities.login.InitialsColor
import lt.bratero.fieldsareameasure.views.activities.login.InsetsParameters
import lt.bratero.fieldsareameasure.views.activities.login.LoginButtonView

/**
 * Has an empty injected constructor; every collaborator arrives by field injection, and onAttached
 * relies on all of them being injected before it runs.
 */
class ReLoginMainScene @Inject constructor() : BaseSceneLogin() {
    @Inject
    lateinit var account: Account
    @Inject
    lateinit var mLogoutDialog: MultiOptionalDialog
    @Inject
    lateinit var mYesNoDialog: YesNoDialog
    @Inject
    lateinit var mGoogleLoginMethod: GoogleLoginMethod
    @Inject
    lateinit var mAppleLoginMethod: AppleLoginMethod
    @Inject
    lateinit var mFacebookLoginMethod: FacebookLoginMethod
    @Inject
    lateinit var rlDbProviderLive: RlDbProviderLive
    @Inject
    lateinit var authenticationTask: AuthenticationTask
    @Inject
    @field:Named("genericImageLoader")
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var uiAnalytics: UIAnalytics
    /**
     * The view fields are lateinit and assigned only in onAttached, so touching them before attach
     * throws UninitializedPropertyAccessException.
     */
    lateinit var nestedScrollView: ScrollView
    lateinit var topInset: CustomHeightView
    lateinit var userInfoLayout: androidx.constraintlayout.widget.ConstraintLayout
    lateinit var profile_image: de.hdodenhof.circleimageview.CircleImageView
    lateinit var userDisplayName: TextView
    lateinit var userEmail: TextView
    lateinit var progressBarLayout: RelativeLayout
    lateinit var textView9: TextView
    lateinit var loginOptions: LinearLayout
    lateinit var googleLoginButton: LoginButtonView
    lateinit var facebookLoginButton: LoginButtonView
    lateinit var appleLoginButton: LoginButtonView
    lateinit var emailLoginButton: LoginButtonView
    lateinit var logoutButton: MaterialTextView
    lateinit var coordinatorLayout: CoordinatorLayout
    lateinit var bottomInset: CustomHeightView
    lateinit var bottomInset1: CustomHeightView
    /**
     * Set only when accountState yields a non-null user; the email button and the error dialog
     * read its email, and setupLoginOptions wires them only after this assignment.
     */
    lateinit var lastUser: Account.LoggedInUser
    /**
     * Kept so the toast fallback in showToast can cancel the previous toast before showing a new
     * one.
     */
    var currentToast: Toast? = null
    lateinit var mInitialsColor: InitialsColor
    override fun getStateLayoutRes(): Int = R.layout.content_re_login_main_state

    var requestedLogout = false
    /**
     * Holds 0 until the stored option is read in onAttached; onLoginSuccess overwrites it, and an
     * unrecognized provider maps to 0.
     */
    var lastLoggedInOption = 0


    /**
     * IDLE restores the controls, both progress states lock them, and FAILED_UNKNOWN restores them
     * and also opens the email-fallback error dialog.
     */
    enum class LoginState {
        IDLE, FACEBOOK_DATA_PROGRESS, LOGIN_PROGRESS, FAILED_UNKNOWN
    }

    override fun getLoginSceneType(): LoginSceneType {
        return LoginSceneType.LOGIN_MAIN_SCENE
    }

    /**
     * Binds views first, then sets listeners, then starts the async user load, so the views and
     * callbacks exist before any coroutine result touches them.
     */
    override fun onAttached() {
        super.onAttached()
        uiAnalytics.logUiEvent(UIAnalytics.ReLogin.SHOWN)
        nestedScrollView = scene.sceneRoot.findViewById<View>(R.id.nestedScrollView) as ScrollView
        topInset = scene.sceneRoot.findViewById(R.id.topInset)
        userInfoLayout = scene.sceneRoot.findViewById<View>(R.id.userInfoLayout) as ConstraintLayout
        profile_image = scene.sceneRoot.findViewById<View>(R.id.profile_image) as CircleImageView
        userDisplayName = scene.sceneRoot.findViewById(R.id.userDisplayName)
        userEmail = scene.sceneRoot.findViewById(R.id.userEmail)
        progressBarLayout = scene.sceneRoot.findViewById(R.id.progressBarLayout)
        textView9 = scene.sceneRoot.findViewById(R.id.textView9)
        loginOptions = scene.sceneRoot.findViewById(R.id.loginOptions)
        googleLoginButton = scene.sceneRoot.findViewById(R.id.googleLoginButton)
        facebookLoginButton = scene.sceneRoot.findViewById(R.id.facebookLoginButton)
        appleLoginButton = scene.sceneRoot.findViewById(R.id.appleLoginButton)
        emailLoginButton = scene.sceneRoot.findViewById(R.id.emailLoginButton)
        logoutButton = scene.sceneRoot.findViewById(R.id.logoutButton)
        coordinatorLayout = scene.sceneRoot.findViewById(R.id.coordinatorLayout)
        bottomInset = scene.sceneRoot.findViewById(R.id.bottomInset)
        bottomInset1 = scene.sceneRoot.findViewById(R.id.bottomInset1)
        // Must exist before loadimage runs, because loadimage uses it to pick the colour of the
        // initials tile.
        mInitialsColor = InitialsColor(context)
        // The listeners are attached before the buttons are wired in setupLoginOptions, so no
        // login can start without a callback in place.
        mGoogleLoginMethod.failureListener = onSocialFailure
        mAppleLoginMethod.failureListener = onSocialFailure
        mFacebookLoginMethod.failureListener = onSocialFailure
        mGoogleLoginMethod.successListener = onSocialSuccess
        mAppleLoginMethod.successListener = onSocialSuccess
        mFacebookLoginMethod.successListener = onSocialSuccess
        // Storage reads run on IO; each UI step is posted back to Main with a child launch.
        scope.launch(Dispatchers.IO) {
            lastLoggedInOption = account.getLastLoginOption()
            // first() suspends until the flow emits once and takes only that value, so later
            // account changes do not rerun this setup.
            val user = account.accountState.first()
            // With no stored user, lastUser stays unset and the scene shows the unknown-user error
            // instead of building the options.
            if(user == null) {
                launch(Dispatchers.Main) {
                    onAttachedNoUser(this@ReLoginMainScene)
                }
                return@launch
            }
            // Assigned before the Main launch so setupLoginOptions and the text fields can read
            // it.
            lastUser = user
            launch(Dispatchers.Main) {
                onAttachedUser(this@ReLoginMainScene)
            }
        }

        // insetsParameters may still be null at this point; onInsetsSet later sets the same views
        // and falls back to 0.
        insetsParameters?.let { safeInsets ->
            bottomInset.setViewHeight(safeInsets.systemBottom)
            bottomInset1.setViewHeight(safeInsets.stableBottom)
        }
        // Runs synchronously, before the coroutine finishes, so the controls start in their idle
        // state while user data is still loading.
        onUiStateChange(LoginStateObservable(LoginState.IDLE))
    }

    // Option codes: 1 Google, 2 Facebook, 3 email, 4 Apple
    fun setupLoginOptions() {
        // The email button is always visible as a fallback. Example: with lastLoggedInOption 1,
        // Google and email are visible, and Facebook and Apple are gone.
        emailLoginButton.setLastLoginVisible(lastLoggedInOption == 3)
        emailLoginButton.setVisibility(View.VISIBLE)
        emailLoginButton.setOnClickListener {
            uiAnalytics.logUiEvent(UIAnalytics.ReLogin.EMAIL_LOGIN_CLICKED)
            if (Methods.isNetworkConnected(context)) {
                // Passes the stored user's email to the email scene.
                manager.goTo(
                    LoginSceneType.LOGIN_EMAIL_SCENE,
                    LoginEmailScene.buildArguments(lastUser.account.email, null, true)
                )
            } else {
                showNetworkingNotConnectedError()
            }
        }

        googleLoginButton.setLastLoginVisible(lastLoggedInOption == 1)
        // Only the social button that matches the last option is shown; options 3 and 0 leave all
        // three social buttons gone and only email usable.
        googleLoginButton.setVisibility(if(lastLoggedInOption == 1) View.VISIBLE else View.GONE)
        googleLoginButton.setOnClickListener { v: View? ->
            uiAnalytics.logUiEvent(UIAnalytics.ReLogin.GOOGLE_LOGIN_CLICKED)
            if (Methods.isNetworkConnected(context)) {
                mGoogleLoginMethod.login()
            } else {
                showNetworkingNotConnectedError()
            }
        }
        facebookLoginButton.setLastLoginVisible(lastLoggedInOption == 2)
        facebookLoginButton.setVisibility(if(lastLoggedInOption == 2) View.VISIBLE else View.GONE)
        facebookLoginButton.setOnClickListener {
            uiAnalytics.logUiEvent(UIAnalytics.ReLogin.FACEBOOK_LOGIN_CLICKED)
            if (Methods.isNetworkConnected(context)) {
                mFacebookLoginMethod.login()
            } else {
                showNetworkingNotConnectedError()
            }
        }
        appleLoginButton.setLastLoginVisible(lastLoggedInOption == 4)
        appleLoginButton.setVisibility(if(lastLoggedInOption == 4) View.VISIBLE else View.GONE)
        appleLoginButton.setOnClickListener {
            uiAnalytics.logUiEvent(UIAnalytics.ReLogin.APPLE_LOGIN_CLICKED)
            if (Methods.isNetworkConnected(context)) {
                mAppleLoginMethod.login()
            } else {
                showNetworkingNotConnectedError()
            }
        }
        // Asks for confirmation first; yes continues in userConfirmedLogout, and no only logs the
        // decline.
        logoutButton.setOnClickListener {
            uiAnalytics.logUiEvent(UIAnalytics.ReLogin.LOGOUT_CLICKED)
            mYesNoDialog.apply {
                dialogTitle = context.getString(R.string.popup_logout_confirm_desc)
                dialogYesOverride = context.getString(R.string.g_yes_btn)
                onYesClicked = { userConfirmedLogout() }
                dialogNoOverride = context.getString(R.string.g_no_btn)
                onNoClicked = { uiAnalytics.logUiEvent(UIAnalytics.ReLogin.LOGOUT_DECLINE_CLICKED) }
            }.show()
        }
    }

    private suspend fun onAttachedNoUser(scene: ReLoginMainScene) {
        scene.showUnknownUserErrorAndFinish()
    }

    /**
     * Runs on Main after lastUser is set, so it wires the buttons and fills the name, email and
     * avatar from the same user.
     */
    private fun onAttachedUser(scene: ReLoginMainScene) {
        setupLoginOptions()
        userDisplayName.text = lastUser.account.name
        userEmail.text = lastUser.account.email
        loadimage(lastUser)
    }

    private fun onSocialLoginResult(scene: ReLoginMainScene, login: LoginData, loginProvider: LoginMethod) {
        // Shows the progress state, then signs in with the provider's data.
        SocialLoginProgressAction(scene, login, loginProvider).invoke()
    }

    /**
     * Reached when the new session belongs to a different account; the warning is given the stored
     * user.
     */
    private suspend fun onLoginSuccessUser(scene: ReLoginMainScene, user: Account.LoggedInUser) {
        scene.showWrongAccountWarning(user)
    }

    /**
     * Records the provider's option code and returns the UI to idle before handing the session on.
     */
    private suspend fun onLoginSuccessSession(
        scene: ReLoginMainScene,
        session: AuthenticationTask.SuccessfulLoginResult,
        loginProviderOption: Int
    ) {
        lastLoggedInOption = loginProviderOption
        onUiStateChange(LoginStateObservable(LoginState.IDLE))
        scene.goToAfterAuthentication(session, loginProviderOption)
    }

    /**
     * Called on Main after account.logout has finished on IO.
     */
    private fun onLogoutComplete(scene: ReLoginMainScene) {
        onUiStateChange(LoginStateObservable(LoginState.IDLE))
        scene.logoutAfterDataSafety()
    }

    /**
     * Builds an initials tile from the account name as placeholder and error image. Example:
     * "Field Owner" splits into two words, gives "FO", and the tile colour comes from
     * pullColor("FO").
     */
    fun loadimage(userInfo: Account.LoggedInUser?) {
        if (userInfo == null) return
        try {
            var mDrawableBuilder: TextDrawable? = null
            val name = userInfo.account.name
            if (!TextUtils.isEmpty(name)) {
                // Splitting on single spaces leaves empty tokens for repeated spaces;
                // dropLastWhile removes trailing ones, and the length check below skips the rest.
                val myOnlyYou = name.split(" ".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()

                var myName = ""
                for (s in myOnlyYou) if (s.length >= 1) myName += s[0]

                // A 150 by 150 rectangle with bold 60-size text; its colour depends only on the
                // initials, so equal initials get equal colours.
                mDrawableBuilder = TextDrawable.builder()
                    .beginConfig()
                    .width(150)
                    .height(150)
                    .fontSize(60)
                    .bold()
                    .endConfig()
                    .buildRect(myName, mInitialsColor.pullColor(myName))
            }
            // The tile is null only when the name is empty; in that case the generic person icon
            // stands in while the photo loads or fails.
            if (mDrawableBuilder != null) {
                imageLoader.enqueue(
                    ImageRequest
                        .Builder(context)
                        .data(userInfo.account.photo)
                        .error(mDrawableBuilder)
                        .placeholder(mDrawableBuilder)
                        .target(profile_image)
                        .build()
                )
            } else {
                imageLoader.enqueue(
                    ImageRequest
                        .Builder(context)
                        .data(userInfo.account.photo)
                        .error(R.drawable.ic_person_outline_white_36dp)
                        .placeholder(R.drawable.ic_person_outline_white_36dp)
                        .target(profile_image)
                        .build()
                )
            }
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException while building the request is printed and swallowed,
            // leaving the image view unchanged.
            e.printStackTrace()
        }
    }

    override fun onPreDetachFromView() {
        super.onPreDetachFromView()
    }

    /**
     * Resets every control to its idle value first and then applies the state, so each call sets
     * the full UI state and does not depend on earlier calls.
     */
    fun onUiStateChange(t: LoginStateObservable) {
        emailLoginButton.setEnabled(true)
        googleLoginButton.setEnabled(true)
        facebookLoginButton.setEnabled(true)
        progressBarLayout.setVisibility(View.INVISIBLE)
        logoutButton.setVisibility(View.VISIBLE)
        when (t.loginState) {
            LoginState.FAILED_UNKNOWN -> {
                // Controls stay enabled here; only the dialog is added on top of the idle layout.
                showShitDialog()
            }
            LoginState.IDLE -> {}

            // Both progress states show the spinner, disable the email, Google and Facebook
            // buttons, and hide logout.
            LoginState.FACEBOOK_DATA_PROGRESS -> {
                progressBarLayout.setVisibility(View.VISIBLE)
                emailLoginButton.setEnabled(false)
                googleLoginButton.setEnabled(false)
                facebookLoginButton.setEnabled(false)
                logoutButton.setVisibility(View.INVISIBLE)
            }
            LoginState.LOGIN_PROGRESS -> {
                progressBarLayout.setVisibility(View.VISIBLE)
                emailLoginButton.setEnabled(false)
                googleLoginButton.setEnabled(false)
                facebookLoginButton.setEnabled(false)
                logoutButton.setVisibility(View.INVISIBLE)
            }
        }
        context.getString(R.string.g_undefined_label)
    }


    /**
     * Wraps a LoginState so callers pass the state as one object.
     */
    class LoginStateObservable(var loginState: LoginState)

    /**
     * Takes a message string despite the parameter name and shows it in an OK dialog; if the
     * window token is gone, it falls back to a long toast that replaces any earlier one.
     */
    fun showToast(stringResId: String) {
        try {
            OkDialog(context).apply {
                dialogTitle = context.getString(R.string.g_error_label)
                dialogMessage = stringResId
                dialogOkOverride = context.getString(R.string.ok)
                onOkClicked = { }
            }.show()
        } catch (ignored: WindowManager.BadTokenException) {
            if (currentToast != null) currentToast!!.cancel()
            currentToast = Toast.makeText(context, stringResId, Toast.LENGTH_LONG)
            currentToast?.show()
        }
    }

    /**
     * Offers email login as the way out after a social login failure, using the stored user's
     * email, and checks the network first.
     */
    private fun showShitDialog() {
        YesNoDialog(context).apply {
            dialogTitle = context.getString(R.string.g_error_label)
            dialogMessage = context.getString(R.string.error_login_method_failed_description)
            dialogYesOverride = context.getString(R.string.login_using_email_btn)
            dialogNoOverride = context.getString(R.string.g_close_btn)
            onYesClicked = {
                if (Methods.isNetworkConnected(context)) {
                    manager.goTo(
                        LoginSceneType.LOGIN_EMAIL_SCENE,
                        LoginEmailScene.buildArguments(lastUser.account.email, null, true)
                    )
                } else {
                    showNetworkingNotConnectedError()
                }
            }
            onNoClicked = { }
        }.show()
    }

    /**
     * Maps provider error codes to messages and then always returns the UI to IDLE. Example:
     * Facebook 2003 shows the connection-lost text, 2002 shows nothing, and an unlisted code such
     * as 2010 shows the failure text followed by ": Error: 2010".
     */
    var onSocialFailure: LoginMethod.OnFailure = object : LoginMethod.OnFailure {
        override fun onFailure(
            loginProvider: LoginMethod,
            error: Int,
            message: String
        ) {
            // Code 1000 shows the provider's own message, and the provider checks below can still
            // add another message.
            if (error == 1000) {
                showToast(message)
            }
            // Every Google failure shows its code, including 1000, so that case produces two
            // messages.
            if (loginProvider is GoogleLoginMethod) showToast(
                context.getString(R.string.error_google_login_failed_title)
                        + ": Error: "
                        + error
            )
            if (loginProvider is FacebookLoginMethod) {
                when (error) {
                    2001 -> showToast(
                        context.getString(R.string.error_facebook_login_email_not_provided)
                    )

                    2002 -> {}
                    2003 -> showToast(
                        context.getString(R.string.error_connection_lost_description)
                    )

                    2004 -> showToast(
                        context.getString(R.string.facebook_login_failure)
                                + ": Error: ERROR_UNKNOWN"
                    )

                    else -> showToast(
                        context.getString(R.string.facebook_login_failure)
                                + ": Error: "
                                + error
                    )
                }
            }
            // Apple shows a message only for 2001; other Apple codes, apart from 1000 above, just
            // reset the UI.
            if (loginProvider is AppleLoginMethod) {
                if (error == 2001) {
                    showToast(
                        context.getString(R.string.g_error_label)
                                + ": "
                                + message
                    )
                }
            }
            onUiStateChange(LoginStateObservable(LoginState.IDLE))
        }
    }
    /**
     * Posts the result to Main so that SocialLoginProgressAction and the UI changes run on the
     * main thread.
     */
    var onSocialSuccess: LoginMethod.OnSuccess = object : LoginMethod.OnSuccess {
        override fun onSuccess(loginProvider: LoginMethod, login: LoginData) {
            scope.launch(Dispatchers.Main) {
                onSocialLoginResult(this@ReLoginMainScene, login, loginProvider)
            }
        }
    }


    /**
     * Null insets set both spacer heights to 0.
     */
    override fun onInsetsSet(currentInsets: InsetsParameters?, keyboardVisible: Boolean) {
        super.onInsetsSet(currentInsets, keyboardVisible)
        bottomInset.setViewHeight(currentInsets?.systemBottom ?: 0)
        bottomInset1.setViewHeight(currentInsets?.stableBottom ?: 0)
    }


    fun showNetworkingNotConnectedError() {
        // Starts from empty text and appends the bold title resource, a newline and the
        // description, allowing up to 15 lines.
        val snack: ExtendedSnackbar = ExtendedSnackbar.make(coordinatorLayout, "", 0)
            .setMaxLines(15)
            .appendTextUsingResources(
                R.string.dialog_no_internet_access_title,
                null,
                null,
                true,
                false,
                false
            )
            .appendText("\n")
            .appendText(context.getString(R.string.error_no_internet_connection_description))
            .setDrawableLeft(R.drawable.alert)
            .setBackgroundColorResource(R.color.red)
        snack.show()
    }

    /**
     * Every activity result goes to all three methods, whatever its request code.
     */
    override fun onActivityResult(activityResult: ActivityResult) {
        mGoogleLoginMethod.onActivityResult(
            activityResult.request,
            activityResult.result,
            activityResult.data
        )
        mAppleLoginMethod.onActivityResult(
            activityResult.request,
            activityResult.result,
            activityResult.data
        )
        mFacebookLoginMethod.onActivityResult(
            activityResult.request,
            activityResult.result,
            activityResult.data
        )
    }

    /**
     * Maps the provider to the option code used by setupLoginOptions. Example: a
     * FacebookLoginMethod gives 2, and an unknown provider gives 0.
     */
    fun onLoginSuccess(loginProvider: LoginMethod, session: AuthenticationTask.SuccessfulLoginResult) {
        val loginProviderOption = if(loginProvider is AppleLoginMethod) 4
        else if(loginProvider is FacebookLoginMethod) 2
        else if(loginProvider is GoogleLoginMethod) 1
        else if(loginProvider is EmailLoginMethod) 3
        else 0

        scope.launch(Dispatchers.IO) {
            // Requires a stored user; getUser returning null throws inside the coroutine.
            val user = account.getUser()!!
            val tokenData: JWTSessionModel? = account.parseAccessToken(session.session.accessToken)
            // The new session has to belong to the same account as the stored user
            if(user.account.sub == tokenData?.sub) {
                launch(Dispatchers.Main) {
                    onLoginSuccessSession(this@ReLoginMainScene, session, loginProviderOption)
                }
            } else {
                launch(Dispatchers.Main) {
                    onLoginSuccessUser(this@ReLoginMainScene, user)
                }
            }
        }

    }

    /**
     * Counts unsynchronized records; with none, the logout clears all data without asking.
     */
    fun userConfirmedLogout() {
        val notSynchronizedThuings = rlDbProviderLive.getNotSynchronizedThingsCount()
        if (notSynchronizedThuings > 0) {
            val list = ArrayList<MultiOptionalDialog.OptionItem>()

            // "Keep" logs out with clearAll false.
            list.add(
                MultiOptionalDialog.OptionItem(
                    context.getString(R.string.keep_it_btn), null, false
                ) { onUserChooseDataSafety(false) }
            )
            // "Delete" needs a second confirmation that shows how many records would be lost.
            list.add(
                MultiOptionalDialog.OptionItem(
                    context.getString(R.string.delete_it_btn), null, true
                ) {
                    mYesNoDialog.apply {
                        dialogTitle =
                            context.getString(
                                R.string.logout_warning_description,
                                notSynchronizedThuings.toString()
                            )
                        dialogYesOverride = context.getString(R.string.g_continue_btn)
                        onYesClicked = {
                            onUserChooseDataSafety(true)
                        }
                        dialogNoOverride = context.getString(R.string.g_cancel_btn)
                        onNoClicked = {
                            uiAnalytics.logUiEvent(UIAnalytics.ReLogin.LOGOUT_DECLINE_CLICKED)
                        }
                    }.show()
                }
            )
            // Cancel only logs the decline and leaves the account untouched.
            list.add(
                MultiOptionalDialog.OptionItem(
                    context.getString(R.string.g_cancel_btn), null, false
                ) {
                    uiAnalytics.logUiEvent(UIAnalytics.ReLogin.LOGOUT_DECLINE_CLICKED)
                }
            )
            // The title shows the unsynchronized count; the options are set before show() so the
            // dialog opens with all three choices.
            mLogoutDialog.apply {
                dialogTitle =
                    context.getString(
                        R.string.logout_warning_description1,
                        notSynchronizedThuings.toString()
                    )
            }.apply {
                setOptionsList(list)
                show()
            }
        } else {
            onUserChooseDataSafety(true)
        }
    }

    /**
     * Logs the choice, runs the logout on IO, and only then calls onLogoutComplete on Main.
     */
    fun onUserChooseDataSafety(clearAll: Boolean) {
        uiAnalytics.logUiEvent(
            UIAnalytics.ReLogin.LOGOUT_CONFIRM_CLICKED,
            bundleOf("ClearAll" to clearAll.toString())
        )
        scope.launch(Dispatchers.IO) {
            // Set before account.logout starts.
            requestedLogout = true
            account.logout(clearAll)
            launch(Dispatchers.Main) {
                onLogoutComplete(this@ReLoginMainScene)
            }
        }

    }

    override fun onSystemBackClicked(): Boolean {
        return false
    }

    companion object {
        const val GOOGLE_REQUEST_CODE = 1501
        const val FACEBOOK_REQUEST_CODE = 1500
    }
}
