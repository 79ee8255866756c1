/*
 * Maps outcomes of a configuration fetch for a ConfigLoader, where the byte type picks the
 * mapping. Types 0 and 1 handle an unknown-host or socket exception by reporting a code and
 * returning failure 13. Any other type checks a FetchResponse, decodes and parses its body into a
 * ConfigEnvelope, checks it with the loader's verifier and builds a ConfigMessage7. Every
 * rejection reports its own code on the loader's reporter and returns ConfigLoader.failure with a
 * matching number.
 */
package unnamed;

import android.text.TextUtils;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class ErrorMapper2 implements Function3 {
    public final byte type;
    public final ConfigLoader loader;

    public ErrorMapper2(ConfigLoader configLoader, byte type) {
        this.type = type;
        this.loader = configLoader;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument must match the type: an UnknownHostException for 0, a SocketException for 1
        // and a FetchResponse otherwise, or the cast throws ClassCastException.
        switch (this.type) {
            case 0:
                UnknownHostException unknownHostException = (UnknownHostException) obj;
                this.loader.reporter.report(20007);
                return ConfigLoader.failure(13);
            case 1:
                SocketException socketException = (SocketException) obj;
                this.loader.reporter.report(20008);
                return ConfigLoader.failure(13);
            default:
                FetchResponse response = (FetchResponse) obj;
                EventReporter reporter = this.loader.reporter;
                // Any status other than 200 is reported with the UTF-8 text of
                // DataUtils.createHeader() as detail and gives failure 7.
                if (response.statusCode != 200) {
                    reporter.reportWithDetail(20003, new String(DataUtils.createHeader(), StandardCharsets.UTF_8));
                    return ConfigLoader.failure(7);
                }
                try {
                    // The body bytes are turned into a String with the platform default charset.
                    String str = new String(response.body);
                    // An empty body and an envelope missing its config or token both report 20004
                    // and give failure 8.
                    if (TextUtils.isEmpty(str)) {
                        reporter.report(20004);
                        return ConfigLoader.failure(8);
                    }
                    // The text is decoded with decodeBytes(str, true) and parsed with an empty
                    // extension registry; malformed input lands in the catch below.
                    ConfigEnvelope envelope = ConfigEnvelope.parseFrom(MpegUtil.decodeBytes(str, true), ExtensionRegistryLite2.getEmpty());
                    if (!envelope.getHeader().hasConfig() || !envelope.getHeader().hasToken()) {
                        reporter.report(20004);
                        return ConfigLoader.failure(8);
                    }
                    // An envelope is used only if the loader's verifier accepts it; a rejected one
                    // reports 20006 and gives failure 12.
                    if (!this.loader.verifier.verify(envelope)) {
                        reporter.report(20006);
                        return ConfigLoader.failure(12);
                    }
                    // The result wraps a Config made from the header payload and the envelope
                    // entries, with the header token and source 2.
                    ControllerBase messageBuilder = ConfigMessage7.newBuilder();
                    ControllerBase configBuilder = Config.newBuilder();
                    ConfigPayload payload = envelope.getHeader().getConfig();
                    // Each mutation of a builder's instance is preceded by copyOnWrite.
                    configBuilder.copyOnWrite();
                    ((Config) configBuilder.instance).setPayload(payload);
                    List entries = envelope.getEntries();
                    configBuilder.copyOnWrite();
                    ((Config) configBuilder.instance).addAllEntries((ConfigInterface) entries);
                    Config config = (Config) configBuilder.build();
                    messageBuilder.copyOnWrite();
                    ((ConfigMessage7) messageBuilder.instance).setConfig(config);
                    ByteChunk token = envelope.getHeader().getToken();
                    messageBuilder.copyOnWrite();
                    ((ConfigMessage7) messageBuilder.instance).setToken(token);
                    messageBuilder.copyOnWrite();
                    ((ConfigMessage7) messageBuilder.instance).setSource(2);
                    return (ConfigMessage7) messageBuilder.build();
                } catch (Throwable th) {
                    reporter.reportError(20005, th);
                    return ConfigLoader.failure(6);
                }
        }
    }
}
