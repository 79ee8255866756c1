/*
 * Single-method contract that converts one object into another and may throw JSON, response-format
 * or data-parse exceptions.
 */
package unnamed;

import org.json.JSONException;

public interface JsonConverter {
    Object convert(Object obj) throws JSONException, ResponseFormatException, DataParseException;
}
