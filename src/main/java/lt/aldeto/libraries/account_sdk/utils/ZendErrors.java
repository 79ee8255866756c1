/*
 * Turns a validation-error JSON response into a map from field name to the list of error keys
 * reported for that field. It drops the standard problem-detail members first, so that only
 * per-field objects remain. The constants name the error-key strings, for callers that compare
 * them against the lists that parse returns. parse itself never reads these constants.
 */
package lt.aldeto.libraries.account_sdk.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZendErrors {
    private final static String TAG = "ZendErrors";

    /**
     * Plain string keys for comparing against the entries in parse's lists; nothing here validates
     * that a response uses only these keys.
     */
    public static final String NO_OBJECT_FOUND = "noObjectFound";
    public static final String OBJECT_FOUND = "objectFound";
    public static final String OBJECT_NOT_UNIQUE = "objectNotUnique";
    public static final String STRING_LENGTH_INVALID = "stringLengthInvalid";
    public static final String STRING_LENGTH_TOO_LONG = "stringLengthTooLong";
    public static final String STRING_LENGTH_TOO_SHORT = "stringLengthTooShort";
    public static final String EMAIL_ADDRESS_DOT_ATOM = "emailAddressDotAtom";
    public static final String EMAIL_ADDRESS_INVALID = "emailAddressInvalid";
    public static final String EMAIL_ADDRESS_INVALID_FORMAT = "emailAddressInvalidFormat";
    public static final String EMAIL_ADDRESS_INVALID_HOSTNAME = "emailAddressInvalidHostname";
    public static final String EMAIL_ADDRESS_INVALID_LOCAL_PART = "emailAddressInvalidLocalPart";
    public static final String EMAIL_ADDRESS_INVALID_MX_RECORD = "emailAddressInvalidMxRecord";
    public static final String EMAIL_ADDRESS_LENGTH_EXCEEDED = "emailAddressLengthExceeded";
    public static final String EMAIL_ADDRESS_QUOTEDSTRING = "emailAddressQuotedString";
    public static final String EMAIL_ADDRESS_INVALID_SEGMENT = "emailAddressInvalidSegment";
    public static final String CALLBACK_VALUE = "callbackValue";
    public static final String CALLBACK_INVALID = "callbackInvalid";
    public static final String REGEX_ERROROUS = "regexErrorous";
    public static final String REGEX_INVALID = "regexInvalid";
    public static final String REGEX_NOT_MATCH = "regexNotMatch";
    public static final String URI_INVALID = "uriInvalid";
    public static final String NOT_URI = "notUri";
    public static final String NOT_IN_ARRAY = "notInArray";
    public static final String NOT_EMPTY_INVALID = "notEmptyInvalid";
    public static final String IS_EMPTY = "isEmpty";


    /**
     * Example: {"title":"x","status":422,"email":{"isEmpty":"m1","emailAddressInvalid":"m2"}}
     * yields {"email":["isEmpty","emailAddressInvalid"]}, with the message texts dropped.
     */
    public static Map<String, List<String>> parse(String errors) throws JSONException {
        // A HashMap keeps no field order, so callers must look fields up by name.
        final HashMap<String, List<String>> result = new HashMap<>();
        // Throws JSONException when the text is not a JSON object, and no partial map is returned.
        final JSONObject jsonObject = new JSONObject(errors);

        // These four members are removed before iterating; without this, getJSONObject would throw
        // on "status" or "title" because they are not objects.
        jsonObject.remove("type");
        jsonObject.remove("title");
        jsonObject.remove("status");
        jsonObject.remove("detail");

        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            final String field = keys.next();
            // Logs the whole remaining object at debug level once per field, not just the current
            // field.
            Log.d(TAG, "parse: " + jsonObject.toString(2));
            final List<String> errorList = new ArrayList<>();
            // Any other top-level member whose value is not an object makes getJSONObject throw,
            // which aborts the whole parse.
            final JSONObject errorsJson = jsonObject.getJSONObject(field);
            Iterator<String> errorsIterator = errorsJson.keys();
            // The list order follows the inner JSONObject's key iterator.
            while (errorsIterator.hasNext()) {
                // Only the error keys are kept; the message strings they map to are discarded.
                errorList.add(errorsIterator.next());
            }
            // A field with an empty error object still appears in the map, with an empty list.
            result.put(field, errorList);
        }
        return result;
    }
}
