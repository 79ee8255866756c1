/*
 * Handles the outcome of an account data-safety request that returns a response body. It first
 * closes the progress dialog, which showDataSafetyProgress opens. On success it logs the account
 * out and sends an event to open the map fragment. On failure it shows a dialog or toast that
 * depends on the failure type. The branches are checked in order, and the general Failure branch
 * comes last.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.widget.Toast
import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.dialogs.OkDialog
import lt.bratero.fieldsareameasure.events.AppEvents
import lt.bratero.fieldsareameasure.login.LoginErrorParser
import lt.bratero.fieldsareameasure.views.activities.login.LoginActivity
import okhttp3.ResponseBody

internal fun FragmentSettings2.handleDataSafetyResult(result: FaTaskResult<ResponseBody>, clearAll: Boolean){
    // The dialog is closed before any branching, so it closes on every outcome, even a result that
    // matches no branch.
    mProgressDialog.dismiss()
    if (result is FaTaskResult.Success) {
        // account must be non-null here. clearAll is passed straight to logout.
        account!!.logout(clearAll)

        AppEvents.send(
            AppEvents.OpenMapFragment(
            null, true, false
        )
        )
    } else if (result is FaTaskResult.Failure.BadRefreshToken) {
        // An expired refresh token gets a dialog whose OK button starts re-authentication through
        // LoginActivity.
        val dialog = OkDialog(requireContext()).apply {
            dialogTitle = getString(R.string.error_session_expired_description)
            dialogOkOverride = getString(R.string.log_in)
            onOkClicked = {
                LoginActivity.reAuthenticate(requireActivity())
            }
        }
        dialog.show()
    } else if (result is FaTaskResult.Failure.Basic) {
        // LoginErrorParser turns a basic failure into a message for a dialog whose OK button only
        // closes it.
        val message = LoginErrorParser.parseBasic(requireContext(), result)

        val dialog = OkDialog(requireContext()).apply {
            dialogMessage = message
            dialogOkOverride = context.getString(R.string.ok)
            onOkClicked = {
            }
        }
        dialog.show()
    } else if (result is FaTaskResult.Failure.Connection) {
        // Connection, Exception and IOException failures all show the same no-internet toast.
        Toast.makeText(context,requireContext().getString(R.string.no_internet),Toast.LENGTH_LONG).show()
    } else if (result is FaTaskResult.Failure.Exception) {
        Toast.makeText(context,requireContext().getString(R.string.no_internet),Toast.LENGTH_LONG).show()
    } else if (result is FaTaskResult.Failure.IOException) {
        Toast.makeText(context,requireContext().getString(R.string.no_internet),Toast.LENGTH_LONG).show()
    } else if (result is FaTaskResult.Failure.NoActiveSession) {
        Toast.makeText(context, getString(R.string.warning_cant_delete_account), Toast.LENGTH_LONG).show()
    } else if (result is FaTaskResult.Failure) {
        // This catches every other Failure subtype. It has to stay after the specific checks, or
        // it would take them over.
        val errorMessage = LoginErrorParser.parseImpossible(requireContext(), result, "AccountDeletion")
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }
}
