/*
 * Message type with a timestamp, a name and a count that registers a default instance when the
 * class loads and answers framework requests through dispatch. Requests yield a marker byte,
 * message info that includes ValueVerifier.INSTANCE, a new instance, a factory, the default
 * instance, or a parser shared by all callers.
 */
package unnamed;

public final class ProtoMessageB5 extends GeneratedMessageBase implements MessageView {
    /**
     * Volatile, so a parser published inside the synchronized block is seen fully built by threads
     * that read it without taking the lock.
     */
    private static volatile ProtoParser PARSER;
    private int bitField;
    private long timestamp;
    private String name = "";
    private int count;

    static {
        ProtoMessageB5 generatedMessage = new ProtoMessageB5();

        GeneratedMessageBase.registerDefault(ProtoMessageB5.class, generatedMessage);
        DEFAULT_INSTANCE = generatedMessage;
    }

    private static final ProtoMessageB5 DEFAULT_INSTANCE;

    @Override
    public final Object dispatch(int methodId, GeneratedMessageBase object) {
        ProtoParser parserInstance;
        // Ids are shifted down by one: methodId 1 returns the byte 1 and methodId 7 returns the
        // parser, while methodId 2 or any id above 7 reaches default.
        int switchIndex = methodId - 1;
        switch (switchIndex) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                Object[] objArr = {"", "", "", ValueVerifier.INSTANCE, ""};
                ProtoMessageB5 instance = ProtoMessageB5.DEFAULT_INSTANCE;
                return new RawMessageInfo2(instance, "", objArr);
            }
            case 3: {
                return new ProtoMessageB5();
            }
            case 4: {
                return new MessageFactoryB5(ProtoMessageB5.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessageB5.DEFAULT_INSTANCE;
            }
            case 6: {
                // Lazily creates the shared parser with double-checked locking
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessageB5.class) {
                        // Reads PARSER again under the lock, because another thread may have
                        // created it between the first check and entering the block.
                        parserInstance = PARSER;
                        if (parserInstance == null) {
                            parserInstance = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parserInstance;
                        }
                    }
                    return parserInstance;
                }
                return parser;
            }
            default: {
                // Unsupported ids end here with a NullPointerException.
                throw null;
            }
        }
    }
}
