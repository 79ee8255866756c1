/*
 * An immutable message holding offset, limit, size, config and an enabled flag, with one shared
 * default instance registered with the base class when the class loads. dynamicMethod is the
 * single entry point through which the base class asks for schema info, new instances, builders,
 * the default instance or the parser, keyed by method id.
 */
package unnamed;

public final class SettingsData extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final SettingsData DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int bitField0;
    private int offset;
    private int limit;
    private int size;
    private SettingsConfig config;
    private boolean enabled;

    static {
        // Creating and registering the default instance in the static initializer means it exists
        // before any getter or parser can use it.
        SettingsData defaultInstance = new SettingsData();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(defaultInstance.getClass(), defaultInstance);
    }

    public static SettingsData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getOffset() {
        return offset;
    }

    public final int getLimit() {
        return limit;
    }

    public final int getSize() {
        return size;
    }

    public final boolean hasConfig() {
        // Only config has a presence check, on bit 8. The numeric fields and the flag just return
        // their stored values.
        return (bitField0 & 8) != 0;
    }

    public final SettingsConfig getConfig() {
        SettingsConfig config = this.config;
        // An unset config yields the shared default instead of null, so callers never have to
        // check for null.
        return config == null ? SettingsConfig.getDefaultInstance() : config;
    }

    public final boolean isEnabled() {
        return enabled;
    }


    @Override
    public final Object dynamicMethod(
            int methodToInvoke, GeneratedMessageBase instance) {
        // Method ids start at 1, so id 1 maps to case 0. Id 2 has no case and falls to the
        // default.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects =
                        new Object[]{
                                "",
                                "", "", "", "", "",};

                SettingsData defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance, "", objects);
            case 3:
                return new SettingsData();
            case 4:
                return new SettingsDataBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: the volatile PARSER publishes the parser, and the
                // second read inside the lock stops two threads from each creating one.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // throw null raises a NullPointerException for any id without a case.
                throw null;
        }
    }
}
