/*
 * Holds a configuration message whose static setters store sub-messages and mark them in
 * presenceBits, and whose getters read size, two booleans sharing one oneof slot, and a timeout
 * presence bit. dynamicMethod serves numbered requests from the DEFAULT_INSTANCE that is
 * registered at class load.
 */
package unnamed;

public final class ProtoConfigMessage2 extends GeneratedMessageBase2 {
    private static final ProtoConfigMessage2 DEFAULT_INSTANCE = new ProtoConfigMessage2();
    private ProtoConfig config;
    private boolean enabled;
    private int presenceBits;
    private ProtoSchedule schedule;
    private int size;
    private ProtoSettings settings;
    private int oneofCase = 0;
    private Object oneofValue = null;
    private ProtoPolicy policy = null;
    /**
     * Starts at 2, a value that the default branch of dynamicMethod never stores, since it writes
     * only 0 or 1.
     */
    private byte isInitialized = (byte) 2;

    static {
        GeneratedMessageBase2.registerDefaultInstance(ProtoConfigMessage2.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setConfig(ProtoConfigMessage2 protoConfigMessage2, ProtoConfig protoConfig) {
        protoConfigMessage2.config = protoConfig;
        // Bit 1 marks config as set; setSettings uses bit 8 and hasTimeout reads bit 32.
        protoConfigMessage2.presenceBits |= 1;
    }

    public static void setSettings(ProtoConfigMessage2 protoConfigMessage2, ProtoSettings protoSettings) {
        protoConfigMessage2.settings = protoSettings;
        protoConfigMessage2.presenceBits |= 8;
    }

    @Override // unnamed.GeneratedMessageBase2
    public final Object dynamicMethod(int i, GeneratedMessageBase2 generatedMessageBase2) {
        // Codes are shifted down by one, so dynamicMethod(1, x) returns the stored byte and
        // dynamicMethod(6, x) returns the default instance.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.isInitialized);
            case 2:
                return new FieldLayoutInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", ""});
            case 3:
                return new ProtoConfigMessage2();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Code 2 and any unlisted code land here: a non-null argument stores 1, null
                // stores 0, and null is returned.
                int i2 = 0;
                if (generatedMessageBase2 != null) {
                    i2 = 1;
                }
                this.isInitialized = (byte) i2;
                return null;
        }
    }

    public final int getSize() {
        return this.size;
    }

    public final boolean getEnabled() {
        // Both booleans share oneofValue; this one is read only while oneofCase is 6, getVisible
        // needs 5, and any other case yields false.
        if (this.oneofCase == 6) {
            return ((Boolean) this.oneofValue).booleanValue();
        }
        return false;
    }

    public final boolean getVisible() {
        if (this.oneofCase == 5) {
            return ((Boolean) this.oneofValue).booleanValue();
        }
        return false;
    }

    public final boolean hasTimeout() {
        return (this.presenceBits & 32) != 0;
    }
}
