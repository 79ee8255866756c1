/*
 * Turns network failures into user-facing text taken from string resources. failureToText is the
 * entry point. A thrown exception wins over the status code and goes through decodeThrowable,
 * which reduces it to one of the EXCEPTION_ codes. A bare status code goes straight to
 * decodeError. decodeError reads the small EXCEPTION_ codes and HTTP status codes in one switch,
 * which works because 0 to 7 never collide with 4xx or 5xx values. isRequestCompleted and
 * responseCode classify a status for callers without touching resources.
 */
package lt.bratero.fieldsareameasure.views.activities.login;

import android.content.Context;

import java.io.IOException;
import java.net.SocketTimeoutException;

import lt.aldeto.libraries.shape_import_android.exceptions.UnexpectedServerResponseException;
import lt.bratero.fieldsareameasure.R;

public class ErrorDecoder {

    //------------ Codes for non-request errors

    public static final int EXCEPTION_EMPTY = 0;
    //IO Exception
    public static final int EXCEPTION_IO = 1;
    //Request timeout
    public static final int EXCEPTION_TIMEOUT = 2;
    /**
     * EXCEPTION_SOCKET_TIMEOUT, EXCEPTION_CLIENT_PROTOCOL and EXCEPTION_NULL_OBJECT have no case
     * in decodeError, so they fall to the default generic text.
     */
    public static final int EXCEPTION_SOCKET_TIMEOUT = 3;
    public static final int EXCEPTION_CLIENT_PROTOCOL = 4;
    public static final int EXCEPTION_NULL_OBJECT = 5;
    public static final int EXCEPTION_PARSE_ERRROR = 6;
    public static final int EXCEPTION_SERVER_NOT_FOUND = 7;

    //------------ Codes for successful requests
    public static final int RESPONSE_EMPTY = 0;
    public static final int RESPONSE_OK = 200;
    public static final int RESPONSE_CREATED = 201;
    public static final int RESPONSE_ACCEPTED = 202;

    //------------ Codes for failed requests
    public static final int RESPONSE_BAD_REQUEST = 400;
    public static final int RESPONSE_UNAUTHORIZED = 401;
    public static final int RESPONSE_FORBIDDEN = 403;
    public static final int RESPONSE_PAGE_NOT_FOUND = 404;
    public static final int RESPONSE_INTERNAL_ERROR = 500;

    //------------ Internal codes
    public static final int REQUEST_DEMO_USER = 5001;


    /**
     * Any non-null exc is decoded and statusCode is then ignored, so (500, SocketTimeoutException)
     * yields the timeout text, not the 500 text.
     */
    public static String failureToText(Context cxt, int statusCode, Throwable exc) {
        if (exc != null) {
            return decodeThrowable(cxt, exc);
        }
        return decodeError(cxt,statusCode);
    }

    public static String decodeThrowable(Context cxt, Throwable exc) {
        // Its message is shown as it is, with no string-resource lookup.
        if (exc instanceof UnexpectedServerResponseException) {
            return exc.getMessage();
        } else if (exc instanceof SocketTimeoutException) {
            // SocketTimeoutException is itself an IOException, so this test must stay ahead of the
            // IOException branch, or timeouts would read as generic I/O errors.
            return decodeError(cxt, ErrorDecoder.EXCEPTION_TIMEOUT);
        } else if (exc instanceof IOException) {
            //DNS check
            if (exc.getMessage() != null && exc.getMessage().contains("No address associated with hostname")){
                // A failed hostname lookup is recognised only by this text inside the message; any
                // other IOException, or one with a null message, gets the I/O text.
                return decodeError(cxt, ErrorDecoder.EXCEPTION_SERVER_NOT_FOUND);
            } else {
                return decodeError(cxt, ErrorDecoder.EXCEPTION_IO);
            }
        }
        return decodeError(cxt, ErrorDecoder.EXCEPTION_EMPTY);
    }

    public static String decodeError(Context cxt, int statusCode) {
        String errorMsg;

        switch (statusCode) {
            case ErrorDecoder.EXCEPTION_EMPTY:
                return cxt.getString(R.string.network_error_other);
            case ErrorDecoder.EXCEPTION_IO:
                return cxt.getString(R.string.network_error_io);
            case ErrorDecoder.EXCEPTION_PARSE_ERRROR:
                return cxt.getString(R.string.network_error_parse);
            case ErrorDecoder.EXCEPTION_TIMEOUT:
                errorMsg = cxt.getString(R.string.network_error_timout);
                break;
            case ErrorDecoder.RESPONSE_BAD_REQUEST:
                errorMsg = cxt.getString(R.string.network_error_400);
                break;
            case ErrorDecoder.RESPONSE_UNAUTHORIZED:
                errorMsg = cxt.getString(R.string.network_error_401);
                break;
            case ErrorDecoder.RESPONSE_FORBIDDEN:
                errorMsg = cxt.getString(R.string.network_error_403);
                break;
            case ErrorDecoder.RESPONSE_PAGE_NOT_FOUND:
                errorMsg = cxt.getString(R.string.network_error_404);
                break;

            case ErrorDecoder.RESPONSE_INTERNAL_ERROR:
                errorMsg = cxt.getString(R.string.network_error_500);
                break;

            case ErrorDecoder.EXCEPTION_SERVER_NOT_FOUND:
                errorMsg = cxt.getString(R.string.network_error_no_internet);
                break;
            // Gateway timeout 504 and request timeout 408 share the text used for
            // EXCEPTION_TIMEOUT.
            case 504:
            case 408:
                errorMsg = cxt.getString(R.string.network_error_timout);
                break;
            default:
                errorMsg = cxt.getString(R.string.network_error_other);
                break;
        }
        return errorMsg;
    }

    public static boolean isRequestCompleted(int statusCode) {
        // This is a half-open range: 200 through 299 count as completed, and 300 does not.
        return statusCode >= 200 && statusCode < 300;
    }

    public static int responseCode(int statusCode, Throwable exc) {
        // Any 2xx with no exception collapses to 200, so 201 and 202 come back as RESPONSE_OK.
        if (statusCode >= 200 && statusCode < 300 && exc == null) {
            return ErrorDecoder.RESPONSE_OK;
        } else {
            // A status equal to RESPONSE_EMPTY (0) becomes EXCEPTION_IO (1) whatever exc is. Any
            // other value passes through unchanged, so (404, null) gives 404 and (200, exc) still
            // gives 200.
            return statusCode == ErrorDecoder.RESPONSE_EMPTY ? ErrorDecoder.EXCEPTION_IO : statusCode;
        }
    }
}
