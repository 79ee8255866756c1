/*
 * Message type whose single default instance is created and registered with GeneratedMessageBase
 * when the class loads. dispatch answers the base class's numbered requests with that instance, a
 * new instance, a builder, schema info or a shared parser.
 */
package unnamed;

public final class GeneratedMessage3 extends GeneratedMessageBase implements LiteMessageAccessor {
    private static final GeneratedMessage3 DEFAULT_INSTANCE;
    private static volatile ProtoParser parser;
    private int bitField;
    private NestedMessage nestedMessage;
    private String name = "";

    static {
        GeneratedMessage3 defaultInstance = new GeneratedMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(GeneratedMessage3.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int i, GeneratedMessageBase generatedMessageBase) {
        ProtoParser protoParser;
        // The code is shifted down by one: code 1 returns the byte 1, 3 the message info, 4 a
        // fresh instance, 5 a builder, 6 the default instance and 7 the parser.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new GeneratedMessage3();
            case 4:
                return new NewMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser protoParser2 = parser;
                // Double-checked locking: the volatile field is read once without the lock and
                // again under it, so concurrent first calls still end up sharing one parser.
                if (protoParser2 == null) {
                    synchronized (GeneratedMessage3.class) {
                        try {
                            protoParser = parser;
                            if (protoParser == null) {
                                protoParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                parser = protoParser;
                            }
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    return protoParser;
                }
                return protoParser2;
            default:
                throw null;
        }
    }
}
