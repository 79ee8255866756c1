/*
 * Wraps a GeneratedMessage4 by handing it to ControllerBase and adds no behaviour of its own.
 */
package unnamed;

public final class MessageFieldWrapper extends ControllerBase
{
    public MessageFieldWrapper(final GeneratedMessage4 message) {
        super(message);
    }
}
