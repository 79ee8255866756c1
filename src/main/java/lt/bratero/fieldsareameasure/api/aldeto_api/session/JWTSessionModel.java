/*
 * Gson model of a JWT claim set: the registered claims aud, exp, iat, iss, jti and sub, plus
 * profile fields such as email, names, locale and photo. Every field is a boxed type, String or
 * Object, so a claim absent from the JSON stays null instead of taking a default. The accessors
 * only read or replace each field.
 */
package lt.bratero.fieldsareameasure.api.aldeto_api.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JWTSessionModel {

    /**
     * Read as a single String, so an audience sent as a JSON array does not map here.
     */
    @Expose
    @SerializedName("aud")
    private String aud;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * Boolean rather than boolean lets callers tell a missing claim (null) from false.
     */
    @Expose
    @SerializedName("email_verified")
    private Boolean emailVerified;
    /**
     * Under the JWT standard, exp and iat are seconds since the Unix epoch. As Integer they must
     * fit in int range, or Gson fails the whole parse with a JsonSyntaxException.
     */
    @Expose
    @SerializedName("exp")
    private Integer exp;
    @Expose
    @SerializedName("family_name")
    private String familyName;
    @Expose
    @SerializedName("given_name")
    private String givenName;
    @Expose
    @SerializedName("iat")
    private Integer iat;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("iss")
    private String iss;
    @Expose
    @SerializedName("jti")
    private String jti;
    @Expose
    @SerializedName("locale")
    private String locale;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("photo")
    private String photo;
    /**
     * Typed as Object, so Gson picks the shape from the JSON: a String, a Double, an ArrayList for
     * arrays or a LinkedTreeMap for objects. Callers must check the type before casting.
     */
    @Expose
    @SerializedName("scope")
    private Object scope;
    /**
     * Read as an Integer, so this claim has to be a JSON number within int range for parsing to
     * succeed.
     */
    @Expose
    @SerializedName("sub")
    private Integer sub;
    @Expose
    @SerializedName("token_type")
    private String tokenType;
    @Expose
    @SerializedName("username")
    private String username;

    public String getAud() {
        return aud;
    }

    public String getEmail() {
        return email;
    }

    public Boolean getEmailVerified() {
        return emailVerified;
    }

    public Integer getExp() {
        return exp;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public Integer getIat() {
        return iat;
    }

    public String getId() {
        return id;
    }

    public String getIss() {
        return iss;
    }

    public String getJti() {
        return jti;
    }

    public String getLocale() {
        return locale;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Returns the parsed object itself, so its runtime type follows whatever JSON shape was
     * received.
     */
    public Object getScope() {
        return scope;
    }

    public Integer getSub() {
        return sub;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getUsername() {
        return username;
    }

    public void setAud(String aud) {
        this.aud = aud;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailVerified(Boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public void setExp(Integer exp) {
        this.exp = exp;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setIat(Integer iat) {
        this.iat = iat;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public void setJti(String jti) {
        this.jti = jti;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setScope(Object scope) {
        this.scope = scope;
    }

    public void setSub(Integer sub) {
        this.sub = sub;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
