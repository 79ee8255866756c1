/*
 * Message class with a boolean field and an int field, each paired with a presence bit in
 * presenceBits. Instances come from the shared DEFAULT_INSTANCE, from newBuilder, or from the
 * lazily built PARSER. u is the single dispatch point: it turns the method code into an ordinal
 * and returns the object that ordinal asks for.
 */
package unnamed;

public final class ProtoSettings4 extends jxf {
    public static final int ENABLED_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;
    private static final ProtoSettings4 DEFAULT_INSTANCE;
    private static volatile ryf PARSER;
    /**
     * Bit 1 records that enabled was set and bit 2 that value was set, so a field set to false or
     * 0 still counts as present.
     */
    private int presenceBits;
    private boolean enabled_;
    private int value_;

    public static ProtoSettings4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoSettings4Builder newBuilder() {
        return (ProtoSettings4Builder) DEFAULT_INSTANCE.p();
    }

    public final void setEnabled(boolean enabled) {
        presenceBits |= 1;
        this.enabled_ = enabled;
    }

    /**
     * Ordinal 0 returns the byte 1, 2 a vyf over the default instance, 3 a fresh instance, 4 a
     * builder over the default instance, 5 the default instance and 6 the parser; any other
     * ordinal throws.
     */
    @Override
    public final Object u(int method, jxf arg) {
        ryf created;
        int mode = DataTypeMapper.ordinalOf(method);
        if (mode != 0) {
            if (mode != 2) {
                if (mode != 3) {
                    if (mode != 4) {
                        if (mode != 5) {
                            if (mode != 6) {
                                throw null;
                            }
                            // PARSER is volatile and is checked again under the class lock, so
                            // concurrent first calls create only one ixf.
                            ryf parser = PARSER;
                            if (parser != null) {
                                return parser;
                            }
                            synchronized (ProtoSettings4.class) {
                                ryf current = PARSER;
                                if (current != null) {
                                    return current;
                                }
                                created = new ixf(DEFAULT_INSTANCE);
                                PARSER = created;
                            }
                            return created;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoSettings4Builder(DEFAULT_INSTANCE);
                }
                return new ProtoSettings4();
            }
            Object[] objects = {"", "", ""};
            ProtoSettings4 protoSettings = DEFAULT_INSTANCE;
            return new vyf(protoSettings, "", objects);
        }
        return (byte) 1;
    }

    public final void setValue(int value) {
        presenceBits |= 2;
        this.value_ = value;
    }

    static {
        // The default instance is built and registered with jxf.s when the class loads, before
        // getDefaultInstance or newBuilder can return it.
        ProtoSettings4 protoSettings = new ProtoSettings4();
        DEFAULT_INSTANCE = protoSettings;
        jxf.s(ProtoSettings4.class, protoSettings);
    }
}
