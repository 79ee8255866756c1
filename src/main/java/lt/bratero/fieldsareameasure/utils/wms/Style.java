package lt.bratero.fieldsareameasure.utils.wms;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

/**
 * The Style element: a style a layer can be drawn in. Nothing reads its content, so its children are skipped when parsing.
 */
@JacksonXmlRootElement(localName = "Style")
public class Style {
}
