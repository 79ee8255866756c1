/*
 * Wraps the account SDK's stored session in one lazily created, process-wide instance. Reads of
 * the name, photo URL and login state go through FaAccount. Login and logout also broadcast
 * through OnUserListener, so registered observers learn of each change. Logout either asks for
 * confirmation with LogoutDialogHelper and then clears the session, or clears it at once through
 * logoutAction. Each path that clears the session also drops the shared instance, so the next
 * getIns call builds a fresh object with no cached name.
 */
package lt.bratero.aldeto_api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import java.io.Serializable;

import lt.aldeto.libraries.account_sdk.FaAccount;
import lt.aldeto.libraries.account_sdk.api.models.SessionModel;
import lt.bratero.aldeto_api.interfaces.OnLogoutListener;
import lt.bratero.aldeto_api.session.OnUserListener;
import lt.bratero.aldeto_api.views.LogoutDialogHelper;

public class User implements Serializable {
    private static User user;
    private String mName;
    private static final String TAG = "User";

    /**
     * Returns the same object on every call until a logout path sets the static field back to
     * null.
     */
    public static User getIns(){
        if (user == null){
            user = new User();

        }
        return user;
    }



    /**
     * The name is read once and cached, so later session changes are not seen until a logout
     * resets the shared instance.
     */
    public String getName(Context context) {
        if (mName == null) {
            SessionModel model = FaAccount.getSession(context);
            if (model != null)
                mName = model.getProfileName();
        }
        return mName;
    }
    /**
     * Unlike getName, this reads the session on every call and yields null when no session is
     * stored.
     */
    public String getPictureUrl(Context context){
        SessionModel model = FaAccount.getSession(context);
        return model == null ? null: model.getPhotoUrl();
    }

    public boolean isLoggedIn(Context context) {
        return FaAccount.isLoggedIn(context);
    }

    /**
     * The session is stored before observers are notified, so notifyOnLogin callbacks run only
     * after it has been saved.
     */
    public void login(Context context, SessionModel model) {
        FaAccount.setSession(context, model);
        OnUserListener.notifyOnLogin();
    }

    /**
     * Nothing happens until the positive button is tapped, and Cancel leaves the session
     * untouched. On confirmation the callback clears the SDK session, notifies observers, drops
     * the shared instance and only then calls logoutListener.
     */
    public void logout(final Activity activity, OnLogoutListener logoutListener) {
        LogoutDialogHelper.show(activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FaAccount.logout(activity);
                OnUserListener.notifyOnLogout();
                user = null;
                logoutListener.onLogout();

            }
        });

    }

    /**
     * Runs the same teardown as a confirmed logout, in the same order, but shows no dialog and
     * takes no caller callback.
     */
    public void logoutAction(Activity activity) {
        FaAccount.logout(activity);
        OnUserListener.notifyOnLogout();
        user = null;
    }

    /**
     * Only shows the confirmation and reports a tap on the positive button to listener. It clears
     * no session, so the caller does that, for example through logoutAction.
     */
    public void logoutDialog(Context context, OnLogoutListener listener) {
        LogoutDialogHelper.show(context, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onLogout();
            }
        });
    }
}
