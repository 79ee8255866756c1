/*
 * Message type that registers its shared default instance with e0h when the class loads and
 * answers e0h's numbered requests in f.
 */
package unnamed;

public final class FlagPairMessage extends e0h {
    private static final FlagPairMessage defaultInstance = new FlagPairMessage();

    private int fieldCount_;
    private boolean flagOne_;
    private boolean flagTwo_;

    static {
        e0h.l(FlagPairMessage.class, defaultInstance);
    }

    @Override
    public final Object f(int methodToInvoke) {
        // The request number is shifted down by one. 1 returns the byte 1, 3 an a4h built on the
        // default, 4 a new instance, 5 a vlf on the default and 6 the default itself; 2 and any
        // other number throw a NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new a4h(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new FlagPairMessage();
            case 4:
                return new vlf(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                throw null;
        }
    }
}
