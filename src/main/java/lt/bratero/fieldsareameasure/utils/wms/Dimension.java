package lt.bratero.fieldsareameasure.utils.wms;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlText;

/**
 * These are Java property names; _default stands for the XML attribute default.
 */
@JsonPropertyOrder({
    "value",
    "name",
    "units",
    "unitSymbol",
    "_default",
    "multipleValues",
    "nearestValue",
    "current"
})
@JacksonXmlRootElement(localName = "Dimension")
public class Dimension {

    @JacksonXmlProperty(localName = "name", isAttribute = true)
    protected String name;
    @JacksonXmlProperty(localName = "units", isAttribute = true)
    protected String units;
    @JacksonXmlProperty(localName = "unitSymbol", isAttribute = true)
    protected String unitSymbol;
    // default is a Java keyword, hence the field name; the XML attribute is still named default.
    @JacksonXmlProperty(localName = "default", isAttribute = true)
    protected String _default;
    // These three attributes are xs:boolean, written as "0", "1", "true" or "false", so they keep
    // the attribute's text. An absent attribute leaves null.
    @JacksonXmlProperty(localName = "multipleValues", isAttribute = true)
    protected String multipleValues;
    @JacksonXmlProperty(localName = "nearestValue", isAttribute = true)
    protected String nearestValue;
    @JacksonXmlProperty(localName = "current", isAttribute = true)
    protected String current;
    // Holds the element's text content, not an attribute.
    @JacksonXmlText
    protected String value;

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
        this.name = value;
    }

    /**
     * Gets the value of the units property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnits() {
        return units;
    }

    /**
     * Sets the value of the units property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnits(String value) {
        this.units = value;
    }

    /**
     * Gets the value of the unitSymbol property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnitSymbol() {
        return unitSymbol;
    }

    /**
     * Sets the value of the unitSymbol property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnitSymbol(String value) {
        this.unitSymbol = value;
    }

    /**
     * Gets the value of the default property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDefault() {
        return _default;
    }

    /**
     * Sets the value of the default property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDefault(String value) {
        this._default = value;
    }

    /**
     * Gets the value of the multipleValues property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String isMultipleValues() {
        // Returns the raw text, null when the attribute is absent. Jackson auto-detects
        // is-prefixed getters only when they return boolean, so this property goes through the
        // annotated field.
        return multipleValues;
    }

    /**
     * Sets the value of the multipleValues property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMultipleValues(String value) {
        this.multipleValues = value;
    }

    /**
     * Gets the value of the nearestValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String isNearestValue() {
        // Null when absent; callers must not treat null as false.
        return nearestValue;
    }

    /**
     * Sets the value of the nearestValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNearestValue(String value) {
        this.nearestValue = value;
    }

    /**
     * Gets the value of the current property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String isCurrent() {
        // Null when absent; callers must not treat null as false.
        return current;
    }

    /**
     * Sets the value of the current property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCurrent(String value) {
        this.current = value;
    }

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        this.value = value;
    }

}
