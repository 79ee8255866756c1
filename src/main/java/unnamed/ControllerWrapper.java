/*
 * Adds no behaviour to ControllerBase; the constructor only passes the message to the base class.
 */
package unnamed;

public final class ControllerWrapper extends ControllerBase {
    public ControllerWrapper(GeneratedMessage4 generatedMessage4) {
        super(generatedMessage4);
    }
}
