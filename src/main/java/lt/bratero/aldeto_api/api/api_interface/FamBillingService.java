/*
 * Declares the Retrofit endpoints for subscription billing: listing the user's subscriptions and
 * registering a purchase. Each endpoint comes both as a Call and as an RxJava Observable. The
 * Observable variants wrap the result in Response, so callers can check the status code, for
 * example with FamApiThrowable.from. Every method sends the fixed headers declared on it. The
 * paths begin with a slash, so Retrofit resolves them against the host root of the base URL rather
 * than its path.
 */
package lt.bratero.aldeto_api.api.api_interface;

import io.reactivex.Observable;

import java.util.List;

import lt.bratero.aldeto_api.api.models.billing.AddSubscriptionRequest;
import lt.bratero.aldeto_api.api.models.billing.AddSubscriptionResponse;
import lt.bratero.aldeto_api.api.models.billing.SubscriptionModel;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface FamBillingService {
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "Authorization: Bearer token"
    })
    @GET("/subscription")
    Call<List<SubscriptionModel>> getSubscriptions();

    @Headers({
            "Accept: application/json",
            "Content-type: application/json; charset=utf-8",
            "Authorization: Bearer token"
    })
    @POST("/subscription")
    Call<AddSubscriptionResponse> addSubscription(@Body AddSubscriptionRequest request);

    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "Authorization: Bearer token"
    })
    @GET("/subscription")
    Observable<Response<List<SubscriptionModel>>> getSubscriptionsRx();

    /**
     * The body is serialized from AddSubscriptionRequest, and the reply separates stored
     * subscriptions from errors.
     */
    @Headers({
            "Accept: application/json",
            "Content-type: application/json; charset=utf-8",
            "Authorization: Bearer token"
    })
    @POST("/subscription")
    Observable<Response<AddSubscriptionResponse>> addSubscriptionRx(@Body AddSubscriptionRequest request);

}
