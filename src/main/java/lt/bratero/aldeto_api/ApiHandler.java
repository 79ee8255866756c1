/*
 * Builds Retrofit clients that parse JSON with Gson, return RxJava2 types and wait up to 40
 * seconds to connect. The plain variant adds no interceptors. The authenticated variant chains
 * caller interceptors, a token interceptor and a URL logger, and can take its base URL from
 * ApiConfig.
 */
package lt.bratero.aldeto_api;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lt.aldeto.libraries.account_sdk.api.AppRequestInterceptor;
import lt.aldeto.libraries.account_sdk.api.AuthenticationHelper;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiHandler {
    private static final String TAG = "ApiHandler";


    /**
     * Builds a Retrofit instance without any authentication interceptors.
     */
    public static Retrofit getPureRetrofit(Context context, String url) {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

        // Only the connect timeout is raised; OkHttp's read and write timeouts keep their
        // defaults.
        okHttpBuilder.connectTimeout(40, TimeUnit.SECONDS);

        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpBuilder.build())
                .build();
    }

    public static Retrofit getRetrofit(Context context, @Nullable List<Interceptor> interceptorList) {
        // Requires ApiConfig.init to have run, since the base URL comes from the stored instance.
        return getRetrofit(context, ApiConfig.getInstance().getBaseURL(), interceptorList);
    }

    public static Retrofit getRetrofit(Context context, String url, @Nullable List<Interceptor> interceptorList) {
        AuthenticationHelper er = new AuthenticationHelper(context);

        final AppRequestInterceptor tokenInterceptor = new AppRequestInterceptor(context, er);

        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

        // A null list adds nothing, so only the token and logging interceptors remain.
        if (interceptorList != null) {
            for (Interceptor interceptor : interceptorList) {
                okHttpBuilder.addInterceptor(interceptor);
            }
        }

        // OkHttp runs application interceptors in the order added, so caller interceptors see each
        // request before the token interceptor, and the logger below sees it last.
        okHttpBuilder.addInterceptor(tokenInterceptor);

        // logs every request url
        okHttpBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Log.d(TAG, "intercept: " + chain.request().url());

                return chain.proceed(chain.request());
            }
        });

        okHttpBuilder.connectTimeout(40, TimeUnit.SECONDS);

        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpBuilder.build())
                .build();
    }


}
