/*
 * Message type with a presence bit field, a long timestamp and an int status. The static block
 * creates one default instance and registers it with GeneratedMessageBase when the class loads.
 * dynamicMethod answers the base class's one-based operation codes by returning that instance, a
 * new instance, a MessageBuilderImpl2, the field-layout info or a shared parser. The parser is
 * created lazily, and at most once.
 */
package unnamed;

public final class TimestampMessage extends GeneratedMessageBase implements q9c {
    private static final TimestampMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private long timestamp_;
    private int status_;
    private static volatile ProtoParser parser;

    static {
        TimestampMessage instance = new TimestampMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(TimestampMessage.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        // Codes 1 to 7 become cases 0 to 6. Code 1 returns the byte 1, and code 2 or any unknown
        // code throws a NullPointerException through throw null.
        switch (method - 1) {
            case 0: return (byte) 1;
            case 1: throw null;
            case 2: return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3: return new TimestampMessage();
            case 4: return new MessageBuilderImpl2(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                // Lazily create the parser once, guarded by the class lock
                ProtoParser existing = parser;
                // Unlocked fast path: once the volatile parser field is set, callers never take
                // the class lock.
                if (existing == null) {
                    ProtoParser createdParser;
                    synchronized (TimestampMessage.class) {
                        // Re-reading under the lock stops a second thread that also saw null from
                        // replacing an already created parser.
                        createdParser = parser;
                        if (createdParser == null) {
                            TimestampMessage defaultInstance = DEFAULT_INSTANCE;
                            DefaultInstanceParser defaultInstanceParser = new DefaultInstanceParser(defaultInstance);
                            // The volatile write makes the finished parser visible to later
                            // unlocked reads.
                            parser = defaultInstanceParser;
                            createdParser = defaultInstanceParser;
                        }
                    }
                    return createdParser;
                } else {
                    return existing;
                }
            }
            default: throw null;
        }
    }
}
