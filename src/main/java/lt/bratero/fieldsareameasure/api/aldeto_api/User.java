/*
 * Process-wide user facade over the FaAccount session: it stores a session on login, reads profile
 * name, photo and email from it, and runs logout through a confirmation dialog. Login and logout
 * end by notifying OnUserListener, and logout also clears the API cache and signs out of Google.
 * The profile name is cached in the singleton, which logoutAction drops so the next getIns starts
 * empty.
 */
package lt.bratero.fieldsareameasure.api.aldeto_api;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import lt.aldeto.libraries.account_sdk.FaAccount;
import lt.aldeto.libraries.account_sdk.api.models.SessionModel;
import lt.aldeto.libraries.account_sdk.social.SocialHandler;
import lt.aldeto.libraries.account_sdk.utils.BetterBase64;
import lt.taltavo.magicpreferences.MagicBooleanPreference;
import lt.taltavo.magicpreferences.MagicGsonPreference;
import lt.taltavo.magicpreferences.MagicIntegerPreference;
import lt.bratero.fieldsareameasure.api.aldeto_api.interfaces.OnLogoutListener;
import lt.bratero.fieldsareameasure.api.aldeto_api.session.JWTSessionModel;
import lt.bratero.fieldsareameasure.api.aldeto_api.session.OnUserListener;
import lt.bratero.fieldsareameasure.api.aldeto_api.views.LogoutDialogHelper;
import lt.bratero.fieldsareameasure.views.activities.login.UserInformationModel;

public class User implements Serializable {

    private static final String TAG = "User";

    public static final MagicGsonPreference<UserInformationModel> USER_INFO_PREFERENCE = new MagicGsonPreference<>("user_settings","user_account_pref", null, UserInformationModel.class);
    /**
     * Values stored in LAST_LOGIN_OPTION; its default of 0 matches LAST_LOGIN_NO_OR_UNDEFINED.
     */
    public static final int LAST_LOGIN_NO_OR_UNDEFINED = 0;
    public static final int LAST_LOGIN_GOOGLE = 1;
    public static final int LAST_LOGIN_FACEBOOK = 2;
    public static final int LAST_LOGIN_EMAIL = 3;
    public static final int LAST_LOGIN_APPLE = 4;

    public static final MagicIntegerPreference LAST_LOGIN_OPTION = new MagicIntegerPreference("user_settings","last_login_option", 0);
    public static final MagicBooleanPreference PRIVACY_POLICY_CONSENTED = new MagicBooleanPreference("user_settings","privacy_policy_agreed", false);
    public static final MagicBooleanPreference TOKEN_EXPIRED = new MagicBooleanPreference("user_settings","token_expired", false);
    private String mName;
    private static User user;

    /**
     * Lazily creates the shared instance, including again after logoutAction has cleared it.
     */
    public static User getIns() {
        if (user == null) {
            user = new User();
        }
        return user;
    }

    public boolean isLoggedIn(Context context) {
        return FaAccount.getInstance().isLoggedIn(context);
    }

    /**
     * Stores the session before notifying listeners, so a listener calling isLoggedIn already sees
     * the new state.
     */
    public void login(Context context, SessionModel session) {
        FaAccount.getInstance().setSession(context, session);
        OnUserListener.notifyOnLogin();
    }

    /**
     * The logout steps run only from the dialog's click listener; the activity must be an
     * AppCompatActivity or the cast throws ClassCastException. Unlike logoutAction, this keeps
     * privacy consent, the analytics user id and the singleton.
     */
    public void logout(Activity activity, OnLogoutListener onLogoutListener) {
        LogoutDialogHelper.show(activity, (dialog, which) -> {
            FaAccount.getInstance().logout(activity);
            FamRxAPI.clearCache();
            mName = null;
            // A fresh SocialHandler is built only to reach its Google helper for sign-out, using
            // the Facebook permission list below.
            new SocialHandler((AppCompatActivity) activity, getFacebookPermissions(), FaAccount.getInstance()).getGoogleHelper().logout();
            OnUserListener.notifyOnLogout();
            onLogoutListener.onLogout();
        });
    }

    /**
     * Only confirms; the listener must perform any logout itself.
     */
    public void logoutDialog(Context context, OnLogoutListener onLogoutListener) {
        LogoutDialogHelper.show(context, (dialog, which) -> onLogoutListener.onLogout());
    }

    public void logoutAction(Activity activity) {
        FaAccount.getInstance().logout(activity);
        FamRxAPI.clearCache();
        PRIVACY_POLICY_CONSENTED.set(activity,false);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        firebaseAnalytics.setUserProperty("user_id", "");
        new SocialHandler((AppCompatActivity) activity, getFacebookPermissions(), FaAccount.getInstance()).getGoogleHelper().logout();
        OnUserListener.notifyOnLogout();
        // Dropping the singleton discards the cached name; callers still holding the old reference
        // keep using it.
        user = null;
    }


    public String getName(Context context) {
        // The name is read once and cached; without a session an empty string is cached and stays
        // until logout or logoutAction clears it.
        if (mName == null) {
            SessionModel sessionModel = FaAccount.getInstance().getSession(context);
            if (sessionModel != null)
                mName = sessionModel.getProfileName();
            else
                mName = "";
        }
        return mName;
    }

    public String getPictureUrl(Context context) {
        SessionModel sessionModel = FaAccount.getInstance().getSession(context);
        return sessionModel == null ? null : sessionModel.getPhotoUrl();
    }

    public String getEmail(Context context) {
        try {
            SessionModel sessionModel = FaAccount.getInstance().getSession(context);
            if (sessionModel == null)
                return "";
            // The email comes from the access token's JWT payload, the second dot-separated
            // segment, which is Base64-decoded and parsed as JSON.
            String base64EncJWTObject = sessionModel.getAccessToken().split("\\.")[1];
            // Two padding characters are always appended before decoding, since JWT segments are
            // encoded without Base64 padding.
            String fix = base64EncJWTObject + "==";
            String token = new String(BetterBase64.decode(fix));
            JWTSessionModel jwtSessionModel = new Gson().fromJson(token, JWTSessionModel.class);
            String email = jwtSessionModel.getEmail();
            return email != null ? email : "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Used when building the SocialHandler for logout; it also lists user_friends, unlike the two
     * permissions ApiConfig passes to FaAccount.
     */
    public List<String> getFacebookPermissions() {
        return Arrays.asList("public_profile", "user_friends", "email");
    }
}
