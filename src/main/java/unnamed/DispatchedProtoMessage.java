/*
 * Answers numbered requests from one dispatch method, mapped through DataTypeMapper.toIndex: a new
 * message, a builder or parser seeded with the shared default instance, that instance, layout
 * info, or byte 1. The default instance is made and registered at class load; the parser is built
 * once, on first request.
 */
package unnamed;

/**
 * Protocol buffer object used to represent a DispatchedProtoMessage.
 */
public final class DispatchedProtoMessage extends GeneratedMessage4 {

    public static final int MODE_ONE = 0x00000001;
    public static final int MODE_TWO = 0x00000002;
    public static final int MODE_THREE = 0x00000003;

    private String description = "";
    private int bitField;
    private int revision;
    private NestedPayload payload;

    @Override
    public final Object dispatchMethod(int methodToDispatch,
            GeneratedMessage4 other) {
        // Only the listed indices return a value; any other index reaches the default branch.
        switch (DataTypeMapper.toIndex(methodToDispatch)) {

            case 3:
                return new DispatchedProtoMessage();
            case 4:
                return new DispatchedProtoMessageBuilder(DEFAULT_INSTANCE);

            case 6:
                // Lazily create the shared parser with double-checked locking.
                MessageParser parser = PARSER;
                // Reading the volatile field into a local skips the lock once the parser exists,
                // and the second read inside the lock stops two threads from each building one.
                if (parser == null) {
                    synchronized (DispatchedProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;

            case 5:
                return DEFAULT_INSTANCE;

            case 2:
                Object[] objects = {"", "", "", ModeEnumVerifier.INSTANCE, ""};
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);

            case 0:
                return (byte) 1;

            default: throw null;
        }
    }

    private static volatile MessageParser PARSER;
    private static final DispatchedProtoMessage DEFAULT_INSTANCE;
    static {
        // This runs at class load, so cases 4, 5, 6 and 2 always see a non-null default instance.
        DEFAULT_INSTANCE = new DispatchedProtoMessage();
        GeneratedMessage4.registerDefaultInstance(DispatchedProtoMessage.class,
                DEFAULT_INSTANCE);
    }
}
