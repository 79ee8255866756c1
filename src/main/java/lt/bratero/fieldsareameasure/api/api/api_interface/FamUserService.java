/*
 * Retrofit interface for account calls: registration, user info, forgot-password, and three kinds
 * of password change. Most replies come back as raw ResponseBody for the caller to parse, and only
 * user-info maps to FAMUserInfo. The register, user-info and changePasswordRegular calls carry the
 * fixed Authorization header. changePasswordNew, forgotPassword and changePassword declare no
 * Authorization header.
 */
package lt.bratero.fieldsareameasure.api.api.api_interface;

import java.util.Map;

import lt.bratero.fieldsareameasure.api.api.models.fam.FAMUserInfo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import io.reactivex.Observable;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.Response;
import okhttp3.ResponseBody;
import retrofit2.http.Url;

public interface FamUserService {

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST()
    Call<ResponseBody> changePasswordNew(@Url String code, @FieldMap Map<String, String> data);

    @GET("/register")
    @Headers("Authorization: Bearer token")
    Call<ResponseBody> register();

    /**
     * Builds exactly the same request as register, and the two differ only in name.
     */
    @GET("/register")
    @Headers("Authorization: Bearer token")
    Call<ResponseBody> registerSync();

    @GET("/register")
    @Headers("Authorization: Bearer token")
    Observable<Response<ResponseBody>> registerRx();

    @FormUrlEncoded
    @POST("/request-forgot-password")
    Call<ResponseBody> forgotPassword(@Field("email") String email);

    @FormUrlEncoded
    @POST("/change-password")
    @Headers("Authorization: Bearer token")
    Call<ResponseBody> changePasswordRegular(@Field("password") String pass);

    /**
     * The token fills the {request} path segment, which Retrofit URL-encodes, and the map entries
     * become form fields.
     */
    @FormUrlEncoded
    @POST("/change-forgot-password/{request}")
    Call<ResponseBody> changePassword(@Path("request") String token, @FieldMap Map<String, String> data);

    @GET("/user-info")
    @Headers("Authorization: Bearer token")
    Call<FAMUserInfo> getUserInfo();

    @GET("/user-info")
    @Headers("Authorization: Bearer token")
    Observable<Response<FAMUserInfo>> getUserInfoRx();


}
