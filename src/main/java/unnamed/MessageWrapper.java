/*
 * Wraps a GeneratedMessage2, passing it unchanged to the MessageWrapperBase constructor.
 */
package unnamed;

public final class MessageWrapper extends MessageWrapperBase {
    public MessageWrapper(GeneratedMessage2 message) {
        super(message);
    }
}
