/*
 * PlaceProto is a message type with two int fields, maxValue and minValue, plus a bit field. Its
 * single method d answers numbered requests: 1 yields byte 1, 3 a jac built from the default
 * instance with EnumValueFilter and IntRangeFilter, 4 a fresh instance, 5 a ProtoBuilder seeded
 * with the default, 6 the shared default, and 7 a lazily built f7c. The static block creates that
 * default and passes it with the class to k7c.i.
 */
package unnamed;

public final class PlaceProto extends k7c implements q9c {
    private static final PlaceProto DEFAULT_INSTANCE;
    private int bitField0;
    private int maxValue;
    private int minValue;
    private static volatile bac PARSER;

    @Override
    public final Object d(int i, k7c message) {
        switch (i) {
            default:
                throw null;
            case 1:
                return (byte) 1;
            case 3:
                return new jac(PlaceProto.DEFAULT_INSTANCE, "", new Object[]{"", "", EnumValueFilter.INSTANCE, "", IntRangeFilter.INSTANCE});
            case 4:
                return new PlaceProto();
            case 5:
                return new ProtoBuilder(PlaceProto.DEFAULT_INSTANCE);
            case 6:
                return PlaceProto.DEFAULT_INSTANCE;
            case 7:
                bac PROTOBUF_INSTANCE;
                // Double-checked locking: the volatile field is read once without the lock, then
                // re-read under the class lock, so concurrent first calls all get the same f7c.
                bac PARSER = PlaceProto.PARSER;
                if (PARSER == null) {
                    synchronized (PlaceProto.class) {
                        PROTOBUF_INSTANCE = PlaceProto.PARSER;
                        if (PROTOBUF_INSTANCE == null) {
                            PROTOBUF_INSTANCE = new f7c(PlaceProto.DEFAULT_INSTANCE);
                            PlaceProto.PARSER = PROTOBUF_INSTANCE;
                        }
                        return PROTOBUF_INSTANCE;
                    }
                } else {
                    return PARSER;
                }
        }
    }

    static {
        PlaceProto placeProto = new PlaceProto();
        DEFAULT_INSTANCE = placeProto;
        k7c.i(PlaceProto.class, placeProto);
    }
}
