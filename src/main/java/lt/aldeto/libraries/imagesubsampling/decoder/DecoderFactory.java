package lt.aldeto.libraries.imagesubsampling.decoder;

/**
 * Wrapper for a decoder.
 */
public interface DecoderFactory<T> {
    /**
     * Callers must handle both checked exceptions when building a decoder.
     */
    T make() throws IllegalAccessException, InstantiationException;
}
