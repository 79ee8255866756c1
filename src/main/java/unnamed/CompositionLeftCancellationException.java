/*
 * Cancellation raised when a scope leaves the composition. Byte 1 selects the generic text, and
 * any other value selects the rememberCoroutineScope text.
 */
package unnamed;

public final class CompositionLeftCancellationException extends CancellationBase {
    public CompositionLeftCancellationException(byte b) {
        super((byte) 1, b == 1 ? "The coroutine scope left the composition" : "rememberCoroutineScope left the composition");
    }
}
