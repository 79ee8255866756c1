/*
 * Declares Retrofit endpoints for registering the user and for fetching user info; each sends only
 * its fixed Authorization header. registerSync and register map to the same GET /register request
 * and differ only in name. The Rx variants return Observables of Response, so status codes stay
 * visible, and user info is parsed into FAMUserInfo.
 */
package lt.bratero.aldeto_api.api.api_interface;

import io.reactivex.Observable;

import lt.bratero.aldeto_api.api.models.fam.FAMUserInfo;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface FamUserService {
    @Headers("Authorization: Bearer token")
    @GET("/register")
    Call<ResponseBody> registerSync();

    @Headers("Authorization: Bearer token")
    @GET("/register")
    Call<ResponseBody> register();

    @Headers("Authorization: Bearer token")
    @GET("/register")
    Observable<Response<ResponseBody>> registerRx();

    @Headers("Authorization: Bearer token")
    @GET("/user-info")
    Call<FAMUserInfo> getUserInfo();

    @Headers("Authorization: Bearer token")
    @GET("/user-info")
    Observable<Response<FAMUserInfo>> getUserInfoRx();
}
