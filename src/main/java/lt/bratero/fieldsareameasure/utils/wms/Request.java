package lt.bratero.fieldsareameasure.utils.wms;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.util.ArrayList;
import java.util.List;


/**
 * <p>Java class for Request complex type.
 * 
 * <p>Holds the GetCapabilities, GetMap and GetFeatureInfo operations and any
 * number of _ExtendedOperation elements.
 * 
 * 
 */
@JsonPropertyOrder({
    "getCapabilities",
    "getMap",
    "getFeatureInfo",
    "extendedOperation"
})
@JacksonXmlRootElement(localName = "Request")
public class Request {

    // Field names repeat the XML operation names, so the accessors become getGetCapabilities and
    // setGetCapabilities. Each operation is null when the server does not list it.
    @JacksonXmlProperty(localName = "GetCapabilities")
    protected OperationType getCapabilities;
    // Null when the server lists no GetMap operation.
    @JacksonXmlProperty(localName = "GetMap")
    protected OperationType getMap;
    // Null when the server lists no GetFeatureInfo operation.
    @JacksonXmlProperty(localName = "GetFeatureInfo")
    protected OperationType getFeatureInfo;
    // Only child elements named exactly _ExtendedOperation are collected here. Operations under
    // other element names do not end up in this list.
    @JacksonXmlElementWrapper(useWrapping=false)
    @JacksonXmlProperty(localName = "_ExtendedOperation")
    protected List<OperationType> extendedOperation;

    /**
     * Gets the value of the getCapabilities property.
     * 
     * @return
     *     possible object is
     *     {@link OperationType }
     *     
     */
    public OperationType getGetCapabilities() {
        return getCapabilities;
    }

    /**
     * Sets the value of the getCapabilities property.
     * 
     * @param value
     *     allowed object is
     *     {@link OperationType }
     *     
     */
    public void setGetCapabilities(OperationType value) {
        this.getCapabilities = value;
    }

    /**
     * Gets the value of the getMap property.
     * 
     * @return
     *     possible object is
     *     {@link OperationType }
     *     
     */
    public OperationType getGetMap() {
        return getMap;
    }

    /**
     * Sets the value of the getMap property.
     * 
     * @param value
     *     allowed object is
     *     {@link OperationType }
     *     
     */
    public void setGetMap(OperationType value) {
        this.getMap = value;
    }

    /**
     * Gets the value of the getFeatureInfo property.
     * 
     * @return
     *     possible object is
     *     {@link OperationType }
     *     
     */
    public OperationType getGetFeatureInfo() {
        return getFeatureInfo;
    }

    /**
     * Sets the value of the getFeatureInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link OperationType }
     *     
     */
    public void setGetFeatureInfo(OperationType value) {
        this.getFeatureInfo = value;
    }

    /**
     * Gets the value of the extendedOperation property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * This is why there is not a <CODE>set</CODE> method for the extendedOperation property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getExtendedOperation().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link OperationType }
     * 
     * 
     */
    public List<OperationType> getExtendedOperation() {
        // Created lazily and stored; an empty list means no extended operations.
        if (extendedOperation == null) {
            extendedOperation = new ArrayList<OperationType>();
        }
        return this.extendedOperation;
    }

}
