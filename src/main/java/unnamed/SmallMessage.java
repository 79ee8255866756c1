/*
 * Single-int message in the generated protobuf-lite layout. It has a registered default instance
 * and a dispatch method that serves schema info, new instances, builders and the default instance.
 */
package unnamed;

public final class SmallMessage extends GeneratedMessage2 {
    private static final SmallMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int value_;

    static {
        SmallMessage smallMessage = new SmallMessage();
        DEFAULT_INSTANCE = smallMessage;
        GeneratedMessage2.registerDefaultInstance(SmallMessage.class, smallMessage);
    }

    @Override
    public final Object dispatch(int i) {
        switch (i - 1) {
            case 0:
                // Always reports initialized, since no initialization state is tracked.
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ValueVerifier.INSTANCE};
                SmallMessage smallMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(smallMessage, "", objArr);
            case 3:
                return new SmallMessage();
            case 4:
                return new SmallMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Selectors not listed, including 2, throw NullPointerException because null is
                // thrown.
                throw null;
        }
    }
}
