/*
 * ControllerBase subclass that only passes its ControllerConfig to the superclass constructor.
 */
package unnamed;

public final class WrappedSource3 extends ControllerBase {
    public WrappedSource3(ControllerConfig controllerConfig) {
        super(controllerConfig);
    }
}
