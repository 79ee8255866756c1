/*
 * Generated message class whose single default instance is created and registered with
 * GeneratedMessageBase when the class loads. dynamicMethod answers the base class's numbered
 * requests by handing out that shared default, new instances, a factory or raw message info.
 */
package unnamed;

public final class ProtoRecord2 extends GeneratedMessageBase {
    private static final ProtoRecord2 DEFAULT_INSTANCE;
    private int count_;
    private int flags_;
    private String label_ = "";

    static {
        ProtoRecord2 protoRecord = new ProtoRecord2();
        DEFAULT_INSTANCE = protoRecord;
        GeneratedMessageBase.registerDefaultInstance(ProtoRecord2.class, protoRecord);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase message) {
        // The switch subtracts one from the request number. Method 1 returns byte 1, 3 the raw
        // info, 4 a new empty message, 5 a factory bound to the default, and 6 the default itself.
        // Method 2 or any other number returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", MessageVerifier.DEFAULT, ""});
            case 3:
                return new ProtoRecord2();
            case 4:
                return new MessageFactory2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
