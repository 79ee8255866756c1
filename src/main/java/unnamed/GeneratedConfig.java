/*
 * A message class on GeneratedMessageBase2 whose one list field, zbd, starts as the shared empty
 * list. One default instance is created and registered with the base class when the class loads.
 * dispatch answers integer codes with a byte 1, a RawMessageInfo3 over the default instance, a new
 * instance, a LazyWrapper around the default, or the default itself. Any other code returns null.
 */
package unnamed;

public final class GeneratedConfig extends GeneratedMessageBase2 {
    private static final GeneratedConfig DEFAULT_INSTANCE;
    private MessageList zbd = MessageArrayList.EMPTY;
    static {
        DEFAULT_INSTANCE = new GeneratedConfig();
        GeneratedMessageBase2.registerDefault(GeneratedConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method, GeneratedMessageBase2 arg) {
        switch (method) {
            case 1:
                byte result = 1;
                return (byte) result;
            case 3:
                Object[] objects = new Object[2];
                objects[0] = "";
                objects[1] = Value.class;
                RawMessageInfo3 info = new RawMessageInfo3(DEFAULT_INSTANCE, "", objects);
                return info;
            case 4:
                GeneratedConfig config = new GeneratedConfig();
                return config;
            case 5:
                LazyWrapper wrapper = new LazyWrapper(DEFAULT_INSTANCE);
                return wrapper;
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
