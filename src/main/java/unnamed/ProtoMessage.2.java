/*
 * A message type with two int fields; its static block creates one shared default instance and
 * registers it. dynamicMethod answers requests by number: 1 returns 1, 3 layout info, 4 a new
 * message, 5 a builder and 6 the default instance.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessage2 {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int major_;
    private int minor_;

    static {
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage2.registerDefaultInstance(ProtoMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                // An argument of 2 or any value outside 1 to 6 throws a NullPointerException.
                throw null;
            case 2:
                return new MessageLayoutInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
