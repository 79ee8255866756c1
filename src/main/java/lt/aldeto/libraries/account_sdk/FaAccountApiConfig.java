/*
 * Holds the settings an account client needs: the server and image base URLs, an account name and
 * client credential, and the Google, Facebook and Apple sign-in parameters. Each value is set by
 * the constructor and read back through a getter, and only the images URL can be replaced
 * afterwards.
 */
package lt.aldeto.libraries.account_sdk;

import java.util.List;

public class FaAccountApiConfig {

    private static final String TAG = "FaAccountApiConfig";
    private static final String ERROR_UNDEFINED = "null FaAccountApiConfig instance. Configure with FaAccountApiConfig.init(*params*);";

    private String baseUrl;
    private String imagesUrl;
    private String accountName;
    private String clientCred;
    private String googleRequestIdToken;
    private String facebookAppId;
    private List<String> facebookPermissions;
    private String appleClientId;
    private String appleRedirectUri;
    private String appleScopes;

    /**
     * Stores every argument as given, with no null checks or validation, so any setting may stay
     * null until a caller reads it. The permissions list is kept by reference, so later changes to
     * the caller's list show through getFacebookPermissions.
     */
    public FaAccountApiConfig(String baseUrl, String imagesUrl, String accountName, String clientCred, String googleRequestIdToken, String facebookAppId,
                              List<String> facebookPermissions, String appleClientId, String appleRedirectUri, String appleScopes) {
        this.baseUrl = baseUrl;
        this.imagesUrl = imagesUrl;
        this.accountName = accountName;
        this.clientCred = clientCred;
        this.googleRequestIdToken = googleRequestIdToken;
        this.facebookAppId = facebookAppId;
        this.facebookPermissions = facebookPermissions;
        this.appleClientId = appleClientId;
        this.appleRedirectUri = appleRedirectUri;
        this.appleScopes = appleScopes;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getClientCred() {
        return clientCred;
    }

    public String getGoogleRequestIdToken() {
        return googleRequestIdToken;
    }

    public String getFacebookAppId() {
        return facebookAppId;
    }

    public String getAppleClientId() {
        return appleClientId;
    }

    public String getAppleRedirectUri() {
        return appleRedirectUri;
    }

    public String getAppleScopes() {
        return appleScopes;
    }

    public String getImagesUrl() {
        return imagesUrl;
    }

    /**
     * This is the only setting that can change after construction, and later calls to getImagesUrl
     * return the new value.
     */
    public void setImagesUrl(String imagesUrl) {
        this.imagesUrl = imagesUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public List<String> getFacebookPermissions() {
        return facebookPermissions;
    }
}
