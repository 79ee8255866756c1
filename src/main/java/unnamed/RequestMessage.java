/*
 * A message type with no fields of its own. It registers a shared default instance when the class
 * loads and answers numbered requests in handleOperation.
 */
package unnamed;

public final class RequestMessage extends GeneratedMessage2 {
    private static final RequestMessage DEFAULT_INSTANCE;

    static {
        RequestMessage instance = new RequestMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage2.registerDefault(RequestMessage.class, instance);
    }

    @Override
    public final Object handleOperation(int i) {
        // Codes are 1-based. Code 1 returns byte 1, 3 returns info with no field objects, 4 a new
        // instance, 5 a builder, and 6 the default. Code 2 and unknown codes reach "throw null",
        // which raises NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new RequestMessage();
            case 4:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
