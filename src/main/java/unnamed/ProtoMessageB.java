/*
 * A generated-style message with three int fields, registered as its class's default instance when
 * the class loads. dynamicMethod has no parser case, so code 7 throws just as code 2 does.
 */
package unnamed;

public final class ProtoMessageB extends GeneratedMessage2 {
    private static final ProtoMessageB DEFAULT_INSTANCE = new ProtoMessageB();
    private int field1;
    private int field2;
    private int field3;

    static {
        GeneratedMessage2.registerDefaultInstance(ProtoMessageB.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                // Schema info pairs the second and third fields with their verifier instances.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", Field2Verifier.INSTANCE, "", Field3Verifier.INSTANCE});
            case 3:
                return new ProtoMessageB();
            case 4:
                return new ProtoBuilderB(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
