/*
 * Message class whose d method answers framework requests by index. All callers share one default
 * instance and a lazily built parser, and the static block creates and registers that default
 * instance before any request.
 */
package unnamed;

public final class ProtoConfigMessage3 extends k7c implements q9c {
    private static final ProtoConfigMessage3 DEFAULT_INSTANCE;
    private static volatile bac parser;
    private int zzb;
    private jxb zze;
    private s1c zzf;

    // Generated-message operations selected by index.
    @Override
    public final Object d(int methodToInvoke, k7c message) {
        // The index is methodToInvoke minus one: 0 returns byte 1, 2 the descriptor object, 3 a
        // new instance, 4 a gwb around the default, 5 the default and 6 the parser. Index 1 and
        // any other value reach throw null, which raises a NullPointerException.
        switch (methodToInvoke - 1) {
            default: {
                throw null;
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", ""};
                return new jac(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ProtoConfigMessage3();
            }
            case 4: {
                return new gwb(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                bac result = parser;
                if (result == null) {
                    Class lock = ProtoConfigMessage3.class;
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
        ProtoConfigMessage3 instance = new ProtoConfigMessage3();
        DEFAULT_INSTANCE = instance;
        k7c.i(ProtoConfigMessage3.class, instance);
    }
}
