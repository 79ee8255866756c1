package lt.bratero.fieldsareameasure.notifications;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.regex.Pattern;

import lt.aldeto.libraries.notificationcontroller.NotificationController;
import lt.aldeto.libraries.notificationcontroller.NotificationControllerSettings;
import lt.bratero.fieldsareameasure.views.activities.NotificationDetailsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AldetoNotificationHelper {
    /* Static fields, final strings and predetermined values */
    /**
     * A debugging tag identifying entries from sources belonging to this class.
     */
    public static final String TAG = AldetoNotificationHelper.class.getSimpleName();

    /* Public static methods and helpers */

    /**
     * A public utility method that may accept a {@link  JSONObject} received from the remote source and parse the needed
     * intent arguments from it. An empty array will be returned in case the argument JSON Array could not be resolved.
     * (Or it was explicitly null in the source object). In case the JSON Object is null, an exception is thrown (can not parse a null object...).
     *
     * @param container The JSON Object that, with a good probability contains an array of arguments for the associated notification.
     * @return An array of Strings which represent parsed arguments received by the notification associated with the provided JSON Object.
     */
    public static String[] getArgumentsFromNotificationData(JSONObject container) throws JSONException {
        // Null when the arguments are missing
        final JSONArray argumentArray = container.optJSONArray("term-args");

        // Assign the size of the array for the local array
        int size = 0;
        // A missing "term-args" key, or a value that is not an array, gives an empty array rather
        // than null. A null container throws NullPointerException.
        if (argumentArray != null) {
            size = argumentArray.length();
        }

        final String[] result = new String[size];

        // Copy every argument into the local array
        for (int i = 0; i < size; i++) {
            result[i] = argumentArray.getString(i);
        }

        return result;
    }

    public static NotificationController getControllerWithProjectSettings(Context context) {
        // A new controller is built on every call; the receiver caches its own copy. The list
        // intent is set as the settings' fallback open intent.
        final NotificationControllerSettings aldetoSettings = NotificationControllerSettings.buildNewSettings()
                .setFallbackNotificationOpenIntent(createNotificationListIntent(context))
                .setDeliveryLimitFlags(5)
                .build();

        return NotificationController.with(context).useSettings(aldetoSettings);
    }

    public static Intent createNotificationListIntent(Context context) {
        final Intent detailsIntent = new Intent(context, NotificationDetailsActivity.class);
        detailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        detailsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return detailsIntent;
    }

    public static String getArgument(String[] arguments, int index) {

        if (validateArgument(arguments, index)) {
            return arguments[index];
        }

        return null;
    }

    public static boolean validateArgument(String[] arguments, int index) {
        // This is true only for a non-null array, an index below its length and a non-empty
        // element. For {"a", ""}, index 0 is valid, while index 1 (empty) and index 2 (out of
        // range) are not. A negative index throws ArrayIndexOutOfBoundsException.
        return !(arguments == null || arguments.length <= 0) && (arguments.length >= (index + 1)) && !(TextUtils.isEmpty(arguments[index]));
    }

    public static String getArgument(String[] arguments, int index, String defaultValue) {

        final String result = getArgument(arguments, index);
        // Null and empty results both give the default.
        return (TextUtils.isEmpty(result) ? defaultValue : result);
    }

    public static String[] convertToArray(String composite, String delimiter) {
        // The delimiter is quoted because "|" is a regex metacharacter; unquoted, split would
        // break between every character. Split drops trailing empty parts: "a|b|" gives {"a",
        // "b"}, and "" gives {""}. The composite must not be null.
        return composite.trim().split(Pattern.quote(delimiter));
    }

    public static String convertToString(String[] arguments, String delimiter) {

        boolean isFirst = true;
        final StringBuilder builder = new StringBuilder();
        for (String element : arguments) {

            if (isFirst) {
                isFirst = false;
            } else {
                builder.append(delimiter);
            }

            // {"a", "b"} gives "a|b", and an empty array gives "". A null element is written as
            // "null". Trailing empty elements do not survive a round trip through convertToArray.
            builder.append(element);
        }

        return builder.toString();
    }
}
