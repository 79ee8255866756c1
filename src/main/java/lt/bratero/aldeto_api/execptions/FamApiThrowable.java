/*
 * Turns a failed Retrofit response into a Throwable whose message is the raw error-body text. from
 * returns null, not an exception, for successful responses and for status 428. Callers must
 * therefore check for null before throwing the result or passing it on.
 */
package lt.bratero.aldeto_api.execptions;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class FamApiThrowable extends Throwable {
    /**
     * @deprecated Use {@link #from(Response)}.
     */
    @Deprecated
    public FamApiThrowable() {

    }

    public static <T> FamApiThrowable from(Response<T> response) throws IOException {
        if (response.isSuccessful() || response.code() == 428) {
            return null;
        }

        return new FamApiThrowable(response.errorBody());
    }

    /**
     * Reading the body with string() consumes it, so it cannot be read again afterwards, and an
     * I/O failure during the read propagates as IOException.
     */
    private FamApiThrowable(ResponseBody body) throws IOException {
        super(body.string());
    }
}
