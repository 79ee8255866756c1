/*
 * Hooks that AbsRefreshExpiredActivity calls to theme its screen, label its buttons, handle logout
 * and report how a re-login ended.
 */
package lt.aldeto.libraries.account_sdk.abs;

import android.graphics.drawable.Drawable;

public interface RefreshActivityInterface {

    public int getPrimaryColor();
    public String getLogoutText();
    public String getLoginText();
    public Drawable getAppIcon();
    public void onRefreshError(String message);
    public void onRefreshed();
    public void onLogoutClick();

}
