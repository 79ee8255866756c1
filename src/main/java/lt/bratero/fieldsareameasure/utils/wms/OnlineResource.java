/*
 * Holds the link of an OnlineResource element from a WMS capabilities document, read and written
 * through its href property.
 */
package lt.bratero.fieldsareameasure.utils.wms;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

/**
 * The OnlineResource element: a link given in its xlink:href attribute.
 */
@JacksonXmlRootElement(localName = "OnlineResource")
public class OnlineResource {

    /**
     * Matched by local name and the XLink namespace, so an xlink:href attribute fills it; with no
     * such attribute it stays null.
     */
    @JacksonXmlProperty(isAttribute = true, localName = "href", namespace = "http://www.w3.org/1999/xlink")
    protected String href;

    public String getHref() {
        return href;
    }

    public void setHref(String value) {
        this.href = value;
    }
}
