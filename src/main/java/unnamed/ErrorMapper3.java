/*
 * Turns account-task failures and HTTP status codes into displayable error states: an AlertMessage
 * carrying a resource id, a MessageResult carrying text, or a ConcatParts joining both.
 * fromBasicFailure passes the code and response body to createHttpError. fromFailure dispatches on
 * the failure subtype: IO failures get a fixed alert, and the six listed subtypes become
 * "impossible" messages. Exception, Basic and Connection failures are only logged and yield null.
 */
package unnamed;

import lt.aldeto.libraries.account_sdk.FaTaskResult;

public abstract class ErrorMapper3 {

    public static AuthState createHttpError(int code, String response) {
        ConcatParts error;
        switch (code) {
            // Codes 400 and 500 pair an alert with the raw response wrapped in square brackets.
            case 400:
                error = new ConcatParts(ArrayLists.toList(new ProductResult[] { (ProductResult) (new AlertMessage(2132018266)), (ProductResult) (new MessageResult(ComposerUtils.concat("[", response, "]"))) }));
                return (AuthState) error;
            case 401:
                return (AuthState) (new AlertMessage(2132018267));
            case 403:
                return (AuthState) (new AlertMessage(2132018268));
            case 404:
                return (AuthState) (new AlertMessage(2132018269));
            // Codes 408 and 504 share one alert id.
            case 408:
                return (AuthState) (new AlertMessage(2132018275));
            case 500:
                ConcatParts serverError = new ConcatParts(ArrayLists.toList(new ProductResult[] { (ProductResult) (new AlertMessage(2132018270)), (ProductResult) (new MessageResult(ComposerUtils.concat("[", response, "]"))) }));
                return (AuthState) serverError;
            case 504:
                return (AuthState) (new AlertMessage(2132018275));
            // Unlisted codes show the response text itself, or an empty message when the response
            // is null.
            default:
                String result = null;
                if (response != null) {
                    result = response;
                }
                if (result == null) {
                    result = "";
                }

                return (AuthState) (new MessageResult(result));
        }
    }

    /**
     * Joins the error type name and the caller's description into one text part, then appends a
     * fixed alert after it.
     */
    public static ConcatParts createImpossibleError(String errorType, String myDescription) {
        ConcatParts error = new ConcatParts(ArrayLists.toList(new ProductResult[] { (ProductResult) (new MessageResult(StringBuilders.concat("Impossible error: \"", errorType, "", myDescription, ". "))), (ProductResult) (new AlertMessage(2132017717)) }));
        return error;
    }

    public static AuthState fromBasicFailure(FaTaskResult.Failure.Basic basicFailure) {
        int code = basicFailure.getCode();
        String errorResponse = basicFailure.getErrorResponse();
        return createHttpError(code, errorResponse);
    }

    public static AuthState fromFailure(FaTaskResult.Failure failure, String myDescription) {
        // IO failures ignore myDescription and return a single alert.
        if (failure instanceof FaTaskResult.Failure.IOException) {
            return new AlertMessage(2132017554);
        }
        if (failure instanceof FaTaskResult.Failure.BadCredentials) {
            return createImpossibleError("BadCredentials", myDescription);
        }
        if (failure instanceof FaTaskResult.Failure.BadRefreshToken) {
            return createImpossibleError("BadRefreshToken", myDescription);
        }
        if (failure instanceof FaTaskResult.Failure.EmailNotFound) {
            return createImpossibleError("EmailNotFound", myDescription);
        }
        if (failure instanceof FaTaskResult.Failure.ErrorParsing) {
            return createImpossibleError("ErrorParsing", myDescription);
        }
        if (failure instanceof FaTaskResult.Failure.NoActiveSession) {
            return createImpossibleError("NoActiveSession", myDescription);
        }
        if (failure instanceof FaTaskResult.Failure.RegistrationValidation) {
            return createImpossibleError("RegistrationValidation", myDescription);
        }
        // For these three kinds only a log line is written, and the caller receives null.
        String m;
        if (failure instanceof FaTaskResult.Failure.Exception) {
            m = "FaTaskResult.Failure.Exception - is not an impossible error.";
            RealmLog2.log(m);
        } else if (failure instanceof FaTaskResult.Failure.Basic) {
            m = "FaTaskResult.Failure.Basic - is not an impossible error.";
            RealmLog2.log(m);
        } else if (failure instanceof FaTaskResult.Failure.Connection) {
            m = "FaTaskResult.Failure.Connection - is not an impossible error.";
            RealmLog2.log(m);
        } else {
            // Unknown subtypes go to throwUnsupported; if that call returns, null is returned as
            // well.
            MixedRoleAdapter.throwUnsupported();
        }

        return null;
    }
}
