/*
 * Retrofit declarations for account endpoints whose Authorization header, where there is one, is
 * passed in on each call rather than fixed by an annotation. Register and password reset send only
 * a request body and no Authorization header. Every reply except getProfileInfo is returned
 * unparsed as ResponseBody.
 */
package lt.aldeto.libraries.account_sdk.api;

import lt.aldeto.libraries.account_sdk.use_case.register.RegisterModel;
import lt.aldeto.libraries.account_sdk.use_case.reset_password.ResetPasswordModel;

import retrofit2.http.DELETE;
import retrofit2.Call;
import okhttp3.ResponseBody;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.GET;

public interface RawUserApi {

    /**
     * Registration sends no Authorization header, since the RegisterModel body is the only input.
     */
    @POST("/register")
    Call<ResponseBody> register(@Body RegisterModel registerModel);

    /**
     * The header value is sent exactly as passed, so the caller must include the scheme prefix,
     * for example "Bearer " followed by the token.
     */
    @GET("/profile-info")
    Call<ProfileInfoModel> getProfileInfo(@Header("Authorization") String authorization);

    /**
     * Same header rule as getProfileInfo; the profile goes out as the request body.
     */
    @POST("/profile-info")
    Call<ResponseBody> setProfileInfo(@Header("Authorization") String authorization, @Body ProfileInfoModel profileInfo);

    /**
     * Needs no Authorization header, so a password reset can be requested without a token.
     */
    @POST("/request-password-reset")
    Call<ResponseBody> resetPassword(@Body ResetPasswordModel resetPasswordModel);

    @DELETE("/delete-account")
    Call<ResponseBody> deleteAccount(@Header("Authorization") String authorization);
}
