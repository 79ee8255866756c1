/*
 * Turns the result of an account data request into UI feedback. It first dismisses the shared
 * progress dialog. On success it logs the account out and sends an event to open the map fragment.
 * On failure it shows a dialog or toast that depends on the failure subtype. An expired session
 * offers re-login through LoginActivity, basic failures show parsed error text, and
 * connection-like failures share one no-internet toast.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.app.AlertDialog
import android.widget.Toast

import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.events.AppEvents
import lt.bratero.fieldsareameasure.login.LoginErrorParser
import lt.bratero.fieldsareameasure.views.activities.login.LoginActivity

import okhttp3.ResponseBody

class DataSafetyResultHandler(
    private val settings: FragmentSettings,
    private val result: FaTaskResult<ResponseBody>,
    private val clearAll: Boolean?
) {
    fun handle() {
        // The dialog is dismissed before branching so that it closes on every outcome; it is the
        // same dialog that ProgressDialogShower opens.
        settings.mProgressDialog.dismiss()
        when (result) {
            is FaTaskResult.Success -> {
                // On success both the account and clearAll must be non-null, because each !!
                // throws NullPointerException otherwise; clearAll goes straight to logout.
                settings.account!!.logout(clearAll!!)
                AppEvents.send(AppEvents.OpenMapFragment(null, true, false))
            }
            is FaTaskResult.Failure -> {
                // Failure subtypes that no branch names here fall through to else.
                when (result) {
                    is FaTaskResult.Failure.BadRefreshToken -> {
                        // Only the positive button starts re-authentication from the hosting
                        // activity; the dialog is cancelable, so dismissing it does nothing
                        // further.
                        AlertDialog.Builder(
                            settings.requireContext()
                        )
                            .setMessage(R.string.error_session_expired_description)
                            .setCancelable(true)
                            .setPositiveButton(
                                R.string.log_in
                            ) { dialog, id ->
                                LoginActivity.reAuthenticate(settings.requireActivity())
                            }
                            .show()
                    }
                    is FaTaskResult.Failure.Basic -> {
                        // LoginErrorParser builds the message from the failure; the OK listener is
                        // empty, so that button only closes the dialog.
                        val errorText = LoginErrorParser.parseBasic(settings.requireContext(), result)
                        AlertDialog.Builder(settings.requireContext())
                            .setMessage(errorText)
                            .setCancelable(true)
                            .setPositiveButton(R.string.ok) { dialog, id ->

                            }
                            .show()
                    }
                    is FaTaskResult.Failure.Connection -> {
                        // The Connection, Exception and IOException branches all show the same
                        // long no-internet toast.
                        Toast.makeText(
                            settings.context,
                            settings.requireContext().getString(R.string.no_internet),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    is FaTaskResult.Failure.Exception -> {
                        Toast.makeText(
                            settings.context,
                            settings.requireContext().getString(R.string.no_internet),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    is FaTaskResult.Failure.IOException -> {
                        Toast.makeText(
                            settings.context,
                            settings.requireContext().getString(R.string.no_internet),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    is FaTaskResult.Failure.NoActiveSession -> {
                        // A missing session is reported as a cannot-delete-account warning, not as
                        // a network error.
                        Toast.makeText(
                            settings.context,
                            settings.getString(R.string.warning_cant_delete_account),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    else -> {
                        // Failures with no dedicated branch are described by the parser, which
                        // receives the fixed label AccountDeletion together with the failure.
                        val errorText = LoginErrorParser.parseImpossible(
                            settings.requireContext(),
                            result,
                            "AccountDeletion"
                        )
                        Toast.makeText(
                            settings.context,
                            errorText,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }
}
