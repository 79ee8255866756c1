/*
 * Keeps one shared account client, created by initialize, that holds the configuration, the
 * registration provider and a single Retrofit API whose OkHttp stack adds AuthInterceptor and a
 * 20-second connect timeout. Session state lives outside the object: getSession and setSession go
 * through AccountUtils, and setSession also copies the access token into AuthPreferences.
 * Registration, password reset and the two social logins enqueue asynchronous calls and report the
 * outcome to listener interfaces; a transport failure with no HTTP reply is reported with code -1.
 * Both social logins go through login, which stores a new session before it calls onSuccess.
 */
package lt.aldeto.libraries.account_sdk;

import android.app.Activity;
import android.content.Context;

import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lt.aldeto.libraries.account_sdk.account_manager.AccountUtils;
import lt.aldeto.libraries.account_sdk.account_manager.AuthPreferences;
import lt.aldeto.libraries.account_sdk.api.AccountAuthApi;
import lt.aldeto.libraries.account_sdk.api.AccountModel;
import lt.aldeto.libraries.account_sdk.api.AppRequestInterceptor;
import lt.aldeto.libraries.account_sdk.api.AuthInterceptor;
import lt.aldeto.libraries.account_sdk.api.interfaces.OnRawResponseListener;
import lt.aldeto.libraries.account_sdk.api.interfaces.OnRegisterResponseListener;
import lt.aldeto.libraries.account_sdk.api.interfaces.OnResetResponseListener;
import lt.aldeto.libraries.account_sdk.api.models.ResetPasswordModel;
import lt.aldeto.libraries.account_sdk.api.models.SessionModel;
import lt.aldeto.libraries.account_sdk.use_case.register.RegisterModel;
import lt.aldeto.libraries.account_sdk.utils.ZendErrors;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The account SDK's entry point for the older screens: holds the configuration, keeps the session
 * in Android's AccountManager through AccountUtils, and runs registration, password reset and
 * social sign-in against the account server.
 */
public class FaAccount {

    /**
     * Set by initialize. A second call replaces it, and any caller that still holds the old object
     * keeps the old client and configuration.
     */
    private static FaAccount instance;

    private final FaAccountApiConfig configuration;
    private final AppRequestInterceptor.AppRegistrationProvider registrationProvider;
    private final AccountAuthApi accountAuthApi;

    /**
     * The interceptor gets the application context rather than the caller's, so the client, which
     * lives as long as the singleton, holds no reference to an Activity.
     */
    private FaAccount(Context context, FaAccountApiConfig configuration,
                      AppRequestInterceptor.AppRegistrationProvider registrationProvider) {
        this.configuration = configuration;
        this.registrationProvider = registrationProvider;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(context.getApplicationContext(), configuration.getClientCred()))
                .connectTimeout(20, TimeUnit.SECONDS)
                .build();
        // Retrofit rejects a base URL whose path does not end in '/', so the configured URL must
        // end with one. Gson maps the JSON replies to the model classes, such as AccountModel.
        accountAuthApi = new Retrofit.Builder()
                .baseUrl(configuration.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(AccountAuthApi.class);
    }

    /**
     * Must run before getInstance. Each call builds a new HTTP client and a new API.
     */
    public static void initialize(Context context, FaAccountApiConfig configuration,
                                  AppRequestInterceptor.AppRegistrationProvider registrationProvider) {
        instance = new FaAccount(context, configuration, registrationProvider);
    }

    /**
     * Throws until initialize has been called.
     */
    public static FaAccount getInstance() {
        if (instance == null) {
            throw new IllegalStateException("FaAccount is not initialized. Call FaAccount.initialize first.");
        }
        return instance;
    }

    public FaAccountApiConfig getConfiguration() {
        return configuration;
    }

    public AppRequestInterceptor.AppRegistrationProvider getRegistrationProvider() {
        return registrationProvider;
    }

    public SessionModel getSession(Context context) {
        return AccountUtils.getSession(context);
    }

    /**
     * A null session from AccountUtils counts as logged out.
     */
    public boolean isLoggedIn(Context context) {
        return getSession(context) != null;
    }

    /**
     * sessionModel must not be null, because its access token is read on the next line. The
     * session goes to the account store first and to AuthPreferences second.
     */
    public void setSession(Context context, SessionModel sessionModel) {
        AccountUtils.setSession(context, sessionModel, this);
        AuthPreferences.setAuthToken(context, sessionModel.getAccessToken());
    }

    /**
     * Clears only this SDK's two stores. The Google client's sign-in is cleared separately by
     * GoogleHelper.logout.
     */
    public void logout(Activity activity) {
        AccountUtils.clearSession(activity);
        AuthPreferences.clear(activity);
    }

