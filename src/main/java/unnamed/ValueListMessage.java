/*
 * Message type that registers its shared default instance with pfa when the class loads and
 * answers pfa's numbered requests in i. items_ starts as qfa.e.
 */
package unnamed;

public final class ValueListMessage extends pfa {
    private static final ValueListMessage defaultInstance = new ValueListMessage();

    private int fieldOne_;
    private int fieldTwo_;
    private float fieldFloat_;

    private byte memoizedState = 2;
    private tfa items_ = qfa.e;

    static {
        pfa.d(ValueListMessage.class, defaultInstance);
    }

    @Override
    public final Object i(int methodId, pfa protoMessage) {
        // Ids are shifted down by one. 1 returns memoizedState, 3 an mga built on the default, 4 a
        // new instance, 5 a wda on the default and 6 the default itself.
        switch (methodId - 1) {
            case 0:
                return Byte.valueOf(memoizedState);
            case 2:
                return new mga(defaultInstance, "", new Object[]{"", "", "", ""});
            case 3:
                return new ValueListMessage();
            case 4:
                return new wda(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                // Id 2 and any unmatched id land here. A non-null protoMessage stores 1 and a null
                // one stores 0, replacing the initial 2, and the method returns null.
                memoizedState = (byte) (protoMessage == null ? 0 : 1);
                return null;
        }
    }
}
