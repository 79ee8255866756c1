/*
 * Protobuf-lite style message with three int fields; one shared default instance is created and
 * registered when the class loads, and dynamicMethod answers the runtime's numbered requests using
 * that instance.
 */
package unnamed;

public final class ProtoMessageFactory extends GeneratedMessageBase2 {
    private static final ProtoMessageFactory DEFAULT_INSTANCE;
    private int firstValue_;
    private int secondValue_;
    private int thirdValue_;

    static {
        ProtoMessageFactory protoMessageFactory = new ProtoMessageFactory();
        DEFAULT_INSTANCE = protoMessageFactory;
        GeneratedMessageBase2.registerDefaultInstance(ProtoMessageFactory.class, protoMessageFactory);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase2 generatedMessageBase) {
        // Request numbers are shifted to 0-based: 0 returns the byte 1, 2 a RawMessageInfo3 over
        // the default instance, 3 a new empty message, 4 a ProtoDefaultWrapper around the default,
        // 5 the default itself, and anything else null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", ""};
            ProtoMessageFactory protoMessageFactory = DEFAULT_INSTANCE;
            return new RawMessageInfo3(protoMessageFactory, "", objArr);
        } else if (i2 == 3) {
            return new ProtoMessageFactory();
        } else {
            if (i2 != 4) {
                if (i2 != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new ProtoDefaultWrapper(DEFAULT_INSTANCE);
        }
    }
}
