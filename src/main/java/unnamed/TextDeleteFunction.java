/*
 * Function object whose kind picks the behaviour. Kind 0 deletes up to beforeLength characters
 * before the selection and afterLength after it in an EditBuffer, counting a surrogate pair as one
 * character. Every other kind returns a LongResult of the two lengths combined. Only the delete
 * path checks that both lengths are non-negative.
 */
package unnamed;

public final class TextDeleteFunction implements OneArgFunction {
    public final int afterLength;
    public final byte kind;
    public final int beforeLength;

    public TextDeleteFunction(int beforeLength, int afterLength, byte kind) {
        this.kind = kind;
        this.beforeLength = beforeLength;
        this.afterLength = afterLength;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        int afterLength = this.afterLength;
        int beforeLength = this.beforeLength;
        switch (kind) {
            case 0: {
                EditBuffer buffer = (EditBuffer) obj;
                // Negative lengths are rejected through Checks.throwIllegalArgument before any
                // edit is made.
                if (beforeLength < 0 || afterLength < 0) {
                    Checks.throwIllegalArgument("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + beforeLength
                            + " and " + afterLength + " respectively.");
                }
                // Count UTF-16 units before the selection without splitting surrogate pairs
                int deleteBefore = 0;
                // Each pass takes one character: if the two units just left of the current point
                // form a surrogate pair, both are taken. For example, with selection start 5,
                // beforeLength 1 and a pair at units 3 and 4, deleteBefore becomes 2.
                for (int i = 0; i < beforeLength; i++) {
                    int next = deleteBefore + 1;
                    TextStorage text = buffer.text;
                    // When too few units remain, everything from 0 to the selection start is
                    // deleted, so start 1 gives deleteBefore 1; this check also keeps the charAt
                    // indexes at 0 or above.
                    if (TextRangeUtils.start(buffer.selection) <= next) {
                        deleteBefore = TextRangeUtils.start(buffer.selection);
                        break;
                    }
                    char high = text.charAt(TextRangeUtils.start(buffer.selection) - next - 1);
                    char low = text.charAt(TextRangeUtils.start(buffer.selection) - next);
                    if (Character.isHighSurrogate(high) && Character.isLowSurrogate(low)) {
                        deleteBefore += 2;
                    } else {
                        deleteBefore = next;
                    }
                }
                // Count UTF-16 units after the selection without splitting surrogate pairs
                int deleteAfter = 0;
                for (int i = 0; i < afterLength; i++) {
                    int next = deleteAfter + 1;
                    TextStorage text = buffer.text;
                    // Clamps to the text left after the selection end; this check also keeps
                    // charAt below length.
                    if (TextRangeUtils.end(buffer.selection) + next >= text.length()) {
                        deleteAfter = text.length() - TextRangeUtils.end(buffer.selection);
                        break;
                    }
                    // With end 2, units 2 and 3 are tested, so a pair there adds 2.
                    char high = text.charAt(TextRangeUtils.end(buffer.selection) + next - 1);
                    char low = text.charAt(TextRangeUtils.end(buffer.selection) + next);
                    if (Character.isHighSurrogate(high) && Character.isLowSurrogate(low)) {
                        deleteAfter += 2;
                    } else {
                        deleteAfter = next;
                    }
                }
                // The later range is deleted first, which leaves the earlier positions unchanged,
                // so the before-range measured from the selection start still applies.
                GeoMath.delete(buffer, TextRangeUtils.end(buffer.selection), TextRangeUtils.end(buffer.selection) + deleteAfter);
                GeoMath.delete(buffer, TextRangeUtils.start(buffer.selection) - deleteBefore, TextRangeUtils.start(buffer.selection));
                return Unit2.INSTANCE;
            }
            default:
                // The int sum is masked to an unsigned 32-bit value, so 3 and 4 give 7, while a
                // sum of -1 gives 4294967295.
                return new LongResult(beforeLength + afterLength & 0xffffffffL);
        }
    }
}
