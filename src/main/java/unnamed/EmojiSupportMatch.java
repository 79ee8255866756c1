/*
 * Wraps an int mode value with value-based equality and a readable name.
 */
package unnamed;

public final class EmojiSupportMatch {
    /**
     * Maps 0, 1 and 2 to their names; any other value, for example 7, yields "Invalid(value=7)"
     * instead of failing.
     */
    public static String emojiSupportMatchName(int v) {
        if(v == 0) {
            return "EmojiSupportMatch.Default";
        }
        return v == 1 ? "EmojiSupportMatch.None" : v == 2 ? "EmojiSupportMatch.All" : TextJoin.concatWithChar("Invalid(value=", v, ')');
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EmojiSupportMatch && this.value == ((EmojiSupportMatch)other).value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    public EmojiSupportMatch(int value) {
        this.value = value;
    }

    public final int value;

    @Override
    public String toString() {
        return EmojiSupportMatch.emojiSupportMatchName(this.value);
    }
}
