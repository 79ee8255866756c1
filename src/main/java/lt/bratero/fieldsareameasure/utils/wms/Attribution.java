package lt.bratero.fieldsareameasure.utils.wms;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

/**
 * Names here are the Java property names, not XML names; they fix the element order on write.
 */
@JsonPropertyOrder({
    "title1",
    "onlineResource",
    "logoURL"
})
@JacksonXmlRootElement(localName = "Attribution")
public class Attribution {

    // Matches the element named exactly Title; XML local names are case-sensitive, so a
    // differently named title element is not read here.
    @JacksonXmlProperty(localName = "Title")
    protected String title1;
    @JacksonXmlProperty(localName = "OnlineResource")
    protected OnlineResource onlineResource;
    // Nested LogoURL element, null when absent.
    @JacksonXmlProperty(localName = "LogoURL")
    protected LogoURL logoURL;

    /**
     * Gets the value of the title1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTitle1() {
        return title1;
    }

    /**
     * Sets the value of the title1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTitle1(String value) {
        this.title1 = value;
    }

    /**
     * Gets the value of the onlineResource property.
     * 
     * @return
     *     possible object is
     *     {@link OnlineResource }
     *     
     */
    public OnlineResource getOnlineResource() {
        return onlineResource;
    }

    /**
     * Sets the value of the onlineResource property.
     * 
     * @param value
     *     allowed object is
     *     {@link OnlineResource }
     *     
     */
    public void setOnlineResource(OnlineResource value) {
        this.onlineResource = value;
    }

    /**
     * Gets the value of the logoURL property.
     * 
     * @return
     *     possible object is
     *     {@link LogoURL }
     *     
     */
    public LogoURL getLogoURL() {
        return logoURL;
    }

    /**
     * Sets the value of the logoURL property.
     * 
     * @param value
     *     allowed object is
     *     {@link LogoURL }
     *     
     */
    public void setLogoURL(LogoURL value) {
        this.logoURL = value;
    }

}
