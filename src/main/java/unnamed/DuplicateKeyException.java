/*
 * Holds a key and two values that clash under it, and builds an IllegalArgumentException
 * describing them. The class itself is not an exception.
 */
package unnamed;

public final class DuplicateKeyException {
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public DuplicateKeyException(Object key, Object firstValue, Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public final IllegalArgumentException duplicateKeyException() {
        String valueOf = String.valueOf(this.key);
        String valueOf2 = String.valueOf(this.firstValue);
        String valueOf3 = String.valueOf(this.key);
        String valueOf4 = String.valueOf(this.secondValue);
        // Presized capacity: 33 counts the 32-character prefix plus the first "=", 5 counts " and
        // ", and 1 counts the second "=".
        int length = LengthMath.addLengths(valueOf.length(), 33, valueOf2.length(), 5, valueOf3.length()) + 1 + valueOf4.length();
        StringBuilder sb = new StringBuilder(length);
        ComposeSetter.appendAll(sb, "Multiple entries with same key: ", valueOf, "=", valueOf2);
        // Produces a message such as "Multiple entries with same key: k=a and k=b".
        return new IllegalArgumentException(CrsGroup.appendToString(sb, " and ", valueOf3, "=", valueOf4));
    }
}
