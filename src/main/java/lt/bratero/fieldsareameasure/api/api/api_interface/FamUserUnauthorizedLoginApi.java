/*
 * Retrofit interface for the subscription, register and user-info endpoints in which each method
 * takes the Authorization header value as an argument instead of a fixed annotation. Retrofit
 * sends the string exactly as given, so the caller must pass the complete header value, and a null
 * argument leaves the header out.
 */
package lt.bratero.fieldsareameasure.api.api.api_interface;

import java.util.List;

import lt.bratero.fieldsareameasure.api.api.models.billing.AddSubscriptionRequest;
import lt.bratero.fieldsareameasure.api.api.models.billing.AddSubscriptionResponse;
import lt.bratero.fieldsareameasure.api.aldeto_api.api.models.billing.SubscriptionModel;
import lt.bratero.fieldsareameasure.api.api.models.fam.FAMUserInfo;

import retrofit2.http.Body;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import okhttp3.ResponseBody;

public interface FamUserUnauthorizedLoginApi {

    @Headers({
            "Accept: application/json",
            "Content-type: application/json; charset=utf-8",
    })
    @POST("/subscription")
    Call<AddSubscriptionResponse> addSubscription(@Header("Authorization") String authorization, @Body AddSubscriptionRequest request);



    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
    })
    @GET("/subscription")
    Call<List<SubscriptionModel>> getSubscriptions(@Header("Authorization") String authorization);



    /**
     * Unlike the two JSON calls above, register and user-info declare no Accept or Content-Type
     * header.
     */
    @GET("/register")
    Call<ResponseBody> register(@Header("Authorization") String authorization);

    @GET("/user-info")
    Call<FAMUserInfo> getUserInfo(@Header("Authorization") String authorization);

}
