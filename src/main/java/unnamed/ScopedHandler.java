/*
 * Adds nothing to ControllerBase; it only passes the required identity message to the parent
 * constructor.
 */
package unnamed;

public final class ScopedHandler extends ControllerBase {

    public ScopedHandler(GeneratedMessage4 requiredIdentity) {
        super(requiredIdentity);
    }

}
