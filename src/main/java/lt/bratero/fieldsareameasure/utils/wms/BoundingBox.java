package lt.bratero.fieldsareameasure.utils.wms;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

/**
 * The BoundingBox element: the extent of a layer in one reference system. Nothing reads its content, so its children are skipped when parsing.
 */
@JacksonXmlRootElement(localName = "BoundingBox")
public class BoundingBox {
}
