/*
 * Character matcher that accepts exactly one stored char and renders itself as a Java unicode
 * escape inside a CharMatcher.is call.
 */
package unnamed;

public final class CharEqualsMatcher extends CharMatcher {
    public final char match;

    public CharEqualsMatcher(char c) {
        this.match = c;
    }

    @Override
    public final boolean matches(char c) {
        return c == this.match;
    }

    @Override
    public final String toString() {
        char[] array = new char[6];
        array[0] = '\\';
        array[1] = 'u';
        array[2] = 0;
        array[3] = 0;
        array[4] = 0;
        array[5] = 0;
        // Fill the four hex digits from the lowest nibble upwards
        for (int i = 5, value = this.match; i >= 2; --i, value >>= 4) {
            array[i] = "0123456789ABCDEF".charAt(value & 15);
        }
        String escaped = String.copyValueOf(array);
        return "CharMatcher.is('" + escaped + "')";
    }
}
