/*
 * Declares one Retrofit POST to /synchronize that takes a ready-built RequestBody and returns the
 * raw ResponseBody, so the caller handles both encoding and parsing of the sync payload.
 */
package lt.bratero.aldeto_api.api.api_interface;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface FamSyncService {
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "Authorization: Bearer token"
    })
    @POST("/synchronize")
    Call<ResponseBody> postSyncData(@Body RequestBody data);
}
