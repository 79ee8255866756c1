/*
 * Callbacks for the welcome screen's sign-in actions; the API login and forgot-password calls
 * receive the EditText fields themselves.
 */
package lt.bratero.farmiswelcome;

import android.widget.EditText;

public interface WelcomeActivityListener {
    public void onFacebookButtonClicked();
    public void onGoogleButtonClicked();
    public void onApiLoginClicked(EditText user, EditText password);
    public void onApiForgotPassword(EditText user);
    public void onApiRegisterButtonClicked(RegisterViews registerViews);
}
