/*
 * Retrofit interface for POST /synchronize: the caller builds the RequestBody and parses the raw
 * ResponseBody itself, and the Authorization header is fixed by annotation.
 */
package lt.bratero.fieldsareameasure.api.api.api_interface;

import retrofit2.http.Body;
import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface FamSyncService {

    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "Authorization: Bearer token"
    })
    @POST("/synchronize")
    Call<ResponseBody> postSyncData(@Body RequestBody body);

}
