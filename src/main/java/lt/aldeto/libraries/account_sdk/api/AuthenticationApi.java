/*
 * Retrofit declarations for the token endpoint: both calls POST form-encoded fields to
 * /oauth2/token with a fixed Basic Authorization header and parse the reply as AccountModel.
 */
package lt.aldeto.libraries.account_sdk.api;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.FieldMap;

public interface AuthenticationApi {

    /**
     * login sends exactly the form fields the caller puts in the map, so the caller supplies the
     * grant type and the credentials.
     */
    @Headers("Authorization: Basic from xml=")
    @POST("/oauth2/token")
    @FormUrlEncoded
    Call<AccountModel> login(@FieldMap Map<String, String> rawRequests);

    /**
     * Sends only refresh_token and grant_type; the caller chooses the grant type string.
     */
    @Headers("Authorization: Basic from xml=")
    @POST("/oauth2/token")
    @FormUrlEncoded
    Call<AccountModel> refreshToken(@Field("refresh_token") String refreshToken, @Field("grant_type") String grantType);
}
