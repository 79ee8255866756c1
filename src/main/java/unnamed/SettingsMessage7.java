/*
 * Message with a version, several long times and intervals, a settings byte payload, a ratio, a
 * retry count and an enabled flag. A static block registers one default instance. dynamicMethod
 * switches on method minus one: method 1 yields the byte 1, 3 schema info, 4 a new instance, 5 a
 * builder, 6 the default instance and 7 the lazily built parser.
 */
package unnamed;

public final class SettingsMessage7 extends ProtoLiteMessage implements MessageContract {
    private int version;
    private int bitField;
    private long expiresAt;
    private long minInterval;
    private long maxInterval;
    private long lastUpdate;
    private long startTime;
    private ImmutableBytes settings;
    private float ratio;
    private int retryCount;
    private boolean enabled;
    private static final SettingsMessage7 DEFAULT_INSTANCE;
    private static volatile SettingsMessage6 PARSER;

    public SettingsMessage7() {
        super();
        // settings starts as ImmutableBytes.EMPTY instead of null; the other fields keep Java's
        // zero defaults.
        this.settings = ImmutableBytes.EMPTY;
    }

    static {
        SettingsMessage7 instance = new SettingsMessage7();

        ProtoLiteMessage.registerDefaultInstance(SettingsMessage7.class, instance);

        DEFAULT_INSTANCE = instance;
    }

    @Override
    public final Object dynamicMethod(int method, ProtoLiteMessage message) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                // The fourth entry is SettingsValueVerifier.INSTANCE rather than a string, and the
                // array is handed to RawMessageInfo3 together with the info string.
                Object[] objects =
                        new Object[]{
                                "",
                                "",
                                "",
                                SettingsValueVerifier.INSTANCE,
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                        };
                String info = "";
                return new RawMessageInfo3(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new SettingsMessage7();
            case 4:
                return new MessageBuilderImpl2(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                SettingsMessage6 parser;
                // Double-checked lazy creation: the volatile PARSER plus the class lock means at
                // most one DefaultInstanceParser is stored.
                if ((parser = PARSER) == null) {
                    synchronized (SettingsMessage7.class) {
                        if ((parser = PARSER) == null) {
                            PARSER = parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            default:
                // Method 2 and any value outside 1 to 7 throw a NullPointerException.
                throw null;
        }
    }
}
