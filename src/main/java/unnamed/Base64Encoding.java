/*
 * Converts bytes to text and back using a 64-character alphabet, with three bytes for every four
 * characters. The string constructor pads with '=', while newInstance builds a copy with no
 * padding char. decodeTo strips trailing padding and checks that the remaining length leaves an
 * allowed remainder. It then packs each group of characters into a 24-bit chunk and unpacks up to
 * three bytes from it. encodeTo splits whole 3-byte groups into four 6-bit indexes and passes any
 * 1- or 2-byte tail to encodeChunkTo.
 */
package unnamed;

import java.io.IOException;

public final class Base64Encoding extends StandardEncoding {
    public Base64Encoding(String name, String alphabetChars) {
        this(new EncodingAlphabet(name, alphabetChars.toCharArray()), '=');
    }

    @Override
    public final int decodeTo(byte[] outBuffer, CharSequence inChars) throws DecodeException {
        CharSequence chars = trimTrailingPadding(inChars);
        int length = chars.length();
        EncodingAlphabet alphabet = this.alphabet;
        // The leftover after dividing by charsPerChunk must be marked allowed in validPadding. For
        // example, 6 characters with a chunk size of 4 leave remainder 2, so validPadding[2]
        // decides whether the input is accepted.
        if (!alphabet.validPadding[length % alphabet.charsPerChunk]) {
            throw new DecodeException("Invalid input length " + chars.length());
        }
        int charIndex = 0;
        int byteIndex = 0;
        while (charIndex < chars.length()) {
            // Each character adds 6 bits, from the highest position down. Values 19 and 16 give
            // (19<<18)|(16<<12), and its top byte is 76+1=77. Two characters yield one byte, three
            // yield two and four yield three.
            int chunk = alphabet.decode(chars.charAt(charIndex)) << 18;
            chunk |= alphabet.decode(chars.charAt(charIndex + 1)) << 12;
            outBuffer[byteIndex++] = (byte) (chunk >>> 16);
            if (charIndex + 2 < chars.length()) {
                chunk |= alphabet.decode(chars.charAt(charIndex + 2)) << 6;
                outBuffer[byteIndex++] = (byte) (chunk >>> 8 & 0xff);
                if (charIndex + 3 < chars.length()) {
                    chunk |= alphabet.decode(chars.charAt(charIndex + 3));
                    outBuffer[byteIndex++] = (byte) (chunk & 0xff);
                    charIndex += 4;
                } else {
                    charIndex += 3;
                }
            } else {
                charIndex += 2;
            }
        }
        return byteIndex;
    }

    @Override
    public final void encodeTo(StringBuilder sb, byte[] bytes, int length) throws IOException {
        int chunk;
        int index = 0;
        // Fails unless 0 <= length <= bytes.length, so the loop below never reads past the array.
        Preconditions4.checkPositionIndexes(0, length, bytes.length);
        // Whole 3-byte groups only. With length 5 the loop runs once, leaving index 3 and a 2-byte
        // tail for encodeChunkTo.
        while (index + 3 <= length) {
            chunk = ((bytes[index] & 255) << 16) | ((bytes[index + 1] & 255) << 8) | (bytes[index + 2] & 255);
            char[] chars = this.alphabet.chars;
            sb.append(chars[chunk >>> 18]);
            sb.append(chars[(chunk >>> 12) & 63]);
            sb.append(chars[(chunk >>> 6) & 63]);
            sb.append(chars[chunk & 63]);
            index += 3;
        }
        if (index < length) {
            encodeChunkTo(index, length - index, sb, bytes);
        }
    }

    @Override
    public final TextEncoding newInstance(EncodingAlphabet alphabet) {
        // Passing null gives the new instance no padding character.
        return new Base64Encoding(alphabet, null);
    }

    public Base64Encoding(EncodingAlphabet alphabet, Character paddingChar) {
        super(alphabet, paddingChar);
        // Rejects any alphabet that does not hold exactly 64 characters, because encodeTo indexes
        // it with 6-bit values 0 to 63.
        Preconditions4.checkArgument(alphabet.chars.length == 64);
    }
}
