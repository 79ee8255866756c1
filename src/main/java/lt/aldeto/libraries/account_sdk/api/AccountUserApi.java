/*
 * Retrofit definitions for reading and writing profile info. The "Bearer " header marks these
 * calls for AppRequestInterceptor, which replaces it with "Bearer " plus the current access token.
 */
package lt.aldeto.libraries.account_sdk.api;

import lt.aldeto.libraries.account_sdk.api.ProfileInfoModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AccountUserApi {

    @Headers({"Authorization: Bearer from xml="})
    @POST("/profile-info")
    Call<ResponseBody> setProfileInfo(@Body ProfileInfoModel model);

    @Headers({"Authorization: Bearer from xml="})
    @GET("/profile-info")
    Call<ProfileInfoModel> getProfileInfo();
}
