package lt.bratero.fieldsareameasure.utils.wms;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

/**
 * The KeywordList element: the keywords of a layer. Nothing reads its content, so its children are skipped when parsing.
 */
@JacksonXmlRootElement(localName = "KeywordList")
public class KeywordList {
}
