/*
 * Defines a message type with three private int fields and no accessors; its behaviour is d, which
 * answers numbered requests with a marker byte, a schema object built on the default instance, a
 * fresh instance, a builder, the shared default instance or a lazily made parser. The static block
 * builds the default instance and registers it through k7c.i when the class is initialised.
 */
package unnamed;

public final class ProtoMessage15 extends k7c implements q9c {
    private static final ProtoMessage15 DEFAULT_INSTANCE;
    private static volatile bac PARSER;

    private int bitField0;
    private int flags;
    private int version;

    @Override
    public final Object d(int methodToInvoke, k7c arg) {
        // Cases are offset by one: request 1 lands on case 0 and returns the byte 1, request 7 on
        // case 6; request 2 has no case and reaches the default.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", ValidValueChecker.INSTANCE};
                ProtoMessage15 defaultInstance = DEFAULT_INSTANCE;
                return new jac(defaultInstance, "", objects);
            case 3:
                return new ProtoMessage15();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the unsynchronised read of the volatile PARSER skips the
                // lock once a parser exists, and the second read inside the lock stops two racing
                // threads from each storing their own.
                bac defaultInstanceBasedParser = PARSER;
                if (defaultInstanceBasedParser == null) {
                    synchronized (ProtoMessage15.class) {
                        defaultInstanceBasedParser = PARSER;
                        if (defaultInstanceBasedParser == null) {
                            defaultInstanceBasedParser = new f7c(DEFAULT_INSTANCE);
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }
                return defaultInstanceBasedParser;
            default:
                // Any unlisted request ends in a NullPointerException, since throw null throws
                // one.
                throw null;
        }
    }

    static {
        // The schema, builder, default and parser cases all read DEFAULT_INSTANCE, so it is set
        // here before d can return it.
        ProtoMessage15 msg = new ProtoMessage15();
        DEFAULT_INSTANCE = msg;
        k7c.i(ProtoMessage15.class, msg);
    }
}
