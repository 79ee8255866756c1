/*
 * Message type whose one default instance is built and registered when the class loads;
 * dynamicMethod answers generated-message requests by operation number.
 */
package unnamed;

public final class ConfigMessage14 extends GeneratedMessage2 {
    private static final ConfigMessage14 DEFAULT_INSTANCE;

    private int bitField0;

    private StateInfo state;

    private ConfigInfo config;

    public ConfigMessage14() {
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The operation number is shifted down by one, so an argument of 1 returns the byte 1 and
        // 6 returns the shared default instance; 2 and unlisted numbers reach the throw, which
        // raises a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ConfigMessage14();
            case 4:
                return new ValueWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        throw null;
    }

    static {
        ConfigMessage14 defaultInstance = new ConfigMessage14();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage2.registerDefaultInstance(ConfigMessage14.class, defaultInstance);
    }
}
