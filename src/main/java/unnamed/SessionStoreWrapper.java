/*
 * Wraps a given message by passing it straight to ControllerBase.
 */
package unnamed;

public final class SessionStoreWrapper extends ControllerBase {
    public SessionStoreWrapper(GeneratedMessage4 generatedMessage4) {
        super(generatedMessage4);
    }
}
