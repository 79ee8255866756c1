/*
 * Message with an optional policy submessage, a limit and two enum-like ints that are stored as
 * their number minus two. A static block creates and registers the default instance before
 * newBuilder or dynamicMethod can hand it out. dynamicMethod switches on the index from
 * IntUtils2.toMethodIndex and returns the parser, the default instance, a builder, a fresh
 * instance, schema info or the byte 1.
 */
package unnamed;

public final class ConfigMessage8 extends GeneratedMessage4 {
    private int bitField;
    private PolicyConfig policy;
    private int limit;
    private int typeCode;
    private int kind;
    private static final ConfigMessage8 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static{
        final ConfigMessage8 defaultInstance;
        GeneratedMessage4.registerDefaultInstance(ConfigMessage8.class, defaultInstance = new ConfigMessage8());
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static ConfigMessage8Builder newBuilder() {
        return (ConfigMessage8Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(final int method, final GeneratedMessage4 object) {
        switch (IntUtils2.toMethodIndex(method)) {
            default:
                // Any index without a case, such as 1, throws a NullPointerException.
                throw null;
            case 6:
                MessageParser parser;
                // Double-checked lazy creation: because PARSER is volatile, other threads see a
                // fully built parser, and the lock makes sure only one InstanceParser is stored.
                if ((parser = ConfigMessage8.PARSER) == null) {
                    synchronized (ConfigMessage8.class) {
                        parser = ConfigMessage8.PARSER;
                        if (parser == null) {
                            parser = new InstanceParser(ConfigMessage8.DEFAULT_INSTANCE);
                            ConfigMessage8.PARSER = parser;
                        }
                    }
                }
                return parser;
            case 5:
                return ConfigMessage8.DEFAULT_INSTANCE;
            case 4:
                return new ConfigMessage8Builder(ConfigMessage8.DEFAULT_INSTANCE);
            case 3:
                return new ConfigMessage8();
            case 2:
                return new RawMessageInfo4(ConfigMessage8.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "" });
            case 0:
                return (byte) 1;
        }
    }

    public final PolicyConfig getPolicy() {
        final PolicyConfig policy;
        // An unset policy yields the shared default instance rather than null; hasPolicy is the
        // way to tell that the field was never set.
        return (policy = this.policy) == null ? PolicyConfig.getDefaultInstance() : policy;
    }

    public final void setPolicy(final PolicyConfig value) {
        this.policy = value;
        // Bit 0x1 records that the policy is present, which hasPolicy reads back.
        this.bitField |= 0x1;
    }

    public final boolean hasPolicy() {
        return (this.bitField & 0x1) != 0x0;
    }

    public final int getLimit() {
        return this.limit;
    }

    /**
     * Unlike setPolicy, this setter touches no presence bit.
     */
    public final void setLimit(final int value) {
        this.limit = value;
    }

    /**
     * Maps stored values 0 to 3 onto 2 to 5, and any other stored value onto 0, which is then
     * returned as 1. For example, a stored 2 gives 4 and a stored 7 gives 1.
     */
    public final int getTypeCode() {
        final int stored = this.typeCode;
        int mapped = 2;
        if (stored != 0) {
            if (stored == 1) {
                mapped = 3;
            }
            else if (stored == 2) {
                mapped = 4;
            }
            else if (stored == 3) {
                mapped = 5;
            }
            else {
                mapped = 0;
            }
        }
        if (mapped == 0) {
            return 1;
        }
        return mapped;
    }

    public final void setTypeCode(final int value) {
        if (value == 1) {
            HashUtil.reportUnrecognized();
            throw null;
        }
        // The value is stored minus two, so setTypeCode(4) stores 2 and getTypeCode maps that back
        // to 4. A value of 1 is reported and rejected with a NullPointerException.
        this.typeCode = value - 2;
    }

    public final void setKind(final int value) {
        if (value == 1) {
            HashUtil.reportUnrecognized();
            throw null;
        }
        this.kind = value - 2;
    }

    public final int getKind() {
        // The mapping is left to EnumMapping.fromNumber; a result of 0 is returned as 1, as
        // getTypeCode does.
        final int mapped = EnumMapping.fromNumber(this.kind);
        if (mapped == 0) {
            return 1;
        }
        return mapped;
    }
}
