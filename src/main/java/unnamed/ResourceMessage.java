/*
 * Message with two byte-block keys, an optional header submessage and a count. A static block
 * creates and registers DEFAULT_INSTANCE. dynamicMethod maps an operation index to a parser, the
 * default instance, a builder, a new instance, schema info or the byte 1. parseFrom,
 * getDefaultInstance and getParserForType all go through that default instance.
 */
package unnamed;

public final class ResourceMessage extends GeneratedMessage4 {
    private int bitField;
    private ByteBlock primaryKey;
    private ByteBlock secondaryKey;
    private ResourceHeader header;
    private int count;
    private static final ResourceMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public ResourceMessage() {
        super();
        // Both keys start as ByteBlock.EMPTY, and the setters reject null, so these fields never
        // hold null.
        this.primaryKey = ByteBlock.EMPTY;
        this.secondaryKey = ByteBlock.EMPTY;
    }

    static {
        final ResourceMessage defaultInstance;
        GeneratedMessage4.registerDefaultInstance(ResourceMessage.class, defaultInstance = new ResourceMessage());
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static ResourceMessageBuilder newBuilder() {
        return (ResourceMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(final int method, final GeneratedMessage4 generatedMessage4) {
        final int index = IntUtils2.toMethodIndex(method);
        switch (index) {
            default: {
                // Indices without a case, including 1, throw a NullPointerException.
                throw null;
            }
            case 6: {
                MessageParser parser;
                // Double-checked lazy creation: the volatile PARSER lets other threads see a fully
                // built parser, and the lock keeps the parser to a single instance.
                if ((parser = ResourceMessage.PARSER) == null) {
                    synchronized (ResourceMessage.class) {
                        parser = ResourceMessage.PARSER;
                        if (parser == null) {
                            parser = new InstanceParser(ResourceMessage.DEFAULT_INSTANCE);
                            ResourceMessage.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return ResourceMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ResourceMessageBuilder(ResourceMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ResourceMessage();
            }
            case 2: {
                return new RawMessageInfo4(ResourceMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            }
            case 0: {
                return (byte) 1;
            }
        }
    }

    public final ByteBlock getPrimaryKey() {
        return this.primaryKey;
    }

    public final void setPrimaryKey(final ByteBlock primaryKey) {
        // Calling getClass dereferences the argument, so a null key throws NullPointerException
        // before the field changes.
        primaryKey.getClass();
        this.primaryKey = primaryKey;
    }

    public final ByteBlock getSecondaryKey() {
        return this.secondaryKey;
    }

    /**
     * Accepts only a LiteralByteBlock, although the getter returns the wider ByteBlock type.
     */
    public final void setSecondaryKey(final LiteralByteBlock secondaryKey) {
        secondaryKey.getClass();
        this.secondaryKey = secondaryKey;
    }

    public final ResourceHeader getHeader() {
        final ResourceHeader header;
        // An unset header yields ResourceHeader's default instance rather than null.
        return (header = this.header) == null ? ResourceHeader.getDefaultInstance() : header;
    }

    public final void setHeader(final ResourceHeader value) {
        this.header = value;
        // Bit 1 of bitField records that the header is present.
        this.bitField |= 1;
    }

    /**
     * Nothing shown here writes count, so outside parsing it stays 0.
     */
    public final int getCount() {
        return this.count;
    }

    public static ResourceMessage parseFrom(final ByteBlock byteString, final ExtensionRegistryLite2 extensionRegistryLite) {
        // Parsing is done against DEFAULT_INSTANCE, which supplies the message's schema.
        return (ResourceMessage) GeneratedMessage4.parseMessage(ResourceMessage.DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ResourceMessage getDefaultInstance() {
        return ResourceMessage.DEFAULT_INSTANCE;
    }

    public static MessageParser getParserForType() {
        return ResourceMessage.DEFAULT_INSTANCE.getParser();
    }
}
