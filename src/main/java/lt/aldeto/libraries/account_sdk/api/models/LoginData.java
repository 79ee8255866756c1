/*
 * Carries login parameters with the profile's display name and picture URL; every field starts
 * null and is read and written through plain accessors, and the map is kept as the same reference
 * passed to the setter.
 */
package lt.aldeto.libraries.account_sdk.api.models;

import java.util.Map;

public class LoginData {

    private Map<String, String> loginParams;

    private String profileName;
    private String profilePictureURL;

    public Map<String, String> getLoginParams() {
        return loginParams;
    }

    public String getProfileName() {
        return profileName;
    }

    public String getProfilePictureURL() {
        return profilePictureURL;
    }

    // Setters
    public void setLoginParams(Map<String, String> loginParams) {
        this.loginParams = loginParams;
    }

    public void setProfileName(String name) {
        profileName = name;
    }

    public void setProfilePictureURL(String url) {
        profilePictureURL = url;
    }
}
