/*
 * A message type with one shared default instance, registered with GeneratedMessageBase2 when the
 * class loads. dispatch answers numbered requests with that instance, fresh instances or message
 * metadata.
 */
package unnamed;

public final class ConfigProto2 extends GeneratedMessageBase2 {
    private static final ConfigProto2 DEFAULT_INSTANCE = new ConfigProto2();

    static {
        GeneratedMessageBase2.registerDefaultInstance(ConfigProto2.class, DEFAULT_INSTANCE);
    }

    public ConfigProto2() {
        items = MessageLists.EMPTY;
    }

    @Override
    public final Object dispatch(int methodToInvoke, GeneratedMessageBase2 arg) {
        // The switch works on methodToInvoke minus one, so 4 lands on case 3 and returns a new
        // ConfigProto2. A value of 2, or any unlisted value, returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                ConfigProto2 defaultInstance = DEFAULT_INSTANCE;
                Object[] objectArr = {""};

                return new RawMessageInfo3(defaultInstance, "", objectArr);
            case 3:
                return new ConfigProto2();
            case 4:
                return new ProtoDefaultWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }

        return null;
    }

    private MessageList items;
}
