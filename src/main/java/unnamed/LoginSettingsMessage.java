/*
 * A message type whose dispatch answers numbered requests from GeneratedMessageBase2. Its single
 * default instance is created and registered when the class loads.
 */
package unnamed;

public final class LoginSettingsMessage extends GeneratedMessageBase2 {
    private static final LoginSettingsMessage DEFAULT_INSTANCE;
    private int bitField0;
    private float sampleRate;
    private String stringValue_;
    private int selectedIndex_;
    private FieldList fields_;
    private FieldList fieldsView;

    static {
        LoginSettingsMessage message = new LoginSettingsMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessageBase2.registerDefaultInstance(LoginSettingsMessage.class, message);
    }

    public LoginSettingsMessage() {
        // A fresh instance starts with selected index -1, and both list fields share the single
        // EmptyLists.EMPTY.
        this.stringValue_ = "";
        this.selectedIndex_ = -1;
        FieldList listClass = EmptyLists.EMPTY;
        this.fields_ = listClass;
        this.fieldsView = listClass;
    }

    @Override
    public final Object dispatch(int index, GeneratedMessageBase2 genericInstance) {
        // Offset by one: index 1 yields byte 1, 3 the message info, 4 a new instance, 5 a
        // ProtoSchemaWrapper and 6 the default instance; 2 and any other index yield null.
        switch (index - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArray = new Object[6];
                objArray[0] = "";
                objArray[1] = "";
                objArray[2] = "";
                objArray[3] = "";
                objArray[4] = "";
                objArray[5] = "";
                return new RawMessageInfo3(DEFAULT_INSTANCE, "", objArray);
            case 3:
                return new LoginSettingsMessage();
            case 4:
                return new ProtoSchemaWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
