/*
 * Wraps the user and billing services behind a static instance whose read methods combine request
 * sharing with a short in-memory cache. The constructor builds one observable per read request;
 * each runs on the io scheduler, delivers on the main thread, starts 10 ms after subscription and
 * is shared, so callers arriving together get one network call. getSubscriptions, getUserInfo and
 * register return a cached response younger than five seconds at once, otherwise subscribe and
 * store the response with its arrival time. init must run before getIns, and ApiConfig.init before
 * init, because the Retrofit client takes its base URL from ApiConfig.
 */
package lt.bratero.aldeto_api;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lt.bratero.aldeto_api.api.api_interface.FamBillingService;
import lt.bratero.aldeto_api.api.api_interface.FamUserService;
import lt.bratero.aldeto_api.api.models.billing.AddSubscriptionRequest;
import lt.bratero.aldeto_api.api.models.billing.AddSubscriptionResponse;
import lt.bratero.aldeto_api.api.models.billing.SubscriptionModel;
import lt.bratero.aldeto_api.api.models.fam.FAMUserInfo;
import lt.bratero.aldeto_api.interfaces.ReturnInterface;

import okhttp3.Interceptor;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * This class sends the data from RX api
 * To get DATA :
 * 1.send request in any place in the app
 * 2. get it in one place
 * Responses are shared between subscribers and cached in memory for a short time.
 *
 */
public class FamRxAPI {
    private static final String TAG = "FamAPI";
    /**
     * Cache age limit: a response stored at t=1000 ms is still served at 5999 ms (age 4999 < 5000)
     * but refetched at 6000 ms.
     */
    private static final long REQUEST_MEM_CACHE_LIFE_MS = 5000;
    /**
     * Delays the network call, so callers subscribing within this window join the same shared
     * request.
     */
    private static final long REQUEST_DELAY_MS = 10;
    private static FamRxAPI famAPI = null;
    private FamBillingService famBillingService;

    private Observable<Response<ResponseBody>> registerObservable;
    private Observable<Response<FAMUserInfo>> userInfoObservable;
    private Observable<Response<List<SubscriptionModel>>> subscriptionsRx;


    /**
     * Each pair holds the storage time in milliseconds and the response; null until the first
     * response arrives.
     */
    private Pair<Long, Response<List<SubscriptionModel>>> subscriptionsMemCache;
    private Pair<Long, Response<ResponseBody>> registerMemCache;
    private Pair<Long, Response<FAMUserInfo>> userInfoMemCache;


    private <T> Pair<Long, T> createCachePair(T t){
        return new Pair<>(System.currentTimeMillis(), t);
    }

    /**
     * Returns an instance
     */
    public static FamRxAPI getIns() {
        if (famAPI == null) {
            throw new ExceptionInInitializerError("First do FamAPI.init() in Application class.");
        }
        return famAPI;
    }

    public static void init(Context context, @Nullable List<Interceptor> interceptorList) {
        famAPI = new FamRxAPI(context, interceptorList);
    }


