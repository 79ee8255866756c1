/*
 * Message type holding a set of configuration fields. Its static block builds one default instance
 * and registers it with GeneratedMessageBase2. dispatch answers numbered requests by returning the
 * memoized initialization byte, message info, a new instance, a builder on the default instance or
 * the default instance itself.
 */
package unnamed;

public final class ConfigMessage4 extends GeneratedMessageBase2 {
    private static final ConfigMessage4 DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * Starts at 2. dispatch returns it for request 1, and its default branch overwrites it with 1
     * when message is non-null and with 0 otherwise.
     */
    private byte memoizedInitialized = 2;
    private IntValueList uncertaintyValues = qfa.e;
    private int geofencingStrategy_;
    private float maxHeading_;
    private ObjectValueList geofencingVerticesX_ = ObjectListDefaults.EMPTY;
    private ConfigLabel lbsLabelPrimary_;
    private ConfigLabelSet lbsLabelSecondary_;
    private ConfigSection indoorPoiType_;
    private ConfigSection lbsLabelBack_;
    private ConfigSection geofencingColor_;
    private ConfigSection geofencingConfig_;
    private boolean interpolationOverride_ = true;
    private String timeReference_ = "";

    static {
        ConfigMessage4 instance = new ConfigMessage4();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase2.registerDefaultInstance(ConfigMessage4.class, instance);
    }

    @Override
    public final Object dispatch(int i, GeneratedMessageBase2 message) {
        // Requests are numbered from 1, so i=1 returns memoizedInitialized, i=3 the message info,
        // i=4 a fresh instance, i=5 a builder and i=6 the default instance; every other number,
        // i=2 included, records the initialization state and returns null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedInitialized);
            case 2:
                return new RawMessageInfo3(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", ConfigEntry.class, ""});
            case 3:
                return new ConfigMessage4();
            case 4:
                return new ConfigMessage4Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
