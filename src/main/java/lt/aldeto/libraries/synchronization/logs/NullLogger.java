/*
 * A LoggerInterface whose event and error methods both do nothing, discarding every message.
 */
package lt.aldeto.libraries.synchronization.logs;

/**
 * Logs nothing.
 */
public class NullLogger implements LoggerInterface {

    @Override
    public void logEvent(String event, String message) {
    }

    @Override
    public void errorEvent(String error, String exception) {
    }
}
