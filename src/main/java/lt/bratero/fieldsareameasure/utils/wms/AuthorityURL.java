package lt.bratero.fieldsareameasure.utils.wms;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

/**
 * Output order: the OnlineResource element first, then the name attribute.
 */
@JsonPropertyOrder({
    "onlineResource",
    "name"
})
@JacksonXmlRootElement(localName = "AuthorityURL")
public class AuthorityURL {

    @JacksonXmlProperty(localName = "OnlineResource")
    protected OnlineResource onlineResource;
    // name is read from an attribute of AuthorityURL, not from a child element.
    @JacksonXmlProperty(isAttribute = true, localName = "name")
    protected String name;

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
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        // Trims the value and collapses each run of whitespace to one space, e.g. "  a\n   b "
        // becomes "a b"; null stays null.
        this.name = value != null ? value.trim().replaceAll("\\s+", " ") : null;
    }

}
