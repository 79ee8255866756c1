package lt.bratero.fieldsareameasure.utils.wms;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.math.BigInteger;

/**
 * Binds a LegendURL element. Format and OnlineResource are child elements, while width and height
 * are attributes on the tag itself. Any of these may be null when its element or attribute is
 * missing.
 */
@JsonPropertyOrder({
    "format",
    "onlineResource",
    "width",
    "height"
})
@JacksonXmlRootElement(localName = "LegendURL")
public class LegendURL {

    @JacksonXmlProperty(localName = "Format")
    protected String format;
    @JacksonXmlProperty(localName = "OnlineResource")
    protected OnlineResource onlineResource;
    // BigInteger accepts integer text of any length, so a large pixel size parses without
    // overflow. Null when the attribute is absent.
    @JacksonXmlProperty(isAttribute = true, localName="width")
    protected BigInteger width;
    @JacksonXmlProperty(isAttribute = true, localName="height")
    protected BigInteger height;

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

    /**
     * Gets the value of the width property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getWidth() {
        return width;
    }

    /**
     * Sets the value of the width property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setWidth(BigInteger value) {
        this.width = value;
    }

    /**
     * Gets the value of the height property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getHeight() {
        return height;
    }

    /**
     * Sets the value of the height property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setHeight(BigInteger value) {
        this.height = value;
    }

}
