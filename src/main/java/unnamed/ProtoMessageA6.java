/*
 * Message class whose repeated fields start from shared empty values and whose d method serves
 * framework requests by index. The static block registers one default instance that the builder,
 * descriptor and parser all reference.
 */
package unnamed;

public final class ProtoMessageA6 extends k7c implements q9c {
    private static final ProtoMessageA6 DEFAULT_INSTANCE;
    private static volatile bac parser;
    private int zzb;
    private int zzg;
    private int zzh;
    private long zzi;
    private int zzj;
    private double zzl;
    private s7c zze = l7c.l();
    private s7c zzf = l7c.l();
    private c8c zzk = hac.l();

    // Generated-message operations selected by index.
    @Override
    public final Object d(int methodToInvoke, k7c message) {
        // Index is methodToInvoke minus one: 0 gives byte 1, 2 the descriptor, 3 a new instance, 4
        // an ewa builder, 5 the default and 6 the parser. Every other index throws
        // NullPointerException.
        switch (methodToInvoke - 1) {
            default: {
                throw null;
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", jxa.class, ""};
                return new jac(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ProtoMessageA6();
            }
            case 4: {
                return new ewa(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the volatile read skips the lock once the parser is set,
                // and the second read under the lock stops two threads from creating separate f7c
                // parsers.
                bac result = parser;
                if (result == null) {
                    Class lock = ProtoMessageA6.class;
                    synchronized (lock) {
                        result = parser;
                        if (result == null) {
                            result = new f7c(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }

                return result;
            }
        }
    }

    static {
        ProtoMessageA6 instance = new ProtoMessageA6();
        DEFAULT_INSTANCE = instance;
        k7c.i(ProtoMessageA6.class, instance);
    }
}
