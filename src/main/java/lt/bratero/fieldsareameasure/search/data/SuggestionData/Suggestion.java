/*
 * Plain Gson-mapped model for one suggestion entry: each field is bound to the JSON key named in
 * its SerializedName annotation, and Expose marks it for inclusion when Gson is built to honour
 * only exposed fields, with the getters and setters simply reading and writing those fields.
 */
package lt.bratero.fieldsareameasure.search.data.SuggestionData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Suggestion {

    /**
     * Nested object from the "address" key; it stays null when the JSON omits that key, so callers
     * should check before reading it.
     */
    @SerializedName("address")
    @Expose
    private Address address;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("locationId")
    @Expose
    private String locationId;
    @SerializedName("matchLevel")
    @Expose
    private String matchLevel;


    public Address getAddress() {
        return address;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLabel() {
        return label;
    }

    public String getLanguage() {
        return language;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getMatchLevel() {
        return matchLevel;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setMatchLevel(String matchLevel) {
        this.matchLevel = matchLevel;
    }
}
