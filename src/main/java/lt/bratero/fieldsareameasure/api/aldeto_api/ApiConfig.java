/*
 * Builds the app's API configuration and, as a side effect of construction, initializes the
 * FaAccount library with account, image, social and Apple sign-in settings plus an app
 * registration provider. APIConfigBuilder gathers the values and build creates the ApiConfig; init
 * then stores it as the process-wide instance that getInstance returns. init must run before any
 * getInstance call, and getBaseURL needs a non-empty base URL.
 */
package lt.bratero.fieldsareameasure.api.aldeto_api;

import android.content.Context;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import lt.aldeto.libraries.account_sdk.FaAccount;
import lt.aldeto.libraries.account_sdk.FaAccountApiConfig;
import lt.aldeto.libraries.account_sdk.api.AppRequestInterceptor;
import lt.bratero.fieldsareameasure.api.aldeto_api.api.api_interface.FamUserService;

import okhttp3.Interceptor;

import retrofit2.Response;

public class ApiConfig {

    private static final String ERROR_UNDEFINED = "undefined. Configure with FaAccountApiConfig.init(*params*);";
    private static final String TAG = "FaAccountApiConfig";

    /**
     * Keeps the context for subclasses; registerApp stays abstract, so each instance must supply
     * the registration request itself.
     */
    abstract static class RegProvider implements AppRequestInterceptor.AppRegistrationProvider{
        Context context;

        public RegProvider(Context context) {
            this.context = context;
        }
    }

    private AppRequestInterceptor.AppRegistrationProvider registrationProvider;
    public ApiConfig(Context context, String storeAppName, String clientCred, String basURL, String imagesURL, String accountsURL, String googleRequestIdToken, String facebookAppId, List<Interceptor> retrofitInterceptors, String appleClientId, String appleRedirectUri, String appleScopes) {
        mBaseURL = basURL;
        this.context = context;
        // Facebook permissions passed to the account library are fixed to public_profile and email
        // here; the builder has no way to change them.
        FaAccountApiConfig config = new FaAccountApiConfig(accountsURL, imagesURL, storeAppName, clientCred, googleRequestIdToken, facebookAppId, Arrays.asList("public_profile", "email"), appleClientId, appleRedirectUri, appleScopes);
        // The anonymous provider captures the constructor's context and interceptor list, and
        // blocks the calling thread on a synchronous registration request whenever the library
        // invokes it.
        registrationProvider = new RegProvider(context) {
            @Override
            public Response<?> registerApp() {
                try {
                    return ApiHandler.getRetrofit(context, retrofitInterceptors).create(FamUserService.class).registerSync().execute();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // An IOException is printed and null returned, so the library receives null
                // instead of a Response when the request cannot be sent.
                return null;
            }
        };
        // Runs on every construction, so building a second ApiConfig calls FaAccount.initialize
        // again with the new settings.
        FaAccount.initialize(context, config, registrationProvider);
    }

    private Context context;

    public static ApiConfig getInstance() {
        // ExceptionInInitializerError is an Error, not an Exception, so a catch (Exception) block
        // around this call will not stop it.
        if(instance == null) throw new ExceptionInInitializerError("Init configs");
        return instance;
    }

    /**
     * Replaces any earlier instance without checks; passing null makes the next getInstance throw.
     */
    public static void init(ApiConfig apiConfig) {
        instance = apiConfig;
    }

    private String mBaseURL;

    private static ApiConfig instance;


    public String getBaseURL() {
        // An empty URL raises the undefined message; a URL never set through the builder is null,
        // so length() itself throws a NullPointerException without that message.
        if(mBaseURL.length()==0) throw new NullPointerException(ERROR_UNDEFINED);
        return mBaseURL;
    }

    public AppRequestInterceptor.AppRegistrationProvider getRegistrationProvider() {
        return registrationProvider;
    }



    @SuppressWarnings("NullableProblems")
    public static class APIConfigBuilder {

        private String clientCred;
        private String baseURL;
        private String googleRequestIdToken, mFacebookAppId;
        private String accountsUrl;
        private Context context;
        private String appName;
        private String imagesURL, appleClientId, appleRedirectUri, appleScopes;

        public APIConfigBuilder(Context context) {
            this.context = context;
        }

        public static APIConfigBuilder builder(Context context) {
            return new APIConfigBuilder(context);
        }

        public APIConfigBuilder setBaseURL(String baseURL) {
            this.baseURL = baseURL;
            return this;
        }

        public APIConfigBuilder setFacebookAppId(String facebookAppId) {
            this.mFacebookAppId = facebookAppId;
            return this;
        }

        public APIConfigBuilder setGoogleRequestIdToken(String googleRequestIdToken) {
            this.googleRequestIdToken = googleRequestIdToken;
            return this;
        }

        public APIConfigBuilder setClientCred(String clientCred) {
            this.clientCred = clientCred;
            return this;
        }

        public APIConfigBuilder setAccountsUrl(String accountsUrl) {
            this.accountsUrl = accountsUrl;
            return this;
        }

        public APIConfigBuilder setAppName(String appName) {
            this.appName = appName; return this;
        }

        public APIConfigBuilder setImagesURL(String imagesURL) {
            this.imagesURL = imagesURL;
            return this;
        }

        public APIConfigBuilder setAppleClientId(String appleClientId) {
            this.appleClientId = appleClientId;
            return this;
        }

        public APIConfigBuilder setAppleRedirectUri(String appleRedirectUri) {
            this.appleRedirectUri = appleRedirectUri;
            return this;
        }

        public APIConfigBuilder setAppleScopes(String appleScopes) {
            this.appleScopes = appleScopes;
            return this;
        }


        /**
         * Unset builder fields reach the constructor as null; appName becomes the store app name
         * and baseURL the value later returned by getBaseURL.
         */
        public ApiConfig build(List<Interceptor> retrofitInterceptors) {
            return new ApiConfig(context, appName, clientCred, baseURL, imagesURL, accountsUrl, googleRequestIdToken, mFacebookAppId, retrofitInterceptors, appleClientId, appleRedirectUri, appleScopes);
        }
    }
}
