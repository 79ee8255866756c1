/*
 * Callback run after the confirm button of a logout dialog is tapped; it is passed to User.logout
 * or User.logoutDialog.
 */
package lt.bratero.aldeto_api.interfaces;

public interface OnLogoutListener {
    void onLogout();

}
