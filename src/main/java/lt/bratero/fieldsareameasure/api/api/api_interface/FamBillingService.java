/*
 * Retrofit interface for the subscription endpoint: POST /subscription sends an
 * AddSubscriptionRequest as JSON and reads an AddSubscriptionResponse, and GET /subscription reads
 * a list of SubscriptionModel. Each call is declared twice, once as a Call to execute or enqueue
 * and once as an RxJava Observable. Every method carries a fixed Authorization header from its
 * annotation and takes no token argument.
 */
package lt.bratero.fieldsareameasure.api.api.api_interface;

import java.util.List;

import lt.bratero.fieldsareameasure.api.api.models.billing.AddSubscriptionRequest;
import lt.bratero.fieldsareameasure.api.api.models.billing.AddSubscriptionResponse;
import lt.bratero.fieldsareameasure.api.aldeto_api.api.models.billing.SubscriptionModel;

import retrofit2.http.Body;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import io.reactivex.Observable;
import retrofit2.http.POST;
import retrofit2.Response;

public interface FamBillingService {

    @Headers({
            "Accept: application/json",
            "Content-type: application/json; charset=utf-8",
            "Authorization: Bearer token"
    })
    @POST("/subscription")
    Call<AddSubscriptionResponse> addSubscription(@Body AddSubscriptionRequest request);


    /**
     * Because the Observable wraps Response, a non-2xx reply is emitted as a value whose status
     * must be checked, and only network or conversion failures reach onError.
     */
    @Headers({
            "Accept: application/json",
            "Content-type: application/json; charset=utf-8",
            "Authorization: Bearer token"
    })
    @POST("/subscription")
    Observable<Response<AddSubscriptionResponse>> addSubscriptionRx(@Body AddSubscriptionRequest request);

    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "Authorization: Bearer token"
    })
    @GET("/subscription")
    Call<List<SubscriptionModel>> getSubscriptions();

    /**
     * Same Response wrapping as addSubscriptionRx, so error statuses arrive as emitted values.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "Authorization: Bearer token"
    })
    @GET("/subscription")
    Observable<Response<List<SubscriptionModel>>> getSubscriptionsRx();

}
