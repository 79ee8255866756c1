/*
 * Builder subclass that only hands its prototype message to ControllerBase.
 */
package unnamed;

public final class MessageBuilder5 extends ControllerBase {
    public MessageBuilder5(GeneratedMessage4 prototype) {
        super(prototype);
    }
}
