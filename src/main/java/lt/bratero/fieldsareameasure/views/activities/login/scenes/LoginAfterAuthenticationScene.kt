/*
 * Drives the screen shown after sign-in. It turns each setup state from the view model into either
 * a progress panel or an error panel with two buttons. On attach, it looks up its views in the
 * scene root, passes the scene argument bundle to the view model, binds the view model to the
 * scene's scope and starts observing the view model's state LiveData. On detach, it removes that
 * observer before detaching the view model. Button handlers either call back into the view model
 * or move the scene manager on, and several of them choose their path from the view model's
 * loginIsSucess flag.
 */
package lt.bratero.fieldsareameasure.views.activities.login.scenes

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import lt.aldeto.libraries.account_sdk.account.SessionModel
import lt.aldeto.libraries.account_sdk.api.ProfileInfoModel
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.api.api.api_interface.FamUserUnauthorizedLoginApi
import lt.bratero.fieldsareameasure.login.Account
import lt.bratero.fieldsareameasure.synchro.SyncTask
import lt.bratero.fieldsareameasure.viewmodel.login.state.LoginAfterAuthenticationViewModel
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView
import lt.bratero.fieldsareameasure.views.activities.login.InsetsParameters

/**
 * onAttached dereferences the injected view model, so injection must finish before the scene is
 * attached. Otherwise the lateinit access throws.
 */
class LoginAfterAuthenticationScene @Inject constructor() : BaseSceneLogin() {

