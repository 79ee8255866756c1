/*
 * Builder for a generated message, starting from the given initial value.
 */
package unnamed;

public final class MessageBuilder6
extends ControllerBase {
    public MessageBuilder6(GeneratedMessage4 initialValue) {
        super(initialValue);
    }
}
