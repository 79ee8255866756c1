/*
 * Shows the logout confirmation alert with a message, a logout button and a cancel button. The
 * single-listener overload passes null for cancel, so that button only closes the dialog.
 */
package lt.bratero.aldeto_api.views;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import lt.bratero.aldeto_api.R;

public class LogoutDialogHelper {
    public static void show(Context context, DialogInterface.OnClickListener onClickListener) {
        show(context, onClickListener, null);
    }

    /**
     * The dialog is built and shown at once, so the context must be able to host a window, such as
     * an Activity. Dismissing it with the back button calls neither listener.
     */
    public static void show(Context context, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onNoClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.logout_title);

        builder.setPositiveButton(R.string.logout, onClickListener);
        builder.setNegativeButton(R.string.cancel, onNoClickListener);
        builder.create().show();
    }
}
