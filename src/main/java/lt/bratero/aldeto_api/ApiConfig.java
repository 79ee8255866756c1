/*
 * Holds the app-wide API configuration as a static instance and, when constructed, initializes
 * FaAccount with the accounts URL, credentials, sign-in IDs, fixed Facebook permissions and a
 * registration callback. APIConfigBuilder collects the values, and build() constructs an ApiConfig
 * that the app then passes to init. getInstance and getBaseURL fail until that is done. ApiHandler
 * reads the base URL from here, including inside the registration callback, so init must have run
 * before FaAccount invokes that callback.
 */
package lt.bratero.aldeto_api;

import android.content.Context;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import lt.aldeto.libraries.account_sdk.FaAccount;
import lt.aldeto.libraries.account_sdk.FaAccountApiConfig;
import lt.aldeto.libraries.account_sdk.parent_interface.ParentInterface;
import lt.bratero.aldeto_api.api.api_interface.FamUserService;

import okhttp3.Interceptor;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class ApiConfig {

    /**
     * Message of the exception getBaseURL throws when no base URL was set.
     */
    private static final String ERROR_UNDEFINED = "undefined. Configure with FaAccountApiConfig.init(*params*);";
    private static final String TAG = "FaAccountApiConfig";
    private static ApiConfig instance = null;
    private String mBaseURL = "";


    public ApiConfig(Context context, String appName, String clientCred, String developmentUrl, String productionUrl, String requestIdToken, String fbAppId, final List<Interceptor> interceptorList) {
        // The builder's base URL arrives as developmentUrl and becomes the API base URL; its
        // accounts URL arrives as productionUrl and goes only to FaAccount.
        mBaseURL = developmentUrl;
        FaAccount.init(context, new FaAccountApiConfig(productionUrl, appName, clientCred, requestIdToken, fbAppId, Arrays.asList("public_profile", "user_friends", "email"), new ParentInterface() {
            @Override
            public Response<ResponseBody> onRegister(Context context) {
                try {
                    // Runs the register request synchronously and blocks the calling thread; a
                    // non-2xx reply is still returned as a Response, and only an IOException
                    // yields null.
                    return ApiHandler.getRetrofit(context, interceptorList).create(FamUserService.class).registerSync().execute();
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }));
    }

    /**
     * Provide ApiConfig instance set with {@link #init(ApiConfig)}.
     */
    public static ApiConfig getInstance() {
        if(instance == null) {
            throw new ExceptionInInitializerError("Init configs");
        }
        return instance;
    }

    /**
     * Init in APP with Configs Builder. Check {@link APIConfigBuilder}
     */
    public static void init(ApiConfig apiConfig) {
        // A later call replaces the stored instance for all following getInstance calls.
        instance = apiConfig;
    }

    public String getBaseURL() {
        // An empty URL is treated as unset and reported with ERROR_UNDEFINED.
        if (mBaseURL.length() != 0) {
            return mBaseURL;
        } else throw new NullPointerException(ERROR_UNDEFINED);
    }


    /**
     * Builder for Config. To init use: ApiConfig.init(builder.build(interceptors))
     */
    public static class APIConfigBuilder {
        private Context context;
        private String appName;
        private String clientCred;
        private String baseURL;
        private String accountsUrl;
        private String googleRequestIdToken;
        private String mFacebookAppId;

        public APIConfigBuilder(Context context) {
            this.context = context;
        }

        public static APIConfigBuilder builder(Context context) {

            return new APIConfigBuilder(context);
        }

        public ApiConfig build(final List<Interceptor> intercepors) {

            // Fields never set are passed as null; build does not register the result, so
            // ApiConfig.init must still be called with it.
            return new ApiConfig(context, appName, clientCred, baseURL, accountsUrl, googleRequestIdToken, mFacebookAppId, intercepors);
        }

        /**
         * Accounts base url
         */
        public APIConfigBuilder setAccountsUrl(String accountsUrl) {
            this.accountsUrl = accountsUrl;
            return this;
        }

        /**
         * App name
         */
        public APIConfigBuilder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        /**
         * Base url
         */
        public APIConfigBuilder setBaseURL(String baseURL) {
            this.baseURL = baseURL;
            return this;
        }

        /**
         * Client credentials
         */
        public APIConfigBuilder setClientCred(String clientCred) {
            this.clientCred = clientCred;
            return this;
        }

        /**
         * FB app id
         */
        public APIConfigBuilder setFacebookAppId(String facebookAppId) {
            this.mFacebookAppId = facebookAppId;
            return this;
        }

        /**
         * Google request id token
         */
        public APIConfigBuilder setGoogleRequestIdToken(String googleRequestIdToken) {
            this.googleRequestIdToken = googleRequestIdToken;
            return this;
        }
    }

}
