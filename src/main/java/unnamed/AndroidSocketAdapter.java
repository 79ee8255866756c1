/*
 * Android platform adapter that hands TLS socket work to a chosen list of socket policies. At
 * construction it keeps only the candidate policies whose isSupported() is true, in their listed
 * order. configureTls and selectProtocol both scan that list and hand the socket to the first
 * policy whose matches() accepts it. Trust root indexes come from X509TrustManagerExtensions when
 * it accepts the trust manager, and otherwise from a copy of the trust manager's accepted issuers.
 * On API level 30 and above, leak tracking uses the platform CloseGuard; below that it falls back
 * to the base class.
 */
package unnamed;

import android.content.Context;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.os.StrictMode;
import android.util.CloseGuard;

import java.io.IOException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class AndroidSocketAdapter extends PlatformBase implements ContextAware {

    /**
     * True on API level 29 and higher.
     */
    public static final boolean IS_SUPPORTED = Build.VERSION.SDK_INT >= 29;

    public Context context;

    public final ArrayList providers;

    public AndroidSocketAdapter() {
        // List order sets priority: configureTls and selectProtocol use the earliest supported
        // policy that matches a socket.
        ArrayList candidates = ArrayUtils.listOf((Object[]) new SocketPolicy[]{
                Build.VERSION.SDK_INT >= 29 ? new Api29SocketPolicy() : null,
                new ReflectionSocketPolicy(ConscryptSupport.instance),
                new ReflectionSocketPolicy(Jdk9Support.instance),
                new ReflectionSocketPolicy(BouncyCastleAlpnSupport.helper)
        });
        // Keep only the policies available on this device
        ArrayList supported = new ArrayList<>();
        for (Object candidate : candidates) {
            if (((SocketPolicy) candidate).isSupported()) {
                supported.add(candidate);
            }
        }
        // Fixed after construction and keeps the candidate order.
        providers = supported;
    }

    @Override
    public TypeResolver buildTrustRootIndex(X509TrustManager trustManager) {
        X509TrustManagerExtensions x509TrustManagerExtensions = null;
        try {
            // The constructor rejects some trust managers with IllegalArgumentException; catching
            // it routes those to the issuer-array fallback below.
            x509TrustManagerExtensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException ignored) {
        }
        if (x509TrustManagerExtensions != null) {
            return new AndroidTrustRootIndex(trustManager, x509TrustManagerExtensions);
        }
        // Tells StrictMode that the fallback does slow work on the calling thread.
        StrictMode.noteSlowCall("buildTrustRootIndex");
        X509Certificate[] acceptedIssuers = trustManager.getAcceptedIssuers();
        // The index gets its own array, so later changes to the trust manager's returned array do
        // not reach it.
        X509Certificate[] copyOf = Arrays.copyOf(acceptedIssuers, acceptedIssuers.length);
        CertificateArray certificateArray = new CertificateArray(copyOf);
        return new CertificateRootIndex(certificateArray);
    }

    @Override
    public void configureTls(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException {
        // Linear search for the first matching policy; if none matches, the socket is left
        // unconfigured and no error is raised.
        SocketPolicy socketPolicy;
        Iterator iterator = providers.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                socketPolicy = null;
                break;
            }
            Object next = iterator.next();
            if (((SocketPolicy) next).matches(sslSocket)) {
                socketPolicy = (SocketPolicy) next;
                break;
            }
        }
        if (socketPolicy != null) {
            socketPolicy.configure(sslSocket, hostname, protocols);
        }
    }

    @Override
    public String selectProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
        SocketPolicy socketPolicy;
        Iterator iterator = providers.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                socketPolicy = null;
                break;
            }
            Object next = iterator.next();
            if (((SocketPolicy) next).matches(sslSocket)) {
                socketPolicy = (SocketPolicy) next;
                break;
            }
        }
        if (socketPolicy != null) {
            // Yields null when no policy matches the socket.
            return socketPolicy.selectedProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public Object createCloseGuard() {
        if (Build.VERSION.SDK_INT >= 30) {
            CloseGuard guard = new CloseGuard();
            // The string passed to open() is the call named in the warning if the guard is later
            // found still open.
            guard.open("response.body().close()");
            return guard;
        }
        return super.createCloseGuard();
    }

    @Override
    public void warnIfOpen2(Object obj, String str) {
        if (Build.VERSION.SDK_INT < 30) {
            super.warnIfOpen2(obj, str);
        } else {
            // getClass() acts as a null check and throws NullPointerException on null; obj must be
            // the CloseGuard from createCloseGuard, or the cast fails.
            obj.getClass();
            ((CloseGuard) obj).warnIfOpen();
        }
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return this.context;
    }
}
