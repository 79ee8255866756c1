/*
 * Protobuf-lite style message holding a measurement's name, type id, location, labels, count and
 * status. Each setter records field presence in bitField0. Runtime operations are dispatched by
 * index through dynamicMethod: the init flag, message info, a new instance, a builder, the default
 * instance and the parser. One default instance is created and registered when the class loads.
 */
package unnamed;

public final class MeasurementProto extends GeneratedMessage4 {
    private static final MeasurementProto DEFAULT_INSTANCE;
    /**
     * Volatile so the double-checked lazy creation in dynamicMethod publishes a fully built
     * parser.
     */
    private static volatile MessageParser PARSER;
    private int bitField0;
    /**
     * Starts at 2, and dynamicMethod index 1 overwrites it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private MeasurementState state;
    private String name = "";
    private Location location;
    private ConfigInterface unknownFields = EmptyUnknownFields.EMPTY;
    private String description = "";
    private SliceableList labels = EmptyLabelList.EMPTY;
    private int typeId;
    private int count;
    private int status;

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage4 info) {
        switch (StringBuilders.getMethodIndex(method)) {
            case 0:
                return Byte.valueOf(memoizedIsInitialized);
            case 1:
                memoizedIsInitialized = (byte) (info == null ? 0 : 1);
                return null;
            case 2:
                return new RawMessageInfo4(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", FieldConstants.DEFAULT_LABEL, ""});
            case 3:
                return new MeasurementProto();
            case 4:
                return new MeasurementBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (MeasurementProto.class) {
                        // Re-read under the class lock so that two threads which both saw null
                        // create only one parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final String getName() {
        return name;
    }

    public final int getLabelCount() {
        return labels.size();
    }

    public static MeasurementBuilder newBuilder() {
        return (MeasurementBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setTypeId(int intValue) {
        // Presence bits: typeId 1, name 2, location 4, status 64.
        bitField0 |= 1;
        typeId = intValue;
    }

    public final void setName(String stringValue) {
        stringValue.getClass();
        bitField0 |= 2;
        name = stringValue;
    }

    public final void setLocation(Location value) {
        location = value;
        bitField0 |= 4;
    }

    public final void addLabel(String stringValue) {
        stringValue.getClass();
        SliceableList sliceableList = labels;
        // An immutable list, such as the shared empty one, is first replaced by a mutable copy
        // whose capacity is twice the current size.
        if (!((MessageListBase) sliceableList).mutable) {
            int size = sliceableList.size();
            sliceableList = sliceableList.getView(size + size);
            labels = sliceableList;
        }
        sliceableList.add(stringValue);
    }

    public final void setStatus(int intValue) {
        // Stored one below the given value, so setStatus(3) keeps 2.
        status = intValue - 1;
        bitField0 |= 64;
    }

    static {
        MeasurementProto defaultInstance = new MeasurementProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage4.registerDefaultInstance(MeasurementProto.class, defaultInstance);
    }
}
