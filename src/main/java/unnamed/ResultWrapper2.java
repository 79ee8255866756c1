/*
 * Controller subclass whose only behaviour is passing the given default message instance to
 * ControllerBase.
 */
package unnamed;

public final class ResultWrapper2 extends ControllerBase {
    public ResultWrapper2(GeneratedMessage4 defaultInstance) {
        super(defaultInstance);
    }
}
