/*
 * uploadBatch parses the request URL, reads the payload bytes and headers on the calling thread,
 * then posts an lie task to the cvf scheduler; a URL that fails to parse is logged and nothing is
 * posted. isNetworkConnected reports false when there is no ConnectivityManager, no active network
 * or a SecurityException, and otherwise reports whether the active network is connected.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

/** Checks network connectivity and uploads measurement batches. */
public final class NetworkUploader extends ivg {
    public final byte priority;

    public NetworkUploader(vwg messageProcessor, byte priority) {
        super(messageProcessor);
        this.priority = priority;
    }

    private final void resetCallbacks() {}

    private final void releaseResources() {}

    @Override
    public final void m1() {
        byte safePriority = priority;
    }

    public boolean isNetworkConnected() {
        k1();
        ConnectivityManager connectivityManager =
                (ConnectivityManager) ((cvf) a).a.getSystemService("connectivity");
        NetworkInfo activeNetwork = null;
        if (connectivityManager != null) {
            try {
                activeNetwork = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException ignored) {
                // Treated as no active network.
            }
        }

        return activeNetwork != null && activeNetwork.isConnected();
    }

    public void uploadBatch(
            final String appId,
            final kvg request,
            final juf payload,
            final x7f valueProducer) {
        final String urlString = request.a;
        final cvf appChecker = (cvf) a;
        N0();
        k1();
        try {
            // Going through URI first rejects bad syntax with URISyntaxException; toURL then
            // throws IllegalArgumentException for a relative URI and MalformedURLException for an
            // unsupported protocol.
            final URL url = new URI(urlString).toURL();
            this.b.k0();
            final byte[] body = payload.a();
            final ctf scheduler = appChecker.k;
            cvf.h(scheduler);
            // A request without headers sends an empty map, so the task never gets null.
            final Map map = request.b;
            scheduler.v1(
                    new lie(
                            this,
                            appId,
                            url,
                            body,
                            map == null ? Collections.EMPTY_MAP : map,
                            valueProducer));
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException e) {
            final l6f logger = appChecker.h;
            cvf.h(logger);
            logger.h.c("Failed to parse URL. Not uploading MeasurementBatch. appId", l6f.n1(appId), urlString);
        }
    }
}
