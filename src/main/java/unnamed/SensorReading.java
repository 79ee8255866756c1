/*
 * Message type holding an int kind, stored offset by two in flags, and a long timestamp. Its
 * single default instance is registered in the static block and used by newBuilder and by
 * dynamicMethod. dynamicMethod answers the runtime's requests for message info, a new instance, a
 * builder, the default instance or a lazily created shared parser.
 */
package unnamed;

public final class SensorReading extends GeneratedMessage4 {
    private static final SensorReading defaultInstance;
    private static volatile MessageParser parser;
    private int flags;
    private long timestamp;

    static {
        SensorReading defaultInstance2 = new SensorReading();
        defaultInstance = defaultInstance2;
        GeneratedMessage4.registerDefaultInstance(SensorReading.class, defaultInstance2);
    }

    public static SensorReadingBuilder newBuilder() {
        return (SensorReadingBuilder) defaultInstance.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage4 arg) {
        switch (StringBuilders.toOrdinal(methodToInvoke)) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = {"", ""};
                SensorReading instance = defaultInstance;
                return new RawMessageInfo4(instance, "", objects);
            case 3:
                return new SensorReading();
            case 4:
                return new SensorReadingBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // The volatile parser is checked again under the class lock, so racing threads end
                // up sharing one InstanceParser.
                MessageParser parser2 = parser;
                if (parser2 == null) {
                    synchronized (SensorReading.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new InstanceParser(defaultInstance);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw null;
        }
    }

    public final void setKind(int value) {
        // Stores the value minus two with no range check, so setKind(3) stores 1 and setKind(1)
        // stores -1.
        this.flags = value - 2;
    }

    public final void setTimestamp(long value) {
        this.timestamp = value;
    }
}
