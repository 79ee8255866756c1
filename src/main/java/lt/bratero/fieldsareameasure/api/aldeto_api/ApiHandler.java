/*
 * Builds Retrofit clients that parse JSON with Gson and return RxJava 2 types. getPureRetrofit
 * gives a bare client with only a connect timeout. getRetrofit puts caller interceptors, the
 * account request interceptor and a URL logger in front of an OkHttp client with 40-second
 * timeouts, and its two-argument overload takes the base URL from ApiConfig. Each call builds a
 * new OkHttpClient and Retrofit, so returned instances share nothing.
 */
package lt.bratero.fieldsareameasure.api.aldeto_api;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lt.aldeto.libraries.account_sdk.FaAccount;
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
     * No interceptors or authentication are attached here, and only the connect phase is limited
     * to 40 seconds, so read, write and whole-call timeouts keep OkHttp's defaults.
     */
    public static Retrofit getPureRetrofit(Context context, String baseURL){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(40, TimeUnit.SECONDS);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build();

        return retrofit;
    }

    public static Retrofit getRetrofit(Context context, String baseURL, @Nullable List<Interceptor> interceptors){
        AuthenticationHelper authenticationHelper = new AuthenticationHelper(context, FaAccount.getInstance().getConfiguration());
        AppRequestInterceptor appRequestInterceptor = new AppRequestInterceptor(context, authenticationHelper, ApiConfig.getInstance().getRegistrationProvider());
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Caller interceptors are added first, so OkHttp runs them before the account interceptor
        // and they see the request before it does. A null list means no extra interceptors.
        if (interceptors != null){
            for (Interceptor interceptor: interceptors) {
                builder.addInterceptor(interceptor);
            }
        }

        builder.addInterceptor(appRequestInterceptor);
        // Because it is added last, this logger prints the URL as it stands after every earlier
        // interceptor has run.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Log.d(TAG, "intercept: " + chain.request().url());
                return chain.proceed(chain.request());
            }
        });
        // callTimeout caps the whole call, including redirects and retries, on top of the
        // per-phase limits.
        builder.callTimeout(40, TimeUnit.SECONDS)
                .writeTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .connectTimeout(40, TimeUnit.SECONDS);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build();

        return retrofit;
    }


    public static Retrofit getRetrofit(Context context, @Nullable List<Interceptor> interceptors) {
        return getRetrofit(context, ApiConfig.getInstance().getBaseURL(), interceptors);
    }
}
