/*
 * Message type with three fields. Its dynamicMethod answers framework requests by number, and its
 * static block creates and registers the default instance that several of those answers return or
 * wrap.
 */
package unnamed;

public final class GeneratedFloatMessage extends GeneratedMessageBase2 {
    private static final GeneratedFloatMessage DEFAULT_INSTANCE;
    private int mode_;
    private float scaleX_;
    private float scaleY_;

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase2 generatedMessageBase) {
        // Requests are numbered from 1, so subtracting 1 maps request 3 to the message-info
        // object, 4 to a new empty message, 5 to a builder seeded with the default, and 6 to the
        // default itself.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                return new RawMessageInfo3(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            if (i2 == 3) {
                return new GeneratedFloatMessage();
            }
            if (i2 == 4) {
                return new DefaultBuilder(DEFAULT_INSTANCE);
            }
            // Request numbers with no branch, including 2, return null.
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        // Request 1 (i2 of 0) returns the byte 1.
        return (byte) 1;
    }

    static {
        GeneratedFloatMessage generatedFloatMessage = new GeneratedFloatMessage();
        DEFAULT_INSTANCE = generatedFloatMessage;
        GeneratedMessageBase2.registerDefaultInstance(GeneratedFloatMessage.class, generatedFloatMessage);
    }
}
