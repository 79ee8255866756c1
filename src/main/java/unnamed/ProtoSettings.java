/*
 * Message type holding six settings fields plus a presence bit field. It registers one default
 * instance at class load. dynamicMethod hands out that instance, fresh messages, a
 * ProtoSettingsBuilder, schema info, or a lazily created shared parser, depending on the selector.
 */
package unnamed;

public final class ProtoSettings extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private static final ProtoSettings DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int bitField0_;
    private int mode_;
    private int level_;
    private int interval_;
    private int count_;
    private boolean enabled_;
    private int type_;

    static {
        ProtoSettings protoSettings = new ProtoSettings();
        DEFAULT_INSTANCE = protoSettings;
        GeneratedMessageBase.registerDefaultInstance(ProtoSettings.class, protoSettings);
    }

    @Override
    public final Object dynamicMethod(int v, GeneratedMessageBase generatedMessageBase) {
        // After subtracting one: 1 gives byte 1, 3 gives schema info, 4 a new ProtoSettings, 5 a
        // builder, 6 the default instance and 7 the parser. Selector 2 and any other value reach
        // throw null, which raises NullPointerException.
        int v1 = v - 1;
        if (v1 != 0) {
            if (v1 != 2) {
                if (v1 != 3) {
                    if (v1 != 4) {
                        if (v1 != 5) {
                            if (v1 != 6) {
                                throw null;
                            }
                            // Lazily create the shared parser with double-checked locking.
                            ProtoParser protoParser = PARSER;
                            if (protoParser == null) {
                                // The second read inside the lock stops two threads that both saw
                                // null from each creating a parser. The volatile field makes the
                                // stored parser visible to other threads.
                                synchronized (ProtoSettings.class) {
                                    protoParser = PARSER;
                                    if (protoParser == null) {
                                        protoParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                        PARSER = protoParser;
                                    }
                                }
                            }
                            return protoParser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoSettingsBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoSettings();
            }
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", SettingsTypeVerifier.INSTANCE});
        }
        return (byte) 1;
    }
}
