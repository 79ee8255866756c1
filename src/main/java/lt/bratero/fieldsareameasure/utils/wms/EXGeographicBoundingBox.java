package lt.bratero.fieldsareameasure.utils.wms;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

/**
 * The EX_GeographicBoundingBox element: the geographic extent of a layer. Nothing reads its content, so its children are skipped when parsing.
 */
@JacksonXmlRootElement(localName = "EX_GeographicBoundingBox")
public class EXGeographicBoundingBox {
}
