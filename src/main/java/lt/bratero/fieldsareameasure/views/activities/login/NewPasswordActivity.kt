/*
 * Reads a password-reset request from the link that opened the activity, checks the two entered
 * passwords and sends the new one through a FamUserService built from the injected factory. A
 * state flow tracks whether a request is running and disables the confirm button meanwhile; a
 * shared flow carries a one-shot success signal that finishes the activity. Failures appear as a
 * dialog, or as a toast when the dialog cannot be shown. userService and the binding are set in
 * onCreate and must exist before any click reaches onConfirmClicked.
 */
package lt.bratero.fieldsareameasure.views.activities.login

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.api.api.api_interface.FamUserService
import lt.bratero.fieldsareameasure.databinding.ActivityUserChangePasswordBinding
import lt.bratero.fieldsareameasure.dialogs.OkDialog
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Sets a new password for the reset request named by the link the user opened (the request is
 * the second segment of the intent's path).
 */
@AndroidEntryPoint
class NewPasswordActivity : Hilt_NewPasswordActivity() {

    /**
     * Injected during super.onCreate, which is why userService is built only after that call.
     */
    @Inject
    lateinit var factory: LoginApiRetrofitFactory

    lateinit var userService: FamUserService

    lateinit var mViewBinding: ActivityUserChangePasswordBinding

    /**
     * Holds the last toast so a new error cancels it instead of queuing behind it.
     */
    var toast: Toast? = null

    /**
     * True from the moment a request starts until its response or failure comes back.
     */
    val loadingState = MutableStateFlow(false)
    val loadingFlow = loadingState.asStateFlow()
    /**
     * The one-slot buffer lets the non-suspending tryEmit succeed even while the collector is
     * busy; with no replay, an emission made while nothing is collecting is dropped.
     */
    val resultChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val resultFlow = resultChannel.asSharedFlow()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        super.onCreate(savedInstanceState)
        userService = factory.getAuthorizedRetrofitApi(
            "https://app.accounts.example/",
            ArrayList(),
            GsonConverterFactory.create(),
            FamUserService::class.java
        )
        mViewBinding = ActivityUserChangePasswordBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        mViewBinding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        mViewBinding.confirmButton.setOnClickListener { onConfirmClicked() }
        // Both collectors run in lifecycleScope and stop when the activity is destroyed.
        lifecycleScope.launch { loadingFlow.collect { mViewBinding.confirmButton.isEnabled = !it } }
        lifecycleScope.launch { resultFlow.collect { finish() } }
    }

    fun onConfirmClicked() {
        // Ignored while loading, so repeated taps cannot start a second request.
        if (loadingState.value) return
        // Both inputs are trimmed before comparing; a mismatch is reported before the length check.
        val password = mViewBinding.passwordInputEditText.text.toString().trim()
        val confirmedPassword = mViewBinding.passwordConfirmInputEditText.text.toString().trim()
        // Example: a path of /reset/abc gives segments [reset, abc] and the request abc; no data
        // or fewer than two segments gives null.
        val resetToken = intent.data?.pathSegments?.getOrNull(1)
        when {
            password != confirmedPassword -> showError(getString(R.string.actPass_incorrectPassword))
            // Example: "  abc12 " trims to "abc12", five characters, and is rejected.
            password.length < 6 -> showError(getString(R.string.actPass_passwordLenghtError))
            resetToken == null -> showError(getString(R.string.actPass_urlErrorTitle2))
            else -> {
                // Set before launching, so a second tap is turned away by the loading check even
                // before the coroutine starts.
                loadingState.value = true
                lifecycleScope.launch {
                    val response = withContext(Dispatchers.IO) {
                        // execute blocks, so it runs on the IO dispatcher; runCatching turns a
                        // thrown network error into a failed Result instead of crashing the
                        // coroutine.
                        runCatching { userService.changePassword(resetToken, mapOf("password" to password)).execute() }
                    }
                    // Cleared on every outcome, re-enabling the button before success or failure
                    // is handled.
                    loadingState.value = false
                    // A thrown error (null from getOrNull) and a non-2xx response both fall
                    // through to the same generic error.
                    if (response.getOrNull()?.isSuccessful == true) {
                        resultChannel.tryEmit(Unit)
                    } else {
                        showError(getString(R.string.error_happen))
                    }
                }
            }
        }
    }

    fun showError(error: String) {
        // Showing a dialog after the activity's window is gone throws BadTokenException; the toast
        // then carries the same message.
        try {
            OkDialog(this@NewPasswordActivity)
                .apply {
                    dialogTitle = getString(R.string.oops_error)
                    dialogMessage = error
                    dialogOkOverride = getString(R.string.ok)
                    onOkClicked = { }
                }.show()
        } catch (tx: WindowManager.BadTokenException) {
            toast?.cancel()
            toast = Toast.makeText(this@NewPasswordActivity, error, Toast.LENGTH_SHORT)
            toast?.show()
        }
    }
}
