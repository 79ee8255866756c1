/*
 * A generated lite message with one nested payload field, six int fields and a bit field. All of
 * its behaviour goes through dynamicMethod, which dispatches on a method id to report
 * initialization, supply the message-info object, create a new instance or a builder, return the
 * shared default instance, or return a parser that is built lazily.
 */
package unnamed;

public final class ConfigMessage2 extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private static volatile ProtoParser parser;
    private int bitField0;
    private ConfigPayload config;
    private int retryCount;
    private int batchSize;
    private int maxSize;
    private int flushIntervalMs;
    private int queueLimit;
    private int threadCount;

    static {
        // The default instance is registered with the base class when the class loads, before any
        // builder or parser can refer to it.
        ConfigMessage2 defaultInstance = new ConfigMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage2.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodId, GeneratedMessageBase p2) {
        // Ids become ordinals by subtracting one: id 1 gives ordinal 0 and returns the initialized
        // marker 1, and id 7 gives ordinal 6 and returns the parser.
        int ordinal = methodId - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        if (ordinal != 6) {
                            throw null;
                        }
                        // Double-checked locking: the volatile field is read once without the lock
                        // and again under the class lock, so concurrent first calls build at most
                        // one parser.
                        ProtoParser protoParser = parser;
                        if (protoParser == null) {
                            synchronized (ConfigMessage2.class) {
                                protoParser = parser;
                                if (protoParser == null) {
                                    DefaultInstanceParser defaultInstanceParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                    parser = defaultInstanceParser;
                                    protoParser = defaultInstanceParser;
                                }
                            }
                        }
                        return protoParser;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new MessageBuilder(DEFAULT_INSTANCE, (byte) 18);
            }
            return new ConfigMessage2();
        }
        // Pairs the default instance with a schema string and an eight-element object array to
        // form the message info.
        return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
    }
}
