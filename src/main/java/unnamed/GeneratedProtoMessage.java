/*
 * Defines a message type with an int zzb, three list fields that start from hac.l() and one
 * RouteProto, and registers a single shared default instance with k7c when the class loads. Its d
 * method answers numbered requests for the default, a new instance, a SessionWrapper, schema data
 * built by jac, and a parser built lazily.
 */
package unnamed;

public final class GeneratedProtoMessage extends k7c implements q9c {
    private static final GeneratedProtoMessage DEFAULT_INSTANCE;
    private static volatile bac PARSER;
    private int zzb;
    private c8c zze = hac.l();
    private c8c zzf = hac.l();
    private c8c zzg = hac.l();
    private RouteProto zzh;

    static {
        GeneratedProtoMessage defaultInstance = new GeneratedProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        k7c.i(GeneratedProtoMessage.class, defaultInstance);
    }

    @Override
    public final Object d(int i, k7c generatedMessageBase) {
        bac protoParser;
        // Switches on i - 1. So i = 1 returns the byte 1, i = 3 the jac, i = 4 a new instance, i =
        // 5 a SessionWrapper, i = 6 the default and i = 7 the parser. i = 2, or any other code,
        // reaches throw null, which raises NullPointerException.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new jac(DEFAULT_INSTANCE, "", new Object[]{"", "", s1c.class, "", vyb.class, "", mxb.class, ""});
            case 3:
                return new GeneratedProtoMessage();
            case 4:
                return new SessionWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER creates at most one f7c, even when
                // threads race.
                protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (GeneratedProtoMessage.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new f7c(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw null;
        }
    }
}
