/*
 * Message type with two float fields that creates one shared default instance when the class loads
 * and registers it through pfa.d. Its i method answers numbered requests with a byte, a new
 * instance, or objects wrapping that default.
 */
package unnamed;

public final class FloatPairMessage extends pfa {

    private static final FloatPairMessage DEFAULT_INSTANCE;

    static {
        FloatPairMessage instance = new FloatPairMessage();
        DEFAULT_INSTANCE = instance;
        pfa.d(FloatPairMessage.class, instance);
    }

    private float x;
    private float y;

    // Dispatches the message runtime's per-type operations.
    @Override
    public final Object i(int method, pfa argument) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objArr = {"", ""};
                return new mga(DEFAULT_INSTANCE, "", objArr);
            }
            case 3: {
                return new FloatPairMessage();
            }
            case 4: {
                return new u2a(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        // Codes with no case, such as 2 (which becomes case 1), fall through to here and return
        // null.
        return null;
    }
}
