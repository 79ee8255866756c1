/*
 * Opens an email chooser addressed to a fixed contact address, with a body prefilled with
 * diagnostics: device maker, model and API level; the signed-in user's profile id and email, or an
 * N/A line; and a fixed app version string.
 */
package lt.bratero.fieldsareameasure.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.login.Account;

public class ContactUs {

    /**
     * The body begins with blank lines so the diagnostics come after some empty space. A null
     * getUser() result selects the N/A branch. The message/rfc822 type narrows the chooser to
     * email apps, and if no app can handle it a toast is shown instead.
     */
    public static void sendEmail(Context context, Account account) {
        Account.LoggedInUser liu = account.getUser();
        String message = "\n\n\n ";
        String device = Build.MANUFACTURER + " " + Build.MODEL + ". API level " + Build.VERSION.SDK_INT;
        message = message + device;
        if (liu != null) {
            message += "\nPID: " + liu.getFamUser().getProfileId();
            message += "\nEMAIL: " + liu.getAccount().getEmail();
        } else {
            message += "\n" + context.getString(R.string.login_login_name_label) + "= N/A";
        }
        message += "\nAPP_VERSION: 5.0.2";

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);

        try {
            context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.contact_us_via_email)));

        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, R.string.no_email_clients, Toast.LENGTH_LONG).show();
        }
    }
}
