/*
 * A controller subclass that only passes its generated message to the base constructor.
 */
package unnamed;

public final class ProxyWrapper extends ControllerBase {
    public ProxyWrapper(GeneratedMessage4 generatedMessage) {
        super(generatedMessage);
    }
}
