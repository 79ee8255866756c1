/*
 * Protobuf-lite style message holding timing settings: two booleans, start and end longs, a count,
 * an interval, a priority, a mode and a presence bit field. dispatch returns a different runtime
 * object for each operation code. These are a byte 1, the schema info, a new instance, a builder,
 * the shared default instance created in the static block, or a parser built once on demand.
 */
package unnamed;

public final class TimingMessage extends GeneratedMessageBase implements q9c {
    private static final TimingMessage DEFAULT_INSTANCE;
    private boolean enabled_;
    private long endTime_;
    private boolean repeating_;
    private int count_;
    private long startTime_;
    private int interval_;
    private int bitField0_;
    private int priority_;
    private int mode_;
    /**
     * Volatile so the lock-free read in dispatch sees a completely constructed parser.
     */
    private static volatile ProtoParser PARSER;

    @Override
    public final Object dispatch(int operation, GeneratedMessageBase schema) {
        // Operation codes are shifted down by one: 1 returns byte 1, 3 the schema info, 4 a new
        // message, 5 a builder, 6 the default instance and 7 the parser. The schema argument is
        // not used.
        int i = operation - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i == 5) {
                            return DEFAULT_INSTANCE;
                        }
                        if (i != 6) {
                            // Code 2 or any code above 7 reaches throw null, which raises
                            // NullPointerException.
                            throw null;
                        }
                        ProtoParser parser = PARSER;
                        if (parser == null) {
                            synchronized (TimingMessage.class) {
                                parser = PARSER;
                                // The re-check under the class lock keeps two racing threads from
                                // publishing two different parsers.
                                if (parser == null) {
                                    parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }

                    // A fresh builder is created on every call, each seeded from the default
                    // instance.
                    return new ImmutableBuilder(DEFAULT_INSTANCE);
                }

                return new TimingMessage();
            }

            final Object[] objects = {
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
            };
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
        }

        return (byte) 1;
    }


    static {
        DEFAULT_INSTANCE = new TimingMessage();
        // Registration comes after creation, so the base class never receives a null default.
        GeneratedMessageBase.registerDefaultInstance(TimingMessage.class, DEFAULT_INSTANCE);
    }
}
