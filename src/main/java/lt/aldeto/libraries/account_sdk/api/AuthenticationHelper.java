/*
 * Exchanges the refresh token for a new access token and reports the current access token to
 * AppRequestInterceptor. The constructor builds its own Retrofit client for AccountAuthApi, with
 * AuthInterceptor supplying the client credential and a 20-second connect timeout. refreshToken
 * reads the refresh token from the stored session and calls the token endpoint synchronously. On
 * success it writes the expiry, the refresh time and the access token to the account's user data
 * and to AuthPreferences, then posts OnRefreshed.
 */
package lt.aldeto.libraries.account_sdk.api;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lt.aldeto.libraries.account_sdk.FaAccountApiConfig;
import lt.aldeto.libraries.account_sdk.account_manager.AccountUtils;
import lt.aldeto.libraries.account_sdk.account_manager.AuthPreferences;
import lt.aldeto.libraries.account_sdk.api.AccountModel;
import lt.aldeto.libraries.account_sdk.api.models.SessionModel;
import lt.aldeto.libraries.account_sdk.events.AccountEvents;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AuthenticationHelper {
    private static final String TAG = "AuthenticationHelper";
    /**
     * The status AppRequestInterceptor treats as a rejected refresh token.
     */
    public static final int RESPONSE_BAD_REQUEST = 400;
    public static final String REFRESH_GRANT_TYPE = "refresh_token";
    private Context context;
    private AccountAuthApi accountControlApi;

    public AuthenticationHelper(Context context, FaAccountApiConfig faAccountApiConfig) {
        this.context = context;
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();

        httpBuilder.interceptors().add(new AuthInterceptor(context, faAccountApiConfig.getClientCred()));

        httpBuilder.connectTimeout(20, TimeUnit.SECONDS);

        Retrofit builder = new Retrofit.Builder()
                .baseUrl(faAccountApiConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpBuilder.build())
                .build();

        accountControlApi = builder.create(AccountAuthApi.class);

    }

    public Response<AccountModel> refreshToken() throws IOException {

        // call.execute() blocks, so a call from the main thread is refused with a
        // RuntimeException.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new RuntimeException("Network tasks, can't be executed from ui thread");
        }

        SessionModel sessionModel = AccountUtils.getSession(context);
        String refreshToken = null;
        if (sessionModel != null) {
            refreshToken = sessionModel.getRefreshToken();
        }
        Map<String, String> map = new HashMap<>();
        map.put("refresh_token", refreshToken);
        map.put("grant_type", "refresh_token");

        Call<AccountModel> call = accountControlApi.refreshToken(refreshToken, "refresh_token");
        Response<AccountModel> response = call.execute();
        if (response.isSuccessful()) {
            AccountModel account = response.body();

            // RefreshedAt is in milliseconds since the epoch. Both values are stored as strings
            // because account user data holds only strings.
            AccountUtils.setData(context, "ExpiresIn", String.valueOf(account.getExpiresIn()));
            AccountUtils.setData(context, "RefreshedAt", String.valueOf(System.currentTimeMillis()));
            AccountUtils.setData(context, "AccessToken", account.getAccessToken());

            AuthPreferences.setAuthToken(context, account.getAccessToken());

            // If the reply has no refresh token, the stored one is kept and reused on the next
            // refresh.
            if(account.getRefreshToken() != null){
                AccountUtils.setData(context, "RefreshToken", account.getRefreshToken());
            }

            EventBus.getDefault().post(new AccountEvents.OnRefreshed());
        } else {
            // peek() reads the error body without consuming it.
            Log.e(TAG, response.errorBody().source().peek().readUtf8());
        }
        return response;
    }

    public String getCurrentAccessToken() {
        SessionModel sessionModel = AccountUtils.getSession(context);

        // Returns null for no session or an expired one, and AppRequestInterceptor takes null as
        // the signal to refresh.
        if (sessionModel == null) {
            return null;
        }

        if (sessionModel.isExpired()) {
            return null;
        }
        return sessionModel.getAccessToken();
    }
}
