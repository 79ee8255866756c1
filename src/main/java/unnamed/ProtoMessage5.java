/*
 * Generated message type with three fields. Its dynamicMethod answers framework requests by
 * numeric code with schema info, a new instance, a serializer, the shared default instance or a
 * parser.
 */
package unnamed;

public final class ProtoMessage5 extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private static final ProtoMessage5 DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;

    private int flags;
    private ConfigMessage config;
    private int count;

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        switch (method) {
            case 1:
                return (byte) 1;

            case 3:
                Object[] objects = new Object[]{
                        "", "", ""
                };
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            case 4:
                return new ProtoMessage5();

            case 5:
                return new MessageSerializer(DEFAULT_INSTANCE, (byte) 8);

            case 6:
                return DEFAULT_INSTANCE;

            // The parser is made once. The volatile field is read, then read again under the class
            // lock before a parser is created, so concurrent callers all get the same one.
            case 7:
                ProtoParser local = PARSER;
                if (local == null) {
                    synchronized (ProtoMessage5.class) {
                        local = PARSER;
                        if (local == null) {
                            local = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = local;
                        }
                    }
                }
                return local;

            default:
                throw null;
        }
    }

    static {
        // The default instance is created and registered when the class loads, before any
        // dynamicMethod call can read it.
        ProtoMessage5 instance = new ProtoMessage5();
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(ProtoMessage5.class, instance);
    }
}
