/*
 * Pairs a key with its parameters; create admits the pair only when the key's size in bytes equals
 * the length of the parameters' byte data.
 */
package unnamed;

public final class KeyWithParams extends KeyHandle {
    public final KeyBytes key;
    public final KeyParams keyParams;

    public KeyWithParams(KeyBytes key, KeyParams keyParams) {
        this.key = key;
        this.keyParams = keyParams;
    }

    public static KeyWithParams create(KeyBytes key, KeyParams keyParams) {
        // keyData must be a ByteArrayWrapper or the cast throws ClassCastException; the null
        // return is reached only if the thrower returns.
        if (key.sizeInBytes != ((ByteArrayWrapper) keyParams.keyData).bytes.length) {
            ExceptionThrowers.throwSecurityException("Key size mismatch");
            return null;
        }
        return new KeyWithParams(key, keyParams);
    }

    @Override
    public final KeyInterface getKey() {
        return key;
    }
}
