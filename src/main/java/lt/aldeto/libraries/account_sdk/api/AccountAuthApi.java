/*
 * Retrofit definitions for the account endpoints that use client authentication: registration,
 * password reset, and the OAuth2 token endpoint used for both login and refresh. Each sends an
 * Authorization header beginning with "Basic ". AuthInterceptor detects that prefix and replaces
 * the header with the configured client credential.
 */
package lt.aldeto.libraries.account_sdk.api;

import java.util.Map;

import lt.aldeto.libraries.account_sdk.api.AccountModel;
import lt.aldeto.libraries.account_sdk.use_case.register.RegisterModel;
import lt.aldeto.libraries.account_sdk.api.models.ResetPasswordModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AccountAuthApi {

    @Headers({"Authorization: Basic from xml="})
    @POST("/register")
    Call<ResponseBody> register(@Body RegisterModel model);

    /**
     * login sends whatever form fields the map holds, while refreshToken fixes them to
     * refresh_token and grant_type on the same path.
     */
    @FormUrlEncoded
    @Headers({"Authorization: Basic from xml="})
    @POST("/oauth2/token")
    Call<AccountModel> login(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @Headers({"Authorization: Basic from xml="})
    @POST("/oauth2/token")
    Call<AccountModel> refreshToken(@Field("refresh_token") String refresh_token,
                                    @Field("grant_type") String grant_type);

    @Headers({"Authorization: Basic from xml="})
    @POST("/request-password-reset")
    Call<ResponseBody> resetPassword(@Body ResetPasswordModel model);
}
