/*
 * A generated message holding a timestamp and a count. A shared default instance is registered
 * with the base class when the class loads. dynamicMethod converts its argument to an operation
 * index and returns a marker byte, message info, a new instance, a wrapper around the default
 * instance, the default itself or a lazily built parser.
 */
package unnamed;

public final class TimedCountMessage extends GeneratedMessage4 {
    private static volatile MessageParser PARSER;
    private static final TimedCountMessage DEFAULT_INSTANCE;
    private long timestamp_;
    private int count_;

    static {
        TimedCountMessage timedCountMessage = new TimedCountMessage();
        DEFAULT_INSTANCE = timedCountMessage;
        GeneratedMessage4.registerDefaultInstance(TimedCountMessage.class, timedCountMessage);
    }

    @Override
    public final Object dynamicMethod(int op, GeneratedMessage4 generatedMessage4) {
        // StringBuilders.toOperationIndex turns the incoming code into the index tested below.
        int index = StringBuilders.toOperationIndex(op);
        if (index == 0) {
            return (byte) 1;
        }
        if (index != 2) {
            if (index == 3) {
                return new TimedCountMessage();
            }
            if (index == 4) {
                return new SourceWrapper(DEFAULT_INSTANCE);
            }
            if (index == 5) {
                return DEFAULT_INSTANCE;
            }
            // Index 1 and any index outside 0 and 2 to 6 fail with NullPointerException through
            // throw null.
            if (index != 6) {
                throw null;
            }
            // Double-checked locking on the volatile field makes racing first callers share one
            // parser.
            MessageParser parser = PARSER;
            if (parser == null) {
                synchronized (TimedCountMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new InstanceParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        // Index 2 returns message info built over the default instance.
        return new RawMessageInfo4(DEFAULT_INSTANCE, "", new Object[]{"", ""});
    }
}
