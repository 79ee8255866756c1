/*
 * Message type with a version, an optional config, a byte-string key and a presence-flag word; its
 * default instance is created and registered when the class loads. dynamicMethod answers
 * generated-message requests, and newBuilder and parseFrom both start from that default instance.
 * The parser is created on first request and then shared.
 */
package unnamed;

public final class SettingsMessage11 extends GeneratedMessage4 {
    private int version;
    private Config config;
    /**
     * Starts as ByteString.EMPTY, so getKey never returns null for a fresh message.
     */
    private ByteString key = ByteString.EMPTY;
    /**
     * Bit 0 records that a config was set; setKey sets no bit here.
     */
    private int flags;
    private static final SettingsMessage11 DEFAULT_INSTANCE;
    /**
     * Volatile so that a parser published by one thread inside the lock is seen fully built by
     * threads that read it without locking.
     */
    private static volatile MessageParser PARSER;

    public final ByteString getKey() {
        return this.key;
    }

    public SettingsMessage11() {
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage4 generatedMessage3) {
        MessageParser parser;
        // Each case returns the piece the generated-message machinery asks for; any key not listed
        // reaches the throw and raises a NullPointerException.
        switch (StringBuilders.dispatchKey(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo4(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new SettingsMessage11();
            case 4:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the unlocked read skips the lock once a parser exists,
                // and the second read under the lock stops two threads from each creating one.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (SettingsMessage11.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    messageParser = parser;
                }
                return messageParser;
        }
        throw null;
    }

    public static SettingsBuilder newBuilder() {
        GeneratedMessage4 generatedMessage3 = SettingsMessage11.DEFAULT_INSTANCE;
        // The cast assumes createBuilder on the default instance returns a SettingsBuilder.
        return (SettingsBuilder) generatedMessage3.createBuilder();
    }

    public static SettingsMessage11 parseFrom(ByteString data, ExtensionRegistryLite2 extensionRegistryLite) {
        return (SettingsMessage11) GeneratedMessage4.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    static {
        SettingsMessage11 settingsMessage = new SettingsMessage11();
        DEFAULT_INSTANCE = settingsMessage;
        GeneratedMessage4.registerDefaultInstance(SettingsMessage11.class, settingsMessage);
    }

    public final int getVersion() {
        return this.version;
    }

    public final Config getConfig() {
        Config config = this.config;
        // An unset config reads as Config.getDefaultInstance() rather than null; only the flags
        // bit tells whether it was actually set.
        return config == null ? Config.getDefaultInstance() : config;
    }

    public final void setKey(ByteString dataCompat) {
        ByteString value = dataCompat;
        // Calling getClass rejects a null key with a NullPointerException before the field
        // changes.
        value.getClass();
        this.key = value;
    }

    public final void setConfig(Config builderConfig) {
        Config value = builderConfig;
        this.config = value;
        // Setting bit 0 marks the config as present.
        this.flags |= 1;
    }
}
