package lt.aldeto.libraries.account_sdk.api;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of /oauth2/token: the access token, the refresh token and the access token's lifetime in
 * seconds. A refresh reply may leave the refresh token out; it is then null.
 */
public class AccountModel {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("expires_in")
    private long expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