    companion object {
        const val EXTRA_NEW_SESSION = "new_session"
        const val EXTRA_PROFILE_INFO = "profileInfo"
        const val EXTRA_LOGIN_OPTION = "loginOption"


        /**
         * Stores the session and profile info as parcelables and the login option as an int under
         * the EXTRA_ keys. Code that reads this bundle must use the same keys and value types.
         */
        fun buildArguments(sessionModel: SessionModel, profileInfo: ProfileInfoModel, loginOption: Int): Bundle {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_NEW_SESSION, sessionModel)
            bundle.putParcelable(EXTRA_PROFILE_INFO, profileInfo)
            bundle.putInt(EXTRA_LOGIN_OPTION, loginOption)

            return bundle
        }
    }


    /**
     * Kept in a field so that the instance registered in onAttached is the same one removed in
     * onDetachedFromView. A new lambda at removal time would not match, and the original would
     * stay registered.
     */
    val setupStateObserver = Observer<LoginAfterAuthenticationViewModel.SetupState> { onSetupStateChanged(it) }
    var currentToast: Toast? = null

    override fun getLoginSceneType(): LoginSceneType =
        LoginSceneType.LOGIN_SYNCHRONIZATION_SCENE

    @Inject
    lateinit var mLoginAfterAuthenticationViewModel: LoginAfterAuthenticationViewModel

    @Inject
    lateinit var unauthorizedFAMUserApi: FamUserUnauthorizedLoginApi

    @Inject
    lateinit var account: Account

    /**
     * These lateinit views are assigned only in onAttached, and any access before that throws.
     * onSetupStateChanged writes to them, so it must not run before they are set.
     */
    lateinit var topInset: CustomHeightView
    lateinit var aldetoLogo: AppCompatImageView
    lateinit var progressView: ConstraintLayout
    lateinit var pleaseWaitLabel: AppCompatTextView
    lateinit var progress: ProgressBar
    lateinit var currentTaskExecution: androidx.appcompat.widget.AppCompatTextView
    lateinit var errorView: ConstraintLayout
    lateinit var errorMessage: AppCompatTextView
    lateinit var cancelButton: MaterialButton
    lateinit var retryButton: MaterialButton
    lateinit var bottomInset: CustomHeightView

    override fun getStateLayoutRes(): Int =
        R.layout.content_login_synchronization

    override fun onAttached() {
        super.onAttached()
        topInset = scene.sceneRoot.findViewById(R.id.topInset)
        aldetoLogo = scene.sceneRoot.findViewById(R.id.aldetoLogo)
        progressView = scene.sceneRoot.findViewById(R.id.progressView)
        pleaseWaitLabel = scene.sceneRoot.findViewById(R.id.pleaseWaitLabel)
        progress = scene.sceneRoot.findViewById(R.id.progress)
        currentTaskExecution = scene.sceneRoot.findViewById(R.id.currentTaskExecution)
        errorView = scene.sceneRoot.findViewById(R.id.errorView)
        errorMessage = scene.sceneRoot.findViewById(R.id.errorMessage)
        cancelButton = scene.sceneRoot.findViewById(R.id.cancelButton)
        retryButton = scene.sceneRoot.findViewById(R.id.retryButton)
        bottomInset = scene.sceneRoot.findViewById(R.id.bottomInset)

        // The !! requires the scene to be opened with an argument bundle; attaching without one
        // throws NullPointerException.
        mLoginAfterAuthenticationViewModel.onAttach(sceneArgument!!)
        mLoginAfterAuthenticationViewModel.attachToView(scope)
        // observeForever is not tied to a lifecycle, so only the removal in onDetachedFromView
        // stops delivery. It also delivers the current value immediately if one is already set,
        // which is why every view is looked up before this call.
        mLoginAfterAuthenticationViewModel.stateLiveData.observeForever(setupStateObserver)
    }

    override fun onInsetsSet(currentInsets: InsetsParameters?, keyboardVisible: Boolean) {
        super.onInsetsSet(currentInsets, keyboardVisible)
        // Only the bottom spacer is sized here. It follows the system bottom inset, and null
        // insets give it a height of 0.
        bottomInset.setViewHeight(currentInsets?.systemBottom ?: 0)
    }

    override fun onDetachedFromView() {
        // Must mirror the observeForever call in onAttached. Without it, the LiveData keeps a
        // reference to this scene and keeps updating its views after detach.
        mLoginAfterAuthenticationViewModel.stateLiveData.removeObserver(setupStateObserver)

        mLoginAfterAuthenticationViewModel.onDetach()
        super.onDetachedFromView()
    }

    //region -- Setup State Observer ---------------------------------------------------------------------------------------------------------------
    @Suppress("LABEL_NAME_CLASH")
    fun onSetupStateChanged(state: LoginAfterAuthenticationViewModel.SetupState) {
        // The branches are tested top to bottom with is, so if one state type extends another, the
        // earlier branch wins. A state matching no branch leaves the views unchanged. Idle hides
        // both panels and clears the texts.
        if (state is LoginAfterAuthenticationViewModel.SetupState.Idle) {
            progressView.visibility = View.INVISIBLE
            errorView.visibility = View.INVISIBLE

            pleaseWaitLabel.text = ""
            progress.isIndeterminate = true
            currentTaskExecution.text = ""
        }
        //- Setup Workflow -----------------------------------------------------------------------------------------------------------------------------
        else if (state is LoginAfterAuthenticationViewModel.SetupState.GettingSubscriptionState) {
            progressView.visibility = View.VISIBLE
            errorView.visibility = View.INVISIBLE

            pleaseWaitLabel.text = context.getString(R.string.please_wait)
            progress.isIndeterminate = true

            currentTaskExecution.text = context.getString(R.string.login_status_1)
        }
        else if (state is LoginAfterAuthenticationViewModel.SetupState.ProgressProfileInfoProgress) {
            progressView.visibility = View.VISIBLE
            errorView.visibility = View.INVISIBLE

            pleaseWaitLabel.text = context.getString(R.string.please_wait)
            progress.isIndeterminate = true

            currentTaskExecution.text = context.getString(R.string.login_status_2)
        }
        else if (state is LoginAfterAuthenticationViewModel.SetupState.SyncProgress) {
            progressView.visibility = View.VISIBLE
            errorView.visibility = View.INVISIBLE

            pleaseWaitLabel.text = context.getString(R.string.please_wait)
            // Only the sync step shows determinate progress; the earlier steps use an
            // indeterminate bar.
            progress.isIndeterminate = false

            // Progress is read only from a Syncing sync state; any other sync state, or null,
            // shows 0. For example, Syncing with progress 40 fills the bar to 40 of its max.
            progress.progress = (state.syncState as? SyncTask.SyncState.Syncing)?.progress ?: 0

            currentTaskExecution.text = context.getString(R.string.login_status_3)

        }
        //- Errors -----------------------------------------------------------------------------------------------------------------------------
        else if (state is LoginAfterAuthenticationViewModel.SetupState.IOException) {
            progressView.visibility = View.INVISIBLE
            errorView.visibility = View.VISIBLE
            // Every error branch sets both buttons' visibility again. The token-expired and
            // wrong-account branches hide the cancel button, and without this reset a later error
            // would still show it hidden.
            cancelButton.visibility = View.VISIBLE
            retryButton.visibility = View.VISIBLE

            errorMessage.text = context.getString(R.string.error_try_again)

            cancelButton.text = cancelText()
            retryButton.text = context.getString(R.string.g_retry_btn)

            // Listeners are replaced on every state because the same two buttons trigger different
            // actions per state, and an old listener would otherwise persist.
            cancelButton.setOnClickListener { cancelClicked() }
            retryButton.setOnClickListener { retryClicked() }
        }
        //- Subscription Sync ------------------------------------------------------------------------------------------------------------------
        else if (state is LoginAfterAuthenticationViewModel.SetupState.ExistingSubscriptionsTiedToDifferentAccount) {
            progressView.visibility = View.INVISIBLE
            errorView.visibility = View.VISIBLE
            cancelButton.visibility = View.VISIBLE
            retryButton.visibility = View.VISIBLE

            errorMessage.text = context.getString(R.string.subscription_has_different_owner)

            // The button roles are swapped here: the cancel button is labelled Continue and
            // accepts the other owner's subscriptions, while the retry button is labelled Cancel
            // and runs cancelClicked.
            cancelButton.text = context.getString(R.string.g_continue_btn)
            retryButton.text = context.getString(R.string.g_cancel_btn)

            cancelButton.setOnClickListener { continueWithDifferentUserClicked() }
            retryButton.setOnClickListener { cancelClicked() }
        }
        //- Errors -----------------------------------------------------------------------------------------------------------------------------
        else if (state is LoginAfterAuthenticationViewModel.SetupState.UnexpectedError) {
            progressView.visibility = View.INVISIBLE
            errorView.visibility = View.VISIBLE
            cancelButton.visibility = View.VISIBLE
            retryButton.visibility = View.VISIBLE

            // The message is the state's own error text, not a string resource.
            errorMessage.text = state.error

            cancelButton.text = cancelText()
            retryButton.text = context.getString(R.string.g_retry_btn)

            cancelButton.setOnClickListener { cancelClicked() }
            retryButton.setOnClickListener { retryClicked() }
        }
        //- Session expired -----------------------------------------------------------------------------------------------------------------------------
        else if (state is LoginAfterAuthenticationViewModel.SetupState.AccessTokenExpired) {
            progressView.visibility = View.INVISIBLE
            errorView.visibility = View.VISIBLE
            // Only one button is offered. Cancel is hidden and its listener is replaced with an
            // empty one, so a listener left by an earlier state cannot fire.
            cancelButton.visibility = View.INVISIBLE
            retryButton.visibility = View.VISIBLE

            errorMessage.text = context.getString(R.string.warning_login_token_expired)

            retryButton.text = context.getString(R.string.log_in)

            cancelButton.setOnClickListener { }
            // Although it is labelled log in, this button runs cancelClicked. That finishes login
            // if loginIsSucess is set, and otherwise returns to the main login scene.
            retryButton.setOnClickListener { cancelClicked() }
        }
        //- App Update required ------------------------------------------------------------------------------------------------------------------------
        else if (state is LoginAfterAuthenticationViewModel.SetupState.AppTooOld) {
            progressView.visibility = View.INVISIBLE
            errorView.visibility = View.VISIBLE
            cancelButton.visibility = View.VISIBLE
            retryButton.visibility = View.VISIBLE

            errorMessage.text = context.getString(R.string.update_version_restriction_description)

            cancelButton.text = cancelText()
            retryButton.text = context.getString(R.string.update_now)

            cancelButton.setOnClickListener { cancelClicked() }
            // Update now asks the manager to open the app store page, and the cancel button keeps
            // its usual cancel behaviour.
            retryButton.setOnClickListener { appUpdateClicked() }
        }
        //- Connection errors ------------------------------------------------------------------------------------------------------------------------
        else if (state is LoginAfterAuthenticationViewModel.SetupState.ConnectionError) {
            progressView.visibility = View.INVISIBLE
            errorView.visibility = View.VISIBLE
            cancelButton.visibility = View.VISIBLE
            retryButton.visibility = View.VISIBLE

            errorMessage.text = context.getString(R.string.error_check_internet_try_again)

            cancelButton.text = cancelText()
            retryButton.text = context.getString(R.string.g_retry_btn)

            cancelButton.setOnClickListener { cancelClicked() }
            retryButton.setOnClickListener { retryClicked() }
        }
        //- Errors -----------------------------------------------------------------------------------------------------------------------------
        else if (state is LoginAfterAuthenticationViewModel.SetupState.Error) {
            progressView.visibility = View.INVISIBLE
            errorView.visibility = View.VISIBLE
            cancelButton.visibility = View.VISIBLE
            retryButton.visibility = View.VISIBLE

            // The message is taken directly from the state's string field.
            errorMessage.text = state.string

            cancelButton.text = cancelText()
            retryButton.text = context.getString(R.string.g_retry_btn)

            cancelButton.setOnClickListener { cancelClicked() }
            retryButton.setOnClickListener { retryClicked() }
        }
        //- Setup Completed ------------------------------------------------------------------------------------------------------------------------
        else if (state is LoginAfterAuthenticationViewModel.SetupState.SetupCompleted) {
            progressView.visibility = View.INVISIBLE
            errorView.visibility = View.INVISIBLE

            // Both panels are hidden first, then the manager finishes login; this state offers no
            // buttons.
            setupCompleted()
        }
        //- Account Switching ------------------------------------------------------------------------------------------------------------------------
        else if (state is LoginAfterAuthenticationViewModel.SetupState.TryingToLoginIntoDifferentAccountWhileNotLoggedOut) {
            progressView.visibility = View.INVISIBLE
            errorView.visibility = View.VISIBLE
            cancelButton.visibility = View.INVISIBLE
            retryButton.visibility = View.VISIBLE

            // The warning is formatted with the email of the user who is already logged in.
            errorMessage.text = context.getString(R.string.warning_login_to_wrong_acc, state.loggedInUserEmail)

            cancelButton.text = cancelText()
            retryButton.text = context.getString(R.string.ok)

            cancelButton.setOnClickListener { }
            // OK sends the user to the re-authenticate scene. The cancel text and empty listener
            // above apply to a button that is hidden here.
            retryButton.setOnClickListener { goBackToReAuthentication() }
        }
    }
    //endregion ----------------------------------------------------------------------------------------------------------------------------------

    fun goBackToReAuthentication() {
        // Passes no argument bundle to the re-authenticate scene.
        manager.goTo(LoginSceneType.LOGIN_RE_AUTHENTICATE, null)
    }

    fun cancelText(): String {
        // After a successful login, cancelling finishes login instead of abandoning it, so the
        // label reads Ignore; otherwise it reads Cancel.
        return if (mLoginAfterAuthenticationViewModel.loginIsSucess) context.getString(R.string.g_ignore_btn)
        else context.getString(R.string.g_cancel_btn)
    }

    fun retryClicked() {
        // After a successful login, retry resumes from continueAfterSubscriptionInformationSent
        // rather than rerunning the whole login sequence through startLoginSequence.
        if (mLoginAfterAuthenticationViewModel.loginIsSucess) {
            mLoginAfterAuthenticationViewModel.continueAfterSubscriptionInformationSent()
        }
        else {
            mLoginAfterAuthenticationViewModel.startLoginSequence()
        }
    }

    fun cancelClicked() {
        // After a successful login, cancelling still finishes login and keeps the session. Before
        // success, it returns to the main login scene without an argument bundle.
        if (mLoginAfterAuthenticationViewModel.loginIsSucess) {
            manager.finishLogin()
        } else {
            manager.goTo(LoginSceneType.LOGIN_MAIN_SCENE, null)
        }
    }

    fun appUpdateClicked() {
        manager.launchAppStorePage()
    }

    fun continueWithDifferentUserClicked() {
        // Unlike retryClicked, this ignores loginIsSucess and always resumes from
        // continueAfterSubscriptionInformationSent.
        mLoginAfterAuthenticationViewModel.continueAfterSubscriptionInformationSent()
    }

    fun setupCompleted() {
        // Uses the same manager call as cancelClicked after a successful login, so both paths end
        // login in the same way.
        manager.finishLogin()
    }
}
