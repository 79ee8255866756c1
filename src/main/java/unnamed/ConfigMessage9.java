/*
 * Message type with a presence bit field, a count, an enabled flag and a nested ConfigSubMessage.
 * The static block builds one shared default instance and registers it with GeneratedMessageBase
 * before any other use. dynamicMethod is the single entry point the base class calls: a one-based
 * code picks whether it returns that default instance, a new empty instance, a builder, the
 * field-layout info or a parser. The parser is made at most once and shared by every caller.
 */
package unnamed;

public final class ConfigMessage9 extends GeneratedMessageBase implements q9c {
    private static final ConfigMessage9 DEFAULT_INSTANCE;
    private int bitField0_;
    private int count_;
    private boolean enabled_;
    private ConfigSubMessage subMessage_;
    private static volatile ProtoParser parser;

    static {
        ConfigMessage9 instance = new ConfigMessage9();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage9.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        // Subtracting one maps codes 1 to 7 onto cases 0 to 6. Code 1 yields the byte 1, while
        // code 2 and any code outside 1 to 7 reach throw null, which raises a
        // NullPointerException.
        switch (method - 1) {
            case 0: return (byte) 1;
            case 1: throw null;
            case 2: return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3: return new ConfigMessage9();
            case 4: return new SharedMessageBuilder(DEFAULT_INSTANCE, (byte) 5);
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                // Lazily create the parser once, guarded by the class lock
                ProtoParser existing = parser;
                // Double-checked locking: the fast path reads the volatile field without locking,
                // and only a null result enters the synchronized block.
                if (existing == null) {
                    ProtoParser createdParser;
                    synchronized (ConfigMessage9.class) {
                        // The field is read again under the lock, so two threads that both saw
                        // null still end up creating a single parser.
                        createdParser = parser;
                        if (createdParser == null) {
                            ConfigMessage9 defaultInstance = DEFAULT_INSTANCE;
                            DefaultInstanceParser defaultInstanceParser = new DefaultInstanceParser(defaultInstance);
                            // Writing the volatile field publishes the fully built parser, so a
                            // later unlocked read sees either null or a complete parser.
                            parser = defaultInstanceParser;
                            createdParser = defaultInstanceParser;
                        }
                    }
                    return createdParser;
                } else {
                    return existing;
                }
            }
            default: throw null;
        }
    }
}
