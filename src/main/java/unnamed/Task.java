/*
 * Cancellable work unit that builds a StreamController and reports which listeners it handles.
 */
package unnamed;

public interface Task {
    StreamController apply();

    boolean canHandle(Listener listener);

    void cancel();

    boolean isCancelled();
}
