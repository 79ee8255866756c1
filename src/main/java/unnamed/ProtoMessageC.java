/*
 * Message type with two int fields and one v9g field. The static block creates DEFAULT_INSTANCE
 * and registers it through e0h.l. Method f maps 1 to byte 1, 3 to an a4h carrying xog.m, 4 to a
 * new message, 5 to a vlf and 6 to the default.
 */
package unnamed;

public final class ProtoMessageC extends e0h {
    private int zzd;
    private int zze;
    private v9g zzf;

    static {
        ProtoMessageC protoMessageC = new ProtoMessageC();
        DEFAULT_INSTANCE = protoMessageC;
        e0h.l(ProtoMessageC.class, protoMessageC);
    }

    private static final ProtoMessageC DEFAULT_INSTANCE;

    @Override
    public final Object f(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                return new a4h(DEFAULT_INSTANCE, "", new Object[]{
                        "",
                        "",
                        xog.m,
                        ""
                });
            }
            case 3:
                return new ProtoMessageC();
            case 4:
                return new vlf(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Numbers without a case, 2 among them, reach throw null and raise a
            // NullPointerException.
            default:
                throw null;
        }
    }
}
