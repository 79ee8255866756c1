/*
 * Converts a server map of field names to error codes into InputError entries that carry a
 * localized field label and message. parseErrors picks the field key and label for each known
 * field name. handleError then runs every code of that field through parseErorrType and drops any
 * code that resolves to an empty string. All strings come from the ctx argument of each call.
 */
package lt.bratero.fieldsareameasure.views.activities.login;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lt.bratero.fieldsareameasure.R;

public class InvalidUserDataParser {

    Context ctx;

    public InvalidUserDataParser(Context context){
        this.ctx = context;
    }

    /**
     * Output order follows the map's key iteration order, and field names with no case are
     * ignored. For example, {locale: [stringLengthTooShort, other]} gives one entry: key country,
     * the country label, and the too-short text.
     */
    public List<InputError> parseErrors(Map<String, List<String>> errors, Context ctx){
        //locale : [..], country: [..]
        List<InputError> inputErrors = new ArrayList<>();
        for(String inputName : errors.keySet()){
            switch (inputName){
                case "firstName":
                    handleError(errors.get(inputName), ctx, "firstName", ctx.getString(R.string.g_first_name_label), inputErrors);
                    break;
                case "lastName":
                    handleError(errors.get(inputName), ctx, "lastName", ctx.getString(R.string.g_last_name_label), inputErrors);
                    break;
                case "username":
                    handleError(errors.get(inputName), ctx, "username", ctx.getString(R.string.login_login_name_label), inputErrors);
                    break;
                case "email":
                    handleError(errors.get(inputName), ctx, "email", ctx.getString(R.string.g_email_label), inputErrors);
                    break;
                case "country":
                // locale and country both report under the country key and label, so their
                // messages land on one field.
                case "locale":
                    handleError(errors.get(inputName), ctx, "country", ctx.getString(R.string.g_country_label), inputErrors);
                    break;
                case "password":
                    handleError(errors.get(inputName), ctx, "password", ctx.getString(R.string.g_password_label), inputErrors);
                    break;
            }
        }

        return inputErrors;
    }

    public void handleError(List<String> messages, Context ctx, String inputType,
                            String friendly, List<InputError> inputErrors){
        // A null list for a field adds nothing, and duplicate codes in the list add duplicate
        // entries.
        if(messages != null){
            for(String msg : messages){
                String errorType = parseErorrType(msg, ctx);
                // An empty result means the code was not recognised.
                if(!errorType.isEmpty()){
                    inputErrors.add(new InputError(inputType, friendly, errorType));
                }
            }
        }
    }

    public String parseErorrType(String errorType, Context ctx){
        // errorType must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (errorType){
            case("emailAddressInvalid"):
                return ctx.getString(R.string.emailAddressInvalid);
            case("emailAddressLengthExceeded"):
                return ctx.getString(R.string.emailAddressLengthExceeded);
            case("emailAddressInvalidHostname"):
                return ctx.getString(R.string.emailAddressInvalidHostname);
            case("emailAddressDotAtom"):
                return ctx.getString(R.string.emailAddressDotAtom);
            case("emailAddressQuotedString"):
                return ctx.getString(R.string.emailAddressQuotedString);
            case("emailAddressInvalidLocalPart"):
                return ctx.getString(R.string.emailAddressInvalidLocalPart);
            case("emailAddressInvalidSegment"):
                return ctx.getString(R.string.emailAddressInvalidSegment);
            case("stringLengthTooShort"):
                return ctx.getString(R.string.stringLengthTooShort);
            case("stringLengthTooLong"):
                return ctx.getString(R.string.stringLengthTooLong);
            case("stringLengthInvalid"):
                return ctx.getString(R.string.stringLengthInvalid);
            case("emailAddressInvalidFormat"):
                return ctx.getString(R.string.emailAddressInvalidFormat);
            case("emailAddressInvalidMxRecord"):
                return ctx.getString(R.string.emailAddressInvalidMxRecord);
            case("regexNotMatch"):
                return ctx.getString(R.string.regexNotMatch);
            // regexErrorous reuses the regexNotMatch text.
            case("regexErrorous"):
                return ctx.getString(R.string.regexNotMatch);
            case("objectFound"):
                return ctx.getString(R.string.objectFound);
            // Unknown codes return an empty string rather than null, which handleError uses as its
            // skip signal.
            default:
                return "";
        }
    }
}
