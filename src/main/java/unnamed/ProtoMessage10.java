/*
 * Protobuf-lite message whose dynamicMethod answers runtime requests by number. It returns the
 * initialized marker, schema info, new instances, builders, the default instance, or a shared
 * parser created lazily. The default instance is created and registered when the class loads, so
 * every request that returns it sees the same object.
 */
package unnamed;

public final class ProtoMessage10 extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private static volatile ProtoParser PARSER;
    private static final ProtoMessage10 DEFAULT_INSTANCE = new ProtoMessage10();
    private int bitField0;
    private Object payload;
    private PayloadSettings settings;
    private int stage = 0;

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage10.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageBase generatedMessageBase) {
        // Cases are offset by one, so n = 1 returns the byte 1 and n = 7 returns the parser. n =
        // 2, and any n outside 1 to 7, reaches throw null.
        switch (n - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", PrimaryPayload.class, SecondaryPayload.class});
            case 3:
                return new ProtoMessage10();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                final ProtoParser parser = ProtoMessage10.PARSER;
                // The volatile field is read again under the class lock, so concurrent first calls
                // create only one parser.
                if (parser == null) {
                    ProtoParser created;
                    synchronized (ProtoMessage10.class) {
                        created = ProtoMessage10.PARSER;
                        if (created == null) {
                            created = new DefaultProtoParser(ProtoMessage10.DEFAULT_INSTANCE);
                            ProtoMessage10.PARSER = created;
                        }
                    }
                    return created;
                }
                return parser;
            default:
                throw null;
        }
    }
}
