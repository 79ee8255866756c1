/*
 * Message class with five string fields that all start empty, plus a shared default instance
 * registered when the class loads. dynamicMethod answers numbered requests with a fixed byte,
 * message info, a new message, a builder, the default instance, or a lazily created shared parser.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int bitField;
    private String field1;
    private String field2;
    private String field3;
    private String field4;
    private String field5;

    static {
        DEFAULT_INSTANCE = new ProtoMessage();
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage.class, (GeneratedMessageBase) DEFAULT_INSTANCE);
    }

    public ProtoMessage() {
        this.field1 = "";
        this.field2 = "";
        this.field3 = "";
        this.field4 = "";
        this.field5 = "";
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase message) {
        // Codes are shifted down by one. Code 1 returns byte 1, 3 the message info, 4 a new
        // message, 5 a builder, 6 the default instance and 7 the parser; any other code reaches
        // the last branch.
        int i1 = i - 1;
        if (i1 == 0) {
            return (byte) 1;
        }
        if (i1 == 2) {
            Object[] objects = new Object[]{"", "", "", "", "", ""};
            ProtoMessage s = DEFAULT_INSTANCE;
            return new RawMessageInfo2(s, "", objects);
        }
        if (i1 == 3) {
            return new ProtoMessage();
        }
        if (i1 == 4) {
            return new InstanceBuilder(DEFAULT_INSTANCE);
        }
        if (i1 == 5) {
            return DEFAULT_INSTANCE;
        }
        if (i1 == 6) {
            // Double-checked creation: the volatile field is read once outside the lock and again
            // inside it, so concurrent first calls end up sharing one parser.
            ProtoParser parser = PARSER;
            if (parser == null) {
                ProtoParser p;
                synchronized (ProtoMessage.class) {
                    p = PARSER;
                    if (p == null) {
                        LazyParser lazyParser = new LazyParser(
                                DEFAULT_INSTANCE);
                        p = lazyParser;
                        PARSER = lazyParser;
                    }
                }
                return p;
            }
            return parser;
        } else {
            throw null;
        }
    }
}
