/*
 * Message type with a shared default instance registered at class load. Each setter stores its
 * value and records field presence in bitField: name as 1, updatedAt as 2 and enabled as 4.
 * dynamicMethod answers requests by ordinal with the byte 1, the message info, a new instance, a
 * builder, the default or the shared parser.
 */
package unnamed;

public final class SyncSettings extends GeneratedMessage4 {
    private static final SyncSettings defaultInstance;
    private static volatile MessageParser parser;
    private int bitField;
    private long updatedAt;
    private boolean enabled;
    private int level;
    private boolean visible;
    private boolean locked;
    /**
     * The string fields start as empty strings, not null.
     */
    private String name = "";
    private String label = "";
    private String description = "";

    static {
        SyncSettings settings = new SyncSettings();
        defaultInstance = settings;
        GeneratedMessage4.registerDefaultInstance(SyncSettings.class, settings);
    }

    public static SyncSettingsBuilder createBuilder() {
        return (SyncSettingsBuilder) defaultInstance.newBuilderInstance();
    }

    public final void setUpdatedAt(long value) {
        this.bitField |= 2;
        this.updatedAt = value;
    }

    public final void setEnabled(boolean value) {
        this.bitField |= 4;
        this.enabled = value;
    }

    public final void setName(String value) {
        this.bitField |= 1;
        this.name = value;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage4 generatedMessage) {
        MessageParser messageParser;
        switch (EnumOrdinals.ordinalOf(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo4(defaultInstance, "", new Object[]{"", "", "", "", "", EnumVerifiers.LEVEL, "", "", "", ""});
            case 3:
                return new SyncSettings();
            case 4:
                return new SyncSettingsBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // The parser is created once, lazily, using double-checked locking on the volatile
                // field, so concurrent callers share one instance.
                MessageParser cachedParser = parser;
                if (cachedParser != null) {
                    return cachedParser;
                }
                synchronized (SyncSettings.class) {
                    messageParser = parser;
                    if (messageParser == null) {
                        messageParser = new InstanceParser(defaultInstance);
                        parser = messageParser;
                    }
                }
                return messageParser;
            // Ordinal 1 and any unlisted ordinal land here and throw.
            default:
                throw null;
        }
    }
}
