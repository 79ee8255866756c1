/*
 * Message class in the generated-message style: a single default instance is created and
 * registered with GeneratedMessageBase2 when the class initializes. runOperation answers 1-based
 * operation codes with a marker byte, schema info built around the default instance, a new empty
 * message, a builder, or the default instance.
 */
package unnamed;

public final class ProtoMessageA4 extends GeneratedMessageBase2 {
    private static final ProtoMessageA4 DEFAULT_INSTANCE;
    private int bitField0;
    private ProtoFieldOne protoFieldOne;
    private ProtoFieldTwo protoFieldTwo;
    private ProtoFieldThree protoFieldThree;

    public ProtoMessageA4() {
    }

    @Override
    public final Object runOperation(int operation, GeneratedMessageBase2 obj) {
        // After subtracting 1, cases 0, 2, 3, 4 and 5 answer codes 1, 3, 4, 5 and 6; code 2 and
        // any unlisted code return null.
        switch(operation - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new ProtoRawInfo(ProtoMessageA4.DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            }
            case 3: {
                return new ProtoMessageA4();
            }
            case 4: {
                return new ProtoBuilderA4(ProtoMessageA4.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessageA4.DEFAULT_INSTANCE;
            }
        }

        return null;
    }

    static {
        // Registration runs during class initialization, so it has happened by the time
        // runOperation can return DEFAULT_INSTANCE.
        ProtoMessageA4 defaultInstance = new ProtoMessageA4();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase2.registerDefault(ProtoMessageA4.class, defaultInstance);
    }
}
