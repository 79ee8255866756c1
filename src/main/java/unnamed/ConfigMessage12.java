/*
 * Message class with fourteen optional sub-message fields, following the generated protobuf-lite
 * layout. A shared default instance is registered at class load. A single dispatch method is
 * called by the runtime with an operation number and returns initialization state, schema info,
 * new instances, builders, the default instance or a parser.
 */
package unnamed;

public final class ConfigMessage12 extends GeneratedMessageBase implements MessageAccessor {
    private static final ConfigMessage12 DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER = null;
    /**
     * Presence bits for the optional sub-message fields.
     */
    private int bitField0_;
    private BatteryInfo battery_;
    private PowerInfo power_;
    private DeviceInfo deviceInfo_;
    private CameraInfo camera_;
    private MemoryInfo memory_;
    private AppInfo appInfo_;
    private LocationInfo location_;
    private SensorInfo sensor_;
    private NetworkStatus network_;
    private AudioInfo audio_;
    private SessionInfo session_;
    private ClientInfo clientInfo_;
    private HeartbeatInfo heartbeat_;
    private StorageInfo storage_;
    /**
     * Starts at 2; the default branch of dispatch overwrites it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private int syntax_ = 1;

    static {
        ConfigMessage12 defaultInstance = new ConfigMessage12();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage12.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int i, GeneratedMessageBase generatedMessageBase) {
        // The operation number is shifted down by one, so an argument of 1 reaches case 0. An
        // argument of 2, or any value not listed, falls to the default branch.
        switch (i - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                Object[] objArr = {"", "", SyntaxVerifier.INSTANCE, "", "", "", "", "", "", "", "", "", "",
                        "", "", "", ""};
                ConfigMessage12 configMessage12 = DEFAULT_INSTANCE;
                return new RawMessageInfo2(configMessage12, "", objArr);
            case 3:
                return new ConfigMessage12();
            case 4:
                return new ConfigMessage12Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (ConfigMessage12.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            // Double-checked locking on the class, with a volatile field, builds
                            // the parser at most once even under concurrent calls.
                            protoParser = new DefaultProtoParser(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                // Records initialization as 1 when a non-null message is passed and 0 otherwise,
                // then returns null.
                this.memoizedIsInitialized = generatedMessageBase == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
