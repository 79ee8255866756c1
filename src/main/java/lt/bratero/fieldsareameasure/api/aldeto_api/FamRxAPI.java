/*
 * Wraps the account user and billing endpoints in a process-wide singleton that merges concurrent
 * requests and briefly caches their responses. init builds the instance and must run before
 * getIns, which otherwise throws. The constructor builds shared observables for registration, user
 * info and subscriptions. Each getter first checks a five-second in-memory cache; on a miss it
 * subscribes to the shared observable, so concurrent callers ride one network request, and then
 * stores the response with its time. Live results and cache writes happen on the Android main
 * thread, and clearCache empties all three caches.
 */
package lt.bratero.fieldsareameasure.api.aldeto_api;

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

import lt.bratero.fieldsareameasure.api.aldeto_api.api.api_interface.FamBillingService;
import lt.bratero.fieldsareameasure.api.aldeto_api.api.api_interface.FamUserService;
import lt.bratero.fieldsareameasure.api.aldeto_api.api.models.billing.AddSubscriptionRequest;
import lt.bratero.fieldsareameasure.api.aldeto_api.api.models.billing.AddSubscriptionResponse;
import lt.bratero.fieldsareameasure.api.aldeto_api.api.models.billing.SubscriptionModel;
import lt.bratero.fieldsareameasure.api.aldeto_api.api.models.fam.FAMUserInfo;
import lt.bratero.fieldsareameasure.api.aldeto_api.interfaces.ReturnInterface;

import okhttp3.Interceptor;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

public class FamRxAPI {
    private static final String TAG = "FamAPI";

    /**
     * Each cache pairs the System.currentTimeMillis() time of storing with the response, and null
     * means nothing is cached.
     */
    private Pair<Long, Response<ResponseBody>> registerMemCache;
    private Pair<Long, Response<FAMUserInfo>> userInfoMemCache;
    private Pair<Long, Response<List<SubscriptionModel>>> subscriptionsMemCache;

    /**
     * These are built once in the constructor; while one request is in flight, further subscribers
     * get its result instead of starting another.
     */
    private Observable<Response<ResponseBody>> registerObservable;
    private Observable<Response<FAMUserInfo>> userInfoObservable;
    private FamBillingService famBillingService;
    private Observable<Response<List<SubscriptionModel>>> subscriptionsRx;

    /**
     * A cached response is served for up to 5000 ms after it is stored, and each network request
     * starts 10 ms after its first subscription.
     */
    private static final long REQUEST_MEM_CACHE_LIFE_MS = 5000;
    private static final long REQUEST_DELAY_MS = 10;

    /**
     * Set by init and read by getIns and clearCache; calling init again replaces it with a new
     * instance whose caches are empty.
     */
    private static FamRxAPI famAPI;

    public FamRxAPI(Context context, @Nullable List<Interceptor> interceptors) {
        // A null interceptor list becomes an empty one, so ApiHandler adds only its own
        // interceptors.
        Retrofit retrofit = ApiHandler.getRetrofit(context, interceptors != null ? interceptors : new ArrayList<>());
        FamUserService famUserService = retrofit.create(FamUserService.class);
        // The request is deferred 10 ms and then runs on io, with results delivered on the main
        // thread. Because the final share() sits after the delay, callers that subscribe during
        // the delay or the request join the same upstream call. Once that call completes, the next
        // subscriber starts a fresh request.
        registerObservable = famUserService.registerRx()
                .share()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .delaySubscription(REQUEST_DELAY_MS, TimeUnit.MILLISECONDS, Schedulers.io())
                .share();

        // Same scheduling and sharing as the registration observable, here for the user info
        // request.
        userInfoObservable = famUserService.getUserInfoRx()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .delaySubscription(REQUEST_DELAY_MS, TimeUnit.MILLISECONDS, Schedulers.io())
                .share();

        famBillingService = retrofit.create(FamBillingService.class);
        subscriptionsRx = famBillingService.getSubscriptionsRx()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .delaySubscription(REQUEST_DELAY_MS, TimeUnit.MILLISECONDS, Schedulers.io())
                .share();
    }

    /**
     * Static, so it can be called without an instance. It does nothing before init, and it makes
     * the next call of each getter go to the network.
     */
    public static void clearCache() {
        if (famAPI != null){
            famAPI.registerMemCache = null;
            famAPI.userInfoMemCache = null;
            famAPI.subscriptionsMemCache = null;
        }
    }

    private <T> Pair<Long, T> createCachePair(T response) {
        return new Pair<>(System.currentTimeMillis(), response);
    }

