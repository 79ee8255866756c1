/*
 * Signals an unpaired UTF-16 surrogate and reports its index together with the input size.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int size) {
        super(StringUtils2.format("Unpaired surrogate at index ", index, "", size));
    }
}
