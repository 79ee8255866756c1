package lt.bratero.fieldsareameasure.api.aldeto_api.views;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import lt.bratero.fieldsareameasure.R;

/**
 * Shows a confirmation dialog before logout, with a logout button and a cancel button wired to
 * listeners supplied by the caller.
 */
public class LogoutDialogHelper {

    public static void show(Context context, DialogInterface.OnClickListener logoutBtnListener) {
        // Passes null for cancel, so that button only closes the dialog with no extra action.
        LogoutDialogHelper.show(context, logoutBtnListener, null);
    }

    public static void show(Context context, DialogInterface.OnClickListener logoutBtnListener, DialogInterface.OnClickListener cancelBtnListener) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(R.string.dialog_logout_warning_title);
        alert.setMessage(R.string.dialog_logout_warning_description);
        alert.setPositiveButton(R.string.g_logout_btn, logoutBtnListener);
        alert.setNegativeButton(R.string.g_cancel_btn, cancelBtnListener);
        // Must run on the UI thread with a context that can host a window, such as an Activity.
        AlertDialog dialog = alert.create();
        dialog.show();
    }
}
