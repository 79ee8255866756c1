/*
 * Retrofit declarations for the profile and delete-account endpoints where the Authorization
 * header is fixed at compile time by @Headers, whereas RawUserApi takes that header as a per-call
 * argument.
 */
package lt.aldeto.libraries.account_sdk.api;

import retrofit2.http.DELETE;
import retrofit2.Call;
import okhttp3.ResponseBody;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface AuthorizedUserApi {

    @GET("/profile-info")
    @Headers("Authorization: Bearer " + "from xml=")
    Call<ProfileInfoModel> getProfileInfo();

    /**
     * The profile is sent as the JSON-converted request body; the reply is kept unparsed as
     * ResponseBody.
     */
    @POST("/profile-info")
    @Headers("Authorization: Bearer " + "from xml=")
    Call<ResponseBody> setProfileInfo(@Body ProfileInfoModel profileInfo);

    /**
     * DELETE carries no body; the caller reads the result from the raw ResponseBody.
     */
    @DELETE("/delete-account")
    @Headers("Authorization: Bearer " + "from xml=")
    Call<ResponseBody> deleteAccount();
}
