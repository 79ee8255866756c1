/*
 * Protobuf-lite message with a single list field. Its dispatch method answers the runtime's
 * numbered requests, and its static block creates and registers the shared default instance.
 */
package unnamed;

public final class DefaultProtoMessage extends GeneratedMessageBase2 {
    private static final DefaultProtoMessage DEFAULT_INSTANCE;
    private FieldList fieldList = EmptyLists.EMPTY;

    @Override
    public final Object dispatch(int i, GeneratedMessageBase2 message) {
        // Requests count from 1. Request 1 returns byte 1, 3 returns the schema info, 4 a new
        // message, 5 a WrappedSource2 over the default, and 6 the default itself; request 2 and
        // any other number return null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                return new RawMessageInfo3(DEFAULT_INSTANCE, "", new Object[]{"", EntryMessage.class});
            }
            if (i2 != 3) {
                if (i2 != 4) {
                    return i2 != 5 ? null : DEFAULT_INSTANCE;
                }
                return new WrappedSource2(DEFAULT_INSTANCE);
            }
            return new DefaultProtoMessage();
        }
        return (byte) 1;
    }

    static {
        // Registration runs at class load, so the default exists before any dispatch call uses it.
        DefaultProtoMessage instance = new DefaultProtoMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase2.registerDefaultInstance(DefaultProtoMessage.class, instance);
    }
}
