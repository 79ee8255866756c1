/*
 * Implements a protocol buffer message with an optional int32 field 1, a repeated ListItemMessage
 * field 2, extensions and preserved unknown fields. The parsing constructor reads tags until tag
 * 0, or until an unknown tag that parseUnknownField declines, and copies unrecognised fields into
 * a byte buffer. isInitialized and getSerializedSize cache their answers in memo fields. writeTo
 * emits the fields in number order, followed by extensions and then the unknown bytes.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NestedListMessage extends ExtendableProto {
    public static final ProtoParser PARSER = new ProtoParser((byte) 13);
    public static final NestedListMessage defaultInstance = new NestedListMessage();
    /**
     * -1 means not yet checked, 0 means known invalid and 1 means known valid.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Stays -1 until getSerializedSize first computes the byte count, which is then returned from
     * the cache.
     */
    public int memoizedSize = -1;
    public final ByteData unknownFields;
    public int value;
    public List items;
    /**
     * Bit 0 records that field 1 was present, so a value of 0 read from the wire is still written
     * back.
     */
    public int bitField0;

    static {
        defaultInstance.value = 0;
        defaultInstance.items = Collections.EMPTY_LIST;
    }

    public NestedListMessage(ProtoReader input, ExtensionLookup extensionRegistry) {
        try {
            this.value = 0;
            this.items = Collections.EMPTY_LIST;

            ByteDataOutput unknownFieldsOutput = new ByteDataOutput((byte) 0);
            ProtoWriter output = ProtoWriter.create(unknownFieldsOutput, 1);

            // The bit value 2 marks that items was replaced by a new ArrayList during this parse,
            // so the list is wrapped as unmodifiable only when it was built here.
            int mutableBitField0 = 0;

            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Follows the protobuf tag layout of field number times 8 plus wire
                            // type: 8 is field 1 as a varint, and 18 is field 2 as
                            // length-delimited.
                            case 8:
                                this.bitField0 |= 1;
                                this.value = input.readInt32();
                                break;
                            case 18:
                                if ((mutableBitField0 & 2) != 2) {
                                    this.items = new ArrayList();
                                    mutableBitField0 |= 2;
                                }

                                this.items.add(input.readMessage(ListItemMessage.PARSER, extensionRegistry));
                                break;
                            default:
                                if (!this.parseUnknownField(input, output, extensionRegistry, tag)) done = true;
                                break;
                        }
                    } catch (ProtoParseException e) {
                        // The partly built message is attached to the exception, so callers can
                        // see what was parsed before the failure.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e) {
                        ProtoParseException wrapped = new ProtoParseException(e.getMessage());
                        wrapped.unfinishedMessage = this;
                        throw wrapped;
                    }
                } catch (Throwable error) {
                    // On any failure the same finishing steps run as on success, so the message
                    // attached to the error still has an immutable list, its unknown fields and
                    // immutable extensions.
                    if ((mutableBitField0 & 2) == 2) {
                        this.items = Collections.unmodifiableList(this.items);
                    }

                    try {
                        output.flush();
                    } catch (IOException ignored) {
                    } finally {
                        this.unknownFields = unknownFieldsOutput.toByteData();
                    }

                    this.makeExtensionsImmutable();
                    throw error;
                }
            }

            if ((mutableBitField0 & 2) == 2) {
                this.items = Collections.unmodifiableList(this.items);
            }

            try {
                output.flush();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteData();
            }

            this.makeExtensionsImmutable();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final ProtoMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            // The message is valid only when every item and the extensions are initialized; the
            // first failing item ends the scan.
            for (int i = 0; i < this.items.size(); ++i) {
                if (!((ListItemMessage) this.items.get(i)).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }

            if (!this.extensionsInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }

        int size2 = 0;
        // Example: value 5 with no items, extensions or unknown fields gives 1 tag byte plus 1
        // varint byte, so the cached size is 2.
        if ((this.bitField0 & 1) == 1) {
            size2 += ProtoWriter.int32Size(1, this.value);
        }

        for (int i = 0; i < this.items.size(); ++i) {
            size2 += ProtoWriter.messageSize(2, (ProtoMessage) this.items.get(i));
        }

        size2 += this.extensionsSize();
        size2 += this.unknownFields.size();
        return this.memoizedSize = size2;
    }

    @Override
    public final ProtoBuilder newBuilderForType() {
        NestedListMessageBuilder builder = new NestedListMessageBuilder();
        builder.items = Collections.EMPTY_LIST;
        return builder;
    }

    @Override
    public final ProtoBuilder toBuilder() {
        NestedListMessageBuilder builder = new NestedListMessageBuilder();
        builder.items = Collections.EMPTY_LIST;
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(ProtoWriter output) {
        // Computing the size first fills memoizedSize before any bytes are written.
        this.getSerializedSize();
        ExtensionWriter extensionWriter = new ExtensionWriter(this);
        if ((this.bitField0 & 1) == 1) {
            output.writeInt32(1, this.value);
        }

        for (int i = 0; i < this.items.size(); ++i) {
            output.writeMessage(2, (ProtoMessage) this.items.get(i));
        }

        // Extensions are written after the regular fields, with 200 as the field-number bound
        // given to writeUntil.
        extensionWriter.writeUntil(200, output);
        output.writeRaw(this.unknownFields);
    }

    public NestedListMessage() {
        this.unknownFields = ByteData.EMPTY;
    }

    public NestedListMessage(NestedListMessageBuilder builder) {
        super(builder);
        this.unknownFields = builder.unknownFields;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
