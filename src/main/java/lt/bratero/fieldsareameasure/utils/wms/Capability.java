package lt.bratero.fieldsareameasure.utils.wms;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Output order differs from field order: extendedCapabilities is written before layer.
 */
@JsonPropertyOrder({
    "request",
    "exception",
    "extendedCapabilities",
    "layer"
})
@JacksonXmlRootElement(localName = "Capability")
public class Capability {

    @JacksonXmlProperty(localName = "Request")
    protected Request request;
    // Typed as ExceptionType, which maps the Exception element.
    @JacksonXmlProperty(localName = "Exception")
    protected ExceptionType exception;
    @JacksonXmlProperty(localName = "Layer")
    protected Layer layer;
    // With wrapping off, each _ExtendedCapabilities element sits directly under Capability with no
    // wrapper element. Element content is kept as untyped Object values.
    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "_ExtendedCapabilities")
    protected List<Object> extendedCapabilities;

    /**
     * Gets the value of the request property.
     * 
     * @return
     *     possible object is
     *     {@link Request }
     *     
     */
    public Request getRequest() {
        return request;
    }

    /**
     * Sets the value of the request property.
     * 
     * @param value
     *     allowed object is
     *     {@link Request }
     *     
     */
    public void setRequest(Request value) {
        this.request = value;
    }

    /**
     * Gets the value of the exception property.
     * 
     * @return
     *     possible object is
     *     {@link ExceptionType }
     *     
     */
    public ExceptionType getException() {
        return exception;
    }

    /**
     * Sets the value of the exception property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExceptionType }
     *     
     */
    public void setException(ExceptionType value) {
        this.exception = value;
    }

    /**
     * Gets the value of the layer property.
     * 
     * @return
     *     possible object is
     *     {@link Layer }
     *     
     */
    public Layer getLayer() {
        return layer;
    }

    /**
     * Sets the value of the layer property.
     * 
     * @param value
     *     allowed object is
     *     {@link Layer }
     *     
     */
    public void setLayer(Layer value) {
        this.layer = value;
    }

    /**
     * Gets the value of the extendedCapabilities property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot, creating it on first access.
     */
    public List<Object> getExtendedCapabilities() {
        // Never returns null: the list is created on first access and returned live, so callers
        // add to it directly. There is no setter.
        if (extendedCapabilities == null) {
            extendedCapabilities = new ArrayList<>();
        }
        return this.extendedCapabilities;
    }

}
