/*
 * Turns a Codabar text into a module array in which true is a bar and false is a space. It first
 * makes sure the text has a matching pair of start and stop guards, adding 'A' at both ends when
 * it lacks them. It then sizes the array from the width of each character, and finally writes each
 * character's seven-element pattern followed by a one-module gap.
 */
package unnamed;

public final class CodabarEncoder extends BaseEncoder {
    /**
     * Guards on the normal side; a text that starts with one of these must also end with one.
     */
    public static final char[] startChars = {'A', 'B', 'C', 'D'};
    /**
     * Alternative guards, which are encoded with the patterns of A to D.
     */
    public static final char[] stopChars = {'T', 'N', '*', 'E'};
    /**
     * Body characters that take 10 modules instead of 9.
     */
    public static final char[] extendedChars = {'/', ':', '+', '.'};
    public static final char defaultGuard = startChars[0];

    @Override
    public final boolean[] encode(String contents) {
        // Texts of length 0 or 1 get 'A' at both ends, so "5" becomes "A5A".
        if (contents.length() < 2) {
            // Can't have a start/end guard, so tentatively add default guards
            contents = defaultGuard + contents + defaultGuard;
        } else {
            // Verify the start/end guards.
            char firstChar = Character.toUpperCase(contents.charAt(0));
            char lastChar = Character.toUpperCase(contents.charAt(contents.length() - 1));
            // Guard checks use the upper-cased character, so lowercase guards are accepted. Body
            // characters are not upper-cased before their check.
            boolean startsNormal = CodabarTables.contains(startChars, firstChar);
            boolean endsNormal = CodabarTables.contains(startChars, lastChar);
            boolean startsAlt = CodabarTables.contains(stopChars, firstChar);
            boolean endsAlt = CodabarTables.contains(stopChars, lastChar);
            if (startsNormal) {
                if (!endsNormal) {
                    // Invalid guards are logged and give null, while an unsupported body character
                    // throws.
                    Logger.error("Invalid start/end guards: " + contents);
                    return null;
                }
                // else already has valid start/end
            } else if (startsAlt) {
                if (!endsAlt) {
                    Logger.error("Invalid start/end guards: " + contents);
                    return null;
                }
                // else already has valid start/end
            } else {
                // does not start with a valid character -- can't have end
                if (endsNormal || endsAlt) {
                    Logger.error("Invalid start/end guards: " + contents);
                    return null;
                }
                // else add start/end
                contents = defaultGuard + contents + defaultGuard;
            }
        }
        // Starts at 20 for the two guards at 10 modules each, then adds each body character's
        // width and one gap per character boundary.
        int bitsLength = 20;
        for (int i = 1; i < contents.length() - 1; i++) {
            if (Character.isDigit(contents.charAt(i))|| contents.charAt(i) == '-' || contents.charAt(i) == '$') {
                bitsLength += 9;
            } else if (CodabarTables.contains(extendedChars, contents.charAt(i))) {
                bitsLength += 10;
            } else {
                throw new IllegalArgumentException("Cannot encode : '" + contents.charAt(i) + "'");
            }
        }
        // Example: "A12A" gives 20 + 9 + 9 + 3 = 41 modules.
        bitsLength += contents.length() - 1;
        boolean[] result = new boolean[bitsLength];
        int pos = 0;
        for (int index = 0; index < contents.length(); index++) {
            char c = (char)Character.toUpperCase(contents.charAt(index));
            if (index == 0 || index == contents.length() - 1) {
                // The stop characters T, N, * and E are encoded like A, B, C and D.
                switch (c) {
                    case 'T':
                        c = 'A';
                        break;
                    case 'N':
                        c = 'B';
                        break;
                    case '*':
                        c = 'C';
                        break;
                    case 'E':
                        c = 'D';
                        break;
                    default:
                        break;
                }
            }
            int code = 0;
            for (int i = 0; i < 20; i++) {
                if (c == CodabarTables.CHARS[i]) {
                    // The 7 least significant bits of code encode the bars and spaces
                    code = CodabarTables.PATTERNS[i];
                    break;
                }
            }
            // Each pattern bit becomes one element, starting with a bar and alternating colour. A
            // 1 bit writes its colour twice and a 0 bit once, so the width is 7 plus the number of
            // 1 bits.
            boolean color = true;
            int counter = 0;
            int bit = 0;
            while (bit < 7) { // A character consists of 7 digit.
                result[pos] = color;
                pos++;
                // Reads the pattern from bit 6 down to bit 0. The counter holds a wide element for
                // exactly one extra module before the colour flips.
                if (((code >> (6 - bit)) & 1) == 0 || counter == 1) {
                    color = !color; // Flip
                    bit++;
                    counter = 0;
                } else {
                    counter++;
                }
            }
            // No gap after the last character, which matches the length − 1 gaps counted earlier.
            if (index < contents.length() - 1) {
                result[pos] = false; //white between chars
                pos++;
            }
        }

        return result;
    }
}
