/*
 * Creates one default instance at class load and passes it with the class to k7c.i; d then
 * returns, per request number, a byte, a jac over that instance, a new instance, a zqa wrapping
 * it, the instance itself or a shared f7c.
 */
package unnamed;

public final class ProtoMessageLite3 extends k7c implements q9c {
    private static volatile bac PARSER;
    private static final ProtoMessageLite3 DEFAULT_INSTANCE;
    private c8c items = hac.l();

    static {
        ProtoMessageLite3 protoMessageLite3 = new ProtoMessageLite3();
        DEFAULT_INSTANCE = protoMessageLite3;
        k7c.i(ProtoMessageLite3.class, protoMessageLite3);
    }

    @Override
    public final Object d(int i, k7c message) {
        // Uses i - 1, so i = 1 gives byte 1 and i = 7 the parser; i = 2 or anything outside 1 to 7
        // hits throw null, a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objArr = {"", iua.class};
                ProtoMessageLite3 protoMessageLite3 = DEFAULT_INSTANCE;
                return new jac(protoMessageLite3, "", objArr);
            case 3:
                return new ProtoMessageLite3();
            case 4:
                return new zqa(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Built once under the class lock; the second null check stops two threads from
                // both creating one.
                bac parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessageLite3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new f7c(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
