/*
 * Combines a parsed access token and a profile identifier into one user model, plus a colour
 * string. Name, email and photo accessors forward to the token object, and the id accessors
 * forward to the profile object. Their setters therefore change those held objects, not values
 * stored on this model.
 */
package lt.bratero.fieldsareameasure.views.activities.login;

import android.text.TextUtils;

public class UserInformationModel {

    /**
     * Backs every name, email and photo accessor. It stays null after the two-argument
     * constructor, so those accessors throw NullPointerException until setTokenParsed supplies
     * one.
     */
    private AccessTokenParsedInfo tokenParsed;

    private ModelProfileId userInfo;

    protected String color;


    /**
     * Leaves tokenParsed unset, so setTokenParsed must be called before any token-backed accessor
     * or getDisplayableName.
     */
    public UserInformationModel(ModelProfileId userInfo,
                                String color) {
        this.userInfo = userInfo;
        this.color = color;
    }

    public UserInformationModel(AccessTokenParsedInfo tokenParsed,
                                ModelProfileId userInfo,
                                String color) {
        this.tokenParsed = tokenParsed;
        this.userInfo = userInfo;
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Integer getId() {
        return userInfo.getId();
    }

    /**
     * Writes through to the held profile object, so any other holder of that object sees the new
     * id.
     */
    public void setId(Integer id) {
        this.userInfo.setId(id);
    }

    public String getUsername() {
        return tokenParsed.getUsername();
    }

    public void setUsername(String username) {
        this.tokenParsed.setUsername(username);
    }

    public String getGivenName() {
        return tokenParsed.getGivenName();
    }

    public void setGivenName(String givenName) {
        this.tokenParsed.setGivenName(givenName);
    }

    public String getFamilyName() {
        return tokenParsed.getFamilyName();
    }

    public void setFamilyName(String familyName) {
        this.tokenParsed.setFamilyName(familyName);
    }

    public String getName() {
        return tokenParsed.getName();
    }

    public void setName(String name) {
        this.tokenParsed.setName(name);
    }

    public String getPhoto() {
        return tokenParsed.getPhoto();
    }

    public void setPhoto(String photo) {
        this.tokenParsed.setPhoto(photo);
    }

    public String getEmail() {
        return tokenParsed.getEmail();
    }

    public AccessTokenParsedInfo getTokenParsed() {
        return tokenParsed;
    }

    public void setTokenParsed(AccessTokenParsedInfo tokenParsed) {
        this.tokenParsed = tokenParsed;
    }

    public void setEmail(String email) {
        this.tokenParsed.setEmail(email);
    }

    public void setUserInfo(ModelProfileId userInfo) {
        this.userInfo = userInfo;
    }

    public ModelProfileId getUserInfo() {
        return userInfo;
    }


    /**
     * Joins given and family name with one space, or returns whichever one is present.
     * TextUtils.isEmpty treats null and "" alike. For example, given "Ann" with a null family name
     * returns "Ann".
     */
    public String getDisplayableName(){

        if(!TextUtils.isEmpty(tokenParsed.getGivenName()) && !TextUtils.isEmpty(tokenParsed.getFamilyName())){
            return tokenParsed.getGivenName() + " " + tokenParsed.getFamilyName();
        } else if(!TextUtils.isEmpty(tokenParsed.getGivenName()) && TextUtils.isEmpty(tokenParsed.getFamilyName())){
            return tokenParsed.getGivenName();
        } else if(TextUtils.isEmpty(tokenParsed.getGivenName()) && !TextUtils.isEmpty(tokenParsed.getFamilyName())){
            return tokenParsed.getFamilyName();
        }

        // Reached only when both names are empty, so callers must handle a null result.
        return null;
    }

}
