/*
 * Plugs ALPN protocol negotiation into sockets from the Bouncy Castle JSSE provider through the
 * AlpnSocketHandler methods. Whether the provider exists is decided once, in the static
 * initializer, by probing for its class, and isSupported reports that result.
 * configureTlsExtensions writes the protocol list into a socket's parameters only when
 * matchesSocket accepts the socket. getSelectedProtocol reads back what the handshake agreed.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BouncyCastleAlpnSupport implements AlpnSocketHandler {
    public static final boolean bouncyCastlePresent;
    public static final BouncyCastleAlpnFactory helper = new BouncyCastleAlpnFactory();

    static {
        boolean present = false;
        try {
            // Passing false loads the class without running its static initializers. A
            // ClassNotFoundException leaves present false instead of failing class initialization.
            Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false,
                    BouncyCastleAlpnLoader.class.getClassLoader());
            present = true;
        } catch (ClassNotFoundException e) {
        }
        bouncyCastlePresent = present;
    }

    @Override // unnamed.AlpnSocketHandler
    public final boolean isSupported() {
        return bouncyCastlePresent;
    }

    @Override // unnamed.AlpnSocketHandler
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List list) {
        if (matchesSocket(sslSocket)) {
            BCSSLSocket bcSocket = (BCSSLSocket) sslSocket;
            BCSSLParameters parameters = bcSocket.getParameters();
            PlatformCompanion platform = PlatformCompanion.INSTANCE;
            // The parameters are read, changed and written back with setParameters, so the socket
            // receives the new protocol list built by ProtocolUtils.alpnProtocolNames.
            parameters.setApplicationProtocols((String[]) ProtocolUtils.alpnProtocolNames(list).toArray(new String[0]));
            bcSocket.setParameters(parameters);
        }
    }

    @Override // unnamed.AlpnSocketHandler
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        String applicationProtocol = ((BCSSLSocket) sslSocket).getApplicationProtocol();
        // An empty protocol string is treated the same as none and returned as null.
        if (applicationProtocol == null || applicationProtocol.equals("")) {
            return null;
        }
        return applicationProtocol;
    }

    @Override // unnamed.AlpnSocketHandler
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return false;
    }
}
