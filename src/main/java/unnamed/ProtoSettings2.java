/*
 * Defines a message with five private fields, defaulting to an empty label and mode 1. The static
 * block creates one default instance and registers it with GeneratedMessageBase2.
 */
package unnamed;

public final class ProtoSettings2 extends GeneratedMessageBase2 {
    private String label;
    private int count;
    private boolean enabled;
    private int flags;
    private int mode;

    public ProtoSettings2() {
        label = "";
        mode = 1;
    }

    @Override
    public final Object newInstanceByMethod(int methodToInvoke, GeneratedMessageBase2 arg) {
        // The number is shifted down by one, so 1 gives the byte 1, 3 raw info, 4 a new message, 5
        // a builder and 6 the default instance. 2 and any other value give null.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", FieldVerifiers.defaultVerifier, "", ""});
            case 3:
                return new ProtoSettings2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    private static final ProtoSettings2 DEFAULT_INSTANCE;

    static {
        ProtoSettings2 defaultInstance = new ProtoSettings2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase2.registerDefault(ProtoSettings2.class, defaultInstance);
    }

}
