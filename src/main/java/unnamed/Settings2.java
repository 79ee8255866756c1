/*
 * Lite protobuf message with two string fields and a repeated Entry list; one default instance is
 * created and registered when the class loads.
 */
package unnamed;

public final class Settings2 extends GeneratedMessageBase2 {
    private static final Settings2 DEFAULT_INSTANCE;
    private String description_ = "";
    private String label_ = "";
    private FieldList entries_ = EmptyLists.EMPTY;

    static {
        Settings2 defaultInstance = new Settings2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase2.register(Settings2.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int flags, GeneratedMessageBase2 proto) {
        // Maps operation codes: 1 returns byte 1, 3 the message info built from the default
        // instance, 4 a new instance, 5 a wrapper around the default, and 6 the default itself.
        // Every other code returns null.
        switch (flags - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", Entry.class, ""};
                Settings2 defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo3(defaultInstance, "", objArr);
            case 3:
                return new Settings2();
            case 4:
                return new ProtoSchemaWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
