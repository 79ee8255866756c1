/*
 * ScaleProto is a message type with two double scale fields and a bit field. Its method d answers
 * numbered requests: 1 yields byte 1, 3 a jac built from the default instance, 4 a fresh instance,
 * 5 a ScaleProtoBuilder seeded with the default, 6 the shared default, and 7 a lazily built f7c.
 * The static block creates that default and passes it with the class to k7c.i.
 */
package unnamed;

public final class ScaleProto extends k7c implements q9c {
    private static final ScaleProto DEFAULT_INSTANCE;
    private int bitField0;
    private double scaleX;
    private double scaleY;
    private static volatile bac PARSER;

    public ScaleProto() {
        super();
        // Both scales start at 1.0 rather than Java's 0.0, so the default instance also carries
        // 1.0 for each.
        this.scaleX = 1.0;
        this.scaleY = 1.0;
    }

    @Override
    public final Object d(int i, k7c message) {
        switch (i) {
            default:
                throw null;
            case 1:
                return (byte) 1;
            case 3:
                return new jac(ScaleProto.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return new ScaleProto();
            case 5:
                return new ScaleProtoBuilder(ScaleProto.DEFAULT_INSTANCE);
            case 6:
                return ScaleProto.DEFAULT_INSTANCE;
            case 7:
                bac PROTOBUF_INSTANCE;
                // Double-checked locking: the volatile field is read once without the lock, then
                // re-read under the class lock, so concurrent first calls share one f7c.
                bac PARSER = ScaleProto.PARSER;
                if (PARSER == null) {
                    synchronized (ScaleProto.class) {
                        PROTOBUF_INSTANCE = ScaleProto.PARSER;
                        if (PROTOBUF_INSTANCE == null) {
                            PROTOBUF_INSTANCE = new f7c(ScaleProto.DEFAULT_INSTANCE);
                            ScaleProto.PARSER = PROTOBUF_INSTANCE;
                        }
                        return PROTOBUF_INSTANCE;
                    }
                } else {
                    return PARSER;
                }
        }
    }

    static {
        ScaleProto scaleProto = new ScaleProto();
        DEFAULT_INSTANCE = scaleProto;
        k7c.i(ScaleProto.class, scaleProto);
    }
}
