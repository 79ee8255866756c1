/*
 * Protocol message with two optional int32 fields, amount and offset, whose presence is tracked in
 * bitField. The stream constructor parses tags into those fields and keeps everything else as raw
 * unknownFields. getSerializedSize and writeTo emit only the fields whose bits are set, followed
 * by those bytes. The other constructors leave bitField at zero, so only unknownFields is written
 * for their instances.
 */
package unnamed;

import java.io.IOException;

public final class ProtoMessage4 extends MessageLite {
    public static final ProtoParser PARSER;
    public static final ProtoMessage4 DEFAULT_INSTANCE;
    public final ByteString unknownFields;
    public byte memoizedIsInitialized;
    public int memoizedSize;
    /**
     * Bit 1 marks amount as present and bit 2 marks offset; a zero value with its bit set is still
     * written.
     */
    public int bitField;
    public int amount;
    public int offset;


    public ProtoMessage4(ExtensionRegistry input) {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.amount = 0;
        this.offset = 0;
        OutputBuffer output = new OutputBuffer((byte) 0);
        CodedOutputStream codedOutput = CodedOutputStream.newInstance(output, 1);

        try {
            byte done = 0;

            while (done == 0) {
                // A tag is the field number shifted left three bits plus the wire type, so 8 is
                // field 1 and 16 is field 2, both varint; tag 0 ends parsing.
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.bitField |= 1;
                        this.amount = input.readInt32();
                        continue;
                    }
                    if (tag == 16) {
                        this.bitField |= 2;
                        this.offset = input.readInt32();
                        continue;
                    }
                    // Unmatched tags go to skipField with codedOutput, whose buffer later becomes
                    // unknownFields; a false return stops the loop.
                    if (input.skipField(tag, codedOutput)) {
                        continue;
                    }
                }
                done = 1;
            }
        } catch (ParseException2 e) {
            // The partly filled message rides on the exception, carrying whatever was read before
            // the failure.
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e) {
            ParseException2 e2 = new ParseException2(e.getMessage());
            e2.unfinishedMessage = this;
            throw e2;
        } finally {
            try {
                codedOutput.flush();
            } catch (IOException ignored) {

            } finally {
                // Assigned in the innermost finally so the final field is set even when parsing
                // throws or the flush fails.
                this.unknownFields = output.toByteString();
            }

        }

    }

    public ProtoMessage4() {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }

    public ProtoMessage4(ProtoMessage4Builder builder) {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    public static ProtoMessage4Builder newBuilder(ProtoMessage4 prototype) {
        ProtoMessage4Builder builder = new ProtoMessage4Builder((byte) 1);
        builder.mergeFrom(prototype);
        return builder;
    }

    static {
        PARSER = new ProtoParser((byte) 1);
        DEFAULT_INSTANCE = new ProtoMessage4();
        DEFAULT_INSTANCE.amount = 0;
        DEFAULT_INSTANCE.offset = 0;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            // An unset cache (-1) resolves to true and is stored; no code here ever stores 0.
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final int getSerializedSize() {
        // Computed once; later calls return the cached total even if amount, offset or bitField
        // change afterwards.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField & 1) == 1) {
                size = 0 + CodedOutputStream.computeInt32Size(1, this.amount);
            }

            if ((this.bitField & 2) == 2) {
                size += CodedOutputStream.computeInt32Size(2, this.offset);
            }

            size += this.unknownFields.size();
            this.memoizedSize = size;
            return size;
        }
    }

    @Override
    public final MessageBuilderLite newBuilderForType() {
        return new ProtoMessage4Builder((byte) 1);
    }

    @Override
    public final MessageBuilderLite toBuilder() {
        return newBuilder(this);
    }

    @Override
    public final void writeTo(CodedOutputStream output) {
        // Called only so memoizedSize is filled before the fields are written.
        this.getSerializedSize();
        if ((this.bitField & 1) == 1) {
            output.writeInt32(1, this.amount);
        }

        if ((this.bitField & 2) == 2) {
            output.writeInt32(2, this.offset);
        }

        output.writeBytes(this.unknownFields);
    }

}
