/*
 * Turns a non-successful Retrofit response into a Throwable whose message is the raw error body
 * text.
 */
package lt.bratero.fieldsareameasure.api.execptions;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class FamApiThrowable extends Throwable {

    @Deprecated
    public FamApiThrowable() {
    }

    private FamApiThrowable(ResponseBody errorBody) throws IOException {
        super(errorBody.string());
    }

    public static <T> FamApiThrowable from(Response<T> response) throws IOException {
        int code = response.code();
        // Status 428 is treated like success, so from() yields null for both, and callers must
        // check for null before throwing.
        if (response.isSuccessful() || code == 428) {
            return null;
        }
        return new FamApiThrowable(response.errorBody());
    }
}
