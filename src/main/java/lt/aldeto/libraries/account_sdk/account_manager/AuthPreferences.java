/*
 * Keeps the current auth token and a refresh-token-expired flag in the private SharedPreferences
 * file "auth". Every write uses commit(), so the value is stored synchronously before the method
 * returns. Once set, the expired flag goes back to false only through clear(), which wipes every
 * key in the file.
 */
package lt.aldeto.libraries.account_sdk.account_manager;

import android.content.Context;
import android.content.SharedPreferences;

public class AuthPreferences {

    private static final String PREFS_NAME = "auth";
    private static final String KEY_AUTH_TOKEN = "auth_token";
    private static final String KEY_REFRESH_TOKEN_EXPIRED = "refresh_token_expired";


    public static String getAuthToken(Context context) {
        // Returns null when no token has been saved.
        return sp(context).getString(KEY_AUTH_TOKEN, null);
    }

    public static void setAuthToken(Context context, String authToken) {
        sp(context).edit().putString(KEY_AUTH_TOKEN, authToken).commit();
    }


    public static void clear(Context context) {
        sp(context).edit().clear().commit();
    }

    public static void setKeyRefreshTokenExpired(Context context) {
        sp(context).edit().putBoolean(KEY_REFRESH_TOKEN_EXPIRED, true).commit();
    }

    public static boolean isRefreshTokenExpired(Context context) {
        return sp(context).getBoolean(KEY_REFRESH_TOKEN_EXPIRED, false);
    }


    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

}
