/*
 * OkHttp interceptor for the client-authenticated endpoints called by AuthenticationHelper. Every
 * request gets a User-Agent built from the app version. A request whose Authorization header
 * starts with "Basic " has that header replaced by "Basic " plus the client credential given to
 * the constructor. Any other request is sent with only the User-Agent added.
 */
package lt.aldeto.libraries.account_sdk.api;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import lt.aldeto.libraries.account_sdk.abs.AbsBaseInterceptor;
import lt.aldeto.libraries.account_sdk.utils.Utils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor extends AbsBaseInterceptor {

    private static final String TAG = "AuthenticationIntercept";

    private Context mContext;

    private String clientCred;

    public AuthInterceptor(Context context, String clientCred) {
        mContext = context;
        this.clientCred = clientCred;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Log.d(TAG, "intercept() called with: chain = [" + chain + "]");
        Request request = chain.request();
        String authorizationParam = request.header("Authorization");

        Request request1;

        // addHeader appends, so an existing User-Agent stays next to the new one rather than being
        // replaced.
        request1 = request.newBuilder()
                .addHeader("User-Agent", Utils.getAppVersionFull(mContext))
                .build();


        if (authorizationParam != null && authorizationParam.startsWith("Basic ")) {

            Request request2 = request1.newBuilder()
                    .header("Authorization", "Basic " + clientCred)
                    .build();
            Log.i(TAG, "Attempting to do request");
            Response response = proceed(chain, request2);

            Log.i(TAG, "request was successful");

            return response;
        } else {
            return proceed(chain, request1);
        }


    }


}
