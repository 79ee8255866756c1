/*
 * Message type with two long fields. handleMethod maps a request code to an initialization flag,
 * message info, a new instance, a WrappedSource2 or the shared default instance.
 */
package unnamed;

public final class TimeRange2 extends GeneratedMessageBase2 {
    private static final TimeRange2 DEFAULT_INSTANCE = new TimeRange2();
    private int bitField;
    private long start;
    private long end;

    static {
        GeneratedMessageBase2.registerDefaultInstance(TimeRange2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object handleMethod(int i, GeneratedMessageBase2 other) {
        Object result;
        // Subtracting 1 makes the switch 0-based. Code 1 gives byte 1, 3 the message info, 4 a new
        // instance, 5 a WrappedSource2 over the default instance and 6 the default instance. Code
        // 2 and any other code give null.
        switch (i - 1) {
            case 0:
                result = Byte.valueOf((byte) 1);
                break;
            case 2:
                result = new RawMessageInfo3(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "",
                                "",
                                ""
                        }
                );
                break;
            case 3:
                result = new TimeRange2();
                break;
            case 4:
                result = new WrappedSource2(DEFAULT_INSTANCE);
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            default:
                result = null;
                break;
        }
        return result;
    }
}
