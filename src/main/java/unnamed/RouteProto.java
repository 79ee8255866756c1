/*
 * RouteProto is a message type holding a RouteConfigProto, a list of items and a bit field. Its
 * method d answers numbered requests: 1 yields byte 1, 3 a jac built from the default instance
 * with RouteItemProto.class, 4 a fresh instance, 5 a RouteProtoBuilder seeded with the default, 6
 * the shared default, and 7 a lazily built f7c. The static block creates that default and passes
 * it with the class to k7c.i.
 */
package unnamed;

public final class RouteProto extends k7c implements q9c {
    private static final RouteProto DEFAULT_INSTANCE;
    private int bitField0;
    private RouteConfigProto config;
    private c8c items;
    private static volatile bac PARSER;

    public RouteProto() {
        super();
        // Every instance starts with items set from hac.l(), the default instance included.
        this.items = hac.l();
    }

    @Override
    public final Object d(int i, k7c message) {
        switch (i) {
            default:
                throw null;
            case 1:
                return (byte) 1;
            case 3:
                return new jac(RouteProto.DEFAULT_INSTANCE, "", new Object[]{"", "", "", RouteItemProto.class});
            case 4:
                return new RouteProto();
            case 5:
                return new RouteProtoBuilder(RouteProto.DEFAULT_INSTANCE);
            case 6:
                return RouteProto.DEFAULT_INSTANCE;
            case 7:
                bac PROTOBUF_INSTANCE;
                // Double-checked locking: the volatile field is read once without the lock, then
                // re-read under the class lock, so concurrent first calls share one f7c.
                bac PARSER = RouteProto.PARSER;
                if (PARSER == null) {
                    synchronized (RouteProto.class) {
                        PROTOBUF_INSTANCE = RouteProto.PARSER;
                        if (PROTOBUF_INSTANCE == null) {
                            PROTOBUF_INSTANCE = new f7c(RouteProto.DEFAULT_INSTANCE);
                            RouteProto.PARSER = PROTOBUF_INSTANCE;
                        }
                        return PROTOBUF_INSTANCE;
                    }
                } else {
                    return PARSER;
                }
        }
    }

    static {
        RouteProto routeProto = new RouteProto();
        DEFAULT_INSTANCE = routeProto;
        k7c.i(RouteProto.class, routeProto);
    }
}
