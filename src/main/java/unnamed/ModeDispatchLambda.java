/*
 * Wraps a ModeController call as a no-argument function whose mode byte picks the action when
 * invoked.
 */
package unnamed;

public final class ModeDispatchLambda extends LambdaBase implements ValueProducer {
    public final byte mode;
    public final ModeController controller;

    public ModeDispatchLambda(ModeController controller, byte mode) {
        super(0);
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0 -> controller.reset();
            case 1 -> controller.activate();
            // Any mode other than 0 or 1 also resets.
            default -> controller.reset();
        }
        return Unit2.INSTANCE;
    }
}
