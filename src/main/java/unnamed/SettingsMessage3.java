/*
 * A message type whose single default instance is created and registered with
 * GeneratedMessageBase2 when the class loads. dynamicMethod returns byte 1, the schema, a new
 * instance, a builder over the default or the default itself, and null for any other request.
 */
package unnamed;

public final class SettingsMessage3 extends GeneratedMessageBase2 {
    private static final SettingsMessage3 DEFAULT_INSTANCE;
    private int bitField;
    private Object cachedValue;
    private HeaderMessage header;
    private int version = 0;
    private ConfigMap source = ConfigMap.EMPTY;
    private String title = "";
    private String subtitle = "";
    private String description = "";
    private FieldList items = EmptyLists.EMPTY;
    /**
     * Field initializers run in order, so extraItems and footers start as the same empty list
     * object as items.
     */
    private FieldList extraItems = items;
    private FieldList footers = extraItems;

    // Dispatches the generated-message operations by their index.
    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase2 generatedMessageBase2) {
        // Cases are numbered from i - 1: request 1 gives byte 1, 3 the schema, 4 a new instance, 5
        // a builder and 6 the default, while 2 and anything else give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The schema array lists field names as strings and the message classes used by
                // the nested and repeated fields.
                return new RawMessageInfo3(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ProtoFloatMessage.class, "", ItemMessage.class, LiteMessage.class, "", DefaultStrings.emptyString, "", ValueMessage.class, "", ""});
            case 3:
                return new SettingsMessage3();
            case 4:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        SettingsMessage3 settingsMessage3 = new SettingsMessage3();
        DEFAULT_INSTANCE = settingsMessage3;
        GeneratedMessageBase2.registerDefault(SettingsMessage3.class, settingsMessage3);
    }
}
