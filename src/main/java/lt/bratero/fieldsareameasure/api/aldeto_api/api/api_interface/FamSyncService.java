/*
 * Declares one Retrofit endpoint that posts sync data to /synchronize with fixed headers and hands
 * back the raw reply.
 */
package lt.bratero.fieldsareameasure.api.aldeto_api.api.api_interface;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface FamSyncService {


    /**
     * A raw RequestBody bypasses converters, so the caller supplies encoded bytes and must close
     * the returned ResponseBody.
     */
    @POST("/synchronize")
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "build-version: fam-android-app=176",
            "Authorization: Bearer token"
    })
    Call<ResponseBody> postSyncData(@Body RequestBody data);
}
