/*
 * Message type whose static initializer builds one default instance and registers it with
 * GeneratedMessageBase2. The dispatchMethod method answers framework requests by number, returning
 * a marker byte, message info built around that default instance, a new instance, a factory, or
 * the default instance itself.
 */
package unnamed;

public final class ProtoMessageA5 extends GeneratedMessageBase2 {
    private int bitField;
    private HeaderMessage headerField;
    private SpecMessage spec;
    private ValueMessage firstValue;
    private ValueMessage secondValue;

    static {
        // DEFAULT_INSTANCE is assigned here, before its declaration below, which Java allows for a
        // plain assignment.
        ProtoMessageA5 generatedMessage = new ProtoMessageA5();

        GeneratedMessageBase2.registerDefault(ProtoMessageA5.class, generatedMessage);
        DEFAULT_INSTANCE = generatedMessage;
    }

    private static final ProtoMessageA5 DEFAULT_INSTANCE;

    @Override
    public final Object dispatchMethod(int methodId, GeneratedMessageBase2 object) {
        // Ids are shifted down by one: methodId 1 returns the byte 1, methodId 6 returns the
        // default instance, and methodId 2 or anything above 6 returns null.
        int switchIndex = methodId - 1;
        switch (switchIndex) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                Object[] objArr = {"", "", "", "", ""};
                ProtoMessageA5 instance = ProtoMessageA5.DEFAULT_INSTANCE;
                return new RawMessageInfo3(instance, "", objArr);
            }
            case 3: {
                return new ProtoMessageA5();
            }
            case 4: {
                return new MessageFactory2(ProtoMessageA5.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessageA5.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
