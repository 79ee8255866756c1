/*
 * Wraps an EventSource so it can be passed where a UiEvent is expected.
 */
package unnamed;

public final class DelegatingHolder implements UiEvent {
    public final EventSource source;

    public DelegatingHolder(EventSource source) {
        this.source = source;
    }
}
