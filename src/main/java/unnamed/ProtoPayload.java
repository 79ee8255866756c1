/*
 * Message type whose dispatch method returns an object chosen by operation number. The choices are
 * a byte flag, a schema description, a new empty instance, a builder, the shared default instance,
 * or a lazily created parser. The default instance is built and registered with the base class
 * when the class loads, so every dispatch can rely on it.
 */
package unnamed;

public final class ProtoPayload extends GeneratedMessageBase implements MessageContract {
    private static final ProtoPayload DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int bitField;
    private boolean primaryFlag;
    private boolean secondaryFlag;
    private ProtoList items = ProtoListSupport.emptyList();
    private String title = "";
    private long timeMillis;
    private float ratio;
    private int code;
    private ByteBlock payload = ByteBlock.EMPTY;

    static {
        ProtoPayload protoPayload = new ProtoPayload();
        DEFAULT_INSTANCE = protoPayload;
        GeneratedMessageBase.registerDefaultInstance(ProtoPayload.class, protoPayload);
    }

    @Override
    public final Object dispatch(int method, GeneratedMessageBase other) {
        // Operation n maps to case n-1. For example, 7 returns the parser and 1 returns the byte
        // 1. Operation 2 and unlisted numbers throw NullPointerException through throw null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ItemTypeVerifier.INSTANCE, "", "", "", "", "", "", ""};
                ProtoPayload protoPayload = DEFAULT_INSTANCE;
                return new RawMessageSchema(protoPayload, "", objects);
            case 3:
                return new ProtoPayload();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE, (byte) 4);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field lets an unlocked read return an existing parser. The recheck
                // inside the lock means only one parser is ever stored.
                ProtoParser protoParser = PARSER;
                if (protoParser != null) {
                    return protoParser;
                }
                synchronized (ProtoPayload.class) {
                    protoParser = PARSER;
                    if (protoParser == null) {
                        protoParser = new DefaultProtoParser(DEFAULT_INSTANCE);
                        PARSER = protoParser;
                    }
                }
                return protoParser;
            default:
                throw null;
        }
    }
}
