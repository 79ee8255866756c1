/*
 * Message type whose dynamicMethod answers requests by numeric kind: an initialization status, a
 * field layout, new instances, a wrapper around the default instance, the shared default instance
 * itself and a lazily created parser. The default instance is registered with GeneratedMessage4
 * when the class loads.
 */
package unnamed;

public final class PerfSample extends GeneratedMessage4 {
    private static volatile MessageParser PARSER;
    private static final PerfSample DEFAULT_INSTANCE = new PerfSample();
    private int bitField;
    private int count;
    private int durationType;
    private long endNanos;
    private long startNanos;

    static {
        GeneratedMessage4.registerDefaultInstance(PerfSample.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage4 arg1) {
        // Kind 0 returns 1, and kinds 2 to 6 are handled below; kind 1 and any unknown kind reach
        // throw null and fail with NullPointerException.
        switch (StringBuilders.typeOf(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objArr = {"", "", DurationTypes.DEFAULT, "", "", ""};
                PerfSample defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo4(defaultInstance, "", objArr);
            }
            case 3:
                return new PerfSample();
            case 4:
                return new SourceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                // Double-checked creation: the volatile PARSER is read once and rechecked under
                // the class lock, so concurrent callers share one InstanceParser.
                if (parser == null) {
                    MessageParser created;
                    synchronized (PerfSample.class) {
                        created = PARSER;
                        if (created == null) {
                            created = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = created;
                        }
                    }
                    return created;
                }
                return parser;
            }
            default:
                throw null;
        }
    }
}
