/*
 * Message type with a count, a label and flags that registers a default instance at class load and
 * answers framework requests through dispatch. Ids 1 and 3 to 6 yield a marker byte, message info,
 * a new instance, a factory or the default instance.
 */
package unnamed;

public final class ProtoMessageC2 extends GeneratedMessage2 {
    private long count;
    private String label = "";
    private int flags;

    static {
        ProtoMessageC2 generatedMessage = new ProtoMessageC2();

        GeneratedMessage2.registerDefault(ProtoMessageC2.class, generatedMessage);
        DEFAULT_INSTANCE = generatedMessage;
    }

    private static final ProtoMessageC2 DEFAULT_INSTANCE;

    @Override
    public final Object dispatch(int methodToExecute) {
        // The id is shifted down by one, so methodId 4 becomes case 3 and returns a new instance.
        int methodIdentifier = methodToExecute - 1;
        switch (methodIdentifier) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                Object[] objArr = {"", "", ""};
                ProtoMessageC2 instance = ProtoMessageC2.DEFAULT_INSTANCE;
                return new RawMessageInfo1(instance, "", objArr);
            }
            case 3: {
                return new ProtoMessageC2();
            }
            case 4: {
                return new MessageFactoryC2(ProtoMessageC2.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessageC2.DEFAULT_INSTANCE;
            }
            default: {
                // Any other id, including 2, throws a NullPointerException.
                throw null;
            }
        }
    }
}