    /**
     * A 400 with field errors goes to onInvalidData; any other refusal to onUnexpectedError with
     * the body text.
     */
    public void registerWithEmail(Context context, RegisterModel registerModel, OnRegisterResponseListener listener) {
        // A 400 whose body parses to a non-empty field map goes to onInvalidData. A 400 with an
        // empty map or JSON that does not parse falls through to onUnexpectedError(400, body). Any
        // other code, for example 409, goes straight to onUnexpectedError(409, body).
        accountAuthApi.register(registerModel).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body());
                    return;
                }
                // The body is read once, before branching, because an OkHttp response body can be
                // consumed only once. Both branches below reuse the string.
                String errorBody = errorString(response);
                if (response.code() == 400) {
                    try {
                        Map<String, List<String>> errors = ZendErrors.parse(errorBody);
                        if (!errors.isEmpty()) {
                            listener.onInvalidData(errors);
                            return;
                        }
                    } catch (JSONException e) {
                        // The parse failure is only logged, and control falls through to the
                        // generic error below.
                        e.printStackTrace();
                    }
                }
                listener.onUnexpectedError(response.code(), errorBody);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // -1 marks a failure that produced no HTTP status, such as a timeout or a network
                // error.
                listener.onFailure(-1, t);
            }
        });
    }

    /**
     * A 404 means the server knows no account with that e-mail. The list is not used.
     */
    public void resetWithEmail(Context context, ResetPasswordModel model, OnResetResponseListener listener, List<String> unused) {
        accountAuthApi.resetPassword(model).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any 2xx counts as success. A 404 goes to onEmailNotFound, and every other code
                // goes to onUnexpectedError with the body text.
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body());
                } else if (response.code() == 404) {
                    listener.onEmailNotFound();
                } else {
                    listener.onUnexpectedError(response.code(), errorString(response));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFailure(-1, t);
            }
        });
    }

    /**
     * Signs in to the account server with the Facebook access token. The list is not used.
     */
    public void loginWithFacebook(Activity activity, LoginResult result, OnRawResponseListener<AccountModel> listener, List<String> unused) {
        // Facebook supplies no display name here, so the session's profile name is stored as null.
        login(activity, "facebook", result.getAccessToken().getToken(), null, listener);
    }

    /**
     * Signs in to the account server with the Google ID token. The list is not used.
     */
    public void loginWithGoogle(Activity activity, GoogleSignInResult result, OnRawResponseListener<AccountModel> listener, List<String> unused) {
        // Needs a successful result, because getSignInAccount is null otherwise. The ID token is
        // present only when it was requested, as GoogleHelper's options do.
        GoogleSignInAccount account = result.getSignInAccount();
        login(activity, "google", account.getIdToken(), account.getDisplayName(), listener);
    }

    /**
     * Exchanges the provider's token for the account server's tokens and keeps them as the
     * session.
     */
    private void login(Context context, String grantType, String token, String profileName,
                       OnRawResponseListener<AccountModel> listener) {
        // The server receives the provider's name as grant_type and the provider's token as token.
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", grantType);
        params.put("token", token);
        accountAuthApi.login(params).enqueue(new Callback<AccountModel>() {
            @Override
            public void onResponse(Call<AccountModel> call, Response<AccountModel> response) {
                // A 2xx reply with an empty body is treated as an error and is passed to onError
                // with its code.
                if (response.isSuccessful() && response.body() != null) {
                    AccountModel account = response.body();
                    // The lifetime is stored in seconds and the issue time in epoch milliseconds,
                    // both as strings. For example, expires_in 3600 at issue time T ms means
                    // expiry at T + 3,600,000 ms. The fifth field is left null, followed by the
                    // display name and the grant type.
                    setSession(context, new SessionModel(account.getAccessToken(), account.getRefreshToken(),
                            String.valueOf(account.getExpiresIn()), String.valueOf(System.currentTimeMillis()),
                            null, profileName, grantType));
                    listener.onSuccess(account);
                } else {
                    listener.onError(response.code(), errorString(response));
                }
            }

            @Override
            public void onFailure(Call<AccountModel> call, Throwable t) {
                listener.onFailure(-1, t);
            }
        });
    }

    /**
     * Returns "" when there is no error body or it cannot be read, so listeners never receive a
     * null message.
     */
    private static String errorString(Response<?> response) {
        try {
            return response.errorBody() == null ? "" : response.errorBody().string();
        } catch (IOException e) {
            return "";
        }
    }
}
