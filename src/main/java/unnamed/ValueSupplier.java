package unnamed;

/**
 * A function that returns a value.
 */
public interface ValueSupplier {

    /**
     * Gets the result.
     *
     * @return the result
     */
    Object getValue();
}
