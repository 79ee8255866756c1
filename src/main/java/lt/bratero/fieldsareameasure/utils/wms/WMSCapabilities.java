package lt.bratero.fieldsareameasure.utils.wms;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

/**
 * The root of a WMS GetCapabilities document: WMS_Capabilities in 1.3.x, WMT_MS_Capabilities in
 * 1.1.x. The root name is not checked when reading, so both map here.
 */
@JsonPropertyOrder({
    "capability"
})
@JacksonXmlRootElement(localName = "WMS_Capabilities")
public class WMSCapabilities {

    @JacksonXmlProperty(localName = "Capability")
    protected Capability capability;
    @JacksonXmlProperty(isAttribute = true, localName = "version")
    protected String version;

    public Capability getCapability() {
        return capability;
    }

    public void setCapability(Capability value) {
        this.capability = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }
}
