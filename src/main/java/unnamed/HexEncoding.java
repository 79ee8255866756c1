/*
 * Turns each byte into two characters from a 16-character alphabet and back again. Encoding uses a
 * precomputed lookup table, and decoding uses the alphabet's own decodeChar.
 */
package unnamed;

import java.io.IOException;

public final class HexEncoding extends AbstractEncoding {

    /**
     * Entries 0 to 255 hold the high digit of each byte value and entries 256 to 511 the low
     * digit. For 0xA7, index 0xA7 gives chars[10] and index 0x1A7 gives chars[7].
     */
    public final char[] hexDigitTable = new char[512];

    public HexEncoding(Alphabet alphabet) {
        super(alphabet, null);
        char[] chars = alphabet.chars;
        int length = chars.length;
        Preconditions4.checkArgument(length == 16);

        int i = 0;
        while (i < 256) {
            char[] table = this.hexDigitTable;
            int high = i >>> 4;
            table[i] = chars[high];
            int low = i & 0xF;
            table[i | 256] = chars[low];
            i++;
        }
    }

    @Override
    public final int decode(byte[] dst, CharSequence chars) throws DecodingException {
        int len = chars.length();

        int rem = len % 2;
        // Odd lengths can't form whole bytes, so they throw before anything is written.
        if (rem == 1) {
            int len2 = chars.length();
            throw new DecodingException("Invalid input length " + len2);
        }

        // dst must hold at least half the input length; the return value is the number of bytes
        // written.
        int writePos = 0;
        int readPos = 0;
        while (readPos < chars.length()) {
            int i = readPos + 1;

            char c0 = chars.charAt(readPos);
            Alphabet alpha = alphabet;
            int d0 = alpha.decodeChar(c0);
            int hi = d0 << 4;

            char c1 = chars.charAt(i);
            int d1 = alpha.decodeChar(c1);
            int lo = hi | d1;

            dst[writePos] = (byte) lo;

            readPos = i + 1;
            writePos++;
        }

        return writePos;
    }

    @Override
    public final void encode(StringBuilder target, byte[] source, int len) throws IOException {
        int length = source.length;
        Preconditions4.checkPositionIndexes(0, len, length);

        int i = 0;
        while (i < len) {
            int b = source[i];
            // Masking turns a signed byte such as -1 into 255 so it can index the table.
            int value = b & 0xFF;
            char[] table = this.hexDigitTable;

            char c0 = table[value];
            ((Appendable) target).append(c0);

            char c1 = table[value | 256];
            ((Appendable) target).append(c1);

            i++;
        }
    }

    @Override
    public final Encoding withAlphabet(Alphabet alphabet) {
        return new HexEncoding(alphabet);
    }
}
