/*
 * Message type that answers the base class's dispatch calls with its shared default instance, a
 * new instance, a builder, schema info or a parser. The static block creates the default instance
 * and registers it with GeneratedMessageBase.
 */
package unnamed;

public final class ProtoSettings3 extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private static final ProtoSettings3 DEFAULT_INSTANCE;
    private static volatile ProtoParser parser;
    private int bitField;
    private ProtoList entries = ProtoLists.emptyList();
    private ProtoList values = ProtoLists.emptyList();
    private int size;

    static {
        ProtoSettings3 protoSettings3 = new ProtoSettings3();
        DEFAULT_INSTANCE = protoSettings3;
        GeneratedMessageBase.registerDefaultInstance(ProtoSettings3.class, protoSettings3);
    }

    @Override
    public final Object dispatch(int i, GeneratedMessageBase generatedMessageBase) {
        // Codes are shifted down by one, so code 1 yields the byte 1 and code 3 the schema info.
        // Codes 2, below 1 or above 7 fall to the default.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", LegacySettings.class});
            case 3:
                return new ProtoSettings3();
            case 4:
                return new MessageBuilderImpl2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the volatile field publishes the parser, and the second
                // read under the class lock keeps two threads from each creating one.
                ProtoParser protoParser = parser;
                if (protoParser == null) {
                    synchronized (ProtoSettings3.class) {
                        protoParser = parser;
                        if (protoParser == null) {
                            protoParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw null;
        }
    }
}
