/*
 * Requests a single current location fix. A priority is picked from a fine-location check and a
 * request with a fixed 30-second duration is built and run through the client. The client task
 * gets a completion listener tied to the caller's cancellation token, and the task handed back is
 * the fallback provider's task continued on the op8.a executor.
 */
package unnamed;

import android.content.Context;
import android.os.WorkSource;

public final class CurrentLocationRequester
{
    /**
     * Duration for every request, in milliseconds; requestCurrentLocation rejects a value that is
     * not positive.
     */
    private static final long DEFAULT_DURATION_MILLIS = 30000L;
    private final Context context;
    private final Client client;
    private final FallbackProvider fallbackProvider;
    
    public CurrentLocationRequester(final Context context, final FusedClient client, final FallbackProvider fallbackProvider) {
        super();
        this.context = context;
        this.client = client;
        this.fallbackProvider = fallbackProvider;
    }
    
    /**
     * The caller's token must not already be canceled, or checkArgument fails before any request
     * is sent.
     */
    public final TaskResult requestCurrentLocation(final vua cancellationToken) {
        final long durationMillis = CurrentLocationRequester.DEFAULT_DURATION_MILLIS;
        Preconditions2.checkArgument("durationMillis must be greater than 0", durationMillis > 0L);
        int priority;
        // When xf.a returns 0 for the fine-location permission name, priority 100 is used, and any
        // other result gives 102; the same value goes to ModifierChain.setPriority and into the
        // request.
        if (xf.a(this.context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            priority = 100;
            ModifierChain.setPriority(100);
        }
        else {
            priority = 102;
            ModifierChain.setPriority(102);
        }
        final FallbackProvider fallbackProvider = this.fallbackProvider;
        final Client client = this.client;
        final bk1 locationRequest = new bk1(10000L, 0, priority, durationMillis, false, 0, new WorkSource((WorkSource)null), null);
        final ClientBase clientBase = (FusedClient)client;
        clientBase.getClass();
        Preconditions2.checkArgument("cancellationToken may not be already canceled", !((TaskResult)cancellationToken.b).isCanceled());
        final RequestBuilder builder = RequestBuilder.create();
        builder.call = new TaggedHolder(locationRequest, cancellationToken, (byte)10);
        builder.marker = '\u096f';
        final TaskResult task = clientBase.execute(0, builder.build());
        // The ErrorCallback is wrapped in a ResultCallback that listens for the client task's
        // completion, and its token, rather than the caller's, is the first one passed to the
        // fallback provider.
        final ErrorCallback errorCallback = new ErrorCallback(cancellationToken);
        final ResultCallback resultCallback = new ResultCallback(errorCallback, (byte)6);
        task.getClass();
        final MainThreadExecutor mainThread = op8.a;
        task.addOnCompleteListener(mainThread, resultCallback);
        return fallbackProvider.getFallback(errorCallback.token, cancellationToken, durationMillis).continueWith(mainThread, new CryptoPrimitiveFactory((byte)4));
    }
}
