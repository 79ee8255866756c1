/*
 * Message type with two int fields and one vfa field that starts as lga.e. The static block builds
 * the shared DEFAULT_INSTANCE and registers it through pfa.d when the class loads. Method i
 * answers numbered requests by returning that default, a new message, an x9a or mga field data.
 */
package unnamed;

public final class ProtoMessageA2 extends pfa {
    private int zbd;
    private int zbf;
    private vfa zbe = lga.e;

    static {
        ProtoMessageA2 protoMessageA2 = new ProtoMessageA2();
        DEFAULT_INSTANCE = protoMessageA2;
        pfa.d(ProtoMessageA2.class, protoMessageA2);
    }

    private static final ProtoMessageA2 DEFAULT_INSTANCE;

    @Override
    public final Object i(int variant, pfa arg) {
        // Numbers are shifted down by one: 1 gives byte 1, 3 the mga with m9a, 4 a new message, 5
        // an x9a, 6 the default; 2 and all others give null.
        switch (variant - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                return new mga(DEFAULT_INSTANCE, "", new Object[]{
                        "",
                        "",
                        m9a.class,
                        ""
                });
            }
            case 3:
                return new ProtoMessageA2();
            case 4:
                return new x9a(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
