/*
 * Holds a signed-in session as strings and moves it to and from Android account storage. getBundle
 * writes seven fields under the BUNDLE_ keys, and fromAccount reads the same seven keys back
 * through AccountManager, so these two must change together. The grant type string is mapped onto
 * an enum, and isExpired decides from the refresh time and lifetime whether the access token is
 * still usable.
 */
package lt.aldeto.libraries.account_sdk.api.models;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

public class SessionModel {
    public final static String BUNDLE_ACCESS_TOKEN = "AccessToken";
    public final static String BUNDLE_REFRESH_TOKEN = "RefreshToken";
    public final static String BUNDLE_EXPIRES_IN = "ExpiresIn";
    public final static String BUNDLE_REFRESHED_AT = "RefreshedAt";
    public final static String BUNDLE_PHOTO_PATH = "LastLoginPhotoUrl";
    public final static String BUNDLE_PROFILE_NAME = "ProfileName";
    public final static String BUNDLE_GRANT_TYPE = "GrantType";

    public final static String GRANT_FACEBOOK = "facebook";
    public final static String GRANT_GOOGLE = "google";
    public final static String GRANT_EMAIL = "password";
    public final static String GRANT_APPLE = "apple";

    /**
     * Mirrors the four GRANT_ strings one to one; getGrantEnum is the only place that does the
     * mapping.
     */
    public enum GRANT_TYPE {FACEBOOK, GOOGLE, EMAIL, APPLE}

    private String mAccessToken;
    private String mRefreshToken;
    private String mExpiresIn;
    private String mRefreshedAt;
    private String mPhotoUrl;
    private String mProfileName;
    /**
     * Never passed to the constructor, written by getBundle or read by fromAccount, so it is lost
     * when a session goes through account storage.
     */
    private String mPassword;

    private String mGrantType;

    public SessionModel() {
    }

    public SessionModel(String accessToken, String refreshToken, String expiresIn, String refreshedAt, String photoUrl, String profileName, String grantType) {
        this.mAccessToken = accessToken;
        this.mRefreshToken = refreshToken;
        this.mExpiresIn = expiresIn;
        this.mRefreshedAt = refreshedAt;
        this.mPhotoUrl = photoUrl;
        this.mProfileName = profileName;
        this.mGrantType = grantType;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    /**
     * Most setters return this so calls can be chained; setPassword and setGrantType return void.
     */
    public SessionModel setAccessToken(String accessToken) {
        mAccessToken = accessToken;
        return this;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public SessionModel setRefreshToken(String refreshToken) {
        mRefreshToken = refreshToken;
        return this;
    }

    public String getExpiresIn() {
        return mExpiresIn;
    }

    public SessionModel setExpiresIn(String expiresIn) {
        mExpiresIn = expiresIn;
        return this;
    }

    public String getRefreshedAt() {
        return mRefreshedAt;
    }

    public SessionModel setRefreshedAt(String refreshedAt) {
        mRefreshedAt = refreshedAt;
        return this;
    }

    /**
     * Stores the decimal text of the number, so 5000L becomes "5000", which isExpired parses back
     * with Long.parseLong.
     */
    public SessionModel setRefreshedAt(Long refreshedAt) {
        mRefreshedAt = String.valueOf(refreshedAt);
        return this;

    }

    public String getPhotoUrl() {
        return mPhotoUrl;
    }

    /**
     * Sets the value returned by getPhotoUrl, which is stored under the BUNDLE_PHOTO_PATH key.
     */
    public SessionModel setPicturePath(String photoUrl) {
        mPhotoUrl = photoUrl;
        return this;
    }

    public String getProfileName() {
        return mProfileName;
    }

    public SessionModel setProfileName(String profileName) {
        mProfileName = profileName;
        return this;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public String getGrantType() {
        return mGrantType;
    }

    /**
     * Compares with the constant first, so a null grant type does not throw a
     * NullPointerException; it falls through to the RuntimeException like any unknown string.
     */
    public GRANT_TYPE getGrantEnum() {
        if (GRANT_FACEBOOK.equals(mGrantType)) {
            return GRANT_TYPE.FACEBOOK;
        } else if (GRANT_GOOGLE.equals(mGrantType)) {
            return GRANT_TYPE.GOOGLE;
        } else if (GRANT_EMAIL.equals(mGrantType)) {
            return GRANT_TYPE.EMAIL;
        } else if (GRANT_APPLE.equals(mGrantType)) {
            return GRANT_TYPE.APPLE;
        } else {
            throw new RuntimeException("Weird enum: " + mGrantType);
        }
    }

    public void setGrantType(String grantType) {
        mGrantType = grantType;
    }

    /**
     * Builds a new Bundle on each call; the password is never included.
     */
    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_ACCESS_TOKEN, mAccessToken);
        bundle.putString(BUNDLE_REFRESH_TOKEN, mRefreshToken);
        bundle.putString(BUNDLE_EXPIRES_IN, mExpiresIn);
        bundle.putString(BUNDLE_REFRESHED_AT, mRefreshedAt);
        bundle.putString(BUNDLE_PHOTO_PATH, mPhotoUrl);
        bundle.putString(BUNDLE_PROFILE_NAME, mProfileName);
        bundle.putString(BUNDLE_GRANT_TYPE, mGrantType);
        return bundle;
    }

    /**
     * Each value is read on its own with getUserData, so a missing key leaves that one field null
     * rather than failing the whole read.
     */
    public static SessionModel fromAccount(Context context, Account account) {
        if (account == null)
            return null;

        AccountManager accountManager = AccountManager.get(context);
        return new SessionModel(accountManager.getUserData(account, BUNDLE_ACCESS_TOKEN),
                accountManager.getUserData(account, BUNDLE_REFRESH_TOKEN),
                accountManager.getUserData(account, BUNDLE_EXPIRES_IN),
                accountManager.getUserData(account, BUNDLE_REFRESHED_AT),
                accountManager.getUserData(account, BUNDLE_PHOTO_PATH),
                accountManager.getUserData(account, BUNDLE_PROFILE_NAME),
                accountManager.getUserData(account, BUNDLE_GRANT_TYPE)
        );
    }

    /**
     * Treats mRefreshedAt as milliseconds and mExpiresIn as seconds, which is why expires is
     * multiplied by 1000. For example, with refreshedAt 1000 and expiresIn 60, the session counts
     * as expired once the current time passes 61000. A session with neither value is always
     * expired, and a value that is not numeric throws NumberFormatException.
     */
    public boolean isExpired() {
        if (mRefreshedAt == null && mExpiresIn == null)
            return true;

        // When only the refresh time is missing it counts as 0, so the session is expired once
        // expiresIn seconds have passed since the epoch.
        long refreshed = mRefreshedAt == null ? 0 : Long.parseLong(mRefreshedAt);
        // A null expiresIn is treated as 0.
        long expires = mExpiresIn == null ? 0 : Long.parseLong(mExpiresIn);
        return System.currentTimeMillis() - expires * 1000 > refreshed;
    }

}
