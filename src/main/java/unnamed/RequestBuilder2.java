/*
 * Mutable builder for TypeArgument messages, with presence bits 1 for variance, 2 for bound and 4
 * for index. buildPartial snapshots the builder into a message, and build adds an initialization
 * check. The mergeFrom overloads fold another message or a parsed stream into the builder. When
 * parsing fails partway, the part already parsed is still merged before the error escapes.
 */
package unnamed;

public final class RequestBuilder2 extends MessageBuilderLite implements ResultProvider {
    public int bitField0;
    public Variance variance;
    public BoundType bound;
    public int index;

    @Override
    public final Object clone() {
        RequestBuilder2 result = new RequestBuilder2();
        // The clone starts from the default variance and bound, then takes every set field from a
        // snapshot of this builder.
        result.variance = Variance.INV;
        result.bound = BoundType.DEFAULT_INSTANCE;
        result.mergeFrom(buildPartial());
        return result;
    }

    @Override
    public final BuiltMessage build() {
        TypeArgument result = buildPartial();
        // An uninitialized result is rejected with CodedError. Use buildPartial to get the message
        // without this check.
        if (!result.isInitialized()) {
            throw new CodedError();
        }
        return result;
    }

    public final TypeArgument buildPartial() {
        TypeArgument result = new TypeArgument(this);
        // Only the presence bits are filtered. The values are copied whatever the bits say. For
        // example, bitField0 = 5 gives the result bits 5, and bound is still copied with bit 2
        // clear.
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x00000001) == 1) {
            to_bitField0_ |= 0x00000001;
        }
        result.variance = variance;
        if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
        }
        result.bound = bound;
        if ((from_bitField0_ & 4) == 4) {
            to_bitField0_ |= 4;
        }
        result.index = index;
        result.bitField0 = to_bitField0_;
        return result;
    }

    @Override
    public final MessageBuilderLite mergeFrom(LiteMessage other) {
        mergeFrom((TypeArgument) other);
        return this;
    }

    @Override
    public final MessageBuilderLite mergeFrom(CodedInput input, ExtensionTable extensions) {
        try {
            TypeArgument parsedMessage = null;
            try {
                parsedMessage = new TypeArgument(input, extensions);
            } catch (ParseException2 e) {
                // On a parse failure the partly parsed message is kept, so the finally block
                // merges it into the builder before the exception goes on.
                parsedMessage = (TypeArgument) e.unfinishedMessage;
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        } catch (Throwable e) {
            // Any throwable is rethrown unchanged, with no wrapping, through the unchecked helper.
            throw rethrow(e);
        }
    }

    public final void mergeFrom(TypeArgument other) {
        // The default instance has no set fields, so merging it would change nothing.
        if (other == TypeArgument.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitField0 & 1) == 1) {
            Variance value = other.variance;
            // getClass makes a null variance fail here with a NullPointerException, before any
            // builder state changes.
            value.getClass();
            bitField0 |= 1;
            this.variance = value;
        }
        if ((other.bitField0 & 2) == 2) {
            BoundType value = other.bound;
            // An existing bound that is not the default is merged field by field with the incoming
            // one. Otherwise the incoming bound replaces it.
            if ((bitField0 & 2) == 2 && this.bound != BoundType.DEFAULT_INSTANCE) {
                BoundTypeBuilder builder = BoundType.newBuilder(this.bound);
                builder.mergeFrom(value);
                this.bound = builder.buildPartial();
            } else {
                this.bound = value;
            }
            bitField0 |= 2;
        }
        if ((other.bitField0 & 4) == 4) {
            int value = other.index;
            bitField0 |= 4;
            this.index = value;
        }
        // Unknown fields from the other message are appended after this builder's own.
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
