/*
 * OkHttp interceptor that adds a bearer access token to API calls and recovers from authorization
 * failures. Requests with no Authorization header, or one starting with "Bearer ", get the current
 * token from AuthenticationHelper, refreshing first when none is valid. A 428 reply triggers app
 * registration through AppRegistrationProvider and one retry; a 403 triggers one refresh and one
 * retry. When a refresh is rejected with 400, the expired flag is set in AuthPreferences and
 * OnRefreshExpired is posted on EventBus. After that, calls get a locally built 403 without any
 * network request. Other Authorization schemes pass through with only the User-Agent set.
 */
package lt.aldeto.libraries.account_sdk.api;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.Set;

import lt.aldeto.libraries.account_sdk.abs.AbsBaseInterceptor;
import lt.aldeto.libraries.account_sdk.account_manager.AuthPreferences;
import lt.aldeto.libraries.account_sdk.api.AccountModel;
import lt.aldeto.libraries.account_sdk.events.AccountEvents;
import lt.aldeto.libraries.account_sdk.utils.Utils;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class AppRequestInterceptor extends AbsBaseInterceptor {

    private static final String TAG = "AuthenticationIntercept";

    private Context mContext;
    private AuthenticationHelper mAuthModel;
    private boolean cancelled = false;
    private String accessToken = null;
    /**
     * Used as both the status message and the JSON body of the locally built 403 for an expired
     * refresh token.
     */
    private static final String REFRESH_EXPIRED_RESPONSE_STRING = "{\"error\":\"refresh token is bad\"}";
    private AppRegistrationProvider appRegistrationProvider;

    public AppRequestInterceptor(Context context, AuthenticationHelper authModel,
                                 AppRegistrationProvider appRegistrationProvider) {
        mContext = context;
        mAuthModel = authModel;
        this.appRegistrationProvider = appRegistrationProvider;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Per-call fields are reset at the start of each interception.
        cancelled = false;
        accessToken = null;
        Log.d(TAG, "intercept() called with: chain = [" + chain + "]");
        Request request = chain.request();
        String authorizationParam = request.header("Authorization");

        Headers headers = request.headers();
        Request.Builder builder = request.newBuilder();
        Set<String> headerNames = headers.names();
        // header() replaces values, and headers.get returns the last value for a name. A header
        // sent several times therefore ends up with only its last value.
        for (String headerName : headerNames) {
            String header = headers.get(headerName);
            if (header != null) {
                builder.header(headerName, header);
            }
        }
        request = builder.header("User-Agent", Utils.getAppVersionFull(mContext))
                .method(request.method(), request.body())
                .build();

        // A missing Authorization header also counts as needing a token, so such calls get a
        // bearer token too.
        if (authorizationParam == null || authorizationParam.startsWith("Bearer ")) {
            // Once the flag is set, no network call is made: each request posts OnRefreshExpired
            // again and gets the local 403.
            if (AuthPreferences.isRefreshTokenExpired(mContext)) {
                refreshTokenExpired();
                return refreshTokenExpiredResponse(chain);
            }

            // getCurrentAccessToken returns null when there is no session or the session has
            // expired, which forces a refresh before sending.
            String accessToken = mAuthModel.getCurrentAccessToken();
            if (accessToken == null) {
                retrofit2.Response<AccountModel> response = refreshAccessToken();
                // A 400 from the refresh means the refresh token was rejected. refreshAccessToken
                // has already set the expired flag, and the caller sees the local 403 instead of
                // the 400.
                if(response.code() == AuthenticationHelper.RESPONSE_BAD_REQUEST) {
                    return refreshTokenExpiredResponse(chain);
                }
                if (!response.isSuccessful()) {
                    // Any other refresh failure is passed on with the refresh call's code, message
                    // and error body.
                    return refreshTokenFailResponse(chain, response);
                }
                accessToken = response.body().getAccessToken();
            }

            Request authorizedRequest = request.newBuilder()
                    .header("Authorization", "Bearer " + accessToken)
                    .method(request.method(), request.body())
                    .build();
            Log.i(TAG, "Attempting to do request");
            Response response = proceed(chain, authorizedRequest);

            if (response.isSuccessful()) {
                Log.i(TAG, "request was successful");
            } else {
                // 428: the account is not yet registered to this app
                if (response.code() == 428) {
                    return registerToApp(response, authorizedRequest, chain);
                }

                // The request given here has no new Authorization header; manageFinalRequest adds
                // the refreshed token itself if it retries.
                return manageFinalRequest(response, request, accessToken, chain);
            }
            return response;
        } else {
            Log.i(TAG, "token is not needed for this request");
        }
        return proceed(chain, request);

    }

    /**
     * On successful registration, the 428 response is closed and the same authorized request is
     * sent again. On failure, the 428 response is returned to the caller as it is.
     */
    private Response registerToApp(Response response, Request request, Interceptor.Chain chain) throws IOException {
        Response result;
        retrofit2.Response<?> registrationResponse = registerAccount();
        if (registrationResponse.isSuccessful()) {
            response.close();
            result = proceed(chain, request);
        } else {
            result = response;
        }
        return result;
    }

    /**
     * Refreshes synchronously through AuthenticationHelper and posts OnAccessRefreshed on success.
     * Only a 400 marks the refresh token as expired: a 500, for example, leaves the flag unset, so
     * the next request tries to refresh again.
     */
    private retrofit2.Response<AccountModel> refreshAccessToken() throws IOException {
        Log.i(TAG, "request was not successful token refreshToken is needed.");
        retrofit2.Response<AccountModel> accountModelResponse = mAuthModel.refreshToken();
        if (accountModelResponse.isSuccessful()) {
            accessToken = accountModelResponse.body().getAccessToken();
            accessTokenRefreshed();
        } else {
            if(accountModelResponse.code() == AuthenticationHelper.RESPONSE_BAD_REQUEST) {
                Log.i(TAG, "token failed to refreshToken exiting");

                AuthPreferences.setKeyRefreshTokenExpired(mContext);
                refreshTokenExpired();
            }
            cancelled = true;
        }
        return accountModelResponse;
    }

    /**
     * A 403 triggers exactly one refresh and one retry, and the retry result is returned as it is.
     * The retry uses the token returned by the refresh, not the parameter.
     */
    private Response manageFinalRequest(Response response, Request request, String accessToken, Interceptor.Chain chain) throws IOException {
        if(response.code() == 403){
            retrofit2.Response<AccountModel> refreshed = refreshAccessToken();

            // If the refresh fails, the original 403 response is returned unchanged.
            if(!refreshed.isSuccessful()) return response;

            Request request1 = request.newBuilder()
                    .header("Authorization", "Bearer " + refreshed.body().getAccessToken())
                    .method(request.method(), request.body())
                    .build();
            Log.i(TAG, "Attempting to do request with refreshed token");
            // The first response is closed before the retry so its body is not left open.
            response.close();
            return proceed(chain, request1);
        }
        Log.i(TAG, "request was not successful for some resons.");
        return response;
    }

    private retrofit2.Response<?> registerAccount() {
        return appRegistrationProvider.registerApp();
    }

    private void accessTokenRefreshed() {
        EventBus.getDefault().post(new AccountEvents.OnAccessRefreshed());
    }

    private void refreshTokenExpired() {
        EventBus.getDefault().post(new AccountEvents.OnRefreshExpired());
    }

    private Response refreshTokenExpiredResponse(Interceptor.Chain chain) {
        // The response is built locally around the original chain request; no server is contacted.
        return new Response.Builder().code(403)
                .message(REFRESH_EXPIRED_RESPONSE_STRING)
                .request(chain.request())
                .protocol(Protocol.HTTP_1_0)
                .body(ResponseBody.create(MediaType.parse("application/json"), REFRESH_EXPIRED_RESPONSE_STRING.getBytes()))
                .addHeader("content-type", "application/json").build();
    }

    private Response refreshTokenFailResponse(Interceptor.Chain chain, retrofit2.Response<AccountModel> accountModelResponse) throws IOException {
        // Reads the whole refresh error body into memory. This still works because
        // AuthenticationHelper.refreshToken logged that body with peek, leaving it unread.
        return new Response.Builder().code(accountModelResponse.code())
                .message(accountModelResponse.message())
                .request(chain.request())
                .protocol(Protocol.HTTP_1_0)
                .body(ResponseBody.create(MediaType.parse("application/json"), accountModelResponse.errorBody().bytes()))
                .addHeader("content-type", "application/json").build();
    }

    /**
     * Supplied by the host app and called synchronously on the interceptor's thread when a call
     * returns 428. Only isSuccessful() of its result is checked.
     */
    public interface AppRegistrationProvider{
        retrofit2.Response<?> registerApp();
    }


}
