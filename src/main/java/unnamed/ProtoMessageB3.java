/*
 * Message type holding four int fields. Loading the class creates DEFAULT_INSTANCE and registers
 * it through k7c.i. Method d answers numbered requests: 1 gives byte 1, 3 a jac over the default,
 * 4 a new message, 5 an x5b, 6 the default and 7 a shared parser; any other number, including 2,
 * ends in throw null, which raises a NullPointerException.
 */
package unnamed;

public final class ProtoMessageB3 extends k7c implements q9c {
    private int zzb;
    private int zze;
    private int zzf;
    private int zzg;

    static {
        ProtoMessageB3 protoMessageB3 = new ProtoMessageB3();
        DEFAULT_INSTANCE = protoMessageB3;
        k7c.i(ProtoMessageB3.class, protoMessageB3);
    }

    private static final ProtoMessageB3 DEFAULT_INSTANCE;
    private static volatile bac PARSER;

    @Override
    public final Object d(int variant, k7c arg) {
        switch (variant - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                return new jac(DEFAULT_INSTANCE, "", new Object[]{
                        "",
                        "",
                        "",
                        "",
                });
            }
            case 3:
                return new ProtoMessageB3();
            case 4:
                return new x5b(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is created lazily with double-checked locking: the volatile read skips
                // the lock once it is set, and the second read under the class lock stops two
                // threads from each storing their own f7c.
                bac parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessageB3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new f7c(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
