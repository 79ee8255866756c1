package lt.bratero.fieldsareameasure.utils.wms;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Named ExceptionType to avoid clashing with java.lang.Exception; the XML root name stays
 * Exception.
 */
@JsonPropertyOrder({
    "format"
})
@JacksonXmlRootElement(localName = "Exception")
public class ExceptionType {

    // Unwrapped: each repeated Format element adds one string, in document order.
    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "Format")
    protected List<String> format;

    /**
     * Gets the value of the format property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot, creating it on first access.
     * 
     */
    public List<String> getFormat() {
        // Never returns null; the live list is created on first access and there is no setter.
        if (format == null) {
            format = new ArrayList<String>();
        }
        return this.format;
    }

}
