package lt.bratero.fieldsareameasure.api.aldeto_api.execptions;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Turns a failed Retrofit response into a throwable whose message is the text of the error body.
 */
public class FamApiThrowable extends Throwable {

    @Deprecated
    public FamApiThrowable(){

    }

    private FamApiThrowable(ResponseBody errorBody) throws IOException {
        super(errorBody.string());
    }

    public static <T> FamApiThrowable from(Response<T> response) throws IOException {
        // A 428 status is handled like success, so callers get null and must read null as no
        // error.
        if (response.isSuccessful() || response.code() == 428) {
            return null;
        }
        return new FamApiThrowable(response.errorBody());
    }
}
