/*
 * A message type with a boolean and two string fields. It creates a shared default instance and
 * registers it when the class loads. handleOperation answers the base class's numbered requests
 * for metadata, new instances, builders and the default.
 */
package unnamed;

public final class PairMessage2 extends GeneratedMessageBase2 {
    private static final PairMessage2 DEFAULT_INSTANCE;
    private int bitField;
    private boolean flag;

    private String firstString = "";
    private String secondString = "";

    static {
        PairMessage2 pairMessage2 = new PairMessage2();
        DEFAULT_INSTANCE = pairMessage2;
        GeneratedMessageBase2.registerDefault(PairMessage2.class, pairMessage2);
    }

    @Override
    public final Object handleOperation(int i, GeneratedMessageBase2 generatedMessageBase2) {
        // Codes are 1-based and shifted to 0. Code 1 returns byte 1, 3 returns message info built
        // on the default instance, 4 returns a new instance, 5 a wrapper around the default, and 6
        // the default itself. Code 2 and unknown codes return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", "", ""};
                PairMessage2 defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo3(defaultInstance, "", objArr);
            case 3:
                return new PairMessage2();
            case 4:
                return new ProtoDefaultWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
