/*
 * Declares the Retrofit endpoints for the subscription resource. POST creates a subscription from
 * an AddSubscriptionRequest, and GET lists the current ones. Each operation comes in two forms: a
 * Call that the caller executes or enqueues, and an RxJava Observable. Every method sends the
 * fixed headers written in its annotation.
 */
package lt.bratero.fieldsareameasure.api.aldeto_api.api.api_interface;

import io.reactivex.Observable;

import java.util.List;

import lt.bratero.fieldsareameasure.api.aldeto_api.api.models.billing.AddSubscriptionRequest;
import lt.bratero.fieldsareameasure.api.aldeto_api.api.models.billing.AddSubscriptionResponse;
import lt.bratero.fieldsareameasure.api.aldeto_api.api.models.billing.SubscriptionModel;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface FamBillingService {

    /**
     * A Call can run only once, so clone it to retry. The leading slash resolves the path against
     * the host of the base URL and drops any path the base URL has.
     */
    @Headers({
            "Accept: application/json",
            "Content-type: application/json; charset=utf-8",
            "build-version: fam-android-app=176",
            "Authorization: Bearer token"
    })
    @POST("/subscription")
    Call<AddSubscriptionResponse> addSubscription(@Body AddSubscriptionRequest request);

    /**
     * Wrapping the result in Response makes the Observable emit non-2xx replies as values rather
     * than as errors, so callers must check isSuccessful.
     */
    @Headers({
            "Accept: application/json",
            "Content-type: application/json; charset=utf-8",
            "build-version: fam-android-app=176",
            "Authorization: Bearer token"
    })
    @POST("/subscription")
    Observable<Response<AddSubscriptionResponse>> addSubscriptionRx(@Body AddSubscriptionRequest request);


    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "build-version: fam-android-app=176",
            "Authorization: Bearer token"
    })
    @GET("/subscription")
    Call<List<SubscriptionModel>> getSubscriptions();


    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "build-version: fam-android-app=176",
            "Authorization: Bearer token"
    })
    @GET("/subscription")
    Observable<Response<List<SubscriptionModel>>> getSubscriptionsRx();

}
