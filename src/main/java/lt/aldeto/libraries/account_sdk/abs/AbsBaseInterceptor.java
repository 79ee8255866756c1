/*
 * Base for OkHttp interceptors whose proceed helper sends a request down the chain but turns one
 * specific protocol failure into an empty success.
 */
package lt.aldeto.libraries.account_sdk.abs;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public abstract class AbsBaseInterceptor implements Interceptor {

    @NonNull
    protected Response proceed(@NonNull Chain chain, @NonNull Request request) throws IOException {
        try {
            return chain.proceed(request);
        } catch (ProtocolException ex) {
            // A ProtocolException whose message contains this text is swallowed, and the caller
            // gets a synthetic 204 No Content response built on chain.request() rather than on the
            // request argument. Every other ProtocolException is rethrown unchanged.
            if (ex.getMessage().contains("had non-zero Content-Length")) {
                Log.e("AuthenticationIntercept", "Nelaimingas ble " + ex.getMessage());
                return new Response.Builder()
                        .request(chain.request())
                        .code(204)//you could change status code here
                        .message("No Content")
                        .protocol(Protocol.HTTP_1_1)
                        .build();
            } else {
                throw ex;
            }
        }
    }
}
