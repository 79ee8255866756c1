/*
 * Message type holding two long timestamps, a byte-string field and a repeated list tied to
 * EntryMessage. One default instance is shared and is registered with the base class when the
 * class loads. The dispatch method answers the base class's numbered requests.
 */
package unnamed;

public final class ProtoMessage9 extends GeneratedMessageBase2 {
    private static final ProtoMessage9 DEFAULT_INSTANCE;
    private long timestampA;
    private long timestampB;
    private ByteStringValue metadata;
    private FieldList entries;

    public ProtoMessage9() {
        super();
        // Both fields start as shared empty values, not null.
        this.metadata = ByteStringValue.EMPTY;
        this.entries = EmptyLists.EMPTY;
    }

    @Override
    public final Object dispatch(final int n, final GeneratedMessageBase2 other) {
        // Request codes are one-based: 1 yields the byte 1, 3 the schema info, 4 a fresh instance,
        // 5 a wrapper over the default, 6 the default itself, and anything else null.
        switch (n - 1) {
            case 0: {
                return (byte)1;
            }
            default: {
                return null;
            }
            case 5: {
                return ProtoMessage9.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProtoSchemaWrapper(ProtoMessage9.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoMessage9();
            }
            case 2: {
                return new RawMessageInfo3(ProtoMessage9.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", EntryMessage.class });
            }
        }
    }

    static {
        GeneratedMessageBase2.registerDefaultInstance(ProtoMessage9.class, DEFAULT_INSTANCE = new ProtoMessage9());
    }
}
