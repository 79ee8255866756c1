package lt.bratero.fieldsareameasure.api.api.api_interface;

import java.util.Map;

import lt.bratero.fieldsareameasure.api.api.models.fam.FAMUserInfo;

import unnamed.Call;
import unnamed.Field;
import unnamed.FieldMap;
import unnamed.FormUrlEncoded;
import unnamed.GET;
import unnamed.Headers;
import unnamed.Observable;
import unnamed.POST;
import unnamed.Path;
import unnamed.Response;
import unnamed.ResponseBody;
import unnamed.Url;

public interface FamUserService {

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST()
    Call<ResponseBody> changePasswordNew(@Url String code, @FieldMap Map<String, String> data);

    /**
     * register and registerSync are declared identically and both return a Call.
     */
    @GET("/register")
    @Headers("Authorization: Bearer token")
    Call<ResponseBody> register();

    @GET("/register")
    @Headers("Authorization: Bearer token")
    Call<ResponseBody> registerSync();

    @GET("/register")
    @Headers("Authorization: Bearer token")
    Observable<Response<ResponseBody>> registerRx();

    /**
     * This call carries no Authorization header.
     */
    @FormUrlEncoded
    @POST("/request-forgot-password")
    Call<ResponseBody> forgotPassword(@Field("email") String email);

    @FormUrlEncoded
    @POST("/change-password")
    @Headers("Authorization: Bearer token")
    Call<ResponseBody> changePasswordRegular(@Field("password") String pass);

    /**
     * token fills the {request} path segment; the form fields come from data.
     */
    @FormUrlEncoded
    @POST("/change-forgot-password/{request}")
    Call<ResponseBody> changePassword(@Path("request") String token, @FieldMap Map<String, String> data);

    /**
     * Call and Rx variants hit the same endpoint with the same header.
     */
    @GET("/user-info")
    @Headers("Authorization: Bearer token")
    Call<FAMUserInfo> getUserInfo();

    @GET("/user-info")
    @Headers("Authorization: Bearer token")
    Observable<Response<FAMUserInfo>> getUserInfoRx();


}
