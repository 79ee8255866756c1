package lt.bratero.aldeto_utils;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Plain alert dialogs.
 */
public class MainDialogs {

    /**
     * Shows an alert with the title and message, closed by its OK button.
     */
    public static void error(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton(android.R.string.ok, null)
                .show();
    }
}
