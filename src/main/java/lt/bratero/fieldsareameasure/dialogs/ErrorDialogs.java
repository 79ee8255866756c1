/*
 * Static helpers that show error alerts with a neutral OK button and the alert icon, plus the
 * Google Play Services error dialog. error() and notEnoughPoints() catch BadTokenException, which
 * is thrown when the context's window can no longer host a dialog, and fall back to a short Toast
 * with the same text. errorCloseActivity() has no such fallback and finishes the activity when OK
 * is pressed.
 */
package lt.bratero.fieldsareameasure.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.GooglePlayServicesUtil;

import lt.bratero.fieldsareameasure.R;

public class ErrorDialogs {

    public static void error(Context context, String message) {

        try {
            new AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.g_error_label))
                    .setMessage(message)
                    .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                        // Nothing to do here; pressing the neutral button dismisses the dialog by
                        // itself.
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    })
                    .setIcon(R.drawable.alert)
                    .show();
        }
        catch (WindowManager.BadTokenException ex){
            Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
        }
    }

    public static void errorCloseActivity(final AppCompatActivity activity, String message) {

        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.g_error_label))
                .setMessage(message)
                .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // OK both dismisses the dialog and finishes the activity; cancelling the
                        // dialog another way does not reach this listener, so the activity stays
                        // open then.
                        activity.finish();
                    }
                })
                .setIcon(R.drawable.alert)
                .show();
    }

    public static void noPlayServicesDialog(Activity activity, DialogInterface.OnCancelListener listener) {
        // Google Play Services is not available.
        int errorCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);

        // The availability code is passed back into getErrorDialog with request code 0, and the
        // listener runs if the user cancels that dialog.
        Dialog dialog = GooglePlayServicesUtil.getErrorDialog(errorCode, activity, 0, listener);
        dialog.show();
    }

    public static void notEnoughPoints(Context context) {
        try {
            new AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.g_error_label))
                    .setMessage(context.getString(R.string.error_map_not_enough_points_to_save))
                    .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    })
                    .setIcon(R.drawable.alert)
                    .show();
        }catch (WindowManager.BadTokenException ex){
            Toast.makeText(context,R.string.error_map_not_enough_points_to_save,Toast.LENGTH_SHORT).show();
        }
    }
}
