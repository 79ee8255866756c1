/*
 * A protobuf-lite style message holding four int32 session settings, each defaulting to 1000, plus
 * a bit field. dynamicMethod is the single entry point the runtime calls, choosing by ordinal
 * among an initialized flag, the field schema, a new empty instance, a builder, the shared default
 * instance and a lazily created parser. The default instance is built and registered in the static
 * initializer.
 */
package unnamed;

public final class SessionConfigs extends GeneratedMessage4 {
    private static final SessionConfigs DEFAULT_INSTANCE;
    private static volatile Parser parser;

    static {
        SessionConfigs instance = new SessionConfigs();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage4.registerDefaultInstance(SessionConfigs.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage4 generatedMessage4) {
        // Ordinals 0, 2, 3, 4, 5 and 6 are handled; any other ordinal reaches throw null, which
        // throws a NullPointerException.
        int ordinal = StringBuilders.methodOrdinal(i);
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            // The schema's four INT32 entries correspond to the four int fields declared below.
            return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", Field2.INT32, "", Field2.INT32, "", Field2.INT32, "", Field2.INT32});
        }
        if (ordinal == 3) {
            return new SessionConfigs();
        }
        if (ordinal == 4) {
            return new SessionConfigsBuilder(DEFAULT_INSTANCE);
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        if (ordinal != 6) {
            throw null;
        }
        // Double-checked creation: the volatile field lets callers skip the lock once a parser
        // exists, and the re-read under the lock keeps two threads from both creating one.
        Parser localParser = parser;

        if (localParser == null) {
            synchronized (SessionConfigs.class) {
                localParser = parser;
                if (localParser == null) {
                    localParser = new InstanceParser(DEFAULT_INSTANCE);
                    parser = localParser;
                }
            }
        }
        return localParser;
    }
    private int bitField0;
    private int sampleRate_ = 1000;
    private int sessionTimeoutSeconds_ = 1000;
    private int sessionCacheDurationSeconds_ = 1000;
    private int sessionRestartTimeoutSeconds_ = 1000;
}
