/*
 * Message type with no fields of its own. The static block registers a default instance, and
 * dispatch returns by request number a constant 1, message info, a new instance, a builder or the
 * default instance.
 */
package unnamed;

public final class DefaultConfigMessage extends GeneratedMessage2 {
    private static final DefaultConfigMessage DEFAULT_INSTANCE;

    static {

        DefaultConfigMessage instance = new DefaultConfigMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage2.registerDefaultInstance(DefaultConfigMessage.class, instance);
    }

    @Override
    public final Object dispatch(int i) {
        // Numbered from 1: i=1 gives 1, i=3 message info, i=4 a new instance, i=5 a builder and
        // i=6 the default; any other number throws a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new a4h(DEFAULT_INSTANCE, "", null);
            case 3:
                return new DefaultConfigMessage();
            case 4:
                return new DefaultConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
