/*
 * Posts sync JSON to the server on behalf of NetworkRequestExecutorInterface and keeps the outcome
 * for later reading. execute calls send, which posts the JSON synchronously and stores the body on
 * success. The status read through isSuccess and getStatusCode always reflects only the latest
 * execute call.
 */
package lt.bratero.fieldsareameasure.synchro;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import lt.aldeto.libraries.synchronization.api.NetworkRequestExecutorInterface;
import lt.bratero.fieldsareameasure.analytics.UserAgentAddInterceptor;
import lt.bratero.fieldsareameasure.api.aldeto_api.ApiHandler;
import lt.bratero.fieldsareameasure.api.api.api_interface.FamSyncService;

import okhttp3.Interceptor;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class RequestExecutor implements NetworkRequestExecutorInterface {

    private static final String TAG = RequestExecutor.class.getSimpleName();

    public static final int OK = 200;
    public static final int BAD_REQUEST = 400;
    public static final int GATEWAY_TIMEOUT = 504;

    private FamSyncService api;
    /**
     * Holds the body of the last successful call only; a failed call leaves an earlier body in
     * place.
     */
    private String response;
    /**
     * Stays 0 until execute runs, so before the first request isSuccess is false and getStatusCode
     * returns 0.
     */
    int status = 0;

    public RequestExecutor(Context context) {
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new UserAgentAddInterceptor());
        api = ApiHandler.getRetrofit(context, interceptors).create(FamSyncService.class);
    }

    @Override
    public void execute(JSONObject json) {
        status = send(json);
    }


    @Override
    public boolean isSuccess() {
        // An exact match is enough because send turns every 2xx reply into 200; for example, a
        // server 201 is reported as 200.
        return status == 200;
    }

    @Override
    public String getResponse() {
        return response;
    }

    @Override
    public int getStatusCode() {
        return status;
    }

    public int send(JSONObject json) {
        Call<ResponseBody> call;
        int returnCode = 200;
        try {
            // The body is created without a media type.
            RequestBody requestBody = RequestBody.create(null, json.toString());
            call = api.postSyncData(requestBody);
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                // If a successful reply has no body, calling string on null throws, and the
                // generic catch below reports 400.
                this.response = response.body().string();
                return 200;
            } else {
                // Any non-2xx code from the server is returned as is; the error body is read only
                // for logging, and a failure while reading it does not change the code.
                returnCode = response.code();
                try {
                    ResponseBody errorBlock = response.errorBody();
                    if (errorBlock != null) {
                        Log.i(TAG, "Failure body: " + errorBlock.string());
                    }
                    Log.i(TAG, "FAILURE Response code : " + response.code());
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
            }
        } catch (SocketTimeoutException ste) {
            FirebaseCrashlytics.getInstance().recordException(ste);
            // A socket timeout is mapped to GATEWAY_TIMEOUT, 504.
            returnCode = 504;
            Log.e(TAG, "GATEWAY TIME_OUT");
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            // Every other exception, including other IO errors, becomes BAD_REQUEST, 400.
            returnCode = 400;
            Log.e(TAG, "SOME KIND ERROR");
            e.printStackTrace();
        }
        return returnCode;
    }
}