    public FamRxAPI(Context context, @Nullable List<Interceptor> interceptorList) {
        if (interceptorList == null) interceptorList = new ArrayList<>();

        Retrofit retrofit = ApiHandler.getRetrofit(context, interceptorList);

        FamUserService familyApiService = retrofit.create(FamUserService.class);


        // After a shared request completes, share() drops its upstream, so the next subscriber
        // starts a new call; the memory caches bridge that gap. Here the inner share() multicasts
        // the raw call only to this one chain, while the outer one is what callers join.
        registerObservable = familyApiService.registerRx()
                .share()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).delaySubscription(REQUEST_DELAY_MS, TimeUnit.MILLISECONDS, Schedulers.io())
                .share();
        userInfoObservable = familyApiService.getUserInfoRx()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).delaySubscription(REQUEST_DELAY_MS, TimeUnit.MILLISECONDS, Schedulers.io())
                .share();


        famBillingService = retrofit.create(FamBillingService.class);

        subscriptionsRx = famBillingService.getSubscriptionsRx()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).delaySubscription(REQUEST_DELAY_MS, TimeUnit.MILLISECONDS, Schedulers.io())
                .share();
    }

    /**
     * Null means nothing cached yet; otherwise valid only while the age stays under
     * REQUEST_MEM_CACHE_LIFE_MS.
     */
    private <T> boolean isValidCache(Pair<Long, T> pair){
        if(pair == null) return false;

        if(System.currentTimeMillis() - pair.first < REQUEST_MEM_CACHE_LIFE_MS){
            return true;
        }

        return false;
    }

    /**
     * A response whose body reads a copy of the bytes Retrofit has already buffered, so the shared
     * and cached response stays unread for the next caller.
     */
    private static Response<ResponseBody> copyOf(Response<ResponseBody> response) {
        // Error replies carry their bytes in errorBody, so the matching body is chosen; with no
        // body the response is returned as is.
        ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
        if (body == null) return response;
        // clone() copies the buffered bytes, so reading the copy leaves the cached response's
        // buffer full; content type and length carry over.
        ResponseBody copy = ResponseBody.create(body.contentType(), body.contentLength(), body.source().getBuffer().clone());
        // The raw response keeps status code and headers, and the success or error shape matches
        // the input.
        return response.isSuccessful() ? Response.success(copy, response.raw()) : Response.error(copy, response.raw());
    }









    //region requests
    public void addSubscription(Context context, String productId, String token, final ReturnInterface<Response<AddSubscriptionResponse>> callback) {
        // The request names the androidpublisher service and this app's package name together with
        // the given product ID and token.
        AddSubscriptionRequest addSubscription = new AddSubscriptionRequest("androidpublisher", context.getPackageName(), productId, token);

        // Not shared and not cached: each call sends its own request, and the result arrives on
        // the main thread.
        famBillingService.addSubscriptionRx(addSubscription)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<AddSubscriptionResponse>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull Response<AddSubscriptionResponse> addSubscriptionResponseResponse) {
                callback.onReturn(addSubscriptionResponseResponse);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getSubscriptions(final ReturnInterface<Response<List<SubscriptionModel>>> callback) {
        // A cache hit calls back synchronously on the calling thread; a miss calls back later on
        // the main thread.
        if(isValidCache(subscriptionsMemCache)) {
            callback.onReturn(subscriptionsMemCache.second);
        } else  {
            subscriptionsRx.subscribe(new Observer<Response<List<SubscriptionModel>>>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                }

                @Override
                public void onNext(@NonNull Response<List<SubscriptionModel>> subscriptionListResponse) {
                    callback.onReturn(subscriptionListResponse);
                    // Any response is cached, including a non-2xx one, and the timestamp is taken
                    // after the callback runs.
                    subscriptionsMemCache = createCachePair(subscriptionListResponse);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // Errors are not cached, so a later call sends a new request.
                    callback.onError(e);
                }

                @Override
                public void onComplete() {

                }
            });
        }


    }

    public void getUserInfo(final ReturnInterface<Response<FAMUserInfo>> callback) {
        if(isValidCache(userInfoMemCache)) {
            // All callers within the cache period receive the same response object.
            callback.onReturn(userInfoMemCache.second);
        }else {

            userInfoObservable.subscribe(new Observer<Response<FAMUserInfo>>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                }

                @Override
                public void onNext(@NonNull Response<FAMUserInfo> userInfoResponse) {
                    callback.onReturn(userInfoResponse);
                    userInfoMemCache = createCachePair(userInfoResponse);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    callback.onError(e);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }


    public void register(final ReturnInterface<Response<ResponseBody>> callback) {
        if(isValidCache(registerMemCache)) {
            // Each hit gets its own copy, so several callers can each read the body in full.
            callback.onReturn(copyOf(registerMemCache.second));
        } else {
            registerObservable.subscribe(new Observer<Response<ResponseBody>>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                }

                @Override
                public void onNext(@NonNull Response<ResponseBody> subscriptionListResponse) {
                    // With sharing, every waiting caller's onNext gets the same response, each
                    // hands out its own copy, and the uncopied response goes to the cache.
                    callback.onReturn(copyOf(subscriptionListResponse));
                    registerMemCache = createCachePair(subscriptionListResponse);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    callback.onError(e);
                }

                @Override
                public void onComplete() {

                }
            });
        }

    }

    //endregion
}
