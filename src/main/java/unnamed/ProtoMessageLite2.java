/*
 * Message type with one registered default instance; callers ask dynamicMethod for parts of it by
 * an integer code.
 */
package unnamed;

public final class ProtoMessageLite2 extends GeneratedMessage2 {
    private static final ProtoMessageLite2 DEFAULT_INSTANCE;
    private int bitField0_;
    private int flags_ = 0;
    private Object billingInfo_;
    private String name_ = "";
    private String description_ = "";

    static {
        // Registers the default instance with GeneratedMessage2 when the class loads.
        ProtoMessageLite2 protoMessageLite = new ProtoMessageLite2();
        DEFAULT_INSTANCE = protoMessageLite;
        GeneratedMessage2.registerDefaultInstance(ProtoMessageLite2.class, protoMessageLite);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Code 1 gives byte 1, 3 the message info, 4 a new empty message, 5 a builder over the
        // default instance and 6 the default instance; code 2 and all other codes throw.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoMessageLite2Builder(DEFAULT_INSTANCE);
                }
                return new ProtoMessageLite2();
            }
            Object[] objArr = {"", "", "", "", ""};
            ProtoMessageLite2 protoMessageLite = DEFAULT_INSTANCE;
            return new RawMessageInfo(protoMessageLite, "", objArr);
        }
        return (byte) 1;
    }
}
