/*
 * Immutable-style byte sequence backed by one array, kept as given with no copy, so getBytes
 * returns that same array. Substrings share the array through SlicedByteString, and an empty range
 * returns the shared EMPTY. Equality compares the arrays directly against another
 * LiteralByteString, compares a range of a SlicedByteString's backing array starting at its
 * offset, and otherwise delegates to the other sequence.
 */
package unnamed;

import java.util.Arrays;

public final class LiteralByteString extends FlatByteString {
    private final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        // throw null raises NullPointerException, so a null array is rejected.
        if (bytes != null) {
            this.bytes = bytes;
            return;
        }
        throw null;
    }

    @Override
    public final byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final int size() {
        return this.bytes.length;
    }

    @Override
    public final ByteSequence substring(int beginIndex, int endIndex) {
        byte[] data = this.bytes;
        // The range check yields the slice length; for example, 2 to 5 gives 3, and an empty range
        // returns EMPTY without allocating.
        int length = ByteSequence.checkRange(beginIndex, endIndex, data.length);
        if (length == 0) {
            return ByteSequence.EMPTY;
        }
        return new SlicedByteString(data, beginIndex, length);
    }

    @Override
    public final void copyTo(int count, byte[] target) {
        // Copies the first count bytes into the start of target; System.arraycopy throws
        // IndexOutOfBoundsException if count exceeds either array.
        System.arraycopy(this.bytes, 0, target, 0, count);
    }

    @Override
    public final void writeTo(ByteWriter output) {
        byte[] data = this.bytes;
        output.write(0, data.length, data);
    }

    @Override
    public final boolean equalsByteString(ByteSequence other) {
        boolean isLiteral = other instanceof LiteralByteString;
        if (isLiteral) {
            return Arrays.equals(this.bytes, ((LiteralByteString) other).bytes);
        }
        boolean isSliced = other instanceof SlicedByteString;
        if (isSliced) {
            byte[] data = this.bytes;
            int otherSize = other.size();
            int size = data.length;
            // Comparison proceeds only when this string is no longer than the other; otherwise
            // throwLengthTooLarge is called.
            if (size <= otherSize) {
                if (size <= other.size()) {
                    if (isLiteral) {
                        return ByteSequence.rangeEquals(data, 0, 0, ((LiteralByteString) other).bytes, size);
                    }
                    if (isSliced) {
                        SlicedByteString sliced = (SlicedByteString) other;
                        byte[] otherBytes = sliced.backingBytes();
                        // Compares this array from index 0 with the slice's backing array from its
                        // start offset; for example, offset 4 and size 2 check backing bytes 4 and
                        // 5.
                        return ByteSequence.rangeEquals(data, 0, sliced.startOffset(), otherBytes, size);
                    }
                    return other.substring(0, size).equals(substring(0, size));
                }
                int otherLength = other.size();
                int sizeDigits = String.valueOf(size).length();
                int otherDigits = String.valueOf(otherLength).length();
                RealmLog2.fail(CrsGroup.append(new StringBuilder(sizeDigits + 27 + otherDigits), "Ran off end of other: 0, ", size, ", ", otherLength));
                return false;
            }
            ExceptionThrowers.throwLengthTooLarge(String.valueOf(size).length() + 18 + String.valueOf(size).length(), size);
            return false;
        }
        // Any other sequence type compares itself against this one.
        return other.equalsByteString(this);
    }

    @Override
    public final int partialHash(int h, int length) {
        // Continues the running hash h over the first length bytes.
        return HashHelper.partialHash(h, 0, this.bytes, length);
    }

    @Override
    public final CodedReader newCodedInput() {
        byte[] data = this.bytes;
        return CodedReader.newInstance(data.length, data);
    }

    public final byte[] getBytes() {
        return this.bytes;
    }
}
