/*
 * A lite message with five presence-tracked singular fields and two lists. Each setter writes its
 * field and raises that field's bit in bitField0_, and each list adder copies a list that is not
 * mutable before appending. dynamicMethod gives the LiteMessage base the default instance, new
 * instances, builders, schema info and a lazily built parser. The static block registers the
 * default instance when the class loads.
 */
package unnamed;

public final class ConfigMessage5 extends LiteMessage {

    /**
     * Builders come from the default instance's createBuilder, cast to ConfigMessage5Builder.
     */
    public static ConfigMessage5Builder newBuilder(){ return (ConfigMessage5Builder) DEFAULT_INSTANCE.createBuilder(); }

    public final String getName(){ return name; }
    public final boolean hasBytes(){ return (bitField0_ & 0x00000002) != 0; }
    public final ByteData getBytes(){ return bytes; }
    public final String getTitle(){ return title; }
    public final ProtoList getItems(){ return items; }
    public final long getTimestamp(){ return timestamp; }
    /**
     * value.getClass() throws NullPointerException for null before the bit is set, so a null
     * leaves the message unchanged.
     */
    public final void setName(String value) { value.getClass(); bitField0_ |= 0x00000001; name = value; }
    public final void setBytes(LiteralByteData value) { value.getClass(); bitField0_ |= 0x00000002; bytes = value; }
    public final void setTitle(String value) { value.getClass(); bitField0_ |= 0x00000004; title = value; }
    public final void addItem(PresenterView items) {
        ProtoList p10 = this.items;
        // A list that is not mutable is first replaced by a mutable copy, so the list the field
        // held before is never modified.
        if(!((AbstractProtoList)p10).isMutable) {
            p10 = ProtoListUtil.mutableCopy(p10);
            this.items = p10;
        }

        p10.add(items);
    }
    public final void addTag(String tags) {
        tags.getClass();
        ProtoList p10 = this.tags;
        if(!((AbstractProtoList)p10).isMutable) {
            p10 = ProtoListUtil.mutableCopy(p10);
            this.tags = p10;
        }

        p10.add(tags);
    }
    public final void setEnabled(boolean value) { bitField0_ |= 0x00000008; enabled = value; }
    public final void setTimestamp(long value) { bitField0_ |= 0x00000010; timestamp = value; }

    private static volatile MessageParser PARSER;

    private static final ConfigMessage5 DEFAULT_INSTANCE = new ConfigMessage5();

    private String name = "";
    /** Bit 0 = name, bit 1 = bytes, bit 2 = title, bit 3 = enabled, bit 4 = timestamp */
    private int bitField0_;
    private ByteData bytes = ByteData.EMPTY;
    private String title = "";
    private ProtoList tags = ProtoArrayList.EMPTY_LIST;
    private ProtoList items = ProtoArrayList.EMPTY_LIST;

    private boolean enabled;
    private long timestamp;

    @Override
    public final Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                // Code 1 answers with the byte 1.
                return (byte) 1;
            case 3:
                Object[] objects = new Object[]{"", "", "", "", "", PresenterView.class, "", "", ""};
                // The schema info is built from the default instance, and its object array names
                // PresenterView as the element class of the items list.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            // Code 4 gives a fresh empty message, 5 a builder seeded with the default instance,
            // and 6 the shared default instance.
            case 4:
                return new ConfigMessage5();
            case 5:
                return new ConfigMessage5Builder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                MessageParser parser = PARSER;
                // Double-checked locking on the volatile PARSER, so at most one
                // DefaultMessageParser is created and other threads see it fully built.
                if (parser == null) {
                    synchronized (ConfigMessage5.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any other code throws a NullPointerException.
                throw null;
        }
    }
    static {
        LiteMessage.registerDefaultInstance(ConfigMessage5.class, DEFAULT_INSTANCE);
    }
}
