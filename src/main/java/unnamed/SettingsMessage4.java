/*
 * Message class whose single DEFAULT_INSTANCE is created and registered with GeneratedMessageBase2
 * when the class loads. dynamicMethod answers requests by numeric code.
 */
package unnamed;

public final class SettingsMessage4 extends GeneratedMessageBase2 {
    private static final SettingsMessage4 DEFAULT_INSTANCE;
    private int flags;
    private FieldList items_ = EmptyLists.EMPTY;
    private String itemType_ = "";

    static {
        SettingsMessage4 settingsMessage4 = new SettingsMessage4();
        DEFAULT_INSTANCE = settingsMessage4;
        GeneratedMessageBase2.registerDefaultInstance(SettingsMessage4.class, settingsMessage4);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase2 generatedMessageBase2) {
        Object[] objects;
        SettingsMessage4 settingsMessage4;
        // Codes shift down by one: 1 returns byte 1, 3 returns message info built on the default
        // instance, 4 a new empty message, 5 a builder over the default, and 6 the default itself.
        // Code 2 and any other code return null. For example, i = 5 gives index 4 and a
        // SettingsMessage4Builder.
        int index = i - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new SettingsMessage4Builder(DEFAULT_INSTANCE);
                }
                return new SettingsMessage4();
            }
            objects = new Object[]{"", "", SettingsEntry.class, ""};
            settingsMessage4 = DEFAULT_INSTANCE;
        } else {
            return (byte) 1;
        }
        return new RawMessageInfo3(settingsMessage4, "", objects);
    }
}
