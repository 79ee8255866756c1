/*
 * Message class with no fields whose static default instance is registered when the class loads.
 * dynamicMethod returns, by request number, the initialized flag, empty schema info, a new
 * instance, a builder, or the default instance.
 */
package unnamed;

public final class MessageDefaults extends GeneratedMessage2 {
    private static final MessageDefaults DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new MessageDefaults();
        GeneratedMessage2.registerDefaultInstance(MessageDefaults.class, MessageDefaults.DEFAULT_INSTANCE);
    }

    public MessageDefaults() {
    }

    @Override  // unnamed.GeneratedMessage2
    public final Object dynamicMethod(int method) {
        // Numbers are shifted down by one, so only requests 1, 3, 4, 5 and 6 are answered; every
        // other number reaches throw null.
        switch(method - 1) {
            case 0: {
                return Byte.valueOf(((byte)1));
            }
            case 2: {
                return new RawMessageInfo(MessageDefaults.DEFAULT_INSTANCE, "", null);
            }
            case 3: {
                return new MessageDefaults();
            }
            case 4: {
                return new DefaultInstanceBuilder(MessageDefaults.DEFAULT_INSTANCE);
            }
            case 5: {
                return MessageDefaults.DEFAULT_INSTANCE;
            }
        }

        throw null;
    }
}
