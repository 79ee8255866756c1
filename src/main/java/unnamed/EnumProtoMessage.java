/*
 * A generated-style message with two enum-coded int fields, mode and other, whose presence is
 * tracked in bitField0. Each setter translates an external value into a stored number and sets a
 * presence bit. dynamicMethod is the single entry point the message runtime calls for the
 * initialization flag, schema info, new instances, builders, the shared default instance or the
 * lazily created parser.
 */
package unnamed;

public final class EnumProtoMessage extends GeneratedMessage4 {
    private static final EnumProtoMessage DEFAULT_INSTANCE = new EnumProtoMessage();
    public static final int MODE_A = 1;
    public static final int MODE_B = 2;
    private static volatile MessageParser PARSER;
    /**
     * Bit 1 marks mode as set and bit 2 marks other as set.
     */
    private int bitField0;
    private int mode;
    private int other;

    static {
        GeneratedMessage4.registerDefaultInstance(EnumProtoMessage.class, DEFAULT_INSTANCE);
    }

    public static EnumProtoBuilder newBuilder() {
        return (EnumProtoBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    /**
     * Stores value minus one: 1 becomes 0, 2 becomes 1 and 3 becomes 2, and bit 1 is set for each
     * accepted value.
     */
    public final void setMode(int value) {
        int mode;
        switch (value) {
            case 1:
                mode = 0;
                this.mode = mode;
                this.bitField0 |= 1;
                return;
            case 2:
                mode = 1;
                this.mode = mode;
                this.bitField0 |= 1;
                return;
            case 3:
                mode = 2;
                this.mode = mode;
                this.bitField0 |= 1;
                return;
            default:
                // Any other value, including 0, throws a NullPointerException through throw null,
                // leaving the field and its bit unchanged.
                throw null;
        }
    }

    /**
     * The method code is first mapped through toIndex; index 1 and any unlisted index throw.
     */
    @Override
    public final Object dynamicMethod(int method, GeneratedMessage4 argument) {
        switch (StringBuilders.toIndex(method)) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new RawMessageInfo4(DEFAULT_INSTANCE, "", new Object[]{"", "", Field2.MODE_TYPE, "", Field2.OTHER_TYPE});
            case 3:
                return new EnumProtoMessage();
            case 4:
                Object builder = new EnumProtoBuilder(DEFAULT_INSTANCE);
                return builder;
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the class creates the parser at most once, and the
                // volatile field lets other threads see it without taking the lock.
                if (PARSER == null) {
                    synchronized (EnumProtoMessage.class) {
                        if (PARSER == null) {
                            PARSER = new InstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
        }
    }

    /**
     * Maps 1, 2 and 3 to 0, 1 and 2, while 4 is stored as 4; each accepted value sets bit 2.
     */
    public final void setOther(int value) {
        int other;
        switch (value) {
            case 1:
                other = 0;
                this.other = other;
                this.bitField0 |= 2;
                return;
            case 2:
                other = 1;
                this.other = other;
                this.bitField0 |= 2;
                return;
            case 3:
                other = 2;
                this.other = other;
                this.bitField0 |= 2;
                return;
            case 4:
                other = 4;
                this.other = other;
                this.bitField0 |= 2;
                return;
            default:
                throw null;
        }
    }
}
