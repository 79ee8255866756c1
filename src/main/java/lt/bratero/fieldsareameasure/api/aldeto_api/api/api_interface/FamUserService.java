/*
 * Declares the Retrofit endpoints for registration and user info. Each one is a GET carrying only
 * the fixed build-version and Authorization headers, and each is offered as a Call or an
 * Observable variant.
 */
package lt.bratero.fieldsareameasure.api.aldeto_api.api.api_interface;

import io.reactivex.Observable;

import lt.bratero.fieldsareameasure.api.aldeto_api.api.models.fam.FAMUserInfo;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface FamUserService {

    @GET("/register")
    @Headers({
            "build-version: fam-android-app=176",
            "Authorization: Bearer token"
    })
    Call<ResponseBody> register();

    /**
     * Sends exactly the same request as register; the two differ only in name.
     */
    @GET("/register")
    @Headers({
            "build-version: fam-android-app=176",
            "Authorization: Bearer token"
    })
    Call<ResponseBody> registerSync();

    /**
     * The Response wrapper makes HTTP error replies arrive as emitted values instead of Observable
     * errors.
     */
    @GET("/register")
    @Headers({
            "build-version: fam-android-app=176",
            "Authorization: Bearer token"
    })
    Observable<Response<ResponseBody>> registerRx();


    /**
     * The reply body is turned into FAMUserInfo by whichever converter the Retrofit instance has.
     */
    @GET("/user-info")
    @Headers({
            "build-version: fam-android-app=176",
            "Authorization: Bearer token"
    })
    Call<FAMUserInfo> getUserInfo();


    @GET("/user-info")
    @Headers({
            "build-version: fam-android-app=176",
            "Authorization: Bearer token"
    })
    Observable<Response<FAMUserInfo>> getUserInfoRx();
}
