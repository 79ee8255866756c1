/*
 * A message with three int fields and a default instance registered when the class loads. Like the
 * other messages, it answers the base class through dynamicMethod by method id.
 */
package unnamed;

public final class SettingsMessage5 extends GeneratedMessageBase2 {
    private static final SettingsMessage5 DEFAULT_INSTANCE;

    static {
        SettingsMessage5 defaultInstance = new SettingsMessage5();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase2.registerDefaultInstance(
                defaultInstance.getClass(), defaultInstance);
    }

    private int width_;
    private int height_;
    private int depth_;

    @Override
    public final Object dynamicMethod(
            int methodToInvoke, GeneratedMessageBase2 instance) {
        // Ids start at 1. Unlike SettingsData, id 2 returns null, and so does any id with no case,
        // including a parser request; none of them throw.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:

                Object[] objects = new Object[]{
                        "",
                        "",
                        "",

                };

                SettingsMessage5 defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo3(defaultInstance, "", objects);
            case 3:
                return new SettingsMessage5();
            case 4:
                return new SettingsMessage5Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