    /**
     * ExceptionInInitializerError is an Error, not an Exception, so ordinary catch (Exception)
     * blocks will not catch it.
     */
    public static FamRxAPI getIns() {
        if (famAPI != null)
            return famAPI;
        throw new ExceptionInInitializerError("First do FamAPI.init() in Application class.");
    }

    public static void init(Context context, @Nullable List<Interceptor> interceptors) {
        famAPI = new FamRxAPI(context, interceptors);
    }

    /**
     * Valid only when present and younger than the cache life: stored at 1000 ms, a check at 5999
     * ms gives 4999 < 5000 and hits, while a check at 6000 ms misses.
     */
    private <T> boolean isValidCache(Pair<Long, T> response) {
        return response != null && System.currentTimeMillis() - response.first < REQUEST_MEM_CACHE_LIFE_MS;
    }

    /**
     * A response whose body reads a copy of the bytes Retrofit has already buffered, so the shared
     * and cached response stays unread for the next caller.
     */
    private static Response<ResponseBody> copyOf(Response<ResponseBody> response) {
        // A failed response carries its body in errorBody, so the copy is built from whichever
        // side holds the body; with neither present, the response is returned as it is.
        ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
        if (body == null) return response;
        // Cloning the buffer leaves the original bytes in place, so the cached response can be
        // copied again for every later caller.
        ResponseBody copy = ResponseBody.create(body.contentType(), body.contentLength(), body.source().getBuffer().clone());
        return response.isSuccessful() ? Response.success(copy, response.raw()) : Response.error(copy, response.raw());
    }

    /**
     * Neither cached nor shared: every call sends its own request with the fixed source string,
     * this app's package name and the purchase details, and the callback runs on the main thread.
     */
    public void addSubscription(Context context, String productId, String purchaseToken, final ReturnInterface<Response<AddSubscriptionResponse>> callback) {
        AddSubscriptionRequest addSubscriptionRequest = new AddSubscriptionRequest(
                "androidpublisher",
                context.getPackageName(),
                productId,
                purchaseToken);
        famBillingService.addSubscriptionRx(addSubscriptionRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<AddSubscriptionResponse>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Response<AddSubscriptionResponse> addSubscriptionResponseResponse) {
                        callback.onReturn(addSubscriptionResponseResponse);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getSubscriptions(final ReturnInterface<Response<List<SubscriptionModel>>> callback) {
        // A cache hit calls back at once on the caller's thread, not necessarily the main thread.
        if (isValidCache(subscriptionsMemCache)){
            callback.onReturn(subscriptionsMemCache.second);
        } else {
            subscriptionsRx
                    .subscribe(new Observer<Response<List<SubscriptionModel>>>() {
                        @Override
                        public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull Response<List<SubscriptionModel>> listResponse) {
                            // HTTP error statuses arrive here as a Response and are cached like
                            // successes. Only transport or parsing failures reach onError, are
                            // never cached, and so are retried on the next call.
                            callback.onReturn(listResponse);
                            subscriptionsMemCache = createCachePair(listResponse);
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            callback.onError(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    public void getUserInfo(final ReturnInterface<Response<FAMUserInfo>> callback, boolean forceRequest) {

        // forceRequest skips the cache lookup, but the fresh response still replaces the cached
        // one.
        if (isValidCache(userInfoMemCache) && !forceRequest){
            callback.onReturn(userInfoMemCache.second);
        } else {
            userInfoObservable.subscribe(new Observer<Response<FAMUserInfo>>() {
                @Override
                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                }

                @Override
                public void onNext(@io.reactivex.annotations.NonNull Response<FAMUserInfo> famUserInfoResponse) {
                    callback.onReturn(famUserInfoResponse);
                    userInfoMemCache = createCachePair(famUserInfoResponse);
                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    callback.onError(e);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }


    public void register(final ReturnInterface<Response<ResponseBody>> callback) {

        if (isValidCache(registerMemCache)){
            // Every caller, whether served from cache or live, gets its own copy, while the cache
            // keeps the original body unread.
            callback.onReturn(copyOf(registerMemCache.second));
        } else {
            registerObservable.subscribe(new Observer<Response<ResponseBody>>() {
                @Override
                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                }

                @Override
                public void onNext(@io.reactivex.annotations.NonNull Response<ResponseBody> responseBodyResponse) {
                    // When several callers share one request, each observer copies the same
                    // response and writes it to the cache, so the stored time is that of the last
                    // write.
                    callback.onReturn(copyOf(responseBodyResponse));
                    registerMemCache = createCachePair(responseBodyResponse);
                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    callback.onError(e);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }
}
