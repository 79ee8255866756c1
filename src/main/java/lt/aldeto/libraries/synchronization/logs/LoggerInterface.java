package lt.aldeto.libraries.synchronization.logs;

/**
 * Takes plain strings only. errorEvent receives the exception as text, not as a Throwable.
 */
public interface LoggerInterface {
    /**
     * Log synchronization event
     *
     * @param event   event step
     * @param message event message
     */
    void logEvent(String event, String message);


    /**
     * Log error event
     *
     * @param error     event step
     * @param exception errorEvent message
     */
    void errorEvent(String error, String exception);
}
