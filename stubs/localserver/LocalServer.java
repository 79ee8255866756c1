// Stand-in for the app's own servers (accounts, sync, pictures, share, policy, feedback, place search): one local HTTP(S) server that every *.example host of the code reaches through a proxy setting of the run.
package localserver;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Locale;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The URLs in the code stay as they are: {@link #start()} sets the run's proxy properties
 * (http(s).proxyHost/Port), which OkHttp and HttpURLConnection follow, to a local proxy. The proxy
 * lets through only hosts under ".example" and the place search host of LocationIQ, and hands them to one server that answers over TLS
 * with a certificate of its own for those hosts; the run's trust store (javax.net.ssl.trustStore)
 * holds that certificate and nothing else, so no run reaches another machine.
 */
public final class LocalServer {

    private static final String PASSWORD = "localserver";
    /** The hosts of the code that this server answers; a certificate names each. */
    static final String[] HOSTS = {
            "app.field-server.example", "images.field-server.example", "app.accounts.example",
            "images.accounts.example", "auth.example", "accounts.vendor.example", "images.accounts.vendor.example",
            "app.accounts.vendor.example", "share-host.example", "share.example", "share-api.example",
            "share-service.example", "geotools.services-host.example", "autocomplete.services-host.example",
            "coordinates-scanner-worker.example", "main.example", "feedback.example", "app.example",
            "api.example", "images.example", "media.example", "login.example", "scanner.example",
            "autocomplete.example", "support.example", "ratings.example", "promo.example", "debug.agroapp.example",
            "app.agroapp.example", "wms.example", "support.company-site.example", PlaceSearch.LOCATION_IQ_HOST};

    private static LocalServer instance;

    public final Backend backend = new Backend();
    private int proxyPort;
    private int httpsPort;
    private int httpPort;
    private String trustStore;

    private LocalServer() {
    }

    /**
     * Starts the server once per class loader and points the run's proxy and trust store at it,
     * again on each call, since another loader's server may have taken the settings since.
     */
    public static synchronized LocalServer start() {
        if (instance == null) {
            try {
                LocalServer server = new LocalServer();
                server.open();
                instance = server;
            } catch (Exception e) {
                throw new IllegalStateException("Local server failed to start", e);
            }
        }
        instance.pointRunHere();
        return instance;
    }

    private void open() throws Exception {
        // Named after the host list too, so a certificate left by an earlier run under the same pid names every host.
        File dir = new File(System.getProperty("java.io.tmpdir"), "localserver-" + ProcessHandle.current().pid()
                + "-" + Integer.toHexString(java.util.Arrays.hashCode(HOSTS)));
        dir.mkdirs();
        File keyStoreFile = new File(dir, "server.p12");
        File trustStoreFile = new File(dir, "trust.p12");
        if (!keyStoreFile.exists()) {
            makeCertificate(dir, keyStoreFile, trustStoreFile);
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", backend);
        https.setExecutor(Executors.newCachedThreadPool(daemons()));
        https.start();
        httpsPort = https.getAddress().getPort();
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", backend);
        http.setExecutor(Executors.newCachedThreadPool(daemons()));
        http.start();
        httpPort = http.getAddress().getPort();

        ServerSocket proxy = new ServerSocket(0, 50, loopback);
        proxyPort = proxy.getLocalPort();
        Thread acceptor = new Thread(() -> {
            while (true) {
                try {
                    Socket client = proxy.accept();
                    daemons().newThread(() -> tunnel(client)).start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "localserver-proxy");
        acceptor.setDaemon(true);
        acceptor.start();
        trustStore = trustStoreFile.getPath();
    }

    private void pointRunHere() {
        System.setProperty("javax.net.ssl.trustStore", trustStore);
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
            System.setProperty(scheme + ".proxyPort", String.valueOf(proxyPort));
        }
    }

    /** A self-signed certificate for every host, made with the JDK's keytool. */
    private static void makeCertificate(File dir, File keyStoreFile, File trustStoreFile) throws Exception {
        StringBuilder san = new StringBuilder("SAN=");
        for (String host : HOSTS) {
            san.append(san.length() > 4 ? "," : "").append("dns:").append(host);
        }
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        File cert = new File(dir, "server.cer");
        run(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=localserver", "-ext", san.toString(), "-storetype", "PKCS12",
                "-keystore", keyStoreFile.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD);
        run(keytool, "-exportcert", "-alias", "server", "-keystore", keyStoreFile.getPath(), "-storepass", PASSWORD,
                "-file", cert.getPath());
        run(keytool, "-importcert", "-noprompt", "-alias", "server", "-file", cert.getPath(), "-storetype", "PKCS12",
                "-keystore", trustStoreFile.getPath(), "-storepass", PASSWORD);
    }

    private static void run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        byte[] output = process.getInputStream().readAllBytes();
        if (process.waitFor() != 0) {
            throw new IOException(String.join(" ", command) + ": " + new String(output, StandardCharsets.UTF_8));
        }
    }

    /**
     * One proxied connection: "CONNECT host:443" opens a tunnel to the TLS server, a plain request
     * ("GET http://host/path") goes to the plain server. Other hosts are refused.
     */
    private void tunnel(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) {
                head.write(b);
                byte[] h = head.toByteArray();
                int n = h.length;
                if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') {
                    break;
                }
            }
            String text = head.toString(StandardCharsets.ISO_8859_1);
            String[] requestLine = text.split("\r\n", 2)[0].split(" ");
            if (requestLine.length < 3) {
                return;
            }
            boolean connect = requestLine[0].equals("CONNECT");
            String authority = connect ? requestLine[1] : requestLine[1].replaceFirst("^[a-zA-Z]+://", "").split("/", 2)[0];
            String host = authority.split(":")[0].toLowerCase(Locale.ROOT);
            OutputStream out = c.getOutputStream();
            if (!host.endsWith(".example") && !host.equals(PlaceSearch.LOCATION_IQ_HOST)) {
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            try (Socket server = new Socket(InetAddress.getLoopbackAddress(), connect ? httpsPort : httpPort)) {
                if (connect) {
                    out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                } else {
                    server.getOutputStream().write(head.toByteArray());
                }
                Thread up = daemons().newThread(() -> pipe(in, server));
                up.start();
                pipe(server.getInputStream(), c);
                up.join();
            }
        } catch (IOException | InterruptedException ignored) {
            // The client or the server closed the connection.
        }
    }

    private static void pipe(InputStream from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = from.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
            // Either side closed.
        }
    }

    private static java.util.concurrent.ThreadFactory daemons() {
        return runnable -> {
            Thread thread = new Thread(runnable, "localserver");
            thread.setDaemon(true);
            return thread;
        };
    }
}
