package unnamed;

/**
 * Runtime exception with a message and a cause.
 */
public final class WrappedException extends RuntimeException {
    /**
     * Message and cause are passed unchanged to RuntimeException.
     */
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}
