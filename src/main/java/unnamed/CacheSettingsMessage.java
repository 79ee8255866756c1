/*
 * A generated protobuf-lite style message holding a bit field, a cache policy, nested limits and a
 * maxEntries count that defaults to 1000. dispatchMethod is the single entry point through which
 * the runtime gets message info, new instances, builders, the shared default instance and a lazily
 * created parser.
 */
package unnamed;

public final class CacheSettingsMessage extends GeneratedMessage4 {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;

    private int bitFlags;
    private CachePolicy policy;
    private NestedPayload limits;
    private int maxEntries = 1000;

    private static volatile MessageParser PARSER;
    private static final CacheSettingsMessage DEFAULT_INSTANCE;

    static {
        // The default instance must exist and be registered before any dispatch, since cases 2, 4,
        // 5 and 6 all hand it out.
        DEFAULT_INSTANCE = new CacheSettingsMessage();
        GeneratedMessage4.registerDefault(CacheSettingsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessage4 arg) {
        switch (StringBuilders.methodIndex(method)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objs = {"", "", Field2.enumVerifier, "", ""};
                return new RawMessageInfo4(DEFAULT_INSTANCE, "", objs);
            case 3:
                return new CacheSettingsMessage();
            case 4:
                return new CacheSettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read avoids the lock once a parser is set,
                // and the second read inside the lock stops two threads from each creating one.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (CacheSettingsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
