/*
 * Base request that decodes a response body with the charset named in its headers, parses it as a
 * JSON object and pairs that object with cache data built from the same response.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonResponseParser extends RequestBase {
    @Override
    public final ParsedResponse parseResponse(final SegmentIntersector networkResponse) {
        String jsonString = null;
        ParsedResponse result;
        try {
            // segmentEnds carries the body bytes and intersectionPoints the header map.
            byte[] data = (byte[]) networkResponse.segmentEnds;
            Map headers = (Map) networkResponse.intersectionPoints;
            jsonString = new String(
                    data,
                    HeaderParsing.charsetOf(headers)
            );
            JSONObject responseJson = new JSONObject(jsonString);
            DownloadRecord cacheEntry = HeaderParsing.cacheEntryOf(networkResponse);
            result = new ParsedResponse(responseJson, cacheEntry, (byte) 10);
        } catch (UnsupportedEncodingException e) {
            // Decoding and parsing failures are both returned as a ParseError result instead of
            // being thrown, so callers inspect the result rather than catch.
            result = new ParsedResponse(new ParseError(e), (byte) 10);
        } catch (JSONException e) {
            result = new ParsedResponse(new ParseError(e), (byte) 10);
        }
        return result;
    }

    public JsonResponseParser(final String method, final String url, ResponseListener succeedListener, FailureListener errorListener) {
        super(method, url, succeedListener, errorListener);
    }
}
