package lt.bratero.fieldsareameasure.utils.wms;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

/**
 * Format is written before OnlineResource.
 */
@JsonPropertyOrder({
    "format",
    "onlineResource"
})
@JacksonXmlRootElement(localName = "FeatureListURL")
public class FeatureListURL {

    // Format is the element's text, kept as a plain string.
    @JacksonXmlProperty(localName = "Format")
    protected String format;
    // Null when the OnlineResource element is absent.
    @JacksonXmlProperty(localName = "OnlineResource")
    protected OnlineResource onlineResource;

    /**
     * Gets the value of the format property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFormat() {
        return format;
    }

    /**
     * Sets the value of the format property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFormat(String value) {
        this.format = value;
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

}
