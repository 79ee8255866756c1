/*
 * Re-reads the system show_password value on every change notification, ignoring selfChange, and
 * writes the result into the rz5 state.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

/**
 * {@link ContentObserver} that updates the show password state when the system show password
 * setting value is changed.
 */
public final class SecureTextFieldObserver extends ContentObserver {
    public final s90 secureTextField;
    public final rz5 showPasswordState;

    public SecureTextFieldObserver(s90 field, rz5 showPasswordState, Handler handler) {
        super(handler);
        this.secureTextField = field;
        this.showPasswordState = showPasswordState;
    }

    @Override
    public final void onChange(boolean selfChange) {
        s90 field = this.secureTextField;
        boolean showPassword = true;
        try {
            // A stored value of 0 or below gives false and 1 gives true; a missing or unreadable
            // setting keeps the default true and logs a warning.
            if (Settings.System.getInt(field.a, "show_password") <= 0) {
                showPassword = false;
            }
        } catch (Exception e) {
            Log.w("BasicSecureTextField", "Failed to fetch show password setting, using value: true", e);
        }
        showPasswordState.setValue(showPassword);
    }
}
