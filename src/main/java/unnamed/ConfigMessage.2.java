/*
 * Message holding a Config, a kind number and two byte fields, with one presence bit per field in
 * bitField0: config 1, primary bytes 2, secondary bytes 4, kind 8. A single default instance is
 * created and registered when the class loads. newBuilder and dynamicMethod build from that
 * instance, and dynamicMethod maps an index from InvokeKind to a new instance, a builder, the
 * default instance, schema info or a shared parser.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessageBase {
    private static volatile MessageParser PARSER;
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField0;
    private Config config;
    private int kind;
    private ImmutableBytes primaryBytes;
    private ImmutableBytes secondaryBytes;

    /**
     * Both byte fields start as ImmutableBytes.EMPTY, so their getters return EMPTY rather than
     * null until set.
     */
    public ConfigMessage() {
        ImmutableBytes byteString = ImmutableBytes.EMPTY;
        this.primaryBytes = byteString;
        this.secondaryBytes = byteString;
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method_to_invoke, GeneratedMessageBase arg1) {
        switch (InvokeKind.indexOf(method_to_invoke)) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2: {
                Object[] objects = new Object[]{"", "", "", "", "", KindVerifier.INSTANCE};
                ConfigMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", objects);
            }
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // PARSER is volatile and is checked again under the class lock, so one
                // InstanceParser is published and later calls reuse it.
                if (PARSER == null) {
                    ConfigMessage defaultInstance = DEFAULT_INSTANCE;
                    synchronized (ConfigMessage.class) {
                        if (PARSER == null) {
                            InstanceParser parser1 = new InstanceParser(defaultInstance);
                            PARSER = parser1;
                        }
                    }
                }
                return PARSER;
            }
        }
        // Any index without a case, such as 1, ends here with a NullPointerException.
        throw null;
    }

    public final void setConfig(Config config) {
        this.config = config;
        this.bitField0 |= 1;
    }

    public final void setSecondaryBytes(ImmutableBytes byteString) {
        // getClass throws NullPointerException on null before the presence bit or the field
        // changes.
        byteString.getClass();
        this.bitField0 |= 4;
        this.secondaryBytes = byteString;
    }

    public final void setKind(int i) {
        // Stores one less than given, so setKind(3) stores 2, and getKind maps the stored number
        // back through KindNumbers.
        this.kind = i - 1;
        this.bitField0 |= 8;
    }

    public final Config getConfig() {
        Config config = this.config;
        // An unset config reads as Config's default instance, not null.
        return config == null ? Config.getDefaultInstance() : config;
    }

    public final ImmutableBytes getSecondaryBytes() {
        return this.secondaryBytes;
    }

    public final int getKind() {
        int forNumber = KindNumbers.forNumber(this.kind);
        // A zero from forNumber is reported as 1.
        return forNumber == 0 ? 1 : forNumber;
    }

    public final void setPrimaryBytes(ImmutableBytes byteString) {
        byteString.getClass();
        this.bitField0 |= 2;
        this.primaryBytes = byteString;
    }

    public final ImmutableBytes getPrimaryBytes() {
        return this.primaryBytes;
    }

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage.class, configMessage);
    }
}
