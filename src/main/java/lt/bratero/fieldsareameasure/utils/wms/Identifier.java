package lt.bratero.fieldsareameasure.utils.wms;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

/**
 * The Identifier element: an authority's identifier of a layer. Nothing reads its content, so its children are skipped when parsing.
 */
@JacksonXmlRootElement(localName = "Identifier")
public class Identifier {
}
