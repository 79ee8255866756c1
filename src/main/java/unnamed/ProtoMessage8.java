/*
 * Protobuf-style message whose dynamicMethod answers the runtime's requests: an initialization
 * flag, message info, new instances, a builder, the shared default instance and a parser. The
 * parser is created lazily once. The default instance is created and registered when the class
 * loads.
 */
package unnamed;

public final class ProtoMessage8 extends GeneratedMessage4 {
    public static final int IS_INITIALIZED = 1;
    public static final int BUILD_MESSAGE_INFO = 2;
    public static final int NEW_MUTABLE_INSTANCE = 3;
    public static final int NEW_BUILDER = 4;
    public static final int GET_DEFAULT_INSTANCE = 5;
    public static final int GET_PARSER = 6;

    /**
     * Created on the first parser request with double-checked locking. volatile makes the
     * published parser visible to other threads.
     */
    private static volatile MessageParser PARSER;
    private static final ProtoMessage8 DEFAULT_INSTANCE = new ProtoMessage8();

    private int bitField;
    private int version;
    private NestedPayload firstPayload;
    private NestedPayload secondPayload;
    private NestedPayload thirdPayload;
    private int count;
    private SliceableList payloads = DefaultProtoList.EMPTY;

    static {
        // Static initialisers run in textual order, so DEFAULT_INSTANCE already exists when it is
        // registered.
        GeneratedMessage4.registerDefaultInstance(ProtoMessage8.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage4 arg) {
        // dispatches on the ordinal of the requested operation; ordinal 1 is not supported
        switch (StringBuilders.ordinalOf(methodToInvoke)) {
            case 0:
                // Byte 1 is returned for every instance, reporting it as initialized.
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] fields = {"", "", "", "", "", "", NestedPayload.class, ""};
                return new RawMessageInfo4(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new ProtoMessage8();
            case 4:
                return new ProtoMessage8Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser cachedParser = PARSER;
                if (cachedParser == null) {
                    synchronized (ProtoMessage8.class) {
                        // Re-read inside the lock so two threads racing past the first check still
                        // create only one parser.
                        cachedParser = PARSER;
                        if (cachedParser == null) {
                            cachedParser = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = cachedParser;
                        }
                    }
                }
                return cachedParser;
            default:
                // Any unlisted ordinal, including 1, throws a NullPointerException through throw
                // null.
                throw null;
        }
    }
}
