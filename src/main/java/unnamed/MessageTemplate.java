/*
 * Message type with a flags field and a LinkTargetType field. dynamicMethod hands out the
 * registered default instance, new instances, a MessageFactory2 or schema info, depending on the
 * selector.
 */
package unnamed;

public final class MessageTemplate extends GeneratedMessageBase2 {
    private static final MessageTemplate DEFAULT_INSTANCE;
    private int flags_;
    private LinkTargetType linkTargetType_;

    static {
        MessageTemplate messageTemplate = new MessageTemplate();
        DEFAULT_INSTANCE = messageTemplate;
        GeneratedMessageBase2.registerDefaultInstance(MessageTemplate.class, messageTemplate);
    }

    @Override
    public final Object dynamicMethod(int v, GeneratedMessageBase2 generatedMessageBase) {
        // The selector is shifted down by one. So 1 returns byte 1, 3 returns schema info, 4
        // returns a new message, 5 returns a MessageFactory2, 6 returns the default instance, and
        // any other value returns null.
        int v1 = v - 1;
        if (v1 != 0) {
            if (v1 != 2) {
                if (v1 != 3) {
                    if (v1 != 4) {
                        return v1 != 5 ? null : DEFAULT_INSTANCE;
                    }
                    return new MessageFactory2(DEFAULT_INSTANCE);
                }
                return new MessageTemplate();
            }
            return new RawMessageInfo3(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        return (byte) 1;
    }
}
