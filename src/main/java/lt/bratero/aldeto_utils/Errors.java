/*
 * Shows input and network errors to the user: markers on form fields and buttons, toasts for
 * numeric HTTP codes, and dialogs for the string error codes defined in Cons.
 */
package lt.bratero.aldeto_utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Errors {


    public static final String ERROR = "error";
    public static final String PARSING_ERROR = "parsing_error";


    public static void clearError(EditText editText) {
        editText.setError( null );
    }

    private static void makeToast(Context context, String msg) {
        Toast.makeText(context , msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Red marks an error; clearing sets black rather than restoring the button's earlier color.
     */
    public static void setButtonError(Context context, Button bt, boolean err) {
        if (err) {
            bt.setTextColor(Color.RED);
        } else {
            bt.setTextColor(Color.BLACK);
        }
    }

    /**
     * Shows the error text on the field; clearError removes it again.
     */
    public static void setError(Context context, final EditText editText, String error ) {
        editText.setError(error);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Always shows a long toast: 408 reports a lost connection, 504 reports server problems, and
     * any other code, for example 403, gets the generic try-again text.
     */
    public static void showError(Context context, int err) {
        switch (err) {
            case Cons.REQUEST_TIMEOUT:
                makeToast(context, context.getString(R.string.connection_to_server_lost_try_again));
                break;
            case Cons.GATEWAY_TIMEOUT:
                makeToast(context, context.getString(R.string.server_problems));
                break;
            default:
                makeToast(context, context.getString(R.string.error_try_again));
                break;
        }

    }

    /**
     * Returns true when err matched one of the three Cons error strings and a dialog was shown,
     * and false otherwise so the caller can handle it. err must not be null, because switching on
     * a null String throws NullPointerException.
     */
    public static boolean showError(Context context, String err) {
        switch (err) {
            case Cons.TIMEOUT_CONNECTION_ERR:
                MainDialogs.error(context, context.getString(R.string.error), context.getString(R.string.failed_synchro));
                return true;
            case Cons.BAD_RESPONSE:
                MainDialogs.error(context, context.getString(R.string.error), context.getString(R.string.error_try_again));
                return true;
            case Cons.TIMEOUT_SOCKET_ERR:
                MainDialogs.error(context, context.getString(R.string.error), context.getString(R.string.server_problems));
                return true;
            default:
                return false;
        }

    }
}
