/*
 * Message type whose single default instance is created and registered with GeneratedMessageBase2
 * when the class loads; dispatch answers the base class's numbered requests.
 */
package unnamed;

public final class SettingsMessage2 extends GeneratedMessageBase2 {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private int bitField0;
    private SubMessage nameField;
    private SubMessage valueField;

    static {
        SettingsMessage2 defaultInstance = new SettingsMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase2.registerDefaultInstance(SettingsMessage2.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int n, GeneratedMessageBase2 generatedMessageBase2) {
        // Requests are numbered from 1: 1 gives byte 1, 3 the message info over DEFAULT_INSTANCE,
        // 4 a new empty instance, 5 a builder over the default, and 6 the default itself. 2 and
        // any other number give null.
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] arrobject = new Object[]{"", "", ""};
                return new RawMessageInfo3(SettingsMessage2.DEFAULT_INSTANCE, "", arrobject);
            }
            case 3: {
                return new SettingsMessage2();
            }
            case 4: {
                return new SettingsMessage2Builder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
